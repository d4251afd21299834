/*
 * Static wrappers over one private SharedPreferences file; every put uses commit, so the value is
 * written to disk before the call returns, on the calling thread.
 */
package com.jallatro.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.jallatro.moto3d2.baidu.MainActivity;

/**
 * The game's settings and saved values, kept in Android SharedPreferences so that they
 * survive a restart of the activity. PrefStore (PayResultHandler) is this class.
 * The Context is the one MainActivity keeps in {@code MainActivity.context}.
 */
public class PrefsStore {
	public static final String FILE = "jallatro_game";

	/** Vibration setting; RaceScreen.toggleVibration keeps it equal to its own flag. */
	public static boolean enabled;

	private static SharedPreferences prefs() {
		// Looked up again on every call. While MainActivity.context is null this throws a
		// NullPointerException, so nothing may be read or written before MainActivity.onCreate
		// sets it.
		return MainActivity.context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	public static boolean getBoolean(String key, boolean def) {
		return prefs().getBoolean(key, def);
	}

	public static void putBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).commit();
	}

	public static int getInt(String key, int def) {
		return prefs().getInt(key, def);
	}

	public static void putInt(String key, int value) {
		prefs().edit().putInt(key, value).commit();
	}

	public static String getString(String key, String def) {
		return prefs().getString(key, def);
	}

	public static void putString(String key, String value) {
		prefs().edit().putString(key, value).commit();
	}
}
