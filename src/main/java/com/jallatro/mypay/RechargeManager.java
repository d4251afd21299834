/*
 * Lazily created singleton with no state of its own: both calls go straight to PayManager2's
 * singleton.
 */
package com.jallatro.mypay;

/** The recharge page's purchases; they are PayManager2's. */
public final class RechargeManager {
	private static RechargeManager instance;

	public static RechargeManager getInstance() {
		if (instance == null)
			instance = new RechargeManager();
		return instance;
	}

	/** Offers the pack that covers the diamonds the player is short of. */
	public void showRecharge(int diamonds) {
		PayManager2.getInstance().buyDiamonds(diamonds);
	}

	public void pay(String text, int index) {
		PayManager2.getInstance().pay(text, index);
	}
}
