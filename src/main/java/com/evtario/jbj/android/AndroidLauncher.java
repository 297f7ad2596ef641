/*
 * Starts the game on Android: after the base activity setup, it hands a new GameApp with a default
 * configuration to the libgdx backend.
 */
package com.evtario.jbj.android;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.evtario.game.GameApp;

public class AndroidLauncher extends AndroidApplication {
	@Override
	protected void onCreate (Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		initialize(new GameApp(), config);
	}
}
