package com.jallatro.moto3d2.baidu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.jallatro.mypay.PayManager;

/** The game's start: holds the running activity and starts the payment SDK. */
public class MainActivity extends Activity {
	public static MainActivity instance;
	public static Context context;
	public static PayManager payManager;

	// Channel settings the menu reads, as for a plain release: payments on, no channel-specific
	// layout, no event, promotion or trial switches.
	/** Buy images instead of obtain images on the purchase dialogs. */
	public static boolean payEnabled = true;
	/** The diamond purchase prompt may replace a dialog. */
	public static boolean payPromptEnabled = true;
	/** Shows a price prompt instead of paying for an exchange straight away. */
	public static boolean payDisabled = false;
	/** The buy menu button and buy images of the main screen. */
	public static boolean buyEnabled = false;
	public static boolean bigMenuButton = false;
	/** Channel name; "7870" has its own contact rows. */
	public static String channel = "";
	/** Channel id whose pay type AppInfo.getPayType gives. */
	public static String channelId = "";
	/** Channel-3 layouts (shop without the 3900 pack, own pay codes, diamond prices). */
	public static boolean channelEnabled = false;
	public static boolean channelLimited = false;
	public static boolean altDiamondLayout = false;
	public static boolean isChannelEnabled = false;
	public static boolean diamondPriceShown = false;
	public static boolean showDiscount = false;
	/** The bigger shop (7500 and 18000 diamond packs and more gold and parts cards). */
	public static boolean showExtraItems = false;
	public static boolean moreCars = false;
	public static boolean isExtended = false;
	/** Promotions and events. */
	public static boolean showGiftBox = false;
	public static boolean eventActive = false;
	public static boolean limitedTimeOffer = false;
	public static boolean newYearEvent = false;
	public static boolean giftEnabled = false;
	public static boolean hasCarDiscount = false;
	/** Full game, no trial prompts. */
	public static boolean isFullVersion = true;
	public static boolean isTrialMode = false;
	public static boolean isVip = false;
	/** Set once the player has signed in. */
	public static boolean loggedIn = false;
	/** Extra buttons and skins of other channels. */
	public static boolean showMoreGames = false;
	public static boolean showCommunity = false;
	public static boolean hasCommunityNotice = false;
	public static boolean altButtonSkin = false;
	public static boolean showPriceTag = false;
	public static boolean useAltSpeedUpButton = false;
	public static boolean buyHintEnabled = false;
	/** Screen decorations for other screen shapes. */
	public static boolean isLandscape = false;
	public static boolean isTablet = false;
	/** The back key on the main menu asks to exit unless this is set. */
	public static boolean exitBlocked = false;

	public static MainActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		context = getApplicationContext();
		payManager = new PayManager(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PayManager.messageHandler.sendEmptyMessage(0);
	}

	public static void exit_All() {
		if (instance != null)
			instance.finish();
	}
}
