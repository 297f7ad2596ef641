/*
 * Drives the main menu's input. Touches are turned from screen to world coordinates with the
 * camera and handed to the SpriteManager: a press shrinks the hovered item, and a release resets
 * the items and then activates the one under the point. Back or Escape either asks tracker to run
 * onInit or finishes and quits the app, depending on flags in GameSettings.
 */
package com.evtario.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.evtario.atlas.SpriteManager;

/**
 * Input for the main menu. Every handler returns false, so events are never reported as
 * consumed.
 */
final class ExitInputProcessor implements InputProcessor {
    /**
     * One vector is reused for every touch, so no allocation happens per event; after unproject it
     * holds world coordinates.
     */
    private Vector3 touchPoint;
    private SpriteManager touchListener;
    private OrthographicCamera camera;
    private Game game;
    private SessionState menuScreen;

    /**
     * game must be non-null because keyDown reaches tracker through it. camera must be
     * non-null whenever vh is.
     */
    public ExitInputProcessor(SpriteManager vh, OrthographicCamera ca, Game g, SessionState state) {
        menuScreen = state;
        if (vh != null) touchListener = vh;
        if (ca != null) camera = ca;
        if (g != null) game = g;
        touchPoint = new Vector3();
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
    		// Only on exactly the third entry, and only if rate-app has not been pressed, Back
    		// calls onInit and the app keeps running. For example, entryCount 3 with
    		// rateAppPressed false skips the exit branch, while entryCount 4 exits.
    		if (GameSettings.entryCount == 3 && ! GameSettings.rateAppPressed) {
    			game.tracker.onInit();
    		} else {
    			// onFinish is called before the exit and is skipped when ads are removed.
    			if (! GameSettings.adsRemoved) game.tracker.onFinish();
    			Gdx.app.exit();
    		}
        }
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        if (touchListener != null) {
            camera.unproject(touchPoint.set(x, y, 0.0f));
            touchListener.shrinkHovered(touchPoint);
        }
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        if (touchListener != null) {
            // resetItems runs before the point is unprojected and activateAt is called, so the
            // items are reset whether or not the release lands on one.
            touchListener.resetItems();
            camera.unproject(touchPoint.set(x, y, 0.0f));
            touchListener.activateAt(touchPoint);
        }
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
