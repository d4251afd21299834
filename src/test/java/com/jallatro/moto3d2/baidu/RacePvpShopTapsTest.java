/*
 * Enters each race, PvP and shop screen with setState or the tap that opens it, taps it through
 * MainActivity, and checks where the menu and the race end up. The imported
 * com.jallatro.race.RaceScreen holds the menu's state. com.jallatro.game.RaceScreen holds the
 * race's running flag, level, car and race screen, which the start taps set. Every test begins
 * from a fresh startGame, and stop resets the statics of both classes so that the next test sees a
 * fresh start.
 */
package com.jallatro.moto3d2.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.Account;
import com.game.GameHolder;
import com.game.duel.model.DuelReward;
import com.core.data.reward.Reward;
import com.jallatro.duel.DuelManager;
import com.jallatro.race.RaceScreen;
import com.jallatro.storage.PrefsStore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Taps on the race screens (map, seasons, race ready, gold league, login reward), the PvP panels
 * and the shop. Each screen is entered the way the game enters it (setState, or the server
 * reply that opens it), then tapped through MainActivity's touch entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RacePvpShopTapsTest {
	/**
	 * The activity that taps go to; reassigned when a test starts the game again.
	 */
	private MainActivity a;

	@Before
	public void start() {
		MainActivity.gameScene = null; // a fresh start: createMenu sets the menu up again
		a = GameStart.startGame();
		// Cleared so the running checks see only races that the test's own taps start.
		com.jallatro.game.RaceScreen.running = false;
	}

	/** The menu's statics outlive the activity: leave them as a fresh start finds them. */
	@After
	public void stop() {
		RaceScreen.screenState = 2;
		RaceScreen.raceMode = 1;
		MainActivity.gameScene = null;
		com.jallatro.game.RaceScreen.running = false;
	}

	/**
	 * Five frames after the state change let the screen draw before it is tapped.
	 */
	private void show(int screen) {
		RaceScreen.setState(screen);
		GameStart.drawFrames(MainActivity.screen, 5);
	}

	private void tap(float x, float y) {
		GameStart.tap(a, x, y);
		GameStart.drawFrames(MainActivity.screen, 5);
	}

	@Test
	public void mapSeasonAndReadyStartsTheNextTrack() {
		show(21);
		tap(690, 420); // start on the map: the main task picks its track among the seasons
		assertEquals(34, RaceScreen.screenState);
		tap(690, 420); // race: the season's next stage, on the race-ready screen
		assertEquals(35, RaceScreen.screenState);
		// The ready screen picks stage 1. The start passes it to the race as levelId 1, with the
		// garage's car and race screen 1.
		assertEquals(1, RaceScreen.pveLevel);
		tap(690, 420); // start
		assertTrue(com.jallatro.game.RaceScreen.running);
		assertEquals(1, com.jallatro.game.RaceScreen.levelId);
		assertEquals(RaceScreen.carIndex, com.jallatro.game.RaceScreen.carIndex);
		assertEquals(1, com.jallatro.game.RaceScreen.raceScreen);
	}

	@Test
	public void readyBoostRowAsksToBuyAndAWeakCarAsksBeforeRacing() {
		RaceScreen.pveLevel = 98; // the last track needs more power than the first car has
		show(35);
		tap(450, 170); // first boost row (sprint): the item purchase dialog
		assertEquals(18, RaceScreen.screenState);
		// The item purchase dialog is sub-dialog 2 of screen 18; show(35) then returns to the
		// ready screen.
		assertEquals(2, RaceScreen.subState);
		show(35);
		tap(690, 420); // start: the car is short of power, so the prompt shows
		// needsPurchase keeps the prompt open, and the race waits until continue clears it.
		assertTrue(RaceScreen.needsPurchase);
		assertFalse(com.jallatro.game.RaceScreen.running);
		tap(550, 380); // continue with this car
		assertFalse(RaceScreen.needsPurchase);
		assertTrue(com.jallatro.game.RaceScreen.running);
		assertEquals(98, com.jallatro.game.RaceScreen.levelId);
	}

	@Test
	public void mapBountyButtonSelectsTheBountyMode() {
		Account.getInstance().beginTrack(1); // past the guide
		show(21);
		tap(100, 365); // the frame of 赏金任务
		// raceMode 2 is the bounty mode, the one
		// goldLeagueFromTheMapUsesTheFreeEntryThenAsksForATicket starts from.
		assertEquals(2, RaceScreen.raceMode);
	}

	@Test
	public void goldLeagueFromTheMapUsesTheFreeEntryThenAsksForATicket() {
		RaceScreen.raceMode = 2;
		show(21);
		tap(690, 420); // start in bounty mode: the rank server's answer shows the gold league
		assertEquals(32, RaceScreen.screenState);
		// The gold league lists 10 entries from the rank server's answer.
		assertEquals(10, RaceScreen.items.size());
		tap(500, 410); // start: the bounty race on the day's free entry
		assertTrue(com.jallatro.game.RaceScreen.running);
		// The bounty race is level 401.
		assertEquals(401, com.jallatro.game.RaceScreen.levelId);
		assertTrue(Account.isFreeEntryUsed());
		tap(500, 410); // no free entry and no token left: the bounty-token dialog
		assertEquals(18, RaceScreen.screenState);
		// The bounty-token dialog is sub-dialog 13.
		assertEquals(13, RaceScreen.subState);
	}

	/** The game's day ends at midnight UTC+8, where the map's and the season cards' countdowns end. */
	@Test
	@Config(instrumentedPackages = { "com.jallatro.race", "com.game" }) // their clock is SystemClock's
	public void bountyFreeEntryComesBackWhenItsCountdownEnds() {
		// Days are counted as in AccountTest, (ms + 8 h) / 24 h. At 0 the day is 0. 16 h 5 s later
		// it is 1, so the map resets the entry. 24 h more gives day 2, and the season screen
		// resets it. 8 h more is 00:00:05 UTC, 08:00:05 at UTC+8, still day 2, so the entry stays
		// used.
		RaceScreen.raceMode = 2;
		Account.setFreeEntryUsed(true); // just after 1970-01-01 00:00 UTC, 08:00 at UTC+8
		ShadowSystemClock.advanceBy(Duration.ofHours(16).plusSeconds(5)); // 00:00:05 of the next day
		show(21);
		assertFalse(Account.isFreeEntryUsed());
		Account.setFreeEntryUsed(true);
		ShadowSystemClock.advanceBy(Duration.ofHours(24));
		show(34);
		assertFalse(Account.isFreeEntryUsed());
		Account.setFreeEntryUsed(true);
		ShadowSystemClock.advanceBy(Duration.ofHours(8)); // midnight UTC: still the same day
		show(21);
		assertTrue(Account.isFreeEntryUsed());
	}

	@Test
	public void loginRewardClaimGivesTheDayThenLeaves() throws JSONException {
		tap(50, 35); // the main menu's event: today's reward is not claimed yet
		assertEquals(31, RaceScreen.screenState);
		long gold = GameHolder.getInstance().getPlayer().getGold();
		int rockets = Account.getItemCount(Account.ROCKET);
		tap(400, 390); // claim (day 1: 5000 gold, a rocket and a sprint)
		// compactLayout turns true once today's reward is claimed, and it stays true after a
		// restart on the same day.
		assertTrue(RaceScreen.compactLayout);
		assertEquals(gold + 5000, GameHolder.getInstance().getPlayer().getGold());
		assertEquals(rockets + 1, Account.getItemCount(Account.ROCKET));
		tap(550, 415); // leave
		assertEquals(6, RaceScreen.screenState);
		GameStart.startGame(); // claimed for today
		assertTrue(RaceScreen.compactLayout);
		// pageIndex 0 is the first day.
		assertEquals(0, RaceScreen.pageIndex);
		// the next day: the claim's stamp a day back in the saved account
		JSONObject saved = new JSONObject(PrefsStore.getString("account", null));
		saved.put("loginRewardDay", saved.getLong("loginRewardDay") - 1);
		PrefsStore.putString("account", saved.toString());
		// Reassigned so that later taps reach the new activity.
		a = GameStart.startGame();
		assertFalse(RaceScreen.compactLayout);
		assertEquals(1, RaceScreen.pageIndex); // the second day, with the first slot ticked
		show(31);
		int weapons = Account.getItemCount(Account.WEAPON);
		tap(400, 390); // claim (day 2: 5000 gold, a weapon and a sprint)
		assertEquals(weapons + 1, Account.getItemCount(Account.WEAPON));
		// Two days have been claimed in all.
		assertEquals(2, Account.getLoginRewardDays());
	}

	@Test
	public void pvpPanelsLeadToTheMatchAndItsCountdownStartsThePvpRace() {
		List<Object> ladder = new ArrayList<Object>();
		for (int i = 0; i < 6; i++)
			ladder.add(new DuelReward(Reward.GOLD, 0, 1000 * (i + 1)));
		// Six steps, paying 1000 to 6000 gold.
		DuelManager.getInstance().setRewardList(ladder); // the streak ladder the server sends
		show(22);
		tap(170, 420); // duel: the record list
		assertEquals(24, RaceScreen.screenState);
		int diamonds = GameHolder.getInstance().getPlayer().getDiamonds();
		tap(640, 405); // begin without the 188-diamond fee: the buy-diamonds dialog
		assertEquals(18, RaceScreen.screenState);
		assertEquals(23, RaceScreen.subState);
		// The fee is not taken: the buy-diamonds dialog is sub-dialog 23, and the diamonds stay
		// the same.
		assertEquals(diamonds, GameHolder.getInstance().getPlayer().getDiamonds());
		show(22);
		tap(400, 420); // challenge: the win-streak ladder
		assertEquals(23, RaceScreen.screenState);
		int hearts = GameHolder.getInstance().getPlayer().getStamina();
		tap(640, 405); // begin: one heart, a rival is found
		assertEquals(25, RaceScreen.screenState);
		// Matching costs one stamina heart, and screen 25 is the match panel.
		assertEquals(hearts - 1, GameHolder.getInstance().getPlayer().getStamina());
		GameStart.drawFrames(MainActivity.screen, 310); // the match panel's countdown
		assertTrue(com.jallatro.game.RaceScreen.running);
		// Race screen 2 marks a PvP race, where the map's race used 1.
		assertEquals(2, com.jallatro.game.RaceScreen.raceScreen);
	}

	@Test
	public void shopDiamondPackIsAskedOfTheSdkAndRefusedAndServiceWorksOnTheGoldTab() {
		show(1);
		int diamonds = GameHolder.getInstance().getPlayer().getDiamonds();
		// Pay id 5 is asked of the SDK and refused, so the diamonds do not change.
		tap(80, 260); // first diamond pack (3900 for 29 yuan)
		assertTrue(ShadowLog.getLogsForTag("PayManager2").stream().anyMatch(l -> l.msg.equals("not paid: 5")));
		assertEquals(diamonds, GameHolder.getInstance().getPlayer().getDiamonds());
		tap(362, 30); // the top bar's gold +: the gold exchange tab
		// The gold + opens the exchange tab, as confirmExchange shows.
		assertTrue(RaceScreen.confirmExchange);
		tap(100, 440); // customer service, past the shorter gold card row
		assertEquals(18, RaceScreen.screenState);
		assertEquals(31, RaceScreen.subState);
		tap(655, 112); // its X slides it out; then the shop's back: the main menu it was opened from
		// 40 frames let the service dialog slide out before the back tap.
		GameStart.drawFrames(MainActivity.screen, 40);
		tap(760, 35);
		assertEquals(2, RaceScreen.screenState);
	}
}
