/*
 * a() clears the owning play screen's emergencyAnimated flag and does nothing else.
 */
package com.evtario.game;

final class RocketAnimationEndOne implements a.a.m {
	final PlayScreen owner;
	RocketAnimationEndOne(PlayScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void a() {
		owner.emergencyAnimated = false;
	}
}
