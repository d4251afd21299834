/*
 * Callback passed to bdgameInit by InitResponseListener; it only logs a success line and never
 * touches the PayManager it stores.
 */
package com.jallatro.mypay;

import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;

final class GameInitCallback implements IDKSDKCallBack {
	final PayManager payManager;

	GameInitCallback(PayManager payManager) {
		this.payManager = payManager;
	}

	public final void onResponse(String initResult) {
		Log.d("GameMainActivity", "bggameInit success");
	}
}
