/*
 * Builds a Reward for one ladder step and reads its sub-kind back under the item-type name, adding
 * no state.
 */
package com.game.duel.model;

import com.core.data.reward.Reward;

/** The reward of one step of the win-streak ladder; item type is the Reward sub-kind. */
public class DuelReward extends Reward {
	public DuelReward(int type, int itemType, int count) {
		super(type, itemType, count);
	}

	public int getItemType() {
		return getSubType();
	}
}
