/*
 * a() plays the get-ready sound via Assets.playSound and does nothing more.
 */
package com.evtario.game;

final class PlaySoundActionTwo implements a.a.m {
	final PlayScreen owner;
	PlaySoundActionTwo(PlayScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void a() {
		Assets.playSound(Assets.getReadySound);
	}
}
