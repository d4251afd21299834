/*
 * Lazily created singleton that owns one Player and returns it under five names. Player keeps no
 * fields, so every name reads the same Account statics. The readiness and event checks also go
 * through Account, and so load the player when needed.
 */
package com.game;

/** Hands out the player (as player, user, profile, config and device); all are Account's state. */
public class GameHolder {
	private static GameHolder instance;
	/**
	 * One Player is created with the holder. Because Player is stateless, sharing it needs no
	 * copying or refresh.
	 */
	private final Player player = new Player();

	public static GameHolder getInstance() {
		if (instance == null)
			instance = new GameHolder();
		return instance;
	}

	public static GameHolder instance() {
		return getInstance();
	}

	public Player getPlayer() {
		return player;
	}

	public Player getUser() {
		return player;
	}

	public Player getProfile() {
		return player;
	}

	public Player getConfig() {
		return player;
	}

	public Player getDevice() {
		return player;
	}

	/** The player is loaded for the running activity. */
	public boolean isReady() {
		// Calling Account.getInstance also loads the player for the current activity if needed.
		return Account.getInstance() != null;
	}

	/** A limited-time event runs while the event stand-in says so for today. */
	public boolean isEventActive() {
		// Account.today is package-private; it counts UTC days since the epoch.
		return com.jallatro.server.EventServer.isEventDay(Account.today());
	}

	public boolean isActive() {
		return isEventActive();
	}
}
