/*
 * Builds every track once, when the singleton is first requested, and serves them from a map keyed
 * by id. Ids run consecutively through the seasons, and each track's numbers are derived from its
 * season and its position k within the season. One extra bounty track is added after the loop.
 * Lookups with an id below 1 are redirected to the player's current track before the map is read.
 */
package com.game.data.track;

import java.util.HashMap;
import java.util.Map;

import com.core.data.track.TrackInfo;
import com.game.data.UserTrackManager;

/**
 * The tracks of the race map: seven seasons of fourteen (ids 1..98) and the bounty race 401.
 * Within a season the modes follow one pattern; time, rivals, required power and reward grow with
 * season and level. Imported also from com.core.logic.track, com.core.config.tables,
 * com.game.manager.catalog and com.game.track.data.
 */
public class TrackCatalog {
	public static final int SEASONS = 7;
	public static final int TRACKS_PER_SEASON = 14;
	public static final int BOUNTY_TRACK = 401;

	/**
	 * Mode for each position k within a season, one entry per track, so its length must match
	 * TRACKS_PER_SEASON.
	 */
	private static final int[] MODES = { 0, 1, 0, 2, 0, 3, 1, 0, 2, 0, 3, 1, 0, 2 };

	private static TrackCatalog instance;

	public static TrackCatalog getInstance() {
		if (instance == null)
			instance = new TrackCatalog();
		return instance;
	}

	private final Map<Integer, TrackInfo> tracks = new HashMap<>();

	private TrackCatalog() {
		for (int season = 0; season < SEASONS; season++) {
			for (int k = 0; k < TRACKS_PER_SEASON; k++) {
				// Season 2, k 3 gives id 2*14+3+1 = 32; season 6, k 13 gives the last id, 98.
				int id = season * TRACKS_PER_SEASON + k + 1;
				// Goal is 0 for the first track of a season, 1 for the last and 3 for the rest.
				int goal = k == TRACKS_PER_SEASON - 1 ? 1 : (k == 0 ? 0 : 3);
				// For id 20 (season 1, k 5) the arguments are 4 from (20-1)%5, mode 3, goal 3,
				// then 75, 4, 215 and 1000, and k%4 = 1.
				tracks.put(id, new TrackInfo(id, (id - 1) % 5, MODES[k], goal, 60 + season * 5 + (k % 4) * 10,
						3 + season / 2 + k / 5, 100 + season * 90 + k * 5, 500 + season * 250 + k * 50, k % 4));
			}
		}
		tracks.put(BOUNTY_TRACK, new TrackInfo(BOUNTY_TRACK, 5, 0, 1, 90, 5, 300, 5000, 3));
	}

	/**
	 * The track with this id, or null. An id below 1 (the menu asks for 0 and -1) means the track
	 * the player is at.
	 */
	public TrackInfo getTrack(int id) {
		if (id < 1)
			id = UserTrackManager.getInstance().getCurrentTrackId();
		return tracks.get(id);
	}
}
