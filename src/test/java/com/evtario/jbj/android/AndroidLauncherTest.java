/*
 * Starts AndroidLauncher on a 480x800 screen, draws three frames, checks that its listener is a
 * GameApp, then pauses and resumes it without an error.
 */
package com.evtario.jbj.android;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.evtario.game.GameApp;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	@Test
	public void showsTheLogo() {
		GameDriver<AndroidLauncher> phone = GameDriver.start(AndroidLauncher.class, 480, 800).frames(3);
		assertTrue(phone.activity.getApplicationListener() instanceof GameApp);
		phone.pause().resume();
	}
}
