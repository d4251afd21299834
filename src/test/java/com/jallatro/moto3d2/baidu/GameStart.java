package com.jallatro.moto3d2.baidu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The game's start under Robolectric (README): runs MainActivity and prints what the payment SDK answered.
 * Not a test; run it with -Dtest=GameStart.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
	@Test
	public void start() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		System.out.println("MainActivity up: " + (MainActivity.instance == activity));
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			System.out.println(item.tag + ": " + item.msg);
	}
}
