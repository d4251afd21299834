/*
 * Eager singleton that asks ConnectivityManager for the active network on every call instead of
 * caching the answer; it needs MainActivity.instance to be set.
 */
package com.jallatro.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jallatro.moto3d2.baidu.MainActivity;

/** Whether the device is online, from Android's ConnectivityManager. */
public final class ConnectionState {
	private static final ConnectionState INSTANCE = new ConnectionState();

	private ConnectionState() {
	}

	public static ConnectionState getInstance() {
		return INSTANCE;
	}

	public static ConnectionState instance() {
		return getInstance();
	}

	public boolean isConnected() {
		ConnectivityManager manager = (ConnectivityManager) MainActivity.instance
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		// No active network counts as offline, and so does one that exists but is not yet
		// connected.
		return network != null && network.isConnected();
	}
}
