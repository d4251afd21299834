/*
 * Draws named asset images through ImageDrawer onto the FrameBuffer stub's 800x480 bitmap and
 * reads pixels back. It checks placement inside the box, scaling about the box centre, one image
 * per character for numbers, and additive tinting over what is already there. Before each test,
 * setUp gives TextDrawer the application and clears the buffer to black, so any non-black pixel
 * was drawn by the test itself.
 */
package com.jallatro.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.RGBColor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageDrawerTest {
	private static final int BLACK = Color.BLACK;
	private FrameBuffer fb;

	@Before
	public void setUp() {
		TextDrawer.init(RuntimeEnvironment.getApplication());
		fb = new FrameBuffer(null, 800, 480);
		fb.clear(new RGBColor(0, 0, 0));
	}

	@Test
	public void drawsTheImageInItsBoxAndScalesItAboutTheCentre() {
		// The box at (100, 50), sized 80x40, covers x 100..179 and y 50..89. The checks below read
		// just inside two opposite corners, and just outside the left, right and bottom edges.
		ImageDrawer.drawImage(fb, "car_ditu.jpg", 100, 50, 80, 40, 255, false, null);
		Bitmap b = fb.getBitmap();
		assertNotEquals(BLACK, b.getPixel(101, 51));
		assertNotEquals(BLACK, b.getPixel(178, 88));
		assertEquals(BLACK, b.getPixel(98, 70));
		assertEquals(BLACK, b.getPixel(182, 70));
		assertEquals(BLACK, b.getPixel(140, 92));

		// b is the buffer's own bitmap, not a copy, so after this clear it shows the scaled
		// drawing.
		fb.clear(new RGBColor(0, 0, 0));
		ImageDrawer.drawImageScaled(fb, "car_ditu.jpg", 100, 50, 80, 40, 255, false, null, 0.5f);
		// 40x20, centred on the 80x40 box: x 120..159, y 60..79.
		assertNotEquals(BLACK, b.getPixel(121, 61));
		assertNotEquals(BLACK, b.getPixel(158, 78));
		assertEquals(BLACK, b.getPixel(118, 70));
		assertEquals(BLACK, b.getPixel(161, 70));
		// This pixel lies inside the unscaled box but above the half-size image, so it stays
		// black.
		assertEquals(BLACK, b.getPixel(140, 58));
	}

	@Test
	public void numberIsOneImagePerCharacterStepApart() {
		// Each character c of "7m0" is drawn from "car_tongyong_shuzi_" + c + ".png", at x 10, 40
		// and 70 (step 30). The expected buffer draws those three images with opacity 255, no
		// additive mode and no tint, and sameAs demands that both bitmaps match exactly.
		ImageDrawer.drawNumber(fb, "7m0", 10, 20, 0, 0, "car_tongyong_shuzi_", 30);
		FrameBuffer expected = new FrameBuffer(null, 800, 480);
		expected.clear(new RGBColor(0, 0, 0));
		ImageDrawer.drawImage(expected, "car_tongyong_shuzi_7.png", 10, 20, 0, 0, 255, false, null);
		ImageDrawer.drawImage(expected, "car_tongyong_shuzi_m.png", 40, 20, 0, 0, 255, false, null);
		ImageDrawer.drawImage(expected, "car_tongyong_shuzi_0.png", 70, 20, 0, 0, 255, false, null);
		assertTrue(expected.getBitmap().sameAs(fb.getBitmap()));
	}

	@Test
	public void additiveTintedLightAddsOnlyTheTintOverWhatIsThere() {
		// The background is pure blue 100, so any red or green read back comes from the light.
		fb.clear(new RGBColor(0, 0, 100));
		// Opacity 255 gives 255 * 0.06 + 0.1 = 15.4 in the FrameBuffer stub, clamped to full
		// opacity. The red tint zeroes the light's green and blue channels, so adding can raise
		// only red.
		ImageDrawer.drawTinted(fb, "cars_light.jpg", 0, 0, 80, 80, 255, true, RGBColor.RED);
		Bitmap b = fb.getBitmap();
		int centre = b.getPixel(40, 40);
		assertTrue(Color.red(centre) > 200);
		assertTrue(Color.green(centre) < 5);
		// Blue may differ from 100 by up to 3.
		assertEquals(100, Color.blue(centre), 3);
		// The light's black corner adds nothing.
		assertEquals(Color.rgb(0, 0, 100), b.getPixel(1, 1));
	}
}
