/*
 * Base for placed objects. It stores a centre position and an axis-aligned box of the given size
 * centred on it, plus cached half sizes.
 */
package com.evtario.game;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Entity {
	public final Vector2 position;
	public final Rectangle bounds;
	public final float halfWidth;
	public final float halfHeight;
	
	public Entity(float x, float y, float width, float height) {
		
		this.position = new Vector2(x, y);
		this.bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
		this.halfWidth = width/2;
		this.halfHeight = height/2;
	}
}
