/*
 * Handles input on the game-over screen. Back or Escape calls restartGame on that screen. Touches
 * are unprojected through the camera into world coordinates: a press shrinks the hovered
 * SpriteManager item, and a release resets all items and then activates the one under the point.
 * Every handler returns false, so no event is reported as handled.
 */
package com.evtario.game;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.evtario.atlas.SpriteManager;

final class TitleInputProcessor implements InputProcessor {
    /**
     * One vector is reused for every touch; after unproject it holds world coordinates.
     */
    private Vector3 touchPoint;
    private SpriteManager touchListener;
    private OrthographicCamera camera;
    private Game game;
    private GameOverScreen gameOverScreen;

    /**
     * camera must be non-null whenever vh is, since touches unproject through it; state must be
     * non-null for Back to restart.
     */
    public TitleInputProcessor(SpriteManager vh, OrthographicCamera ca, Game g, GameOverScreen state) {
        gameOverScreen = state;
        if (vh != null) touchListener = vh;
        if (ca != null) camera = ca;
        if (g != null) game = g;
        touchPoint = new Vector3();
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
            // Back restarts play here instead of going back to an earlier screen.
            gameOverScreen.restartGame();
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
            // The reset runs before activation, so the items are reset whether or not the release
            // lands on one.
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
