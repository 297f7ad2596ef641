/*
 * Records the relative bounds SpriteFactory computed for one pair of region ids, so they can be
 * reused.
 */
package com.evtario.atlas;

import com.badlogic.gdx.math.Rectangle;

final class CachedRect {

	String firstId;
	String secondId;
	Rectangle bounds;

	public CachedRect(String startId, String endId, Rectangle sbounds) {
		firstId = startId;
		secondId = endId;
		bounds = sbounds;
	}

}
