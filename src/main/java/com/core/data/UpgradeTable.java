/*
 * Lazily created singleton that treats an item's level as Account's held count of it, so every
 * addItems call changes the level directly.
 */
package com.core.data;

import com.game.Account;

/** The race items' levels (0 rocket, 1 jet, 2 sprint): how many of each the player holds. */
public class UpgradeTable {
	private static UpgradeTable instance;

	public static UpgradeTable getInstance() {
		if (instance == null)
			instance = new UpgradeTable();
		return instance;
	}

	/**
	 * The index must be 0..4, the size of Account's item array.
	 */
	public int getLevel(int item) {
		return Account.getItemCount(item);
	}
}
