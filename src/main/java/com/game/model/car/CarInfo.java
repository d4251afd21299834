/*
 * Combines fixed catalogue values with per-player state that is read from PrefsStore on every
 * call, so two CarInfo objects with the same id always see the same part levels. The four parts
 * share one key scheme, one level cap from ConfigHolder and one cost and power formula scaled by
 * grade. The numbered and named part getters are thin views over those private helpers. upgrade
 * checks gold through GameHolder's player but spends it through Account.
 */
package com.game.model.car;

import com.game.Account;
import com.game.GameHolder;
import com.jallatro.config.ConfigHolder;
import com.jallatro.storage.PrefsStore;

/**
 * One car: its catalogue entry (id 0..10, name, grade, diamond price, base power, the parts that
 * evolve the car before it into this one) and the player's state of it, kept in PrefsStore: the
 * level of each of its four parts (0 engine, 1 wheels, 2 transmission, 3 armour) and its
 * assembly (state 1 while it is being assembled, and the time that ends).
 * Whether the player owns it is Account's (ItemManager hands out owned cars only).
 */
public class CarInfo {
	public static final int ASSEMBLING = 1;

	private final int id;
	private final String name;
	private final int level;
	private final int price;
	private final int power;
	private final int requiredParts;

	public CarInfo(int id, String name, int level, int price, int power, int requiredParts) {
		this.id = id;
		this.name = name;
		this.level = level;
		this.price = price;
		this.power = power;
		this.requiredParts = requiredParts;
	}

	public int getId() {
		return id;
	}

	public int getIndex() {
		return getId();
	}

	/** Grade 1..5, drawn as D, C, B, A, S. */
	public int getLevel() {
		return level;
	}

	public int getGrade() {
		return getLevel();
	}

	/** Price in diamonds. */
	public int getPrice() {
		return price;
	}

	/** Whether the player owns this car. */
	public boolean isAvailable() {
		return Account.getOwnedCars()[id];
	}

	public int getRequiredParts() {
		return requiredParts;
	}

	/** Base power plus what the four upgraded parts add. */
	public int getPower() {
		// With grade 3 and part levels 2, 0, 1 and 5, the parts add (2+0+1+5)*3*4 = 96 to the base
		// power.
		return power + partValue(0) + partValue(1) + partValue(2) + partValue(3);
	}

	// ---- the four parts ----

	private String partKey(int part) {
		return "car" + id + "_part" + part;
	}

	private int partLevel(int part) {
		return PrefsStore.getInt(partKey(part), 0);
	}

	private int maxLevel() {
		return ConfigHolder.getInstance().maxLevel;
	}

	/** Power one block of a part adds: 4 per grade. */
	private int partValue(int part) {
		// Returns the part's whole contribution, level times grade times 4: level 3 on a grade-2
		// car adds 24.
		return partLevel(part) * level * 4;
	}

	private int partMaxValue() {
		// The same formula at the cap; with maxLevel 5 a grade-5 car's part tops out at 100.
		return maxLevel() * level * 4;
	}

	/** Gold for the part's next level: 1000 per grade and level; 0 once it is full. */
	private int partCost(int part) {
		int next = partLevel(part) + 1;
		// A grade-2 car at part level 2 pays 1000*2*3 = 6000 for level 3. At the cap, next exceeds
		// it and the cost is 0, which upgrade reads as full.
		return next > maxLevel() ? 0 : 1000 * level * next;
	}

	/**
	 * Raises a part one level for its cost in gold (the upgrade item of the upgrade screen).
	 * Returns false, changing nothing, when the part is full or the gold is short.
	 */
	public boolean upgrade(int part) {
		int cost = partCost(part);
		// A zero cost means the part is at its cap, so this one check also stops upgrading past
		// maxLevel.
		if (cost == 0 || GameHolder.getInstance().getPlayer().getGold() < cost)
			return false;
		// Gold is taken before the level is written. The level is read again from PrefsStore, so
		// it rises by exactly one from the stored value.
		Account.getInstance().addCoins(-cost);
		PrefsStore.putInt(partKey(part), partLevel(part) + 1);
		return true;
	}

	public boolean isFullyUpgraded() {
		return partLevel(0) == maxLevel() && partLevel(1) == maxLevel() && partLevel(2) == maxLevel()
				&& partLevel(3) == maxLevel();
	}

	public int getFirstLevel() { return partLevel(0); }
	public int getFirstValue() { return partValue(0); }
	public int getFirstMaxValue() { return partMaxValue(); }
	public int getFirstCost() { return partCost(0); }
	/**
	 * Every State getter returns the level cap, the same value for all four parts.
	 */
	public int getFirstState() { return maxLevel(); }

	public int getSecondLevel() { return partLevel(1); }
	public int getSecondValue() { return partValue(1); }
	public int getSecondMaxValue() { return partMaxValue(); }
	public int getSecondCost() { return partCost(1); }
	public int getSecondState() { return maxLevel(); }

	public int getThirdLevel() { return partLevel(2); }
	public int getThirdValue() { return partValue(2); }
	public int getThirdMaxValue() { return partMaxValue(); }
	public int getThirdCost() { return partCost(2); }
	public int getThirdState() { return maxLevel(); }

	public int getFourthLevel() { return partLevel(3); }
	public int getFourthValue() { return partValue(3); }
	public int getFourthMaxValue() { return partMaxValue(); }
	public int getFourthCost() { return partCost(3); }
	public int getFourthState() { return maxLevel(); }

	public int getEngineLevel() { return getFirstLevel(); }
	public int getWheelLevel() { return getSecondLevel(); }
	public int getTransmissionLevel() { return getThirdLevel(); }
	public int getArmorLevel() { return getFourthLevel(); }

	// ---- assembly ----

	public int getUpgradeState() {
		return PrefsStore.getInt("car" + id + "_state", 0);
	}

	public int getStatus() {
		return getUpgradeState();
	}

	public long getUpgradeEndTime() {
		// The end time is kept as a string and parsed to a long; with nothing stored it is 0.
		return Long.parseLong(PrefsStore.getString("car" + id + "_end", "0"));
	}

	public long getFinishTime() {
		return getUpgradeEndTime();
	}

	/** The car is in the player's hands: not still being assembled. */
	public boolean isBought() {
		// Any state other than ASSEMBLING, including the default 0 when nothing is stored, counts
		// as bought.
		return getUpgradeState() != ASSEMBLING;
	}

	@Override
	public String toString() {
		return "CarInfo[" + id + " " + name + " grade=" + level + " price=" + price + " power=" + getPower()
				+ " parts=" + partLevel(0) + "/" + partLevel(1) + "/" + partLevel(2) + "/" + partLevel(3) + "]";
	}
}
