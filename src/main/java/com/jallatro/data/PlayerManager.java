/*
 * Lazily created singleton with no state that forwards getPlayer to GameHolder on every call, so
 * it returns whatever player GameHolder holds at that moment.
 */
package com.jallatro.data;

import com.game.GameHolder;
import com.game.Player;

/** Another name that hands out the same player as GameHolder. */
public class PlayerManager {
	private static PlayerManager instance;

	public static PlayerManager getInstance() {
		if (instance == null)
			instance = new PlayerManager();
		return instance;
	}

	public Player getPlayer() {
		return GameHolder.getInstance().getPlayer();
	}
}
