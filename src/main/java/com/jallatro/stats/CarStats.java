/*
 * Holds a fixed table of seven factors and one Random per instance. getSpeeds and getSpeedFactors
 * return the table itself, not a copy, so writing into the returned array changes it for every
 * caller.
 */
package com.jallatro.stats;

import java.util.Random;

/**
 * Speeds of the seven rival racers relative to the player's speed, and the random numbers the
 * race effects draw. Entry 0 is the slowest rival, entry 6 the fastest. Imported also from
 * com.jallatro.data.
 */
public class CarStats {
	public static CarStats instance;

	private static final double[] SPEED_FACTORS = { 0.88, 0.91, 0.94, 0.97, 1.0, 1.03, 1.06 };

	private final Random random = new Random();

	public double nextRandom() {
		return random.nextDouble();
	}

	public double[] getSpeedFactors() {
		return SPEED_FACTORS;
	}

	public double[] getSpeeds() {
		return getSpeedFactors();
	}

	/** One factor for every rival: the mean of the seven. */
	public double getSpeedFactor() {
		// The mean is 6.79 / 7 = 0.97.
		double sum = 0;
		for (double f : SPEED_FACTORS)
			sum += f;
		return sum / SPEED_FACTORS.length;
	}
}
