package com.jallatro.race;

import android.graphics.Color;

import com.core.Account;
import com.core.GameHolder;
import com.core.data.PrizeItem;
import com.core.data.track.TrackInfo;
import com.core.logic.UserTrackManager;
import com.core.logic.track.TrackCatalog;
import com.threed.jpct.FrameBuffer;
import com.jallatro.effect.EffectManager;
import com.jallatro.moto3d2.baidu.MainActivity;
import com.jallatro.moto3d2.baidu.StatLogger;
import com.jallatro.mypay.PayManager2;
import com.jallatro.mypay.PayResultHandler;
import com.jallatro.prefs.PrefsStore;
import com.jallatro.scene.SceneManager;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.ImageDrawer;
import com.jallatro.tools.TextDrawer;
import com.jallatro.ui.UiDialog;
import java.util.ArrayList;
import java.util.List;

public final class RaceScreen extends BaseScreen {

    public static UiDialog dialog;
    public static TrackInfo currentTrack;
    public static FrameBuffer frameBuffer = null;
    public static List itemList = new ArrayList<>();
    public static int pendingCount = 0;
    public static int raceMode = 1;
    static int phase = 0;
    static int boxSlot = 0;
    static String goldText = "";

    public int originX2 = 8;
    public int baseY2 = 55;
    
    public int headerX = originX2 + 4;
    public int closeButtonY = baseY2 + 52;
    public int backButtonX = originX2 + 784 - 70;
    public int backButtonY3 = baseY2;
    
    public int goldIconX = originX2 + 10; 
    public int goldIconY = baseY2 + 5;
    
    public int carLabelX = headerX;
    public int changeCarX = closeButtonY;
    
    public int rightPanelX = originX2 + 670;
    public int rightPanelY = baseY2 + 95;
    
    public int leftArrowX = originX2 + 10; 
    public int leftArrowY = baseY2 + 175;
    public int animalX = originX2 + 736; 
    public int animalY = baseY2 + 175;
    
    public int freeButtonX = originX2 + 77;
    public int footerY2 = baseY2 + 308;
    public int bottomY = originX2 + 323;
    public int buyButtonY = baseY2 + 308;
    public int bigBuyButtonX = originX2 + 585;
    public int bigBuyButtonY = baseY2 + 308;
    
    public int lowerY = originX2 + 323; 
    public int footerY3 = baseY2 + 308;
    
    public boolean[] buttonHits = new boolean[8];
    public int hoverIndex = 0;
    public boolean hasFreeDraw = false;
    public boolean drawInProgress = false;

    public int popupX = RaceScreen.screenOffsetX + 160;
    public int popupY = RaceScreen.screenOffsetY + 120;
    public int marginY = 20;
    public int scrollIndex = 0;
    public int listLeft = 90;
    public int listTop = 24;
    public int listRight = listLeft + 11 + 620 - 72;
    public int panelWidth = 70;
    public boolean hasPrizeClaimed = false;
    boolean resultShown = false;
    int arrowFrame = 0;
    float fadeAlpha = 0.1F;
    boolean resultReady = false;
    int drawMode = 0;

    // 六张卡片的当前横坐标, 抽奖时向中间汇合
    int cardX0 = originX2 + 58;
    int cardX1 = originX2 + 58 + 112;
    int cardX2 = originX2 + 58 + 224;
    int cardX3 = originX2 + 58 + 336;
    int cardX4 = originX2 + 58 + 448;
    int cardX5 = originX2 + 58 + 560;
    int cardTargetX = originX2 + 336;
    // 每张卡片到中间位置的距离
    int cardDist0 = originX2 + 328 - (originX2 + 58);
    int cardDist1 = originX2 + 328 - (originX2 + 58 + 112);
    int cardDist2 = originX2 + 328 - (originX2 + 58 + 224);
    int cardDist3 = originX2 + 58 + 336 - (originX2 + 328);
    int cardDist4 = originX2 + 58 + 448 - (originX2 + 328);
    int cardDist5 = originX2 + 58 + 560 - (originX2 + 328);
    boolean cardsGathered = false;
    float cardFade = 1.0F;
    int effectFrames = 0;
    float effectScale = 0.0F;
    
    private void drawScreen() {
    	// 整体背景
        ImageDrawer.drawImage(frameBuffer, "car_jingdian_kuang.png", originX2, baseY2, 784, 377, 255, false, null);
    	// 顶部标题
        ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", originX2, baseY2, 784, 41, 255, false, null);
        // 返回按钮
        ImageDrawer.drawImage(frameBuffer, "car_duobao_button_fanhuikuang.png", backButtonX, backButtonY3, 70, 40, 255, false, null);
        if (buttonHits[0]) {
        	ImageDrawer.drawImageScaled(frameBuffer, "car_button_fanhui.png", backButtonX+6, backButtonY3+3, 0, 0, 255, false, null,0.9f);
        } else {
        	ImageDrawer.drawImage(frameBuffer, "car_button_fanhui.png", backButtonX+6, backButtonY3+3, 0, 0, 255, false, null);
        } 
        
        // top 
        ImageDrawer.drawImage(frameBuffer, "", originX2 + 355, baseY2 + 12, 0, 0, 255, false, null); 

        // 金币
        ImageDrawer.drawImage(frameBuffer, "", goldIconX, goldIconY, 0, 0, 255, false, null); 
		ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png", goldIconX+1, goldIconY+2, 0, 0, 255, false, null);

		ImageDrawer.drawImage(frameBuffer, "", headerX, closeButtonY, 776, 249, 255, false, null); 
				
		ImageDrawer.drawImage(frameBuffer, "", carLabelX, changeCarX, 0, 0, 255, false, null); 
		
		if (phase == 0) {
			if (buttonHits[1]) {
		        ImageDrawer.drawImageScaled(frameBuffer, "", rightPanelX, rightPanelY, 0, 0, 255, false, null,0.9f);
			} else {
		        ImageDrawer.drawImage(frameBuffer, "", rightPanelX, rightPanelY, 0, 0, 255, false, null);
			}
			TextDrawer.drawText(frameBuffer, goldText, goldIconX + 150 - goldText.length()*15,goldIconY + 8, -1, 25.0F);
			TextDrawer.drawText(frameBuffer, "点击翻页查看更多奖励", originX2 + 23, baseY2 + 100, Color.rgb(240, 240, 240), 20.0F);
			TextDrawer.drawText(frameBuffer, "点击翻页查看更多奖励", originX2 + 23, baseY2 + 99, Color.rgb(50, 50, 50), 20.0F);
			
			if (GameClock.tick % 10 == 0) {
				arrowFrame ++;
	    		if (arrowFrame == 5) {
	    			arrowFrame = 0;
	    		}
			}
    		if (boxSlot != 0) {
    			ImageDrawer.drawImage(frameBuffer, "car_duobao_jiantou_left.png", leftArrowX - arrowFrame, leftArrowY, 0, 0, 255, false, null);
    		}
			// right arrow 
			if (boxSlot != 3) {
				ImageDrawer.drawImage(frameBuffer, "car_duobao_jiantou_right.png", animalX + arrowFrame, animalY, 0, 0, 255, false, null);
    		}
			switch (boxSlot) {
				case 0:
					drawPrizeIcon(0, originX2 + 58, baseY2 + 124);
			 		drawPrizeIcon(1, originX2 + 58 + 112, baseY2 + 124);
			 		drawPrizeIcon(2, originX2 + 58 + 112*2, baseY2 + 124);
			 		drawPrizeIcon(3, originX2 + 58 + 112*3, baseY2 + 124);
					drawPrizeIcon(4, originX2 + 58 + 112*4, baseY2 + 124);
					drawPrizeIcon(5, originX2 + 58 + 112*5, baseY2 + 124);
					break;
				case 1:
					drawPrizeIcon(6, originX2 + 58, baseY2 + 124);
			 		drawPrizeIcon(7, originX2 + 58 + 112, baseY2 + 124);
			 		drawPrizeIcon(8, originX2 + 58 + 112*2, baseY2 + 124);
			 		drawPrizeIcon(9, originX2 + 58 + 112*3, baseY2 + 124);
					drawPrizeIcon(10, originX2 + 58 + 112*4, baseY2 + 124);
					drawPrizeIcon(11, originX2 + 58 + 112*5, baseY2 + 124);
					break;
				case 2:
					drawPrizeIcon(12, originX2 + 58, baseY2 + 124);
			 		drawPrizeIcon(13, originX2 + 58 + 112, baseY2 + 124);
			 		drawPrizeIcon(14, originX2 + 58 + 112*2, baseY2 + 124);
			 		drawPrizeIcon(15, originX2 + 58 + 112*3, baseY2 + 124);
					drawPrizeIcon(16, originX2 + 58 + 112*4, baseY2 + 124);
					drawPrizeIcon(17, originX2 + 58 + 112*5, baseY2 + 124);
					break;
				case 3:
					drawPrizeIcon(18, originX2 + 58, baseY2 + 124);
			 		drawPrizeIcon(19, originX2 + 58 + 112, baseY2 + 124);
			 		drawPrizeIcon(20, originX2 + 58 + 112*2, baseY2 + 124);
			 		drawPrizeIcon(21, originX2 + 58 + 112*3, baseY2 + 124);
					drawPrizeIcon(22, originX2 + 58 + 112*4, baseY2 + 124);
					drawPrizeIcon(23, originX2 + 58 + 112*5, baseY2 + 124);
					break;
			}
			
			// 免费 
			if (Account.getInstance().hasFreeDraw()) {
				if (buttonHits[2]) {
					ImageDrawer.drawImageScaled(frameBuffer, "car_duobao_button_mianfei.png", freeButtonX, footerY2, 0, 0, 255, false, null,0.9f);
					if (Account.getInstance().hasFreeDraw()) {
						  ImageDrawer.drawImage(frameBuffer, "main_meg_tuisongpoint.png", freeButtonX+95, footerY2+1, 0, 0, 255, false, null);
					}
				} else {
					ImageDrawer.drawImage(frameBuffer, "car_duobao_button_mianfei.png", freeButtonX, footerY2, 0, 0, 255, false, null);
					if (Account.getInstance().hasFreeDraw()) {
						  ImageDrawer.drawImage(frameBuffer, "main_meg_tuisongpoint.png", freeButtonX+97, footerY2-2, 0, 0, 255, false, null);
					}
				}
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_duobao_button_mianfei_1.png", freeButtonX, footerY2, 0, 0, 255, false, null);
			} 
			// 抽奖券购买
			if (buttonHits[3]) {
				ImageDrawer.drawImageScaled(frameBuffer, "car_duobao_button_choujiangquan.png", bottomY, buyButtonY, 0, 0, 255, false, null,0.9f);
				ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png", bottomY+19, buyButtonY+24, 20, 20, 255, false, null);
				TextDrawer.drawText(frameBuffer, "2000", bottomY+49, buyButtonY + 28, -1, 20.0F);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_duobao_button_choujiangquan.png", bottomY, buyButtonY, 0, 0, 255, false, null);
				ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png", bottomY+18, buyButtonY+26, 20, 20, 255, false, null);
				TextDrawer.drawText(frameBuffer, "2000", bottomY+48, buyButtonY + 30, -1, 20.0F);
			}
			 
			if (buttonHits[4]) {
				ImageDrawer.drawImageScaled(frameBuffer, "", bigBuyButtonX, bigBuyButtonY, 0, 0, 255, false, null,0.9f);
				ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png", bigBuyButtonX+19, bigBuyButtonY+24, 20, 20, 255, false, null);
				TextDrawer.drawText(frameBuffer, "10000", bigBuyButtonX+49, bigBuyButtonY + 28, -1, 20.0F);
			} else {
				ImageDrawer.drawImage(frameBuffer, "", bigBuyButtonX, bigBuyButtonY, 0, 0, 255, false, null);
				ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png", bigBuyButtonX+18, bigBuyButtonY+26, 20, 20, 255, false, null);
				TextDrawer.drawText(frameBuffer, "10000", bigBuyButtonX+48, bigBuyButtonY + 30, -1, 20.0F);
			}
		} else if (phase == 1) {
			TextDrawer.drawText(frameBuffer, goldText, goldIconX + 150 - goldText.length()*15,goldIconY + 8, -1, 25.0F);
			TextDrawer.drawText(frameBuffer, "", originX2 + 23, baseY2 + 100, Color.rgb(240, 240, 240), 20.0F);
			TextDrawer.drawText(frameBuffer, "", originX2 + 23, baseY2 + 99, Color.rgb(50, 50, 50), 20.0F);
			if (!cardsGathered) {
		 		ImageDrawer.drawImage(frameBuffer, "", cardX0, baseY2 + 124, 0, 0, 255, false, null);
		 		ImageDrawer.drawImage(frameBuffer, "", cardX1, baseY2 + 124, 0, 0, 255, false, null);
		 		ImageDrawer.drawImage(frameBuffer, "", cardX2, baseY2 + 124, 0, 0, 255, false, null);
		 		ImageDrawer.drawImage(frameBuffer, "", cardX3, baseY2 + 124, 0, 0, 255, false, null);
		 		ImageDrawer.drawImage(frameBuffer, "", cardX4, baseY2 + 124, 0, 0, 255, false, null);
		 		ImageDrawer.drawImage(frameBuffer, "", cardX5, baseY2 + 124, 0, 0, 255, false, null);
				if (cardX0 < cardTargetX) {
					cardX0 += cardDist0 / 50;
					if (cardX0 >= cardTargetX) cardX0 = cardTargetX;
				}
				if (cardX1 < cardTargetX) {
					cardX1 += cardDist1 / 50; 
					if (cardX1 >= cardTargetX) cardX1 = cardTargetX;
				}
				if (cardX2 < cardTargetX) {
					cardX2 += cardDist2 / 50; 
					if (cardDist2 / 50 <= 0) {
						cardX2 += 1;
					}
					if (cardX2 >= cardTargetX) cardX2 = cardTargetX;
				}
				// 右侧的卡片往中间移
				if (cardX3 > cardTargetX) {
					cardX3 -= cardDist3 / 50; 
					if (cardX3 <= cardTargetX) cardX3 = cardTargetX;
				}
				if (cardX4 > cardTargetX) {
					cardX4 -= cardDist4 / 50; 
					if (cardX4 <= cardTargetX) cardX4 = cardTargetX;
				}
				if (cardX5 > cardTargetX) {
					cardX5 -= cardDist5 / 50; 
					if (cardX5 <= cardTargetX) cardX5 = cardTargetX;
				}
			} else {		
		 		ImageDrawer.drawImageScaled(frameBuffer, "", cardX0, baseY2 + 124, 0, 0, 255, false, null, cardFade);
				if (cardX0 == cardTargetX && cardFade >= 0.1f) {
					cardFade-=0.05f;
				}
				
			}
			if (cardX0 == cardTargetX) {
				cardsGathered = true;
			}
			if (cardFade < 0.1) {
				if (fadeAlpha < 1) {
					fadeAlpha += 0.1;
			 		ImageDrawer.drawImageScaled(frameBuffer, "", originX2 + 198, baseY2 + 50, 377, 283, 255, false, null, fadeAlpha);
			 		ImageDrawer.drawImageScaled(frameBuffer, "", originX2 + 328, baseY2 + 125, 0, 0, 255, false, null, fadeAlpha);
				} else if (fadeAlpha >= 1){
					goldText = Long.toString(GameHolder.getInstance().getPlayer().getGold());
			 		ImageDrawer.drawImage(frameBuffer, "", originX2 + 198, baseY2 + 50, 377, 283, 255, false, null);
					resultReady = true;
					if (drawMode == 2) {
						for (int i = 0; i < 6; i++) {
							int tempTrackId = ((PrizeItem) itemList.get(i)).getItemId();
							drawPrizeIcon(tempTrackId, originX2 + 58 + 112*i, baseY2 + 124);
						}
					} else {
						int tempTrackId = ((PrizeItem) itemList.get(0)).getItemId();
						drawPrizeIcon(tempTrackId, originX2 + 328, baseY2 + 124);
					}
				}
			}

			if (buttonHits[5]) {
				ImageDrawer.drawImageScaled(frameBuffer, "", lowerY, footerY3, 0, 0, 255, false, null,0.9f);
			} else {
				ImageDrawer.drawImage(frameBuffer, "", lowerY, footerY3, 0, 0, 255, false, null);
			} 
		}
    }

    /**
     * 购买时,结果的效果显示 清空
     */
    private void resetResultView() {
    	effectScale = 0;
    	effectFrames = 0;
    	resultShown = false;
    	EffectManager.getInstance().getEffectView().setVisibility(false);
    }
    
    // buy btn
    private static void payForTicket() {
        PayManager2.getInstance().startPayment(19, PayResultHandler.getInstance(), 24);
    }
    
    /* 金币寻宝 */
    private void spendGoldForDraw() {
    	int curGold = GameHolder.getInstance().getPlayer().getGems();
    	if (curGold >= 200) {
    		Account.getInstance().startDraw(3);
    		Account.getInstance().addGems(-200);
    		// 显示一次的结果view
    		hasPrizeClaimed = true;
    		StatLogger.logEvent("4", StatLogger.drawEvent, "", "0");
    	} else {
    		PayManager2.getInstance().rechargeGems(200 - curGold);
    	}
    }
    
    /**
     * 赛车轨道选择
     */
    private static int selectTrack(){
    	int selTrackIndex = 0;
    	switch (raceMode) {
	    	case 0:
	    		currentTrack = TrackCatalog.getInstance().getTrack(0);
	    		break;
	    	case 1:
	    		currentTrack = TrackCatalog.getInstance().getTrack(0);
	    		break;
	    	case 2:
	    		selTrackIndex = Account.getInstance().getTrackIndex();
	    		currentTrack = TrackCatalog.getInstance().getTrack(selTrackIndex);
	    		System.out.println("trackInfo" + currentTrack);
	    		break; 
	    	case 3:
	    		currentTrack = TrackCatalog.getInstance().getTrack(0);
	    		break;
    	}
    	return selTrackIndex;
    }
    
    private static void exitScreen() {
		UiDialog.show(MainActivity.instance, "");    	
        Account.getInstance().exitRace();
    }
    
    private static void openRecharge() {
        PayManager2.getInstance().openPayPage("", 12);
    }
    
    // 音乐开关
    private static void toggleMusic() {
        GameConfig.musicOn = !GameConfig.musicOn;
        PrefsStore.putBoolean("musicOn", GameConfig.musicOn);
        if (!GameConfig.musicOn) {
        	SceneManager.pauseMusic();
        } else {
        	SceneManager.resumeMusic();
        }
    }

    private static void toggleSound() {
        PrefsStore.putBoolean("SoundOn", GameConfig.soundOn);
    }
    
    private void goBack() {
		UiDialog.show(MainActivity.instance, "");    	
        Account.getInstance().applySelection(pendingCount);
        hasPrizeClaimed = true;
    }
    
    private static void closeScreen() {
		UiDialog.show(MainActivity.instance, "");    	
		RaceConfig.active = false;
        Account.getInstance().closeMenu();
    }
    
    public static int nextStageIndex() {
    	int targetStage;
    	if (UserTrackManager.getInstance().getCurrentRecord() == null) {
    		targetStage = 1;
    	} else {
    		int currentTrackId = UserTrackManager.getInstance().getCurrentTrackId();
    		boolean isFinished = UserTrackManager.getInstance().isTrackFinished(currentTrackId);
    		if (!isFinished || currentTrackId == 98) {
    			targetStage = UserTrackManager.getInstance().getCurrentTrackId();
    		} else {
    			targetStage = UserTrackManager.getInstance().getCurrentTrackId() + 1;
    		}
    	}
    	return targetStage;
    }
    
    /**
     * 0: 金币足够, 1: 按100倍折算后足够, 2: 不足
     */
    public static int rewardTier(int balancePrize) {
    	long playerGold = GameHolder.getInstance().getPlayer().getGold();
    	if(playerGold >= balancePrize) {
    		return 0;
    	} else if (GameHolder.getInstance().getPlayer().getGems() * 100 >= balancePrize){
    		return 1;
    	} else {
    		return 2;
    	}
    }
    // 图片的尺寸变换
    boolean shrinking = false;
    float scale = 1;
    private void drawPulseIcon(int x, int y) {
		if (!shrinking) {
			scale += 0.001f;
			if (scale >= 1.2f) {
				shrinking = true;
			}
		} else {
			scale -= 0.001f;
			if (scale <= 1f) {
				shrinking = false;
			}
		}
		ImageDrawer.drawImageScaled(frameBuffer, "", x+47, y -8, 0, 0, 255, false, null, scale);
	} 
    
}
