package com.jallatro.race;
import android.graphics.Color;
import android.os.Handler;

import com.core.Account;
import com.core.GameHolder;
import com.core.config.tables.CarCatalog;
import com.core.config.tables.TrackCatalog;
import com.core.data.RankEntry;
import com.core.data.reward.Reward;
import com.core.data.track.TrackInfo;
import com.core.util.math.MathUtil;
import com.threed.jpct.FrameBuffer;
import com.jallatro.stats.CarStats;
import com.jallatro.tools.ImageDrawer;
import com.jallatro.tools.TextDrawer;
import com.jallatro.ui.UiDialog;
import java.util.ArrayList;
import java.util.List;

public final class RaceScreen extends BaseScreen {
	public static UiDialog uiPanel;
	public static TrackInfo currentTrack;
	public static List items;
	public static String pendingScene;
	public static Double aiAccel;
	public static Double playerAccel;
	public static Double playerSpeed;
	public static Double paleSpeed;
	public static FrameBuffer frameBuffer = null;
	public static int selectedLevel = -1;
	public static boolean championBoost = false;
	static boolean pendingInit = false;
	/**
	 * Index 3 is cleared whenever the champion boost is used.
	 */
	public static boolean[] itemBought = new boolean[4];
	public static int pveLevel = 0;
	static int checkinDay = -1;
	static boolean dayLimitReached = false;
	public static boolean loginStarted = false;
	static int dayBonus = 0;
	public static int selectedTab = 1;
	private static int baseOffset = 35;
	private static int listY3 = 150;
	public static int rankCount = 0;
	public static int playerRank = 0;
	public static String myRank = "";
	private static int animTimer = 0;
	public static String ruleText = "";
	static int rowHeight = 27;
	public static int screenState = 2;
	public static Handler handler = new RaceHandler();
	public static List playerSpeeds = new ArrayList<>();
	public static List accelerations = new ArrayList<>();
	public static int placement = 0;
	public static double lastTickMillis = 0.0;
	public int buttonX = layoutX + 323;
	public int buttonY = layoutY + 308;
	public int secondButtonY = layoutY + 308;
	public int iconSize = 45;
	public int iconMargin = 20;
	public int goalX = goalBaseX + 5;
	public int goalY = goalBaseY + 55;
	int carLevel2 = 0;
	private int panelX = 77;
	/**
	 * Instance fields initialise in textual order, so panelX must stay declared above the fields
	 * built from it, or they would read 0. Here startButtonX is 77 + 344 = 421 and startButtonY is
	 * 35 + 352 = 387.
	 */
	private int startButtonX = panelX + 344;
	private int startButtonY = RaceScreen.baseOffset + 352;
	private int buttonX3 = panelX + 6;
	private int buttonY3 = RaceScreen.baseOffset + 68;
	private int listX = panelX + 6;
	private boolean startButtonPressed = false;
	private boolean rewardsViewed = false;

	public static void logTiming(String label) {
		// The first call prints the full current epoch time, because lastTickMillis starts at 0.
		System.out.println((new StringBuilder(String.valueOf(label))).append("----")
				.append(System.currentTimeMillis() - lastTickMillis).toString());
		lastTickMillis = System.currentTimeMillis();
	}

	public static void setRankData(String myRank, int playerRank, String ruleText,
			List items,int rankCount) {

		// All fields are stored before the state change, so the rank screen draws with the new
		// data.
		RaceScreen.items = items;
		RaceScreen.playerRank = playerRank;
		RaceScreen.myRank = myRank;
		RaceScreen.ruleText = ruleText;
		RaceScreen.rankCount=rankCount;
		UiDialog.closeAll();
		RaceScreen.setState(32);
	}

	public static void setDayState(int day, boolean limit, int serverId) {

		System.out.println((new
				StringBuilder()).append(day).append("sdays").append(limit).toString());

		// Only server ids 0, 1 and 2 are handled, and any other id is ignored. Id 0 just stores
		// the values. Ids 1 and 2 also close open dialogs first.
		if (serverId == 0) {
			checkinDay = day;
			dayLimitReached = limit;
		}

		else if (serverId == 1) {

			UiDialog.closeAll();
			checkinDay = day;
			dayLimitReached = limit;
			// dayBonus is only ever set to 1 here and is never reset to 0.
			if (limit)
				dayBonus = 1;
		}

		else if (serverId == 2) {

			UiDialog.closeAll();
			checkinDay = day;
			dayLimitReached = limit;
			// This avoids re-entering state 29 when it is already showing. Either way loginStarted
			// is cleared.
			if (screenState != 29)
				setState(29);
			loginStarted = false;
		}

	}

	public static void startPveGame(int scoreGhost, String subtype, Double paleSpeed, double paleAccel,
			double playerSpeed, double playerAccel, double feverSkillInfo, int speedMultiplier,double delay) {
		logTiming("gotoPveGame_byServer");
		// Both lists are cleared first so each call leaves exactly 7 entries in each, whichever
		// game type runs.
		playerSpeeds.clear();
		accelerations.clear();
		System.out.println("Player_Speed---------------------"+paleSpeed);
		System.out.println("Aispeed---------------------"+playerSpeed);
		if (scoreGhost == 1) {
			// currentTrack must be set before this call. Game type 0 uses per-index factors, type
			// 2 uses no factor, and every other type uses one shared factor.
			if (currentTrack.getGameType() == 0) {
				for (int i = 0; i < 7; i++) {
					if (CarStats.instance == null)
						CarStats.instance = new CarStats();
					// Factors are read in reverse, so entry 0 takes getSpeedFactors()[6] and entry
					// 6 takes [0]. The array needs at least 7 entries.
					playerSpeeds.add(playerSpeed * CarStats.instance.getSpeedFactors()[6 - i]);
				}
				for (int i = 0; i < 7; i++)
					accelerations.add(delay);

				// the boost is applied to a single race and then cleared
				if (championBoost) {
					// 1.100000023841858 is the float 1.1f widened to double, so a paleAccel of 200
					// boosts to about 220.0000048 rather than exactly 220.
					RaceScreen.playerAccel =  feverSkillInfo * 1.100000023841858;
					RaceScreen.paleSpeed = paleAccel  * 1.100000023841858;
					// With the boost, playerSpeed is derived from the boosted paleSpeed through
					// MathUtil.toSpeed. Without it, playerSpeed takes the paleSpeed argument
					// unchanged.
					RaceScreen.playerSpeed = MathUtil.toSpeed(RaceScreen.paleSpeed);
					itemBought[3] = false;
					championBoost = false;
				} else {
					RaceScreen.playerSpeed = paleSpeed;
					RaceScreen.paleSpeed = paleAccel;
					RaceScreen.playerAccel= feverSkillInfo ;
				}
				RaceScreen.aiAccel = playerAccel;
				placement = speedMultiplier;
			}

			else if (currentTrack.getGameType() == 2) {
				for (int i = 0; i < 7; i++)
					playerSpeeds.add(playerSpeed);
				for (int i = 0; i < 7; i++)
					accelerations.add(delay);

				if (championBoost) {
					RaceScreen.playerAccel= feverSkillInfo  * 1.100000023841858;
					RaceScreen.paleSpeed =  paleAccel * 1.100000023841858;
					RaceScreen.playerSpeed = MathUtil.toSpeed(RaceScreen.paleSpeed);
					itemBought[3] = false;
					championBoost = false;
				} else {
					RaceScreen.playerSpeed = paleSpeed;
					RaceScreen.paleSpeed = paleAccel;
					RaceScreen.playerAccel = feverSkillInfo ;
				}
				RaceScreen.aiAccel = playerAccel;
				placement = speedMultiplier;
			}

			else {
				for (int i = 0; i < 7; i++) {
					if (CarStats.instance == null)
						CarStats.instance = new CarStats();
					playerSpeeds.add(playerSpeed * CarStats.instance.getSpeedFactor());
				}
				for (int i = 0; i < 7; i++)
					accelerations.add(delay);

				if (championBoost) {
					RaceScreen.playerAccel= feverSkillInfo  * 1.100000023841858;
					RaceScreen.paleSpeed = paleAccel * 1.100000023841858;
					RaceScreen.playerSpeed = MathUtil.toSpeed(RaceScreen.paleSpeed);
					itemBought[3] = false;
					championBoost = false;
				} else {
					RaceScreen.playerSpeed = paleSpeed;
					RaceScreen.paleSpeed = paleAccel;
					RaceScreen.playerAccel= feverSkillInfo ;
				}
				RaceScreen.aiAccel = playerAccel;
				placement = speedMultiplier;
			}
		
			// Only pveLevel 401 selects tab 2. Every other level selects tab 1.
			if (pveLevel == 401)
				selectedTab = 2;
			else
				selectedTab = 1;
			
			int i = RaceConfig.carIndex;
			
			logTiming("goGame");
			// The race is prepared before the screen switch, and footerY is cleared only after it.
			RaceConfig.prepare(i);
			ScreenSwitcher.switchTo(1);
			RaceConfig.footerY = false;
		} else {
			// When scoreGhost is anything but 1, no race starts. The subtype is kept and message
			// 11 is posted to the handler.
			RaceScreen.pendingScene = subtype;
			handler.sendEmptyMessage(11);
		}

	}

	private static TrackInfo getCurrentGameState() {
		TrackInfo data=null;
		// Tabs 0, 1 and 3 all read track -1, and tab 2 reads the account's track id. Any other tab
		// returns null.
		switch (selectedTab) {
		case 0:
			data = TrackCatalog.getInstance().getTrack(-1);

			break;
		case 1:
			data = TrackCatalog.getInstance().getTrack(-1);

			break;
		case 2: {
			Account.getInstance();
			int trackId = Account.getTrackId();
			data = TrackCatalog.getInstance().getTrack(trackId);

			break;
		}
		case 3:
			data = TrackCatalog.getInstance().getTrack(-1);

			break;
		default:
			break;
		}
		return data;
	}

	public static boolean hasEnough(int amount) {
		// The check is inclusive, so money equal to the amount is enough.
		return GameHolder.getInstance().getUser().getMoney() >= amount;
	}

	private static void drawItemList(List items,
			int from, int itemY) {
		// Row i is drawn at itemY + 5 + i × 27, so the third row starts at itemY + 59. Unknown
		// reward types draw nothing but still take their row slot.
		int y_2 = itemY + 5;
		for (int i = 0; i < items.size(); i++) {
			switch (((Reward) items.get(i)).getType()) {
			// This icon is nudged 5 px lower than the others and uses its natural size.
			case 3:
				ImageDrawer.drawImageScaled(frameBuffer, "car_jingdian_jinbi.png", from + 10, i * rowHeight + y_2 + 5, 0,
						0, 255, false, null, 0.9f);
				TextDrawer.drawText(frameBuffer, " X" + ((Reward) items.get(i)).getCount(), from + 60, i
						* rowHeight + y_2 + 15, Color.rgb(255, 151, 0), 22.0F);
				break;
			case 4:
				ImageDrawer.drawImageScaled(frameBuffer, "car_jingdian_zuanshi.png", from + 10, i * rowHeight + y_2, 40, 40, 255, false,
						null,0.9f);
				TextDrawer.drawText(frameBuffer, " X" + ((Reward) items.get(i)).getCount(), from + 60, i
						* rowHeight + y_2 + 15, Color.rgb(255, 151, 0), 22.0F);

				break;
			case 6:
				ImageDrawer.drawImage(frameBuffer, "main_icon_lingjian.png", from + 10, i * rowHeight + y_2, 35, 35, 255, false,
						null);
				TextDrawer.drawText(frameBuffer, " X" + ((Reward) items.get(i)).getCount(), from + 60, i
						* rowHeight + y_2 + 15, Color.rgb(255, 151, 0), 22.0F);

				break;
			case 9:
				// An unknown subtype draws no icon, but its count is still drawn.
				switch (((Reward) items.get(i)).getSubType()) {
				case 0:
					ImageDrawer.drawImage(frameBuffer, "car_daoju_paodan.png", from + 5, i * rowHeight + y_2, 45, 45, 255, false,
							null);
					break;
				case 1:
					ImageDrawer.drawImage(frameBuffer, "bisai_gongji.png", from + 5, i * rowHeight + y_2, 45, 45, 255, false,
							null);
					break;
				case 2:
					ImageDrawer.drawImage(frameBuffer, "car_daoju_chongci.png", from + 5, i * rowHeight + y_2, 45, 45, 255, false,
							null);
					break;
				default:
					break;
				}
				TextDrawer.drawText(frameBuffer, " X" + ((Reward) items.get(i)).getCount(), from + 60, i
						* rowHeight + y_2 + 15, Color.rgb(255, 151, 0), 22.0F);
				break;
			default:
				break;
			}
		}
	}

	private void drawGoalTitle() {
		switch (selectedTab) {
		case 0:
			switch (getCurrentGameState().getGameType()) {
			case 0: {
				// Goal type 3 and goal type 1 each have an image. Any other goal type falls back
				// to a text label drawn 3 px higher.
				int level = getCurrentGameState().getGoalType();
				if (level == 3) {
					ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_2.png",  goalX + 85,goalY + 148,0,0, 255, false, null);
				} else if (level == 1) {
					ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_1.png", goalX + 85,goalY + 148,0,0, 255, false, null);
				} else {
					TextDrawer.drawText(frameBuffer, "完成比赛", goalX + 85, goalY + 145, Color.rgb(244,179,0), 22.0f);
				}
			}

				break;
			case 1:
				ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_5.png", goalX + 85, goalY + 138,0,0, 255, false, null);
				break;
			case 3:
				ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_4.png",  goalX + 85,goalY + 138,0,0, 255, false, null);
				break;
			default:
				break;
			}
			break;
		case 1:
			switch (getCurrentGameState().getGameType()) {
			case 0: {
				int level = getCurrentGameState().getGoalType();
				if (level == 3) {
					ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_2.png",  goalX + 85,goalY + 148,0,0, 255, false, null);
				} else if (level == 1) {
					ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_1.png", goalX + 85,goalY + 148,0,0, 255, false, null);
				} else {
					TextDrawer.drawText(frameBuffer, "完成比赛", goalX + 85, goalY + 145, Color.rgb(244,179,0), 22.0f);
				}
			}

				break;
			case 1:
				ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_5.png", goalX + 85, goalY + 138,0,0, 255, false, null);
				break;
			case 3:
				ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_4.png",  goalX + 85,goalY + 138,0,0, 255, false, null);
				break;
			default:
				break;
			}
			break;
		case 2:
			ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_6.png",  goalX + 85,goalY +138,0,0, 255, false, null);
			break;

		case 3:
			switch (getCurrentGameState().getGameType()) {
			case 0: {
				int level = getCurrentGameState().getGoalType();
				if (level == 3) {
					ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_2.png", goalX + 85,goalY + 148,0,0, 255, false, null);
				} else if (level == 1) {
					ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_1.png", goalX + 85,goalY + 148,0,0, 255, false, null);
				} else {
					TextDrawer.drawText(frameBuffer, "完成比赛", goalX + 85, goalY + 145, Color.rgb(244,179,0), 22.0f);
				}
			}

				break;
			case 1:
				ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_5.png",  goalX + 85,goalY + 138,0,0, 255, false, null);
				break;
			case 3:
				ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_4.png",  goalX + 85,goalY + 138,0,0, 255, false, null);
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}

	}

	private void drawRankScreen() {
		drawCarMap();
		ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0,800,480,255,false,null);
		ImageDrawer.drawImage(frameBuffer, "car_huangjin_bg.png", panelX + 267, baseOffset, 0, 0, 255, false, null);
		String[] lines = ruleText.split("#");
		for (int i = 0; i < lines.length; i++)
			TextDrawer.drawText(frameBuffer, lines[i], panelX + 450,
					baseOffset + 223 + i * 20, Color.rgb(25, 25, 25), 15.0F);
		if (startButtonPressed)
			ImageDrawer.drawImageScaled(frameBuffer, "car_huangjin_button_kaishi.png",startButtonX, startButtonY,0,0,
					255, false, null, 0.9f);
		else
			ImageDrawer.drawImage(frameBuffer, "car_huangjin_button_kaishi.png", startButtonX, startButtonY, 0, 0,
					255, false, null);
		ImageDrawer.drawImage(frameBuffer, "car_huangjin_paihang_bg2.png", panelX, baseOffset + 112, 0, 0, 255,
				false, null);
		switch (animTimer) {
		case 0:
			for (int i = 0; i < items.size(); i++) {
				RankEntry item = (RankEntry) items.get(i);
				int from = this.listX;
				// Rows are 49 px apart, so row 3 sits at 150 + 147 = 297.
				int y = i * 49 + listY3;
				String rank = myRank;
				String name = item.getName();
				int score = item.getScore();
				int carId = item.getCarId();
				// myRank must parse as an integer, or this throws NumberFormatException. A value
				// of "-1" matches no row, so no row is highlighted.
				if (i == Integer.parseInt(rank) - 1) {
					ImageDrawer.drawImage(frameBuffer, "car_huangjin_paihang_tiao1.png", from, y, 0, 0, 255, false,
							null);
				} else {
					ImageDrawer.drawImage(frameBuffer, "car_huangjin_paihang_tiao2.png", from, y, 0, 0, 255, false,
							null);
				}

				switch (i) {
				case 0:
					ImageDrawer.drawImage(frameBuffer, "car_huangjin_jiangpai_1.png", from + 2, y + 2, 0, 0, 255, false,
							null);
					break;
				case 1:
					ImageDrawer.drawImage(frameBuffer, "car_huangjin_jiangpai_2.png", from + 2, y + 2, 0, 0, 255, false,
							null);
					break;
				case 2:
					ImageDrawer.drawImage(frameBuffer, "car_huangjin_jiangpai_3.png", from + 2, y + 2, 0, 0, 255, false,
							null);
					break;
				default:
					// Ranks 1–3 get medal images. Single-digit numbers are shifted 8 px further
					// right than longer ones.
					if (i + 1 < 10) {
						ImageDrawer.drawNumber(frameBuffer, "" + (i + 1), from + 15,
								y + 11, 0, 0,"car_feiche_shuzi_shense_", 20);
					} else {
						ImageDrawer.drawNumber(frameBuffer, "" + (i + 1), from + 7,
								y + 11, 0, 0, "car_feiche_shuzi_shense_", 20);
					}
					break;
				}
				TextDrawer.drawLabel(frameBuffer, "ID:" + name, from + 52, y + 4,
						Color.rgb(104, 31, 0), 18.0F);
				TextDrawer.drawLabel(frameBuffer, "得分:" + score, from + 52,
						y + 24, Color.rgb(57, 57, 57), 18.0F);
				ImageDrawer.drawImage(frameBuffer, "car_jinhua_che" + (carId + 1) + ".png", from + 155, y + 3, 95,
						48, 255, false, null);
				carLevel2 =  CarCatalog.getInstance().getCar(carId).getGrade();
				// Grades 1 to 5 map to badges D, C, B, A and S. Any other grade draws no badge.
				switch (carLevel2) {
				case 1:
					ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_D.png",from+153 , y + 2,
							21, 21, 255, false, null);
					break;
				case 2:
					ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_C.png",from+153 , y + 2,
							21, 21, 255, false, null);
					break;
				case 3:
					ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_B.png",from+153 , y + 2,
							21, 21, 255, false, null);
					break;
				case 4:
					ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_A.png",from+153 , y + 2,
							21, 21, 255, false, null);
					break;
				case 5:
					ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_S.png",from+153 , y + 2,
							21, 21, 255, false, null);
					break;
				default:
					break;
				}
			}
			break;
		case 1:
			// Reward rows keep the same 49 px pitch as the leaderboard and run to listY3 + 1617.
			// Rows past the window are hidden by the masks.
			drawRankRow(10, 0, 3000, listX, listY3);
			drawRankRow(20, 0, 3000, listX, listY3 + 49);
			drawRankRow(50, 1, 30, listX, listY3 + 98);
			drawRankRow(100, 0, 5000, listX, listY3 + 147);
			drawRankRow(150, 1, 50, listX, listY3 + 196);
			drawRankRow(200, 0, 10000, listX, listY3 + 245);
			drawRankRow(250, 2, 2, listX, listY3 + 294);
			drawRankRow(300, 0, 15000, listX, listY3 + 343);
			drawRankRow(350, 3, 50, listX, listY3 + 392);
			drawRankRow(400, 0, 15000, listX, listY3 + 441);
			drawRankRow(450, 1, 100, listX, listY3 + 490);
			drawRankRow(500, 0, 15000, listX, listY3 + 539);
			drawRankRow(550, 4, 5, listX, listY3 + 588);
			drawRankRow(600, 5, 1, listX, listY3 + 637);
			drawRankRow(650, 1, 50, listX, listY3 + 686);
			drawRankRow(700, 0, 15000, listX, listY3 + 735);
			drawRankRow(750, 4, 5, listX, listY3 + 784);
			drawRankRow(800, 0, 15000, listX, listY3 + 833);
			drawRankRow(900, 0, 20000, listX, listY3 + 882);
			drawRankRow(1000, 1, 200, listX, listY3 + 931);
			drawRankRow(1500, 0, 50000, listX, listY3 + 980);
			drawRankRow(2000, 2, 5, listX, listY3 + 1029);
			drawRankRow(3000, 1, 200, listX, listY3 + 1078);
			drawRankRow(4000, 0, 50000, listX, listY3 + 1127);
			drawRankRow(5000, 3, 50, listX, listY3 + 1176);
			drawRankRow(6000, 1, 200, listX, listY3 + 1225);
			drawRankRow(7000, 0, 50000, listX, listY3 + 1274);
			drawRankRow(8000, 4, 10, listX, listY3 + 1323);
			drawRankRow(9000, 1, 200, listX, listY3 + 1372);
			drawRankRow(10000, 1, 500, listX, listY3 + 1421);
			drawRankRow(20000, 0, 100000, listX, listY3 + 1470);
			drawRankRow(30000, 3, 100, listX, listY3 + 1519);
			drawRankRow(40000, 4, 15, listX, listY3 + 1568);
			drawRankRow(50000, 1, 500, listX, listY3 + 1617);
			break;
		default:
			break;
		}

		// Drawing is back to front. This header and the two masks at the end are drawn after the
		// list, so they cover rows that lie outside the list window.
		ImageDrawer.drawImage(frameBuffer, "car_huangjin_paihang_bg.png", panelX, baseOffset, 0, 0, 255, false,
				null);
		ImageDrawer.drawNumber(frameBuffer, "" + playerRank, panelX + 119, baseOffset + 10, 0,
				0, "car_shengli_shuzi_", 15);
		if (myRank.equals("-1"))
			TextDrawer.drawText(frameBuffer, "百名之外", panelX + 119, baseOffset + 39,
					Color.rgb(233, 197, 74), 20.0F);
		else
			ImageDrawer.drawNumber(frameBuffer, "" + myRank, panelX + 140,
					baseOffset + 39, 0, 0, "car_shengli_shuzi_", 15);
		if (animTimer == 0) {
			// The selector slides 12 px per frame between 83 and 212. Going right from 83, it
			// reaches 215 after 11 frames and is clamped back to 212.
			if (buttonX3 > 83) {
				buttonX3 -= 12;
			}
			TextDrawer
					.drawText(frameBuffer, "个人积分奖励", panelX + 145,
							baseOffset + 78, Color.WHITE, 20.0F);
			ImageDrawer.drawImage(frameBuffer, "car_huangjin_button_paiming.png", buttonX3, buttonY3, 0, 0, 255,
					false, null);
			// The clamp stops overshoot. The highlighted label is drawn only once the selector has
			// arrived.
			if (buttonX3 <= 83) {
				buttonX3 = 83;
				ImageDrawer.drawImage(frameBuffer, "car_huangjin_button_paiming.png", buttonX3, buttonY3, 0, 0,
						255, false, null);
				TextDrawer.drawText(frameBuffer, "排行榜", panelX + 37,
						baseOffset + 78, Color.rgb(104, 31, 0), 20.0F);

			}
		} else if (animTimer == 1) {
			if (buttonX3 < 212) {
				buttonX3 += 12;
			}
			TextDrawer.drawText(frameBuffer, "排行榜", panelX + 37,
					baseOffset + 78, Color.WHITE, 20.0F);

			ImageDrawer.drawImage(frameBuffer, "car_huangjin_button_paiming.png", buttonX3, buttonY3, 0, 0, 255,
					false, null);
			if (buttonX3 >= 212) {
				buttonX3 = 212;
				ImageDrawer.drawImage(frameBuffer, "car_huangjin_button_paiming.png", buttonX3, buttonY3, 0, 0,
						255, false, null);
				TextDrawer
						.drawText(frameBuffer, "个人积分奖励", panelX + 145,
								baseOffset + 78, Color.rgb(104, 31, 0), 20.0F);

			}
		}
		// The notification dot shows until the rewards have been viewed.
		if (!rewardsViewed)
			ImageDrawer.drawImage(frameBuffer, "main_meg_tuisongpoint.png",
					panelX + 239, baseOffset + 70, 0, 0, 255, false, null);

		ImageDrawer.drawImage(frameBuffer, "car_huangjin_paihang_bg_zhezhao2.png", 0,
				0, 0, 0, 255, false, null);
		ImageDrawer.drawImage(frameBuffer, "car_huangjin_paihang_bg_zhezhao1.png", 0,
				407, 0, 0, 255, false, null);

	}
	
}
