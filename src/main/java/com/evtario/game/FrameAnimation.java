package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Animation clip with 1 or more frames to deploy, based on elapsed time
 */
public final class FrameAnimation {
    final float         frameDuration;
    final TextureRegion[]  frames;

    public FrameAnimation(float frameDuration, TextureRegion ... frames) {
        this.frameDuration = frameDuration;
        this.frames = frames;
    }

    public final TextureRegion getFrame(float time, int playMode) {
    	// Truncates toward zero, so every frame is held for frameDuration seconds; e.g. time 0.25
    	// at 0.1 per frame gives position 2.
    	int framePosition = (int)(time / frameDuration);
    	int currentFrame;
    	
    	// Mode 1 plays once and holds the last frame; any other value loops. A negative time or
    	// empty frames array would fail the index.
    	if (playMode == 1) {
    		// Stays on last frame.
    		currentFrame = Math.min(frames.length - 1, framePosition);
    	} else {
    		// values > frames.length get back to 0 (modulo)
    		currentFrame = framePosition % frames.length;
    	}
    	
        return frames[currentFrame];
    }
}
