/*
 * Lazily created singleton: loadModels makes one hidden CarModel per entry of
 * CarVertexTable.lightVertices plus a hidden stage, and uses the stage as its loaded flag. getCar
 * scans for the selected model; SceneLoader fills backdrop separately.
 */
package com.jallatro.scene;

import android.content.res.Resources;

import com.jallatro.car.CarModel;
import com.jallatro.data.CarVertexTable;
import com.threed.jpct.Object3D;

/**
 * Holds the garage's models: one car model per car and the stage the car stands on, plus the
 * backdrop that SceneLoader puts behind them. There are no model files in this build, so each
 * model is an Object3D with no geometry.
 */
public class ModelManager {
	private static ModelManager instance;

	/** The slowly turning scenery behind the car; null until SceneLoader loads the scene. */
	public Object3D backdrop = null;

	private CarModel[] cars = new CarModel[0];
	private Object3D stage;

	public static ModelManager getInstance() {
		if (instance == null) {
			instance = new ModelManager();
		}
		return instance;
	}

	/**
	 * Builds one car model per car (all hidden until one is selected) and the stage, hidden until
	 * the garage shows it. The models are built once; later calls keep them.
	 */
	public void loadModels(Resources res) {
		// stage is assigned last, so a non-null stage means the cars array is already complete.
		if (stage != null) {
			return;
		}
		cars = new CarModel[CarVertexTable.lightVertices.length];
		for (int i = 0; i < cars.length; i++) {
			cars[i] = new CarModel();
			cars[i].hide();
		}
		stage = new Object3D();
		stage.setVisibility(false);
	}

	/** Every car model, indexed by car number; empty before loadModels. */
	public CarModel[] getCars() {
		return cars;
	}

	/** The selected car's model, or null when none is selected. */
	public CarModel getCar() {
		// Returns the first selected model if several are selected; before loadModels the array is
		// empty and the answer is null.
		for (CarModel car : cars) {
			if (car.isSelected()) {
				return car;
			}
		}
		return null;
	}

	/** The stage under the car; null before loadModels. */
	public Object3D getStage() {
		return stage;
	}
}
