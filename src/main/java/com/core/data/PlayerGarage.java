/*
 * Lazily created singleton that reads the garage straight from Account on each call, so it always
 * sees the current state.
 */
package com.core.data;

import com.game.Account;

/** The player's garage as PayResultHandler sees it: the cars are Account's. */
public class PlayerGarage {
	private static PlayerGarage instance;

	public static PlayerGarage getInstance() {
		if (instance == null)
			instance = new PlayerGarage();
		return instance;
	}

	/** What SaveManager.save writes: the player. */
	public Account getSaveData() {
		return Account.getInstance();
	}

	/** The car's id when the player owns it, else null. */
	public Integer getCar(int car) {
		// The id comes back boxed only for an owned car. An index outside 0..10 throws
		// ArrayIndexOutOfBoundsException.
		return Account.getOwnedCars()[car] ? Integer.valueOf(car) : null;
	}
}
