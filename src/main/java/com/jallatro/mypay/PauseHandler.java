/*
 * Handler that answers message code 0 by asking DKPlatform to run bdgamePause on
 * MainActivity.instance; other codes are ignored and SDK exceptions are printed.
 */
package com.jallatro.mypay;

import android.os.Handler;
import android.os.Message;

import com.duoku.platform.single.DKPlatform;
import com.jallatro.moto3d2.baidu.MainActivity;

final class PauseHandler extends Handler {
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			try {
				DKPlatform.getInstance().bdgamePause(
						MainActivity.instance,
						new PauseCallback(this)
						);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
