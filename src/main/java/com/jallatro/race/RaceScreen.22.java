package com.jallatro.race;

import android.graphics.Color;

import com.game.Account;
import com.game.GameContext;
import com.game.data.UserTrackManager;
import com.game.data.config.TrackManager;
import com.threed.jpct.FrameBuffer;
import com.jallatro.tools.ImageDrawer;
import com.jallatro.tools.TextDrawer;

/**
 * 赛车比赛准备界面
 */
public final class RaceScreen extends BaseScreen {
	/**
	 * Shared by every draw call on this screen and must be assigned before drawScreen2 runs, since
	 * every image and text call here passes it.
	 */
	public static FrameBuffer frameBuffer = null;
	public int layoutValue = defaultLayoutValue;
	/**
	 * Selected track id. The result of getTrackById(pveLevel) is used without a null check, so
	 * this must name an existing track before the screen draws.
	 */
	public static int pveLevel = 0;

	/**
	 * PVE进入游戏按钮
	 */
	public int pveButtonX = 612;
	public int pveButtonY = 392;

	/**
	 * 面板X轴
	 */
	public int panelX2 = 530;
	/**
	 * 面板y轴
	 */
	public int panelY2 = 62;
	/**
	 * 目标X轴
	 */
	public int goalX = panelX2 + 5;
	/**
	 * Computed once at construction from panelX2 and panelY2, so reassigning those later does not
	 * move these. With the defaults: goalX 535, titleY 117, rewardX2 545, rewardY2 302.
	 */
	public int titleY = panelY2 + 55;
	public int rewardX2 = panelX2 + 15;
	public int rewardY2 = panelY2 + 240;
	/**
	 * 返回状态
	 */
	private boolean backPressed2 = false;

	public int backgroundX = 21;
	public int backgroundY = 87;

	/**
	 * Item slots start 49 px below the item background. By default the first slot is at 21,136 and
	 * each following slot is 80 px lower.
	 */
	public int cardX4 = backgroundX;
	public int cardY4 = backgroundY + 49;

	/**
	 * Overwritten in every guide branch before use, so the zero start values are never drawn.
	 */
	static int arrowX2 = 0;
	static int arrowY2 = 0;

	/**
	 * Kept as a field, but in guide step 1 it is recomputed from the user track record before any
	 * star is drawn.
	 */
	int starCount = 0;

	/**
	 * Works with pulseDown to oscillate in steps of 3 (see the update in drawScreen2).
	 */
	int pulseValue = 1;
	boolean pulseDown = false;
	/**
	 * Vertical offset of the guide panel. At -400 the hint frame sits at y -139 and the figure at
	 * y -190, both above the visible screen.
	 */
	public static int slideOffset = -400;

	/**
	 * Draws the race preparation screen back to front, so later calls paint over earlier ones. The
	 * guide overlays must stay after the normal panel and buttons.
	 */
	private void drawScreen2() {
		drawTopBar();
		// 道具背景
		ImageDrawer.drawImage(frameBuffer, "car_zhunbei_daoju_bg.png",
				backgroundX, backgroundY, 0, 0, 255, false, null);
		// 绘制道具栏
		for (int i = 0; i < 4; i++) {
			// With the default cardY4, the four slots land at y 136, 216, 296 and 376.
			drawItemSlot(i, cardX4, cardY4 + i * 80);
		}
		// 赛道信息
		ImageDrawer.drawImage(frameBuffer, "car_saidaoxinxi.png",
				panelX2, panelY2, 272, 512, 255, false, null);
		// 加载场景图片
		ImageDrawer.drawImage(frameBuffer, "car_changjing"
				+ (TrackManager.getInstance().getTrackById(pveLevel)
						.getSceneIndex() + 1) + ".png",
				panelX2, panelY2, 0, 0, 255, false, null);

		// The track mode picks the icon and label pair. A mode outside 0..3 draws neither.
		switch (TrackManager.getInstance()
				.getTrackById(pveLevel)
				.getMode()) {
		case 0:
			ImageDrawer.drawImage(frameBuffer, "car_PVE_tubiao_paiwei.png",
					panelX2 + 125, panelY2 + 91, 0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer, "car_PVE_ziti_moshi_paiwei.png",
					panelX2 + 182, panelY2 + 100, 0, 0, 255, false, null);
			break;
		case 1:
			ImageDrawer.drawImage(frameBuffer, "car_PVE_tubiao_jishi.png",
					panelX2 + 125, panelY2 + 91, 0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer, "car_PVE_ziti_moshi_jishi.png",
					panelX2 + 182, panelY2 + 100, 0, 0, 255, false, null);
			break;
		case 2:

			ImageDrawer.drawImage(frameBuffer, "car_PVE_tubiao_zuizu.png",
					panelX2 + 125, panelY2 + 91, 0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer, "car_PVE_ziti_moshi_zuizu.png",
					panelX2 + 182, panelY2 + 100, 0, 0, 255, false, null);
			break;
		case 3:
			ImageDrawer.drawImage(frameBuffer, "car_PVE_tubiao_pohuai.png",
					panelX2 + 125, panelY2 + 91, 0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer, "car_PVE_ziti_moshi_pohuai.png",
					panelX2 + 182, panelY2 + 100, 0, 0, 255, false, null);
			break;

		}

		// 绘制过关奖励面板
		drawResultPanel();

		// 按钮控制
		if (backPressed2) {
			// When pressed, the button is shifted 5 px up and left and drawn at an explicit
			// 200x86. When not pressed, it is drawn at its own position with 0,0.
			ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png",
					pveButtonX - 5, pveButtonY - 5, 200, 86, 255, false, null);
		} else {
			ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png",
					pveButtonX, pveButtonY, 0, 0, 255, false, null);
		}
		// With the defaults, the circle lands at 692,402 and the start label at 654,414.
		ImageDrawer.drawImage(frameBuffer, "main_btn_pvecircle.png",
				pveButtonX + 70 + 10, pveButtonY + 10, 80, 74, 255, false, null);

		drawBanner("main_btn_pvecircle.png");

		ImageDrawer.drawImage(frameBuffer, "car_kaishi.png",
				pveButtonX + 42, pveButtonY + 22, 0, 0, 255, false, null);

		// Updated once per call. From its start value of 1 it climbs by 3 to 100, then falls to
		// 19, and after that bounces between 19 and 100. Divided by 10 this gives 1..10, which
		// moves the arrow between arrowY2-9 and arrowY2.
		if (pulseDown) {
			pulseValue -= 3;
			if (pulseValue <= 19)
				pulseDown = false;
		} else {
			pulseValue += 3;
			if (pulseValue >= 100)
				pulseDown = true;
		}

		// Called before the overlays read slideOffset, so they use this frame's value.
		advanceSlide();
		// Guide step 0 covers the whole 800x480 screen twice, then redraws the back and start
		// buttons on top so they stay above the cover.
		if (GameContext.getInstance().getPlayer().getGuideStep() == 0) {
			ImageDrawer.drawImage(frameBuffer, "black_bg.png",
					0, 0, 800, 480, 255, false,
					null);
			ImageDrawer.drawImage(frameBuffer, "black_bg.png",
					0, 0, 800, 480, 255, false,
					null);
			// Arrow position for this guide step. The vertical bob comes from pulseValue.
			arrowX2 = 670;
			arrowY2 = 310;
			ImageDrawer
					.drawAnimatedImage(frameBuffer,
							"newcar_jiaoxue_jiantou.png",
							arrowX2,
							arrowY2 - 10
									+ pulseValue
									/ 10,
							0,
							0,
							pulseValue / 10,
							false, null);
			ImageDrawer.drawImage(frameBuffer, "car_jiaoxue_fudongkuang.png",
					154, slideOffset + 261, 426, 92, 255, false,
					null);
			ImageDrawer.drawImage(frameBuffer, "car_jiaoxue_meinv2.png",
					390, slideOffset + 210, 0, 0, 255, false, null);
			// The hint text appears only when slideOffset is exactly 0. An offset that steps over
			// 0 without landing on it keeps the text hidden.
			if (slideOffset == 0) {
				TextDrawer.drawText(frameBuffer, "点击开始游戏即可进入赛道",
						173, 285, -1, 20.0F);
				TextDrawer.drawText(frameBuffer, "赶紧开始您的第一场比赛吧!",
						173, 310, -1, 20.0F);
			}
			// Repeats the button sequence drawn earlier, because the cover layer painted over the
			// first copy.
			if (backPressed2) {
				ImageDrawer.drawImage(frameBuffer,
						"main_btn_pveback.png", pveButtonX - 5,
						pveButtonY - 5, 200, 86, 255, false, null);
			} else {
				ImageDrawer.drawImage(frameBuffer,
						"main_btn_pveback.png", pveButtonX,
						pveButtonY, 0, 0, 255, false, null);
			}
			ImageDrawer.drawImage(frameBuffer, "main_btn_pvecircle.png",
					pveButtonX + 70 + 10, pveButtonY + 10, 80, 74, 255,
					false, null);

			drawBanner("main_btn_pvecircle.png");

			ImageDrawer.drawImage(frameBuffer, "car_kaishi.png",
					pveButtonX + 42, pveButtonY + 22, 0, 0,
					255, false, null);
		} else if (GameContext.getInstance().getPlayer().getGuideStep() == 1) {
			// 引导玩家查看关卡目标
			Account.getInstance();
			// Guide step 1 is drawn only for track 2 and only once task 5 is done. Otherwise
			// nothing extra is drawn this frame.
			if (Account.isTaskDone(5) && pveLevel == 2) {
				ImageDrawer.drawImage(frameBuffer,
						"black_bg.png", 0, 0, 800, 480, 255,
						false, null);
				ImageDrawer.drawImage(frameBuffer,
						"black_bg.png", 0, 0, 800, 480, 255,
						false, null);
				if (pveLevel != 401) {
					switch (TrackManager.getInstance()
							.getTrackById(pveLevel)
							.getMode()) {
					case 0:
						// 获取当前赛道信息
						if (UserTrackManager.getInstance().getUserTrackById(
								pveLevel) != null) {
							System.out
									.println("UserTrackManager.getInstance().getUserTrackById(SelectedTrackId).getMaxStar():"
											+ UserTrackManager.getInstance()
													.getUserTrackById(pveLevel)
													.getMaxStar());
							System.out
									.println("UserTrackManager.getInstance().getUserTrackById(SelectedTrackId).isFirstReward():"
											+ UserTrackManager.getInstance()
													.getUserTrackById(pveLevel)
													.isFirstReward());
							// getUserTrackById is called again after the null check, relying on it
							// still returning a non-null record. With the first reward flagged,
							// starCount is maxStar minus 2 (maxStar 5 gives 3). A maxStar below 2
							// then yields a negative count.
							if (UserTrackManager.getInstance()
									.getUserTrackById(pveLevel)
									.isFirstReward()) {
								starCount = UserTrackManager.getInstance()
										.getUserTrackById(pveLevel)
										.getMaxStar() - 2;
							} else {
								starCount = UserTrackManager.getInstance()
										.getUserTrackById(pveLevel)
										.getMaxStar();
							}
						} else {
							starCount = 0;
						}
						// 绘制第一名星
						if (starCount == 3) {
							// Star rows fill bottom-up: 3 lights all three rows, 2 the lower two,
							// and 1 only the bottom row. Zero, negative values and anything above
							// 3 light none.
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star.png",
											panelX2 + 18,
											panelY2 + 132,
											0, 0, 255, false,
											null);
						} else {
							ImageDrawer.drawImage(
									frameBuffer,
									"car_PVE_star2.png",
									panelX2 + 18,
									panelY2 + 132, 0,
									0, 255, false, null);
						}
						TextDrawer.drawText(frameBuffer,
								"获得比赛冠军", panelX2 + 53,
								panelY2 + 135, -1, 20.0F);

						// 绘制第二名些星星
						if (starCount == 3 || starCount == 2) {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star.png",
											panelX2 + 18,
											panelY2 + 132 + 30,
											0, 0, 255, false,
											null);
						} else {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star2.png",
											panelX2 + 18,
											panelY2 + 132 + 30,
											0, 0, 255, false,
											null);
						}
						TextDrawer.drawText(frameBuffer,
								"获得比赛亚军", panelX2 + 53,
								panelY2 + 135 + 30, -1,
								20.0F);

						// 绘制第三名些星星
						if (starCount == 3 || starCount == 2
								|| starCount == 1) {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star.png",
											panelX2 + 18,
											panelY2 + 132 + 60,
											0, 0, 255, false,
											null);
						} else {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star2.png",
											panelX2 + 18,
											panelY2 + 132 + 60,
											0, 0, 255, false,
											null);
						}
						TextDrawer.drawText(frameBuffer,
								"获得比赛季军", panelX2 + 53,
								panelY2 + 135 + 60, -1,
								20.0F);

						// 绘制过关奖励面板
						// 过关奖励框
						ImageDrawer
								.drawImage(frameBuffer,
										"car_zhunbei_jiangli_kuang.png",
										panelX2 + 167,
										panelY2 + 134, 0,
										0, 255, false, null);
						TextDrawer.drawText(frameBuffer,
								"过关奖励", panelX2 + 180,
								panelY2 + 134 + 5,
								Color.rgb(216, 124, 15),
								18.0F);
						// 奖励道具
						ImageDrawer.drawImage(frameBuffer,
								"car_qiandao_lingjian.png",
								panelX2 + 175,
								panelY2 + 158, 0, 0,
								255, false, null);
						// Any non-zero starCount draws the check mark over the reward, including a
						// negative one.
						if (starCount != 0) {
							// 如果已完成绘制已领取
							ImageDrawer
									.drawImage(frameBuffer,
											"car_xinnian_denglujiangli_tubiao_duigou.png",
											panelX2 + 180,
											panelY2 + 163,
											0, 0, 255, false,
											null);
						}
						// Tracks with id 3 or lower show a reward count of 5; all others show 2.
						if (pveLevel <= 3) {
							TextDrawer
									.drawText(frameBuffer,
											"X 5",
											panelX2 + 225,
											panelY2
													+ 197,
											Color.rgb(
													216,
													124,
													15),
											15.0F);
						} else {
							TextDrawer
									.drawText(frameBuffer,
											"X 2",
											panelX2 + 225,
											panelY2
													+ 197,
											Color.rgb(
													216,
													124,
													15),
											15.0F);
						}
						break;
					case 1:
						int rankTime = 0;
						int time = TrackManager.getInstance()
								.getTrackById(pveLevel)
								.getTimeLimit();
						// 获取当前赛道信息
						if (UserTrackManager.getInstance().getUserTrackById(
								pveLevel) != null) {
							System.out
									.println("UserTrackManager.getInstance().getUserTrackById(SelectedTrackId).getMaxStar():"
											+ UserTrackManager.getInstance()
													.getUserTrackById(pveLevel)
													.getMaxStar());
							System.out
									.println("UserTrackManager.getInstance().getUserTrackById(SelectedTrackId).isFirstReward():"
											+ UserTrackManager.getInstance()
													.getUserTrackById(pveLevel)
													.isFirstReward());
							if (UserTrackManager.getInstance()
									.getUserTrackById(pveLevel)
									.isFirstReward()) {
								starCount = UserTrackManager.getInstance()
										.getUserTrackById(pveLevel)
										.getMaxStar() - 2;
							} else {
								starCount = UserTrackManager.getInstance()
										.getUserTrackById(pveLevel)
										.getMaxStar();
							}
						} else {
							starCount = 0;
						}
						// 绘制第一名星
						if (starCount == 3) {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star.png",
											panelX2 + 18,
											panelY2 + 132,
											0, 0, 255, false,
											null);
						} else {
							ImageDrawer.drawImage(
									frameBuffer,
									"car_PVE_star2.png",
									panelX2 + 18,
									panelY2 + 132, 0,
									0, 255, false, null);
						}
						// Time-trial thresholds are 70%, 85% and 100% of the track time limit,
						// truncated by integer division. A limit of 60 gives 42, 51 and 60.
						rankTime = (time * 7) / 10;
						TextDrawer.drawText(frameBuffer,
								rankTime + "秒完成比赛",
								panelX2 + 53,
								panelY2 + 135, -1, 20.0F);

						// 绘制第二名些星星
						if (starCount == 3 || starCount == 2) {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star.png",
											panelX2 + 18,
											panelY2 + 132 + 30,
											0, 0, 255, false,
											null);
						} else {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star2.png",
											panelX2 + 18,
											panelY2 + 132 + 30,
											0, 0, 255, false,
											null);
						}
						rankTime = (time * 85) / 100;
						TextDrawer.drawText(frameBuffer,
								rankTime + "秒完成比赛",
								panelX2 + 53,
								panelY2 + 135 + 30,
								-1, 20.0F);

						// 绘制第三名些星星
						if (starCount == 3 || starCount == 2
								|| starCount == 1) {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star.png",
											panelX2 + 18,
											panelY2 + 132 + 60,
											0, 0, 255, false,
											null);
						} else {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star2.png",
											panelX2 + 18,
											panelY2 + 132 + 60,
											0, 0, 255, false,
											null);
						}

						TextDrawer.drawText(frameBuffer,
								time
										+ "秒完成比赛",
								panelX2 + 53,
								panelY2 + 135 + 60,
								-1, 20.0F);

						// 绘制过关奖励面板
						// 过关奖励框
						ImageDrawer
								.drawImage(frameBuffer,
										"car_zhunbei_jiangli_kuang.png",
										panelX2 + 167,
										panelY2 + 134, 0,
										0, 255, false, null);
						TextDrawer.drawText(frameBuffer,
								"过关奖励", panelX2 + 180,
								panelY2 + 134 + 5,
								Color.rgb(216, 124, 15),
								18.0F);

						// 奖励道具
						ImageDrawer.drawImage(frameBuffer,
								"car_qiandao_lingjian.png",
								panelX2 + 175,
								panelY2 + 158, 0, 0,
								255, false, null);
						if (starCount != 0) {
							// 如果已完成绘制已领取
							ImageDrawer
									.drawImage(frameBuffer,
											"car_xinnian_denglujiangli_tubiao_duigou.png",
											panelX2 + 180,
											panelY2 + 163,
											0, 0, 255, false,
											null);
						}
						if (pveLevel <= 3) {
							TextDrawer
									.drawText(frameBuffer,
											"X 5",
											panelX2 + 225,
											panelY2
													+ 197,
											Color.rgb(
													216,
													124,
													15),
											15.0F);
						} else {
							TextDrawer
									.drawText(frameBuffer,
											"X 2",
											panelX2 + 225,
											panelY2
													+ 197,
											Color.rgb(
													216,
													124,
													15),
											15.0F);
						}
						break;
					case 2:
						// 获取当前赛道信息
						if (UserTrackManager.getInstance().getUserTrackById(
								pveLevel) != null) {
							if (UserTrackManager.getInstance()
									.getUserTrackById(pveLevel)
									.isFirstReward()) {
								starCount = UserTrackManager.getInstance()
										.getUserTrackById(pveLevel)
										.getMaxStar() - 2;
							} else {
								starCount = UserTrackManager.getInstance()
										.getUserTrackById(pveLevel)
										.getMaxStar();
							}
						} else {
							starCount = 0;
						}
						// 绘制第一名星
						if (starCount == 3) {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star.png",
											panelX2 + 18,
											panelY2 + 132,
											0, 0, 255, false,
											null);
						} else {
							ImageDrawer.drawImage(
									frameBuffer,
									"car_PVE_star2.png",
									panelX2 + 18,
									panelY2 + 132, 0,
									0, 255, false, null);
						}
						// This mode uses fixed texts, drawn at size 16 instead of 20 and 3 px
						// further left than in the other modes.
						TextDrawer.drawText(frameBuffer,
								"提前20秒完成比赛",
								panelX2 + 50,
								panelY2 + 135, -1, 16.0F);

						// 绘制第二名些星星
						if (starCount == 3 || starCount == 2) {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star.png",
											panelX2 + 18,
											panelY2 + 132 + 30,
											0, 0, 255, false,
											null);
						} else {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star2.png",
											panelX2 + 18,
											panelY2 + 132 + 30,
											0, 0, 255, false,
											null);
						}
						TextDrawer.drawText(frameBuffer,
								"提前10秒完成比赛",
								panelX2 + 50,
								panelY2 + 135 + 30,
								-1, 16.0F);
						// 绘制第三名些星星
						if (starCount == 3 || starCount == 2
								|| starCount == 1) {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star.png",
											panelX2 + 18,
											panelY2 + 132 + 60,
											0, 0, 255, false,
											null);
						} else {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star2.png",
											panelX2 + 18,
											panelY2 + 132 + 60,
											0, 0, 255, false,
											null);
						}

						TextDrawer.drawText(frameBuffer,
								"击败赛道首领",
								panelX2 + 50,
								panelY2 + 135 + 60,
								-1, 16.0F);

						// 绘制过关奖励面板
						// 过关奖励框
						ImageDrawer
								.drawImage(frameBuffer,
										"car_zhunbei_jiangli_kuang.png",
										panelX2 + 167,
										panelY2 + 134, 0,
										0, 255, false, null);
						TextDrawer.drawText(frameBuffer,
								"过关奖励", panelX2 + 180,
								panelY2 + 134 + 5,
								Color.rgb(216, 124, 15),
								18.0F);
						// 奖励道具
						ImageDrawer.drawImage(frameBuffer,
								"car_qiandao_lingjian.png",
								panelX2 + 175,
								panelY2 + 158, 0, 0,
								255, false, null);
						if (starCount != 0) {
							// 如果已完成绘制已领取
							ImageDrawer
									.drawImage(frameBuffer,
											"car_xinnian_denglujiangli_tubiao_duigou.png",
											panelX2 + 180,
											panelY2 + 163,
											0, 0, 255, false,
											null);
						}
						if (pveLevel <= 3) {
							TextDrawer
									.drawText(frameBuffer,
											"X 5",
											panelX2 + 225,
											panelY2
													+ 197,
											Color.rgb(
													216,
													124,
													15),
											15.0F);
						} else {
							TextDrawer
									.drawText(frameBuffer,
											"X 2",
											panelX2 + 225,
											panelY2
													+ 197,
											Color.rgb(
													216,
													124,
													15),
											15.0F);
						}
						break;
					case 3:

						// Despite its name, rankTime3 holds the opponent count. The three
						// thresholds are 130%, 115% and 100% of it, truncated. 10 opponents give
						// 13, 11 and 10.
						int rankTime3 = TrackManager.getInstance()
								.getTrackById(pveLevel)
								.getOpponentCount();
						// 获取当前赛道信息
						if (UserTrackManager.getInstance().getUserTrackById(
								pveLevel) != null) {
							System.out
									.println("UserTrackManager.getInstance().getUserTrackById(SelectedTrackId).getMaxStar():"
											+ UserTrackManager.getInstance()
													.getUserTrackById(pveLevel)
													.getMaxStar());
							System.out
									.println("UserTrackManager.getInstance().getUserTrackById(SelectedTrackId).isFirstReward():"
											+ UserTrackManager.getInstance()
													.getUserTrackById(pveLevel)
													.isFirstReward());
							if (UserTrackManager.getInstance()
									.getUserTrackById(pveLevel)
									.isFirstReward()) {
								starCount = UserTrackManager.getInstance()
										.getUserTrackById(pveLevel)
										.getMaxStar() - 2;
							} else {
								starCount = UserTrackManager.getInstance()
										.getUserTrackById(pveLevel)
										.getMaxStar();
							}
						} else {
							starCount = 0;
						}
						// 绘制第一名
						if (starCount == 3) {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star.png",
											panelX2 + 18,
											panelY2 + 132,
											0, 0, 255, false,
											null);
						} else {
							ImageDrawer.drawImage(
									frameBuffer,
									"car_PVE_star2.png",
									panelX2 + 18,
									panelY2 + 132, 0,
									0, 255, false, null);
						}

						TextDrawer.drawText(frameBuffer,
								"击败" + (rankTime3 * 13)
										/ 10 + "名对手",
								panelX2 + 53,
								panelY2 + 135, -1, 20.0F);

						// 绘制第二名
						if (starCount == 3 || starCount == 2) {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star.png",
											panelX2 + 18,
											panelY2 + 132 + 30,
											0, 0, 255, false,
											null);
						} else {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star2.png",
											panelX2 + 18,
											panelY2 + 132 + 30,
											0, 0, 255, false,
											null);
						}
						TextDrawer.drawText(
								frameBuffer,
								"击败"
										+ (rankTime3 * 115) / 100
										+ "名对手", panelX2 + 53,
								panelY2 + 135 + 30, -1,
								20.0F);

						// 绘制第三名
						if (starCount == 3 || starCount == 2
								|| starCount == 1) {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star.png",
											panelX2 + 18,
											panelY2 + 132 + 60,
											0, 0, 255, false,
											null);
						} else {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star2.png",
											panelX2 + 18,
											panelY2 + 132 + 60,
											0, 0, 255, false,
											null);
						}
						TextDrawer.drawText(frameBuffer,
								"击败" + rankTime3 + "名对手",
								panelX2 + 53,
								panelY2 + 135 + 60, -1,
								20.0F);

						// 绘制过关奖励框
						ImageDrawer
								.drawImage(frameBuffer,
										"car_zhunbei_jiangli_kuang.png",
										panelX2 + 167,
										panelY2 + 134, 0,
										0, 255, false, null);
						TextDrawer.drawText(frameBuffer,
								"过关奖励", panelX2 + 180,
								panelY2 + 134 + 5,
								Color.rgb(216, 124, 15),
								18.0F);

						// 绘制奖励图标
						ImageDrawer.drawImage(frameBuffer,
								"car_qiandao_lingjian.png",
								panelX2 + 175,
								panelY2 + 158, 0, 0,
								255, false, null);
						if (starCount != 0) {
							// 如果已完成绘制已领取
							ImageDrawer
									.drawImage(frameBuffer,
											"car_xinnian_denglujiangli_tubiao_duigou.png",
											panelX2 + 180,
											panelY2 + 163,
											0, 0, 255, false,
											null);
						}
						if (pveLevel <= 3) {
							TextDrawer
									.drawText(frameBuffer,
											"X 5",
											panelX2 + 225,
											panelY2
													+ 197,
											Color.rgb(
													216,
													124,
													15),
											15.0F);
						} else {
							TextDrawer
									.drawText(frameBuffer,
											"X 2",
											panelX2 + 225,
											panelY2
													+ 197,
											Color.rgb(
													216,
													124,
													15),
											15.0F);
						}
						break;
					}
				} else {
					// 绘制过关奖励框
					ImageDrawer.drawImage(frameBuffer,
							"car_jianglikuang.png",
							rewardX2, rewardY2, 0, 0, 255,
							false, null);
					// 文字目标
					ImageDrawer.drawImage(frameBuffer,
							"car_ziti_mubiao.png",
							goalX + 10,
							titleY + 135, 0, 0, 255,
							false, null);
					ImageDrawer.drawImage(frameBuffer,
							"car_ziti_mubiao_6.png",
							goalX + 85,
							titleY + 138, 0, 0, 255,
							false, null);
				}

				// For this step the arrow moves up near the track panel.
				arrowX2 = 620;
				arrowY2 = 120;
				ImageDrawer
						.drawAnimatedImage(frameBuffer,
								"newcar_jiaoxue_jiantou.png",
								arrowX2,
								arrowY2 - 10
										+ pulseValue
										/ 10,
								0,
								0,
								pulseValue / 10,
								false, null);
				// In this step the hint frame and figure sit 50 px and 10 px further left than in
				// step 0.
				ImageDrawer.drawImage(frameBuffer, "car_jiaoxue_fudongkuang.png",
						104, slideOffset + 261, 426, 92, 255, false,
						null);
				ImageDrawer.drawImage(frameBuffer, "car_jiaoxue_meinv2.png",
						380, slideOffset + 210, 0, 0, 255, false,
						null);
				// The text follows the same exact-zero rule as in step 0.
				if (slideOffset == 0) {
					TextDrawer.drawText(frameBuffer,
							"您可以在比赛开始前确认关卡目标", 123, 285, -1,
							20.0F);
					TextDrawer.drawText(frameBuffer,
							"完成任意目标就能解锁下一赛道！", 123, 310, -1,
							20.0F);
				}
				// The buttons are redrawn above the cover layer again, as in step 0.
				if (backPressed2) {
					ImageDrawer.drawImage(frameBuffer,
							"main_btn_pveback.png", pveButtonX - 5,
							pveButtonY - 5, 200, 86, 255, false, null);
				} else {
					ImageDrawer
							.drawImage(frameBuffer, "main_btn_pveback.png",
									pveButtonX, pveButtonY, 0, 0,
									255, false, null);
				}
				ImageDrawer.drawImage(frameBuffer, "main_btn_pvecircle.png",
						pveButtonX + 70 + 10, pveButtonY + 10, 80, 74,
						255, false, null);

				drawBanner("main_btn_pvecircle.png");

				ImageDrawer.drawImage(frameBuffer, "car_kaishi.png",
						pveButtonX + 42, pveButtonY + 22, 0, 0, 255,
						false, null);

			}
		}
	}

}
