/*
 * Lazily created singleton that sends a product index to Duoku's invokePay and reports only
 * confirmed payments. payProduct takes the price and name from PayProductTables and sends the
 * index, as text, for the product id. The SDK's answer is parsed as JSON, and only a function_code
 * equal to PAY_PAID calls the listener. Other codes are logged at debug level, and unparsable
 * answers print a stack trace; in both cases the listener hears nothing.
 */
package com.jallatro.mypay;

import android.util.Log;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.jallatro.moto3d2.baidu.MainActivity;

import org.json.JSONObject;

/**
 * Purchases through the Duoku SDK. A product is an index into PayProductTables; only a paid
 * answer of the SDK reaches the listener, with the payId the caller gave and the price in fen.
 */
public final class PayManager2 {
	private static PayManager2 instance;

	public static PayManager2 getInstance() {
		if (instance == null)
			instance = new PayManager2();
		return instance;
	}

	/** The product with the fewest diamonds that still covers the given amount (the biggest pack if none does). */
	public static int findItemIndex(int diamonds) {
		// With costs of, say, {60, 300, 980}, a shortfall of 250 picks index 1, the cheapest pack
		// that covers it. No pack covers 2000, so index 2, the biggest, comes back. Ties keep the
		// first index because both comparisons are strict.
		int found = -1;
		int biggest = 0;
		for (int i = 0; i < PayProductTables.itemCosts.length; i++) {
			int cost = PayProductTables.itemCosts[i];
			if (cost >= diamonds && (found < 0 || cost < PayProductTables.itemCosts[found]))
				found = i;
			if (cost > PayProductTables.itemCosts[biggest])
				biggest = i;
		}
		return found >= 0 ? found : biggest;
	}

	/** Asks the SDK to pay for product index; a paid answer calls listener.DoPayListener(payId, price). */
	public void payProduct(int index, final PaySuccessListener listener, final int payId) {
		// The price is read once, so the listener gets the same fen value that was sent to the
		// SDK.
		final int price = PayProductTables.itemPrices[index];
		DKPlatform.getInstance().invokePay(MainActivity.instance, String.valueOf(index),
				PayProductTables.itemNames[index], price, new IDKSDKCallBack() {
					public void onResponse(String result) {
						try {
							if (new JSONObject(result).getInt("function_code") != DKPlatform.PAY_PAID) {
								Log.d("PayManager2", "not paid: " + payId);
								return;
							}
						} catch (Exception e) {
							e.printStackTrace();
							return;
						}
						if (listener != null)
							listener.DoPayListener(payId, price);
					}
				});
	}

	public void startPayment(int index, PaySuccessListener listener, int payId) {
		payProduct(index, listener, payId);
	}

	/** Pays for the pack that covers the diamonds the player is short of. */
	public void payDifference(int diamonds, PaySuccessListener listener, int payId) {
		payProduct(findItemIndex(diamonds), listener, payId);
	}

	// The forms below are given no listener by their callers: they only ask the SDK to pay.

	/** The callers pass an empty text before the product index. */
	public void pay(String text, int index) {
		// The product index also serves as payId.
		payProduct(index, null, index);
	}

	public void requestPay(String text, int index) {
		pay(text, index);
	}

	public void openPayPage(String text, int index) {
		pay(text, index);
	}

	public void buyDiamonds(int diamonds) {
		payDifference(diamonds, null, findItemIndex(diamonds));
	}

	public void requestExchange(int diamonds) {
		buyDiamonds(diamonds);
	}
}
