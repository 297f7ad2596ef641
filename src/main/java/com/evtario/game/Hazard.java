/*
 * Builds one obstacle. The constructor flags choose its size, texture and optional particle
 * effect. With hasParticles set it becomes a fire or geyser column with three stacked hit boxes
 * and a sound. With mode 1 it gets a constant sideways speed. explode later turns it into a
 * scorched platform with a one-shot blast. It takes the world so it can change the shared player
 * state and notify the world's listener.
 */
package com.evtario.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.evtario.atlas.SpriteFactory;

import java.util.Random;

public final class Hazard extends MovingEntity {
	public int type;
	public int effectId;
	public TextureRegion texture;
	public ParticleEffect particles;
	public ParticleEffect explosionEffect;
	public Tile tile;
	public boolean hasParticles = false;
	public Random random = new Random();
	public boolean exploded = false;
	/**
	 * duration stays 5 unless the geyser branch in the constructor replaces it.
	 */
	public float delay = 0f;
	public float duration = 5f;
	public Rectangle hitBoxLow;
	public Rectangle hitBoxMid;
	public Rectangle hitBoxHigh;
	public Sound sound;
	boolean soundLooping = false;
	long soundId = -1;

	// movimento horizontal quando mode == 1
	int mode;
	int frame;
	float stateTime;

	/**
	 * The box size follows the flags: with particles it is 1.6 by 1.35. Otherwise the height is
	 * 0.9 and the width is 1.0 for types 1 and 3, or 2.0 for any other type, so type 2 gives 2.0
	 * by 0.9.
	 */
	public Hazard(int mode, float x, float y, boolean hasParticles, int type, int effectId) {
		super(x, y, 
				hasParticles ? 1.6f : (type == 1 || type == 3 ? 1.0f : 2.0f),
				hasParticles ? 1.3499999f : 0.9f);
		this.type = type;
		// Only types 0 to 3 get a texture here; any other type leaves texture null until explode
		// sets the scorched one.
		if (this.type == 0) texture = Assets.defaultPlatform;
		else if (this.type == 1) texture = Assets.lowHalfPlatform;
		else if (this.type == 2) texture = Assets.highPlatform;
		else if (this.type == 3) texture = Assets.highHalfPlatform;
		this.hasParticles = hasParticles;
		this.mode = mode;
		this.frame = 0;		
		this.stateTime = 0;
		// Mode 1 starts with a horizontal speed of 2.0; other modes keep the velocity MovingEntity
		// sets up.
		if (mode == 1) velocity.x = 2.0f;
		if (hasParticles) {
			particles = new ParticleEffect();
			this.effectId = effectId;
			// Effect ids 13, 14 and 15 each pick an effect file from the internal data folder,
			// which also serves as the image directory.
			if (effectId == 13) particles.load(Gdx.files.internal("data/fogo.p"), Gdx.files.internal("data"));
			else if (effectId == 14) particles.load(Gdx.files.internal("data/fogo_red"), Gdx.files.internal("data"));
			else if (effectId == 15) particles.load(Gdx.files.internal("data/geizer1.p"), Gdx.files.internal("data"));
			particles.start();
			particles.setPosition(position.x, position.y);
			// A continuous first emitter keeps emitting rather than stopping after one run.
			particles.getEmitters().get(0).setContinuous(true);
			float highMax = particles.getEmitters().get(0).getXScale().getHighMax();
			// Scale and velocity ranges of the first emitter are multiplied by 0.03125, that is
			// divided by 32, so a high scale of 64 becomes 2.
			particles.getEmitters().get(0).getXScale().setHigh(highMax * 0.03125f);
			float lowMax = particles.getEmitters().get(0).getXScale().getLowMax();
			particles.getEmitters().get(0).getXScale().setLow(lowMax * 0.03125f);
			highMax = particles.getEmitters().get(0).getVelocity().getHighMax();
			particles.getEmitters().get(0).getVelocity().setHigh(highMax * 0.03125f);
			lowMax = particles.getEmitters().get(0).getVelocity().getLowMax();
			particles.getEmitters().get(0).getVelocity().setLow(lowMax * 0.03125f);
			// Doubling is skipped when SpriteFactory.textureQuality is 1, which MainActivity sets
			// for screens 256 pixels wide or less.
			if (effectId == 14 && SpriteFactory.textureQuality != 1) {
				// Min and max are doubled together, so their ratio holds; a range of 50 to 100
				// becomes 100 to 200.
				particles.getEmitters().get(0).setMinParticleCount(particles.getEmitters().get(0).getMinParticleCount() * 2);
				particles.getEmitters().get(0).setMaxParticleCount(particles.getEmitters().get(0).getMaxParticleCount() * 2);
			} else if (effectId == 15) { // geyser
				// nextFloat lies in [0, 1), so the geyser lasts from 3 up to just under 6. A draw
				// of 0.25 gives 1.5, which is raised to 3.
				duration = random.nextFloat() * 6;
				if (duration < 3) duration = 3; 
			}
			// The three boxes stack upward from y in steps of 1.62. Each is 1.35 high and they
			// widen by 0.4, from 1.6 to 2.4.
			hitBoxLow = new Rectangle(x, y + 1.6199999f, 1.6f, 1.3499999f);
			hitBoxMid = new Rectangle(x, y + 3.2399998f, 2.0f, 1.3499999f);
			hitBoxHigh = new Rectangle(x, y + 4.8599997f, 2.4f, 1.3499999f);
			// Only particle hazards get this sound; plain platforms keep sound null.
			this.sound = Assets.volcanoSound;
		}
	}

	/**
	 * Swaps in the scorched texture and an explosion effect that is not continuous and is scaled
	 * by 1/32 like the constructor's effect. The 18.7 vertical speed is assigned, not added, so it
	 * replaces whatever speed the player had.
	 */
	public void explode(GameWorld world) {
		this.texture = Assets.scorchedPlatform;
		this.explosionEffect = new ParticleEffect();
		this.explosionEffect.load(Gdx.files.internal("data/explosao_mina1.p"), Gdx.files.internal("data"));
		this.explosionEffect.start();
		this.explosionEffect.setPosition(position.x, position.y);
		this.explosionEffect.getEmitters().get(0).setContinuous(false);
		float highMax = this.explosionEffect.getEmitters().get(0).getXScale().getHighMax();
		this.explosionEffect.getEmitters().get(0).getXScale().setHigh(highMax * 0.03125f);
		float lowMax = this.explosionEffect.getEmitters().get(0).getXScale().getLowMax();
		this.explosionEffect.getEmitters().get(0).getXScale().setLow(lowMax * 0.03125f);
		highMax = this.explosionEffect.getEmitters().get(0).getVelocity().getHighMax();
		this.explosionEffect.getEmitters().get(0).getVelocity().setHigh(highMax * 0.03125f);
		lowMax = this.explosionEffect.getEmitters().get(0).getVelocity().getLowMax();
		this.explosionEffect.getEmitters().get(0).getVelocity().setLow(lowMax * 0.03125f);
		this.explosionEffect.setPosition(position.x, position.y);
		exploded = true;				
		// a mina projeta o jogador para cima
		world.player.velocity.y = 18.7f;
		// Clearing bounceCount and charge makes the launch independent of what the player was doing
		// before.
		world.player.bounceCount = 0;
		world.player.charge = 0;
		world.listener.onHide();
		Assets.playSound(Assets.minaExplosionSound);
	}
}
