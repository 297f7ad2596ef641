/*
 * Marks libGDX Screen implementations as game screens and adds no methods.
 */
package com.evtario.atlas;

import com.badlogic.gdx.Screen;

public interface GameScreen extends Screen {
}
