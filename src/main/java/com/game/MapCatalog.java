/*
 * Lazily created singleton that works out the current season from UserTrackManager's current track
 * and counts its finished tracks. A new MapEntry is built on every call, so the count is never
 * stale.
 */
package com.game;

import com.game.data.UserTrackManager;
import com.game.data.track.TrackCatalog;

/** The seasons of the race map, as maps; the current one is the season of the player's track. */
public class MapCatalog {
	/** One season: how many of its tracks the player has finished. */
	public static class MapEntry {
		private final int count;

		MapEntry(int count) {
			this.count = count;
		}

		public int getCount() {
			return count;
		}
	}

	private static MapCatalog instance;

	public static MapCatalog getInstance() {
		if (instance == null)
			instance = new MapCatalog();
		return instance;
	}

	public MapEntry getCurrent() {
		UserTrackManager user = UserTrackManager.getInstance();
		// Integer division rounds down to the first track of the season. With 14 per season, track
		// 17 gives 16/14*14+1 = 15, so tracks 15..28 are counted.
		int first = (user.getCurrentTrackId() - 1) / TrackCatalog.TRACKS_PER_SEASON * TrackCatalog.TRACKS_PER_SEASON + 1;
		int count = 0;
		// This counts finished tracks, not stars, so the result is 0..TRACKS_PER_SEASON.
		for (int id = first; id < first + TrackCatalog.TRACKS_PER_SEASON; id++)
			if (user.isTrackFinished(id))
				count++;
		return new MapEntry(count);
	}
}
