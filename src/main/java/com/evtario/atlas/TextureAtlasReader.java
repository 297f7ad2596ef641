/*
 * Maps named rectangles from an XML atlas file to TextureRegions of a texture the caller supplies.
 * Unlike RegionMap, construction doesn't parse: load must be called first, and until then
 * findRegion finds nothing and returns zero-size regions. Errors in parsing or lookup are
 * swallowed and logged only when SpriteFactory.debugEnabled is set.
 */
package com.evtario.atlas;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.evtario.game.Game;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public final class TextureAtlasReader {

	private FileHandle file;
	private ArrayList entries;
	Game owner;

	public TextureAtlasReader(Game owner, String filename) {
		this.entries = new ArrayList();
		this.file = Gdx.files.internal("data/"+filename);
		this.owner = owner;
	}
	
	/**
	 * Takes the first entry whose id matches ignoring case. Example: an entry coin at 0, 32 sized
	 * 16 by 16 gives TextureRegion(texture, 0, 32, 16, 16).
	 */
	public final TextureRegion findRegion(Texture texture, String name) {
 		int x = -1, y = -1, w = -1, h = -1;
		try {
			Iterator it = entries.iterator();
			while (it.hasNext()) {
				AtlasEntry entry = (AtlasEntry)it.next();
				if (entry.id.equalsIgnoreCase(name)) {
					x = entry.x; y = entry.y; w = entry.width; h = entry.height;
					break;
				}
			}
		} catch (Throwable t) {
			if (SpriteFactory.debugEnabled) Gdx.app.log("Erro:", t.getMessage());
		}
		TextureRegion region = null;
		if (x != -1 && y != -1 && w != -1 && h != -1)
			region = new TextureRegion(texture, x, y, w, h);
		// A missing name still returns a region of the same texture, empty at its origin, never
		// null.
		if (region == null) region = new TextureRegion(texture, 0, 0, 0, 0);
		return region;
	}
	
	/**
	 * Entries aren't cleared, so calling load twice stores each tag twice; lookups still return
	 * the first copy.
	 */
	public final void load() {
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
					// -1 marks an attribute not seen. A non-numeric value throws, which ends the
					// load but keeps the earlier entries.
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
					// Tags lacking a non-empty id or any of the four numbers are skipped.
					if (x != -1 && y != -1 && width != -1 && height != -1  &&  !id.equals(""))
						entries.add(new AtlasEntry(id, x, y, width, height));
				}
				parser.next();
			}
		} catch (Throwable t) {
			if (SpriteFactory.debugEnabled) Gdx.app.log("Erro:", t.getMessage());
		}
	}

	

}
