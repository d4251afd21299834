package com.jallatro.game;

import com.core.data.UpgradeTable;

/**
 * The race screen's state, as the menu starts it and the payment results change it: the car and
 * track raced, pause, the offers shown during the race and the item levels in use. The driving
 * itself is not part of these files.
 */
public final class RaceScreen {
	public static boolean running = false;
	public static boolean paused = false;
	public static boolean showCarOffer = false;
	public static boolean carOfferFromShop = false;
	public static boolean showGiftOffer = false;
	public static boolean showUpgradeOffer = false;
	public static int carIndex = 0;
	public static int levelId = 0;
	public static int raceScreen = 1;
	public static int rocketLevel = 0;
	public static int jetLevel = 0;
	public static int sprintLevel = 0;
	public static int upgradesApplied = 0;
	public static int weaponState = 0;
	public static int selectedWeapon = 0;

	/** Starts a race with the car on the track, on the given race screen (1 race, 2 PvP). */
	public static void start(int car, int track, int screen) {
		carIndex = car;
		levelId = track;
		raceScreen = screen;
		rocketLevel = UpgradeTable.getInstance().getLevel(0);
		jetLevel = UpgradeTable.getInstance().getLevel(1);
		sprintLevel = UpgradeTable.getInstance().getLevel(2);
		upgradesApplied = 0;
		paused = false;
		running = true;
	}

	public static void resumeGame() {
		paused = false;
	}

	/** Counts the item upgrades bought during this race. */
	public static void applyUpgrades(int count) {
		upgradesApplied += count;
	}

	/** Goes on racing with the car just bought in place of the offer. */
	public static void resumeAfterCarPurchase() {
		showCarOffer = false;
		resumeGame();
	}
}
