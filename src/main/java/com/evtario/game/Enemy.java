/*
 * Configures an Enemy entirely from its integer type. Types 17 to 26 each set a region, draw
 * scale, speed, health and two offset pairs. Any other type falls back to the armorIcon setup that
 * type 24 uses. Only types 17 to 20 turn on hasParticles, and only type 20 sets launch and wobble
 * values.
 */
package com.evtario.game;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class Enemy extends Entity {

	public float offsetX1 = 0f;
	public float offsetY1 = 0f;

	public float offsetX2 = 0f;
	public float offsetY2 = 0f;
	public int type;
	public TextureRegion region;
	public TextureRegion idleRegion;
	public FrameAnimation action;
	public float scale;
	public boolean flipped = false;
	public float speed;
	/**
	 * The default of 20 never survives, because every branch of the constructor, the fallback
	 * included, assigns health.
	 */
	public int health = 20;
	public Sound sound;

	/**
	 * These stay 0 for every type except 20, which sets launchSpeed 10, launchHeight -6, wobble
	 * 0.5 and wobbleSpeed 1.5.
	 */
	public float launchSpeed = 0f;
	public float launchHeight = 0.f;
	public float wobble = 0f;
	public float wobbleSpeed = 0f;

	/**
	 * True only for types 17 to 20; type 22 sets effectPath without setting this.
	 */
	public boolean hasParticles = false;
	public String effectPath;
	float timer;

	public Enemy(float x, float y, int type) {
		// Type 23 gets a 0.75 by 1.15 box and every other type gets 1 by 1, both centred on (x,
		// y).
		super(x, y, type == 23 ? 0.75f : 1f, type == 23 ? 1.15f : 1f); 
		this.type = type;
		// In every branch idleRegion equals region and action is null.
		if (this.type == 17) {
			this.region = Assets.rocketLv1;
			this.scale = 2.1f;
			this.speed = 1.5f;
			this.health = 3;
			this.idleRegion = Assets.rocketLv1;
			this.action = null;
			this.offsetX1 = -0.250f; 
			this.offsetY1 = -0.350f;
			this.offsetX2 = -0.5f;
			this.offsetY2 = -1.0f;
			this.flipped = true;
			this.hasParticles = true;
			this.effectPath = "data/blobpluft.p";
			// Rocket levels 17, 18 and 19 raise speed and health step by step: 1.5 and 3, then 2
			// and 6, then 2.3 and 9.
			this.sound = Assets.jetSound21;
		} else if (this.type == 18) {
			this.region = Assets.rocketLv2;
			this.scale = 2.6f;
			this.speed = 2f;
			this.health = 6;
			this.idleRegion = Assets.rocketLv2;
			this.action = null;
			this.offsetX1 = -0.250f;
			this.offsetY1 = -0.350f;
			this.offsetX2 = -0.5f;
			this.offsetY2 = -1.0f;
			this.hasParticles = true;
			this.flipped = true;
			this.effectPath = "data/blobpluft.p";
			this.sound = Assets.jetSound26;
		} else if (this.type == 19) {
			this.region = Assets.rocketLv3;
			this.scale = 3f;
			this.speed = 2.3f;
			this.health = 9;
			this.idleRegion = Assets.rocketLv3;
			this.action = null;
			this.offsetX1 = -0.250f;
			this.offsetY1 = -0.350f;
			this.offsetX2 = -0.5f;
			this.offsetY2 = -1.0f;
			this.hasParticles = true;
			this.flipped = true;
			this.effectPath = "data/blobpluft.p";
			this.sound = Assets.jetSound30;
		} else if (this.type == 20) {
			this.region = Assets.rocketBreaking;
			this.scale = 8f;
			this.speed = 0.001f;
			this.health = 4;
			this.idleRegion = Assets.rocketBreaking;
			this.action = null;
			this.offsetX1 = -0.250f;
			this.offsetY1 = -0.250f;
			this.offsetX2 = -0.5f;
			this.offsetY2 = -0.500f;
			this.launchSpeed = 10f;
			this.launchHeight = -6.0f;
			this.hasParticles = true;
			this.wobble = 0.5f;
			this.wobbleSpeed = 1.5f;
			this.flipped = true;
			this.effectPath = "data/blobpluft.p";
			this.sound = Assets.jactoSound; 
		} else if (this.type == 21) {
			this.region = Assets.faquirIcon;
			// The largest scale of all types, 10.5, with positive y offsets, unlike the rockets.
			this.scale = 10.5f;
			this.speed = 0.9f;
			this.health = 3;
			this.idleRegion = Assets.faquirIcon;
			this.action = null;
			this.offsetX1 = -0.05f;
			this.offsetY1 = 0.7f;
			this.offsetX2 = -0.1f;
			this.offsetY2 = 0.5f;
			this.flipped = false;
			this.sound = Assets.faquirSound;			
		} else if (this.type == 22) {
			this.region = Assets.spaceShip;
			this.scale = 7.0f;
			this.speed = 1f;
			this.health = 4;
			this.idleRegion = Assets.spaceShip;
			this.action = null;
			this.offsetX1 = -.75f;
			this.offsetY1 = -.3f;
			this.offsetX2 = -1.5f;
			this.offsetY2 = -1.1f;
			this.flipped = false;
			this.effectPath = "data/blobpluft.p";
			this.sound = Assets.spaceNaveSound;
		} else if (this.type == 23) {
			this.region = Assets.balloons; 
			this.scale = 4.0f;
			this.speed = 1f;
			this.health = 2;
			this.idleRegion = Assets.balloons;
			this.action = null;
			this.offsetX1 = -0.125f;
			this.offsetY1 = -0.27f;
			this.offsetX2 = -0.250f;
			this.offsetY2 = -1.380f;
			this.flipped = false;
			this.sound = Assets.balloonsSound;			
		} else if (this.type == 24) {
			this.region = Assets.armorIcon;
			this.scale = 3.0f;
			this.speed = 1f;
			this.health = 2;
			this.idleRegion = Assets.armorIcon;
			this.action = null;
			this.offsetX1 = -0.31f;
			this.offsetY1 = -0.30f;
			this.offsetX2 = -0.6f;
			this.offsetY2 = 0.1f;
			this.flipped = false;
			this.sound = Assets.armorRedSound;
		} else if (this.type == 25) {
			// Types 25 and 26 keep all offsets at 0 and assign no sound, so sound stays null for
			// them.
			this.region = Assets.extraEmergencyRocket;
			this.scale = 2.0f;
			this.speed = 1f;
			this.health = 5;
			this.idleRegion = Assets.extraEmergencyRocket;
			this.action = null;
			this.offsetX1 = 0f;
			this.offsetY1 = 0f;
			this.offsetX2 = 0f;
			this.offsetY2 = 0f;
			this.flipped = false;
		} else if (this.type == 26) {
			this.region = Assets.extraArmor; 
			this.scale = 2.0f;
			this.speed = 1f;
			this.health = 5;
			this.idleRegion = Assets.extraArmor;
			this.action = null;
			this.offsetX1 = 0f;
			this.offsetY1 = 0f;
			this.offsetX2 = 0f;
			this.offsetY2 = 0f;
			this.flipped = false;
		} else {
			// Any type outside 17 to 26 lands here: the type 24 setup, with scale 2 instead of 3.
			this.region = Assets.armorIcon;
			this.scale = 2.0f;
			this.speed = 1f;
			this.health = 2;
			this.idleRegion = Assets.armorIcon;
			this.action = null;
			this.offsetX1 = -0.31f;
			this.offsetY1 = -0.30f;
			this.offsetX2 = -0.6f;
			this.offsetY2 = 0.1f;
			this.flipped = false;
			this.sound = Assets.armorRedSound;
		}
		this.timer = 0f;
	}
}
