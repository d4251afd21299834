/*
 * Static fields that start out pointing at LightColors' two colours. They are not final, so
 * assigning a new colour here does not change LightColors.
 */
package com.jallatro.effects;

import com.jallatro.scene.LightColors;
import com.threed.jpct.RGBColor;

/** The two light glows behind the car, under the names the main screen uses: the same tints as LightColors. */
public class LightBackground {
	public static RGBColor lightSmall = LightColors.primary;
	public static RGBColor lightLarge = LightColors.secondary;
}
