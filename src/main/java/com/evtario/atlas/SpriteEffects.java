/*
 * Keeps every TimedEffect it creates from a sprite and a duration in a public list, and returns
 * each new one to the caller.
 */
package com.evtario.atlas;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.game.TimedEffect;

import java.util.ArrayList;

public final class SpriteEffects {

	public ArrayList effects;
	
	public SpriteEffects() {
		effects = new ArrayList();
	}

	public TimedEffect addEffect(Sprite sprite, float duration) {
		TimedEffect effect = new TimedEffect(sprite, duration);
		effects.add(effect);
		return effect;
	}

}
