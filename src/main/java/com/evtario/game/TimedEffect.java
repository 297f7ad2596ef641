package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * A sprite with its own duration and a running time that starts at zero.
 */
public final class TimedEffect {
    public Sprite sprite;
    public float duration;
    public float elapsed;
    public boolean dead = false;

    public TimedEffect(Sprite sprite, float duration) {
        this.sprite = sprite;
        this.duration = duration;
        this.elapsed = 0.0f;
    }
}
