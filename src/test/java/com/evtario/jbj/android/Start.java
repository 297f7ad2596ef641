package com.evtario.jbj.android;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's start: MainActivity under Robolectric on the stand-in device, driven frame by frame
 * for some seconds of game time; the driver prints each screen as it is shown.
 * Run: mvn -B -q test -Dtest=Start [-Dwidth=480] [-Dseconds=8]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() {
		int width = Integer.getInteger("width", 480);
		// Height is 3/2 of the width, 480 x 720 by default. Odd widths round down, so 321 gives
		// 481.
		GameDriver.start(MainActivity.class, width, width * 3 / 2).seconds(Integer.getInteger("seconds", 8));
	}
}
