/*
 * Object3D subclass whose show and hide only toggle setVisibility.
 */
package com.jallatro.scene;

import com.threed.jpct.Object3D;

/** A model shown in the garage, which the menu shows, hides and slides. */
public class ShowcaseModel extends Object3D {
	public void show() {
		setVisibility(true);
	}

	public void hide() {
		setVisibility(false);
	}
}
