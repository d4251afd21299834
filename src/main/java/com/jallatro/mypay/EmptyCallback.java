/*
 * Callback whose response handler ignores the result string entirely.
 */
package com.jallatro.mypay;

import com.duoku.platform.single.callback.IDKSDKCallBack;

final class EmptyCallback implements IDKSDKCallBack {
	public final void onResponse(String result) {
	}
}
