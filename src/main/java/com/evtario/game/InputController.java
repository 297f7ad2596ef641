/*
 * Routes input on the play screen. During play, Back opens a pause screen; otherwise it leaves for
 * the screen held in the play screen's session. Touches reach the SpriteManager only while the
 * play screen's state is 1. A press is unprojected to world coordinates and shrinks the hovered
 * item, and a release resets the items and then activates the item under the point.
 */
package com.evtario.game;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.evtario.atlas.SpriteManager;

final class InputController implements InputProcessor {
    /**
     * A shared buffer for every touch; after unproject it holds world coordinates.
     */
    private Vector3 touchPoint;
    private SpriteManager touchListener;
    private OrthographicCamera camera;
    private Game game;
    /**
     * Its state field gates touches and picks the Back branch, so it must be non-null before any
     * event arrives.
     */
    private PlayScreen gameState;

    public InputController(SpriteManager vh, OrthographicCamera ca, Game g, PlayScreen state) {
        gameState = state;
        if (vh != null) touchListener = vh;
        if (ca != null) camera = ca;
        if (g != null) game = g;
        touchPoint = new Vector3();
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
            PlayScreen screen = gameState;
            PlayScreen.stopAllSounds();
            Assets.playSound(Assets.clickSound);
            // phase 1: game running, so open the pause screen
            if (screen.state == 1) {
                PlayScreen.stopAllSounds();
                // The play screen is passed along so that PauseScreen's Back handler can reach its
                // session.
                screen.game.setScreen(new PauseScreen(screen.game, screen));
            } else {
                // Outside phase 1, Back marks phase 2 and leaves for the main menu instead of
                // pausing.
                screen.state = 2;
                screen.game.setScreen(screen.session);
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
    	// Touches are dropped outside phase 1, so no item shrinks or activates then.
    	if ((touchListener != null) && (gameState.state == 1)) {
            camera.unproject(touchPoint.set(x, y, 0.0f));
            touchListener.shrinkHovered(touchPoint);
        }
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        // resetItems runs before activateAt and only in phase 1, so a press made during play and
        // released after the state changes activates nothing.
        if ((touchListener != null) && (gameState.state == 1)) {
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
