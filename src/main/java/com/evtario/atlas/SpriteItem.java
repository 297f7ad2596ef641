/*
 * Wraps a sprite with visible and enabled flags and stores the sprite's position and size at
 * construction, so SpriteManager can restore them later. onClick is empty here for subclasses to
 * override.
 */
package com.evtario.atlas;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.game.Game;

public class SpriteItem {

	public boolean visible;
	public Sprite sprite;
	float borderWidth;
	public float x;
	public float y;
	public float width;
	public float height;
	public boolean enabled;
	public Game action;

	public SpriteItem(Sprite sprite, boolean isVisible, Game action) {
		visible = false;
		borderWidth = 10;
		enabled = true;
		visible = isVisible;
		this.sprite = sprite;
		this.action = action;
		x = sprite.getX();
		y = sprite.getY();
		width = sprite.getWidth();
		height = sprite.getHeight();
	}
	
	public void onClick() {
	}
	
}
