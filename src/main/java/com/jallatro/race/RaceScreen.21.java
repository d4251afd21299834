package com.jallatro.race;

import com.game.Account;
import com.game.GameHolder;
import com.game.data.track.TrackCatalog;
import com.threed.jpct.FrameBuffer;
import com.jallatro.moto3d2.baidu.StatLogger;
import com.jallatro.tools.ImageDrawer;

public final class RaceScreen extends BaseScreen {
	public static FrameBuffer frameBuffer = null;

	public static int arrowX = 0;
	public static int arrowY = 0;

	public static int btnSwitchX = 0;

	public static int btnSwitchY = 0;

	public static int pveLevel = 0;
	public static int carStage = 10;

	public static boolean needsPurchase = false;

	public int playY = 55;

	/**
	 * Field initializers run in order, so this takes playY's starting value of 55.
	 */
	public int playYInitial = playY;

	public int pveButtonX = 612;

	public int pveButtonY = 392;

	public int pveBtnImgX = 530;

	public int pveBtnImgY = 62;

	private boolean backPressed2 = false;

	public boolean cancelPressed = false;

	public boolean btnHit = false;

	public int backgroundX = 21;

	public int backgroundY = 87;

	/**
	 * These are copied once when the object is built, so moving backgroundX or backgroundY later
	 * does not move the cards. Example: 87 + 49 = 136.
	 */
	public int cardX4 = backgroundX;

	public int cardY4 = backgroundY + 49;

	/**
	 * Two cases show drawScreen2 instead of the preparation screen: mode 0 with carStage 13, and
	 * mode 1 with account flag 5 set and pveLevel 2.
	 */
	private void draw_raceReady() {
		if (GameHolder.getInstance().getConfig().getMode() == 0 && carStage == 13)
			drawScreen2();
		else {
			if (GameHolder.getInstance().getConfig().getMode() == 1) {
				Account.getInstance();
				if (Account.hasFlag(5) && pveLevel == 2) {
					drawScreen2();
					return;
				}
			}
			draw_topBar();

			// 背景图片
			ImageDrawer.drawImage(frameBuffer,
					"car_zhunbei_daoju_bg.png", backgroundX, backgroundY, 0, 0, 255, false,
					null);
			// Four item slots are stacked 80 px apart, so with cardY4 at 136 they land at y 136,
			// 216, 296 and 376.
			for (int i = 0; i < 4; i++) {
				drawItemSlot(i, cardX4, cardY4 + i * 80);
			}
			// 赛道信息
			ImageDrawer.drawImage(frameBuffer,
					"car_saidaoxinxi.png", pveBtnImgX, pveBtnImgY, 272, 512, 255, false,
					null);
			// 赛道截图
			ImageDrawer.drawImage(frameBuffer,
					"car_changjing" + (TrackCatalog.getInstance()
							.getTrack(pveLevel).getSceneIndex() + 1) + ".png",
					pveBtnImgX + 5, pveBtnImgY, 0, 0, 255, false,
					null);
			// Level 401 is drawn without a level number.
			if (pveLevel != 401)
				ImageDrawer.drawNumber(frameBuffer, ""
						+ pveLevel, pveBtnImgX + 12, pveBtnImgY + 9, 0, 0,
						"pve_shuzi_", 9);
			// Only track modes 0 to 3 draw an icon and a label; any other mode draws neither.
			switch (TrackCatalog.getInstance()
					.getTrack(pveLevel).getMode()) {
			case 0:
				ImageDrawer.drawImage(frameBuffer,
						"car_PVE_tubiao_paiwei.png", pveBtnImgX + 125, pveBtnImgY + 91, 0,
						0, 255, false, null);
				ImageDrawer.drawImage(frameBuffer,
						"car_PVE_ziti_moshi_paiwei.png", pveBtnImgX + 182, pveBtnImgY + 100,
						0, 0, 255, false, null, 1.2f);
				break;
			case 1:
				ImageDrawer.drawImage(frameBuffer,
						"car_PVE_tubiao_jishi.png", pveBtnImgX + 125, pveBtnImgY + 91, 0,
						0, 255, false, null);
				ImageDrawer.drawImage(frameBuffer,
						"car_PVE_ziti_moshi_jishi.png", pveBtnImgX + 182, pveBtnImgY + 100,
						0, 0, 255, false, null, 1.2f);
				break;
			case 2:
				ImageDrawer.drawImage(frameBuffer,
						"car_PVE_tubiao_zuizu.png", pveBtnImgX + 125, pveBtnImgY + 91, 0,
						0, 255, false, null);
				ImageDrawer.drawImage(frameBuffer,
						"car_PVE_ziti_moshi_zuizu.png", pveBtnImgX + 182, pveBtnImgY + 100,
						0, 0, 255, false, null, 1.2f);
				break;
			case 3:
				ImageDrawer.drawImage(frameBuffer,
						"car_PVE_tubiao_pohuai.png", pveBtnImgX + 125, pveBtnImgY + 91, 0,
						0, 255, false, null);
				ImageDrawer.drawImage(frameBuffer,
						"car_PVE_ziti_moshi_pohuai.png", pveBtnImgX + 182, pveBtnImgY + 100,
						0, 0, 255, false, null, 1.2f);
				break;

			}

			drawResultPanel();

			// The pressed back button is drawn 5 px up and to the left.
			if (backPressed2) {
				ImageDrawer.drawImage(frameBuffer,
						"main_btn_pveback.png", pveButtonX - 5, pveButtonY - 5, 200, 86, 255,
						false, null);
			} else {
				ImageDrawer.drawImage(frameBuffer,
						"main_btn_pveback.png", pveButtonX, pveButtonY, 0, 0, 255, false,
						null);
			}

			ImageDrawer.drawImage(frameBuffer,
					"main_btn_pvecircle.png", pveButtonX + 70 + 10, pveButtonY + 10, 80, 74,
					255, false, null);
			drawBanner("main_btn_pvecircle.png");

			ImageDrawer.drawImage(frameBuffer,
					"car_kaishi.png", pveButtonX + 42, pveButtonY + 22, 0, 0, 255, false,
					null);

			// The purchase overlay is drawn last so it covers the whole 800x480 screen. Both
			// button positions are reset on every frame, and both buttons sit at y 356 (480 -
			// 124).
			if (needsPurchase) {
				arrowX = 480;
				arrowY = 480 - 124;
				btnSwitchX = 167;
				btnSwitchY = 480 - 124;
				ImageDrawer.drawImage(frameBuffer,
						"black_bg.png", 0, 0, 800, 480, 255, false, null);
				ImageDrawer.drawImage(frameBuffer,
						"moto_new_bg2.png", 83, 72, 0, 0, 255, false, null);
				// Pressed buttons are drawn at 0.9 scale.
				if (btnHit) {
					ImageDrawer.drawImage(frameBuffer,
							"moto_new_jixu.png", arrowX, arrowY, 0, 0, 255, false, null, 0.9f);
				} else {
					ImageDrawer.drawImage(frameBuffer,
							"moto_new_jixu.png", arrowX, arrowY, 0, 0, 255, false, null);
				}
				if (cancelPressed) {
					ImageDrawer.drawImage(frameBuffer,
							"moto_new_genghuan.png", btnSwitchX, btnSwitchY, 0, 0, 255, false,
							null, 0.9f);
				} else {
					ImageDrawer.drawImage(frameBuffer,
							"moto_new_genghuan.png", btnSwitchX, btnSwitchY, 0, 0, 255, false,
							null);
				}
			}
		}
	}

	/**
	 * Choices 0 to 8 each log their own event; any other value logs nothing.
	 */
	private static void reportChoice(int i) {
		switch (i) {
		case 0:
			StatLogger.logEvent("2", StatLogger.EVENT_CHOICE_0, "", "0");
			break;
		case 1:
			StatLogger.logEvent("2", StatLogger.EVENT_CHOICE_1, "", "0");
			break;
		case 2:
			StatLogger.logEvent("2", StatLogger.EVENT_CHOICE_2, "", "0");
			break;
		case 3:
			StatLogger.logEvent("2", StatLogger.EVENT_CHOICE_3, "", "0");
			break;
		case 4:
			StatLogger.logEvent("2", StatLogger.EVENT_CHOICE_4, "", "0");
			break;
		case 5:
			StatLogger.logEvent("2", StatLogger.EVENT_CHOICE_5, "", "0");
			break;
		case 6:
			StatLogger.logEvent("2", StatLogger.EVENT_CHOICE_6, "", "0");
			break;
		case 7:
			StatLogger.logEvent("2", StatLogger.EVENT_CHOICE_7, "", "0");
			break;
		case 8:
			StatLogger.logEvent("2", StatLogger.EVENT_CHOICE_8, "", "0");
			break;
		}
	}

}
