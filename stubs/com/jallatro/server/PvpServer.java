// Stands in for the game server's PvP matchmaking and race judging. Each answer is computed
// from the request alone: the rival from the player's level, the outcome from the two scores.
package com.jallatro.server;

import com.game.model.rival.RivalInfo;
import com.game.online.model.PvpResult;

public class PvpServer {
	/** A rival near the player's level: avatar and car follow the level. */
	public static RivalInfo match(int playerLevel) {
		return new RivalInfo("车手" + (playerLevel * 37 % 900 + 100), playerLevel % 4, Math.min(playerLevel, 10));
	}

	/** The rival scores 100 per car grade over 1000; the higher score wins. */
	public static PvpResult race(int myScore, RivalInfo rival) {
		int rivalScore = 1000 + rival.getCarIndex() * 100;
		int outcome = myScore > rivalScore ? PvpResult.WON : PvpResult.LOST;
		return new PvpResult(outcome, myScore, rivalScore, rival.getName(), rival.getAvatarIndex());
	}
}
