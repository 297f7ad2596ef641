/*
 * Tests whether a point lies within a rectangle's x and y ranges, counting the edges as inside and
 * ignoring z.
 */
package com.evtario.atlas;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public final class HitTest {

	public static boolean contains(Rectangle rect, Vector3 point) {
		return (rect.x <= point.x && rect.x + rect.width >= point.x) && (rect.y <= point.y && rect.y + rect.height >= point.y);
	}

}
