/*
 * Keeps SpriteItems in insertion order around one SpriteBatch. It draws the visible items, shrinks
 * visible enabled items under a touch, restores the saved geometry of visible items, and clicks
 * the first visible enabled item that is hit.
 */
package com.evtario.atlas;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;
import java.util.Iterator;

public final class SpriteManager {

	public ArrayList items;
	SpriteBatch batch;

	public SpriteManager(SpriteBatch batch) {
		items = new ArrayList();
		this.batch = batch;
	}

	public void resetItems() {
		Iterator it = items.iterator();
		while (it.hasNext())  {
			SpriteItem item = (SpriteItem)it.next();
			if (item.visible) {
				item.sprite.setPosition(item.x, item.y);
				item.sprite.setSize(item.width, item.height);
			}
		}
	}

	/**
	 * Example: an item at (100, 200), 80 by 40, with border 10 becomes (105, 205), 70 by 30. The
	 * hit test uses the sprite's current bounds, so a shrunk item has a smaller target.
	 */
	public void shrinkHovered(Vector3 touch) {
		Iterator it = items.iterator();
		while (it.hasNext())  {
			SpriteItem item = (SpriteItem)it.next();
			if (item.visible && item.enabled && HitTest.contains(item.sprite.getBoundingRectangle(), touch)) {
				item.sprite.setPosition(item.x + (item.borderWidth / 2), item.y + (item.borderWidth / 2));
				item.sprite.setSize(item.width - item.borderWidth, item.height - item.borderWidth);
			}
		}
	}

	public void addItem(SpriteItem item) {
		items.add(item);
	}

	public void drawItems() {
		Iterator it = items.iterator();
		while (it.hasNext())  {
			SpriteItem item = (SpriteItem)it.next();
			if (item.visible)
				item.sprite.draw(batch);
		}
	}

	/**
	 * Stops at the first hit, so among overlapping items the earliest added gets the click.
	 */
	public void activateAt(Vector3 touch) {
		Iterator it = items.iterator();
		while (it.hasNext())  {
			SpriteItem item = (SpriteItem)it.next();
			if (item.visible && item.enabled && HitTest.contains(item.sprite.getBoundingRectangle(), touch)) {
				item.onClick();
				break;
			}
		}
	}

}
