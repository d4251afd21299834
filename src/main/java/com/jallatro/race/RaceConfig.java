/*
 * Package-private static state for the next race: the menu stores the car, rival, lane and screen
 * kind, and RaceControl.switchTo reads carIndex and raceScreen when a race starts. setupRace and
 * prepare also clear raceOver, so a new race does not begin as finished.
 */
package com.jallatro.race;

import android.util.Log;

import com.game.model.rival.RivalInfo;

/** The race that the menu sets up before RaceControl switches to it, and the race's state flags. */
final class RaceConfig {
	static final int pvpRaceScreen = 2;
	/**
	 * raceScreen starts at 1, the value used unless switchScreen changes it.
	 */
	static int raceScreen = 1;
	static int carIndex = 0;
	static RivalInfo rival;
	static int changeRightY = 0;
	static int lane = 0;
	static int reportTag = 0;
	static boolean active = false;
	static boolean isTryCar = false;
	static boolean raceOver = false;
	static boolean menuShown = false;
	static boolean racing = false;
	static boolean bobEnabled = true;
	static boolean matchingActive = false;

	/** The car the next race is driven with. */
	static void setupRace(int car) {
		carIndex = car;
		raceOver = false;
	}

	static void prepare(int car) {
		setupRace(car);
	}

	static void setRival(RivalInfo rivalInfo) {
		rival = rivalInfo;
	}

	static void applyLane(int laneY) {
		lane = laneY;
	}

	/** Which race screen the next race shows (pvpRaceScreen for a PvP match). */
	static void switchScreen(int screen) {
		raceScreen = screen;
	}

	/** Passes an event of the menu (what, value) on to the race's log. */
	static void post(int what, int value) {
		// Debug log only; nothing else receives the event.
		Log.d("RaceConfig", "event " + what + "=" + value);
	}
}
