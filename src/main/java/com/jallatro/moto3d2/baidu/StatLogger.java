/*
 * Holds the statistics event ids and writes each event as one info line on the Android log, tagged
 * StatLogger. logEvent does the writing; log and onEvent call it unchanged, so all three give the
 * same output. No event leaves the device, and nothing is counted or stored here. StatTracker adds
 * nothing, so its constants and methods are these.
 */
package com.jallatro.moto3d2.baidu;

import android.util.Log;

/**
 * The game's statistics: each event goes to the Android log with its kind ("1" screen, "2" click
 * or buy in the menu, "3" paid purchase, "4" other purchase), its id, a value and a count.
 * StatTracker (the payment side's name) is this class.
 */
public class StatLogger {
	// screens and dialogs
	public static final String EVENT_MAIN = "st_main";
	public static final String EVENT_BOX = "st_box";
	public static final String EVENT_WIN = "st_win";
	public static final String EVENT_GARAGE = "st_garage";
	public static final String EVENT_END = "st_end";
	public static final String EVENT_HELP = "st_help";
	public static final String EVENT_SHOP = "st_shop";
	/**
	 * An event id string like the ones around it; MainActivity.channelId is a separate field with
	 * another value.
	 */
	public static final String channelId = "st_channel";
	// menu choices and stars
	public static final String EVENT_CHOICE_0 = "st_choice_0";
	public static final String EVENT_CHOICE_1 = "st_choice_1";
	public static final String EVENT_CHOICE_2 = "st_choice_2";
	public static final String EVENT_CHOICE_3 = "st_choice_3";
	public static final String EVENT_CHOICE_4 = "st_choice_4";
	public static final String EVENT_CHOICE_5 = "st_choice_5";
	public static final String EVENT_CHOICE_6 = "st_choice_6";
	public static final String EVENT_CHOICE_7 = "st_choice_7";
	public static final String EVENT_CHOICE_8 = "st_choice_8";
	public static final String indexEvent0 = "st_index_0";
	public static final String indexEvent1 = "st_index_1";
	public static final String indexEvent2 = "st_index_2";
	public static final String indexEvent3 = "st_index_3";
	public static final String indexEvent4 = "st_index_4";
	public static final String indexEvent5 = "st_index_5";
	public static final String indexEvent6 = "st_index_6";
	public static final String indexEvent7 = "st_index_7";
	// items, draws and cars bought in the menu
	public static final String clickItemTwoEvent = "st_clickitem_2";
	public static final String clickItemThreeEvent = "st_clickitem_3";
	public static final String buyItemOneEvent = "st_buyitem_1";
	public static final String buyItemThreeEvent = "st_buyitem_3";
	public static final String buyEvent = "st_buyitem";
	public static final String drawEvent = "st_draw";
	public static final String statKey = "st_unlockcar";
	public static final String BUY_CAR = "st_buycar";
	// paid purchases (PayResultHandler); the _LEVEL ids get the level appended
	public static final String EVENT_CAR_5_MONTHLY = "st_pay_car5_monthly";
	public static final String EVENT_CAR_6 = "st_pay_car6";
	public static final String EVENT_CAR_7 = "st_pay_car7";
	public static final String EVENT_CAR_7_FROM_SHOP = "st_pay_car7_shop";
	public static final String EVENT_CAR_7_PERMANENT = "st_pay_car7_permanent";
	public static final String EVENT_CAR_7_QUICK = "st_pay_car7_quick";
	public static final String EVENT_CAR_8_MONTHLY = "st_pay_car8_monthly";
	public static final String EVENT_CAR_10 = "st_pay_car10";
	public static final String EVENT_CAR_10_PERMANENT = "st_pay_car10_permanent";
	public static final String EVENT_UPGRADE_GIFT = "st_pay_upgradegift";
	public static final String EVENT_GOLD_GIFT = "st_pay_goldgift";
	public static final String EVENT_DIAMOND_PACK = "st_pay_diamond";
	/**
	 * With the level appended, level 3 gives st_pay_diamond_level_3; the trailing underscore keeps
	 * prefix and number apart. EVENT_SPRINT_UPGRADE_LEVEL works the same way.
	 */
	public static final String EVENT_DIAMOND_PACK_LEVEL = "st_pay_diamond_level_";
	public static final String EVENT_SPRINT_UPGRADE_LEVEL = "st_pay_sprint_level_";
	public static final String EVENT_ROCKET_PACK = "st_rocketpack";
	public static final String EVENT_JET_PACK = "st_jetpack";
	public static final String EVENT_ITEM_PACK = "st_pay_itempack";
	public static final String EVENT_DOUBLE_DAMAGE = "st_pay_doubledamage";

	/**
	 * Joins the four parts with single spaces, so ("3", "st_pay_car6", "12", "1") logs as "3
	 * st_pay_car6 12 1". A null part is written as the word null by string concatenation instead
	 * of failing.
	 */
	public static void logEvent(String kind, String eventId, String value, String count) {
		Log.i("StatLogger", kind + " " + eventId + " " + value + " " + count);
	}

	/**
	 * Same output as logEvent.
	 */
	public static void log(String kind, String eventId, String value, String count) {
		logEvent(kind, eventId, value, count);
	}

	/**
	 * Same output as logEvent; which of the three a caller uses makes no difference.
	 */
	public static void onEvent(String kind, String eventId, String value, String count) {
		logEvent(kind, eventId, value, count);
	}
}
