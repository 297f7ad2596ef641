/*
 * a() resets the owning play screen's emergencyAnimated flag to false, with no other effect.
 */
package com.evtario.game;

final class RocketAnimationEndTwo implements a.a.m {
	final PlayScreen owner;
	RocketAnimationEndTwo(PlayScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void a() {
		owner.emergencyAnimated = false;
	}
}
