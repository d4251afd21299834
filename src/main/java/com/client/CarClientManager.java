/*
 * Lazily created singleton that answers the party-gift popup's two questions by asking Account
 * each time, so it holds no state of its own.
 */
package com.client;

import com.game.Account;

/** The player's gift and guide state, as the party-gift popup asks for it; Account holds it. */
public class CarClientManager {
	private static CarClientManager instance;

	public static CarClientManager getInstance() {
		if (instance == null)
			instance = new CarClientManager();
		return instance;
	}

	/** The first (newbie) gift has not been taken yet. */
	public static boolean getIsFirstGift() {
		return Account.hasNewbieGift();
	}

	/**
	 * True only while step is Account's current guide step: once the guide has moved past it, the
	 * answer turns false again.
	 */
	public static boolean isUnlocked(int step) {
		return Account.isUnlocked(step);
	}
}
