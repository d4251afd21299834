/*
 * Lazily created singleton over Account: all three getters return Account.getOwnedCars(), and all
 * three save forms end in one Account.sync() call, whatever list they are given. instance() is
 * another name for getInstance().
 */
package com.jallatro.storage;

import com.game.Account;

/**
 * Saves the player. What the player owns (cars, items, money, flags) is held by com.game.Account;
 * save, saveCars and saveItems are given the list that changed and write the whole player through
 * PrefsStore, so that it survives a restart of the activity. The same class is imported from
 * com.jallatro.data and com.jallatro.save.
 */
public class SaveManager {
	private static SaveManager instance;

	public static SaveManager getInstance() {
		if (instance == null)
			instance = new SaveManager();
		return instance;
	}

	public static SaveManager instance() {
		return getInstance();
	}

	/** Owned cars, indexed by car 0..10. */
	public boolean[] getOwnedCars() {
		// The array comes straight from Account; no copy is made here.
		return Account.getOwnedCars();
	}

	public boolean[] getUnlocks() {
		return getOwnedCars();
	}

	public boolean[] getUnlockedCars() {
		return getOwnedCars();
	}

	public void save(Object changed) {
		Account.sync();
	}

	public void saveCars(Object cars) {
		save(cars);
	}

	public void saveItems(Object items) {
		save(items);
	}
}
