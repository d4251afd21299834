package com.jallatro.race;
import android.graphics.Color;

import com.game.Account;
import com.game.GameHolder;
import com.game.manager.ItemManager;
import com.game.manager.TaskManager;
import com.game.manager.catalog.CarCatalog;
import com.game.model.car.CarInfo;
import com.game.model.reward.Reward;
import com.game.model.task.TaskEntry;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.SimpleVector;
import com.jallatro.moto3d2.baidu.MainActivity;
import com.jallatro.scene.ShowcaseModel;

/**
 * Draws one of three panels to the static frameBuffer: evolving to the next car, the assembly
 * countdown, or the task reward list. Static state is shared by every instance, and frameBuffer
 * must be set before any draw.
 */
public final class RaceScreen extends BaseScreen
{
  public static FrameBuffer frameBuffer = null;

  public static int carIndex = 0;

  public static Long lastPlayTime = 0L;

  public static boolean cameraBack = false;
  public static boolean cameraForward = false;
  public static int cameraStep2 = 0;
  static boolean buyingUpgrade = false;
  static int pendingIndex = 0;

  public static ShowcaseModel cameraObject=null;

  /**
   * Field initializers run after the superclass constructor and in textual order. So baseY2,
   * originX2, panelX and panelY are already set here. mainX and mainY must stay declared above the
   * fields derived from them, or those fields would read 0.
   */
  public int baseY = RaceScreen.this.baseY2;
  public int bannerY = this.originX2 + 65;
  public int footerY = this.baseY2 + 124;
  public int freeButtonX = this.originX2 + 77;
  public int footerY2 = this.baseY2 + 308;

  public int listX = 64;
  public int listY = 75;

  public int mainX = 42;
  public int mainY = 81;

  /**
   * With mainX 42 and mainY 81, slot one is at (62, 129) and slot two at (499, 129). The start and
   * buy buttons are at (346, 405).
   */
  public int partSlotOneX = this.mainX + 20;
  public int partSlotOneY = this.mainY + 48;

  public int partSlotTwoX = this.mainX + 457;
  public int partSlotTwoY = (this.mainY + 48);

  public int designButtonY = (this.mainY + 324);

  public int buttonX = this.mainX + 304;
  public int buttonY = (this.mainY + 324);

  public int buyButtonX = this.buttonX;
  public int buyButtonY2 = this.buttonY;

  public boolean designPressed = false;
  public boolean startPressed = false;

  public boolean confirmHit = false;
  public boolean buyPressed2 = false;

  public int duelBoxX = RaceScreen.this.panelX + 11;
  public int duelBoxY = (RaceScreen.this.panelY + 48);

  private boolean[] rewardPressedFlags = {
          false, false, false, false, false };

  private void drawPending() {
    drawTopBar();
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_kuang.png", this.mainX, this.mainY, 713, 370, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_ziti_jinhuasaiche.png", this.mainX + 316, this.mainY + 11, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_saiche_kuang.png", this.partSlotOneX, this.partSlotOneY, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_saiche_kuang.png", this.partSlotTwoX, this.partSlotTwoY, 0, 0, 255, false, null);
    // Image names are numbered from 1, so slot one uses the image for carIndex and slot two the
    // image for carIndex + 1.
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_che" + (carIndex + 1) + ".png", this.partSlotOneX + 20, this.partSlotOneY + 9, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_che" + (carIndex + 2) + ".png", this.partSlotTwoX + 20, this.partSlotTwoY + 9, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "pvp_mode_guangquan.png", this.mainX + 290, this.mainY + 55, 0, 0, 255, false, null);
    // This glow is placed from duelBoxX/duelBoxY, which derive from panelX/panelY rather than
    // mainX like the ring above. It lands at (panelX + 226, panelY + 23).
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "pvp_mode_guang.png", this.duelBoxX + 295 - 80, this.duelBoxY + 55 - 80, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_tubiaoyuan.png", this.mainX + 314, this.mainY + 73, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_jiantou.png", this.mainX + 338, this.mainY + 85, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_ziti_2.png", this.mainX + 328, this.mainY + 140, 0, 0, 255, false, null);

    if (blueprintOwned)
    {
      ownedParts = GameHolder.getInstance().getPlayer().getPartCount();
      // The next car's part count comes from catalog entry carIndex + 1, so carIndex must not be
      // the last car in the catalog.
      requiredParts = ((CarInfo)CarCatalog.getInstance().getCars().get(carIndex + 1)).getRequiredParts();
      // Text colours are ARGB ints: -1 is opaque white, -16777216 opaque black and -65536 opaque
      // red.
      com.jallatro.tools.TextDrawer.drawText(frameBuffer, "使用一定数量的零件，即可进化为下一辆赛车！", this.mainX + 158, this.mainY + 202, -1, 20.0F);
      com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_lingjian1.png", this.mainX + 180, this.mainY + 247, 0, 0, 255, false, null);
      com.jallatro.tools.TextDrawer.drawText(frameBuffer, "零件  " + ownedParts + "/" + requiredParts, this.mainX + 282, this.mainY + 267, -16777216, 20.0F);
      // Fewer owned parts than required shows the buy-parts button; equal or more shows the start
      // button.
      if (ownedParts - requiredParts < 0) {
        // A pressed button is drawn at 0.9 scale as press feedback, and every button here follows
        // the same pattern.
        if (this.buyPressed2) {
          com.jallatro.tools.ImageDrawer.drawImageScaled(frameBuffer, "car_jinhua_button_goumailingjian.png", this.buyButtonX, this.buyButtonY2, 0, 0, 255, false, null, 0.9F);
        }
        else
          com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_button_goumailingjian.png", this.buyButtonX, this.buyButtonY2, 0, 0, 255, false, null); 
      }
      else {
        if (this.startPressed) {
          com.jallatro.tools.ImageDrawer.drawImageScaled(frameBuffer, "car_jinhua_button_kaishi.png", this.buttonX, this.buttonY, 0, 0, 255, false, null, 0.9F);
        }
        else
          com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_button_kaishi.png", this.buttonX, this.buttonY, 0, 0, 255, false, null);
      }
    }
    else {
      com.jallatro.tools.TextDrawer.drawText(frameBuffer, "在制定比赛中取胜，赢取这辆赛车的设计图吧！", this.mainX + 153, this.mainY + 202, -1, 20.0F);
      com.jallatro.tools.TextDrawer.drawText(frameBuffer, "雅马哈 MA-204 设计图", this.mainX + 242, this.mainY + 252, -16777216, 25.0F);
      com.jallatro.tools.TextDrawer.drawText(frameBuffer, "0/1 ", this.mainX + 335, this.mainY + 280, -65536, 25.0F);
      if (this.designPressed) {
        com.jallatro.tools.ImageDrawer.drawImageScaled(frameBuffer, "car_jinhua_button_saidao.png", this.buttonX, this.designButtonY, 0, 0, 255, false, null, 0.9F);
      }
      else
        com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_button_saidao.png", this.buttonX, this.designButtonY, 0, 0, 255, false, null);
    }
  }

  private void drawAssembly() {
    // Only status 1 refreshes the countdown. For any other status, lastPlayTime keeps its previous
    // static value. That value starts at 0, which shows the assembly as complete.
    if (ItemManager.getInstance().getItem(carIndex).getStatus() == 1) {
      lastPlayTime = ItemManager.getInstance().getItem(carIndex).getFinishTime() - System.currentTimeMillis();

      this.remainTimeText = formatTime(lastPlayTime.longValue());
    }
    drawTopBar();
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_kuang.png", this.mainX, this.mainY, 713, 370, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_ziti_jinhuasaiche.png", this.mainX + 316, this.mainY + 11, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_saiche_kuang.png", this.partSlotOneX, this.partSlotOneY, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_saiche_kuang.png", this.partSlotTwoX, this.partSlotTwoY, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_chebiao_" + (carIndex + 1) + ".png", this.partSlotOneX + 50, this.partSlotOneY + 105, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_chebiao_" + (carIndex + 2) + ".png", this.partSlotTwoX + 50, this.partSlotTwoY + 105, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_che" + (carIndex + 1) + ".png", this.partSlotOneX + 20, this.partSlotOneY + 9, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_che" + (carIndex + 2) + ".png", this.partSlotTwoX + 20, this.partSlotTwoY + 9, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "pvp_mode_guangquan.png", this.mainX + 290, this.mainY + 55, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "pvp_mode_guang.png", this.duelBoxX + 295 - 80, this.duelBoxY + 55 - 80, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_tubiaoyuan.png", this.mainX + 314, this.mainY + 73, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_jiantou.png", this.mainX + 338, this.mainY + 85, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_ziti_2.png", this.mainX + 328, this.mainY + 140, 0, 0, 255, false, null);
    if (lastPlayTime <= 0L)
    {
      Account.getInstance();
      Account.unlockCar(carIndex);
      // This branch runs on every draw once the time is up, so unlockCar and saveItems repeat each
      // frame until the screen changes. Both must tolerate repeated calls.
      com.jallatro.save.SaveManager.getInstance().saveItems(ItemManager.getInstance().getItems());
      com.jallatro.tools.TextDrawer.drawText(frameBuffer, "装配已完成", this.mainX + 300, this.mainY + 252, -16777216, 25.0F);
      com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_chenggong.png", this.partSlotTwoX + 81, this.partSlotTwoY + 33, 0, 0, 255, false, null);
      com.jallatro.tools.TextDrawer.drawText(frameBuffer, "您已获得该赛车", this.partSlotTwoX + 90, this.partSlotTwoY + 56, -1, 10.0F);
    }
    else {
      com.jallatro.tools.TextDrawer.drawText(frameBuffer, "新车正在装配中，时间结束后即可获得", this.mainX + 183, this.mainY + 200, -1, 20.0F);
      com.jallatro.tools.TextDrawer.drawText(frameBuffer, "装配中", this.mainX + 325, this.mainY + 252, -16777216, 25.0F);

      // The separator is passed as 'm', so "01:02:05" reaches drawDigits as "01m02m05".
      com.jallatro.tools.ImageDrawer.drawDigits(frameBuffer, this.remainTimeText.replace(':', 'm'), this.mainX + 311, this.mainY + 276, 0, 0, "car_tongyong_shuzi_red_", 11, 0.7F);
      // The flag only chooses between two speed-up images; position and press state stay the same.
      if (MainActivity.useAltSpeedUpButton)
      {
        if (this.confirmHit) {
          com.jallatro.tools.ImageDrawer.drawImageScaled(frameBuffer, "car_jinhua_button_jiasu1.png", this.buttonX, this.buttonY, 0, 0, 255, false, null, 0.9F);
        }
        else
          com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_button_jiasu1.png", this.buttonX, this.buttonY, 0, 0, 255, false, null);
      }
      else if (this.confirmHit) {
        com.jallatro.tools.ImageDrawer.drawImageScaled(frameBuffer, "car_jinhua_button_jiasu.png", this.buttonX, this.buttonY, 0, 0, 255, false, null, 0.9F);
      }
      else
        com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_button_jiasu.png", this.buttonX, this.buttonY, 0, 0, 255, false, null);
    }
  }

  // Slides the showcase model along the camera's X axis over 22 steps, with a jump at step 10.
  private static void updateCamera() {
    SimpleVector sv = com.jallatro.scene.EffectManager.getInstance().getCamera().getXAxis();
    SimpleVector sv2 = new SimpleVector();
    // Backward run: steps 1 to 9 each move the model 2 units against the axis, step 10 jumps 40
    // units along it, and steps 11 to 21 move 2 against again. Net travel is -18 + 40 - 22 = 0, so
    // the model ends where it started. The axis is the camera X axis with its z negated.
    if (cameraBack) {
      if (++cameraStep2 < 10)
      {
        sv2 = com.jallatro.scene.EffectManager.getInstance().getCamera().getXAxis();
        SimpleVector vl4 = new SimpleVector(sv2.x, sv2.y, -sv2.z);
        vl4.scalarMul(-2.0F);
        cameraObject.translate(vl4);
      }
      if (cameraStep2 == 10) {
        sv2 = com.jallatro.scene.EffectManager.getInstance().getCamera().getXAxis();
        SimpleVector vl4 = new SimpleVector(sv2.x, sv2.y, -sv2.z);
        vl4.scalarMul(40.0F);
        cameraObject.translate(vl4);
      }
      if ((cameraStep2 > 10) && (cameraStep2 < 22)) {
        sv2 = com.jallatro.scene.EffectManager.getInstance().getCamera().getXAxis();
        SimpleVector vl4 = new SimpleVector(sv2.x, sv2.y, -sv2.z);
        vl4.scalarMul(-2.0F);
        cameraObject.translate(vl4);
      }
      // Step 22 moves nothing. The flag clears only once the counter reaches 23, so each run takes
      // 23 calls.
      if (cameraStep2 > 22) {
        cameraStep2 = 0;
        cameraBack = false;
      }
    }
    // This mirrors the backward run with the signs flipped and also nets zero. Both runs share
    // cameraStep2, so the counter advances twice per call while both flags are set. cameraObject
    // must be non-null while either flag is set.
    if (cameraForward) {
      if (++cameraStep2 < 10)
      {
        sv2 = com.jallatro.scene.EffectManager.getInstance().getCamera().getXAxis();
        SimpleVector vl4 = new SimpleVector(sv2.x, sv2.y, -sv2.z);
        vl4.scalarMul(2.0F);
        cameraObject.translate(vl4);
      }
      if (cameraStep2 == 10) {
        sv2 = com.jallatro.scene.EffectManager.getInstance().getCamera().getXAxis();
        SimpleVector vl4 = new SimpleVector(sv2.x, sv2.y, -sv2.z);
        vl4.scalarMul(-40.0F);
        cameraObject.translate(vl4);
      }
      if ((cameraStep2 > 10) && (cameraStep2 < 22)) {
        sv2 = com.jallatro.scene.EffectManager.getInstance().getCamera().getXAxis();
        SimpleVector vl4 = new SimpleVector(sv2.x, sv2.y, -sv2.z);
        vl4.scalarMul(2.0F);
        cameraObject.translate(vl4);
      }
      if (cameraStep2 > 22) {
        cameraStep2 = 0;
        cameraForward = false;
      }
    }
  }

  boolean blueprintOwned = true;
  int ownedParts = 0;
  int requiredParts = 0;
  String remainTimeText = null;

  int stampWidth = 75;
  int stampHeight = 65;
  int stampGrow = 30;

  private void drawRewards() {
    drawTopBar();
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jingdian_kuang.png", this.listX, this.listY, 674, 380, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", this.listX, this.listY, 674, 41, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_renwu_ziti1.png", this.listX + 317, this.listY + 11, 0, 0, 255, false, null);
    if (TaskManager.getInstance().getTasks().size() != 0) {
      for (int i = 0; i < TaskManager.getInstance().getTasks().size(); i++) {
        TaskEntry item = (TaskEntry)TaskManager.getInstance().getTasks().get(i);
        int x = this.listX + 20;
        // Rows are 65 px apart starting at listY + 48, so row 4 starts at y = 75 + 48 + 260 = 383.
        int y = this.listY + 48 + i * 65;
        String name = item.getDefinition().getName();
        // Only the first reward of a task is shown, so every task needs at least one reward. Types
        // 3, 4 and 6 get an icon; other types show the amount with no icon.
        int rewardType = ((Reward)item.getDefinition().getRewards().get(0)).getType();
        String rewardText = ((Reward)item.getDefinition().getRewards().get(0)).getAmount() + "";
        int count = item.getProgress();
        int goal = item.getDefinition().getGoal();
        int daily = item.getDefinition().getDailyFlag();
        if (count >= goal) {
          com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_renwu_kuang_press.png", x, y, 637, 64, 255, false, null);
          com.jallatro.tools.TextDrawer.drawText(frameBuffer, name, x + 18, y + 23, Color.rgb(103, 16, 0), 22.0F);
          if (rewardType == 3)
            com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jingdian_jinbi.png", x + 345, y + 12, 0, 0, 255, false, null);
          else if (rewardType == 4)
            com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jingdian_zuanshi.png", x + 340, y + 12, 0, 0, 255, false, null);
          else if (rewardType == 6) {
            com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingjian.png", x + 340, y + 12, 45, 45, 255, false, null);
          }
          com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_shengli_shuzi_chenghao.png", x + 388, y + 29, 0, 0, 255, false, null);
          com.jallatro.tools.ImageDrawer.drawNumber(frameBuffer, rewardText, x + 402, y + 26, "car_shengli_shuzi_", 15);
          // Claim state 0 shows the claim button, or the shrinking stamp for the row at
          // pendingIndex while buyingUpgrade is set. Any other state shows the stamp at full size.
          if ((((TaskEntry)TaskManager.getInstance().getTasks().get(i)).getClaimState() == 0)) {
            if ((buyingUpgrade) && (i == pendingIndex))
            {
              // The claimed stamp shrinks into place.
              if (this.stampGrow > 0) {
                this.stampGrow -= 2;
              }
              // The stamp starts 30 px larger than 75x65 and shrinks 2 px per draw, reaching full
              // size after 15 draws. Shifting it by half the growth keeps its centre fixed.
              com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_renwu_lingqu.png", x + 505 - this.stampGrow / 2, y - 3 - this.stampGrow / 2, this.stampWidth + this.stampGrow, this.stampHeight + this.stampGrow, 255, false, null);
            }
            else {
              // rewardPressedFlags has five entries. A completed, unclaimed task at row index 5 or
              // beyond would index past it, so the list must hold at most five tasks.
              if (this.rewardPressedFlags[i])
                com.jallatro.tools.ImageDrawer.drawImageScaled(frameBuffer, "car_renwu_button_lingjiang.png", x + 485, y + 5, 0, 0, 255, false, null, 0.9F);
              else
                com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_renwu_button_lingjiang.png", x + 485, y + 5, 0, 0, 255, false, null);
            }
          }
          else {
            com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_renwu_lingqu.png", x + 505, y - 3, this.stampWidth, this.stampHeight, 255, false, null);
          }
        }
        else {
          com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_renwu_kuang_normal.png", x, y, 637, 64, 255, false, null);
          com.jallatro.tools.TextDrawer.drawText(frameBuffer, name, x + 18, y + 23, -1, 22.0F);
          if (rewardType == 3)
            com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jingdian_jinbi.png", x + 345, y + 12, 0, 0, 255, false, null);
          else if (rewardType == 4)
            com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jingdian_zuanshi.png", x + 340, y + 12, 0, 0, 255, false, null);
          else if (rewardType == 6) {
            com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingjian.png", x + 340, y + 12, 45, 45, 255, false, null);
          }
          com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_shengli_shuzi_chenghao.png", x + 388, y + 29, 0, 0, 255, false, null);
          com.jallatro.tools.ImageDrawer.drawNumber(frameBuffer, rewardText, x + 402, y + 26, "car_shengli_shuzi_", 15);
          com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_renwu_tiao1.png", x + 476, y + 23, 0, 0, 255, false, null);
          // This is reached only while count < goal, so goal is nonzero here unless count is
          // negative. Fill width uses integer division: 3 of 10 gives 3 * 143 / 10 = 42 px.
          com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_renwu_tiao2.png", x + 476, y + 23, count * 143 / goal, 14, 255, false, null);
          com.jallatro.tools.TextDrawer.drawText(frameBuffer, count + "/" + goal, x + 535, y + 40, -16777216, 18.0F);
        }
        if (daily == 1)
          com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_renwu_richang.png", x + 1, y + 1, 0, 0, 255, false, null);
      }
    }
  }

  // Formats a duration in milliseconds as HH:MM:SS.
  private static String formatTime(long paramLong) {
    // Example: 3,725,000 ms gives 1 hour. Minutes are (3,725,000 - 3,600,000) / 60,000 = 2, and
    // seconds are (125,000 - 120,000) / 1,000 = 5, giving "01:02:05". Leftover milliseconds are
    // dropped, not rounded.
    long l1 = paramLong / 3600000L;
    long l2 = (paramLong - 

      3600L * l1 * 1000L) / 60000L;
    long l3 = (paramLong - 

      3600L * l1 * 1000L - 60L * l2 * 1000L) / 1000L;

    String s1 = l1 + "";
    String s2 = l2 + "";
    String s3 = l3 + "";
    // Only values below 10 get a leading zero, so 100 hours or more prints three digits.
    s1 = l1 < 10L ? "0" + l1 : s1;
    s2 = l2 < 10L ? "0" + l2 : s2;
    s3 = l3 < 10L ? "0" + l3 : s3;

    return s1 + ":" + s2 + ":" + s3;
  }
}
