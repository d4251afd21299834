/*
 * Taps through the menu screens of a started game and checks the menu state, balances and saved
 * preferences each tap leaves behind. tapThrough pairs a tap with enough frames for the screen's
 * slide or popup to finish. garage builds the common starting point: a player past the guide, with
 * car 0, tapped into the garage. The statics are reset both before and after each test because
 * RaceScreen keeps them across activities.
 */
package com.jallatro.moto3d2.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.game.Account;
import com.game.GameHolder;
import com.game.manager.TaskManager;
import com.game.manager.catalog.CarCatalog;
import com.jallatro.effect.EffectManager;
import com.jallatro.race.RaceScreen;
import com.jallatro.storage.PrefsStore;
import com.jallatro.tools.GameConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** Taps on the main menu, settings, check-in, garage, upgrade, evolve, tasks and lottery. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuAndGarageTapsTest {
	// The menu keeps its state in statics, which outlive one test.
	@Before
	@After
	public void mainMenu() {
		// Main menu, no input lock, and the first car at stage 10: the state a fresh start is
		// expected to show.
		RaceScreen.screenState = 2;
		RaceScreen.busy = false;
		RaceScreen.carIndex = 0;
		RaceScreen.carStage = 10;
		// no New Year popup over the garage
		RaceScreen.helpEnabled = false;
	}

	/**
	 * Returns the same activity, so a test can chain its first tap onto startGame.
	 */
	private static MainActivity tapThrough(MainActivity a, float x, float y, int frames) {
		GameStart.tap(a, x, y);
		GameStart.drawFrames(MainActivity.screen, frames);
		return a;
	}

	/** A player past the guide, with car 0 and today's login reward taken, in the garage. */
	private static MainActivity garage() {
		MainActivity a = GameStart.startGame();
		Account.addCar(0);
		Account.getInstance().beginTrack(1);
		// Set true here, the value RacePvpShopTapsTest sees once today's login reward is claimed.
		RaceScreen.compactLayout = true;
		// 650,410 on the main menu opens the garage, and 80 frames let it finish.
		return tapThrough(a, 650, 410, 80);
	}

	private static void backKey(MainActivity a) {
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void settingsFlipTheSoundAndOkReturnsToTheMenu() {
		// 320,455 opens settings, screen 3.
		MainActivity a = tapThrough(GameStart.startGame(), 320, 455, 30);
		assertEquals(3, RaceScreen.screenState);
		boolean sound = GameConfig.soundOn;
		// One frame is enough, because the sound flag flips at once and is written to preferences
		// under SoundOn.
		tapThrough(a, 570, 210, 1);
		assertEquals(!sound, GameConfig.soundOn);
		assertEquals(!sound, PrefsStore.getBoolean("SoundOn", sound));
		tapThrough(a, 390, 380, 30);
		assertEquals(2, RaceScreen.screenState);
		// Restored so later tests keep the sound setting they started with.
		GameConfig.soundOn = sound;
	}

	@Test
	public void checkInClaimsTheDayRewardThenBackToTheMenu() {
		MainActivity a = tapThrough(GameStart.startGame(), 740, 35, 30);
		assertEquals(29, RaceScreen.screenState);
		long gold = GameHolder.getInstance().getPlayer().getGold();
		// The day's check-in pays 300 gold.
		tapThrough(a, 595, 395, 20);
		assertEquals(gold + 300, GameHolder.getInstance().getPlayer().getGold());
		// OK on the reward popup, then back on the calendar
		tapThrough(a, 400, 380, 5);
		tapThrough(a, 670, 50, 30);
		assertEquals(2, RaceScreen.screenState);
	}

	@Test
	public void guideGarageBuysTheFirstCarThenOpensTheRaceMap() {
		MainActivity a = tapThrough(GameStart.startGame(), 650, 410, 80);
		assertEquals(6, RaceScreen.screenState);
		tapThrough(a, 400, 400, 5);
		// The guide grants 300 diamonds; buying car 0 then spends them down to 0 and leaves no
		// effect pending.
		assertEquals(300, GameHolder.getInstance().getPlayer().getDiamonds());
		tapThrough(a, 40, 420, 40);
		assertTrue(Account.getOwnedCars()[0]);
		assertEquals(0, GameHolder.getInstance().getPlayer().getDiamonds());
		assertFalse(RaceScreen.effectPending);
		tapThrough(a, 690, 420, 5);
		assertEquals(21, RaceScreen.screenState);
		// The map opens as screen 21, with carStage at 13.
		assertEquals(13, RaceScreen.carStage);
	}

	@Test
	public void arrowSwitchesTheCarAndItsModelSlides() {
		// The right arrow moves to car 1, and the camera follows that car's model.
		tapThrough(garage(), 744, 253, 30);
		assertEquals(1, RaceScreen.carIndex);
		assertSame(EffectManager.getInstance().getCars()[1], RaceScreen.cameraObject);
	}

	@Test
	public void tapOnTheOwnedCarOpensTheShowcaseAndItsBackReturns() {
		MainActivity a = tapThrough(garage(), 400, 250, 5);
		assertEquals(33, RaceScreen.screenState);
		tapThrough(a, 760, 35, 40);
		assertEquals(6, RaceScreen.screenState);
	}

	@Test
	public void backKeyLeavesTheGarageOnlyOnceARaceWasStarted() {
		MainActivity a = garage();
		// Before any race, the back key keeps the garage on screen 6. After a race has started and
		// the game has started again, it returns to the main menu, 2.
		backKey(a);
		assertEquals(6, RaceScreen.screenState);
		RaceScreen.pveLevel = 1;
		RaceScreen.setState(35);
		tapThrough(a, 690, 420, 5); // start the race
		// a new start reads the count back
		GameConfig.playCount = 0;
		a = GameStart.startGame();
		RaceScreen.setState(6);
		backKey(a);
		assertEquals(2, RaceScreen.screenState);
	}

	@Test
	public void upgradeRowSpendsGoldOneClickMaxAsksPaymentAndBackLeaves() {
		MainActivity a = garage();
		// From 5000 gold, the first upgrade row costs 1000, leaving 4000 and level 1.
		Account.addGold(5000);
		tapThrough(a, 40, 420, 30);
		assertEquals(20, RaceScreen.screenState);
		tapThrough(a, 295, 150, 30);
		assertEquals(4000, GameHolder.getInstance().getPlayer().getGold());
		assertEquals(1, CarCatalog.getInstance().getCar(0).getFirstLevel());
		assertFalse(RaceScreen.effectPending);
		// 45,420 is the one-click max, which sets busy to lock input until the payment answer
		// comes.
		tapThrough(a, 45, 420, 2);
		assertTrue(RaceScreen.busy);
		ShadowLog.clear();
		tapThrough(a, 400, 344, 2);
		// Pay id 10 is refused and logged as not paid, and the lock is released.
		assertEquals("not paid: 10", ShadowLog.getLogsForTag("PayManager2").get(0).msg);
		assertFalse(RaceScreen.busy);
		tapThrough(a, 760, 35, 30);
		assertEquals(6, RaceScreen.screenState);
	}

	@Test
	public void evolveSpendsThePartsAndTheAssemblyGivesTheNextCar() {
		MainActivity a = garage();
		// Evolve spends four part slots of car 0 at 5 each plus 30 parts. The parts drop to 0, and
		// car 0 goes to upgrade state 1, the assembly on screen 28.
		for (int part = 0; part < 4; part++)
			PrefsStore.putInt("car0_part" + part, 5);
		Account.addParts(30);
		tapThrough(a, 40, 420, 30);
		tapThrough(a, 45, 420, 5);
		assertEquals(27, RaceScreen.screenState);
		tapThrough(a, 400, 422, 1);
		assertEquals(28, RaceScreen.screenState);
		assertEquals(0, GameHolder.getInstance().getPlayer().getParts());
		assertEquals(1, CarCatalog.getInstance().getCar(0).getUpgradeState());
		// the assembly time is over
		PrefsStore.putString("car0_end", "0");
		GameStart.drawFrames(MainActivity.screen, 1);
		// One frame after the end time is cleared, the assembly finishes: car 1 is owned and car
		// 0's state goes back to 0.
		assertTrue(Account.getOwnedCars()[1]);
		assertEquals(0, CarCatalog.getInstance().getCar(0).getUpgradeState());
	}

	@Test
	public void tasksClaimAFinishedTaskAndTheLotteryDrawsForGold() {
		MainActivity a = garage();
		Account.addGold(3000);
		// Progress 3 finishes task 0, whose claim pays 2000 gold, so 3000 becomes 5000.
		TaskManager.getInstance().getTasks().get(0).addProgress(3);
		tapThrough(a, 725, 100, 5);
		assertEquals(26, RaceScreen.screenState);
		tapThrough(a, 620, 150, 5);
		assertEquals(5000, GameHolder.getInstance().getPlayer().getGold());
		tapThrough(a, 760, 35, 5);
		tapThrough(a, 60, 100, 5);
		// 60,100 in the garage opens the lottery, screen 19.
		assertEquals(19, RaceScreen.screenState);
		tapThrough(a, 390, 390, 5);
		// 2000 gold for the draw (its prize here is parts)
		assertEquals(3000, GameHolder.getInstance().getPlayer().getGold());
		assertEquals(1, Account.getRewardNames().size());
		// The prize is shown in sub-dialog 10 of screen 18.
		assertEquals(18, RaceScreen.screenState);
		assertEquals(10, RaceScreen.subState);
	}
}
