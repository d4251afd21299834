package com.jallatro.scene;

import com.threed.jpct.RGBColor;

/** Tints of the two light glows drawn behind the car in the garage. */
public class LightColors {
	/** The small, flickering glow at the upper left: warm white. */
	public static RGBColor primary = new RGBColor(255, 230, 170);
	/** The large glow at the right: pale blue. */
	public static RGBColor secondary = new RGBColor(150, 200, 255);
}
