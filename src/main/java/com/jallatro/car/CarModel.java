/*
 * Keeps a selected flag next to the inherited show and hide. The flag and the model's visibility
 * stay in step as long as only select and deselect change them.
 */
package com.jallatro.car;

import com.jallatro.scene.ShowcaseModel;

/**
 * The 3D model of one car in the garage. Only the selected car is shown: selecting it shows it and
 * deselecting hides it. There is no model file in this build, so the model has no geometry.
 */
public class CarModel extends ShowcaseModel {
	private boolean selected = false;

	public void select() {
		selected = true;
		show();
	}

	public void deselect() {
		selected = false;
		hide();
	}

	public boolean isSelected() {
		return selected;
	}
}
