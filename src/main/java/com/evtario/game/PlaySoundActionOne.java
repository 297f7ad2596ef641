/*
 * a() only plays the get-ready sound through Assets.playSound.
 */
package com.evtario.game;

final class PlaySoundActionOne implements a.a.m {
	final PlayScreen owner;
	PlaySoundActionOne(PlayScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void a() {
		Assets.playSound(Assets.getReadySound);
	}
}
