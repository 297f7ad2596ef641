/*
 * Lets the Universal Tween Engine read and write an Entity's position, so a tween can animate both
 * axes, only x, only y, or the point offset half a bounds size from position. getValues fills
 * returnValues and reports how many floats it wrote. setValues reads the same slots back for the
 * same tween-type numbers. After each write, the bounds rectangle is moved to follow the new
 * position.
 */
package com.evtario.game;

// Tween types: 1 = position, 2 = center, 10 = x only, 11 = y only
public class BlobTweenAccessor implements aurelienribon.tweenengine.TweenAccessor {
	
	@Override
	public final int getValues(final Object target, final int tweenType, final float[] returnValues) {
		// target must be an Entity; any other object fails this cast with a ClassCastException.
		Entity entity = (Entity)target;
		switch (tweenType) {
		case 1:
			returnValues[0] = entity.position.x;
			returnValues[1] = entity.position.y;
			// The returned count is how many slots were written, and the engine animates that many
			// components.
			return 2;
		case 2:
			returnValues[0] = entity.position.x + entity.bounds.width / 2;
			returnValues[1] = entity.position.y + entity.bounds.height / 2;
			return 2;
		case 10:
			returnValues[0] = entity.position.x;
			return 1;
		case 11:
			returnValues[0] = entity.position.y;
			return 1;
		default:
			assert false;
			// An unknown type trips the assert only when assertions are enabled; otherwise -1 is
			// returned.
			return -1;
		}
	}
	
	@Override
	public final void setValues(final Object target, final int tweenType, final float[] newValues) {
		Entity entity = (Entity)target;
		switch (tweenType) {
			case 10:
				// Only x changes; y is read back from the entity so it stays where it was.
				entity.position.set(newValues[0], entity.position.y);
			    entity.bounds.x = entity.position.x - entity.bounds.width / 2.0f;
			    entity.bounds.y = entity.position.y - entity.bounds.height / 2.0f;
			    break;
			case 11:
				entity.position.set(entity.position.x, newValues[0]);
			    entity.bounds.x = entity.position.x - entity.bounds.width / 2.0f;
		    	entity.bounds.y = entity.position.y - entity.bounds.height / 2.0f;
				break;
			case 1:
				entity.position.set(newValues[0], newValues[1]);
		    	entity.bounds.x = entity.position.x - entity.bounds.width / 2.0f;
		    	entity.bounds.y = entity.position.y - entity.bounds.height / 2.0f;
		    	break;
			case 2:
				// This is the inverse of getValues type 2: a tweened point of (5, 3) with bounds 2
				// by 1 puts position at (4, 2.5).
				entity.position.set(newValues[0] - entity.bounds.width / 2.0f , newValues[1] - entity.bounds.height / 2.0f);
				entity.bounds.x = entity.position.x - entity.bounds.width / 2.0f;
		    	entity.bounds.y = entity.position.y - entity.bounds.height / 2.0f;
		    	break;
			default:
				assert false;
				break;
		}
	}
}
