/*
 * Shows a string with one sprite per character slot, giving each sprite the region whose name
 * equals its character. setText blanks every slot first, then fills the rightmost slots from the
 * text.
 */
package com.evtario.atlas;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.Iterator;

public final class TextSpriteGroup {

	SpriteBatch batch;
	private String text;
	public ArrayList sprites;
	public ArrayList regions;

	public TextSpriteGroup(SpriteBatch batch) {
		sprites = new ArrayList();
		regions = new ArrayList();
		this.batch = batch;
	}

	public void drawSprites() {
		Iterator it = sprites.iterator();
		while (it.hasNext())  {
			Sprite sprite = (Sprite)it.next();
			sprite.draw(batch);
		}
	}

	public void addSprite(Sprite sprite) {
		sprites.add(sprite);
	}

	public void addRegion(String name, TextureRegion region) {
		regions.add(new NamedRegion(name, region));
	}
	
	public void setText(String _text, String blankRegionName) {
		int i;
		int first;
		int last;
		int controlIndex;
		text = _text;
		controlIndex = 0;
		// the text is right-aligned on the last sprites; a longer text keeps its last characters
		first = sprites.size() - text.length();
		// Example: five sprites and "42" give first 3, so slots 3 and 4 get 4 and 2. With
		// "1234567", first is -2, reading starts at index 2, and the slots show 34567.
		if (first < 0) {
			controlIndex = -first;
			first = 0;
		}
		last = sprites.size() - 1;
		for (i = 0; i < sprites.size(); i++) {
			Iterator it = regions.iterator();
			while (it.hasNext())  {
				NamedRegion item = (NamedRegion)it.next();
				// The blank region's name is matched ignoring case.
				if (blankRegionName.equalsIgnoreCase(item.name))
					((Sprite)sprites.get(i)).setRegion(item.region);
			}
		}
		for (i = first; i <= last; i++) {
			Iterator it = regions.iterator();
			while (it.hasNext())  {
				NamedRegion item = (NamedRegion)it.next();
				// Characters must match region names exactly. An unmatched character leaves the
				// blank in place, and if several regions match, the last one added wins.
				if (text.substring(controlIndex, controlIndex + 1).equals(item.name))
					((Sprite)sprites.get(i)).setRegion(item.region);
			}
			controlIndex++;
		}
	}
}
