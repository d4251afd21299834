// Stand-in for jPCT-AE's com.threed.jpct.RGBColor (the 3D engine, not served by any registry here):
// an opaque colour, used to clear the FrameBuffer and to tint a blit.
package com.threed.jpct;

public class RGBColor {
	public static final RGBColor WHITE = new RGBColor(255, 255, 255);
	public static final RGBColor RED = new RGBColor(255, 0, 0);

	private final int argb;

	public RGBColor(int r, int g, int b) {
		argb = 0xFF000000 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | (b & 0xFF);
	}

	public int getARGB() {
		return argb;
	}
}
