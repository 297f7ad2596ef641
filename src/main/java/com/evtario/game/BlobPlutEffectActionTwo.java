/*
 * a() performs the same four steps as BlobPlutEffectAction: it sets state 1, sets lower margin 4,
 * launches the player and enables the tracker.
 */
package com.evtario.game;

final class BlobPlutEffectActionTwo implements a.a.m {
	final PlayScreen owner;
	BlobPlutEffectActionTwo(PlayScreen owner) {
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
