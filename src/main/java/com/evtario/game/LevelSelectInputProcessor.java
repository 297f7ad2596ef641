/*
 * Handles input on the help screen. Back or Escape hands control to the screen's returnToPrevious.
 * Touches go to the SpriteManager in world coordinates: a press shrinks the hovered item, and a
 * release resets all items before activating the one under the point. Every handler returns false,
 * so no event is reported as handled.
 */
package com.evtario.game;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.evtario.atlas.SpriteManager;

final class LevelSelectInputProcessor implements InputProcessor {
    /**
     * One vector is reused for each touch; after unproject it holds world coordinates.
     */
    private Vector3 touchPoint;
    private SpriteManager touchListener;
    private OrthographicCamera camera;
    private Game game;
    private HelpScreen helpScreen;

    /**
     * camera must be non-null whenever vh is, since touches unproject through it, and state must
     * be non-null for Back to work.
     */
    public LevelSelectInputProcessor(SpriteManager vh, OrthographicCamera ca, Game g, HelpScreen state) {
        helpScreen = state;
        if (vh != null) touchListener = vh;
        if (ca != null) camera = ca;
        if (g != null) game = g;
        touchPoint = new Vector3();
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
            helpScreen.returnToPrevious();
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
            // The reset comes first, so the items are reset even when the release misses every
            // item.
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
