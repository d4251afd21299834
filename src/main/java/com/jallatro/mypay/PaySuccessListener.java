/*
 * PayManager2.payProduct calls DoPayListener only after a paid answer.
 */
package com.jallatro.mypay;

/** Told when the payment SDK answers that a purchase is paid: payId names what was bought, price is in fen. */
public interface PaySuccessListener {
	void DoPayListener(int payId, int price);
}
