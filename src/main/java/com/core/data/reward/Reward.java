/*
 * Immutable reward value. Account.grant switches on getType against the four constants here and
 * applies getCount to gold, diamonds, parts, or the item slot named by getSubType.
 */
package com.core.data.reward;

/**
 * One reward of a task or a race: its kind, the item within the kind and the amount.
 * Kinds as the menu draws them: 3 gold, 4 diamonds, 6 parts, 9 a race item (sub-kind 0 rocket,
 * 1 weapon, 2 sprint). Imported also as com.game.model.reward.Reward.
 */
public class Reward {
	public static final int GOLD = 3;
	public static final int DIAMONDS = 4;
	public static final int PARTS = 6;
	public static final int ITEM = 9;

	/**
	 * Any type other than GOLD, DIAMONDS, PARTS or ITEM is ignored by Account.grant.
	 */
	private final int type;
	private final int subType;
	private final int count;

	public Reward(int type, int subType, int count) {
		this.type = type;
		this.subType = subType;
		this.count = count;
	}

	public int getType() {
		return type;
	}

	public int getSubType() {
		return subType;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Another name for getCount; both return the same field.
	 */
	public int getAmount() {
		return getCount();
	}
}
