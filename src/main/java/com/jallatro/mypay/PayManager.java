/*
 * Constructing PayManager stores the activity statically and starts DKPlatform.init, whose reply
 * goes to InitResponseListener, which reads that same field for bdgameInit.
 */
package com.jallatro.mypay;

import android.app.Activity;
import android.os.Handler;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;

public final class PayManager {
	static Activity activity;
	public static Handler messageHandler = new PauseHandler();
	public static IDKSDKCallBack exitCallback = new ExitCallback();
	public static IDKSDKCallBack emptyCallback = new EmptyCallback();

	public PayManager(Activity acty) {
		// Set before init is called, so the field is already in place whenever
		// InitResponseListener reads it.
		activity = acty;
		DKPlatform.getInstance().init(activity, true,
				DKPlatformSettings.SdkMode.SDK_BASIC, null, null,
				new InitResponseListener(this));
	}
}
