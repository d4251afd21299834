package com.jallatro.tools;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.RGBColor;
import com.threed.jpct.Texture;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Draws the game's images from the assets into the FrameBuffer. Each image is read once, on its first
 * draw, through the Context given to TextDrawer.init, and kept.
 *
 * Arguments of every form: x,y is the top-left corner; w,h the size (0 = the image's own size); alpha is
 * jPCT's transparency value (255 = opaque, lower single digits fade it); additive adds the image to what
 * is under it; color, if not null, tints it; scale shrinks or grows it about the centre of the w,h box.
 * The other names below are the forms some parts call; each draws the same way.
 */
public final class ImageDrawer {
	private static final Map<String, Texture> textures = new HashMap<String, Texture>();

	private ImageDrawer() {
	}

	private static Texture texture(String name) {
		Texture texture = textures.get(name);
		if (texture == null) {
			try (InputStream in = TextDrawer.context.getAssets().open(name)) {
				texture = new Texture(in);
			} catch (IOException e) {
				throw new RuntimeException("No image " + name + " in the assets", e);
			}
			textures.put(name, texture);
		}
		return texture;
	}

	public static void drawImage(FrameBuffer fb, String name, int x, int y, int w, int h, int alpha,
			boolean additive, RGBColor color, float scale) {
		// Some names are left empty in the code (most of the treasure screen's); they draw nothing, so
		// the rest of the screen still draws.
		if (name.isEmpty())
			return;
		Texture texture = texture(name);
		int width = w == 0 ? texture.getWidth() : w;
		int height = h == 0 ? texture.getHeight() : h;
		int scaledWidth = Math.round(width * scale);
		int scaledHeight = Math.round(height * scale);
		fb.blit(texture, 0, 0, x + (width - scaledWidth) / 2, y + (height - scaledHeight) / 2,
				texture.getWidth(), texture.getHeight(), scaledWidth, scaledHeight, alpha, additive, color);
	}

	public static void drawImage(FrameBuffer fb, String name, int x, int y, int w, int h, int alpha,
			boolean additive, RGBColor color) {
		drawImage(fb, name, x, y, w, h, alpha, additive, color, 1f);
	}

	/**
	 * Draws a number (or any text) one image per character: the image for character c is prefix + c + ".png",
	 * and each character starts step pixels right of the one before. w, h and scale apply to each image.
	 */
	public static void drawNumber(FrameBuffer fb, String digits, int x, int y, int w, int h, String prefix,
			int step, float scale) {
		for (int i = 0; i < digits.length(); i++) {
			drawImage(fb, prefix + digits.charAt(i) + ".png", x + i * step, y, w, h, 255, false, null, scale);
		}
	}

	public static void drawNumber(FrameBuffer fb, String digits, int x, int y, int w, int h, String prefix, int step) {
		drawNumber(fb, digits, x, y, w, h, prefix, step, 1f);
	}

	public static void drawNumber(FrameBuffer fb, String digits, int x, int y, String prefix, int step) {
		drawNumber(fb, digits, x, y, 0, 0, prefix, step, 1f);
	}

	public static void draw(FrameBuffer fb, String name, int x, int y, int w, int h, int alpha, boolean additive,
			RGBColor color) {
		drawImage(fb, name, x, y, w, h, alpha, additive, color, 1f);
	}

	public static void drawFile(FrameBuffer fb, String name, int x, int y, int w, int h, int alpha,
			boolean additive, RGBColor color) {
		drawImage(fb, name, x, y, w, h, alpha, additive, color, 1f);
	}

	public static void drawImageFaded(FrameBuffer fb, String name, int x, int y, int w, int h, int alpha,
			boolean additive, RGBColor color) {
		drawImage(fb, name, x, y, w, h, alpha, additive, color, 1f);
	}

	public static void drawImageBlended(FrameBuffer fb, String name, int x, int y, int w, int h, int alpha,
			boolean additive, RGBColor color) {
		drawImage(fb, name, x, y, w, h, alpha, additive, color, 1f);
	}

	public static void drawImageAnimated(FrameBuffer fb, String name, int x, int y, int w, int h, int alpha,
			boolean additive, RGBColor color) {
		drawImage(fb, name, x, y, w, h, alpha, additive, color, 1f);
	}

	public static void drawAnimatedImage(FrameBuffer fb, String name, int x, int y, int w, int h, int alpha,
			boolean additive, RGBColor color) {
		drawImage(fb, name, x, y, w, h, alpha, additive, color, 1f);
	}

	public static void drawFloatingImage(FrameBuffer fb, String name, int x, int y, int w, int h, int alpha,
			boolean additive, RGBColor color) {
		drawImage(fb, name, x, y, w, h, alpha, additive, color, 1f);
	}

	public static void drawBlinkingImage(FrameBuffer fb, String name, int x, int y, int w, int h, int alpha,
			boolean additive, RGBColor color) {
		drawImage(fb, name, x, y, w, h, alpha, additive, color, 1f);
	}

	public static void drawEffectFrame(FrameBuffer fb, String name, int x, int y, int w, int h, int alpha,
			boolean additive, RGBColor color) {
		drawImage(fb, name, x, y, w, h, alpha, additive, color, 1f);
	}

	public static void drawLight(FrameBuffer fb, String name, int x, int y, int w, int h, int alpha,
			boolean additive, RGBColor color) {
		drawImage(fb, name, x, y, w, h, alpha, additive, color, 1f);
	}

	public static void drawTinted(FrameBuffer fb, String name, int x, int y, int w, int h, int alpha,
			boolean additive, RGBColor color) {
		drawImage(fb, name, x, y, w, h, alpha, additive, color, 1f);
	}

	public static void drawImageScaled(FrameBuffer fb, String name, int x, int y, int w, int h, int alpha,
			boolean additive, RGBColor color, float scale) {
		drawImage(fb, name, x, y, w, h, alpha, additive, color, scale);
	}

	public static void drawScaled(FrameBuffer fb, String name, int x, int y, int w, int h, int alpha,
			boolean additive, RGBColor color, float scale) {
		drawImage(fb, name, x, y, w, h, alpha, additive, color, scale);
	}

	public static void drawScaledImage(FrameBuffer fb, String name, int x, int y, int w, int h, int alpha,
			boolean additive, RGBColor color, float scale) {
		drawImage(fb, name, x, y, w, h, alpha, additive, color, scale);
	}

	public static void drawFadingImage(FrameBuffer fb, String name, int x, int y, int w, int h, int alpha,
			boolean additive, RGBColor color, float scale) {
		drawImage(fb, name, x, y, w, h, alpha, additive, color, scale);
	}

	public static void drawDigits(FrameBuffer fb, String digits, int x, int y, int w, int h, String prefix, int step) {
		drawNumber(fb, digits, x, y, w, h, prefix, step, 1f);
	}

	public static void drawDigits(FrameBuffer fb, String digits, int x, int y, int w, int h, String prefix, int step,
			float scale) {
		drawNumber(fb, digits, x, y, w, h, prefix, step, scale);
	}

	public static void drawDigitsScaled(FrameBuffer fb, String digits, int x, int y, int w, int h, String prefix,
			int step, float scale) {
		drawNumber(fb, digits, x, y, w, h, prefix, step, scale);
	}

	public static void drawNumberScaled(FrameBuffer fb, String digits, int x, int y, int w, int h, String prefix,
			int step, float scale) {
		drawNumber(fb, digits, x, y, w, h, prefix, step, scale);
	}

	public static void drawNumberImages(FrameBuffer fb, String digits, int x, int y, int w, int h, String prefix,
			int step, float scale) {
		drawNumber(fb, digits, x, y, w, h, prefix, step, scale);
	}

	public static void drawNumbers(FrameBuffer fb, String digits, int x, int y, int w, int h, String prefix, int step) {
		drawNumber(fb, digits, x, y, w, h, prefix, step, 1f);
	}

	public static void drawImageSeq(FrameBuffer fb, String digits, int x, int y, int w, int h, String prefix, int step) {
		drawNumber(fb, digits, x, y, w, h, prefix, step, 1f);
	}

	public static void drawImageSeq(FrameBuffer fb, String digits, int x, int y, int w, int h, String prefix, int step,
			float scale) {
		drawNumber(fb, digits, x, y, w, h, prefix, step, scale);
	}
}
