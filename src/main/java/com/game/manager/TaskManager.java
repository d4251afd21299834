/*
 * Holds the fixed list of five tasks, built once with the singleton. Each TaskEntry's index is one
 * of the kind constants, and that index also keys its saved state in PrefsStore. Renumbering the
 * constants therefore moves saved progress to another task.
 */
package com.game.manager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.core.data.reward.Reward;
import com.game.model.task.TaskEntry;
import com.game.model.task.TaskEntry.Definition;

/**
 * The task list (at most five: the list screen has five rows). The first commit names no task,
 * so the tasks here are plain ones the game's events can count: the index of each is its kind.
 */
public class TaskManager {
	public static final int RACE = 0;
	public static final int WIN = 1;
	public static final int UPGRADE = 2;
	public static final int SPRINT = 3;
	public static final int STARS = 4;

	private static TaskManager instance;

	public static TaskManager getInstance() {
		if (instance == null)
			instance = new TaskManager();
		return instance;
	}

	/**
	 * Arrays.asList gives a fixed-size list, so no task can be added or removed through getTasks.
	 * The third Definition argument is the daily flag: RACE, WIN and SPRINT reset each day,
	 * UPGRADE and STARS do not.
	 */
	private final List<TaskEntry> tasks = Arrays.asList(
			new TaskEntry(RACE, new Definition("完成3场比赛", 3, 1, Collections.singletonList(new Reward(Reward.GOLD, 0, 2000)))),
			new TaskEntry(WIN, new Definition("赢得1场比赛", 1, 1, Collections.singletonList(new Reward(Reward.DIAMONDS, 0, 20)))),
			new TaskEntry(UPGRADE, new Definition("强化赛车5次", 5, 0, Collections.singletonList(new Reward(Reward.PARTS, 0, 10)))),
			new TaskEntry(SPRINT, new Definition("使用10次冲刺", 10, 1, Collections.singletonList(new Reward(Reward.GOLD, 0, 3000)))),
			new TaskEntry(STARS, new Definition("获得15颗星", 15, 0, Collections.singletonList(new Reward(Reward.DIAMONDS, 0, 50)))));

	public List<TaskEntry> getTasks() {
		return tasks;
	}
}
