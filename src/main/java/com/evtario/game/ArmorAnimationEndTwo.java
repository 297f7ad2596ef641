/*
 * a() resets the owning play screen's armourAnimated flag to false, with no other effect.
 */
package com.evtario.game;

final class ArmorAnimationEndTwo implements a.a.m {
	final PlayScreen owner;
	ArmorAnimationEndTwo(PlayScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void a() {
		owner.armourAnimated = false;
	}
}
