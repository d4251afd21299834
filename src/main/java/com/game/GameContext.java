/*
 * Lazily created singleton that holds nothing and passes GameHolder's single Player through on
 * every call.
 */
package com.game;

/** Another name that hands out the same player as GameHolder. */
public class GameContext {
	private static GameContext instance;

	public static GameContext getInstance() {
		if (instance == null)
			instance = new GameContext();
		return instance;
	}

	public Player getPlayer() {
		return GameHolder.getInstance().getPlayer();
	}
}
