// Stands in for the game server's rank lists. It computes them from the request alone: nine
// stand-in racers scoring 9, 8, .. 1, with the asking player placed by their score.
package com.jallatro.server;

import com.core.data.RankEntry;

import java.util.ArrayList;
import java.util.List;

public class RankServer {
	/** The gold league's rules, one line per '#'. */
	public static final String RULES = "积分高者排名在前#同分时你排在前面";

	/** The asking player's row: their place among the stand-in racers. */
	public static RankEntry rankOf(String name, int score) {
		int rank = 1;
		for (int other = 9; other >= 1; other--)
			if (other > score)
				rank++;
		return new RankEntry(rank, name, score, 0);
	}

	/** The whole list, best first: the stand-in racers (racer n on car n - 1) and the asking player on their car. */
	public static List<RankEntry> rankList(String name, int score, int carId) {
		int place = rankOf(name, score).getRank();
		List<RankEntry> rows = new ArrayList<RankEntry>();
		for (int other = 9; other >= 1; other--) {
			if (rows.size() + 1 == place)
				rows.add(new RankEntry(place, name, score, carId));
			rows.add(new RankEntry(rows.size() + 1, "车手" + other, other, other - 1));
		}
		if (rows.size() < 10)
			rows.add(new RankEntry(10, name, score, carId));
		return rows;
	}
}
