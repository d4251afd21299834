/*
 * Static settings with no instances. musicOn, soundOn and playCount are overwritten from
 * PrefsStore in MainActivity.onCreate, and RaceControl saves playCount after each race start; the
 * other fields start at the values here. carNames is indexed with carIndex + 1, so car 0 reads
 * entry 1 and carIndex 10 reads entry 11, the last.
 */
package com.jallatro.tools;

import com.threed.jpct.RGBColor;

/** The game's shared settings, read and written by the screens. */
public final class GameConfig {
	public static boolean musicOn = true;
	public static boolean soundOn = true;
	/** What the screen is cleared to before each frame. */
	public static RGBColor clearColor = new RGBColor(0, 0, 0);
	/** FrameBuffer pixels per layout pixel: the FrameBuffer has the 800x480 layout size. */
	public static float scaleX = 1f;
	public static float scaleY = 1f;
	/** Races started (saved as "playCount"); while 0 the back key does not leave the garage for the main menu. */
	public static int playCount;
	/** The main menu's event button shows a notice dot. */
	public static boolean hasEventNotice;
	/** The newbie gift icon is shown (while the account still has the gift). */
	public static boolean newbieEnabled = true;
	/** The party event is open, and whether its gift popup was shown already. */
	public static boolean partyOpen;
	public static boolean partyGiftShown;
	public static int techMode;
	/**
	 * Car names by car number (carIndex + 1; entry 0 is unused). 1-8 are the names the game's images and
	 * texts give (car_duobao_ziti_che_*, car_duobao_che{n}); the texts give none for 9-11.
	 */
	public static String[] carNames = { "", "传奇", "雅马哈 MA-204", "道奇", "杜卡迪", "法拉利", "骷髅", "兰博基尼",
			"贝纳利", "赛车9", "赛车10", "赛车11" };

	private static int mode;

	/**
	 * The private constructor leaves the static members as the only way to use the class.
	 */
	private GameConfig() {
	}

	/** The scene the game is in (2: the menu with the car showcase). */
	public static void setMode(int newMode) {
		mode = newMode;
	}
}
