/*
 * Binds a task's fixed Definition to its saved state under PrefsStore keys "task<index>_progress",
 * "_claimed" and "_day". Reads treat a daily task as empty whenever its stored day differs from
 * today's. Every write rewrites all three keys with today's day, so a stale daily task starts
 * again from zero on its next write.
 */
package com.game.model.task;

import java.util.List;

import com.core.data.reward.Reward;
import com.game.Account;
import com.jallatro.storage.PrefsStore;

/**
 * One task of the task list and the player's state of it, kept in PrefsStore: progress toward
 * its goal and whether its reward was claimed (0 not yet, 1 claimed). A daily task starts again
 * each day.
 */
public class TaskEntry {
	/** What the task asks and gives. */
	public static class Definition {
		private final String name;
		private final int goal;
		private final int dailyFlag;
		private final List<Reward> rewards;

		public Definition(String name, int goal, int dailyFlag, List<Reward> rewards) {
			this.name = name;
			this.goal = goal;
			this.dailyFlag = dailyFlag;
			this.rewards = rewards;
		}

		public String getName() {
			return name;
		}

		public int getGoal() {
			return goal;
		}

		/** 1 for a daily task. */
		public int getDailyFlag() {
			return dailyFlag;
		}

		public List<Reward> getRewards() {
			return rewards;
		}
	}

	/**
	 * Milliseconds in a day; day numbers count from the epoch, so a daily task rolls over at UTC
	 * midnight.
	 */
	private static final long DAY = 86400000L;

	private final int index;
	private final Definition definition;

	public TaskEntry(int index, Definition definition) {
		this.index = index;
		this.definition = definition;
	}

	public Definition getDefinition() {
		return definition;
	}

	private String key(String what) {
		return "task" + index + "_" + what;
	}

	/** A daily task's state counts only on the day it was made. */
	private boolean stale() {
		return definition.getDailyFlag() == 1 && PrefsStore.getInt(key("day"), 0) != (int) (System.currentTimeMillis() / DAY);
	}

	public int getProgress() {
		return stale() ? 0 : PrefsStore.getInt(key("progress"), 0);
	}

	public int getClaimState() {
		return stale() ? 0 : PrefsStore.getInt(key("claimed"), 0);
	}

	private void store(int progress, int claimed) {
		PrefsStore.putInt(key("progress"), progress);
		PrefsStore.putInt(key("claimed"), claimed);
		PrefsStore.putInt(key("day"), (int) (System.currentTimeMillis() / DAY));
	}

	/** Counts n more toward the goal (never past it). */
	public void addProgress(int n) {
		// Progress 2 of goal 3 plus 5 stores 3. Because getProgress is 0 for a stale daily task,
		// yesterday's count is dropped here.
		store(Math.min(getProgress() + n, definition.getGoal()), getClaimState());
	}

	/** Gives the rewards of a reached, unclaimed task; false, changing nothing, otherwise. */
	public boolean claim() {
		// Both reads apply the staleness rule, so a daily task claimed yesterday can be claimed
		// again once today's progress reaches the goal.
		if (getProgress() < definition.getGoal() || getClaimState() != 0)
			return false;
		for (Reward r : definition.getRewards())
			Account.grant(r);
		store(getProgress(), 1);
		return true;
	}
}
