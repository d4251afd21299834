/*
 * Each id is an index into SoundPlayer's FILES array.
 */
package com.jallatro.audio;

/** The game's sound effects, as SoundPlayer plays them. */
public final class SoundIds {
	public static final int CAR_PURCHASED = 0;
}
