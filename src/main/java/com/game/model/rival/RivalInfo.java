/*
 * Immutable value naming a PvP rival. It implements the engine's Callback type but adds nothing
 * beyond these three getters.
 */
package com.game.model.rival;

import com.sdk.engine.event.Callback;

/** The rival of a PvP race: name, avatar (0..3) and car (0..10). */
public class RivalInfo implements Callback {
	private final String name;
	private final int avatarIndex;
	private final int carIndex;

	public RivalInfo(String name, int avatarIndex, int carIndex) {
		this.name = name;
		this.avatarIndex = avatarIndex;
		this.carIndex = carIndex;
	}

	public String getName() {
		return name;
	}

	public int getAvatarIndex() {
		return avatarIndex;
	}

	public int getCarIndex() {
		return carIndex;
	}
}
