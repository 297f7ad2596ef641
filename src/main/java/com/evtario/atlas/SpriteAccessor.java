/*
 * Lets the Universal Tween Engine read and write Sprite properties picked by tween type: position,
 * centre, scale, rotation, alpha, RGB tint, and x or y alone. getValues fills the start values and
 * returns how many it wrote. setValues applies interpolated values in the same order, so the two
 * switches must stay in step.
 */
package com.evtario.atlas;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor implements TweenAccessor {

	/**
	 * The array needs room for three values, since type 6 writes three.
	 */
	@Override
	public final int getValues(Object target, int tweenType, float[] returnValues) {
		Sprite sprite = (Sprite)target;
		switch (tweenType) {
        	case 1: // position
        		returnValues[0] = sprite.getX();
        		returnValues[1] = sprite.getY();
        		return 2;
        	case 2: // center
        		// Example: an x of 100 and a width of 40 give a centre x of 120.
        		returnValues[0] = sprite.getX() + (sprite.getWidth() / 2);
        		returnValues[1] = sprite.getY() + (sprite.getHeight() / 2);
        		return 2;
        	case 3: // scale
        		returnValues[0] = sprite.getScaleX();
        		returnValues[1] = sprite.getScaleY();
        		return 2;
        	case 4: returnValues[0] = sprite.getRotation(); return 1;
        	case 5: returnValues[0] = (sprite.getColor()).a; return 1;
        	case 6:
        		returnValues[0] = (sprite.getColor()).r;
        		returnValues[1] = (sprite.getColor()).g;
        		returnValues[2] = (sprite.getColor()).b;
        		return 3;
        	case 10: returnValues[0] = sprite.getX(); return 1;
        	case 11: returnValues[0] = sprite.getY(); return 1;
        	// Unknown types return -1; the assert trips only when Java assertions are enabled.
        	default: assert false; return -1;
		}
	}

	@Override
	public final void setValues(Object target, int tweenType, float[] newValues) {
		Sprite sprite = (Sprite)target;
		switch (tweenType) {
        	case 1: sprite.setPosition(newValues[0], newValues[1]); break;
        	// Inverse of type 2: a centre of 120 on a sprite 40 wide puts x back at 100.
        	case 2: sprite.setPosition(newValues[0] - (sprite.getWidth() / 2), newValues[1] - (sprite.getHeight() / 2)); break;
        	case 3: sprite.setScale(newValues[0], newValues[1]); break;
        	// Sets the origin to the sprite's centre before rotating, so it turns about itself.
        	case 4: sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2); sprite.setRotation(newValues[0]); break;
        	case 5:
        		Color color = sprite.getColor();
        		// Keeps r, g and b, replaces alpha, and passes the edited colour back through
        		// setColor.
        		color.set(color.r, color.g, color.b, newValues[0]);
        		sprite.setColor(color);
        		break;
        	case 6:
        		// Reuses the variable declared in case 5, since switch cases share one scope, and
        		// keeps the current alpha.
        		color = sprite.getColor();
        		color.set(newValues[0], newValues[1], newValues[2], color.a);
        		sprite.setColor(color);
        		break;
        	case 10: sprite.setPosition(newValues[0], sprite.getY()); break;
        	case 11: sprite.setPosition(sprite.getX(), newValues[0]); break;
        	default: assert false; break;
		}
	}

}
