/*
 * a() refreshes the play screen's armour digit label with the current armor count as a decimal
 * string.
 */
package com.evtario.game;

final class ScoreLabelUpdater implements a.a.m {
	final PlayScreen owner;
	ScoreLabelUpdater(PlayScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void a() {
		owner.armourDigits.setText(Integer.toString(GameSettings.armorCount), "0");
	}
}
