/*
 * Builds sprites sized and placed inside a containing region from the screens.mxml layout, and
 * caches each result per id pair in a static list. Also holds public static settings. loadScreens
 * must run before the first createSprite call that misses the cache.
 */
package com.evtario.atlas;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.evtario.game.Game;

import java.util.ArrayList;

public final class SpriteFactory {
	
	static public String rateLink = "";
	static public String rateDialogLink = "";
	static public String moreGamesLink = "";
	static public boolean debugEnabled = false;
	static public String version = "";
	static public String facebookShareLink = "";
	static public String shareSubject = "";
	static public String shareText = "";
	static public String webLink = "";
	static public RegionMap regionLoader;
	
	static ArrayList<CachedRect> rectCache = new ArrayList<CachedRect>();
	
    static public int textureQuality = 1;
	
	
	static public Sprite createSprite(TextureRegion region, String startId, String endId) {
		
		Sprite sprite = new Sprite(region);
		
		Rectangle rect;
		
		rect = null;
		// The loop doesn't break, so if a pair appears more than once, the last match in the cache
		// wins.
		for (CachedRect cachedRect : rectCache) {
			rect = cachedRect.firstId.equals(startId) && cachedRect.secondId.equals(endId) ? cachedRect.bounds : rect;
		}
		
		if (rect == null) {
			
			// place the second region relative to the first one, with the y axis flipped
			// Needs loadScreens to have run first, or regionLoader is null here.
			Rectangle rect1 = regionLoader.findBounds(startId);
			Rectangle rect2 = regionLoader.findBounds(endId);
			
			// Example: a container at (0, 0) sized 480 by 800 and a child at (40, 100) sized 200
			// by 60 give x 40 and y 800 - 100 - 60 = 640. Missing ids yield zero rectangles, and
			// that result is cached too.
			rect = new Rectangle(rect2.x - rect1.x, rect1.height - (rect2.y - rect1.y) - rect2.height, rect2.width, rect2.height);
			rectCache.add(new CachedRect(startId, endId, rect));
		}

		sprite.setSize(rect.width, rect.height);
		sprite.setPosition(rect.x, rect.y);
		return sprite;
	}
	
	
	/**
	 * rectCache is left as it is, so pairs already cached keep their old bounds after a reload.
	 */
	public static void loadScreens(Game game){
		regionLoader = null;
		regionLoader = new RegionMap(game, "screens.mxml");
	}
	
}
