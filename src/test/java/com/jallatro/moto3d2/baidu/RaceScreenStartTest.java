/*
 * Starts the whole game under Robolectric on a landscape 800x480 mdpi screen through
 * GameStart.startGame, then checks the real game classes through their static state. The tests
 * check that the menu screen is painted into the FrameBuffer stub's bitmap, that the back key on
 * it finishes the activity, and that a paid product adds its car, gold and car selection to the
 * account. The payment answer is static state of the DKPlatform stub, so the one test that turns
 * it on also turns it off again.
 */
package com.jallatro.moto3d2.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;

import com.duoku.platform.single.DKPlatform;
import com.game.Account;
import com.game.GameHolder;
import com.jallatro.mypay.PayManager2;
import com.jallatro.mypay.PayResultHandler;
import com.jallatro.race.RaceScreen;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RaceScreenStartTest {
	@Test
	public void startDrawsTheMainMenu() throws Exception {
		MainActivity activity = GameStart.startGame();
		assertEquals(2, RaceScreen.screenState);
		// The exit button's placeholder, drawn at (-5,430): its middle shows in the frame.
		Bitmap exit;
		try (InputStream in = activity.getAssets().open("car_fengmian_button_tuichu_normal.png")) {
			exit = BitmapFactory.decodeStream(in);
		}
		// The image's centre (x, y) lands on frame pixel (x - 5, y + 430): for a 100x80 image,
		// centre (50, 40) is read back at (45, 470). Only the centre is compared because the image
		// starts left of x 0 and may run past the frame's bottom row 479.
		int x = exit.getWidth() / 2, y = exit.getHeight() / 2;
		assertEquals(exit.getPixel(x, y), RaceScreen.frameBuffer.getBitmap().getPixel(x - 5, y + 430));
	}

	@Test
	public void backKeyOnTheMainMenuExitsThroughTheSdk() {
		MainActivity activity = GameStart.startGame();
		assertFalse(activity.isFinishing());
		// The key is handed straight to onKeyDown rather than dispatched, so only the activity's
		// own handling is exercised.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void paidCarPackGrantsTheCarAndItsExtras() {
		GameStart.startGame();
		long gold = GameHolder.getInstance().getPlayer().getGold();
		// The stub answers every invokePay as paid until this is switched back.
		DKPlatform.setPaymentAnswer(true);
		try {
			PayManager2.getInstance().payProduct(8, PayResultHandler.getInstance(), 19);
		} finally {
			// Done in finally so the paid answer never outlives this call, even if payProduct
			// throws.
			DKPlatform.setPaymentAnswer(false);
		}
		// Product 8 must leave car slot 6 owned, add exactly 50000 gold to what was held before
		// the payment, and make car 6 the current car.
		assertTrue(Account.getOwnedCars()[6]);
		assertEquals(gold + 50000, GameHolder.getInstance().getPlayer().getGold());
		assertEquals(6, RaceScreen.carIndex);
	}
}
