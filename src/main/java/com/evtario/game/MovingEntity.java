/*
 * Adds velocity and acceleration to Entity. The vectors are final, so code changes their
 * components in place.
 */
package com.evtario.game;

import com.badlogic.gdx.math.Vector2;

public class MovingEntity extends Entity {
	public final Vector2 velocity = new Vector2();
	public final Vector2 acceleration = new Vector2();

	public MovingEntity(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
}
