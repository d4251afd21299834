package com.jallatro.race;

import android.os.Handler;

import com.game.Account;
import com.game.data.ItemStore;
import com.game.data.UserTrackManager;
import com.game.data.track.TrackCatalog;
import com.game.model.rival.RivalInfo;
import com.game.util.math.MathUtil;
import com.threed.jpct.FrameBuffer;
import com.jallatro.stats.CarStats;
import com.jallatro.tools.ImageDrawer;
import com.jallatro.tools.TextDrawer;
import com.jallatro.ui.UiDialog;
import java.util.ArrayList;
import java.util.List;

public final class RaceScreen extends BaseScreen {

	public static UiDialog uiPanel;

	public int baseY2 = 55;
	public static FrameBuffer frameBuffer = null;
	public int bottomY = originX2 + 323;
	public int bobY = 45;
	public int changeRightY = 231;
	public static int selectedIndex = -1;
	public static boolean bonusGranted = false;
	/**
	 * One flag per boost row, indexed by the drawBoostRow offset 0 to 3.
	 */
	public static boolean[] carButtonPressed = new boolean[4];
	public static boolean allUnlocked = false;
	public static boolean bonusTaken = false;
	public static int raceMode = 1;
	public int rewardX2 = panelX2 + 15;
	public int rewardY2 = panelY2 + 240;
	/**
	 * These initializers read fields declared above them, so moving labelX or labelY above
	 * rewardX2 or rewardY2 would make them read 0.
	 */
	public int labelX = rewardX2 + 88;
	public int labelY = rewardY2 + 31;
	String textOe = "";
	long remainMillis = 0L;
	long dayIndex = 0L;
	public static Handler alertHandler = new RaceHandler();
	public static Double playerSpeed;
	public static Double paleSpeed;
	public static Double accelSpeed;
	public static Double playerAccel;

	public static List particleScales = new ArrayList<>();

	public static List particleAlphas = new ArrayList<>();

	public static int carIndex2 = 0;

	public static String pendingScene;

	int countOj = 12;

	private void drawModeButton(int mode, int x, int y, float scale) {
		if (raceMode == mode) {
			// The highlight is drawn first so the frame drawn next lies over it. Its alpha is
			// countOj, 12 out of 255.
			ImageDrawer.drawImage(frameBuffer, "car_liangdian.png", x + 13, y
					+ 68, 0, 0, countOj, false, null);

		}
		ImageDrawer.drawImage(frameBuffer, "car_kuang.png", x + 30, y + 47, 0,
				0, 255, false, null);

		switch (mode) {
		case 0:
			ImageDrawer.drawImage(frameBuffer, "car_waiyuan.png", x - 19, y + 50,
					0, 0, 255, false, null, scale);
			ImageDrawer.drawImage(frameBuffer, "car_neiyuan.png", x - 1, y + 60,
					0, 0, 255, false, null, scale);

			TextDrawer.drawText(frameBuffer, "练习赛", x + 60, y + 52, -1, 18);
			// The icon shifts with scale: 1.0 draws at y, 0.5 draws at y - 5.
			ImageDrawer.drawImage(frameBuffer, "car_lianxi.png", x, (int)(y - 10 + 10* scale), 0,
					0, 255, false, null);

			break;

		case 1:
			ImageDrawer.drawImage(frameBuffer, "car_waiyuan.png", x - 19, y + 50,
					0, 0, 255, false, null, scale);
			ImageDrawer.drawImage(frameBuffer, "car_neiyuan.png", x - 1, y + 60,
					0, 0, 255, false, null, scale);

			TextDrawer.drawText(frameBuffer, "主线任务", x + 55, y + 52, -1, 18);
			ImageDrawer.drawImage(frameBuffer, "car_zhuxian2.png", x, (int)(y - 10 + 10* scale), 0,
					0, 255, false, null);

			break;

		case 2:
			ImageDrawer.drawImage(frameBuffer, "car_waiyuan.png", x - 19, y + 50,
					0, 0, 255, false, null, scale);
			ImageDrawer.drawImage(frameBuffer, "car_neiyuan.png", x - 1, y + 60,
					0, 0, 255, false, null, scale);

			TextDrawer.drawText(frameBuffer, "赏金任务", x + 55, y + 52, -1, 18);
			ImageDrawer.drawImage(frameBuffer, "car_renwu.png", x, (int)(y - 10 + 10* scale), 0,
					0, 255, false, null);

			break;
		case 3:
			ImageDrawer.drawImage(frameBuffer, "car_waiyuan.png", x - 19, y + 50,
					0, 0, 255, false, null, scale);
			ImageDrawer.drawImage(frameBuffer, "car_neiyuan.png", x - 1, y + 60,
					0, 0, 255, false, null, scale);

			TextDrawer.drawText(frameBuffer, "获取蓝图", x + 55, y + 52, -1, 18);
			ImageDrawer.drawImage(frameBuffer, "car_jinhua_lantu.png", x, (int)(y - 10 + 10* scale),
					0, 0, 255, false, null);

			break;

		default:
			break;
		}

	}

	public static void startRace(int playerIndex, double playerSpeedArg,
			double paleSpeedArg, double playerAccelArg, double accelSpeedArg,
			double carIndexArg, String mapName, RivalInfo rivalName) {
		// uiPanel must be assigned before this is called, on both branches.
		uiPanel.reset();

		if (playerIndex == 1) {

			RaceConfig.setRival(rivalName);
			if (bonusGranted) {

				// 1.1f is a float widened to double, so this factor is slightly off from the exact
				// 1.1 used for paleSpeed on the next line.
				playerAccel = playerAccelArg * 1.1f;

				paleSpeed = paleSpeedArg * 1.1;
				// playerSpeed is derived from the boosted paleSpeed, not from playerSpeedArg, when
				// the bonus applies.
				playerSpeed = MathUtil.convert(paleSpeed);

				// Both flags are cleared so the 1.1 boost applies to one race only.
				bonusTaken = false;
				bonusGranted = false;
			} else {

				playerSpeed = playerSpeedArg;
				paleSpeed = paleSpeedArg;
				playerAccel = playerAccelArg;
			}
			accelSpeed = accelSpeedArg;
			carIndex2 = (int) carIndexArg;

			for (int i = 0; i < 7; i++) {
				// create the shared stats instance on first use
				if (CarStats.instance == null) {
					CarStats.instance = new CarStats();
				}
				// Speeds are read in reverse, index 6 down to 0, so getSpeeds() needs at least 7
				// entries. They are scaled by the raw playerSpeedArg, never the boosted value.
				particleScales.add(CarStats.instance.getSpeeds()[6 - i]
						* playerSpeedArg);
			}

			// Seven entries here match the seven scales added above.
			for (int i = 0; i < 7; i++) {
				particleAlphas.add(Double.valueOf(0.12));
			}

			// rivalName must be non-null on this branch or toString() throws.
			System.out.println("rival" + rivalName.toString());
			System.out.println("Player_Speed" + playerSpeed);
			System.out.println("Player_Accspeed" + playerAccel);
			System.out.println("PalelSpeed" + paleSpeed);
			int changeRightY2 = RaceConfig.changeRightY;
			logTiming("goGame");
			RaceConfig.applyLane(changeRightY2);
			RaceControl.setMode(1);
			RaceConfig.bobEnabled = false;
		} else {
			// The map name is stored before message 11 is sent so the handler can read it.
			pendingScene = mapName;
			alertHandler.sendEmptyMessage(11);
		}

	}

	/**
	 * Rows 0 to 2 show stock for ItemStore ids 2, 0 and 1 in that order. Row 3 shows no count and
	 * swaps button images instead. Any other offset draws only the strip.
	 */
	private static void drawBoostRow(int offset, int x, int m) {
		ImageDrawer.drawImage(frameBuffer, "car_zhunbei_daoju_tiao.png", x, m,
				0, 0, 255, false, null);
		switch (offset) {
		case 0:
			ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv1.png", x + 15,
					m + 2, 0, 0, 255, false, null);
			TextDrawer.drawText(frameBuffer, "冲刺", x + 111, m + 11, -1, 20);
			TextDrawer.drawText(frameBuffer, "瞬间提高赛车速度", x + 99, m + 49,
					-16777216, 18);
			ImageDrawer.drawImage(frameBuffer, "car_zhunbei_daoju_tiao2.png",
					x + 232, m + 11, 0, 0, 255, false, null);
			TextDrawer.drawText(frameBuffer, ItemStore.getInstance().getCount(2)
					+ "", x + 315, m + 12, -1, 18);
			// A pressed button is the same image drawn at 0.9 scale.
			if (carButtonPressed[offset]) {
				ImageDrawer
						.drawImage(frameBuffer,
								"car_zhunbei_daoju_button_2.png", x + 366,
								m + 2, 0, 0, 255, false, null,(float)0.9);

				break;

			} else {
				ImageDrawer.drawImage(frameBuffer,
						"car_zhunbei_daoju_button_2.png", x + 366, m + 2, 0, 0,
						255, false, null);

			}

			break;
		case 1:
			ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv2.png", x + 15,
					m + 2, 0, 0, 255, false, null);
			TextDrawer.drawText(frameBuffer, "火箭弹", x + 111, m + 11, -1, 20);
			TextDrawer.drawText(frameBuffer, "精确减速前方赛车", x + 99, m + 49,
					-16777216, 18);
			ImageDrawer.drawImage(frameBuffer, "car_zhunbei_daoju_tiao2.png",
					x + 232, m + 11, 0, 0, 255, false, null);
			TextDrawer.drawText(frameBuffer, ItemStore.getInstance().getCount(0)
					+ "", x + 315, m + 12, -1, 18);
			if (carButtonPressed[offset]) {
				ImageDrawer
						.drawImage(frameBuffer,
								"car_zhunbei_daoju_button_2.png", x + 366,
								m + 2, 0, 0, 255, false, null,(float)0.9);

				break;

			} else {
				ImageDrawer.drawImage(frameBuffer,
						"car_zhunbei_daoju_button_2.png", x + 366, m + 2, 0, 0,
						255, false, null);

			}

			break;
		case 2:
			ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv3.png", x + 2,
					m + 2, 0, 0, 255, false, null);
			TextDrawer.drawText(frameBuffer, "车载武装", x + 111, m + 11, -1, 20);
			TextDrawer.drawText(frameBuffer, "减速别人", x + 99, m + 49, -16777216, 18);
			ImageDrawer.drawImage(frameBuffer, "car_zhunbei_daoju_tiao2.png",
					x + 232, m + 11, 0, 0, 255, false, null);
			TextDrawer.drawText(frameBuffer, ItemStore.getInstance().getCount(1)
					+ "", x + 315, m + 12, -1, 18);
			if (carButtonPressed[offset]) {
				ImageDrawer
						.drawImage(frameBuffer,
								"car_zhunbei_daoju_button_2.png", x + 366,
								m + 2, 0, 0, 255, false, null,(float)0.9);

				break;

			} else {
				ImageDrawer.drawImage(frameBuffer,
						"car_zhunbei_daoju_button_2.png", x + 366, m + 2, 0, 0,
						255, false, null);

			}
			break;
		case 3:
			ImageDrawer.drawImage(frameBuffer, "car_zhunbei_daoju_chezai.png",
					x + 15, m + 2, 0, 0, 255, false, null);
			TextDrawer.drawText(frameBuffer, "引擎调校", x + 111, m + 11, -1, 20);
			TextDrawer.drawText(frameBuffer, "提高赛车速度与加速度", x + 99, m
					+ 49, -16777216, 18);
			TextDrawer.drawText(frameBuffer, "单局有效", x + 232, m + 12,
					-16777216, 18);
			if (carButtonPressed[3]) {
				ImageDrawer.drawImage(frameBuffer,
						"car_zhunbei_daoju_button_4.png", x + 366, m + 2, 0, 0,
						255, false, null);

			} else {
				ImageDrawer.drawImage(frameBuffer,
						"car_zhunbei_daoju_button_1.png", x + 366, m + 2, 0, 0,
						255, false, null);
			}

			break;

		default:
			break;
		}
	}

	/**
	 * Maps a tab (0 to 3) and slot (0 to 5) to a card id. Any other pair draws nothing. Tab 3
	 * slots 3 to 5 all show card 1.
	 */
	private static void drawItemGrid(int tab, int slot, int x, int y) {

		switch (tab) {
		case 0:
			switch (slot) {
			case 0:

				drawItemCard2(7, x, y);
				break;
			case 1:

				drawItemCard2(8, x, y);
				break;
			case 2:

				drawItemCard2(9, x, y);
				break;
			case 3:

				drawItemCard2(10, x, y);
				break;
			case 4:

				drawItemCard2(0, x, y);
				break;
			case 5:

				drawItemCard2(2, x, y);
				break;

			default:
				break;
			}
			break;

		case 1:
			switch (slot) {
			case 0:
				drawItemCard2(4, x, y);
				break;
			case 1:
				drawItemCard2(6, x, y);
				break;
			case 2:
				drawItemCard2(5, x, y);
				break;

			case 3:
				drawItemCard2(0, x, y);
				break;
			case 4:
				drawItemCard2(2, x, y);
				break;
			case 5:
				drawItemCard2(1, x, y);
				break;

			default:
				break;
			}
			break;
		case 2:
			switch (slot) {
			case 0:
				drawItemCard2(4, x, y);
				break;
			case 1:
				drawItemCard2(6, x, y);
				break;
			case 2:
				drawItemCard2(5, x, y);
				break;

			case 3:
				drawItemCard2(0, x, y);
				break;
			case 4:
				drawItemCard2(2, x, y);
				break;
			case 5:
				drawItemCard2(3, x, y);
				break;

			default:
				break;
			}
			break;
		case 3:
			switch (slot) {
			case 0:
				drawItemCard2(6, x, y);
				break;
			case 1:
				drawItemCard2(0, x, y);
				break;
			case 2:
				drawItemCard2(2, x, y);
				break;
			case 3:
				drawItemCard2(1, x, y);
				break;

			case 4:
				drawItemCard2(1, x, y);
				break;
			case 5:
				drawItemCard2(1, x, y);
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}

	}

	/**
	 * Kinds 0 and 1 draw the same title and boost row. Other kinds draw nothing.
	 */
	private void drawTitle(int kind, int index) {
		switch (kind) {
		case 0:

			String s = getCurrentGameState().getTitle();

			TextDrawer.drawText(frameBuffer, s, rewardX2 + 66, rewardY2 + 15, -1, 17);
			// The item type is used as the boost row offset, so only types 0 to 3 draw a full row.
			drawBoostRow(getCurrentGameState().getItem().getType(), labelX, labelY);
			break;
		case 1:

			String ss = getCurrentGameState().getTitle();
			TextDrawer.drawText(frameBuffer, ss, rewardX2 + 66, rewardY2 + 15, -1, 17);
			drawBoostRow(getCurrentGameState().getItem().getType(), labelX, labelY);
			break;

		default:
			break;
		}
	}

	private void drawTile(int x, int y, int category, int page, int tileIdx) {

		if (category == 0) {
			// Pages hold 14 tiles, e.g. page 2 tile 3 gives id 31.
			int id = page * 14 + tileIdx;
			int mapId = TrackCatalog.getInstance().getTrack(id)
					.getImageIndex();

			// Track id 1 is never drawn locked. allUnlocked overrides status 2 for all others.
			if (id != 1 && UserTrackManager.getInstance().getStatus(id) == 2
					&& !allUnlocked) {
				// 底图
				ImageDrawer
						.drawImage(frameBuffer, "car_changjing_grey"
								+ (mapId + 1) + ".png", x, y, 0, 0, 255,
								false, null);
				// 序号
				ImageDrawer.drawImageSeq(frameBuffer, id + "", x + 74 + 18,
						y + 8, 0, 0, "car_tongyong_shuzi_grey_", 8, 0.6f);
				// 关卡
				TextDrawer.drawText(frameBuffer, "关卡 ", x + 20, y + 15, -1, 20);
				// 锁
				ImageDrawer.drawImage(frameBuffer, "car_PVE_suo.png", x + 186,
						y + 3, 0, 0, 255, false, null);

				switch (TrackCatalog.getInstance().getTrack(id).getMode()) {
				case 0:
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_tubiao_paiwei.png", x + 12, y + 85, 0, 0,
							255, false, null);
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_ziti_moshi_paiwei.png", x + 55, y + 100,
							0, 0, 255, false, null);
					break;
				case 1:
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_tubiao_jishi.png", x + 12, y + 85, 0, 0,
							255, false, null);
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_ziti_moshi_jishi.png", x + 55, y + 100, 0,
							0, 255, false, null);
					break;
				case 2:
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_tubiao_zuizu.png", x + 12, y + 85, 0, 0,
							255, false, null);
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_ziti_moshi_zuizu.png", x + 55, y + 100, 0,
							0, 255, false, null);
					break;
				case 3:
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_tubiao_pohuai.png", x + 12, y + 85, 0, 0,
							255, false, null);
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_ziti_moshi_pohuai.png", x + 55, y + 100,
							0, 0, 255, false, null);
					break;

				}
				// 星星
				for (int i = 0; i < 5; i++) {
					ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png", x
							+ 101 + i * 26, y + 87, 0, 0, 255, false, null);
				}

			} else {
				// 底图
				ImageDrawer.drawImage(frameBuffer, "car_changjing_color"
						+ (mapId + 1) + ".png", x, y, 0, 0, 255, false, null);
				// 序号
				ImageDrawer.drawImageSeq(frameBuffer, id + "", x + 74 + 18,
						y + 15, 0, 0, "pve_shuzi_", 9);
				// 关卡
				TextDrawer.drawText(frameBuffer, "关卡  ", x + 20, y + 15, -1, 20);

				switch (TrackCatalog.getInstance().getTrack(id).getMode()) {
				case 0:
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_tubiao_paiwei.png", x + 12, y + 85, 0, 0,
							255, false, null);
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_ziti_moshi_paiwei.png", x + 57, y + 100,
							0, 0, 255, false, null);
					break;
				case 1:
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_tubiao_jishi.png", x + 12, y + 85, 0, 0,
							255, false, null);
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_ziti_moshi_jishi.png", x + 57, y + 100, 0,
							0, 255, false, null);
					break;
				case 2:
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_tubiao_zuizu.png", x + 12, y + 85, 0, 0,
							255, false, null);
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_ziti_moshi_zuizu.png", x + 55, y + 100, 0,
							0, 255, false, null);
					break;
				case 3:
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_tubiao_pohuai.png", x + 12, y + 85, 0, 0,
							255, false, null);
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_ziti_moshi_pohuai.png", x + 57, y + 100,
							0, 0, 255, false, null);
					break;

				}

				// 一直显示5个空星星
				for (int i = 0; i < 5; i++) {
					ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png", x
							+ 101 + i * 26, y + 87, 0, 0, 255, false, null);
				}

				// 如果用户有记录

				if (UserTrackManager.getInstance().getRecord(id) != null) {

					// 画选过按钮
					ImageDrawer.drawImage(frameBuffer, "car_PVE_xuanguo.png",
							x + 186, y + 3, 0, 0, 255, false, null);

					int count = UserTrackManager.getInstance().getRecord(id)
							.getStars();

					// 画星星
					for (int i = 0; i < count; i++) {
						ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
								x + 101 + i * 26, y + 87, 0, 0, 255, false,
								null);
					}
				}

			}
		} else if (category == 1) {
			ImageDrawer.drawImage(frameBuffer, "car_changjing6.png", x, y, 0, 0,
					255, false, null);
			ImageDrawer.drawImage(frameBuffer, "car_PVE_ziti_shangjin.png",
					x + 17, y + 12, 0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer, "car_PVE_tubiao_shangjin.png",
					x + 15, y + 85, 0, 0, 255, false, null);

			// hasBonus false shows the free label. A positive count shows the count. Zero shows
			// the countdown to the next free bounty.
			if (Account.load().hasBonus()) {

				if (Account.load().getBonusCount() > 0) {

					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_shangjinling_tubiao.png", x + 80, y + 95,
							0, 0, 255, false, null, (float) 0.5);
					ImageDrawer.drawImage(frameBuffer,
							"car_tongyong_shuzi_x.png", x + 80 + 30, y + 98, 0,
							0, 255, false, null, (float) 0.6);
					ImageDrawer
							.drawImageSeq(frameBuffer, Account.load()
									.getBonusCount()
									+ "", x + 80 + 45, y + 98, 0, 0,
									"car_tongyong_shuzi_", 10, (float) 0.6);
				} else {

					try {
						// dayIndex counts whole days since the epoch in UTC with no +8 hour
						// offset, so the day change that clears the claim happens at UTC midnight,
						// not at the end of the countdown shown below.
						this.dayIndex = (System.currentTimeMillis()) / 86400000l;
						// time left until the next midnight in UTC+8
						this.remainMillis = 86400000l
								- (System.currentTimeMillis() + 28800000l)
								% 86400000l;

						textOe = formatTime(this.remainMillis);

						if ((this.dayIndex) - Account.load().getLastDay() >= 1) {
							Account.load().setBonusClaimed(false);
						}

						// This second reset fires only if a frame is drawn while the formatted
						// countdown reads exactly this text.
						if (textOe.equals("00:00:01")) {
							Account.load().setBonusClaimed(false);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
					// If the block above threw, textOe keeps its previous value, which is empty
					// before the first success.
					ImageDrawer.drawImageSeq(frameBuffer, textOe.replace(':',
							'm'), x + 75, y + 95, 0, 0,
							"car_tongyong_shuzi_yellow_", 6, (float) 0.4);
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_ziti_shangjin_houmianfei.png", x + 135,
							y + 102, 0, 0, 255, false, null);
				}
			} else {
				ImageDrawer.drawImage(frameBuffer,
						"car_PVE_ziti_shangjin_mianfei.png", x + 100, y + 100,
						0, 0, 255, false, null);
			}

		}

	}

}
