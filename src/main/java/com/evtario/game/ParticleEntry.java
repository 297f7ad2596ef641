/*
 * A holder that pairs a ParticleEffect with a name string, both given to the constructor.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

final class ParticleEntry {
	ParticleEffect effect;
	String name;

	public ParticleEntry(ParticleEffect particleEffect, String particleEffectName) {
		this.effect = particleEffect;
		this.name = particleEffectName;
	}
}
