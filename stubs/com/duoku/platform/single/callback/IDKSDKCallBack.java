// Stand-in for the Duoku payment SDK's callback type (the SDK itself can't be had here): the SDK answers
// every request with one JSON string through it.
package com.duoku.platform.single.callback;

public interface IDKSDKCallBack {
	void onResponse(String result);
}
