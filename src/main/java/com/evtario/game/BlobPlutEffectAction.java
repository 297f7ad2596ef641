/*
 * a() puts the play screen in state 1, sets the background lower margin to 4, launches the player
 * with a particle effect and enables the tracker.
 */
package com.evtario.game;

final class BlobPlutEffectAction implements a.a.m {
	final PlayScreen owner;
	BlobPlutEffectAction(PlayScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void a() {
		owner.state = 1;
		owner.backgroundRenderer.lowerMargin = 4.0F;
		owner.world.player.launch(0.5F, 2.5F, true, "data/blobpluft.p");
		owner.game.tracker.setEnabled(true);
	}
}
