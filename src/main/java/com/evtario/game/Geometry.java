/*
 * Axis-aligned hit tests on libgdx Rectangles.
 */
package com.evtario.game;

import com.badlogic.gdx.math.Rectangle;

public final class Geometry {
    public static boolean containsPoint(Rectangle rect, float x, float y) {
        // Points on an edge count as inside.
        return rect.x <= x && rect.x + rect.width >= x && rect.y <= y && rect.y + rect.height >= y;
    }

    public static boolean overlaps(Rectangle r1, Rectangle r2) {
        // The comparisons are strict, so rectangles that only share an edge, such as x 0 width 1
        // and x 1, do not overlap.
        return r1.x < r2.x + r2.width && r1.x + r1.width > r2.x && r1.y < r2.y + r2.height && r1.y + r1.height > r2.y;
    }
}
