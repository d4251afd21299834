/*
 * Lazily created singleton that turns each granted purchase into Account calls. Every method first
 * calls setPurchased and then applies its grant, and each of those Account calls saves the whole
 * player, so one grant writes the save twice. The items land in Account's item slots: sprints go
 * to SPRINT, jets and the special weapon to WEAPON, rockets to ROCKET.
 */
package com.core;

import com.game.Account;

/**
 * What a finished payment grants (PayResultHandler): every call here follows a payment that went
 * through, so each one also marks the player as having purchased. The state is Account's.
 */
public class PlayerData {
	private static PlayerData instance;

	public static PlayerData getInstance() {
		if (instance == null)
			instance = new PlayerData();
		return instance;
	}

	/** Gives the car; 1 when it is new to the player, 0 when it was owned already. */
	public int buyCar(int car) {
		// The purchase is marked before the car is checked, so a payment for a car the player
		// already owns still counts as a purchase.
		Account.setPurchased();
		// Account.addCar answers false for a car already owned, so buying car 4 twice returns 1
		// and then 0.
		return Account.addCar(car) ? 1 : 0;
	}

	public void addGold(int n) {
		Account.setPurchased();
		Account.addGold(n);
	}

	public void addParts(int n) {
		Account.setPurchased();
		Account.addParts(n);
	}

	public void addDiamonds(int n) {
		Account.setPurchased();
		Account.addDiamonds(n);
	}

	public void addSprints(int n) {
		Account.setPurchased();
		Account.addItems(Account.SPRINT, n);
	}

	public void addJets(int n) {
		Account.setPurchased();
		// Jets are counted in the WEAPON slot, the same slot that buySpecialWeapon adds to.
		Account.addItems(Account.WEAPON, n);
	}

	public void addRockets(int n) {
		Account.setPurchased();
		Account.addItems(Account.ROCKET, n);
	}

	public void addQuickUpgrades(int n) {
		Account.setPurchased();
		Account.addItems(Account.QUICK_UPGRADE, n);
	}

	public void buyHourglass() {
		Account.setPurchased();
		// Exactly one hourglass is added per call; there is no amount parameter.
		Account.addItems(Account.HOURGLASS, 1);
	}

	/** The special weapon is one more weapon item; WeaponManager equips it. */
	public void buySpecialWeapon() {
		Account.setPurchased();
		Account.addItems(Account.WEAPON, 1);
	}

	/** The race resumes in MenuScreen.onRevived; the player's saved data does not change. */
	public void revive() {
		// Only the purchase flag changes, so the save is written once with nothing else new.
		Account.setPurchased();
	}

	public void setVipLevel(int level) {
		Account.setPurchased();
		Account.setVipLevel(level);
	}
}
