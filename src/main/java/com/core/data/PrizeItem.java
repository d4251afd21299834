/*
 * Immutable holder of one prize's slot index, fixed by the constructor.
 */
package com.core.data;

/** One prize of the treasure draw: the index of its slot in the prize table (0..23). */
public class PrizeItem {
	private final int itemId;

	public PrizeItem(int itemId) {
		this.itemId = itemId;
	}

	public int getItemId() {
		return itemId;
	}
}
