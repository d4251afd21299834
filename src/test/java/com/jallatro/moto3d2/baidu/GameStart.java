/*
 * Runs the game inside the JVM. startGame sets up MainActivity and makes the surface calls the GL
 * thread would make; drawFrames calls onDrawFrame and drains the main looper after each frame; tap
 * scales a frame point to the view and dispatches it. The other tap tests reuse these helpers. run
 * parses the taps property and saves each resulting frame as a numbered PNG.
 */
package com.jallatro.moto3d2.baidu;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.jallatro.race.RaceScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The game's start under Robolectric (README), not a test: runs MainActivity, does the GL thread's
 * part (surface, frames) and the finger's (the taps in -Dtaps="x,y;x,y", in 800x480 frame
 * coordinates), and writes the frame after the start and after each tap to target/screens/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameStart {
	/**
	 * Frames drawn after the start and after each tap, enough for slides and panels to settle.
	 */
	static final int FRAMES_PER_STEP = 80;

	/** Draws some frames as the GL thread would, letting the main thread's messages run between them. */
	static void drawFrames(RaceScreen screen, int frames) {
		for (int i = 0; i < frames; i++) {
			// Null fills the GL10 argument, just as the surface calls in startGame also pass null.
			screen.onDrawFrame(null);
			// Draining the main looper runs whatever the frame posted there, such as UiDialog's
			// show and close, before the next frame.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** A tap (down, then up) at x,y of the 800x480 frame, sent to the activity as the screen would. */
	static void tap(MainActivity activity, float x, float y) {
		// Scales the 800x480 frame point to the view: on a view 1600 wide, x=400 becomes 800, and
		// at 800x480 the point is unchanged.
		float viewX = x * activity.surfaceView.getWidth() / 800f;
		float viewY = y * activity.surfaceView.getHeight() / 480f;
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// Down and up share the same time and meta state 0, and each event is recycled once it
			// has been dispatched.
			MotionEvent event = MotionEvent.obtain(now, now, action, viewX, viewY, 0);
			activity.dispatchTouchEvent(event);
			event.recycle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the activity and its GL surface, and draws the first frames. */
	static MainActivity startGame() {
		// Robolectric's media player plays any asset as half a second of sound.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		MainActivity.screen.onSurfaceCreated(null, null);
		MainActivity.screen.onSurfaceChanged(null, 800, 480);
		// Runs the messages queued during setup before any frame is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		drawFrames(MainActivity.screen, FRAMES_PER_STEP);
		return activity;
	}

	static void save(Bitmap frame, File file) throws IOException {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void run() throws IOException {
		MainActivity activity = startGame();
		// build.dir defaults to target, which gives target/screens.
		File dir = new File(System.getProperty("build.dir", "target"), "screens");
		save(RaceScreen.frameBuffer.getBitmap(), new File(dir, "00.png"));
		System.out.println("00.png: screen " + RaceScreen.screenState);
		String taps = System.getProperty("taps", "");
		int n = 0;
		for (String xy : taps.split(";")) {
			// An empty taps property splits into one empty string, which is skipped here, so run
			// then saves only 00.png.
			if (xy.trim().isEmpty())
				continue;
			String[] p = xy.split(",");
			tap(activity, Float.parseFloat(p[0].trim()), Float.parseFloat(p[1].trim()));
			drawFrames(MainActivity.screen, FRAMES_PER_STEP);
			// Tap 1 gives 01.png and tap 12 gives 12.png.
			String name = String.format("%02d.png", ++n);
			save(RaceScreen.frameBuffer.getBitmap(), new File(dir, name));
			System.out.println(name + ": tap " + xy.trim() + ", screen " + RaceScreen.screenState + ", dialog "
					+ RaceScreen.subState);
		}
	}
}
