/*
 * Pairs a lookup name with a texture region, which TextSpriteGroup uses to match characters.
 */
package com.evtario.atlas;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class NamedRegion {

	String name;
	TextureRegion region;

	public NamedRegion(String name, TextureRegion region) {
		this.name = name;
		this.region = region;
	}

}
