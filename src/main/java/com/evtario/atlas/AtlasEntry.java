package com.evtario.atlas;

/**
 * One region of an atlas description file, read by TextureAtlasReader.
 */
final class AtlasEntry {

	/**
	 * The region's name, then its rectangle as origin and size.
	 */
	String id;
	int x;
	int y;
	int width;
	int height;

	public AtlasEntry(String id, int x, int y, int width, int height) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

}
