/*
 * Eager singleton whose postMsg only writes the name and value to the debug log as name=value.
 */
package com.jallatro.client;

import android.util.Log;

/** Messages the game posts to its client side ("tuichu" on exit). */
public final class MessageManager {
	private static final MessageManager instance = new MessageManager();

	public static MessageManager getInstance() {
		return instance;
	}

	public void postMsg(String name, String value) {
		Log.d("MessageManager", name + "=" + value);
	}
}
