package com.evtario.game;

import com.badlogic.gdx.audio.Sound;

/**
 * Moving entity 2 by 2 units that travels right at 1.5 units per second and carries the alien
 * sound.
 */
public final class Projectile extends MovingEntity {
	float elapsed = 0; // tempo
	boolean soundLooping = false;
	public Sound sound;
	/**
	 * -1 marks that no sound loop is running.
	 */
	long soundId = -1;

	public Projectile(float x, float y) {
		super(x, y, 2.0f, 2.0f);
		velocity.set(1.5f, 0);	
		this.sound = Assets.alienSound;
	}
}
