// Stand-in for jPCT-AE's com.threed.jpct.FrameBuffer (the 3D engine): instead of a GL surface it holds an
// Android Bitmap of its size, so what is drawn can be read back and saved. blit draws a Texture onto it with
// a Canvas, clear fills it, display does nothing (there is no screen to swap to).
package com.threed.jpct;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import javax.microedition.khronos.opengles.GL10;

public class FrameBuffer {
	// jPCT-AE's defaults (Config.glTransparencyMul/Offset): a blit's opacity is transValue * 0.06 + 0.1.
	private static final float TRANSPARENCY_MUL = 0.06f;
	private static final float TRANSPARENCY_OFFSET = 0.1f;

	private final Bitmap bitmap;
	private final Canvas canvas;

	/**
	 * gl is never read, so the tests pass null here; jPCT-AE's FrameBuffer renders through the
	 * GL10 it is given.
	 */
	public FrameBuffer(GL10 gl, int width, int height) {
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	/** The picture drawn so far (not part of jPCT: the stand-in's screen). */
	public Bitmap getBitmap() {
		return bitmap;
	}

	public boolean isInitialized() {
		return true;
	}

	public void clear(RGBColor color) {
		bitmap.eraseColor(color.getARGB());
	}

	/**
	 * Draws the source rectangle of src into the destination rectangle. transValue -1 keeps the image's own
	 * alpha; 0 and up make it more transparent the lower it is. additive adds the image to what is there;
	 * addColor, if not null, tints it (each channel multiplied, as the vertex colour does in GL).
	 */
	public void blit(Texture src, int srcX, int srcY, int destX, int destY, int sourceWidth, int sourceHeight,
			int destWidth, int destHeight, int transValue, boolean additive, RGBColor addColor) {
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		if (transValue >= 0) {
			paint.setAlpha(Math.round(255 * Math.min(1f, transValue * TRANSPARENCY_MUL + TRANSPARENCY_OFFSET)));
		}
		if (additive) {
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
		}
		if (addColor != null) {
			paint.setColorFilter(new LightingColorFilter(addColor.getARGB() & 0xFFFFFF, 0));
		}
		canvas.drawBitmap(src.bitmap, new Rect(srcX, srcY, srcX + sourceWidth, srcY + sourceHeight),
				new Rect(destX, destY, destX + destWidth, destY + destHeight), paint);
	}

	public void display() {
	}
}
