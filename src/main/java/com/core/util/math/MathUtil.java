/*
 * Stateless rounding helpers. All three names call toSpeed, which uses Math.round: halves round up
 * toward positive infinity, so 12.5 gives 13 and -12.5 gives -12.
 */
package com.core.util.math;

/**
 * Rounds a racer's speed to a whole unit. The parts call it as toSpeed, convert
 * (com.game.util.math) and round (com.sdk.math.util); one body.
 */
public class MathUtil {
	public static Double toSpeed(Double speed) {
		// A null speed throws NullPointerException when unboxed. The long from Math.round is
		// widened back to a Double.
		return Double.valueOf(Math.round(speed.doubleValue()));
	}

	public static Double convert(Double speed) {
		return toSpeed(speed);
	}

	public static double round(double value) {
		return toSpeed(Double.valueOf(value)).doubleValue();
	}
}
