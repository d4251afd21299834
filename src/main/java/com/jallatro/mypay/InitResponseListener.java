/*
 * Handles the reply from DKPlatform.init by parsing it as JSON and, only when function_code equals
 * 5001, starting bdgameInit on the activity PayManager stored.
 */
package com.jallatro.mypay;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.callback.IDKSDKCallBack;

import org.json.JSONObject;

final class InitResponseListener implements IDKSDKCallBack {
	final PayManager payManager;

	InitResponseListener(PayManager payManager) {
		this.payManager = payManager;
	}
	public final void onResponse(String initResult) {
		try {
			int functionCode = new JSONObject(initResult).getInt("function_code");
			if(functionCode == 5001)
				DKPlatform.getInstance().bdgameInit(PayManager.activity,
						new GameInitCallback(payManager));
		} catch (Exception e) {
			// Malformed JSON or a missing function_code key is only printed, and bdgameInit is
			// then skipped.
			e.printStackTrace();
		}
	}
}
