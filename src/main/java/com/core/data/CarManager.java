/*
 * Lazily created singleton that holds no cars itself and returns whatever CarCatalog returns for
 * the given index.
 */
package com.core.data;

import com.game.manager.catalog.CarCatalog;
import com.game.model.car.CarInfo;

/** The cars with the player's upgrades (CarInfo.getPower); the same cars as CarCatalog. */
public class CarManager {
	private static CarManager instance;

	public static CarManager getInstance() {
		if (instance == null)
			instance = new CarManager();
		return instance;
	}

	public CarInfo getCar(int car) {
		return CarCatalog.getInstance().getCar(car);
	}
}
