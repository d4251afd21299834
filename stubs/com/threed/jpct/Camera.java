// Stands in for the jPCT-AE engine's Camera (com.threed.jpct), a 3D renderer no registry here
// serves. Only the members the project calls: it keeps a position and an orientation and draws
// nothing.
package com.threed.jpct;

/**
 * The camera of a World. Its orientation is three unit axes in world space: x to the camera's
 * right, y down the screen and z along the view direction. A new camera sits at the origin and
 * looks along +z.
 */
public class Camera {
	private static final int MOVEIN = 1;
	private static final int MOVEDOWN = 3;
	private static final int MOVEUP = 4;

	private SimpleVector position = new SimpleVector();
	private SimpleVector xAxis = new SimpleVector(1f, 0f, 0f);
	private SimpleVector yAxis = new SimpleVector(0f, 1f, 0f);
	private SimpleVector zAxis = new SimpleVector(0f, 0f, 1f);

	/** Returns a copy of the position. */
	public SimpleVector getPosition() {
		return new SimpleVector(position.x, position.y, position.z);
	}

	public void setPosition(float x, float y, float z) {
		position = new SimpleVector(x, y, z);
	}

	/** Returns a copy of the camera's x axis (its right side) in world space. */
	public SimpleVector getXAxis() {
		return new SimpleVector(xAxis.x, xAxis.y, xAxis.z);
	}

	/**
	 * Moves the camera by speed along one of its own axes: 1 (in) along the view direction, 3
	 * (down) along its y axis, 4 (up) against it.
	 */
	public void moveCamera(int mode, float speed) {
		SimpleVector step;
		switch (mode) {
		case MOVEIN:
			step = new SimpleVector(zAxis.x, zAxis.y, zAxis.z);
			break;
		case MOVEDOWN:
			step = new SimpleVector(yAxis.x, yAxis.y, yAxis.z);
			break;
		case MOVEUP:
			step = new SimpleVector(-yAxis.x, -yAxis.y, -yAxis.z);
			break;
		// Any other mode leaves the camera where it is in this stub, unlike jPCT-AE, whose Camera
		// also moves out, left and right.
		default:
			return;
		}
		step.scalarMul(speed);
		position.add(step);
	}

	/** Moves the camera by distance along direction (expected to be a unit vector). */
	public void moveCamera(SimpleVector direction, float distance) {
		SimpleVector step = new SimpleVector(direction.x, direction.y, direction.z);
		step.scalarMul(distance);
		position.add(step);
	}

	/**
	 * Turns the camera to face target, keeping world y as the screen's down direction. A target at
	 * the camera's own position changes nothing.
	 */
	public void lookAt(SimpleVector target) {
		SimpleVector dir = target.calcSub(position);
		if (dir.length() == 0f) {
			return;
		}
		zAxis = dir.normalize();
		SimpleVector right = new SimpleVector(0f, 1f, 0f).calcCross(zAxis);
		// Looking straight up or down leaves the right side as it was.
		if (right.length() > 1e-6f) {
			xAxis = right.normalize();
		}
		yAxis = zAxis.calcCross(xAxis).normalize();
	}

	/** Rolls the camera by angle (radians) around its view direction. */
	public void rotateZ(float angle) {
		float cos = (float) Math.cos(angle);
		float sin = (float) Math.sin(angle);
		SimpleVector x = new SimpleVector(xAxis.x * cos + yAxis.x * sin, xAxis.y * cos + yAxis.y * sin,
				xAxis.z * cos + yAxis.z * sin);
		SimpleVector y = new SimpleVector(yAxis.x * cos - xAxis.x * sin, yAxis.y * cos - xAxis.y * sin,
				yAxis.z * cos - xAxis.z * sin);
		xAxis = x;
		yAxis = y;
	}
}
