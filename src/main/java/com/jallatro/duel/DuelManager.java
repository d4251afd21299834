/*
 * Holds the duel data the server supplies. The setters store values as given and the getters read
 * them back. The stored streak decides how much of the reward list counts as earned.
 */
package com.jallatro.duel;

import java.util.ArrayList;
import java.util.List;

/**
 * The duel and arena panel's data as the server hands it over on entering (enterPvpBattle): the
 * players in the duel and in the arena, the streak ladder's rewards (entry i is the reward of
 * win i+1) and the player's current win streak.
 */
public class DuelManager {
	private static DuelManager instance;
	private List rewardList = new ArrayList();
	private int gallantNum;
	private int speedNum;
	private int streak;

	public static DuelManager getInstance() {
		if (instance == null)
			instance = new DuelManager();
		return instance;
	}

	public void setRewardList(List list) {
		rewardList = list;
	}

	public List getRewardList() {
		return rewardList;
	}

	public List getStreakRewards() {
		return getRewardList();
	}

	/** The rewards of the wins of the current streak. */
	public List getEarnedRewards() {
		// A streak of 3 with five rewards gives the first three, and a streak past the list's end
		// is capped at its size. The result is a subList view of the stored list, not a copy.
		return rewardList.subList(0, Math.min(streak, rewardList.size()));
	}

	public void setGallantNum(int n) {
		gallantNum = n;
	}

	public void setSpeedNum(int n) {
		speedNum = n;
	}

	public void setStreak(int n) {
		streak = n;
	}

	public int getDuelPlayerCount() {
		return gallantNum;
	}

	public int getArenaPlayerCount() {
		return speedNum;
	}
}
