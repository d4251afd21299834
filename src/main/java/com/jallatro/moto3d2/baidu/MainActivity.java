/*
 * Android entry point that publishes itself, its application context, the PayManager and the menu
 * screen in static fields, where PrefsStore, ConnectionState and the payment code find them.
 * onCreate must run before any of those classes is used. It restores the saved music, sound and
 * play-count settings into GameConfig, builds PayManager and the RaceScreen, and hands the screen
 * to a GLSurfaceView as its renderer. Input then goes to the screen: touches are rescaled into the
 * layout frame, and the back key goes to RaceScreen. The static flags are switches the menu reads,
 * starting at the values set here.
 */
package com.jallatro.moto3d2.baidu;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.jallatro.mypay.PayManager;
import com.jallatro.race.BaseScreen;
import com.jallatro.race.RaceControl;
import com.jallatro.race.RaceScreen;
import com.jallatro.storage.PrefsStore;
import com.jallatro.tools.GameConfig;

/**
 * The game's start: holds the running activity, starts the payment SDK and shows the menu
 * (RaceScreen) as the renderer of a GL view, with touches scaled to its 800x480 frame.
 */
public class MainActivity extends Activity {
	public static MainActivity instance;
	public static Context context;
	public static PayManager payManager;
	public static RaceScreen screen;
	public GLSurfaceView surfaceView;
	/** The menu's scene once createMenu has built it (then it is not built again). */
	public static Object gameScene;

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
		// context is set before the PrefsStore reads below because PrefsStore opens its
		// SharedPreferences through MainActivity.context; those reads would throw a
		// NullPointerException if they came first.
		context = getApplicationContext();
		// the settings the menu saves
		GameConfig.musicOn = PrefsStore.getBoolean("musicOn", true);
		GameConfig.soundOn = PrefsStore.getBoolean("SoundOn", true);
		GameConfig.playCount = PrefsStore.getInt("playCount", 0);
		// payManager is assigned before the RaceScreen is constructed, so it is already set while
		// that constructor runs.
		payManager = new PayManager(this);
		screen = new RaceScreen(this, new RaceControl());
		surfaceView = new GLSurfaceView(this);
		// setRenderer starts GLSurfaceView's render thread; BaseScreen.onSurfaceCreated then makes
		// the frame buffer and calls createMenu on that thread, not on this one.
		surfaceView.setRenderer(screen);
		setContentView(surfaceView);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Maps view pixels onto the 800x480 layout: on a 1600x960 view a touch at (400,240)
		// becomes (200,120).
		float x = event.getX() * BaseScreen.WIDTH / surfaceView.getWidth();
		float y = event.getY() * BaseScreen.HEIGHT / surfaceView.getHeight();
		// Only these three actions reach the screen; ACTION_CANCEL and a second finger's pointer
		// actions match no case and are dropped.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			screen.handleTouch(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			// onTouchMove measures the swipe from the last touch point, which handleTouch then moves on
			screen.onTouchMove(x, y);
			screen.handleTouch(x, y);
			break;
		case MotionEvent.ACTION_UP:
			screen.handleRelease(x, y);
			break;
		}
		// Returning true for every event keeps the rest of the gesture coming to this activity.
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key is consumed here and never reaches Activity's default handling, so it
			// does not finish the activity by itself; RaceScreen decides what back does.
			RaceScreen.onKeyEvent(keyCode);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PayManager.messageHandler.sendEmptyMessage(0);
	}

	/**
	 * Static so code without a reference can close the game; before onCreate has run there is no
	 * activity and the call does nothing.
	 */
	public static void exit_All() {
		if (instance != null)
			instance.finish();
	}
}
