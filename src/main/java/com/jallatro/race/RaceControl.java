package com.jallatro.race;

import com.game.Account;

/** Switches the game between the menu (screen 0) and the race (screen 1). */
public final class RaceControl {
	public static int screen = 0;

	/** Screen 1 starts the race that RaceConfig holds, on the track the player began last. */
	static void switchTo(int next) {
		screen = next;
		if (next == 1) {
			RaceConfig.racing = true;
			RaceConfig.menuShown = false;
			com.jallatro.game.RaceScreen.start(RaceConfig.carIndex, Account.getTrackId(), RaceConfig.raceScreen);
		}
	}

	static void setMode(int mode) {
		switchTo(mode);
	}

	static void startRace(int mode) {
		switchTo(mode);
	}
}
