/*
 * Static, non-final per-car arrays, each with eleven entries so that the car number indexes them
 * directly. lightVertices gives each car a row of four vertex ids.
 */
package com.jallatro.data;

/**
 * Fixed data per car, indexed by car number (0-10): the base level of each of the four upgrade
 * stats before any bought upgrade, and the vertices of each car model that mark the corners of
 * its headlight glow.
 */
public class CarVertexTable {
	/** Base engine level per car; the garage draws one block per level. */
	public static int[] baseEngine = { 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6 };
	/**
	 * Same layout as baseEngine, one base level per car number.
	 */
	public static int[] baseWheel = { 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6 };
	public static int[] baseTransmission = { 1, 1, 2, 2, 2, 3, 3, 4, 4, 5, 6 };
	public static int[] baseArmor = { 1, 2, 1, 3, 2, 3, 4, 3, 5, 5, 6 };

	/**
	 * Four vertex ids per car, the headlight corners, looked up in the car model's PolygonManager.
	 * The models have no geometry in this build, so every car names its first four vertices.
	 */
	public static int[][] lightVertices = {
		{ 0, 1, 2, 3 }, { 0, 1, 2, 3 }, { 0, 1, 2, 3 }, { 0, 1, 2, 3 },
		{ 0, 1, 2, 3 }, { 0, 1, 2, 3 }, { 0, 1, 2, 3 }, { 0, 1, 2, 3 },
		{ 0, 1, 2, 3 }, { 0, 1, 2, 3 }, { 0, 1, 2, 3 }
	};
}
