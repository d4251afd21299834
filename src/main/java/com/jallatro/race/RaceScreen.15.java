package com.jallatro.race;

import android.graphics.Color;

import com.core.Account;
import com.core.GameHolder;
import com.core.data.CarManager;
import com.core.data.ItemManager;
import com.threed.jpct.FrameBuffer;
import com.jallatro.tools.ImageDrawer;
import com.jallatro.tools.TextDrawer;

/**
 * Race selection screen. Much of its state is static and shared across instances, so raceMode,
 * carIndex, blinkCount and the lock flags survive re-creating the screen.
 */
public final class RaceScreen extends BaseScreen {
    public static int raceMode = 1;
    public static boolean needsPurchase = false;
    public static FrameBuffer frameBuffer = null;
    public static int carIndex = 0;
    public static int arrowX, arrowY;
    public static int btnSwitchX, btnSwitchY;
    public static int carStage = 10;
    static int arrowX2, arrowY2, blinkCount;
    static boolean lantuUnlocked = false;
    public static int lantuIndex = 0;
	public static boolean freeEntryLocked = false;
    int pulseValue = 1;
    boolean pulseDown = false; // false = 递增, true = 递减
  	float hotspotScale = 0.5F;
    boolean tipMovingDown = false;
  
    public boolean btnHit = false;
    public boolean cancelPressed = false;
    private boolean backPressed2 = false;
    long dayIndex = 0;
  	String countdownText = "";
  	long remainMillis = 0;
    int[][] hotspotPoints = {{240, 90}, {395, 95}, {330, 180}, {380, 130}, {385, 190}, {320, 140}};
    int animFrame = 12;

    public int baseY = 55;
    public int secondRowY = baseY + 52;
    public int firstRowY = baseY;
    public int sideX = baseX + 323;
    public int footerY = baseY + 308;
    public int footerTextY = baseY + 308;
    public int sideTextX = baseX + 323;
    public int footerIconY = baseY + 308;
    public int pveButtonX = 612;
    public int pveButtonY = 392;
    public int mapX = 0;
    public int mapY = 0;
    public int panelX2 = 530;
    public int panelY2 = 62;
    public int goalX = panelX2 + 5;
    public int goalY = panelY2 + 55;
    public int rewardX2 = panelX2 + 15;
    public int rewardY2 = panelY2 + 240;
    public int rewardIconX = rewardX2;
    public int rewardIconY = rewardY2 + 45;
    public int practiceX = 60;
    public int practiceY = 110;
    public int rewardTaskX = 20;
    public int rewardTaskY = 300;
    public int mainTaskX = 360;
    public int mainTaskY = 100;
    public int blinkX = 240;
    public int blinkY = 350;
    public int itemBarX = 163;
    public int itemBarY = 400;
    public int itemSlotX = 220;
    public int itemSlotY = itemBarY + 9;
    public int lantuX = 280;
    public int lantuY = 270;
    
  	/**
  	 * Draws the map screen for one frame and advances its animations. Map style 0 with carStage 13
  	 * gives the tutorial layout, style 1 gives the alternate layout, and every other case gives
  	 * the normal layout. The pulse, scale and bounce counters advance once per call, so their
  	 * speed depends on the frame rate.
  	 */
  	private void drawCarMap() {

        // 地点坐标
        int cityX = 50;
        int cityY = 390;

        int bridgeX = 170;
        int bridgeY = 315;

        int highwayX = 76;
        int highwayY = 200;

        // This tutorial branch and the final else draw the same map and info panel. A layout
        // change has to be made in both.
        if (GameHolder.getInstance().getProfile().getMapStyle() == 0 && carStage == 13) {
            ImageDrawer.drawImage(frameBuffer, "car_ditu.jpg", mapX, mapY, 800, 480, 255, false, null);
            //城郊区
            TextDrawer.drawText(frameBuffer, "城郊区", 8, 120, Color.rgb(70, 70, 70), 20F);
            //第一城区，,
            TextDrawer.drawText(frameBuffer, "第一城区", 290, 110, Color.rgb(70, 70, 70), 20F);
            //飞鹰竞技场，
            TextDrawer.drawText(frameBuffer, "飞鹰竞技场", 233, 162, Color.rgb(70, 70, 70), 16F);
            //云景小区
            TextDrawer.drawText(frameBuffer, "云景小区", 268, 242, Color.rgb(70, 70, 70), 16F);
            //市立第一小学，
            TextDrawer.drawText(frameBuffer, "市立第一小学", 435, 279, Color.rgb(70, 70, 70), 16F);
            //经济开发区，
            TextDrawer.drawText(frameBuffer, "经济开发区", 295, 370, Color.rgb(70, 70, 70), 20F);

            ImageDrawer.drawImage(frameBuffer, "car_ditu_ziti_jiuchengqu.png", cityX, cityY, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_ditu_ziti_dajie.png", highwayX, highwayY, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_ditu_ziti_qiao.png", bridgeX, bridgeY, 0, 0, 255, false, null);

            drawTopBar();

            String modeText = getCurrentGameState().getDescription();
            ImageDrawer.drawImage(frameBuffer, "car_saidaoxinxi.png", panelX2, panelY2, 272, 512, 255, false, null);
            switch (raceMode) {
            case 0:
                TextDrawer.drawText(frameBuffer, "练习赛", panelX2 + 10, panelY2 + 38, -1, 18F);
                if (getCurrentGameState().getReward() != 0) {
                	ImageDrawer.drawImage(frameBuffer, "car_jianglikuang.png", rewardX2, rewardY2, 0, 0, 255, false, null);
	                ImageDrawer.drawImage(frameBuffer, "car_jiangli.png", rewardIconX, rewardIconY, 0, 0, 255, false, null);
	                ImageDrawer.drawImage(frameBuffer, "car_ziti_ewai.png", rewardX2 + 3, rewardY2 + 3, 0, 0, 255, false, null);
	                drawRewardDetails(raceMode, getCurrentGameState().getRaceType());
                }
                break;
            case 1:
                TextDrawer.drawText(frameBuffer, "主线任务", panelX2 + 10, panelY2 + 38, -1, 18F);
                ImageDrawer.drawImage(frameBuffer, "car_ziti_di.png", panelX2 + 80, panelY2 + 36, 0, 0, 255, false, null);
                if (getCurrentGameState().getLevelNumber() < 10)
                    ImageDrawer.drawDigits(frameBuffer, "0" + getCurrentGameState().getLevelNumber(), panelX2 + 100, panelY2 + 37, 0, 0, "pve_shuzi_", 10);
                else
                    ImageDrawer.drawDigits(frameBuffer, "" + getCurrentGameState().getLevelNumber(), panelX2 + 100, panelY2 + 37, 0, 0, "pve_shuzi_", 10);
                ImageDrawer.drawImage(frameBuffer, "car_ziti_guan.png", panelX2 + 122, panelY2 + 36, 0, 0, 255, false, null);
                if (getCurrentGameState().getReward() != 0) {
                	ImageDrawer.drawImage(frameBuffer, "car_jianglikuang.png", rewardX2, rewardY2, 0, 0, 255, false, null);
	                ImageDrawer.drawImage(frameBuffer, "car_jiangli.png", rewardIconX, rewardIconY, 0, 0, 255, false, null);
	                ImageDrawer.drawImage(frameBuffer, "car_ziti_ewai.png", rewardX2 + 3, rewardY2 + 3, 0, 0, 255, false, null);
	                drawRewardDetails(raceMode, getCurrentGameState().getRaceType());
                }
                break;
            case 2:
                TextDrawer.drawText(frameBuffer, "赏金任务", panelX2 + 10, panelY2 + 38, -1, 18F);
                break;
            case 3:
                TextDrawer.drawText(frameBuffer, "获取蓝图赛", panelX2 + 10, panelY2 + 38, -1, 18F);
                break;
            }
            ImageDrawer.drawImage(frameBuffer, "car_changjing" + (getCurrentGameState().getSceneIndex() + 1) + ".png", goalX, goalY, 0, 0, 255, false, null);
	        ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao.png", goalX + 10, goalY + 135, 0, 0, 255, false, null);
	        switch (getCurrentGameState().getRaceType()) {
	        case 0:
	        	ImageDrawer.drawImage(frameBuffer, "car_PVE_icon_jingdian.png", goalX + 228, goalY + 96, 0, 0, 255, false, null);
	            modeText = "经典模式";
	            break;
	        case 1:
	        	ImageDrawer.drawImage(frameBuffer, "car_PVE_icon_jingdian.png", goalX + 228, goalY + 96, 0, 0, 255, false, null);
	            modeText = "计时模式";
	            break;
	        case 3:
	            modeText = "碰撞模式";
	            ImageDrawer.drawImage(frameBuffer, "car_PVE_icon_jingdian.png", goalX + 228, goalY + 96, 0, 0, 255, false, null);
	            break;
	        }
	        drawGoalTitle();
	        TextDrawer.drawText(frameBuffer, modeText, goalX + 154, goalY + 102, Color.rgb(220, 220, 220), 20F);

            // 新手引导时固定为主线任务
            raceMode = 1;
            // raceMode was forced to 1 above, after the panel switch had already run. The first
            // tutorial frame can therefore show the panel of the previous mode, and from then on
            // the raceMode == 1 test below always holds.
            hotspotScale += 0.01F;
            if (hotspotScale >= 1.5f) {
                hotspotScale = 0.5f;
            }
            if (GameClock.tick.longValue() % 10L == 0L) {
                animFrame--;
                if (animFrame == 0)
                    animFrame = 12;
            }
            ImageDrawer.drawImage(frameBuffer, "car_daojutiao.png", itemBarX, itemBarY, 0, 0, 255, false, null);
            drawItemSlot(0, itemSlotX, itemSlotY, ItemManager.getInstance().getItemCount(2));
            drawItemSlot(1, itemSlotX + 100, itemSlotY, ItemManager.getInstance().getItemCount(0));
            drawItemSlot(2, itemSlotX + 200, itemSlotY, ItemManager.getInstance().getItemCount(1));
            // The full-screen black_bg covers the map, panel and item bar. Only the main task
            // hotspot, start button and guide arrow, which are drawn after it, stay uncovered.
            // Anything that must stay visible in the tutorial has to be drawn after this line.
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            if (raceMode == 1) {
                if (hotspotScale > 1f) {
                    drawHotspot(1, mainTaskX, mainTaskY, 2f - hotspotScale);
                } else {
                    drawHotspot(1, mainTaskX, mainTaskY, hotspotScale);
                }
            } else {
            	ImageDrawer.drawImage(frameBuffer, "car_PVE_yuan_normal.png", mainTaskX + 4, mainTaskY + 65, 0, 0, 255, false, null);
				ImageDrawer.drawImage(frameBuffer, "car_kuang.png", mainTaskX + 30, mainTaskY + 47, 0, 0, 255, false, null);
				TextDrawer.drawText(frameBuffer, "主线任务", mainTaskX + 55, mainTaskY + 52, -1, 18F);
				ImageDrawer.drawImage(frameBuffer, "car_zhuxian2.png", mainTaskX, mainTaskY - 10 + 10, 0, 0, 255, false, null);
				ImageDrawer.drawDigits(frameBuffer, "1", mainTaskX + 20, mainTaskY - 10 + 10 + 18, 0, 0, "car_shuzi_", 17);
            }
			
			if (getCurrentGameState().getRequiredPower() - CarManager.getInstance().getCar(carIndex).getPower() > 0) {
				if (backPressed2) {
					ImageDrawer.drawImage(frameBuffer, "car_PVE_button_kaishi_nandu.png", pveButtonX - 5, pveButtonY - 5, 200, 86, 255, false, null);
				} else {
					ImageDrawer.drawImage(frameBuffer, "car_PVE_button_kaishi_nandu.png", pveButtonX, pveButtonY, 0, 0, 255, false, null);
				}
				ImageDrawer.drawImage(frameBuffer, "car_PVE_button_kaishi_nandu_yuan.png", pveButtonX + 70 + 10,  pveButtonY + 10, 80, 74, 255, false, null);
				drawBanner("car_PVE_button_kaishi_nandu_yuan.png");
				ImageDrawer.drawImage(frameBuffer, "car_PVE_ziti_nandu.png", pveButtonX + 85,  pveButtonY + 48, 0, 0, 255, false, null);
	        } else {
	        	if (backPressed2) {
					ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png", pveButtonX - 5, pveButtonY - 5, 200, 86, 255, false, null);
				} else {
					ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png", pveButtonX, pveButtonY, 0, 0, 255, false, null);
				}
				ImageDrawer.drawImage(frameBuffer, "main_btn_pvecircle.png", pveButtonX + 70 + 10,  pveButtonY + 10, 80, 74, 255, false, null);
				drawBanner("main_btn_pvecircle.png");
			}
			ImageDrawer.drawImage(frameBuffer, "car_kaishi.png", pveButtonX + 42, pveButtonY + 22, 0, 0, 255, false, null);

			// pulseValue bounces in steps of 3 between 19 and 100; the first rise starts from 1.
			// Integer division by 10 gives 1..10 after the first rise. That value is both the
			// arrow's vertical offset and its fade level, so the arrow bobs as it brightens.
			if (pulseDown) {
					pulseValue -= 3;
					if (pulseValue <= 19) pulseDown = false;
			} else {
					pulseValue += 3;
					if (pulseValue >= 100) pulseDown = true;
			}
			// 新手引导箭头
			if(carStage == 13){
            ImageDrawer.drawImageFaded(frameBuffer, "newcar_jiaoxue_jiantou.png", arrowX2, arrowY2 - 10 + pulseValue / 10, 0, 0, pulseValue / 10, false, null);
			}

         } else if (GameHolder.getInstance().getProfile().getMapStyle() == 1) {
             drawAlternateLayout();
         } else {
        	ImageDrawer.drawImage(frameBuffer, "car_ditu.jpg", mapX, mapY, 800, 480, 255, false, null);
        	//城郊区
        	TextDrawer.drawText(frameBuffer, "城郊区", 8, 120, Color.rgb(70, 70, 70), 20F);
			//第一城区，,
			TextDrawer.drawText(frameBuffer, "第一城区", 290, 110, Color.rgb(70, 70, 70), 20F);
			//飞鹰竞技场，
			TextDrawer.drawText(frameBuffer, "飞鹰竞技场", 233, 162, Color.rgb(70, 70, 70), 16F);
			//云景小区
			TextDrawer.drawText(frameBuffer, "云景小区", 268, 242, Color.rgb(70, 70, 70), 16F);
			//市立第一小学，
			TextDrawer.drawText(frameBuffer, "市立第一小学", 435, 279, Color.rgb(70, 70, 70), 16F);
			//经济开发区，
			TextDrawer.drawText(frameBuffer, "经济开发区", 295, 370, Color.rgb(70, 70, 70), 20F);

			ImageDrawer.drawImage(frameBuffer, "car_ditu_ziti_jiuchengqu.png", cityX, cityY, 0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer, "car_ditu_ziti_dajie.png", highwayX, highwayY, 0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer, "car_ditu_ziti_qiao.png", bridgeX, bridgeY, 0, 0, 255, false, null);

			drawTopBar();

			String modeText = getCurrentGameState().getDescription();
			ImageDrawer.drawImage(frameBuffer, "car_saidaoxinxi.png", panelX2, panelY2, 272, 512, 255, false, null);
			switch (raceMode) {
			case 0:
				TextDrawer.drawText(frameBuffer, "练习赛", panelX2 + 10, panelY2 + 38, -1, 18F);
				// The reward block is shown only for a non-zero reward, and only in practice and
				// main task modes.
				if (getCurrentGameState().getReward() != 0) {
					ImageDrawer.drawImage(frameBuffer, "car_jianglikuang.png", rewardX2, rewardY2, 0, 0, 255, false, null);
					ImageDrawer.drawImage(frameBuffer, "car_jiangli.png", rewardIconX, rewardIconY, 0, 0, 255, false, null);
					ImageDrawer.drawImage(frameBuffer, "car_ziti_ewai.png", rewardX2 + 3, rewardY2 + 3, 0, 0, 255, false, null);
					drawRewardDetails(raceMode, getCurrentGameState().getRaceType());
				}
				break;
			case 1:
				TextDrawer.drawText(frameBuffer, "主线任务", panelX2 + 10, panelY2 + 38, -1, 18F);
				ImageDrawer.drawImage(frameBuffer, "car_ziti_di.png", panelX2 + 80, panelY2 + 36, 0, 0, 255, false, null);
				// The level is padded to two digits for the digit sprites: 7 becomes "07", 12
				// stays "12".
				if (getCurrentGameState().getLevelNumber() < 10)
					ImageDrawer.drawDigits(frameBuffer, "0" + getCurrentGameState().getLevelNumber(), panelX2 + 100, panelY2 + 37, 0, 0, "pve_shuzi_", 10);
				else
					ImageDrawer.drawDigits(frameBuffer, "" + getCurrentGameState().getLevelNumber(), panelX2 + 100, panelY2 + 37, 0, 0, "pve_shuzi_", 10);
				ImageDrawer.drawImage(frameBuffer, "car_ziti_guan.png", panelX2 + 122, panelY2 + 36, 0, 0, 255, false, null);
				if (getCurrentGameState().getReward() != 0) {
					ImageDrawer.drawImage(frameBuffer, "car_jianglikuang.png", rewardX2, rewardY2, 0, 0, 255, false, null);
					ImageDrawer.drawImage(frameBuffer, "car_jiangli.png", rewardIconX, rewardIconY, 0, 0, 255, false, null);
					ImageDrawer.drawImage(frameBuffer, "car_ziti_ewai.png", rewardX2 + 3, rewardY2 + 3, 0, 0, 255, false, null);
					drawRewardDetails(raceMode, getCurrentGameState().getRaceType());
				}
				break;
			case 2:
				TextDrawer.drawText(frameBuffer, "赏金任务", panelX2 + 10, panelY2 + 38, -1, 18F);
				break;
			case 3:
				TextDrawer.drawText(frameBuffer, "获取蓝图赛", panelX2 + 10, panelY2 + 38, -1, 18F);
				break;
			}
			// Scene images are numbered from 1, so scene index 0 loads car_changjing1.png.
			ImageDrawer.drawImage(frameBuffer, "car_changjing" + (getCurrentGameState().getSceneIndex() + 1) + ".png", goalX, goalY, 0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao.png", goalX + 10, goalY + 135, 0, 0, 255, false, null);
			// Race types other than 0, 1 and 3 draw no icon. They keep the game state's
			// description as the mode text.
			switch (getCurrentGameState().getRaceType()) {
			case 0:
				ImageDrawer.drawImage(frameBuffer, "car_PVE_icon_jingdian.png", goalX + 228, goalY + 96, 0, 0, 255, false, null);
				modeText = "经典模式";
				break;
			case 1:
				ImageDrawer.drawImage(frameBuffer, "car_PVE_icon_jingdian.png", goalX + 228, goalY + 96, 0, 0, 255, false, null);
				modeText = "计时模式";
				break;
			case 3:
				modeText = "碰撞模式";
				ImageDrawer.drawImage(frameBuffer, "car_PVE_icon_jingdian.png", goalX + 228, goalY + 96, 0, 0, 255, false, null);
				break;
			}
			drawGoalTitle();
			TextDrawer.drawText(frameBuffer, modeText, goalX + 154, goalY + 102, Color.rgb(220, 220, 220), 20F);

			// hotspotScale ramps by 0.01 per frame from 0.5 to 1.5 and then wraps. Callers draw 2
			// - s when s is above 1, giving a pulse 0.5 → 1 → 0.5 over 100 frames. For example, s
			// = 1.2 is drawn at 0.8.
			hotspotScale += 0.01F;
			if (hotspotScale >= 1.5f) {
				hotspotScale = 0.5f;
			}
			// animFrame steps down from 12 to 1, one step every 10 ticks, and wraps back to 12
			// instead of reaching 0. A full cycle is 120 ticks.
			if (GameClock.tick.longValue() % 10L == 0L) {
				animFrame--;
				if (animFrame == 0)
					animFrame = 12;
			}
			if (raceMode == 0) {
				if (hotspotScale > 1f) {
					drawHotspot(0, practiceX, practiceY, 2f - hotspotScale);
				} else {
					drawHotspot(0, practiceX, practiceY, hotspotScale);
				}
			} else {
            	ImageDrawer.drawImage(frameBuffer, "car_PVE_yuan_normal.png", practiceX + 4, practiceY + 65, 0, 0, 255, false, null);
				ImageDrawer.drawImage(frameBuffer, "car_kuang.png", practiceX + 30, practiceY + 47, 0, 0, 255, false, null);
				TextDrawer.drawText(frameBuffer, "练习赛", practiceX + 60, practiceY + 52, -1, 18F);
				ImageDrawer.drawImage(frameBuffer, "car_lianxi.png", practiceX, practiceY - 10 + 10, 0, 0, 255, false, null);
            }
			
			//设置地点信息
			mainTaskX = hotspotPoints[1][0];
			mainTaskY = hotspotPoints[1][1];
            // mainTaskX/Y were just overwritten from hotspotPoints[1], giving 395, 95. These are
            // fields, so once this branch has run, the tutorial branch also draws the main task
            // there instead of at the initial 360, 100.
            if (raceMode == 1) {
                if (hotspotScale > 1f) {
                    drawHotspot(1, mainTaskX, mainTaskY, 2f - hotspotScale);
                } else {
                    drawHotspot(1, mainTaskX, mainTaskY, hotspotScale);
                }
            } else {
            	ImageDrawer.drawImage(frameBuffer, "car_PVE_yuan_normal.png", mainTaskX + 4, mainTaskY + 65, 0, 0, 255, false, null);
				ImageDrawer.drawImage(frameBuffer, "car_kuang.png", mainTaskX + 30, mainTaskY + 47, 0, 0, 255, false, null);
				TextDrawer.drawText(frameBuffer, "主线任务", mainTaskX + 55, mainTaskY + 52, -1, 18F);
	            ImageDrawer.drawImage(frameBuffer, "car_zhuxian2.png", mainTaskX, mainTaskY - 10 + 10, 0, 0, 255, false, null);
				ImageDrawer.drawDigits(frameBuffer, "1", mainTaskX + 20, mainTaskY - 10 + 10 + 18, 0, 0, "car_shuzi_", 17);
            }
            if (raceMode == 2) {
                if (hotspotScale > 1f) {
                    drawHotspot(2, rewardTaskX, rewardTaskY, 2f - hotspotScale);
                } else {
                    drawHotspot(2, rewardTaskX, rewardTaskY, hotspotScale);
                }
            } else {
            	ImageDrawer.drawImage(frameBuffer, "car_PVE_yuan_normal.png", rewardTaskX + 4, rewardTaskY + 65, 0, 0, 255, false, null);
				ImageDrawer.drawImage(frameBuffer, "car_kuang.png", rewardTaskX + 30, rewardTaskY + 47, 0, 0, 255, false, null);
				TextDrawer.drawText(frameBuffer, "赏金任务", rewardTaskX + 55, rewardTaskY + 52, -1, 18F);
	            ImageDrawer.drawImage(frameBuffer, "car_renwu.png", rewardTaskX, rewardTaskY - 10 + 10, 0, 0, 255, false, null);
            }
            // The blueprint spot is drawn only once unlocked. Until then, nothing appears at
            // lantuX/lantuY.
            if (lantuUnlocked) {
                if (raceMode == 3) {
                    if (hotspotScale > 1f) {
                        drawHotspot(3, lantuX, lantuY, 2f - hotspotScale);
                    } else {
                        drawHotspot(3, lantuX, lantuY, hotspotScale);
                    }
                    // Badge images are numbered from 1: lantuIndex 0 loads
                    // car_PVE_lantu_chebiao_1.png.
                    ImageDrawer.drawImage(frameBuffer, "car_PVE_lantu_chebiao_" + (lantuIndex + 1) + ".png", lantuX + 57, lantuY - 18, 0, 0, 255, false, null);
                } else {
                	ImageDrawer.drawImage(frameBuffer, "car_PVE_yuan_normal.png", lantuX + 4, lantuY + 65, 0, 0, 255, false, null);
					ImageDrawer.drawImage(frameBuffer, "car_kuang.png", lantuX + 30, lantuY + 47, 0, 0, 255, false, null);
					TextDrawer.drawText(frameBuffer, "获取蓝图", lantuX + 55, lantuY + 52, -1, 18F);
                    ImageDrawer.drawImage(frameBuffer, "car_jinhua_lantu.png", lantuX, lantuY - 10 + 10, 0, 0, 255, false, null);
                }
            }
            //赏金时间或者赏金令牌
            if (Account.getInstance().isFreeEntryUsed()) {
                if ((Account.getInstance().getBountyTokens()) > 0) {
					if (!freeEntryLocked) {
						ImageDrawer.drawImage(frameBuffer, "car_PVE_shangjinling_tubiao.png", rewardTaskX + 55, rewardTaskY + 80, 0, 0, 255, false, null);
						TextDrawer.drawText(frameBuffer, "X" + (Account.getInstance().getBountyTokens()), rewardTaskX + 95, rewardTaskY + 90, -1, 25F);
					} else if (GameHolder.getInstance().isActive()) {
						drawLockedEntry();
					}
                } else {
                	// Any exception here is printed and swallowed. The countdown below is still
                	// drawn with whatever countdownText held from the last successful frame, which
                	// is empty at first.
                	try {
						//获取时间戳
						dayIndex = System.currentTimeMillis() / 86400000L; //天数
						// remainMillis counts down to the next local midnight at UTC+8 (28800000
						// ms is eight hours). At 16:00:00 UTC the shifted time is exactly
						// midnight, so the remainder is 0 and the result is a full 86400000. The
						// value therefore stays in 1..86400000 and never reaches zero.
						remainMillis = 86400000L - (System.currentTimeMillis() + 28800000L) % 86400000L; //距离明天零点（东八区）的毫秒数
						countdownText = formatTime(remainMillis);      //使用时间戳格式化后的剩余时间
						// Re-enables the free entry once at least one whole day has passed since
						// the stored free day. A stored day equal to or later than today keeps it
						// marked as used.
						if (dayIndex - Account.getInstance().getLastFreeDay() >= 1){
							Account.getInstance().setFreeEntryUsed(false);
						}
						// A second way to re-enable free entry. It fires only if a frame is drawn
						// while the formatted text is exactly this string. If that second is
						// skipped, only the day check above resets it.
						if (countdownText.equals("00:00:01")) {
							Account.getInstance().setFreeEntryUsed(false);
						}
					}catch (Exception e){
						e.printStackTrace();
                    }
					if (!freeEntryLocked) {
						ImageDrawer.drawDigitsScaled(frameBuffer, countdownText.replace(':', 'm'), rewardTaskX + 53, rewardTaskY + 75, 0, 0, "car_tongyong_shuzi_", 10, 0.6f);
						TextDrawer.drawText(frameBuffer, "后免费开启", rewardTaskX + 53 + 85, rewardTaskY + 80, -1, 20F);
					} else if (GameHolder.getInstance().isActive()) {
						drawLockedEntry();
					}
                }
            } else {
				if (!freeEntryLocked) {
					TextDrawer.drawText(frameBuffer, "免费进入", rewardTaskX + 55, rewardTaskY + 80, -1, 20F);
				} else if (GameHolder.getInstance().isActive()) {
					drawLockedEntry();
				}
            }
            ImageDrawer.drawImage(frameBuffer, "car_daojutiao.png", itemBarX, itemBarY, 0, 0, 255, false, null);
            // The slot order on the bar is item 2, item 0, item 1. The slot index and the item id
            // differ, so keep both arguments in step when reordering.
            drawItemSlot(0, itemSlotX, itemSlotY, ItemManager.getInstance().getItemCount(2));
            drawItemSlot(1, itemSlotX + 100, itemSlotY, ItemManager.getInstance().getItemCount(0));
            drawItemSlot(2, itemSlotX + 200, itemSlotY, ItemManager.getInstance().getItemCount(1));
            // The hard-difficulty start button appears whenever the required power exceeds the
            // selected car's power. For example, 500 required against 450 gives 50 and the hard
            // variant. Equal power shows the normal button.
            if (getCurrentGameState().getRequiredPower() - CarManager.getInstance().getCar(carIndex).getPower() > 0) {
				// The pressed look draws the button 5 px up and to the left at a forced 200x86
				// size.
				if (backPressed2) {
					ImageDrawer.drawImage(frameBuffer, "car_PVE_button_kaishi_nandu.png", pveButtonX - 5, pveButtonY - 5, 200, 86, 255, false, null);
				} else {
					ImageDrawer.drawImage(frameBuffer, "car_PVE_button_kaishi_nandu.png", pveButtonX, pveButtonY, 0, 0, 255, false, null);
				}
				ImageDrawer.drawImage(frameBuffer, "car_PVE_button_kaishi_nandu_yuan.png", pveButtonX + 70 + 10,  pveButtonY + 10, 80, 74, 255, false, null);
				drawBanner("car_PVE_button_kaishi_nandu_yuan.png");
				ImageDrawer.drawImage(frameBuffer, "car_PVE_ziti_nandu.png", pveButtonX + 85,  pveButtonY + 48, 0, 0, 255, false, null);
            } else {
            	if (backPressed2) {
					ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png", pveButtonX - 5, pveButtonY - 5, 200, 86, 255, false, null);
				} else {
					ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png", pveButtonX, pveButtonY, 0, 0, 255, false, null);
				}
				ImageDrawer.drawImage(frameBuffer, "main_btn_pvecircle.png", pveButtonX + 70 + 10,  pveButtonY + 10, 80, 74, 255, false, null);
				drawBanner("main_btn_pvecircle.png");
			}
			ImageDrawer.drawImage(frameBuffer, "car_kaishi.png", pveButtonX + 42, pveButtonY + 22, 0, 0, 255, false, null);
			// This hint appears in exactly the case where the countdown is shown (free entry used,
			// no tokens, not locked), and only while bounty mode is selected.
			if (raceMode == 2 && Account.getInstance().isFreeEntryUsed() && !freeEntryLocked && Account.getInstance().getBountyTokens() == 0) {
                ImageDrawer.drawImage(frameBuffer, "pve_shangjinling_ziti.png", pveButtonX + 30, pveButtonY, 0, 0, 255, false, null);
            }

            // The tip runs only when at least one of the three item counts is 1 or less.
            if (ItemManager.getInstance().getItemCount(2) > 1 && ItemManager.getInstance().getItemCount(0) > 1 && ItemManager.getInstance().getItemCount(1) > 1) {

            } else {
                // The tip bobs one pixel per frame between y 350 and 330, and each return to 350
                // counts one bounce. After 4 bounces it is no longer drawn, though blinkY keeps
                // moving. blinkCount is static, so the limit holds across screen instances.
                if (!tipMovingDown) {
                    blinkY--;
                    if (blinkY <= 330)
                        tipMovingDown = true;
                } else {
                    blinkY++;
                    if (blinkY >= 350) {
                        tipMovingDown = false;
                        blinkCount++;
                    }
                }
                if (blinkCount < 4) {
                    ImageDrawer.drawImage(frameBuffer, "car_tishi.png", blinkX, blinkY, 0, 0, 255, false, null);
                }
            }

            // The purchase dialog is drawn last so it covers the whole screen. Its button
            // positions are reset every frame, and a pressed button is drawn at 0.9 scale.
            if (needsPurchase) {
                arrowX = 480;
                arrowY = 356;
                btnSwitchX = 167;
                btnSwitchY = 356;
                ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "moto_new_bg2.png", 83, 72, 0, 0, 255, false, null);
                if (btnHit) {
                    ImageDrawer.drawImageScaled(frameBuffer, "moto_new_jixu.png", arrowX, arrowY, 0, 0, 255, false, null, 0.9f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "moto_new_jixu.png", arrowX, arrowY, 0, 0, 255, false, null);
                }
                if (cancelPressed) {
                    ImageDrawer.drawImageScaled(frameBuffer, "moto_new_genghuan.png", btnSwitchX, btnSwitchY, 0, 0, 255, false, null, 0.9f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "moto_new_genghuan.png", btnSwitchX, btnSwitchY, 0, 0, 255, false, null);
                }
            }
        }
  	
    }

}
