/*
 * Creates the backdrop on ModelManager's singleton only while it is null, so the garage always
 * sees one shared object.
 */
package com.jallatro.scene;

import android.content.Context;

import com.threed.jpct.Object3D;

/** Loads the garage scenery. */
public class SceneLoader {
	/**
	 * Puts the backdrop behind the garage's models. There is no scenery file in this build, so the
	 * backdrop is an Object3D with no geometry. It is built once; later calls keep it.
	 */
	public static void load(Context context) {
		if (ModelManager.getInstance().backdrop == null) {
			ModelManager.getInstance().backdrop = new Object3D();
		}
	}
}
