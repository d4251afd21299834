// Stands in for the game server's event calendar (the limited-time bounty event).
// It answers from the day asked about alone: the event runs on Saturdays and Sundays (UTC+8).
package com.jallatro.server;

public class EventServer {
	/** day: whole days since 1970-01-01 (UTC), as the menu counts them. */
	public static boolean isEventDay(long day) {
		// 1970-01-01 was a Thursday; the +8 hours shift does not move a whole day.
		long weekday = (day + 3) % 7; // 0 Monday .. 6 Sunday
		return weekday >= 5;
	}
}
