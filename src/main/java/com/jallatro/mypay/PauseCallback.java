/*
 * Callback given to bdgamePause by PauseHandler; it logs a success line and ignores both the
 * result and the stored handler.
 */
package com.jallatro.mypay;

import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;

final class PauseCallback implements IDKSDKCallBack {
	final PauseHandler pauseHandler;

	PauseCallback(PauseHandler pauseHandler) {
		this.pauseHandler = pauseHandler;
	}

	public final void onResponse(String result) {
		Log.d("GameMainActivity", "bggamePause success");
	}
}
