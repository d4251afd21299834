/*
 * Starts MainActivity under Robolectric and checks the SDK calls in two ways: by the messages the
 * activity logs under the GameMainActivity tag, and by whether the activity is finishing.
 */
package com.jallatro.moto3d2.baidu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.duoku.platform.single.DKPlatform;
import com.jallatro.mypay.PayManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static boolean logged(String text) {
		// The whole message must match exactly; a longer line that contains the text does not
		// count.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameMainActivity"))
			if (item.msg.equals(text))
				return true;
		return false;
	}

	@Test
	public void startInitsTheSdkThroughToBdgameInit() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertTrue(MainActivity.instance == activity);
		assertTrue(logged("bggameInit success"));
	}

	@Test
	public void sdkExitEndsTheActivity() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertFalse(activity.isFinishing());
		// Calls the SDK's exit with the activity's exit callback, which the test expects to finish
		// the activity.
		DKPlatform.getInstance().bdgameExit(activity, PayManager.exitCallback);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pauseReachesBdgamePause() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		assertFalse(logged("bggamePause success"));
		controller.pause();
		// Runs the main looper's pending messages, so anything the pause posted has run before the
		// check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("bggamePause success"));
	}
}
