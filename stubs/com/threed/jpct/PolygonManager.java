// Stand-in for jPCT-AE's com.threed.jpct.PolygonManager (the 3D engine): the polygon data of an Object3D.
// The stand-in's objects have no geometry, so there is no polygon to give a vertex of.
package com.threed.jpct;

public class PolygonManager {
	PolygonManager() {
	}

	/** The world-space position of a vertex (0-2) of polygon polyID, or null if the object has no such polygon. */
	public SimpleVector getTransformedVertex(int polyID, int vertexNumber) {
		// Always null here, unlike jPCT-AE, which returns the vertex of a real polygon.
		return null;
	}
}
