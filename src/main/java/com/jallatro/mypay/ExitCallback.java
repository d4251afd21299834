/*
 * On any SDK response, posts the "tuichu" message with an empty payload, then calls
 * MainActivity.exit_All; the result string is ignored.
 */
package com.jallatro.mypay;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.jallatro.client.MessageManager;
import com.jallatro.moto3d2.baidu.MainActivity;

final class ExitCallback implements IDKSDKCallBack {
	public final void onResponse(String callbackResult) {
		MessageManager.getInstance().postMsg("tuichu", "");
		MainActivity.exit_All();
	}
}
