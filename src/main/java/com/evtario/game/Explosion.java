/*
 * Sets an explosion's animation, draw scale, speed, spin, frame count, particle count and particle
 * file from a type code from 1 to 8.
 */
package com.evtario.game;

public final class Explosion extends Entity {

	public a.a.i action;
	public FrameAnimation sprite;
	public float scale;
	public float speed;
	public float spin;
	public int frames;
	float age;
	/**
	 * This default of 10 and the default effectPath survive only for types outside 1 to 8, which
	 * also leave sprite null and scale 0.
	 */
	public int particleCount = 10;
	public int type;
	String effectPath = "data/explosaodropletAzul.p";
	public float delayTime = 0f;

	public Explosion(float x, float y, int type1) {
		super(x, y, 1f, 1f);
		this.type = type1;
		if (this.type == 1) {
			// Types 1 to 3 grow in scale, speed and particle count: 0.25, 1.025 and 1, then 0.5,
			// 1.33 and 2, then 1, 1.6 and 3.
			this.sprite = Assets.dropBlueAnimation;
			this.scale = 0.25f;
			this.speed = 1.025f;
			this.spin = 0f;
			this.frames = 1;
			this.particleCount = 1;
			this.effectPath = "data/explosaodropletAzul.p";
		} else if (this.type == 2) {
			this.sprite = Assets.dropRedAnimation;
			this.scale = 0.50f;
			this.speed = 1.33f;
			this.spin = 0f;
			this.frames = 1;
			this.particleCount = 2;
			this.effectPath = "data/explosao_d_vermelho_claro.p";
		} else if (this.type == 3) {
			this.sprite = Assets.dropDownAnimation;
			this.scale = 1f;
			this.speed = 1.6f;
			this.spin = 0f;
			this.frames = 1;
			this.particleCount = 3;
			this.effectPath = "data/explosao_d_azul_escuro.p";
		} else if (this.type == 4) {
			// Type 4 uses zero scale, speed and frames, with a single particle.
			this.sprite = Assets.dropCrossAnimation;
			this.scale = 0f;
			this.speed = 0f;
			this.spin = 0f;
			this.frames = 0;
			this.particleCount = 1;
			this.effectPath = "data/explosao_d_cinzento.p";
		} else if (this.type == 5) {
			this.sprite = Assets.dropEggAnimation;
			this.scale = 1f;
			this.speed = 1f;
			this.spin = 0f;
			this.frames = 1;
			this.particleCount = 4;
			this.effectPath = "data/explosao_d_azul_escuro.p";
		} else if (this.type == 6) {
			// Types 6 to 8 are the only ones with spin and two frames. Their scale grows through
			// 1.5, 2 and 2.5 while spin drops through 0.8, 0.7 and 0.6.
			this.sprite = Assets.tripletLv1Animation;
			this.scale = 1.5f;
			this.speed = 1.1f;
			this.spin = 0.8f;
			this.frames = 2;
			this.particleCount = 3;
			this.effectPath = "data/explosaodropletAzul.p";
		} else if (this.type == 7) {
			this.sprite = Assets.tripletLv2Animation;
			this.scale = 2f;
			this.speed = 1.2f;
			this.spin = 0.7f;
			this.frames = 2;
			this.particleCount = 4;
			this.effectPath = "data/explosao_d_vermelho_claro.p";
		} else if (this.type == 8) {
			this.sprite = Assets.tripletLv3Animation;
			this.scale = 2.5f;
			this.speed = 1.3f;
			this.spin = 0.6f;
			this.frames = 2;
			this.particleCount = 5;
			this.effectPath = "data/explosao_d_azul_escuro.p";
		}

		// age starts at 0 for every type, including unknown ones.
		this.age = 0f;
	}
}
