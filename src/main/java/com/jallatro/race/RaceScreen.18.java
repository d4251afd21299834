package com.jallatro.race;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;

import com.client.CarClientManager;
import com.client.GameHolder;
import com.client.goods.GoodsFlags;
import com.client.goods.ItemStore;
import com.threed.jpct.FrameBuffer;
import com.jallatro.app.AppInfo;
import com.jallatro.effect.EffectManager;
import com.jallatro.moto3d2.baidu.StatLogger;
import com.jallatro.scene.SceneId;
import com.jallatro.scene.SceneManager;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.ImageDrawer;
import com.jallatro.tools.TextDrawer;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen state lives in statics. setState runs the entry work for the state being entered, then
 * records it in screenState.
 */
public final class RaceScreen extends BaseScreen{
  static Context appContext;
  public static FrameBuffer frameBuffer = null;
  public static int selectedIndex = -1;
  static float angle = 0.0F;
  private static boolean raceSelected = false;
  public static int carIndex = 0;
  public static boolean goodsEnabled = false;
  // state that was shown before the last setState call
  private static int currentLevel = 0;
  public static List itemList = new ArrayList<>();
  public static boolean checkRandomEvent = false;
  public static boolean showLottery = true;
  public static boolean showOverMultiplier = true;
  public static boolean firstOptionLocked = false;
  public static boolean bonusTaken = false;
  /**
   * setState resets this to -400 on entering states 3, 6, 20, 21, 29, 34 and 35.
   */
  public static int slideOffset = -400;
  static int savedRank = 0;
  public static boolean animating = false;
  public static boolean refreshPending = true;
  static int cameraDirection2 = 0;
  public static boolean popupsSuppressed = false;
  private static int baseOffset = 35;
  /**
   * With the defaults this is 35 + 115 = 150, the same value state 32 resets it to.
   */
  private static int scrollOffset = 150;
  public static int playerRank = 0;
  private static int scrollIndex = 0;
  static int blinkCount = 0;
  public static int giftCount = 31;
  static int boxSlot = 0;
  static String goldText = "";
  public static int screenState = 2;
  public static boolean isPhoneActivity = false;
  public static Handler messageHandler = new MainMessageHandler();
  public static boolean partyPopupShown = false;
  public static boolean showcaseActive = false;
  public int panelX = offsetX + 670;
  public int panelY = offsetY + 95;
  public int buttonX = 612;
  public int buttonY = 392;
  /**
   * One flag per card type 0–4 in drawItemCard. Types 3 and 4 stop reading it once
   * firstOptionLocked or bonusTaken is set.
   */
  public boolean[] buyButtonEnabled = new boolean[5];
  public boolean item1Ready = false;
  public boolean item2Ready = false;
  public boolean item3Ready = false;
  /**
   * drawPulseImage grows the width in steps of 2 and tests for exactly 100, so the start width
   * must stay even and below 100.
   */
  int pulseWidth = 80;
  int pulseHeight = 74;
  /**
   * 612 + 80 = 692 and 392 + 10 = 402. drawPulseImage resets to these same sums, so change both
   * places together.
   */
  int pulseX = buttonX + 70 + 10;
  int pulseY = buttonY + 10;
  int pulseAlpha = 11;

  /**
   * Draws one shop row for card type 0–4 at (x, y). Price, name, description and counts are drawn
   * only when x is 68; at any other x only the images appear.
   */
  private void drawItemCard(int type, int x, int y) {
    ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_tiao.png", x, y, 0, 0, 0xFF, false, null);
    switch (type) {
      case 0:
        ImageDrawer.drawImage(frameBuffer, "car_shangcheng_zuanshi3.png", x + 130, y + 6, 28, 28, 0xFF, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_daoju_paodan.png", x + 6, y + 6, 54, 50, 0xFF, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_daoju_tishi.png", x, y, 0, 0, 0xFF, false, null);
        if (buyButtonEnabled[0]) {
          ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_button_goumai.png", x + 220, y + 5, 0, 0, 255, false, null, 0.9F);
        } else {
          ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_button_goumai.png", x + 220, y + 5, 0, 0, 0xFF, false, null);
        }
        ImageDrawer.drawImage(frameBuffer, "goumaidaoju_qizhi.png", x + 200, y - 2, 0, 0, 0xFF, false, null);
        if (x == 68) {
          TextDrawer.drawText(frameBuffer, "200", x + 90 + 68, y + 12, Color.rgb(104, 46, 10), 20.0F);
          TextDrawer.drawText(frameBuffer, ItemStore.getInstance().getItemCount(0) + "", x + 7, y + 3, -1, 15.0F);
          TextDrawer.drawText(frameBuffer, "火箭弹", x + 64, y + 10, -16777216, 20.0F);
          TextDrawer.drawText(frameBuffer, "精确减速前方赛车，提升名词的利器！", x + 64, y + 35, -16777216, 10.0F);
          TextDrawer.drawText(frameBuffer, "10", x + 141 + 68, y + 1, -1, 15.0F);
        }
        break;
      case 1:
        ImageDrawer.drawImage(frameBuffer, "car_shangcheng_zuanshi3.png", x + 130, y + 10, 22, 22, 0xFF, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_daoju_chongci.png", x + 6, y + 6, 54, 50, 0xFF, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_daoju_tishi.png", x, y, 0, 0, 0xFF, false, null);
        if (buyButtonEnabled[1]) {
          ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_button_goumai.png", x + 220, y + 5, 0, 0, 255, false, null, 0.9F);
        } else {
          ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_button_goumai.png", x + 220, y + 5, 0, 0, 0xFF, false, null);
        }
        ImageDrawer.drawImage(frameBuffer, "goumaidaoju_qizhi.png", x + 200, y - 2, 0, 0, 0xFF, false, null);
        if (x == 68) {
          TextDrawer.drawText(frameBuffer, "200", x + 90 + 68, y + 12, Color.rgb(104, 46, 10), 20.0F);
          // Card type 1 shows store item 2 and card type 2 shows item 1, so card order is not the
          // store index.
          TextDrawer.drawText(frameBuffer, ItemStore.getInstance().getItemCount(2) + "", x + 7, y + 3, -1, 15.0F);
          TextDrawer.drawText(frameBuffer, "冲刺", x + 64, y + 10, -16777216, 20.0F);
          TextDrawer.drawText(frameBuffer, "瞬间提高赛车速度，助你远远甩开对手！", x + 64, y + 35, -16777216, 10.0F);
          TextDrawer.drawText(frameBuffer, "10", x + 137 + 68, y + 1, -1, 15.0F);
        }
        break;
      case 2:
        ImageDrawer.drawImage(frameBuffer, "car_shangcheng_zuanshi3.png", x + 130, y + 6, 28, 28, 0xFF, false, null);
        ImageDrawer.drawImage(frameBuffer, "bisai_gongji.png", x + 6, y + 6, 54, 50, 0xFF, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_daoju_tishi.png", x, y, 0, 0, 0xFF, false, null);
        if (buyButtonEnabled[2]) {
          ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_button_goumai.png", x + 220, y + 5, 0, 0, 255, false, null, 0.9F);
        } else {
          ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_button_goumai.png", x + 220, y + 5, 0, 0, 0xFF, false, null);
        }
        ImageDrawer.drawImage(frameBuffer, "goumaidaoju_qizhi.png", x + 200, y - 2, 0, 0, 0xFF, false, null);
        if (x == 68) {
          TextDrawer.drawText(frameBuffer, "200", x + 90 + 68, y + 12, Color.rgb(104, 46, 10), 20.0F);
          TextDrawer.drawText(frameBuffer, ItemStore.getInstance().getItemCount(1) + "", x + 7, y + 3, -1, 15.0F);
          TextDrawer.drawText(frameBuffer, "车载武装", x + 64, y + 10, -16777216, 20.0F);
          TextDrawer.drawText(frameBuffer, "减速别人", x + 64, y + 35, -16777216, 10.0F);
          TextDrawer.drawText(frameBuffer, "10", x + 141 + 68, y + 1, -1, 15.0F);
        }
        break;
      case 3:
        ImageDrawer.drawImage(frameBuffer, "car_shangcheng_jinbi3.png", x + 130, y + 6, 28, 28, 0xFF, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_tubiao_chaojiqidong.png", x + 6, y + 6, 0, 0, 255, false, null);
        // Once firstOptionLocked is set, a different button image replaces the buy button and
        // buyButtonEnabled[3] is not read. State 30 clears the flag.
        if (!firstOptionLocked) {
          if (buyButtonEnabled[3]) {
            ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_button_goumai.png", x + 220, y + 5, 0, 0, 255, false, null, 0.9F);
          } else {
            ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_button_goumai.png", x + 220, y + 5, 0, 0, 0xFF, false, null);
          }
        } else {
          ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_button_goumai2.png", x + 224, y + 1, 0, 0, 255, false, null);
        }
        if (x == 68) {
          TextDrawer.drawText(frameBuffer, "10000", x + 90 + 68, y + 12, Color.rgb(104, 46, 10), 20.0F);
          TextDrawer.drawText(frameBuffer, "超级启动", x + 64, y + 10, -16777216, 20.0F);
          TextDrawer.drawText(frameBuffer, "开局自动激活一次超级冲刺", x + 64, y + 35, -16777216, 10.0F);
        }
        break;
      case 4:
        ImageDrawer.drawImage(frameBuffer, "car_shangcheng_jinbi3.png", x + 130, y + 6, 28, 28, 0xFF, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_tubiao_yinqing.png", x + 6, y + 6, 0, 0, 255, false, null);
        // Same rule as type 3, keyed on bonusTaken, which state 30 also clears.
        if (!bonusTaken) {
          if (buyButtonEnabled[4]) {
            ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_button_goumai.png", x + 220, y + 5, 0, 0, 255, false, null, 0.9F);
          } else {
            ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_button_goumai.png", x + 220, y + 5, 0, 0, 0xFF, false, null);
          }
        } else {
          ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_button_goumai2.png", x + 224, y + 1, 0, 0, 255, false, null);
        }
        if (x == 68) {
          TextDrawer.drawText(frameBuffer, "10000", x + 90 + 68, y + 12, Color.rgb(104, 46, 10), 20.0F);
          TextDrawer.drawText(frameBuffer, "引擎调校", x + 64, y + 10, -16777216, 20.0F);
          TextDrawer.drawText(frameBuffer, "提高赛车速度与加速度", x + 64, y + 35, -16777216, 10.0F);
        }
        break;
    }
  }

  /**
   * Draws item slot 0–2 with its count. When the matching itemNReady flag is set, the badge and
   * count shift 3 px right and down and a plus icon is added. Otherwise the pulse icon is drawn.
   */
  private void drawItemSlot(int slotIndex, int x, int y, int count) {
    switch (slotIndex) {
      case 0:
        if (item1Ready) {
          ImageDrawer.drawImage(frameBuffer, "car_daoju1.png", x, y, 0, 0, 255, false, null, 0.9F);
          ImageDrawer.drawImage(frameBuffer, "car_daoju_tishi.png", (x - 4) + 3, (y - 1) + 3, 0, 0, 255, false, null);
          // A single digit starts 4 px further right than two or more digits: x+8 against x+4
          // here.
          if (count < 10) {
            TextDrawer.drawText(frameBuffer, count + "", x + 4 + 4, y + 4 + 3, -1, 15.0F);
          } else {
            TextDrawer.drawText(frameBuffer, count + "", x + 4, y + 4 + 3, -1, 15.0F);
          }
          ImageDrawer.drawImage(frameBuffer, "car_PVE_jiahao.png", x + 47, y - 8, 0, 0, 255, false, null, 0.9F);
        } else {
          ImageDrawer.drawImage(frameBuffer, "car_daoju1.png", x, y, 0, 0, 255, false, null);
          ImageDrawer.drawImage(frameBuffer, "car_daoju_tishi.png", x - 4, y - 1, 0, 0, 255, false, null);
          // Here it is x+5 for one digit and x+1 for two or more.
          if (count < 10) {
            TextDrawer.drawText(frameBuffer, count + "", x + 4 + 1, y + 4, -1, 15.0F);
          } else {
            TextDrawer.drawText(frameBuffer, count + "", (x + 4) - 3, y + 4, -1, 15.0F);
          }
          drawPulseIcon(x, y);
        }
        break;
      case 1:
        if (item2Ready) {
          ImageDrawer.drawImage(frameBuffer, "car_daoju2.png", x, y, 0, 0, 255, false, null, 0.9F);
          ImageDrawer.drawImage(frameBuffer, "car_daoju_tishi.png", (x - 4) + 3, (y - 1) + 3, 0, 0, 255, false, null);
          if (count < 10) {
            TextDrawer.drawText(frameBuffer, count + "", x + 4 + 4, y + 4 + 3, -1, 15.0F);
          } else {
            TextDrawer.drawText(frameBuffer, count + "", x + 4, y + 4 + 3, -1, 15.0F);
          }
          ImageDrawer.drawImage(frameBuffer, "car_PVE_jiahao.png", x + 47, y - 8, 0, 0, 255, false, null, 0.9F);
        } else {
          ImageDrawer.drawImage(frameBuffer, "car_daoju2.png", x, y, 0, 0, 255, false, null);
          ImageDrawer.drawImage(frameBuffer, "car_daoju_tishi.png", x - 4, y - 1, 0, 0, 255, false, null);
          if (count < 10) {
            TextDrawer.drawText(frameBuffer, count + "", x + 4 + 1, y + 4, -1, 15.0F);
          } else {
            TextDrawer.drawText(frameBuffer, count + "", (x + 4) - 3, y + 4, -1, 15.0F);
          }
          drawPulseIcon(x, y);
        }
        break;
      case 2:
        if (item3Ready) {
          ImageDrawer.drawImage(frameBuffer, "car_daoju3.png", x, y, 0, 0, 255, false, null, 0.9F);
          ImageDrawer.drawImage(frameBuffer, "car_daoju_tishi.png", (x - 4) + 3, (y - 1) + 3, 0, 0, 255, false, null);
          if (count < 10) {
            TextDrawer.drawText(frameBuffer, count + "", x + 4 + 4, y + 4 + 3, -1, 15.0F);
          } else {
            TextDrawer.drawText(frameBuffer, count + "", x + 4, y + 4 + 3, -1, 15.0F);
          }
          ImageDrawer.drawImage(frameBuffer, "car_PVE_jiahao.png", x + 47, y - 8, 0, 0, 255, false, null, 0.9F);
        } else {
          ImageDrawer.drawImage(frameBuffer, "car_daoju3.png", x, y, 0, 0, 255, false, null);
          ImageDrawer.drawImage(frameBuffer, "car_daoju_tishi.png", x - 4, y - 1, 0, 0, 255, false, null);
          if (count < 10) {
            TextDrawer.drawText(frameBuffer, count + "", x + 4 + 1, y + 4, -1, 15.0F);
          } else {
            TextDrawer.drawText(frameBuffer, count + "", (x + 4) - 3, y + 4, -1, 15.0F);
          }
          drawPulseIcon(x, y);
        }
        break;
    }
  }

  /**
   * Draws one ranking row. The first background is used when playerRank >= rank and the second
   * otherwise. rewardType 0–5 picks the icon; any other value draws none.
   */
  private static void drawRankRow(int rank, int rewardType, int rewardCount, int x, int y) {
    if (playerRank >= rank) {
      ImageDrawer.drawImage(frameBuffer, "car_huangjin_paihang_tiao1.png", x, y, 0, 0, 0xFF, false, null);
    } else {
      ImageDrawer.drawImage(frameBuffer, "car_huangjin_paihang_tiao2.png", x, y, 0, 0, 0xFF, false, null);
    }
    ImageDrawer.drawImage(frameBuffer, "car_huangjin_ko.png", x + 3, y + 14, 0, 0, 0xFF, false, null);
    // 0.1F + 0.4F gives a 0.5F scale, the same as the reward count below.
    ImageDrawer.drawNumber(frameBuffer, rank + "", x + 42, y + 11, 0, 0, "car_tongyong_shuzi_red_", 9, 0.1F + 0.4F);
    ImageDrawer.drawImage(frameBuffer, "car_huangjin_ziti_huode.png", x + 93, y + 25, 0, 0, 0xFF, false, null);
    switch (rewardType) {
      case 0:
        ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png", x + 125, y + 10, 0, 0, 0xFF, false, null);
        break;
      case 1:
        ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", x + 125, y + 12, 0, 0, 0xFF, false, null);
        break;
      case 2:
        ImageDrawer.drawImage(frameBuffer, "car_PVE_shangjinling_tubiao.png", x + 125, y + 7, 28, 28, 0xFF, false, null);
        break;
      case 3:
        ImageDrawer.drawImage(frameBuffer, "main_icon_lingjian.png", x + 125, y + 7, 0, 0, 0xFF, false, null);
        break;
      case 4:
        ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv1.png", x + 125, y + 7, 28, 28, 0xFF, false, null);
        break;
      case 5:
        ImageDrawer.drawImage(frameBuffer, "car_jinhua_che12.png", x + 110, y + 2, 0, 0, 0xFF, false, null);
        break;
    }
    // For type 5 the sign and count sit at x+205 and x+220. Every other type uses x+162 and x+182.
    if (rewardType == 5) {
      ImageDrawer.drawImage(frameBuffer, "car_tongyong_shuzi_black_x.png", x + 205, y + 13, 0, 0, 0xFF, false, null, 0.5F);
      ImageDrawer.drawNumber(frameBuffer, rewardCount + "", x + 200 + 20, y + 13, 0, 0, "car_tongyong_shuzi_black_", 9, 0.5F);
    } else {
      ImageDrawer.drawImage(frameBuffer, "car_tongyong_shuzi_black_x.png", x + 162, y + 13, 0, 0, 0xFF, false, null, 0.5F);
      ImageDrawer.drawNumber(frameBuffer, rewardCount + "", x + 162 + 20, y + 13, 0, 0, "car_tongyong_shuzi_black_", 9, 0.5F);
    }
  }

  // Grows the image a little on every fifth tick and starts over once it reaches 100 px.
  private void drawPulseImage(String imageName) {
    ImageDrawer.drawImage(frameBuffer, imageName, pulseX, pulseY, pulseWidth, pulseHeight, pulseAlpha, false, null);
    // Each step adds 2 to width and height while moving the origin 1 px left and up, so the image
    // grows about its centre. From 80 it takes 10 steps (50 ticks) to reach 100. Drawn widths run
    // 80–98 and alpha runs 11 down to 2 before the reset.
    if (GameTimer.ticks.longValue() % 5L == 0L) {
      pulseWidth += 2;
      pulseHeight += 2;
      pulseX--;
      pulseY--;
      pulseAlpha--;
      // This is an exact equality test. Starting at 80 in steps of 2 always lands on 100. An odd
      // start width would step past 100 and never reset.
      if (pulseWidth == 100) {
        pulseWidth = 80;
        pulseHeight = 74;
        pulseX = buttonX + 70 + 10;
        pulseY = buttonY + 10;
        pulseAlpha = 11;
      }
    }
  }

  /**
   * screenState is assigned last, so every case below still sees the state being left in
   * screenState.
   */
  public static void setState(int state) {
    System.out.println("setStates" + state);
    if (SceneManager.current != null) {
      SceneManager.switchTo(SceneId.STATE_CHANGE);
    }
    // Leaving state 18 or 16 does not overwrite currentLevel. It keeps the state from before
    // those, and case 19 relies on that.
    if (RaceScreen.screenState != 18 && RaceScreen.screenState != 16) {
      currentLevel = RaceScreen.screenState;
    }
    // The selected car model and its platform are hidden before any switch. State 20 is the one
    // that shows them again.
    if (showcaseActive && EffectManager.getInstance().getModels()[carIndex].getVisibility()) {
      EffectManager.getInstance().getModels()[carIndex].hide();
      EffectManager.getInstance().getPlatform().setVisibility(false);
    }
    switch (state) {
      case 1:
        StatLogger.logEvent("1", StatLogger.EVENT_MAIN, "", "0");
        break;
      case 3:
        slideOffset = -400;
        break;
      case 6:
        {
          // screenState still holds the state being left, so returning from 18 does not raise
          // checkRandomEvent again.
          if (RaceScreen.screenState != 18) {
            checkRandomEvent = true;
          }
          slideOffset = -400;
          selectCar(carIndex);
          refreshPending = true;
          System.out.println("Commons.partyOpen" + GameConfig.partyOpen);
          PrintStream out = System.out;
          CarClientManager.getInstance();
          out.println("CarClientManager.getInstance().getIsFirstGift()" + CarClientManager.getIsFirstGift());
          System.out.println("Commons.techMode" + GameConfig.techMode);
          // When popups are suppressed, neither delayed message is sent. Lottery message 4 takes
          // precedence over party-gift message 15. The gift also needs the first-gift flag, a
          // non-zero app status, techMode above 0 and partyGiftShown still false.
          if (!popupsSuppressed) {
            System.out.println("IsShowChoujiang" + showLottery);
            System.out.println("Is_OpenActivity_Phone" + isPhoneActivity);
            System.out.println("Is_ShowOverDuobei" + showOverMultiplier);
            if (showLottery && isPhoneActivity) {
              messageHandler.sendEmptyMessageDelayed(4, 100L);
            } else if (GameConfig.partyOpen) {
              CarClientManager.getInstance();
              if (CarClientManager.getIsFirstGift() && AppInfo.getStatus(appContext) != 0 && GameConfig.techMode > 0
                  && !GameConfig.partyGiftShown) {
                partyPopupShown = true;
                messageHandler.sendEmptyMessageDelayed(15, 100L);
              }
            }
          }
          goodsEnabled = GoodsFlags.getInstance().isEnabled();
          break;
        }
      case 18:
        layoutForSubState();
        break;
      case 19:
        // itemList stays null after entering state 19 until something reassigns it, so readers
        // must allow for null.
        itemList = null;
        // currentLevel holds the state just left, or the one before 18/16. Re-entering 19 from 19
        // keeps savedRank as the slot; any other origin starts at slot 0.
        if (currentLevel == 19) {
          boxSlot = savedRank;
        } else {
          boxSlot = 0;
        }
        goldText = Long.toString(GameHolder.getInstance().getPlayer().getGold());
        StatLogger.logEvent("1", StatLogger.EVENT_BOX, "", "0");
        break;
      case 20:
        slideOffset = -400;
        // cameraDirection2 is reset only when no animation is running, so a running one keeps its
        // direction.
        if (!animating) {
          cameraDirection2 = 0;
        }
        EffectManager.getInstance().getModels()[carIndex].show();
        EffectManager.getInstance().getPlatform().setVisibility(true);
        break;
      case 21:
        {
          slideOffset = -400;
          CarClientManager.getInstance();
          if (CarClientManager.isUnlocked(4)) {
            // giftCount is refilled to 31 only when unlock 4 is set. Otherwise the previous count
            // carries over.
            giftCount = 31;
          }
          StatLogger.logEvent("1", StatLogger.EVENT_WIN, "", "0");
          blinkCount = 0;
          break;
        }
      case 22:
        StatLogger.logEvent("1", StatLogger.EVENT_GARAGE, "", "0");
        break;
      case 23:
        StatLogger.logEvent("1", StatLogger.EVENT_END, "", "0");
        break;
      case 24:
        StatLogger.logEvent("1", StatLogger.EVENT_HELP, "", "0");
        break;
      case 26:
        StatLogger.logEvent("1", StatLogger.EVENT_SHOP, "", "0");
        break;
      case 29:
        slideOffset = -400;
        break;
      case 30:
        // Clearing these restores the normal buy buttons on shop card types 3 and 4.
        firstOptionLocked = false;
        bonusTaken = false;
        break;
      case 32:
        // With the default baseOffset of 35 this gives 150, the field's initial value.
        scrollOffset = baseOffset + 115;
        scrollIndex = 0;
        break;
      case 33:
        selectCar(carIndex);
        break;
      case 34:
        refreshUnlocks();
        slideOffset = -400;
        break;
      case 35:
        slideOffset = -400;
        raceSelected = false;
        break;
      default:
        break;
    }
    RaceScreen.screenState = state;
  }

}
