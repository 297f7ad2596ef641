package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * A sprite with its own speed and a running time that starts at zero.
 */
public final class TimedEffect {
    public Sprite sprite;
    public float speed;
    public float elapsed;
    public boolean dead = false;

    public TimedEffect(Sprite spr, float spd) {
        this.sprite = spr;
        this.speed = spd;
        this.elapsed = 0.0f;
    }
}
