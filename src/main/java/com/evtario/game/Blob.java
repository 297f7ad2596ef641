/*
 * Moves a body along x from a tilt value and wraps it between 0 and 10, while boost and bounce set
 * an upward velocity and return state to 0. launch starts a charging phase with either the
 * built-in spark effect or a freshly loaded perk effect, and may play one of four random pop
 * sounds. charge is kept within maxCharge through clampCharge.
 */
package com.evtario.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.Random;

public final class Blob extends MovingEntity {
	public FrameAnimation overlayAnimation;
	public TextureRegion overlayRegion;
	public float overlayOffsetX;
	public float overlayOffsetY;
	public float overlayShrinkX;

	public float overlayShrinkY;

	public ParticleEffect sparkEffect, perkEffect, activeEffect;
	GameWorld world;
	/**
	 * Read once per instance: 200 when GameSettings.doubleCapacity is set, otherwise 100. It must
	 * stay declared before charge, whose initializer reads it.
	 */
	float maxCharge = GameSettings.doubleCapacity ?  200f  : 100f ;
	/**
	 * Starts at 90 percent of the cap, e.g. 90 of 100 or 180 of 200.
	 */
	float charge = maxCharge * 0.90f;
	
	public float launchTimer = 0f, launchThreshold = 0f;
	public float pendingLaunchDuration = 0f;

	public float pendingLaunchSpeed = 0f;
	public boolean overlayBehind;

	public boolean sparkMode = false;
	public boolean charging;
	public boolean canRelaunch = false;
	public float electricTimer = 0f;
	public Sound popSound;
	float chargeTick, chargeTimer;
	float launchDuration, launchSpeed;
	float age;
	float bounceInterval, bounceTimer;
	float bouncePower;
	public boolean electrified = false;
	
	int state = 1;
	float stateTime = 0f;
	int bounceCount;
	
	public String effectPath;

	public Blob(GameWorld world) {
		super(5f, 1.5f, 0.8f, 0.8f);
		this.world = world;
		
		sparkEffect = new ParticleEffect();
		sparkEffect.load(Gdx.files.internal("data/blobpluft.p"), Gdx.files.internal("data"));

		this.activeEffect = this.sparkEffect;
		this.activeEffect.setPosition(this.position.x, this.position.y);
		this.activeEffect.getEmitters().get(0).setContinuous(true);

		// Only the first emitter is shrunk: its x-scale and velocity ranges are multiplied by
		// 0.0625 / 2 = 0.03125, so a high max of 64 becomes 2.
		float scaleHigh = this.activeEffect.getEmitters().get(0).getXScale().getHighMax();

		this.activeEffect.getEmitters().get(0).getXScale().setHigh((scaleHigh * (0.0625f / 2f)));

		float scaleLow = this.activeEffect.getEmitters().get(0).getXScale().getLowMax();

		this.activeEffect.getEmitters().get(0).getXScale().setLow((scaleLow * (0.0625f / 2f)));
		
		float velocityHigh = this.activeEffect.getEmitters().get(0).getVelocity().getHighMax();

		this.activeEffect.getEmitters().get(0).getVelocity().setHigh((velocityHigh * (0.0625f / 2f)));

		float velocityLow = this.activeEffect.getEmitters().get(0).getVelocity().getLowMax();

		this.activeEffect.getEmitters().get(0).getVelocity().setLow((velocityLow * (0.0625f / 2f)));
		this.sparkEffect.allowCompletion();
	}
	
	/**
	 * Pulls charge back into 0..maxCharge, e.g. 230 becomes 200 with double capacity and -5
	 * becomes 0.
	 */
	public final void clampCharge() {
		// Clamp values
		if (charge > maxCharge)
			charge = maxCharge;
		if (charge < 0)
			charge = 0;		
	}
	
	public final void update(float deltaTime, float accelX) {
		// Tilt steering gives velocity.x = -accelX * 2, so accelX 3 yields -6. In state 2 this is
		// skipped and whatever x velocity was already set is kept.
		if (state!=2) 
			velocity.x = -accelX  / 10.0f  * 20.0f;
		
		// Aplica a gravidade
		velocity.add(GameWorld.GRAVITY.x * deltaTime,
				GameWorld.GRAVITY.y *  0);
		
		
		// The y term is multiplied by 0, so this method never changes position.y; only x moves.
		position.add(velocity.x * deltaTime,   velocity.y *  0);
		bounds.x = position.x - bounds.width / 2;
		bounds.y = position.y - bounds.height / 2;
		
		// Para fazer o efeito de "borderless"
		if (position.x < 0) {
			// Leaving either side moves the body to the other edge, e.g. x = -0.1 becomes 10 and x
			// = 10.2 becomes 0.
			position.x = 10;
		}
		if (position.x > 10) {
			position.x = 0;
		}
		
		// Incrementa o modetime
		stateTime += deltaTime;
	}

	public final void launch(float duration, float speed, boolean spark, String perkEffectName) {
		// Ignored while already charging unless canRelaunch is set, and ignored with no charge
		// unless this is a spark launch. Charge itself is not spent here.
		if ((!charging || canRelaunch) && (charge > 0 || spark)) {
			sparkMode = spark;
			charging = true;
			
			this.launchDuration = duration;
			this.launchSpeed = speed;
			age = 0;
			this.activeEffect = this.sparkEffect;
			
			// The spark effect is started only for a plain, non-relaunch launch; a relaunch or
			// spark launch does not start it.
			if (!spark && (!canRelaunch))	
				this.activeEffect.start();

			if (!spark && (!canRelaunch)) {
				this.activeEffect.getEmitters().get(0).setContinuous(true);
			}
			// efeito de partículas do perk
			if (perkEffectName != null && spark && perkEffectName.length()>0) {
				if (this.perkEffect != null) this.perkEffect.dispose();
				this.perkEffect = new ParticleEffect();
				this.perkEffect.load(Gdx.files.internal(perkEffectName), Gdx.files.internal("data"));
				this.perkEffect.start();
				this.activeEffect = this.perkEffect;

				this.activeEffect.setPosition(this.position.x, this.position.y);
				// Unlike the constructor, which shrinks only the first emitter, this scales every
				// emitter of the perk effect by 0.05125.
				for (int i=0; i<this.activeEffect.getEmitters().size; i++) {
					this.activeEffect.getEmitters().get(i).setContinuous(true);

					float scaleHigh = this.activeEffect.getEmitters().get(i).getXScale().getHighMax();

					this.activeEffect.getEmitters().get(i).getXScale().setHigh((scaleHigh * 0.05125f));

					float scaleLow = this.activeEffect.getEmitters().get(i).getXScale().getLowMax();

					this.activeEffect.getEmitters().get(i).getXScale().setLow((scaleLow * 0.05125f));
					
					float velocityHigh = this.activeEffect.getEmitters().get(i).getVelocity().getHighMax();

					this.activeEffect.getEmitters().get(i).getVelocity().setHigh((velocityHigh * 0.05125f));

					float velocityLow = this.activeEffect.getEmitters().get(i).getVelocity().getLowMax();

					this.activeEffect.getEmitters().get(i).getVelocity().setLow((velocityLow * 0.05125f));
				}
			}
			// The pop plays only when 11 * speed is above 20.57, that is when speed is above about 1.87.
			if ((11f * launchSpeed) > 20.570002f) {
				playRandomPop();
			}
		}
	}
	
	public final void boost() {
		// An upward kick of 11 that also leaves state 2, which re-enables tilt steering in update.
		velocity.y = 11f;
		state = 0;
		stateTime = 0f;
	}
	
	public final void bounce() {
		// Works like boost, with a stronger kick of 14.3.
		velocity.y = 14.299999f;
		state = 0;
		stateTime = 0f;
	}

	final void playRandomPop() {
		// nextFloat lies in [0, 1) and is split into four equal quarters, e.g. 0.6 picks
		// msBakaraSound. The chosen sound is stopped first so that it restarts instead of
		// stacking.
		float v = random.nextFloat();
		if (v < 0.25f) {
			Assets.msSound1.stop();
			Assets.playSound(Assets.msSound1);
		} else if (v < 0.50f) {
			Assets.msSound2.stop();
			Assets.playSound(Assets.msSound2);
		} else if (v < 0.75f) {
			Assets.msBakaraSound.stop();
			Assets.playSound(Assets.msBakaraSound);
		} else {
			Assets.msHaaaaSound.stop();
			Assets.playSound(Assets.msHaaaaSound);
		}
	}

	public final Random random = new Random();
}
