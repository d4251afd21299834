// Stands in for the game server's treasure draw (夺宝), which picks the prize of a draw.
// It computes the prize from the request alone: the kind of draw and how many draws came before.
// The prizes are those the first commit's pay result gives by chance (PayResultHandler, case 34).
package com.jallatro.server;

import com.core.data.reward.Reward;

public class DrawServer {
	private static final Reward[] PRIZES = {
			new Reward(Reward.DIAMONDS, 0, 500),
			new Reward(Reward.GOLD, 0, 500000),
			new Reward(Reward.PARTS, 0, 50),
			new Reward(Reward.ITEM, 2, 15),
			new Reward(Reward.ITEM, 0, 15) };
	private static final String[] ITEM_NAMES = { "火箭弹", "武器", "冲刺" };

	public static Reward draw(int kind, int drawsBefore) {
		return PRIZES[(drawsBefore * 3 + kind) % PRIZES.length];
	}

	/** The prize as the draw record shows it, e.g. "500钻石", "50万金币", "冲刺X15". */
	public static String nameOf(Reward r) {
		int n = r.getCount();
		switch (r.getType()) {
		case Reward.GOLD:
			return (n % 10000 == 0 ? (n / 10000) + "万" : "" + n) + "金币";
		case Reward.DIAMONDS:
			return n + "钻石";
		case Reward.PARTS:
			return n + "个零件";
		default:
			return ITEM_NAMES[r.getSubType()] + "X" + n;
		}
	}
}
