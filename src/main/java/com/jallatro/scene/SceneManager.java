/*
 * Static holder of the latest SceneId, which enter and switchTo record in the same way, plus pause
 * and resume wrappers around MusicPlayer's MediaPlayer.
 */
package com.jallatro.scene;

import android.media.MediaPlayer;

import com.jallatro.audio.MusicPlayer;

/** Keeps which moment of the menu the scene is in, and pauses and resumes the menu music. */
public class SceneManager {
	/** The last moment entered; null until the first one. */
	public static SceneId current = null;

	public static void enter(SceneId id) {
		current = id;
	}

	public static void switchTo(SceneId id) {
		enter(id);
	}

	/** Pauses the menu music if it is playing. */
	public static void pauseMusic() {
		MediaPlayer player = MusicPlayer.getPlayer();
		// The null check covers MusicPlayer having no player, and the isPlaying test makes a
		// repeated pause do nothing; resumeMusic mirrors both checks.
		if (player != null && player.isPlaying()) {
			player.pause();
		}
	}

	/** Resumes the menu music where it was paused. */
	public static void resumeMusic() {
		MediaPlayer player = MusicPlayer.getPlayer();
		if (player != null && !player.isPlaying()) {
			player.start();
		}
	}
}
