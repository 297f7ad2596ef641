/*
 * Reads an XML layout from the internal data folder once, at construction. Each start tag with a
 * non-empty id and integer x, y, width and height becomes an entry, and findBounds then looks
 * entries up by id. A parse error ends loading silently and keeps the entries read before it.
 * Lookups ignore case and take the first match, and an unknown id gives an empty rectangle at the
 * origin, never null.
 */
package com.evtario.atlas;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Rectangle;
import com.evtario.game.Game;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public final class RegionMap {

	private FileHandle file;
	private ArrayList entries;
	Game owner;

	public RegionMap(Game owner, String filename) {
		this.entries = new ArrayList();
		this.file = Gdx.files.internal("data/" + filename);
		this.owner = owner;
		this.load();
	}
	
	private void load() {
		try {
			// get the default instance of the pull parser
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();

			// set the input stream for the pull parser
			String xmlAsString = file.readString();
			parser.setInput(new StringReader(xmlAsString));
	
			while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
				if (parser.getEventType() == XmlPullParser.START_TAG) {					
					String id = "";
					// -1 means the attribute was not seen, so a tag whose x, y, width or height
					// really is -1 is skipped like one that lacks it. A non-numeric value throws
					// and stops the whole load.
					int x = -1, y = -1, width = -1, height = -1;					
					for (int i = 0; i < parser.getAttributeCount(); i++) {
						String name = parser.getAttributeName(i);
						if (name.equalsIgnoreCase("id")) {
							id = parser.getAttributeValue(i);
						} else if (name.equalsIgnoreCase("x")) {
							x = Integer.parseInt(parser.getAttributeValue(i));
						} else if (name.equalsIgnoreCase("y")) {
							y = Integer.parseInt(parser.getAttributeValue(i));
						} else if (name.equalsIgnoreCase("width")) {
							width = Integer.parseInt(parser.getAttributeValue(i));
						} else if (name.equalsIgnoreCase("height")) {
							height = Integer.parseInt(parser.getAttributeValue(i));
						}
					}
					if (x != -1 && y != -1 && width != -1 && height != -1  &&  !id.equals(""))
						entries.add(new RegionEntry(id, x, y, width, height));
				}
				// Advancing here is what ends the loop, and it runs for every event, not just
				// start tags.
				parser.next();
			}
		} catch (Throwable t) {
		}
	}
	
	/**
	 * Example: an entry with id Play and values 10, 20, 30, 40 makes findBounds("play") return
	 * Rectangle(10, 20, 30, 40).
	 */
	public final Rectangle findBounds(String name) {
		int x = -1, y = -1, w = -1, h = -1;
		try {
			Iterator it = entries.iterator();
			while (it.hasNext()) {
				RegionEntry entry = (RegionEntry)it.next();
				if (entry.id.equalsIgnoreCase(name)) {
					x = entry.x; y = entry.y; w = entry.width; h = entry.height;
					break;
				}
			}
		} catch (Throwable t) {
		}
		Rectangle region = null;
		if (x != -1 && y != -1 && w != -1 && h != -1)
			region = new Rectangle(x, y, w, h);
		if (region == null) region = new Rectangle(0, 0, 0, 0);
		return region;
	}

}
