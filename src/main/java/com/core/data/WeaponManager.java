/*
 * Lazily created singleton that writes the chosen weapon id under the preferences key "weapon". It
 * reads nothing back and keeps no state.
 */
package com.core.data;

import com.jallatro.storage.PrefsStore;

/** The weapon the player races with, kept in PrefsStore. */
public class WeaponManager {
	private static WeaponManager instance;

	public static WeaponManager getInstance() {
		if (instance == null)
			instance = new WeaponManager();
		return instance;
	}

	public void equip(int weapon) {
		PrefsStore.putInt("weapon", weapon);
	}
}
