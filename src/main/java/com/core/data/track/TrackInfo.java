/*
 * Immutable description of one track. The constructor fixes every value and wraps the item type in
 * its own Item. The many getters are aliases: level number is the id, image index is the scene
 * index, and template, game type and race type are all the mode. getDescription builds the menu
 * text from the mode, and getTitle builds it from the reward.
 */
package com.core.data.track;

/**
 * One track of the race map: id 1..98 (seven seasons of fourteen) or 401 (the bounty race).
 * Mode 0 ranking (classic), 1 timed, 2 chase, 3 crash; the parts read it also as template,
 * game type and race type. Goal type (ranking): 1 win, 3 finish in the first three, 0 finish.
 * Imported also from com.sdk.engine.track and com.game.model.track.
 */
public class TrackInfo {
	/**
	 * Indexed by mode, so on any track but 401 a mode outside 0..3 makes getDescription throw.
	 */
	private static final String[] MODE_TEXTS = { "经典模式", "计时模式", "追逐模式", "碰撞模式" };

	/** The race item the track offers on its reward line (0 sprint, 1 rocket, 2 weapon, 3 engine tuning). */
	public static class Item {
		private final int type;

		Item(int type) {
			this.type = type;
		}

		public int getType() {
			return type;
		}
	}

	private final int id;
	private final int sceneIndex;
	private final int mode;
	private final int goalType;
	private final int timeLimit;
	private final int opponentCount;
	private final int requiredPower;
	private final int reward;
	private final Item item;

	public TrackInfo(int id, int sceneIndex, int mode, int goalType, int timeLimit, int opponentCount,
			int requiredPower, int reward, int itemType) {
		this.id = id;
		this.sceneIndex = sceneIndex;
		this.mode = mode;
		this.goalType = goalType;
		this.timeLimit = timeLimit;
		this.opponentCount = opponentCount;
		this.requiredPower = requiredPower;
		this.reward = reward;
		// The Item is created once here, so getItem returns the same object on every call.
		this.item = new Item(itemType);
	}

	/** Number of the level on the map. */
	public int getLevelNumber() {
		return id;
	}

	public int getLevel() {
		return getLevelNumber();
	}

	/** Picture car_changjing&lt;n+1&gt;. */
	public int getSceneIndex() {
		return sceneIndex;
	}

	public int getImageIndex() {
		return getSceneIndex();
	}

	public int getMode() {
		return mode;
	}

	/**
	 * Template, game type and race type all return the one mode field, so these three can never
	 * differ.
	 */
	public int getTemplate() {
		return getMode();
	}

	public int getGameType() {
		return getMode();
	}

	public int getRaceType() {
		return getMode();
	}

	public int getGoalType() {
		return goalType;
	}

	/** Seconds; the time goals are 70%, 85% and 100% of it. */
	public int getTimeLimit() {
		return timeLimit;
	}

	/** Rivals to knock down in a crash race. */
	public int getOpponentCount() {
		return opponentCount;
	}

	public int getRequiredPower() {
		return requiredPower;
	}

	/** Gold of the extra reward, 0 for none. */
	public int getReward() {
		return reward;
	}

	public Item getItem() {
		return item;
	}

	public String getDescription() {
		// The bounty id is checked first, so track 401 gets its own text whatever its mode.
		return id == 401 ? "赏金任务" : MODE_TEXTS[mode];
	}

	public String getModeName() {
		return getDescription();
	}

	/** Line of the extra-reward box. */
	public String getTitle() {
		// The text is a fixed prefix followed by the reward number, for example 500 gives that
		// prefix then 500. A reward of 0 still produces text.
		return "金币 X" + reward;
	}
}
