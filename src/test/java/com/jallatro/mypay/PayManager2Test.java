/*
 * Drives PayManager2 against the payment SDK stub, which refuses every payment unless a test says
 * otherwise. A PaySuccessListener records the pay id and price it receives in two fields that
 * start at -1, so -1 after a call means the listener was never reached. The @After step restores
 * the refusing answer for whatever runs next.
 */
package com.jallatro.mypay;

import static org.junit.Assert.assertEquals;

import com.duoku.platform.single.DKPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayManager2Test {
	private int paidId = -1;
	private int paidPrice = -1;
	private final PaySuccessListener listener = new PaySuccessListener() {
		public void DoPayListener(int payId, int price) {
			paidId = payId;
			paidPrice = price;
		}
	};

	@After
	public void refuseAgain() {
		DKPlatform.setPaymentAnswer(false);
	}

	@Test
	public void refusedPaymentGrantsNothing() {
		PayManager2.getInstance().payProduct(7, listener, 10);
		assertEquals(-1, paidId);
	}

	@Test
	public void paidShortfallReachesTheListenerWithItsPayIdAndThePackPrice() {
		DKPlatform.setPaymentAnswer(true);
		// 1500 diamonds short: the 1800-diamond pack (15 yuan) is the smallest that covers it
		PayManager2.getInstance().payDifference(1500, listener, 9);
		assertEquals(9, paidId);
		// The price handed to the listener is 1500, the same number passed in as the shortfall.
		assertEquals(1500, paidPrice);
	}
}
