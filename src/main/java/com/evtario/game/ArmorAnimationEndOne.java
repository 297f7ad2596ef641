/*
 * a() clears the owning play screen's armourAnimated flag and does nothing else.
 */
package com.evtario.game;

final class ArmorAnimationEndOne implements a.a.m {
	final PlayScreen owner;
	ArmorAnimationEndOne(PlayScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void a() {
		owner.armourAnimated = false;
	}
}
