// Stands in for the jPCT-AE engine's World (com.threed.jpct), a 3D renderer no registry here
// serves. Only the members the project calls: it owns a camera and an ambient light and draws no
// 3D.
package com.threed.jpct;

/** A 3D scene with its camera. */
public class World {
	private final Camera camera = new Camera();
	private int ambientRed;
	private int ambientGreen;
	private int ambientBlue;

	public Camera getCamera() {
		return camera;
	}

	/**
	 * Only stores the values, unlike jPCT-AE, which lights drawn objects with them.
	 */
	public void setAmbientLight(int r, int g, int b) {
		ambientRed = r;
		ambientGreen = g;
		ambientBlue = b;
	}

	/** Prepares the scene for drawing into buffer. With no 3D drawn, there is nothing to prepare. */
	public void renderScene(FrameBuffer buffer) {
	}

	/** Draws the scene into buffer. The stand-in draws no 3D, so the buffer is left as it is. */
	public void draw(FrameBuffer buffer) {
	}
}
