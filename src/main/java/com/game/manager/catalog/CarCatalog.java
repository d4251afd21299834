/*
 * Holds the fixed list of eleven cars, created once with the singleton, in id order so that each
 * car's id is also its list index. getCar relies on that match, and ItemManager walks getCars
 * expecting ascending ids.
 */
package com.game.manager.catalog;

import java.util.Arrays;
import java.util.List;

import com.game.model.car.CarInfo;

/**
 * The eleven cars, by id 0..10. Prices are in diamonds: car 0 costs the 300 the welcome dialog
 * gives, car 8 the 3900 of its offer and car 10 the 7600 of its offer; cars 5, 6 and 7 are sold
 * for 15, 19 and 29 yuan (shown in diamonds, 100 a yuan, only on channel 3); cars 1-4 and 9 are
 * spaced between those. Parts: what evolving the car before into
 * this one takes. The first commit names no car (GameConfig.carNames holds the shown names), so
 * the names here are plain numbers. Imported also from com.game.data.cars, com.game.shop.cars,
 * com.core.config.tables, com.game.garage.catalog, com.game.items.catalog and com.core.data.car.
 */
public class CarCatalog {
	private static CarCatalog instance;

	public static CarCatalog getInstance() {
		if (instance == null)
			instance = new CarCatalog();
		return instance;
	}

	public static CarCatalog instance() {
		return getInstance();
	}

	/**
	 * Each row's id must equal its position in the list. Grade rises every two or three cars, and
	 * both power and the parts column climb with id.
	 */
	private final List<CarInfo> cars = Arrays.asList(
			//          id name     grade price power parts
			new CarInfo(0, "赛车1", 1, 300, 100, 0),
			new CarInfo(1, "赛车2", 1, 500, 130, 30),
			new CarInfo(2, "赛车3", 2, 700, 170, 50),
			new CarInfo(3, "赛车4", 2, 900, 210, 80),
			new CarInfo(4, "赛车5", 3, 1200, 260, 120),
			new CarInfo(5, "赛车6", 3, 1500, 310, 160),
			new CarInfo(6, "赛车7", 4, 1900, 370, 200),
			new CarInfo(7, "赛车8", 4, 2900, 430, 250),
			new CarInfo(8, "赛车9", 4, 3900, 500, 300),
			new CarInfo(9, "赛车10", 5, 5800, 580, 350),
			new CarInfo(10, "赛车11", 5, 7600, 660, 400));

	/** The car with this id, or null. */
	public CarInfo getCar(int id) {
		// The range check comes first, so an id such as -1 or 11 gives null instead of an
		// IndexOutOfBoundsException from List.get.
		return id >= 0 && id < cars.size() ? cars.get(id) : null;
	}

	public CarInfo getEntry(int id) {
		return getCar(id);
	}

	public List<CarInfo> getCars() {
		return cars;
	}
}
