/*
 * Lazily created singleton that reads each held count from Account on every call and keeps no copy
 * of its own.
 */
package com.client.goods;

import com.game.Account;

/** Race items held (0 rockets, 1 weapons, 2 sprints), as Account counts them. Imported also from com.game.data and com.game.items. */
public class ItemStore {
	private static ItemStore instance;

	public static ItemStore getInstance() {
		if (instance == null)
			instance = new ItemStore();
		return instance;
	}

	public int getCount(int item) {
		return Account.getItemCount(item);
	}

	/**
	 * Same value as getCount; both index Account's five-slot item array, so an item outside 0..4
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public int getItemCount(int item) {
		return getCount(item);
	}
}
