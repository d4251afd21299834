/*
 * Writes step and name, space-separated, as one info line tagged Analytics.
 */
package com.jallatro.stats;

import android.util.Log;

/** Steps of the game's start, written to the Android log. */
public final class Analytics {
	public static void logEvent(String step, String name) {
		Log.i("Analytics", step + " " + name);
	}
}
