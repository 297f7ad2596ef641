/*
 * An Entity sized from the static defaults, which are read at construction, with a reference to
 * its owning Hazard.
 */
package com.evtario.game;

public final class Tile extends Entity {
	public static float defaultWidth = 1f;
	public static float defaultHeight = 1f;
	public Hazard owner;

	public Tile(float x, float y, Hazard owner) {
		super(x, y, defaultWidth, defaultHeight);
		this.owner = owner;
	}
}
