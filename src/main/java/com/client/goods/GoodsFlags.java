/*
 * Eagerly built singleton whose one question reads MainActivity's static payEnabled flag on every
 * call, so a change there shows at once.
 */
package com.client.goods;

import com.jallatro.moto3d2.baidu.MainActivity;

/** Whether the goods (the shop's paid items) are on sale in this build. */
public final class GoodsFlags {
	private static final GoodsFlags instance = new GoodsFlags();

	public static GoodsFlags getInstance() {
		return instance;
	}

	public boolean isEnabled() {
		return MainActivity.payEnabled;
	}
}
