/*
 * Replaces the new-record banner with a burst. a() removes the banner's particle effect from the
 * screen's effect list, launches the player, and hides the banner item. It then builds a fresh
 * explosion effect on the play screen, enlarged and centred on the banner, and starts it.
 */
package com.evtario.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.evtario.atlas.SpriteItem;

final class ExplosionEffectAction implements a.a.m {
	final PlayScreen owner;
	ExplosionEffectAction(PlayScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void a() {
		owner.effects.effects.remove(owner.newRecordEffect);
		owner.world.player.launch(1.5F, 3.0F, true, "data/blobpluft.p");
		
		SpriteItem item = owner.newRecordItem;
	
		// The item is hidden, but its sprite position is still read below to centre the burst.
		item.visible = false;
		owner.explosionEffect = new ParticleEffect();
		// The effect file is loaded again on every call, and its images are resolved from the
		// internal data folder.
		owner.explosionEffect.load(Gdx.files.internal("data/explsaomsg.p"), Gdx.files.internal("data"));
		// The first emitter is made one-shot, so it stops after its duration instead of looping.
		owner.explosionEffect.getEmitters().get(0).setContinuous(false);
		// Particle counts are multiplied by 6, so a minimum of 5 becomes 30.
		owner.explosionEffect.getEmitters().get(0).setMinParticleCount(owner.explosionEffect.getEmitters().get(0).getMinParticleCount() * 6);
		owner.explosionEffect.getEmitters().get(0).setMaxParticleCount(owner.explosionEffect.getEmitters().get(0).getMaxParticleCount() * 6);
		ParticleEffect effect = owner.explosionEffect;
		// The burst is centred on the banner sprite: a sprite at x=100 with width 60 gives centerX
		// 130.
		float centerX = item.sprite.getX() + item.sprite.getWidth() / 2.0F;
		float centerY = item.sprite.getY() + item.sprite.getHeight() / 2.0F;
		effect.setPosition(centerX, centerY);
		// X scale and velocity are tripled in both ranges. setHigh and setLow set min and max to
		// one value taken from the old maximum, so a high range of 2..4 becomes exactly 12.
		float value = effect.getEmitters().get(0).getXScale().getHighMax();
		effect.getEmitters().get(0).getXScale().setHigh(value * 3.0F);
		value = effect.getEmitters().get(0).getXScale().getLowMax();
		effect.getEmitters().get(0).getXScale().setLow(value * 3.0F);
		value = effect.getEmitters().get(0).getVelocity().getHighMax();
		effect.getEmitters().get(0).getVelocity().setHigh(value * 3.0F);
		value = effect.getEmitters().get(0).getVelocity().getLowMax();
		effect.getEmitters().get(0).getVelocity().setLow(value * 3.0F);
		owner.explosionEffect.start();
	}
}
