/*
 * Keeps one static MediaPlayer. Each play call releases the previous player before building a new
 * one, so only one track exists at a time.
 */
package com.jallatro.audio;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

import com.jallatro.moto3d2.baidu.MainActivity;
import com.jallatro.tools.GameConfig;

/** The background music: one looping MediaPlayer on a file in the assets. */
public final class MusicPlayer {
	private static MediaPlayer player;

	/** Loads the file in place of the music before; it starts only while GameConfig.musicOn. */
	public static void play(String file) {
		if (player != null)
			player.release();
		player = new MediaPlayer();
		try {
			AssetFileDescriptor fd = MainActivity.context.getAssets().openFd(file);
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
			player.setLooping(true);
			player.prepare();
			// With music off the track is still prepared, so getPlayer returns a ready player that
			// can be started later.
			if (GameConfig.musicOn)
				player.start();
		} catch (IOException e) {
			Log.w("MusicPlayer", "can't play " + file, e);
		}
	}

	public static MediaPlayer getPlayer() {
		return player;
	}
}
