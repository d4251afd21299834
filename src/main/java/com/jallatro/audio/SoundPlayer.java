/*
 * Creates the SoundPool on the first play made while sound is on. Each effect is loaded on its
 * first use, and its sample id is remembered under its SoundIds index.
 */
package com.jallatro.audio;

import android.media.SoundPool;
import android.util.Log;

import java.io.IOException;

import com.jallatro.moto3d2.baidu.MainActivity;
import com.jallatro.tools.GameConfig;

/** Short sound effects from the assets, played while GameConfig.soundOn. */
public final class SoundPlayer {
	/** Asset file of each SoundIds id. */
	private static final String[] FILES = { "car_purchased.ogg" };
	private static final int[] samples = new int[FILES.length];
	private static SoundPool pool;

	public static void play(int id) {
		if (!GameConfig.soundOn)
			return;
		if (pool == null) {
			pool = new SoundPool.Builder().setMaxStreams(4).build();
			// a sound is loaded on its first play, and played once the load is done
			pool.setOnLoadCompleteListener((p, sample, status) -> {
				if (status == 0)
					p.play(sample, 1f, 1f, 1, 0, 1f);
			});
		}
		// A stored 0 means the sound is not loaded yet; after that the cached sample is played
		// directly.
		if (samples[id] != 0) {
			pool.play(samples[id], 1f, 1f, 1, 0, 1f);
			return;
		}
		try {
			samples[id] = pool.load(MainActivity.context.getAssets().openFd(FILES[id]), 1);
		} catch (IOException e) {
			Log.w("SoundPlayer", "can't load " + FILES[id], e);
		}
	}
}
