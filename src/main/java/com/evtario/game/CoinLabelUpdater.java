/*
 * a() refreshes the play screen's emergency digit label with the current rocket count as a decimal
 * string.
 */
package com.evtario.game;

final class CoinLabelUpdater implements a.a.m {
	final PlayScreen owner;
	CoinLabelUpdater(PlayScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void a() {
		owner.emergencyDigits.setText(Integer.toString(GameSettings.rocketCount), "0");
	}
}
