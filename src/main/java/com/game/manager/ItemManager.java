/*
 * Answers garage questions from two sources: Account's owned-car flags decide which CarCatalog
 * entries are handed out, and PrefsStore's "current_car" key remembers the car in use. Ownership
 * is read again on every call, so nothing is cached here. The garage level is worked out from the
 * owned list, not stored.
 */
package com.game.manager;

import java.util.ArrayList;
import java.util.List;

import com.game.Account;
import com.game.manager.catalog.CarCatalog;
import com.game.model.car.CarInfo;
import com.jallatro.storage.PrefsStore;

/**
 * The player's garage: the cars owned (Account says which), the car in use, and the race item
 * counts (Account's). A car that is not owned is null. getCar/getItem/getUpgrade,
 * getCars/getItems/getAll are one lookup each under the names the parts use. Imported also from
 * com.game.data, com.core.data, com.game.items, com.gamedata.items and com.game.garage.
 */
public class ItemManager {
	/** The garage's level: the highest car owned (0..10). */
	public static class Shop {
		private final int level;

		Shop(int level) {
			this.level = level;
		}

		public int getLevel() {
			return level;
		}
	}

	private static ItemManager instance;

	public static ItemManager getInstance() {
		if (instance == null)
			instance = new ItemManager();
		return instance;
	}

	public static ItemManager instance() {
		return getInstance();
	}

	/** The car if the player owns it, else null. */
	public CarInfo getCar(int id) {
		boolean[] owned = Account.getOwnedCars();
		// An id outside the flag array counts as not owned, so a negative or too-large id gives
		// null instead of throwing.
		return id >= 0 && id < owned.length && owned[id] ? CarCatalog.getInstance().getCar(id) : null;
	}

	public CarInfo getItem(int id) {
		return getCar(id);
	}

	public CarInfo getUpgrade(int id) {
		return getCar(id);
	}

	/** The owned cars, by id. */
	public List<CarInfo> getCars() {
		List<CarInfo> cars = new ArrayList<>();
		// Walks the catalog in its own order, which is id order, so the result is sorted by id.
		for (CarInfo car : CarCatalog.getInstance().getCars())
			if (getCar(car.getId()) != null)
				cars.add(car);
		return cars;
	}

	public List<CarInfo> getItems() {
		return getCars();
	}

	public List<CarInfo> getAll() {
		return getCars();
	}

	/** The car the player races with. */
	public CarInfo getCurrentCar() {
		// Reads the stored id without an ownership check; with nothing stored this is car 0, and
		// an id outside 0..10 gives null.
		return CarCatalog.getInstance().getCar(PrefsStore.getInt("current_car", 0));
	}

	public void selectCar(int id) {
		PrefsStore.putInt("current_car", id);
	}

	public Shop getShop() {
		int level = 0;
		// getCars is in ascending id order, so the last id seen is the highest owned: owning cars
		// 0, 2 and 5 gives level 5, and owning none leaves 0.
		for (CarInfo car : getCars())
			level = car.getId();
		return new Shop(level);
	}

	/** Race items held: 0 rockets, 1 weapons, 2 sprints. */
	public int getItemCount(int item) {
		return Account.getItemCount(item);
	}
}
