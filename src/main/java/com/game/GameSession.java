/*
 * Lazily created singleton that builds the player's rank row on each call, from the name in
 * Account and the win count in PvpManager.
 */
package com.game;

import com.core.data.RankEntry;
import com.game.manager.PvpManager;
import com.jallatro.server.RankServer;

/** The player's session with the game's server: their place in the rank list. */
public class GameSession {
	private static GameSession instance;

	public static GameSession getInstance() {
		if (instance == null)
			instance = new GameSession();
		return instance;
	}

	/** The player's row, scored by PvP wins. */
	public RankEntry getRankInfo() {
		Player p = GameHolder.getInstance().getPlayer();
		// No row is cached, so every call asks RankServer again with the current name and wins.
		return RankServer.rankOf(p.getName(), PvpManager.getInstance().getWins());
	}
}
