/*
 * Hands every lookup by id to the lazily created TrackCatalog singleton, so an id below 1 resolves
 * there to the player's current track.
 */
package com.game.data.config;

import com.core.data.track.TrackInfo;
import com.game.data.track.TrackCatalog;

/** The same tracks as TrackCatalog, looked up by id. */
public class TrackManager {
	private static TrackManager instance;

	public static TrackManager getInstance() {
		if (instance == null)
			instance = new TrackManager();
		return instance;
	}

	public TrackInfo getTrackById(int id) {
		return TrackCatalog.getInstance().getTrack(id);
	}
}
