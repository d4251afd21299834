/*
 * Starts at 0 and is set by GameClock.advance each time it runs.
 */
package com.jallatro.race;

/** The frame count that GameClock.advance() keeps, as the pulse animations read it. */
final class GameTimer {
	static Long ticks = 0L;
}
