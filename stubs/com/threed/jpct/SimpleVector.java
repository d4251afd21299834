// Stands in for the jPCT-AE engine's SimpleVector (com.threed.jpct), a 3D renderer no registry here
// serves. Only the members the project calls; the vector maths is real.
package com.threed.jpct;

/** A vector in jPCT's space: x to the right, y down, z into the screen. */
public class SimpleVector {
	public float x;
	public float y;
	public float z;

	/** The zero vector. */
	public SimpleVector() {
	}

	public SimpleVector(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** Adds v to this vector in place. */
	public void add(SimpleVector v) {
		x += v.x;
		y += v.y;
		z += v.z;
	}

	/** Multiplies this vector by f in place. */
	public void scalarMul(float f) {
		x *= f;
		y *= f;
		z *= f;
	}

	/** Returns a new vector this - v, which points from v to this. */
	public SimpleVector calcSub(SimpleVector v) {
		return new SimpleVector(x - v.x, y - v.y, z - v.z);
	}

	/** Returns a new vector, the cross product this x v. */
	public SimpleVector calcCross(SimpleVector v) {
		return new SimpleVector(y * v.z - z * v.y, z * v.x - x * v.z, x * v.y - y * v.x);
	}

	public float length() {
		return (float) Math.sqrt(x * x + y * y + z * z);
	}

	/** Returns a new vector of length 1 in this one's direction; the zero vector stays zero. */
	public SimpleVector normalize() {
		float len = length();
		if (len == 0f) {
			return new SimpleVector();
		}
		return new SimpleVector(x / len, y / len, z / len);
	}
}
