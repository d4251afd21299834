// Stand-in for the Duoku payment SDK (billing and sign-in, not rebuilt here). It answers as the SDK would
// for a finished init, passes the pause and exit calls straight back, and answers every payment "not paid":
// only a test's own call to setPaymentAnswer may make one succeed.
package com.duoku.platform.single;

import android.app.Activity;
import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;

public final class DKPlatform {
	public static final int INIT_FINISHED = 5001;
	public static final int PAY_PAID = 0;
	public static final int PAY_NOT_PAID = -1;

	private static final DKPlatform INSTANCE = new DKPlatform();
	private static boolean paymentSucceeds;

	public static DKPlatform getInstance() {
		return INSTANCE;
	}

	/** For a test's own use only: whether the next payments are answered as paid. */
	public static void setPaymentAnswer(boolean paid) {
		paymentSucceeds = paid;
	}

	public void init(Activity activity, boolean landscape, DKPlatformSettings.SdkMode mode, Object appInfo,
			Object orientation, IDKSDKCallBack callback) {
		answer(callback, "{\"function_code\":" + INIT_FINISHED + "}");
	}

	public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
		answer(callback, "{\"function_code\":0}");
	}

	public void bdgamePause(Activity activity, IDKSDKCallBack callback) {
		answer(callback, "{\"function_code\":0}");
	}

	public void bdgameExit(Activity activity, IDKSDKCallBack callback) {
		answer(callback, "{\"function_code\":0}");
	}

	/** Asks the player to pay priceFen (1/100 yuan) for the product; answers with its order id and status. */
	public void invokePay(Activity activity, String productId, String productName, int priceFen,
			IDKSDKCallBack callback) {
		int status = paymentSucceeds ? PAY_PAID : PAY_NOT_PAID;
		answer(callback, "{\"function_code\":" + status + ",\"product_id\":\"" + productId + "\",\"price\":"
				+ priceFen + "}");
	}

	private static void answer(IDKSDKCallBack callback, String json) {
		Log.d("DKPlatform", json);
		if (callback != null)
			callback.onResponse(json);
	}
}
