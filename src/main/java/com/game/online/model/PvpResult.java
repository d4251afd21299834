/*
 * Immutable record of one PvP race for the record list. PvpManager compares the outcome with WON
 * to pay and count wins. getResult, getScore and getPlayerName return the outcome, the player's
 * own score and the opponent's name.
 */
package com.game.online.model;

/**
 * One PvP race as the record list shows it: outcome 0 lost, 1 won, 2 still racing; the player's
 * and the opponent's score; the opponent's name and avatar (0..3).
 */
public class PvpResult {
	public static final int LOST = 0;
	public static final int WON = 1;
	public static final int RACING = 2;

	private final int outcome;
	private final int myScore;
	private final int opponentScore;
	private final String opponentName;
	private final int avatarIndex;

	public PvpResult(int outcome, int myScore, int opponentScore, String opponentName, int avatarIndex) {
		this.outcome = outcome;
		this.myScore = myScore;
		this.opponentScore = opponentScore;
		this.opponentName = opponentName;
		this.avatarIndex = avatarIndex;
	}

	public int getOutcome() {
		return outcome;
	}

	public int getResult() {
		return getOutcome();
	}

	public int getMyScore() {
		return myScore;
	}

	public int getScore() {
		return getMyScore();
	}

	public int getOpponentScore() {
		return opponentScore;
	}

	public String getOpponentName() {
		return opponentName;
	}

	public String getPlayerName() {
		return getOpponentName();
	}

	public int getAvatarIndex() {
		return avatarIndex;
	}
}
