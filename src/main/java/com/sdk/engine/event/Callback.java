/*
 * An implementer returns two indices and a display name for one rival.
 */
package com.sdk.engine.event;

/** The rival a PvP match found, as the match panel draws it. RivalInfo is the one it gets. */
public interface Callback {
	int getAvatarIndex();

	int getCarIndex();

	String getName();
}
