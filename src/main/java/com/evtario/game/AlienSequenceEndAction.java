package com.evtario.game;

/**
 * Sequence End Action for alien fight
 *
 */
final class AlienSequenceEndAction implements a.a.m {
	/**
	 * Back reference used to reach the session through the button that started the sequence.
	 */
	final AlienScaleSequence owner;

	/**
	 * Sequence end action constructor
	 * 
	 * @param scaleSequence
	 *            AlienScaleSequence
	 */
	AlienSequenceEndAction(AlienScaleSequence scaleSequence) {
		owner = scaleSequence;
	}

	/**
	 * Run the tween action
	 */
	@Override
	public final void a() {
		// Once this flag is set, the next click on the alien button ends the fight instead of
		// replaying the animation.
		owner.owner.owner.moreGamesItem.visible = true;
	}

}
