/*
 * Every value is stored in screen, but the start steps run only for 1; switching to 0 does not
 * reset racing. setMode and startRace are other names for switchTo.
 */
package com.jallatro.race;

import com.game.Account;
import com.jallatro.storage.PrefsStore;
import com.jallatro.tools.GameConfig;

/** Switches the game between the menu (screen 0) and the race (screen 1). */
public final class RaceControl {
	public static int screen = 0;

	/** Screen 1 starts the race that RaceConfig holds, on the track the player began last, and counts it. */
	static void switchTo(int next) {
		screen = next;
		if (next == 1) {
			RaceConfig.racing = true;
			RaceConfig.menuShown = false;
			// Pre-increment: a count of 4 becomes 5, and 5 is what gets saved.
			PrefsStore.putInt("playCount", ++GameConfig.playCount);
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
