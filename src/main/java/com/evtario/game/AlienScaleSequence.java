package com.evtario.game;

/**
 * Run the scale sequence of alien button
 *
 */
final class AlienScaleSequence implements a.a.m {
	/**
	 * Back reference to the button; the session, alien sprite and tween manager are all reached
	 * through it.
	 */
	final AlienActivateButton owner;

	/**
	 * Sequence constructor
	 * 
	 * @param button
	 *            AlienActivateButton
	 */
	AlienScaleSequence(AlienActivateButton button) {
		owner = button;
	}

	/**
	 * Run the tween action
	 */
	@Override
	public final void a() {

		a.a.d k = a.a.d.k();
		a.a.i scaleDown = a.a.i.a(owner.owner.moreGamesItem.sprite, 3).a(0.1f, 1f);
		owner.owner.tweenManager.a(scaleDown);
		// The end action sits between scale-down and scale-up, so the finished flag is set before
		// the alien grows back.
		k = k.a(scaleDown).a(a.a.i.a(new AlienSequenceEndAction(this)));
		a.a.i scaleUp = a.a.i.a(owner.owner.moreGamesItem.sprite, 3, 0.35f).a(1f, 1f);
		owner.owner.tweenManager.a(scaleUp);
		k = k.a(scaleUp);
		owner.owner.tweenManager.a(k);
	}

}
