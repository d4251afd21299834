/*
 * Lazily created singleton whose two static helpers need no instance: one asks Account whether a
 * guide step is current, and the other computes the offer's end time from the device clock.
 */
package com.game;

import java.util.Calendar;

/**
 * Kept state of the race menu: which guide step is showing (Account's guide flags) and when the
 * upgrade-pack offer of the upgrade screen ends (at the end of the day).
 */
public class RacePersistenceManager {
	private static RacePersistenceManager instance;

	public static RacePersistenceManager getInstance() {
		if (instance == null)
			instance = new RacePersistenceManager();
		return instance;
	}

	public static boolean isTutorialActive(int step) {
		// True only while step is the current guide step, not after it has passed.
		return Account.hasFlag(step);
	}

	/** Next local midnight, in milliseconds. */
	public static long getEventEndTime() {
		// Uses the default time zone. At 15:30 it gives the midnight that starts tomorrow; at
		// exactly 00:00 it gives the midnight 24 hours later.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		// Calendar.add carries over month and year ends.
		c.add(Calendar.DAY_OF_MONTH, 1);
		return c.getTimeInMillis();
	}
}
