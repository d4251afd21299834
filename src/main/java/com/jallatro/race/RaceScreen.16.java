package com.jallatro.race;

import android.graphics.Color;

import com.game.Account;
import com.game.GameHolder;
import com.game.items.ItemStore;
import com.threed.jpct.FrameBuffer;
import com.jallatro.tools.ImageDrawer;
import com.jallatro.tools.TextDrawer;

// This file shows one section of the race screen class. The section draws the map view,
// the mode panels, the action buttons and the free-entry countdown.
// Members used here, declared elsewhere in the class:
//   public int originX2
//   private void advanceSlide()
//   private void drawTopBar()
//   private void drawGoalTitle()
//   private void drawRewardPanel(int i1, int i2)
//   private void drawPulseRing(int i1, int i2, int i3, float f1)
//   private void drawItemSlot(int i1, int i2, int i3, int i4)
//   private void drawBanner(String s1)
//   private static String formatTime(long l1)
//   private static TrackInfo getCurrentGameState()
public final class RaceScreen extends BaseScreen {
   public static FrameBuffer frameBuffer = null;

   // new mode + purchase panel
   public static int arrowX = 0, arrowY = 0, btnSwitchX = 0, btnSwitchY = 0;
   /**
    * Resting y of the prize badge; it bobs up to 10 px below this.
    */
   private int badgeY = 380;
   private boolean badgeReturning = false;

   // tutorial slide
   public static int slideOffset = (-890 + 490);
   static int arrowX2 = 0, arrowY2 = 0;

   // race state
   public static int raceMode = 1;
   public static boolean needsPurchase = false;
   public static boolean freeEntryLocked = false;
   public static int playerRank = 0;
   public static int giftCount = 31;

   // layout
   public int originY2 = 55;
   /**
    * anchorY copies originY2 at construction and does not follow later changes.
    */
   public int anchorY = originY2;
   public int dialogX = originX2 + 323;
   public int dialogY = originY2 + 308;
   public int dialogX2 = originX2 + 323;
   public int dialogY2 = originY2 + 308;
   public int pveButtonX = 612;
   public int pveButtonY = 392;
   public int mapX = 0;
   public int mapY = 0;
   public int panelX2 = 530;
   public int panelY2 = 62;
   /**
    * These derived positions are computed once at construction. Moving panelX2 or panelY2 later
    * does not move goalX, rewardX2 or the fields built from them.
    */
   public int goalX = panelX2 + 5;
   public int goalY = panelY2 + 55;
   public int rewardX2 = panelX2 + 15;
   public int rewardY2 = panelY2 + 240;
   public int rewardIconX = rewardX2;
   public int rewardIconY = rewardY2 + 45;
   public int rewardTaskX = 20;
   public int rewardTaskY = 300;
   public int mainTaskX = 360;
   public int mainTaskY = 100;
   public int itemBarX = 163;
   public int itemBarY = 400;
   public int itemSlotX = 220;
   /**
    * The slot row sits 9 px below the item bar.
    */
   public int itemSlotY = itemBarY + 9;

   // button and animation state
   private boolean backPressed2 = false;
   public boolean cancelPressed = false;
   public boolean btnHit = false;
   int pulseValue = 1;
   boolean pulseDown = false;
   float animPhase = 0.5F;

   // flags/counts
   String countdownText = "";
   long countdownMs = 0;
   long lastDay = 0;
   int dotAlpha = 12;

   // prize badge bobbing up and down
   private void drawPrizeBadge() {
      if (!badgeReturning) {
         if (GameClock.tick % 8 == 0) badgeY++;
         if (badgeY >= 380 + 10) badgeReturning = true;
      } else {
         if (GameClock.tick % 8 == 0) badgeY--;
         if (badgeY <= 380) badgeReturning = false;
      }
      ImageDrawer.drawImage(RaceScreen.frameBuffer, "car_xinnian_PVE_tishi_shangjin.png",
              5, badgeY, 0, 0, 0xFF, false, null);
      ImageDrawer.drawNumberScaled(RaceScreen.frameBuffer, "" + playerRank, 95, badgeY + 56, 0, 0, "car_shengli_shuzi_", 12, 0.9F);
   }

   private void drawRaceMap() {
      final FrameBuffer fb = frameBuffer;
      ImageDrawer.drawImage(fb, "car_ditu.jpg", mapX, mapY, 800, 480, 0xFF, false, null);
      TextDrawer.drawText(fb, "城郊区", 8, 120, Color.rgb(70, 70, 70), 20.0F);
      TextDrawer.drawText(fb, "第一城区", 290, 110, Color.rgb(70, 70, 70), 20.0F);
      TextDrawer.drawText(this.frameBuffer, "飞鹰竞技场", 233, 162, Color.rgb(70, 70, 70), 16.0F);
      TextDrawer.drawText(this.frameBuffer, "云景小区", 268, 242, Color.rgb(70, 70, 70), 16.0F);
      TextDrawer.drawText(this.frameBuffer, "市立第一小学", 435, 279, Color.rgb(70, 70, 70), 16.0F);
      TextDrawer.drawText(fb, "经济开发区", 295, 370, Color.rgb(70, 70, 70), 20.0F);

      //路
      ImageDrawer.drawImage(fb, "car_ditu_ziti_jiuchengqu.png", 50, 390, 0, 0, 0xFF, false, null);
      ImageDrawer.drawImage(fb, "car_ditu_ziti_dajie.png", 76, 200, 0, 0, 0xFF, false, null);
      ImageDrawer.drawImage(fb, "car_ditu_ziti_qiao.png", 170, 315, 0, 0, 0xFF, false, null);

      drawTopBar();

      // Only race types 0, 1 and 3 overwrite this name and draw the icon. Any other type keeps
      // getModeName() and gets no icon.
      String modeName = getCurrentGameState().getModeName();

      //赛道
      ImageDrawer.drawImage(fb, "car_saidaoxinxi.png", panelX2, panelY2, 272, 512, 0xFF, false, null);

      // Panel title per mode. Only modes 1 and 0 show the reward box, and only when the reward is
      // non-zero. Other values draw no title.
      switch (raceMode) {
         case 1:
            TextDrawer.drawText(fb, "主线任务", panelX2 + 10, panelY2 + 38, 0xFFFFFFFF, 18.0F);
            //关卡数
            ImageDrawer.drawImage(fb, "car_ziti_di.png", panelX2 + 80, panelY2 + 36, 00, 00, 0xFF, false, null);

            // Zero-pads single-digit levels, so 7 becomes "07".
            if (RaceScreen.getCurrentGameState().getLevel() < 10)
                ImageDrawer.drawNumber(fb, "0" + RaceScreen.getCurrentGameState().getLevel(), panelX2 + 100, panelY2 + 37, 0, 0, "pve_shuzi_", 10);
             else
                ImageDrawer.drawNumber(fb, "" + RaceScreen.getCurrentGameState().getLevel(), panelX2 + 100, panelY2 + 37, 0, 0, "pve_shuzi_", 10);

            ImageDrawer.drawImage(fb, "car_ziti_guan.png", panelX2 + 122, panelY2 + 36, 00, 00, 0xFF, false, null);

            //奖励宝箱
            if (RaceScreen.getCurrentGameState().getReward() != 0) {
               ImageDrawer.drawImage(fb, "car_jianglikuang.png", rewardX2, rewardY2, 0, 0, 0xFF, false, null);
               ImageDrawer.drawImage(fb, "car_jiangli.png", rewardIconX, rewardIconY, 0, 0, 0xFF, false, null);
               ImageDrawer.drawImage(fb, "car_ziti_ewai.png", rewardX2 + 3, rewardY2 + 3, 0, 0, 0xFF, false, null);
               drawRewardPanel(raceMode, RaceScreen.getCurrentGameState().getRaceType());
            }
            break;

         case 0:
            TextDrawer.drawText(fb, "练习赛", panelX2 + 10, panelY2 + 38, 0xFFFFFFFF, 18.0F);
            if (RaceScreen.getCurrentGameState().getReward() != 0) {
               ImageDrawer.drawImage(fb, "car_jianglikuang.png", rewardX2, rewardY2, 00, 00, 0xFF, false, null);
               ImageDrawer.drawImage(fb, "car_jiangli.png", rewardIconX, rewardIconY, 0, 0, 0xFF, false, null);
               ImageDrawer.drawImage(fb, "car_ziti_ewai.png", rewardX2 + 3, rewardY2 + 3, 0, 0, 0xFF, false, null);
               drawRewardPanel(raceMode, RaceScreen.getCurrentGameState().getRaceType());
            }
            break;

         case 2:
            TextDrawer.drawText(fb, "赏金任务", panelX2 + 10, panelY2 + 38, 0xFFFFFFFF, 18.0F);
            break;

         case 3:
            TextDrawer.drawText(fb, "获取蓝图赛", panelX2 + 10, panelY2 + 38, 0xFFFFFFFF, 18.0F);
            break;
      }

      //赛场
      ImageDrawer.drawImage(fb, "car_changjing" + (getCurrentGameState().getSceneIndex()+1) + ".png", goalX, goalY, 0, 0, 0xFF, false, null);
      ImageDrawer.drawImage(fb, "car_ziti_mubiao.png", goalX + 10, goalY+135, 0, 0, 0xFF, false, null);


      switch (getCurrentGameState().getRaceType()) {
         case 0:
            ImageDrawer.drawImage(fb, "car_PVE_icon_jingdian.png", goalX + 228, goalY + 96, 00, 00, 0xFF, false, null);
            modeName = "经典模式";
            break;
         case 1:
            ImageDrawer.drawImage(fb, "car_PVE_icon_jingdian.png", goalX + 228, goalY + 96, 00, 00, 0xFF, false, null);
            modeName = "计时模式";
            break;
         case 3:
            modeName = "碰撞模式";
            ImageDrawer.drawImage(fb, "car_PVE_icon_jingdian.png", goalX + 228, goalY + 96, 00, 00, 0xFF, false, null);

            break;
      }

      drawGoalTitle();

      TextDrawer.drawText(fb, modeName, goalX + 154, goalY + 102, Color.rgb(220, 220, 220), 20.0F);

      // animPhase ramps from 0.5 to 1.5 over 100 frames. Callers fold values above 1 as 2 - phase,
      // so the ring gets a value that rises from 0.5 to 1.0 and falls back.
      animPhase += 0.01f;
      if (animPhase >= 1.5f) animPhase = 0.5f;
      // dotAlpha steps down once every 10 ticks, through 12..1, and wraps to 12 instead of holding
      // at 0.
      if (GameClock.tick % 10 == 0) {
         dotAlpha--;
         if (dotAlpha == 0) dotAlpha = 12;
      }

      if (raceMode == 1) {
         if (animPhase > 1f) drawPulseRing(1, mainTaskX, mainTaskY, 2f - animPhase);
         else drawPulseRing(1, mainTaskX, mainTaskY, animPhase);
      } else {
         ImageDrawer.drawImage(fb, "car_PVE_yuan_normal.png", mainTaskX + 4, mainTaskY + 65, 0, 0, 0xFF, false, null);
         ImageDrawer.drawImage(fb, "car_kuang.png", mainTaskX + 30, mainTaskY + 47, 0, 0, 0xFF, false, null);
         TextDrawer.drawText(fb, "主线任务", mainTaskX + 55, mainTaskY + 52, 0xFFFFFFFF, 18.0F);
         ImageDrawer.drawImage(fb, "car_zhuxian2.png", mainTaskX, mainTaskY - 10 + 10, 0, 0, 0xFF, false, null);
         ImageDrawer.drawNumber(fb, "1", mainTaskX + 20, mainTaskY - 10 + 10 + 18, 0, 0, "car_shuzi_", 17);
      }

      Account.getInstance();
      Account.isGuideStep(5);

      if (raceMode == 2) {
         if (animPhase > 1f) drawPulseRing(2, rewardTaskX, rewardTaskY, 2f - animPhase);
         else drawPulseRing(2, rewardTaskX, rewardTaskY, animPhase);
      } else {
         ImageDrawer.drawImage(fb, "car_PVE_yuan_normal.png", rewardTaskX + 4, rewardTaskY + 65, 0, 0, 0xFF, false, null);
         ImageDrawer.drawImage(fb, "car_kuang.png", rewardTaskX + 30, rewardTaskY + 47, 0, 0, 0xFF, false, null);
         TextDrawer.drawText(fb, "赏金任务", rewardTaskX + 55, rewardTaskY + 52, 0xFFFFFFFF, 18.0F);
         ImageDrawer.drawImage(fb, "car_renwu.png", rewardTaskX, rewardTaskY - 10 + 10, 0, 0, 0xFF, false, null);
      }

      //have dao ju
      ImageDrawer.drawImage(fb, "car_daojutiao.png", itemBarX, itemBarY, 0, 0, 0xFF, false, null);
      // Slot order does not match store index. Slots 0, 1 and 2 show counts for items 2, 0 and 1,
      // spaced 100 px apart.
      drawItemSlot(0, itemSlotX, itemSlotY,
              ItemStore.getInstance().getCount(2));
      drawItemSlot(1, itemSlotX + 100, itemSlotY,
              ItemStore.getInstance().getCount(0));
      drawItemSlot(2, itemSlotX + 200, itemSlotY,
              ItemStore.getInstance().getCount(1));

      final int btnY = 10;
      // While pressed, the back button is drawn 5 px up-left at an explicit 200x86 size.
      if (backPressed2)
         ImageDrawer.drawImage(fb, "main_btn_pveback.png", pveButtonX - 5, pveButtonY - 5, 200, 86, 0xFF, false, null);
      else
         ImageDrawer.drawImage(fb, "main_btn_pveback.png", pveButtonX, pveButtonY, 0, 0, 0xFF, false, null);
      ImageDrawer.drawImage(fb, "main_btn_pvecircle.png", pveButtonX + 70 + btnY, pveButtonY + btnY, 80, 74, 0xFF, false, null);
      drawBanner("main_btn_pvecircle.png");
      ImageDrawer.drawImage(fb, "car_kaishi.png", pveButtonX + 42, pveButtonY + 22, 0, 0, 0xFF, false, null);

      // pulseValue climbs by 3 from 1 to 100, then swings between 19 and 100.
      if (pulseDown) {
         pulseValue -= 3;
         if (pulseValue <= 19) pulseDown = false;
      } else {
         pulseValue += 3;
         if (pulseValue >= 100) pulseDown = true;
      }

      if(raceMode== 2) {
         if (animPhase > 1f) drawPulseRing(2, rewardTaskX, rewardTaskY, 2f - animPhase);
         else drawPulseRing(2, rewardTaskX, rewardTaskY, animPhase);
      }

      else{
         ImageDrawer.drawImage(fb, "car_PVE_yuan_normal.png", rewardTaskX + 4, rewardTaskY + 65, 0, 0, 0xFF, false, null);
         ImageDrawer.drawImage(fb, "car_kuang.png", rewardTaskX + 30, rewardTaskY + 47, 0, 0, 0xFF, false, null);
         TextDrawer.drawText(fb, "赏金任务", rewardTaskX + 55, rewardTaskY + 52, 0xFFFFFFFF, 18.0F);
         ImageDrawer.drawImage(fb, "car_renwu.png", rewardTaskX, rewardTaskY - 10 + 10, 0, 0, 0xFF, false, null);
      }


      Account.getInstance();
      // Free-entry state. If the flag is unset, free entry is shown. If it is set and tokens
      // remain, the token count is shown. If it is set with no tokens, the countdown is shown.
      // freeEntryLocked replaces each of these with the prize badge, and only while an event is
      // active.
      if(Account.isFreeEntryUsed() ){
         Account.getInstance();
         if(Account.getBountyTokens()>0){
            if (!freeEntryLocked) {
               ImageDrawer.drawImage(fb, "car_PVE_shangjinling_tubiao.png", rewardTaskX + 55, rewardTaskY + 80, 0, 0, 0xFF, false, null);
               Account.getInstance();
               TextDrawer.drawText(fb, "X"+Account.getBountyTokens(), rewardTaskX + 55 + 40, rewardTaskY + 80+10, 0xFFFFFFFF, 25F);
            }
            else{
               if(GameHolder.getInstance().isEventActive())
                  drawPrizeBadge();
            }

         }
         else {

            // If anything here throws, the trace is printed and drawing goes on with the
            // countdownText left from an earlier frame.
            try{
               //开始时间：这一天的开始
               lastDay = System.currentTimeMillis() / (3600*24 * 1000);
               //倒计时
               countdownMs = (3600 * 24 * 1000) - (System.currentTimeMillis() + (3600 * 8 * 1000)) % (3600 * 24 * 1000);

               countdownText = formatTime(countdownMs);

               // reset once a day has passed since the stored day
               Account.getInstance();
               if(lastDay-Account.getLastResetDay() >= (1)){
                  Account.getInstance();
                  Account.setFreeEntryUsed(false);
               }

               // This clears the flag only if a frame is drawn while formatTime returns exactly
               // this text.
               if(countdownText.equals("00:00:01")){
                  Account.getInstance();
                  Account.setFreeEntryUsed(false);
               }

            }catch(Exception e){
               e.printStackTrace();
            }
            if(!freeEntryLocked) {
               ImageDrawer.drawNumberScaled(fb, countdownText.replace(':', 'm'), rewardTaskX + 53, rewardTaskY + 75, 0, 0, "car_tongyong_shuzi_", 10, 0.6F);
               TextDrawer.drawText(fb, "后免费开启", rewardTaskX + 53 + 85, rewardTaskY + 80, 0xFFFFFFFF, 20.0F);
            }
            else{
               if(GameHolder.getInstance().isEventActive())
                  drawPrizeBadge();
            }

         }
      }
      else{
         if(!freeEntryLocked) {
            TextDrawer.drawText(fb, "免费进入", rewardTaskX + 55, rewardTaskY + 80, 0xFFFFFFFF, 20.0F);
         }
         else{
            if(GameHolder.getInstance().isEventActive())
               drawPrizeBadge();
         }
      }


      Account.getInstance();
      // The tutorial overlay is drawn after the main panels so black_bg covers them. The bounty
      // task and its entry state are then drawn again on top so they stay visible above the
      // dimming.
      if(Account.isGuideStep(4) && giftCount == 31)
      {
         //露出背景
         ImageDrawer.drawImage(fb, "black_bg.png", 0, 0, 800, 480, 0xFF, false,null);
         //移动
         advanceSlide();
         //绘制浮动框
         ImageDrawer.drawImage(fb, "car_jiaoxue_fudongkuang.png", 164, slideOffset + (890-650), 475, 114, 0xFF, false, null);
         //绘制美女
         ImageDrawer.drawImage(fb, "car_jiaoxue_meinv2.png", 421, slideOffset + (890-760), 189, 221, 0xFF, false, null);

         //文字
         if(slideOffset == 0){
            TextDrawer.drawText(fb, "切换赛道", 174, 251, Color.YELLOW, 18.0F);

            TextDrawer.drawText(fb, "赏金任务的奖励多多哦！", 174, 290, Color.WHITE, 20.0F);
            TextDrawer.drawText(fb, "快来试一下！", 174, 310, Color.WHITE, 20.0F);
         }

         arrowX2 = 15; arrowY2 = 220;

         // pulseValue / 10 runs from 1 to 10, so the arrow bobs between arrowY2 - 9 and arrowY2.
         ImageDrawer.drawFloatingImage(fb, "newcar_jiaoxue_jiantou.png", arrowX2, arrowY2 - 10 + pulseValue / 10, 0, 0, pulseValue / 10, false, null);



         if(raceMode == 2)
         {
            if (animPhase > 1f) drawPulseRing(2, rewardTaskX, rewardTaskY, 2f - animPhase);
            else drawPulseRing(2, rewardTaskX, rewardTaskY, animPhase);
         }

         else{

            ImageDrawer.drawImage(fb, "car_PVE_yuan_normal.png", rewardTaskX + 4, rewardTaskY + 65, 0, 0, 0xFF, false, null);
            ImageDrawer.drawImage(fb, "car_kuang.png", rewardTaskX + 30, rewardTaskY + 47, 0, 0, 0xFF, false, null);
            TextDrawer.drawText(fb, "赏金任务", rewardTaskX + 55, rewardTaskY + 52, 0xFFFFFFFF, 18.0F);
            ImageDrawer.drawImage(fb, "car_renwu.png", rewardTaskX, rewardTaskY - 10 + 10, 0, 0, 0xFF, false, null);

         }

         Account.getInstance();
         if (Account.isFreeEntryUsed()) {
            Account.getInstance();
            if (Account.getBountyTokens() > 0) {
               if (!freeEntryLocked) {
                  ImageDrawer.drawImage(fb, "car_PVE_shangjinling_tubiao.png", rewardTaskX + 55, rewardTaskY + 80, 0, 0, 0xFF, false, null);
                  Account.getInstance();
                  TextDrawer.drawText(fb, "X"+Account.getBountyTokens(), rewardTaskX + 55 + 40, rewardTaskY + 80+10, 0xFFFFFFFF, 25F);
               }
               else{
                  if(GameHolder.getInstance().isEventActive())
                     drawPrizeBadge();
               }

            } else {

               try{
                  //开始时间：这一天的开始
                  lastDay = System.currentTimeMillis() / (3600*24 * 1000);
                  //倒计时
                  countdownMs = (3600 * 24 * 1000) - (System.currentTimeMillis() + (3600 * 8 * 1000)) % (3600 * 24 * 1000);

                  countdownText = formatTime(countdownMs);

                  // reset once a day has passed since the stored day
                  Account.getInstance();
                  if(lastDay-Account.getLastResetDay() >= (1)){
                     Account.getInstance();
                     Account.setFreeEntryUsed(false);
                  }

                  if(countdownText.equals("00:00:01")){
                     Account.getInstance();
                     Account.setFreeEntryUsed(false);
                  }

               }catch(Exception e){
                  e.printStackTrace();
               }
               if(!freeEntryLocked) {
                  ImageDrawer.drawNumberScaled(fb, countdownText.replace(':', 'm'), rewardTaskX + 53, rewardTaskY + 75, 0, 0, "car_tongyong_shuzi_", 10, 0.6F);
                  TextDrawer.drawText(fb, "后免费开启", rewardTaskX + 53 + 85, rewardTaskY + 80, 0xFFFFFFFF, 20.0F);
               }
               else{
                  if(GameHolder.getInstance().isEventActive())
                     drawPrizeBadge();
               }

            }
         } else {
            if(!freeEntryLocked) {
               TextDrawer.drawText(fb, "免费进入", rewardTaskX + 55, rewardTaskY + 80, 0xFFFFFFFF, 20.0F);
            }
            else{
               if(GameHolder.getInstance().isEventActive())
                  drawPrizeBadge();
            }
         }

      }

      else{
         Account.getInstance();
         // At the next gift count the arrow points at the start button, but only once the bounty
         // mode is selected.
         if(Account.isGuideStep(4) && giftCount== 32){
            if(raceMode == 2)
            {
               arrowX2 = 670; arrowY2 = 310;
               ImageDrawer.drawFloatingImage(fb, "newcar_jiaoxue_jiantou.png", arrowX2, arrowY2 - 10 + pulseValue / 10, 0, 0, pulseValue / 10, false, null);
            }
         }

         else{
            Account.getInstance();
            Account.isGuideStep(5);
         }

      }

      Account.getInstance();
      Account.isGuideStep(5);

      // In bounty mode with free entry used, no lock and zero tokens, an extra label is placed
      // over the start button.
      if(raceMode== 2) {
         Account.getInstance();
         if(Account.isFreeEntryUsed() && !freeEntryLocked){
            Account.getInstance();
            if (Account.getBountyTokens() == 0) {
               ImageDrawer.drawImage(fb, "pve_shangjinling_ziti.png", pveButtonX + 30, pveButtonY, 0, 0, 0xFF, false, null);
            }
         }
      }

      // The purchase dialog is drawn last so its black_bg covers everything else. The button
      // positions are written to the public statics every frame before drawing.
      if (needsPurchase) {
         arrowX = 480;
         arrowY = 356;
         btnSwitchX = 167;
         btnSwitchY = 356;
         ImageDrawer.drawImage(fb, "black_bg.png", 0, 0, 800, 480, 0xFF, false,null);

         ImageDrawer.drawImage(fb, "moto_new_bg2.png", 83, 72, 0, 0, 0xFF, false,null);

         // Pressed buttons are drawn at 0.9 scale.
         if (btnHit) {
            ImageDrawer.drawImageScaled(fb, "moto_new_jixu.png", arrowX, arrowY, 0, 0, 0xFF, false, null, 0.9f);
         } else {
            ImageDrawer.drawImage(fb, "moto_new_jixu.png", arrowX, arrowY, 0, 0, 0xFF, false, null);
         }
         if (cancelPressed) {
            ImageDrawer.drawImageScaled(fb, "moto_new_genghuan.png", btnSwitchX, btnSwitchY, 0, 0, 0xFF, false, null, 0.9f);
         } else {
            ImageDrawer.drawImage(fb, "moto_new_genghuan.png", btnSwitchX, btnSwitchY, 0, 0, 0xFF, false, null);
         }


      }
   }

}
