package com.evtario.atlas;

/**
 * One rectangle of the screen layout file, read by RegionMap.
 */
final class RegionEntry {

	/**
	 * The rectangle's name, then its position and size in the layout.
	 */
	String id;
	int x;
	int y;
	int width;
	int height;

	public RegionEntry(String id, int x, int y, int width, int height) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

}
