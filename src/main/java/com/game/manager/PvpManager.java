/*
 * Keeps an in-memory list of PvP results with the newest at index 0. Each arriving result that is
 * a win pays WIN_REWARD through Account at once, and the win count is found by scanning the whole
 * list.
 */
package com.game.manager;

import java.util.ArrayList;
import java.util.List;

import com.game.Account;
import com.game.online.model.PvpResult;

/** The player's PvP records, newest first. A won race pays the winner's 300 diamonds. */
public class PvpManager {
	public static final int WIN_REWARD = 300;

	private static PvpManager instance;
	private final List<PvpResult> results = new ArrayList<PvpResult>();

	public static PvpManager getInstance() {
		if (instance == null)
			instance = new PvpManager();
		return instance;
	}

	public List<PvpResult> getResults() {
		return results;
	}

	public List<PvpResult> getRecords() {
		return getResults();
	}

	/** Records a finished race (from the server) and gives the reward of a win. */
	public void addResult(PvpResult result) {
		// Inserting at 0 keeps the list newest first; getResults hands out this same list, not a
		// copy.
		results.add(0, result);
		if (result.getOutcome() == PvpResult.WON)
			Account.addDiamonds(WIN_REWARD);
	}

	/** Won races so far, the player's PvP score. */
	public int getWins() {
		int wins = 0;
		for (PvpResult r : results)
			if (r.getOutcome() == PvpResult.WON)
				wins++;
		return wins;
	}
}
