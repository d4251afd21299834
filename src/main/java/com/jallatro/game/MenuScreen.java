/*
 * Static menu state that payment results fill in: the gift car, the reward dialog's sub-state, the
 * lottery text, the offer flags and the last pay result. showDialog copies giftCar, lotteryMessage
 * and rewardDialog into RaceScreen before it calls setState, so those three fields must be set
 * before showDialog is called.
 */
package com.jallatro.game;

import com.jallatro.race.RaceScreen;
import com.jallatro.storage.PrefsStore;

/**
 * What the payment results change on the menu: the car shown in the garage (race.RaceScreen's
 * selectCar) and the reward dialog it opens (its subState shown by setState(18)).
 */
public final class MenuScreen {
	public static int selectedCar = 0;
	public static int giftCar = 0;
	public static int rewardDialog = 0;
	public static int lotteryResult = 0;
	public static String lotteryMessage = "";
	public static boolean monthlyOfferAvailable = true;
	public static boolean doubleDamage = false;
	public static long vipTimer = 0L;
	public static int payResult = 0;

	public static void selectCar(int car) {
		RaceScreen.carIndex = car;
		// carIndex is assigned before selectCar runs, so RaceScreen's static index already names
		// the new car during that call.
		RaceScreen.selectCar(car);
	}

	/** Opens rewardDialog over the menu: the car box of giftCar, or the text of lotteryMessage. */
	public static void showDialog(int state) {
		RaceScreen.boxType = giftCar;
		RaceScreen.dialogText = lotteryMessage;
		RaceScreen.subState = rewardDialog;
		RaceScreen.setState(state);
	}

	/** The car stays the player's for good, not for a month. */
	public static void savePermanentCar(int car) {
		PrefsStore.putBoolean("permanent_car_" + car, true);
	}

	/** The race goes on after a paid revive. */
	public static void onRevived() {
		com.jallatro.game.RaceScreen.resumeGame();
	}

	/** Which purchase the result dialog reports. */
	public static void showPayResult(int result) {
		payResult = result;
	}

	public static void enableDoubleDamage() {
		doubleDamage = true;
	}
}
