package com.evtario.jbj.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.evtario.atlas.SpriteItem;
import com.evtario.atlas.SpriteManager;
import com.evtario.game.GameSettings;
import com.google.android.gles_jni.StandInGL;

/**
 * Plays the host's GL thread, which Robolectric lacks, for an activity of the game: the surface
 * is created and sized, then one onDrawFrame per frame, each frame 1/60 s of game time. Touches,
 * keys and tilt go to the game's view as a user's would. Shared by the start command and the tests.
 */
public final class GameDriver<T extends AndroidApplication> {
	/**
	 * One GL object serves every driver and is used both as GL10 and, cast, as GL20.
	 */
	static final GL10 GL = StandInGL.GL;

	public final ActivityController<T> controller;
	public final T activity;
	public final AndroidGraphics graphics;
	private final int width, height;
	private Screen shown;

	private GameDriver(Class<T> type, int width, int height) {
		this.width = width;
		this.height = height;
		// Set before the activity is built so its configuration uses this size; mdpi makes one dp
		// one pixel, so w480dp-h800dp is a 480x800 pixel screen.
		RuntimeEnvironment.setQualifiers("w" + width + "dp-h" + height + "dp-mdpi");
		// Every media source reports a 100 ms length and no preparation delay, so any sound or
		// music the game opens can be prepared.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		Context context = RuntimeEnvironment.getApplication();
		ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
		// The accelerometer is added before the activity is built so it is present at startup and
		// tilt() has a sensor to send through.
		sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		controller = Robolectric.buildActivity(type).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		// The GL is given before onSurfaceCreated so the surface is set up on it.
		graphics.setGL20((GL20) GL);
		graphics.onSurfaceCreated(GL, null);
		graphics.onSurfaceChanged(GL, width, height);
		// Runs the messages posted during setup and surface creation.
		idle();
	}

	/** Starts the activity on a screen of the given size in pixels and draws its first frame. */
	public static <T extends AndroidApplication> GameDriver<T> start(Class<T> type, int width, int height) {
		GameDriver<T> driver = new GameDriver<>(type, width, height);
		driver.frames(1);
		return driver;
	}

	/** Draws n frames, running the main thread's messages after each. */
	public GameDriver<T> frames(int n) {
		// Stops early once the activity finishes, since idle() has then torn it down.
		for (int i = 0; i < n && !activity.isFinishing(); i++) {
			// Backdating the last frame by 16,666,666 ns makes onDrawFrame's delta about 1/60 s
			// however long the host took between frames.
			setLastFrameTime(System.nanoTime() - 1_000_000_000L / 60);
			graphics.onDrawFrame(GL);
			idle();
			report();
		}
		return this;
	}

	/** Draws frames for the given seconds of game time. */
	public GameDriver<T> seconds(float seconds) {
		// Rounded to whole frames: 1.2 s is 72 frames, 0.008 s is none.
		return frames(Math.round(seconds * 60));
	}

	/** A tap at (x, y) in the game's 320x480 units, y measured up from the bottom. */
	public GameDriver<T> tap(float x, float y) {
		press(x, y);
		return release(x, y);
	}

	/** A tap on the shown control of that class (simple name), found in the screen's SpriteManager. */
	public GameDriver<T> tap(String control) {
		SpriteItem item = control(control);
		// A hidden control counts as absent, so tapping one fails the test.
		if (item == null || !item.visible) throw new AssertionError(control + " is not shown on " + screen());
		Rectangle box = item.sprite.getBoundingRectangle();
		// The sprite's box goes to tap() unchanged, so sprite coordinates are taken to be the
		// game's 320x480 units.
		return tap(box.x + box.width / 2, box.y + box.height / 2);
	}

	/** The control of that class (simple name) on the screen shown now, or null. */
	public SpriteItem control(String control) {
		// Only fields declared on the screen's own class are searched, and the first item whose
		// simple name matches wins.
		for (java.lang.reflect.Field field : screen().getClass().getDeclaredFields()) {
			if (field.getType() != SpriteManager.class) continue;
			field.setAccessible(true);
			try {
				SpriteManager manager = (SpriteManager) field.get(screen());
				if (manager == null) continue;
				for (Object item : manager.items) {
					if (item.getClass().getSimpleName().equals(control)) return (SpriteItem) item;
				}
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return null;
	}

	public GameDriver<T> press(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		return frames(1);
	}

	public GameDriver<T> release(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
		return frames(1);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// x scales by width/320 and y is flipped and scaled by height/480: on 480x800, (160, 240)
		// becomes pixel (240, 400).
		MotionEvent event = MotionEvent.obtain(now, now, action, x * width / 320f, height - y * height / 480f, 0);
		view().dispatchTouchEvent(event);
		event.recycle();
	}

	/** A key pressed and released, as Android's KeyEvent code. */
	public GameDriver<T> key(int keyCode) {
		view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		// A frame between down and up lets the game see the key held.
		frames(1);
		view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		return frames(1);
	}

	/** The phone tilted: one accelerometer reading. */
	public GameDriver<T> tilt(float x, float y, float z) {
		SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		SensorEvent event = SensorEventBuilder.newBuilder(sensor, new float[] {x, y, z}).build();
		// Draws no frame; the game sees the reading on the next frames() call.
		shadowOf(manager).sendSensorEventToListeners(event);
		return this;
	}

	/** Pauses the activity; libGDX waits for the GL thread to take a frame, which this gives it. */
	public GameDriver<T> pause() {
		whileWaiting(() -> controller.pause());
		return this;
	}

	public GameDriver<T> resume() {
		controller.resume();
		return frames(1);
	}

	/** Runs work on the main thread while a second thread plays the GL thread, drawing frames. */
	private void whileWaiting(Runnable work) {
		Thread glThread = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted()) {
				graphics.onDrawFrame(null);
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		glThread.start();
		try {
			work.run();
		} finally {
			// Also runs if work throws; the interrupt ends the loop at its check or by breaking
			// the sleep.
			glThread.interrupt();
		}
	}

	/** Runs the main thread's pending messages; a finishing activity is paused and destroyed. */
	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		// The isDestroyed check keeps a later idle() from tearing the activity down twice.
		if (activity != null && activity.isFinishing() && !activity.isDestroyed()) {
			whileWaiting(() -> controller.pause().stop().destroy());
		}
	}

	/** The game's saved settings (GameSettings' preferences file). */
	public static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(GameSettings.prefsName, Context.MODE_PRIVATE);
	}

	/** The screen the game shows now, when the listener is a com.badlogic.gdx.Game. */
	public Screen screen() {
		ApplicationListener listener = activity.getApplicationListener();
		return listener instanceof com.badlogic.gdx.Game ? ((com.badlogic.gdx.Game) listener).getScreen() : null;
	}

	/** Prints each screen as it is shown. */
	private void report() {
		Screen now = screen();
		// Prints only on a change to a non-null screen.
		if (now != shown && now != null) System.out.println("screen: " + now.getClass().getSimpleName());
		shown = now;
	}

	private View view() {
		return graphics.getView();
	}

	private void setLastFrameTime(long time) {
		try {
			// A private libGDX field; if it is renamed this throws IllegalStateException.
			java.lang.reflect.Field field = AndroidGraphics.class.getDeclaredField("lastFrameTime");
			field.setAccessible(true);
			field.setLong(graphics, time);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
