/*
 * Holds mutable public amounts on one shared, lazily created instance, so any part of the game
 * reads or overwrites them directly. CarInfo reads maxLevel on every call, so changing it changes
 * part caps and costs at once.
 */
package com.jallatro.config;

/**
 * Fixed amounts of the menu. gold&lt;price&gt;: the gold that &lt;price&gt; diamonds buy, as the shop's
 * gold cards show them. gift&lt;price&gt;: what &lt;price&gt; diamonds buy on the parts tab: a count of
 * parts, or for 2000 and 10000 the number of the upgrade pack that card sells.
 */
public class ConfigHolder {
	private static ConfigHolder instance;

	public static ConfigHolder getInstance() {
		if (instance == null)
			instance = new ConfigHolder();
		return instance;
	}

	/**
	 * Bigger packs give more gold per diamond: 100 diamonds give 100 each, while 20000 give 117.5
	 * each.
	 */
	public int gold100 = 10000;
	public int gold200 = 21000;
	public int gold1000 = 105000;
	public int gold2000 = 210000;
	public int gold3600 = 390000;
	public int gold5000 = 550000;
	public int gold10000 = 1150000;
	public int gold20000 = 2350000;

	public int gift1000 = 105;
	public int gift2000 = 1;
	public int gift3600 = 390;
	public int gift5000 = 560;
	public int gift10000 = 4;
	/** No shop card sells parts for 20000; the 5000 card's rate. */
	public int gift20000 = 2240;

	/** Diamonds the "not enough gold" dialog asks to exchange ("是否花费200钻石进行兑换？"). */
	public int value = 200;
	/** Highest level of a car part (the blocks of an upgrade row). */
	public int maxLevel = 5;
}
