/*
 * One call per frame: advance() increments the primitive frameCount and boxes the result into each
 * Long alias and GameTimer.ticks in a single chained assignment.
 */
package com.jallatro.race;

/**
 * Frames drawn since the menu started. The screens step their animations on it under several
 * names, all of which advance() keeps equal.
 */
final class GameClock {
	static Long ticks = 0L;
	static Long tick = 0L;
	static Long now = 0L;
	static Long elapsed = 0L;
	static long frameCount = 0L;

	/** Counts one more frame. */
	static void advance() {
		frameCount++;
		ticks = tick = now = elapsed = GameTimer.ticks = frameCount;
	}
}
