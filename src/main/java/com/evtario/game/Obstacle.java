package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class Obstacle extends MovingEntity {
	int movement = 1;
	int state = 0;
	float age = 0.0f;
	public TextureRegion region;
	
	public Obstacle(float x, float y, int variant, boolean isTurned) {
		// velocity.x has the same magnitude either way; isTurned only flips its sign.
		super(x, y, 2.0f, 0.9f);
		velocity.x = isTurned ? -0.8f : 0.8f;
	    // A variant outside 0 to 3 leaves region null.
	    if (variant == 0) {
	        region = Assets.cloud1;
	    } else if (variant == 1) {
	        region = Assets.cloud2;
	    } else if (variant == 2) {
	        region = Assets.cloud3;
	    } else if (variant == 3) {
	        region = Assets.cloud4;
	    }
	}
}
