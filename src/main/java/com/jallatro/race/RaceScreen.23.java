package com.jallatro.race;

import android.graphics.Color;

import com.game.Account;
import com.game.GameHolder;
import com.game.track.UserTrackManager;
import com.game.track.data.TrackCatalog;
import com.threed.jpct.FrameBuffer;
import com.jallatro.moto3d2.baidu.MainActivity;
import com.jallatro.moto3d2.baidu.StatLogger;
import com.jallatro.mypay.PayManager2;
import com.jallatro.mypay.PayResultHandler;
import com.jallatro.tools.ImageDrawer;
import com.jallatro.tools.TextDrawer;

/**
 * Track-selection and result screen for the season (PVE) mode. Draws through the shared static
 * frameBuffer. Most state is static, so it is shared by every instance.
 */
public final class RaceScreen extends BaseScreen {
	public static FrameBuffer frameBuffer = null;
	public static boolean firstOptionChosen;
	public static boolean[] carButtonPressed = new boolean[4];
	/**
	 * One flag per season, indexed by selectedSeason. Only the first season starts unlocked. The
	 * seven entries match the seven season names in drawSeasonScreen, so selectedSeason must stay
	 * in 0..6 or the lookup throws.
	 */
	public static boolean[] seasonUnlocked = { true, false, false, false, false, false, false };
	public int currentValue = defaultValue;
	public int pveFullBtnX = 612;
	public int pveFullBtnY = 392;

	/**
	 * Maps a star value 0..7 to its own stat event. Any other value logs nothing.
	 */
	private static void reportEvent(int raceStar) {
		switch (raceStar) {
		case 0:
			StatLogger.logEvent("2", StatLogger.indexEvent0, "", "0");
			break;
		case 1:
			StatLogger.logEvent("2", StatLogger.indexEvent1, "", "0");
			break;
		case 2:
			StatLogger.logEvent("2", StatLogger.indexEvent2, "", "0");
			break;
		case 3:
			StatLogger.logEvent("2", StatLogger.indexEvent3, "", "0");
			break;
		case 4:
			StatLogger.logEvent("2", StatLogger.indexEvent4, "", "0");
			break;
		case 5:
			StatLogger.logEvent("2", StatLogger.indexEvent5, "", "0");
			break;
		case 6:
			StatLogger.logEvent("2", StatLogger.indexEvent6, "", "0");
			break;
		case 7:
			StatLogger.logEvent("2", StatLogger.indexEvent7, "", "0");
			break;
		default:
			break;

		}
	}

	public static boolean bonusGranted;
	public static boolean championGranted;

	public int panelX2 = 530;
	public int panelY2 = 62;
	/**
	 * These offsets are computed once, when the instance is built. With the defaults, goal is
	 * (535, 117) and reward is (545, 302). Changing panelX2 or panelY2 later does not move them.
	 */
	public int goalX = this.panelX2 + 5;
	public int goalY = this.panelY2 + 55;
	public int rewardX2 = this.panelX2 + 15;
	public int rewardY2 = this.panelY2 + 240;
	/**
	 * Static result code from handleButton. 0 means no prompt, and handleButton then sets
	 * hasPrizeClaimed. It is only set to 1 or 2 here, never reset.
	 */
	public static int payStatus = 0;
	private boolean backPressed2 = false;
	int starCount = 0;
	public int barX = 0;
	public int barY = 60;

	private static int currentLevel = 0;
	public boolean hasPrizeClaimed = false;

	/**
	 * Draws the star-goal rows, the clear-reward box and the challenge box for the track in
	 * pveLevel. Which goal texts appear depends on the track's template.
	 */
	private void drawResultPanel() {
		// Track 401 gets only the reward frame and a fixed goal image, with no star rows. It
		// returns before the template lookup.
		if (pveLevel == 401) {
			// 没有星星
			ImageDrawer.drawImage(frameBuffer, "car_jianglikuang.png", this.rewardX2, this.rewardY2, 0,
					0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao.png", this.goalX + 10,
					this.goalY + 135, 0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_6.png",
					this.goalX + 85, this.goalY + 138, 0, 0, 255, false, null);
			return;
		}
		// A template outside 0..3 skips the star rows. It still falls through to the challenge box
		// and description below.
		switch (TrackCatalog.getInstance().getTrack(pveLevel).getTemplate()) {
		case 0: // 模板0

			if (UserTrackManager.getInstance().getUserTrackById(pveLevel) != null) {
				System.out.println("UserTrackManager.getInstance().getUserTrackById(SelectedTrackId).getMaxStar():" +UserTrackManager.getInstance().getUserTrackById(pveLevel).getMaxStar());
				System.out.println("UserTrackManager.getInstance().getUserTrackById(SelectedTrackId).isFirstReward():" +UserTrackManager.getInstance().getUserTrackById(pveLevel).isFirstReward());
				// A track whose first reward is taken stores two extra stars. These are removed so
				// the rows show at most the three race stars, e.g. maxStar 5 becomes 3. With no
				// user track, all rows stay unlit.
				if (UserTrackManager.getInstance().getUserTrackById(pveLevel).isFirstReward() == true) {
					this.starCount = UserTrackManager.getInstance().getUserTrackById(pveLevel).getMaxStar() - 2;
				} else {
					this.starCount = UserTrackManager.getInstance().getUserTrackById(pveLevel)
							.getMaxStar();
				}
			} else {
				this.starCount = 0;
			}

			// The rows light cumulatively: the top row needs 3 stars, the second needs 2 or more,
			// the third needs 1 or more.
			if (this.starCount == 3) {

				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
						this.panelX2 + 18, this.panelY2 + 132, 0, 0, 255, false,
						null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png",
						this.panelX2 + 18, this.panelY2 + 132, 0, 0, 255,
						false, null);
			}

			TextDrawer.drawText(frameBuffer, "获得比赛冠军", this.panelX2 + 53,
					this.panelY2 + 135, Color.WHITE, 20.0f);
			if (this.starCount == 3 || this.starCount == 2) {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
						this.panelX2 + 18, this.panelY2 + 132 + 30, 0, 0, 255,
						false, null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png",
						this.panelX2 + 18, this.panelY2 + 132 + 30, 0, 0, 255,
						false, null);
			}

			TextDrawer.drawText(frameBuffer, "获得比赛亚军", this.panelX2 + 53,
					this.panelY2 + 135 + 30, Color.WHITE, 20.0f);
			if (this.starCount == 3 || this.starCount == 2 || this.starCount == 1) {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
						this.panelX2 + 18, this.panelY2 + 132 + 60, 0, 0, 255,
						false, null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png",
						this.panelX2 + 18, this.panelY2 + 132 + 60, 0, 0, 255,
						false, null);
			}
			TextDrawer.drawText(frameBuffer, "获得比赛季军", this.panelX2 + 53,
					this.panelY2 + 135 + 60, Color.WHITE, 20.0f);
			ImageDrawer.drawImage(frameBuffer, "car_zhunbei_jiangli_kuang.png",
					this.panelX2 + 167, this.panelY2 + 134, 0, 0, 255, false,
					null);
			TextDrawer.drawText(frameBuffer, "过关奖励", this.panelX2 + 180,
					this.panelY2 + 134 + 5, Color.rgb(216, 124, 15), 18.0f);
			ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingjian.png",
					this.panelX2 + 175, this.panelY2 + 158, 0, 0, 255, false,
					null);
			// The check mark on the clear reward shows once any star was earned.
			if (this.starCount != 0) {
				ImageDrawer
						.drawImage(frameBuffer,
								"car_xinnian_denglujiangli_tubiao_duigou.png",
								this.panelX2 + 180, this.panelY2 + 163, 0, 0,
								255, false, null);
			}

			// Tracks 3 and below show a x5 reward count; later tracks show x2.
			if (pveLevel <= 3) {
				TextDrawer.drawText(frameBuffer, "X 5", this.panelX2 + 225,
						this.panelY2 + 197, Color.rgb(216, 124, 15), 15.0f);
			} else {
				TextDrawer.drawText(frameBuffer, "X 2", this.panelX2 + 225,
						this.panelY2 + 197, Color.rgb(216, 124, 15), 15.0f);
			}
			break;

		case 1: // 模板1
			// The time goals scale from the track limit with integer division. For a limit of 100
			// they read 70, 85 and 100 seconds. For 45 they read 31, 38 and 45, because the
			// fractions are truncated.
			int lengthSP = TrackCatalog.getInstance().getTrack(pveLevel).getTimeLimit();
			if (UserTrackManager.getInstance().getUserTrackById(pveLevel) != null) {
				System.out.println("UserTrackManager.getInstance().getUserTrackById(SelectedTrackId).getMaxStar():" +UserTrackManager.getInstance().getUserTrackById(pveLevel).getMaxStar());
				System.out.println("UserTrackManager.getInstance().getUserTrackById(SelectedTrackId).isFirstReward():" +UserTrackManager.getInstance().getUserTrackById(pveLevel).isFirstReward());
				if (UserTrackManager.getInstance().getUserTrackById(pveLevel).isFirstReward() == true) {
					this.starCount = UserTrackManager.getInstance().getUserTrackById(pveLevel).getMaxStar() - 2;
				} else {
					this.starCount = UserTrackManager.getInstance().getUserTrackById(pveLevel)
							.getMaxStar();
				}
			} else {
				this.starCount = 0;
			}

			if (this.starCount == 3) {

				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
						this.panelX2 + 18, this.panelY2 + 132, 0, 0, 255, false,
						null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png",
						this.panelX2 + 18, this.panelY2 + 132, 0, 0, 255,
						false, null);
			}

			TextDrawer
					.drawText(frameBuffer, lengthSP * 7 / 10 + "秒完成比赛",
							this.panelX2 + 53, this.panelY2 + 135, Color.WHITE,
							20.0f);
			if (this.starCount == 3 || this.starCount == 2) {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
						this.panelX2 + 18, this.panelY2 + 132 + 30, 0, 0, 255,
						false, null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png",
						this.panelX2 + 18, this.panelY2 + 132 + 30, 0, 0, 255,
						false, null);
			}

			TextDrawer.drawText(frameBuffer, lengthSP * 85 / 100 + "秒完成比赛",
					this.panelX2 + 53, this.panelY2 + 135 + 30, Color.WHITE,
					20.0f);
			if (this.starCount == 3 || this.starCount == 2 || this.starCount == 1) {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
						this.panelX2 + 18, this.panelY2 + 132 + 60, 0, 0, 255,
						false, null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png",
						this.panelX2 + 18, this.panelY2 + 132 + 60, 0, 0, 255,
						false, null);
			}
			TextDrawer.drawText(frameBuffer, lengthSP + "秒完成比赛",
					this.panelX2 + 53, this.panelY2 + 135 + 60, Color.WHITE,
					20.0f);
			ImageDrawer.drawImage(frameBuffer, "car_zhunbei_jiangli_kuang.png",
					this.panelX2 + 167, this.panelY2 + 134, 0, 0, 255, false,
					null);
			TextDrawer.drawText(frameBuffer, "过关奖励", this.panelX2 + 180,
					this.panelY2 + 134 + 5, Color.rgb(216, 124, 15), 18.0f);
			ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingjian.png",
					this.panelX2 + 175, this.panelY2 + 158, 0, 0, 255, false,
					null);
			if (this.starCount != 0) {
				ImageDrawer
						.drawImage(frameBuffer,
								"car_xinnian_denglujiangli_tubiao_duigou.png",
								this.panelX2 + 180, this.panelY2 + 163, 0, 0,
								255, false, null);
			}

			if (pveLevel <= 3) {
				TextDrawer.drawText(frameBuffer, "X 5", this.panelX2 + 225,
						this.panelY2 + 197, Color.rgb(216, 124, 15), 15.0f);
			} else {
				TextDrawer.drawText(frameBuffer, "X 2", this.panelX2 + 225,
						this.panelY2 + 197, Color.rgb(216, 124, 15), 15.0f);
			}
			break;

		case 2: // 模板2
			if (UserTrackManager.getInstance().getUserTrackById(pveLevel) != null) {
				if (UserTrackManager.getInstance().getUserTrackById(pveLevel).isFirstReward() == true) {
					this.starCount = UserTrackManager.getInstance().getUserTrackById(pveLevel).getMaxStar() - 2;
				} else {
					this.starCount = UserTrackManager.getInstance().getUserTrackById(pveLevel)
							.getMaxStar();
				}
			} else {
				this.starCount = 0;
			}

			if (this.starCount == 3) {

				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
						this.panelX2 + 18, this.panelY2 + 132, 0, 0, 255, false,
						null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png",
						this.panelX2 + 18, this.panelY2 + 132, 0, 0, 255,
						false, null);
			}

			TextDrawer.drawText(frameBuffer, "提前20秒完成比赛", this.panelX2 + 50,
					this.panelY2 + 135, Color.WHITE, 16.0f);
			if (this.starCount == 3 || this.starCount == 2) {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
						this.panelX2 + 18, this.panelY2 + 132 + 30, 0, 0, 255,
						false, null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png",
						this.panelX2 + 18, this.panelY2 + 132 + 30, 0, 0, 255,
						false, null);
			}

			TextDrawer.drawText(frameBuffer, "提前10秒完成比赛", this.panelX2 + 50,
					this.panelY2 + 135 + 30, Color.WHITE, 16.0f);
			if (this.starCount == 3 || this.starCount == 2 || this.starCount == 1) {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
						this.panelX2 + 18, this.panelY2 + 132 + 60, 0, 0, 255,
						false, null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png",
						this.panelX2 + 18, this.panelY2 + 132 + 60, 0, 0, 255,
						false, null);
			}
			TextDrawer.drawText(frameBuffer, "击败赛道首领", this.panelX2 + 50,
					this.panelY2 + 135 + 60, Color.WHITE, 16.0f);
			ImageDrawer.drawImage(frameBuffer, "car_zhunbei_jiangli_kuang.png",
					this.panelX2 + 167, this.panelY2 + 134, 0, 0, 255, false,
					null);
			TextDrawer.drawText(frameBuffer, "过关奖励", this.panelX2 + 180,
					this.panelY2 + 134 + 5, Color.rgb(216, 124, 15), 18.0f);
			ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingjian.png",
					this.panelX2 + 175, this.panelY2 + 158, 0, 0, 255, false,
					null);
			if (this.starCount != 0) {
				ImageDrawer
						.drawImage(frameBuffer,
								"car_xinnian_denglujiangli_tubiao_duigou.png",
								this.panelX2 + 180, this.panelY2 + 163, 0, 0,
								255, false, null);
			}

			if (pveLevel <= 3) {
				TextDrawer.drawText(frameBuffer, "X 5", this.panelX2 + 225,
						this.panelY2 + 197, Color.rgb(216, 124, 15), 15.0f);
			} else {
				TextDrawer.drawText(frameBuffer, "X 2", this.panelX2 + 225,
						this.panelY2 + 197, Color.rgb(216, 124, 15), 15.0f);
			}
			break;
		case 3: // 模板3
			// The opponent goals scale up from the base count with integer division. For 10 they
			// read 13, 11 and 10. For 7 they read 9, 8 and 7.
			int lengthSP1 = TrackCatalog.getInstance().getTrack(pveLevel).getOpponentCount();
			if (UserTrackManager.getInstance().getUserTrackById(pveLevel) != null) {
				System.out.println("UserTrackManager.getInstance().getUserTrackById(SelectedTrackId).getMaxStar():" +UserTrackManager.getInstance().getUserTrackById(pveLevel).getMaxStar());
				System.out.println("UserTrackManager.getInstance().getUserTrackById(SelectedTrackId).isFirstReward():" +UserTrackManager.getInstance().getUserTrackById(pveLevel).isFirstReward());
				if (UserTrackManager.getInstance().getUserTrackById(pveLevel).isFirstReward() == true) {
					this.starCount = UserTrackManager.getInstance().getUserTrackById(pveLevel).getMaxStar() - 2;
				} else {
					this.starCount = UserTrackManager.getInstance().getUserTrackById(pveLevel)
							.getMaxStar();
				}
			} else {
				this.starCount = 0;
			}

			if (this.starCount == 3) {

				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
						this.panelX2 + 18, this.panelY2 + 132, 0, 0, 255, false,
						null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png",
						this.panelX2 + 18, this.panelY2 + 132, 0, 0, 255,
						false, null);
			}

			TextDrawer.drawText(frameBuffer, "击败" + lengthSP1 * 13 / 10 + "名对手",
					this.panelX2 + 53, this.panelY2 + 135, Color.WHITE, 20.0f);
			if (this.starCount == 3 || this.starCount == 2) {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
						this.panelX2 + 18, this.panelY2 + 132 + 30, 0, 0, 255,
						false, null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png",
						this.panelX2 + 18, this.panelY2 + 132 + 30, 0, 0, 255,
						false, null);
			}

			TextDrawer.drawText(frameBuffer, "击败" + lengthSP1 * 115 / 100 + "名对手",
					this.panelX2 + 53, this.panelY2 + 135 + 30, Color.WHITE,
					20.0f);
			if (this.starCount == 3 || this.starCount == 2 || this.starCount == 1) {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
						this.panelX2 + 18, this.panelY2 + 132 + 60, 0, 0, 255,
						false, null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png",
						this.panelX2 + 18, this.panelY2 + 132 + 60, 0, 0, 255,
						false, null);
			}
			TextDrawer.drawText(frameBuffer, "击败" + lengthSP1 + "名对手",
					this.panelX2 + 53, this.panelY2 + 135 + 60, Color.WHITE,
					20.0f);
			ImageDrawer.drawImage(frameBuffer, "car_zhunbei_jiangli_kuang.png",
					this.panelX2 + 167, this.panelY2 + 134, 0, 0, 255, false,
					null);
			TextDrawer.drawText(frameBuffer, "过关奖励", this.panelX2 + 180,
					this.panelY2 + 134 + 5, Color.rgb(216, 124, 15), 18.0f);
			ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingjian.png",
					this.panelX2 + 175, this.panelY2 + 158, 0, 0, 255, false,
					null);
			if (this.starCount != 0) {
				ImageDrawer
						.drawImage(frameBuffer,
								"car_xinnian_denglujiangli_tubiao_duigou.png",
								this.panelX2 + 180, this.panelY2 + 163, 0, 0,
								255, false, null);
			}

			if (pveLevel <= 3) {
				TextDrawer.drawText(frameBuffer, "X 5", this.panelX2 + 225,
						this.panelY2 + 197, Color.rgb(216, 124, 15), 15.0f);
			} else {
				TextDrawer.drawText(frameBuffer, "X 2", this.panelX2 + 225,
						this.panelY2 + 197, Color.rgb(216, 124, 15), 15.0f);
			}
			break;
		default:
			break;
		}
		ImageDrawer.drawImage(frameBuffer, "car_jianglikuang.png", this.rewardX2, this.rewardY2, 0, 0,
				255, false, null);
		ImageDrawer.drawImage(frameBuffer, "car_zhunbei_tubiao_tiaozhan.png",
				this.rewardX2 + 3, this.rewardY2 + 3, 0, 0, 255, false, null);
		// The two challenge stars light only when the track's first reward is marked as taken.
		// This matches the two stars removed from starCount above.
		if (UserTrackManager.getInstance().getUserTrackById(pveLevel) != null) {
			if (UserTrackManager.getInstance().getUserTrackById(pveLevel).isFirstReward() == true) {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png", this.rewardX2 + 8,
						this.rewardY2 + 51, 0, 0, 255, false, null);
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png", this.rewardX2 + 8 + 25,
						this.rewardY2 + 51, 0, 0, 255, false, null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png", this.rewardX2 + 8,
						this.rewardY2 + 51, 0, 0, 255, false, null);
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png", this.rewardX2 + 8 + 25,
						this.rewardY2 + 51, 0, 0, 255, false, null);
			}
		} else {
			ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png", this.rewardX2 + 8,
					this.rewardY2 + 51, 0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png", this.rewardX2 + 8 + 25,
					this.rewardY2 + 51, 0, 0, 255, false, null);
		}

		// The description is drawn for every template, including unknown ones.
		String cSP = TrackCatalog.getInstance().getTrack(pveLevel).getDescription();
		TextDrawer.drawText(frameBuffer, cSP, this.rewardX2 + 66, this.rewardY2 + 55, Color.WHITE,
				17.0f);
	}

	/**
	 * Groups 2 and 3 start a payment with tags 15 and 17. Groups 4 and 5 request the same exchange
	 * of 100. Other groups do nothing.
	 */
	private static void claimPurchaseReward(int groupIndex) {
		switch (groupIndex) {
		case 2:
			StatLogger.logEvent("2", StatLogger.clickItemTwoEvent, "", "0");
			PayManager2.getInstance().requestPayment((int) 2, PayResultHandler.getInstance(), 15);
			break;
		case 3:
			PayManager2.getInstance().requestPayment((int) 2, PayResultHandler.getInstance(), 17);
			break;
		case 4:
			PayManager2.getInstance().requestExchange(100);
			break;
		case 5:
			PayManager2.getInstance().requestExchange(100);
			break;
		default:
			break;
		}

	}

	/**
	 * The special main view replaces the season screen in two cases: mode 0 when carStage is 13,
	 * and mode 1 once account unlock 4 is set.
	 */
	private void drawSeasonScreen() {
		if (GameHolder.getInstance().getPlayer().getGameMode() == 0 && carStage == 13) {
			this.drawMain();
		} else if (GameHolder.getInstance().getPlayer().getGameMode() == 1
				&& Account.getInstance().isUnlocked(4)) {
			this.drawMain();
		} else {

			// Later draws cover earlier ones, so the cards go first and the strips and bars are
			// laid over them.
			this.drawCards();
			ImageDrawer.drawImage(frameBuffer, "car_PVE_bg_tiao_up.png", 0, 0, 0, 0,
					255, false, null);
			this.drawTopBar();
			// The unlock prompt is drawn only for a locked season. The start button below is drawn
			// only for an unlocked one.
			if (!seasonUnlocked[selectedSeason]) {
				this.drawUnlockPrompt();
			}
			ImageDrawer.drawImage(frameBuffer, "car_PVE_bg_tiao.png", this.barX,
					this.barY, 0, 0, 255, false, null);

			String sEn = "";

			switch (selectedSeason) {
			case 0:
				sEn = "一：预热";
				break;
			case 1:
				sEn = "二：对抗";
				break;
			case 2:
				sEn = "三：扩散";
				break;
			case 3:
				sEn = "四：暴怒";
				break;
			case 4:
				sEn = "五：临界";
				break;
			case 5:
				sEn = "六：极限";
				break;
			case 6:
				sEn = "七：过载";
				break;
			default:
				break;
			}
			TextDrawer.drawText(frameBuffer, "赛季" + sEn, this.barX + 339,
					this.barY + 5, Color.WHITE, 20.0f);
			ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png", this.barX + 703,
					this.barY + 5, 0, 0, 255, false, null);
			// The season star total is shown against a fixed maximum of 70.
			TextDrawer.drawText(frameBuffer, UserTrackManager.getInstance()
					.getSeasonStars(selectedSeason)
					+ "/70", this.barX + 703 + 50, this.barY + 10, Color.WHITE,
					20.0f);
			this.drawCarSlots(selectedSeason);

			if (seasonUnlocked[selectedSeason]) {
				// The pressed state draws a different region of the same image, shifted 5 pixels
				// up and left.
				if (this.backPressed2) {
					ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png",
							this.pveFullBtnX - 5, this.pveFullBtnY - 5, 200, 86,
							255, false, null);
				} else {
					ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png",
							this.pveFullBtnX, this.pveFullBtnY, 0, 0, 255,
							false, null);
				}
				ImageDrawer.drawImage(frameBuffer, "main_btn_pvecircle.png",
						this.pveFullBtnX + 80, this.pveFullBtnY + 10, 80, 74,
						255, false, null);
				this.drawBanner("main_btn_pvecircle.png");
				ImageDrawer.drawImage(frameBuffer, "car_PVE_ziti_bisai.png",
						this.pveFullBtnX + 42, this.pveFullBtnY + 22, 0, 0,
						255, false, null);
			}
		}

	}

	public static int selectedSeason = 0;
	public static int pveLevel = 0;
	public static boolean firstOptionLocked = false;
	public static boolean bonusTaken = false;
	public static int carStage = 10;

	/**
	 * Handles a purchase-panel button.
	 */
	private void handleButton(int purchaseGroup) {
		switch (purchaseGroup) {
		// Groups 1 to 3 cost 200 gems each and grant 10 of their item. Below 200 gems, a payment
		// is requested with tags 0, 15 and 17 instead, and nothing is granted here.
		case 1:
			if (GameHolder.getInstance().getPlayer().getGems() >= 200) {
				Account.getInstance().addOptionOneItems(10);
				Account.getInstance().addGems(-200);
				StatLogger.logEvent("2", StatLogger.buyItemOneEvent,
						RaceConfig.reportTag + "",
						"0");
			} else {
				PayManager2.getInstance().requestPayment((int) 200,
						PayResultHandler.getInstance(), 0);
			}
			break;
		case 2:
			StatLogger.logEvent("2", StatLogger.clickItemTwoEvent, "", "0");
			if (GameHolder.getInstance().getPlayer().getGems() >= 200) {
				Account.getInstance().addGems(-200);
				Account.getInstance().addOptionTwoItems(10);
				StatLogger.logEvent("2",
						StatLogger.buyEvent, RaceConfig.reportTag + "",
						"0");
			} else {

				PayManager2.getInstance().requestPayment((int) 200,
						PayResultHandler.getInstance(), 15);
			}
			break;
		case 3:
			StatLogger.logEvent("2", StatLogger.clickItemThreeEvent, "", "0");
			if (GameHolder.getInstance().getPlayer().getGems() >= 200) {
				// In this group the stat is logged before the gems are taken.
				StatLogger.logEvent("2",
						StatLogger.buyItemThreeEvent, RaceConfig.reportTag + "",
						"0");
				Account.getInstance().addGems(-200);
				Account.getInstance().addOptionThreeItems(10);
			} else {

				PayManager2.getInstance().requestPayment((int) 200,
						PayResultHandler.getInstance(), 17);
			}
			break;
		// Groups 4 and 5 act on rewardTier(10000), which may be called twice. On 0, 10000 coins
		// are taken and the option is granted. On 1, payStatus becomes 1. Any other result sets
		// payStatus 2 when payment is disabled, and otherwise requests the exchange.
		case 4:
			// 兑换道具
			if (rewardTier(10000) == 0) {
				Account.getInstance().addCoins(-10000);
				firstOptionChosen = true;
				firstOptionLocked = true;

				StatLogger.logEvent("2",
						StatLogger.buyEvent, RaceConfig.reportTag + "",
						"0");
			} else if (rewardTier(10000) == 1) {
				payStatus = 1;
			} else {
				if (MainActivity.payDisabled) {
					payStatus = 2;
				} else {
					PayManager2.getInstance().requestExchange(100);// 兑换道具
				}
			}

			break;
		case 5:
			if (rewardTier(10000) == 0) {

				// At level 35 the purchase grants the champion flag and marks car button 3. At any
				// other level it grants the bonus instead.
				if (currentLevel == 35) {
					championGranted = true;
					carButtonPressed[3] = true;
				} else {
					bonusGranted = true;
					bonusTaken = true;
				}
				Account.getInstance().addCoins(-10000);

				StatLogger.logEvent("2",
						StatLogger.buyEvent, RaceConfig.reportTag + "",
						"0");
			} else if (rewardTier(10000) == 1) {
				payStatus = 1;
			} else {
				if (MainActivity.payDisabled) {
					payStatus = 2;
				} else {
					PayManager2.getInstance().requestExchange(100);// 兑换道具
				}
			}
			break;
		default:
			break;
		}
		// This is also reached on paths that only requested a payment. A 1 or 2 left in payStatus
		// from an earlier call keeps the flag unset until payStatus is cleared elsewhere.
		if (payStatus == 0) {
			this.hasPrizeClaimed = true;
		}
	}
}
