// Stands in for the game server's PvP rank list. It computes the list from the request alone:
// nine stand-in racers scoring 9, 8, .. 1 wins, with the asking player placed by their score.
package com.jallatro.server;

import com.core.data.RankEntry;

public class RankServer {
	/** The asking player's row: their place among the stand-in racers. */
	public static RankEntry rankOf(String name, int score) {
		int rank = 1;
		for (int other = 9; other >= 1; other--)
			if (other > score)
				rank++;
		return new RankEntry(rank, name, score, 0);
	}
}
