// Stand-in for jPCT-AE's com.threed.jpct.Logger (the 3D engine): writes the engine's messages to the
// Android log, as the engine does.
package com.threed.jpct;

import android.util.Log;

public final class Logger {
	public static final int ERROR = 0;
	public static final int WARNING = 1;
	public static final int MESSAGE = 2;

	private Logger() {
	}

	public static void log(String msg, int type) {
		if (type == ERROR) {
			Log.e("jPCT-AE", msg);
		} else if (type == WARNING) {
			Log.w("jPCT-AE", msg);
		} else {
			Log.i("jPCT-AE", msg);
		}
	}
}
