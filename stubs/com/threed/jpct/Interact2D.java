// Stand-in for jPCT-AE's com.threed.jpct.Interact2D (the 3D engine): projects a point of the 3D world onto
// the FrameBuffer the way the camera sees it.
package com.threed.jpct;

public final class Interact2D {
	/** jPCT's default field of view (Config.defaultCameraFOV): the view spans this many units at distance 1. */
	private static final float FOV = 1.25f;
	private static final int MOVEIN = 1;
	private static final int MOVEDOWN = 3;

	private Interact2D() {
	}

	/** The screen position of the world point v (z = its distance in front), or null if it is behind the camera. */
	public static SimpleVector project3D2D(Camera camera, FrameBuffer buffer, SimpleVector v) {
		// The camera stand-in gives its right axis; its view and down axes are read by moving it one unit
		// along each and putting it back.
		SimpleVector position = camera.getPosition();
		camera.moveCamera(MOVEIN, 1f);
		SimpleVector zAxis = camera.getPosition().calcSub(position);
		camera.setPosition(position.x, position.y, position.z);
		camera.moveCamera(MOVEDOWN, 1f);
		SimpleVector yAxis = camera.getPosition().calcSub(position);
		camera.setPosition(position.x, position.y, position.z);
		SimpleVector xAxis = camera.getXAxis();

		SimpleVector d = v.calcSub(position);
		float z = d.x * zAxis.x + d.y * zAxis.y + d.z * zAxis.z;
		if (z <= 0f) {
			return null;
		}
		float x = d.x * xAxis.x + d.y * xAxis.y + d.z * xAxis.z;
		float y = d.x * yAxis.x + d.y * yAxis.y + d.z * yAxis.z;
		float scale = buffer.getWidth() / FOV;
		return new SimpleVector(buffer.getWidth() / 2f + x / z * scale, buffer.getHeight() / 2f + y / z * scale, z);
	}
}
