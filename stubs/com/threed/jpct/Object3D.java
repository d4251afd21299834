// Stands in for the jPCT-AE engine's Object3D (com.threed.jpct), a 3D renderer no registry here
// serves. Only the members the project calls: an object with no geometry that keeps its place,
// turn, size, visibility and transparency, and draws nothing.
package com.threed.jpct;

/** A 3D object. New objects stand at the origin, unturned, at scale 1, visible and opaque. */
public class Object3D {
	private final SimpleVector translation = new SimpleVector();
	/** Total turn around the y axis, in radians. */
	private float rotationY = 0f;
	private float scale = 1f;
	private boolean visible = true;
	/** -1 is opaque; 0 and up are ever more see-through. */
	private int transparency = -1;
	private final PolygonManager polygonManager = new PolygonManager();

	/** Moves the object by v in world space. */
	public void translate(SimpleVector v) {
		translation.add(v);
	}

	/** Turns the object by angle (radians) around the y axis. */
	public void rotateY(float angle) {
		rotationY += angle;
	}

	/** Multiplies the object's scale by factor. */
	public void scale(float factor) {
		scale *= factor;
	}

	public float getScale() {
		return scale;
	}

	public void setVisibility(boolean visible) {
		this.visible = visible;
	}

	public boolean getVisibility() {
		return visible;
	}

	public void setTransparency(int transparency) {
		this.transparency = transparency;
	}

	/** The object's polygons; an object with no geometry has none. */
	public PolygonManager getPolygonManager() {
		return polygonManager;
	}

	/** The object's centre in world space. With no geometry the centre is the object's origin. */
	public SimpleVector getTransformedCenter() {
		// Returns only the translation, unlike jPCT-AE, which derives the centre from the mesh and
		// the object's full transformation.
		return new SimpleVector(translation.x, translation.y, translation.z);
	}
}
