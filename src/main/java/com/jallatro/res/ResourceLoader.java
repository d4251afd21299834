/*
 * Two static steps: load builds the car and stage models through ModelManager, and loadSecondary
 * adds the backdrop through SceneLoader. Both skip work already done, so repeated calls keep the
 * first objects.
 */
package com.jallatro.res;

import android.content.Context;

import com.jallatro.scene.ModelManager;
import com.jallatro.scene.SceneLoader;

/**
 * Loads the garage's 3D resources while the menu is set up, so the garage opens without a wait:
 * first the car models and their stage, then the scenery behind them. What is loaded here stays
 * loaded; the garage's own load calls then keep it.
 */
public class ResourceLoader {
	public static void load(Context context) {
		ModelManager.getInstance().loadModels(context.getResources());
	}

	public static void loadSecondary(Context context) {
		SceneLoader.load(context);
	}
}
