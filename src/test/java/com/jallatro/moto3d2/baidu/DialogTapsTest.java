/*
 * Works the dialogs the way a player would. open sets the screen behind, then the sub-dialog id,
 * then screen 18, and draws frames so the dialog slides in; GameStart.tap then sends a down and an
 * up at a frame point. The checks read the menu's static state, the player's balances and the
 * payment log, where a refused SDK payment shows as a "not paid" line. The After method puts the
 * statics back so that the next test's startGame finds the main menu.
 */
package com.jallatro.moto3d2.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.core.data.reward.Reward;
import com.game.Account;
import com.game.GameHolder;
import com.game.duel.model.DuelReward;
import com.jallatro.duel.DuelManager;
import com.jallatro.race.RaceScreen;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** The dialogs of screen 18: their buttons, tapped through the activity's touch entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogTapsTest {
	/** Opens dialog sub over the screen behind and lets it slide in. */
	private static void open(int behind, int sub) {
		// The screen behind must be set first: entering 18 afterwards opens the dialog over it,
		// with subState already naming which dialog to show.
		RaceScreen.setState(behind);
		RaceScreen.subState = sub;
		RaceScreen.setState(18);
		// 25 frames cover the slide-in, so taps land on the dialog in its final place.
		GameStart.drawFrames(MainActivity.screen, 25);
	}

	/** The menu's state is static and outlives the test: the next test starts on the main menu. */
	@After
	public void backToTheMainMenu() {
		RaceScreen.screenState = 2;
		RaceScreen.subState = 0;
		RaceScreen.carLevel = 0;
		RaceScreen.circuit = 0;
		RaceScreen.exchangeDiamonds = 100;
		RaceScreen.confirmExchange = false;
		RaceScreen.diamondTabSelected = true;
		// Empties the duel ladder and streak that quitStreakClaimsItsRewardsAndEndsIt sets up.
		DuelManager.getInstance().setRewardList(new ArrayList());
		DuelManager.getInstance().setStreak(0);
	}

	private static boolean paymentRefused(String payId) {
		// True when the PayManager2 log holds "not paid: " followed by this pay id, the line these
		// tests expect when a payment is refused.
		return ShadowLog.getLogsForTag("PayManager2").stream().anyMatch(l -> l.msg.equals("not paid: " + payId));
	}

	@Test
	public void exitDialogCancelSlidesBackAndConfirmQuits() {
		MainActivity activity = GameStart.startGame();
		open(2, 0);
		GameStart.tap(activity, 510, 295); // cancel
		// Over these frames the cancel slides the dialog out before the screen is back on 2.
		GameStart.drawFrames(MainActivity.screen, 25);
		assertEquals(2, RaceScreen.screenState);
		open(2, 0);
		GameStart.tap(activity, 280, 295); // confirm
		// Confirm ends the app, which shows as the activity finishing.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void giftPackBuyIsAskedAndRefusedAndServiceOpensItsDialog() {
		MainActivity activity = GameStart.startGame();
		open(6, 20);
		GameStart.tap(activity, 400, 410); // buy, 29 yuan
		// Pay id 20 is asked for and refused, so car 7 from the pack stays unowned.
		assertTrue(paymentRefused("20"));
		assertFalse(Account.getOwnedCars()[7]);
		GameStart.tap(activity, 150, 410); // customer service
		// Customer service switches to sub-dialog 31 while the screen stays on 18.
		assertEquals(31, RaceScreen.subState);
		assertEquals(18, RaceScreen.screenState);
	}

	@Test
	public void exchangeConfirmSpendsDiamondsForGold() {
		// The shop behind needs the card arrays that createMenu makes only while no scene exists
		// (an earlier test of this run may have left one).
		MainActivity.gameScene = null;
		MainActivity activity = GameStart.startGame();
		// With 500 diamonds and 200 chosen to exchange, 300 remain after confirm and the gold
		// grows by 21000, which is 105 per diamond here; the dialog then closes back onto the
		// shop, screen 1.
		Account.addDiamonds(500);
		long gold = GameHolder.getInstance().getPlayer().getGold();
		RaceScreen.diamondTabSelected = false;
		RaceScreen.confirmExchange = true;
		RaceScreen.exchangeDiamonds = 200;
		open(1, 15);
		GameStart.tap(activity, 390, 300); // confirm
		GameStart.drawFrames(MainActivity.screen, 25);
		assertEquals(300, GameHolder.getInstance().getUser().getDiamonds());
		assertEquals(gold + 21000, GameHolder.getInstance().getPlayer().getGold());
		assertEquals(1, RaceScreen.screenState);
	}

	@Test
	public void goldShortWithoutDiamondsOffersThePackThroughTheDiamondPrompt() {
		MainActivity activity = GameStart.startGame();
		RaceScreen.carLevel = 200;
		open(2, 3);
		GameStart.tap(activity, 450, 325); // buy gold, no diamonds: the prompt
		GameStart.drawFrames(MainActivity.screen, 2);
		GameStart.tap(activity, 400, 290); // the prompt's buy
		// The prompt asks for pay id 0. Once it is refused, the gold stays at 0 and the dialog
		// returns to sub-dialog 3 on screen 18.
		assertTrue(paymentRefused("0"));
		assertEquals(0, GameHolder.getInstance().getPlayer().getGold());
		assertEquals(3, RaceScreen.subState);
		assertEquals(18, RaceScreen.screenState);
	}

	@Test
	public void quitStreakClaimsItsRewardsAndEndsIt() {
		MainActivity activity = GameStart.startGame();
		// Six steps of the ladder; a streak of 2 has earned the first two.
		DuelManager.getInstance().setRewardList(Arrays.asList(new DuelReward(Reward.GOLD, 0, 500),
				new DuelReward(Reward.DIAMONDS, 0, 20), new DuelReward(Reward.PARTS, 0, 5),
				new DuelReward(Reward.PARTS, 0, 5), new DuelReward(Reward.PARTS, 0, 5),
				new DuelReward(Reward.PARTS, 0, 5)));
		// A non-zero circuit, which quitting the streak resets to 0.
		RaceScreen.circuit = 2;
		// A streak of 2 has earned the first two steps, 500 gold and 20 diamonds, and these are
		// the amounts the confirm must pay out.
		DuelManager.getInstance().setStreak(2);
		open(23, 18);
		GameStart.tap(activity, 390, 310); // confirm
		GameStart.drawFrames(MainActivity.screen, 25);
		assertEquals(23, RaceScreen.screenState);
		assertEquals(500, GameHolder.getInstance().getPlayer().getGold());
		assertEquals(20, GameHolder.getInstance().getUser().getDiamonds());
		assertEquals(0, RaceScreen.circuit);
		// Once the rewards are paid the earned list is empty, and the dialog has closed back onto
		// screen 23.
		assertEquals(0, DuelManager.getInstance().getEarnedRewards().size());
	}
}
