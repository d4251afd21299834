/*
 * Draws strings straight into the FrameBuffer's bitmap, wrapping it in a new Canvas on every call
 * and painting with one shared anti-aliased Paint; init must store the Context before anything in
 * the package reads it.
 */
package com.jallatro.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.threed.jpct.FrameBuffer;

/**
 * Draws text into the FrameBuffer with an Android Paint. init keeps the Context, through which
 * ImageDrawer also reads the art.
 */
public final class TextDrawer {
	static Context context;
	/**
	 * Every call shares this Paint, so drawText sets the colour and size each time instead of
	 * relying on the values left by an earlier call.
	 */
	private static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private TextDrawer() {
	}

	public static void init(Context ctx) {
		context = ctx;
	}

	/** Draws text in colour argb at the given size, with the top of its letters at y and its left at x. */
	public static void drawText(FrameBuffer fb, String text, int x, int y, int argb, float size) {
		paint.setColor(argb);
		paint.setTextSize(size);
		// Paint.ascent is negative, so subtracting it moves the baseline down: at y=100 with an
		// ascent of -15 the baseline lands at 115 and the tops of the letters sit near 100.
		new Canvas(fb.getBitmap()).drawText(text, x, y - paint.ascent(), paint);
	}

	public static void drawLabel(FrameBuffer fb, String text, int x, int y, int argb, float size) {
		drawText(fb, text, x, y, argb, size);
	}
}
