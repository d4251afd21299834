/*
 * Draws a two-character string in 30-pixel white text at (200, 100) on a black buffer, then finds
 * the bounding box of every non-black pixel. The box must start at about that point and extend
 * right and down, so the point is the text's top-left corner and not a baseline.
 */
package com.jallatro.tools;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.RGBColor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextDrawerTest {
	@Test
	public void textIsDrawnBelowAndRightOfItsPoint() {
		FrameBuffer fb = new FrameBuffer(null, 800, 480);
		fb.clear(new RGBColor(0, 0, 0));
		TextDrawer.drawText(fb, "音乐", 200, 100, Color.WHITE, 30f);
		Bitmap b = fb.getBitmap();
		// The bounds start inverted, so the first drawn pixel sets all four; maxX still at -1
		// afterwards means nothing was drawn.
		int minX = 800, minY = 480, maxX = -1, maxY = -1;
		for (int y = 0; y < 480; y++)
			for (int x = 0; x < 800; x++)
				if (b.getPixel(x, y) != Color.BLACK) {
					minX = Math.min(minX, x);
					minY = Math.min(minY, y);
					maxX = Math.max(maxX, x);
					maxY = Math.max(maxY, y);
				}
		assertTrue("no text drawn", maxX >= 0);
		// The left edge must fall within x 199..214 and the top edge within y 99..114. Text drawn
		// on a baseline at y 100 would reach above y 99 and fail.
		assertTrue(minX >= 199 && minX < 215);
		assertTrue(minY >= 99 && minY < 115);
		assertTrue(maxX < 270 && maxY < 140);
	}
}
