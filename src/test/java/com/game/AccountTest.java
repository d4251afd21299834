/*
 * Checks Account's daily limits, the PvP payout and how well the save holds up, with MainActivity
 * set up before each test so the game's singletons and saved data exist. The assertions read the
 * Player that GameHolder holds.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.manager.PvpManager;
import com.game.model.rival.RivalInfo;
import com.jallatro.moto3d2.baidu.MainActivity;
import com.jallatro.server.PvpServer;
import com.jallatro.storage.SaveManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * Fetched once when the test object is built; playerSurvivesANewActivity expects this same
	 * object to show the values after the activity is set up again.
	 */
	private final Player player = GameHolder.getInstance().getPlayer();

	@Before
	public void start() {
		Robolectric.setupActivity(MainActivity.class);
	}

	@Test
	public void freeDrawOnlyOnceADay() {
		Account a = Account.getInstance();
		assertTrue(a.hasFreeDraw());
		a.startDraw(Account.FREE_DRAW);
		assertFalse(a.hasFreeDraw());
		a.startDraw(Account.FREE_DRAW);
		// A draw after the free one is used adds no reward, so the list still holds only the prize
		// from the first draw.
		assertEquals(1, Account.getRewardNames().size());
	}

	@Test
	public void bountyEntryIsFreeOnceAndStampsToday() {
		assertFalse(Account.isFreeEntryUsed());
		Account.startSpecialTrack();
		assertTrue(Account.isFreeEntryUsed());
		// Days are counted at UTC+8: adding 8 hours of milliseconds before dividing by the
		// 86400000 ms of a day puts 16:00 UTC on the next day already.
		assertEquals((System.currentTimeMillis() + 8 * 3600000L) / 86400000L, Account.getLastResetDay());
		assertEquals(Account.BOUNTY_TRACK, Account.getTrackId());
	}

	@Test
	public void onlyAWonPvpRacePays300Diamonds() {
		RivalInfo rival = PvpServer.match(3);
		// A score of 0 against the rival pays nothing; the race with 5000 is the win that pays the
		// 300.
		PvpManager.getInstance().addResult(PvpServer.race(0, rival));
		assertEquals(0, player.getDiamonds());
		PvpManager.getInstance().addResult(PvpServer.race(5000, rival));
		assertEquals(300, player.getDiamonds());
	}

	@Test
	public void playerSurvivesANewActivity() {
		Account.addCar(3);
		Account.addDiamonds(120);
		Account.getInstance().beginTrack(2);
		// A second setupActivity reloads from the save. Car 3, the 120 diamonds and mode 1 from
		// beginTrack(2) must come back, while car 4, never added, stays unowned.
		Robolectric.setupActivity(MainActivity.class);
		assertTrue(SaveManager.getInstance().getOwnedCars()[3]);
		assertFalse(SaveManager.getInstance().getOwnedCars()[4]);
		assertEquals(120, player.getDiamonds());
		assertEquals(1, player.getMode());
	}
}
