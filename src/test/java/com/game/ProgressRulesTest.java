/*
 * Calls CarInfo.upgrade, TaskEntry.claim and UserTrackManager directly and checks the gold,
 * diamonds, levels and lock states they leave behind.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.data.UserTrackManager;
import com.game.manager.ItemManager;
import com.game.manager.TaskManager;
import com.game.model.car.CarInfo;
import com.game.model.task.TaskEntry;
import com.jallatro.moto3d2.baidu.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Upgrades, tasks and the race map, on a new player each test. */
@RunWith(RobolectricTestRunner.class)
public class ProgressRulesTest {
	@Before
	public void newPlayer() {
		// Runs before every test. The numbers below rely on the gold and diamonds starting at
		// zero.
		Robolectric.setupActivity(MainActivity.class);
	}

	@Test
	public void upgradeItemRaisesThePartForItsGoldOnlyWhenTheGoldIsThere() {
		Account.addCar(0);
		Account.addCoins(1500);
		CarInfo car = ItemManager.getInstance().getCar(0);
		// With 1500 gold, the first engine upgrade at 1000 leaves 500, and the cost of the next
		// level doubles to 2000.
		assertEquals(1000, car.getFirstCost());

		assertTrue(car.upgrade(0));
		assertEquals(1, car.getEngineLevel());
		assertEquals(500, GameHolder.getInstance().getPlayer().getGold());
		assertEquals(2000, car.getFirstCost());

		// 500 is below the new cost of 2000, so upgrade returns false and neither the level nor
		// the gold changes.
		assertFalse(car.upgrade(0));
		assertEquals(1, car.getFirstLevel());
		assertEquals(500, GameHolder.getInstance().getPlayer().getGold());
	}

	@Test
	public void taskGivesItsRewardOnceWhenItsGoalIsReached() {
		TaskEntry win = TaskManager.getInstance().getTasks().get(TaskManager.WIN);
		// There is no progress yet, so claim refuses before the goal is met.
		assertFalse(win.claim());

		win.addProgress(1);
		// One win meets the goal: claim pays 20 diamonds and sets the claim state to 1.
		assertTrue(win.claim());
		assertEquals(20, GameHolder.getInstance().getPlayer().getDiamonds());
		assertEquals(1, win.getClaimState());

		// A second claim after state 1 pays nothing, so the diamonds stay at 20.
		assertFalse(win.claim());
		assertEquals(20, GameHolder.getInstance().getPlayer().getDiamonds());
	}

	@Test
	public void nextSeasonOpensOnlyWithEnoughStars() {
		UserTrackManager tracks = UserTrackManager.getInstance();
		assertEquals(UserTrackManager.LOCKED, tracks.getStatus(2));
		// Finishing tracks 1 to 14 with 0 counts 2 stars per track here, 28 in all, which is still
		// short of opening track 15.
		for (int id = 1; id <= 14; id++)
			tracks.finishTrack(id, 0);
		assertEquals(28, tracks.getTotalStars());
		assertEquals(UserTrackManager.LOCKED, tracks.getStatus(15));

		// Finishing tracks 1 to 6 again with 3 adds 18 stars, 3 per track, for 46, and track 15
		// opens; so the threshold lies above 28 and at most 46.
		for (int id = 1; id <= 6; id++)
			tracks.finishTrack(id, 3);
		assertEquals(46, tracks.getTotalStars());
		assertEquals(UserTrackManager.OPEN, tracks.getStatus(15));
	}
}
