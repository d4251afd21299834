/*
 * Static product tables where itemTypes, itemNames, itemPrices and itemCosts are parallel arrays
 * of 22 entries, one index per product; itemIds is a separate, shorter array.
 */
package com.jallatro.mypay;

public final class PayProductTables {
	// 支付的商品ID、商品名称、商品价钱
	public static int[] itemIds = { 10, 11, 12, 13, 14, 15, 16, 10, 17, 18, 19};
	public static String[] itemTypes = {"diamond", "diamond", "diamond", "diamond", "diamond","diamond", "gift", "gift",
			    "gift", "gift", "gradecar","revive", "monthvip", "giftitem", "gifthair",
			 "giftpoints", "diamond", "diamond","diamond", "gradecar", "tyrant_privilege", "vip_privileges" };
	
	public static String[] itemNames = { "2元钻石", "6元钻石", "10元钻石", "15元钻石",
		"19元钻石", "29元钻石", "10元礼包", "15元礼包", "19元礼包", "29元礼包",
		"快速改造", "复活", "超值月卡", "道具礼包", "超值礼包", "1分礼包",
		"7500钻石", "18000钻石", "40000支付宝钻石", "快速改造", "土豪特权", "贵宾特权"};
	
	public static int[] itemPrices = { 200, 600, 1000, 1500, 1900, 2900, 1000, 1500, 1900, 2900, 600, 200, 1900, 200, 10, 1, 5000, 10000, 20000, 600, 1900, 2900};
		
	/**
	 * Nonzero only where itemTypes is "diamond" (indices 0 to 5 and 16 to 18); for example index 1
	 * pairs price 600 with 660.
	 */
	public static int[] itemCosts = { 200, 660, 1150, 1800, 2500, 3900, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 7500, 18000, 40000, 0, 0, 0};
	
}
