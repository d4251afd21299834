/*
 * Lazily created singleton that stores each track's result under three PrefsStore keys built from
 * its id, plus a current-track key. Each query re-reads the stored keys, so stars and statuses
 * always reflect the latest finishTrack. getStatus combines the finished flag, the cumulative star
 * requirement of the track's season and the finished flag of the track before it.
 */
package com.game.data;

import com.game.data.track.TrackCatalog;
import com.jallatro.storage.PrefsStore;

/**
 * The player's results on the race map, kept in PrefsStore: per track the best race stars (0..3)
 * and whether the first-clear reward was taken, which adds two stars (so a track holds up to 5,
 * a season up to 70), and the track the player is at. A season opens when the stars of all
 * seasons reach its requirement; a track opens when the one before it is finished. Imported also
 * from com.core.logic, com.game.manager and com.game.track.
 */
public class UserTrackManager {
	/**
	 * The three values getStatus returns.
	 */
	public static final int OPEN = 0;
	public static final int FINISHED = 1;
	public static final int LOCKED = 2;

	/** Total stars that open seasons 2..7. */
	private static final int[] REQUIREMENTS = { 45, 100, 160, 225, 295, 370 };

	/** The player's record of one track. */
	public static class Record {
		private final int stars;
		private final boolean firstReward;

		Record(int stars, boolean firstReward) {
			this.stars = stars;
			this.firstReward = firstReward;
		}

		/** Race stars plus the two of the first-clear reward. */
		public int getMaxStar() {
			// Three race stars with the first-clear reward taken make 5.
			return firstReward ? stars + 2 : stars;
		}

		public int getStars() {
			return getMaxStar();
		}

		public boolean isFirstReward() {
			return firstReward;
		}
	}

	private static UserTrackManager instance;

	public static UserTrackManager getInstance() {
		if (instance == null)
			instance = new UserTrackManager();
		return instance;
	}

	/** The player's record of the track, or null when it was never finished. */
	public Record getUserTrackById(int id) {
		// The done flag gates everything: without it the stored stars are ignored and the track
		// counts as unfinished.
		if (!PrefsStore.getBoolean("track" + id + "_done", false))
			return null;
		// Keys are built from the id, so track 5 uses "track5_stars" and "track5_first".
		return new Record(PrefsStore.getInt("track" + id + "_stars", 0), PrefsStore.getBoolean("track" + id + "_first", false));
	}

	public Record getRecord(int id) {
		return getUserTrackById(id);
	}

	/**
	 * Stores a finished race: keeps the best race stars (0..3), takes the first-clear reward the
	 * first time, and makes the track the one the player is at.
	 */
	public void finishTrack(int id, int stars) {
		Record old = getUserTrackById(id);
		// Only a better score replaces the old one: 2 stars after a 3-star record leaves 3. A
		// first finish stores its stars even when they are 0.
		if (old == null || stars > old.stars)
			PrefsStore.putInt("track" + id + "_stars", stars);
		PrefsStore.putBoolean("track" + id + "_done", true);
		// The flag is set on every finish, so the two bonus stars come with the first finish and
		// are never added twice.
		PrefsStore.putBoolean("track" + id + "_first", true);
		// The current track moves even when an earlier track is replayed, which moves MapCatalog's
		// current season with it.
		PrefsStore.putInt("track_current", id);
	}

	public boolean isTrackFinished(int id) {
		return getUserTrackById(id) != null;
	}

	public int getCurrentTrackId() {
		// Before any finish, the player is at track 1.
		return PrefsStore.getInt("track_current", 1);
	}

	public Object getCurrentRecord() {
		return getUserTrackById(getCurrentTrackId());
	}

	public int getSeasonStars(int season) {
		int sum = 0;
		for (int k = 1; k <= TrackCatalog.TRACKS_PER_SEASON; k++) {
			// Seasons are 0-based: season 0 covers ids 1..TRACKS_PER_SEASON.
			Record r = getUserTrackById(season * TrackCatalog.TRACKS_PER_SEASON + k);
			if (r != null)
				sum += r.getMaxStar();
		}
		return sum;
	}

	public int getTotalStars() {
		int sum = 0;
		for (int s = 0; s < TrackCatalog.SEASONS; s++)
			sum += getSeasonStars(s);
		return sum;
	}

	public int getProgress() {
		return getTotalStars();
	}

	/** Total stars that open season j + 1 (j 0..5). */
	public static int getRequirement(int j) {
		// j outside 0..5 throws ArrayIndexOutOfBoundsException.
		return REQUIREMENTS[j];
	}

	public int getUnlockStars(int j) {
		return getRequirement(j);
	}

	/** 1 finished, 2 locked (its season is not open yet, or the track before is not finished), else 0. */
	public int getStatus(int id) {
		if (isTrackFinished(id))
			return FINISHED;
		// With 14 per season, id 15 is season 1, which needs 45 total stars.
		int season = (id - 1) / TrackCatalog.TRACKS_PER_SEASON;
		// Season 0 is never locked by stars.
		if (season > 0 && getTotalStars() < getRequirement(season - 1))
			return LOCKED;
		// Track 1 is open from the start. The previous-track rule crosses seasons, so the first
		// track of a season also needs the last track of the season before.
		if (id > 1 && !isTrackFinished(id - 1))
			return LOCKED;
		return OPEN;
	}
}
