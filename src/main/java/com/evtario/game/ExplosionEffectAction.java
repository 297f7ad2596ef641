package com.evtario.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.evtario.atlas.SpriteItem;

/**
 * Removes the effect item and replaces its sprite with an enlarged one-shot explosion at the
 * sprite's centre.
 */
final class ExplosionEffectAction implements a.a.m {
	final PlayScreen owner;
	ExplosionEffectAction(PlayScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void a() {
		owner.effects.effects.remove(owner.newRecordEffect);
		owner.world.player.launch(1.5F, 3.0F, true, "data/blobpluft.p");
		
		PlayScreen playScreen = owner;
		SpriteItem item = owner.newRecordItem;
	
		// The sprite is hidden before the burst so only the particles show.
		item.visible = false;
		playScreen.explosionEffect = new ParticleEffect();
		// Loading creates a new effect each call, replacing the previous reference.
		playScreen.explosionEffect.load(Gdx.files.internal("data/explsaomsg.p"), Gdx.files.internal("data"));
		((ParticleEmitter)playScreen.explosionEffect.getEmitters().get(0)).setContinuous(false);
		((ParticleEmitter)playScreen.explosionEffect.getEmitters().get(0)).setMinParticleCount(((ParticleEmitter)playScreen.explosionEffect.getEmitters().get(0)).getMinParticleCount() * 6);
		((ParticleEmitter)playScreen.explosionEffect.getEmitters().get(0)).setMaxParticleCount(((ParticleEmitter)playScreen.explosionEffect.getEmitters().get(0)).getMaxParticleCount() * 6);
		// Only emitter 0 is tuned: it is set non-continuous with particle counts times 6, so a
		// minimum of 5 becomes 30.
		ParticleEffect effect = playScreen.explosionEffect;
		// Centre of the hidden sprite; for x 100 and width 40 the burst starts at 120.
		float centerX = item.sprite.getX() + item.sprite.getWidth() / 2.0F;
		float centerY = item.sprite.getY() + item.sprite.getHeight() / 2.0F;
		effect.setPosition(centerX, centerY);
		effect = playScreen.explosionEffect;
		// Scale and velocity ranges are set to three times their old maxima, both high and low.
		float value = ((ParticleEmitter)effect.getEmitters().get(0)).getXScale().getHighMax();
		((ParticleEmitter)effect.getEmitters().get(0)).getXScale().setHigh(value * 3.0F);
		value = ((ParticleEmitter)effect.getEmitters().get(0)).getXScale().getLowMax();
		((ParticleEmitter)effect.getEmitters().get(0)).getXScale().setLow(value * 3.0F);
		value = ((ParticleEmitter)effect.getEmitters().get(0)).getVelocity().getHighMax();
		((ParticleEmitter)effect.getEmitters().get(0)).getVelocity().setHigh(value * 3.0F);
		value = ((ParticleEmitter)effect.getEmitters().get(0)).getVelocity().getLowMax();
		((ParticleEmitter)effect.getEmitters().get(0)).getVelocity().setLow(value * 3.0F);
		playScreen.explosionEffect.start();
	}
}
