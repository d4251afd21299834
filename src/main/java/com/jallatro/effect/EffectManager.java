/*
 * Fronts the garage showcase. Car models and stage come from ModelManager on every call, while the
 * one glow Effect and the Camera are created with this lazily built singleton and kept for its
 * life. All four effect getters return that same Effect object, so a change made through one is
 * seen through the others.
 */
package com.jallatro.effect;

import com.jallatro.car.CarModel;
import com.jallatro.scene.ModelManager;
import com.threed.jpct.Camera;
import com.threed.jpct.Object3D;

/**
 * The garage's showcase as the menu sees it: the car models and the stage (kept by ModelManager),
 * the glow effect played when a car is bought or upgraded, and the camera the showcase is seen
 * through.
 */
public class EffectManager {
	private static EffectManager instance;

	private final Effect effect = new Effect();
	private final Camera camera = new Camera();

	/**
	 * The glow around the car. It has no geometry in this build; it keeps whether it shows and how
	 * far its animation has run.
	 */
	public static class Effect extends Object3D {
		/** Position in the animation, from 0 up to (not including) 1. */
		private float animationIndex = 0f;
		private int sequence = 0;

		Effect() {
			// The glow is hidden from creation until something makes it visible.
			setVisibility(false);
		}

		/** Runs the animation sequence one step of the given size on, wrapping back to the start. */
		public void startAnimation(float step, int sequence) {
			this.sequence = sequence;
			// The modulo keeps the index in [0, 1): from 0.75, a step of 0.5 lands on 0.25.
			animationIndex = (animationIndex + step) % 1f;
		}

		public void emit(float step, int sequence) {
			startAnimation(step, sequence);
		}
	}

	public static EffectManager getInstance() {
		if (instance == null) {
			instance = new EffectManager();
		}
		return instance;
	}

	public static EffectManager instance() {
		return getInstance();
	}

	/** Every car model, indexed by car number. */
	public CarModel[] getCars() {
		return ModelManager.getInstance().getCars();
	}

	public CarModel[] getModels() {
		return getCars();
	}

	/** The selected car's model, or null when none is selected. */
	public Object3D getModel() {
		return ModelManager.getInstance().getCar();
	}

	/** The stage the car stands on. */
	public Object3D getGround() {
		return ModelManager.getInstance().getStage();
	}

	public Object3D getPlatform() {
		return getGround();
	}

	public Effect getEffect() {
		return effect;
	}

	public Effect getEffectView() {
		return effect;
	}

	public Effect getUpgradeEffect() {
		return effect;
	}

	public Effect getEmitter() {
		return effect;
	}

	public Camera getCamera() {
		return camera;
	}
}
