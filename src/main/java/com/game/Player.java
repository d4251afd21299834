/*
 * Stateless view: each getter calls Account.init, or an Account getter that does, and then reads
 * Account's statics, so results are always current and any number of Player objects agree.
 */
package com.game;

/**
 * What GameHolder, GameContext and PlayerManager hand out as the player, user, profile, config
 * and device: one view of Account's state. Gold = coins = money; gems = diamonds; parts = part
 * count; hearts = stamina. The guide mode (0 in the new-player guide, 1 after the first track is
 * begun) is read under getMode, getGameMode, getTutorialStep, getMapStyle, getType and getGuideStep.
 */
public class Player {
	public long getGold() {
		// init must come first because the field is read directly, and a new activity would
		// otherwise see values from the previous load.
		Account.init();
		return Account.gold;
	}

	public long getCoins() {
		return getGold();
	}

	public long getMoney() {
		return getGold();
	}

	public int getDiamonds() {
		Account.init();
		return Account.diamonds;
	}

	public int getGems() {
		return getDiamonds();
	}

	public int getParts() {
		Account.init();
		return Account.parts;
	}

	public int getPartCount() {
		return getParts();
	}

	public int getStamina() {
		return Account.getEnergy();
	}

	public int getHearts() {
		return getStamina();
	}

	public int getMaxHearts() {
		return Account.MAX_HEARTS;
	}

	public int getAvatarIndex() {
		Account.init();
		return Account.avatarIndex;
	}

	public int getHeadId() {
		// Head ids start at 1, so avatar 0 is head 1.
		return getAvatarIndex() + 1;
	}

	public String getName() {
		Account.init();
		return Account.name;
	}

	/** Every 1000 experience is a level, starting at level 1. */
	public int getLevel() {
		// 2500 experience gives level 3, and getExp then gives 500 of the 1000 needed.
		return Account.getExperience() / 1000 + 1;
	}

	public int getExp() {
		return Account.getExperience() % 1000;
	}

	public int getExpToNextLevel() {
		return 1000;
	}

	/** Tracks begun so far; 0 for a new player. */
	public int getProgress() {
		Account.init();
		// Counts every begin, repeats included, so it is not a count of distinct tracks.
		return Account.tracksBegun;
	}

	public int getMode() {
		return Account.guideMode();
	}

	public int getGameMode() {
		return getMode();
	}

	public int getTutorialStep() {
		return getMode();
	}

	public int getMapStyle() {
		return getMode();
	}

	public int getType() {
		return getMode();
	}

	public int getGuideStep() {
		return getMode();
	}
}
