package com.jallatro.race;
import android.graphics.Color;
import android.os.Handler;

import com.game.Account;
import com.game.GameHolder;
import com.game.items.ItemManager;
import com.game.items.catalog.CarCatalog;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.World;
import com.jallatro.effects.EffectManager;
import com.jallatro.effects.LightBackground;
import com.jallatro.moto3d2.baidu.MainActivity;
import com.jallatro.platform.AppInfo;
import com.jallatro.storage.PrefsStore;
import com.jallatro.storage.SaveManager;
import com.jallatro.tools.ConnectionState;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.ImageDrawer;
import com.jallatro.tools.TextDrawer;

/**
 * Main car-select screen. Static fields carry selection and flow state between frames and other
 * screens. Instance fields are pixel positions on the 800x480 layout.
 */
public final class RaceScreen extends BaseScreen {
   public static World world;
   public static FrameBuffer frameBuffer = null;
   public static int boxType = -1;
   public static int selectedIndex = -1;
   static float angle = 0.0F;
   public static int carIndex = 0;
   public static boolean hasPaidPass = false;
   public static int subState = 0;
   public static String buyButtonImage = "main_btn_buycar0.png";
   public static boolean checkRandomEvent = false;
   private static boolean startMessageSent = false;
   public static boolean compactLayout = true;
   public static boolean helpEnabled = true;
   /**
    * Vertical slide offset for the tutorial panels. It starts 400 px off-screen, and the text is
    * drawn only at 0.
    */
   public static int slideOffset = -400;
   public static boolean carInfoVisible = true;
   public static boolean carBought = false;

   static int arrowX2 = 0;
   static int arrowY2 = 0;

   public static boolean effectPending = false;

   /**
    * Remaining upgrade time in milliseconds for the previous car. It can be zero or negative once
    * the time is up.
    */
   public static Long lastPlayTime = 0L;
   public static Handler messageHandler = new MainMessageHandler();

   /**
    * These positions are derived from inherited origin and base values, so changing those moves
    * all of them.
    */
   public int baseY = baseY2;
   public int goldIconX = originX2 + 10;
   public int goldIconY = baseY2 + 5;
   public int carLabelX = headerX;
   public int changeCarX = closeButtonY;
   public int rightPanelX = originX2 + 670;
   public int rowY = baseY2 + 95;
   public int leftArrowX = originX2 + 10;
   public int leftArrowY = baseY2 + 175;
   public int animalX = originX2 + 736;
   public int carPageBaseX = 150;
   public int carPageY = 90;
   public int carPageSpacing = 27;
   public int lottoButtonX = 10;
   public int lottoButtonY = 78;
   public int rewardX = 695;
   public int rewardY = 80;
   public int ruleX = 614;
   public int ruleY = 147;
   public boolean ruleHit = false;
   public int newbieGiftX = 650;
   public int newbieGiftY = 247;
   public float newbieGiftScale = 1.0F;
   public int mailX = 19;
   public int mailY = 123;
   public int bobY = 45;
   public int updateInfoX = 6;
   public int bobX = 343;
   public int carX = 330;
   public int carY = 200;
   public int actionButtonX = 2;
   public int actionButtonY = 398;
   public int pvpButtonX = 418;
   public int pvpButtonY = 392;
   public int pveButtonX = 612;
   public int pveButtonY = 392;
   public int changeLeftX = 722;
   public int changeLeftY = 231;
   public int changeRightX = 20;
   public int changeRightY = 231;
   private boolean backPressed2 = false;
   private boolean pvpPressed = false;
   private boolean lottoPressed = false;
   private boolean shareHit = false;
   private boolean servicePressed = false;
   private boolean actionButtonPressed = false;
   int frameIndex = 12;
   int carLevel2 = 0;
   int pulseValue = 1;
   boolean pulseDown = false;
   String remainTimeText = null;

   /**
    * Draws one frame of the car-select main screen. Progress 0 shows only the car panel, but still
    * reaches the start message, the emitter and the edge decorations at the end.
    */
   private void drawMainScreen() {
      if(GameHolder.instance().getProfile().getProgress() == 0) {
         this.drawCarPanel();
      } else {
         // With compactLayout off, the state switch is requested but this frame is still drawn in
         // full. With it on, plus help and a connection, the method returns even when not yet
         // ready.
         if(!compactLayout) {
            if(GameHolder.instance().isReady()) {
               setState(31);
            }
         } else if(helpEnabled && ConnectionState.instance().isConnected()) {
            if(GameHolder.instance().isReady()) {
               subState = 22;
               setState(18);
            }
            return;
         }

         if(MainActivity.isLandscape) {
            ImageDrawer.drawImage(frameBuffer, "car_xuanche_zhuangshi0.png", 100, 52, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_xuanche_zhuangshi0.png", 646, 52, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_xuanche_zhuangshi1.png", 741, 52, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_xuanche_zhuangshi2.png", 0, 52, 0, 0, 255, false, null);
         } else if(MainActivity.isTablet) {
            ImageDrawer.drawImage(frameBuffer, "car_xuanche_zhuangshi0.png", 708, 62, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_xuanche_zhuangshi1.png", 56, 62, 0, 0, 255, false, null);
         }

         this.drawTopBar();
         this.drawTipBubble();
         // One-shot trigger. It is cleared before evaluation, so the random pick runs once per
         // time the flag is set, whichever branch returns.
         if(checkRandomEvent) {
            checkRandomEvent = false;
            float chance = 0.0F;
            Account.refresh();
            // This roll runs only while account flag 3 is clear. Chance starts in [0, 1) but is
            // forced to 100 for non-VIP players or shop level above 4. So only a VIP at level 4 or
            // below can take the 50% branch into sub-state 32.
            if(!Account.hasFlag(3)) {
               chance = (float)Math.random();
               if(!MainActivity.isVip) {
                  chance = 100.0F;
               } else if(ItemManager.instance().getShop().getLevel() > 4) {
                  chance = 100.0F;
               }

               if(chance < 0.5F) {
                  subState = 32;
                  setState(18);
                  return;
               }

               // Below level 7 only trial mode opens a prompt (sub-state 20). Otherwise the frame
               // carries on drawing as normal.
               if(ItemManager.instance().getShop().getLevel() < 7) {
                  if(MainActivity.isTrialMode) {
                     chance = (float)Math.random();
                     subState = 20;
                     setState(18);
                     return;
                  }
               } else {
                  // This branch is reached only at shop level 7 or higher, so the test is true
                  // only from level 10 up. Levels 7 to 9 skip it and fall to the trial-mode check
                  // below.
                  if(ItemManager.instance().getShop().getLevel() < 7 || ItemManager.instance().getShop().getLevel() >= 10) {
                     if(MainActivity.isFullVersion) {
                        Account.refresh();
                        // Below 1900 cash the pick is random. A ranked account gets an even split
                        // between 27 and 29. An unranked one gets thirds: below 0.33 gives 27,
                        // 0.33 up to 0.67 gives 29, the rest gives 28.
                        if(Account.getCash() < 1900) {
                           chance = (float)Math.random();
                           Account.refresh();
                           if(Account.getRank() > 0) {
                              if(chance < 0.5F) {
                                 subState = 27;
                              } else {
                                 subState = 29;
                              }
                           } else if(chance < 0.33F) {
                              subState = 27;
                           } else if(chance >= 0.33F && chance < 0.67F) {
                              subState = 29;
                           } else {
                              subState = 28;
                           }
                        } else if(ItemManager.instance().getCar(10) == null && !PrefsStore.getBoolean("isMasterSteer", false)) {
                           subState = 24;
                        } else {
                           Account.refresh();
                           // Same split as the low-cash case, but only with a garage. Without one,
                           // the pick is always sub-state 26.
                           if(Account.hasGarage()) {
                              chance = (float)Math.random();
                              Account.refresh();
                              if(Account.getRank() > 0) {
                                 if(chance < 0.5F) {
                                    subState = 27;
                                 } else {
                                    subState = 29;
                                 }
                              } else if(chance < 0.33F) {
                                 subState = 27;
                              } else if(chance >= 0.33F && chance < 0.67F) {
                                 subState = 29;
                              } else {
                                 subState = 28;
                              }
                           } else {
                              subState = 26;
                           }
                        }

                        // This is the only random-event path that also calls layoutForSubState. It
                        // runs after subState and the state are both set.
                        setState(18);
                        this.layoutForSubState();
                     }
                     // Levels 10 and up always end the frame here, even when not the full version
                     // and no state was set. That frame then skips the rest of the drawing and the
                     // one-time start message.
                     return;
                  }

                  // Levels 7 to 9 in trial mode: 75% go to sub-state 21, 25% to 27. Non-trial
                  // players at these levels fall through to the normal screen.
                  if(MainActivity.isTrialMode) {
                     chance = (float)Math.random();
                     if(chance < 0.75F) {
                        subState = 21;
                     } else {
                        subState = 27;
                     }

                     setState(18);
                     return;
                  }
               }
            }
         }

         Account.refresh();
         if(!Account.hasFlag(3) && MainActivity.isTrialMode) {
            if(ItemManager.instance().getShop().getLevel() < 7) {
               this.drawBadge(0);
            } else if(ItemManager.instance().getShop().getLevel() >= 7 && ItemManager.instance().getShop().getLevel() < 10) {
               this.drawBadge(1);
            }
         }

         // Countdown for the previous car while its upgrade state is 1. The carIndex != 0 guard
         // keeps the index at 0 or above. An unlocked car is assumed to exist in ItemManager.
         if(carIndex != 0 && SaveManager.instance().getUnlocks()[carIndex - 1] && ItemManager.instance().getCar(carIndex - 1).getUpgradeState() == 1) {
            // Remaining milliseconds, which go negative once the end time has passed. For example,
            // end 1,000,500 and now 1,000,000 gives 500.
            lastPlayTime = Long.valueOf(ItemManager.instance().getCar(carIndex - 1).getUpgradeEndTime() - System.currentTimeMillis());
            this.remainTimeText = formatTime(lastPlayTime.longValue());
            ImageDrawer.drawImage(frameBuffer, "car_jinhua_zhuangpeizhong.png", 700, 150, 0, 0, 255, false, null);
            // Colons are swapped for 'm', so only 'm' and digits reach the digit drawer.
            ImageDrawer.drawDigits(frameBuffer, this.remainTimeText.replace(':', 'm'), 700, 200, 0, 0, "car_tongyong_shuzi_", 8, 0.5F);
            // When the countdown reaches zero, the car is marked bought, its state is cleared and
            // all cars are saved. This repeats on every frame where the condition above still
            // holds.
            if(lastPlayTime.longValue() <= 0L) {
               carBought = true;
               this.advanceSlide();
               Account.refresh();
               Account.clearCarState(carIndex - 1);
               SaveManager.instance().saveCars(ItemManager.instance().getCars());
            }
         }

         // Names are offset by one from carIndex, so with carIndex up to 10 the array needs at
         // least 12 entries.
         TextDrawer.drawText(frameBuffer, GameConfig.carNames[carIndex + 1], 167, 108, Color.rgb(100, 24, 0), 20.0F);
         this.carLevel2 = CarCatalog.instance().getCar(carIndex).getLevel();
         this.updateAnimation();
         this.updateCarView();
         if(carIndex > 0) {
            // The frame suffix cycles 0 to 4, changing every 10 clock ticks. For example, now =
            // 137 gives 13 % 5 = 3, so "main_changecar_right3.png" is drawn. This arrow is hidden
            // at index 0.
            ImageDrawer.drawImage(frameBuffer, "main_changecar_right" + GameClock.now.longValue() / 10L % 5L + ".png", this.changeRightX, this.changeRightY, 0, 0, 255, false, null);
         }

         // The other arrow is hidden at index 10, which keeps carIndex within the 11 pages drawn
         // below.
         if(carIndex < 10) {
            ImageDrawer.drawImage(frameBuffer, "main_changecar_left" + GameClock.now.longValue() / 10L % 5L + ".png", this.changeLeftX, this.changeLeftY, 0, 0, 255, false, null);
         }

         // The pressed button is drawn at 0.9 scale. The message dot moves 3 px lower (+1 instead
         // of -2) to stay on the smaller button.
         if(this.lottoPressed) {
            ImageDrawer.drawImageScaled(frameBuffer, "main_btn_lott0.png", this.lottoButtonX, this.lottoButtonY, 0, 0, 255, false, null, 0.9F);
            Account.refresh();
            if(Account.hasNewMessage()) {
               ImageDrawer.drawImage(frameBuffer, "main_meg_tuisongpoint.png", this.lottoButtonX + 95, this.lottoButtonY + 1, 0, 0, 255, false, null);
            }
         } else {
            ImageDrawer.drawImage(frameBuffer, "main_btn_lott0.png", this.lottoButtonX, this.lottoButtonY, 0, 0, 255, false, null);
            Account.refresh();
            if(Account.hasNewMessage()) {
               ImageDrawer.drawImage(frameBuffer, "main_meg_tuisongpoint.png", this.lottoButtonX + 95, this.lottoButtonY - 2, 0, 0, 255, false, null);
            }
         }

         if(GameConfig.newbieEnabled) {
            Account.refresh();
            if(Account.hasNewbieGift()) {
               ImageDrawer.drawImageScaled(frameBuffer, "car_tubiao_xinshoulibao.png", this.newbieGiftX, this.newbieGiftY, 0, 0, 255, false, null, this.newbieGiftScale);
            }
         }

         // Same pressed pattern as above: the scaled button is shifted 3 px right and down, and
         // the dot 4 px lower.
         if(this.shareHit) {
            ImageDrawer.drawImageScaled(frameBuffer, "car_renwu_button_renwu.png", this.rewardX + 3, this.rewardY + 3, 0, 0, 255, false, null, 0.9F);
            if(hasPaidPass) {
               ImageDrawer.drawImage(frameBuffer, "main_meg_tuisongpoint.png", this.rewardX + 55, this.rewardY + 2, 0, 0, 255, false, null);
            }
         } else {
            ImageDrawer.drawImage(frameBuffer, "car_renwu_button_renwu.png", this.rewardX, this.rewardY, 0, 0, 255, false, null);
            if(hasPaidPass) {
               ImageDrawer.drawImage(frameBuffer, "main_meg_tuisongpoint.png", this.rewardX + 55, this.rewardY - 2, 0, 0, 255, false, null);
            }
         }

         // The offer icon is hidden while viewing car 8 and once car 8 is unlocked.
         if(MainActivity.showGiftBox && carIndex != 8 && !SaveManager.instance().getUnlocks()[8]) {
            if(this.ruleHit) {
               ImageDrawer.drawImageScaled(frameBuffer, "moto_new_tehui.png", this.ruleX, this.ruleY, 0, 0, 255, false, null, 0.9F);
            } else {
               ImageDrawer.drawImage(frameBuffer, "moto_new_tehui.png", this.ruleX, this.ruleY, 0, 0, 255, false, null);
            }
         }

         if(this.servicePressed) {
            ImageDrawer.drawImageScaled(frameBuffer, "car_zhujiemian_button_kefu_nomal.png", this.mailX, this.mailY, 0, 0, 255, false, null, 0.9F);
         } else {
            ImageDrawer.drawImage(frameBuffer, "car_zhujiemian_button_kefu_nomal.png", this.mailX, this.mailY, 0, 0, 255, false, null);
         }

         ImageDrawer.drawImage(frameBuffer, "car_zhujiemian_button_kefu_tishi.png", this.mailX, this.mailY + this.bobY, 0, 0, 255, false, null);
         // Unlocks is indexed by carIndex directly, so it must cover indices 0 to 10.
         if(SaveManager.instance().getUnlocks()[carIndex]) {
            int index = carIndex;
            if(!ItemManager.instance().getCar(index).isBought()) {
               ImageDrawer.drawImage(frameBuffer, "main_updateinfo.png", this.updateInfoX, this.bobX, 0, 0, this.frameIndex, false, null);
            }
         }

         if(this.pvpPressed) {
            // When pressed, the button is shifted 5 px up-left and drawn at an explicit 200x86.
            // The unpressed button passes 0, 0 for those two arguments instead.
            ImageDrawer.drawImage(frameBuffer, "main_btn_pvpback.png", this.pvpButtonX - 5, this.pvpButtonY - 5, 200, 86, 255, false, null);
         } else {
            ImageDrawer.drawImage(frameBuffer, "main_btn_pvpback.png", this.pvpButtonX, this.pvpButtonY, 0, 0, 255, false, null);
         }

         this.updateHighlight();
         ImageDrawer.drawImage(frameBuffer, "main_text_jinglichang.png", this.pvpButtonX + 42, this.pvpButtonY + 22, 0, 0, 255, false, null);
         if(this.backPressed2) {
            ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png", this.pveButtonX - 5, this.pveButtonY - 5, 200, 86, 255, false, null);
         } else {
            ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png", this.pveButtonX, this.pveButtonY, 0, 0, 255, false, null);
         }

         ImageDrawer.drawImage(frameBuffer, "main_btn_pvecircle.png", this.pveButtonX + 70 + 10, this.pveButtonY + 10, 80, 74, 255, false, null);
         this.drawBanner("main_btn_pvecircle.png");
         ImageDrawer.drawImage(frameBuffer, "main_text_zhiye.png", this.pveButtonX + 42, this.pveButtonY + 22, 0, 0, 255, false, null);
         this.drawBacklights();
         this.drawLockIcon();

         // Eleven page dots, one per carIndex 0 to 10, at x = carPageBaseX + 100 + 27·i. For
         // example, i = 10 gives 150 + 100 + 270 = 520. The selected dot is drawn over its plain
         // one.
         for(int i = 0; i < 11; ++i) {
            ImageDrawer.drawImage(frameBuffer, "main_carpage_point0.png", this.carPageBaseX + 100 + this.carPageSpacing * i, this.carPageY, 0, 0, 255, false, null);
            if(i == carIndex) {
               ImageDrawer.drawImage(frameBuffer, "main_carpage_point1.png", this.carPageBaseX + 100 + this.carPageSpacing * i, this.carPageY, 0, 0, 255, false, null);
            }
         }

         // Ping-pongs in steps of 3. From 1 it rises to 100 (1 + 3·33). It then falls to 19 (100 −
         // 3·27) and keeps cycling between 19 and 100, so pulseValue / 10 spans 1 to 10.
         if(this.pulseDown) {
            this.pulseValue -= 3;
            if(this.pulseValue <= 19) {
               this.pulseDown = false;
            }
         } else {
            this.pulseValue += 3;
            if(this.pulseValue >= 100) {
               this.pulseDown = true;
            }
         }

         Account.refresh();
         // Tutorial overlay. The progress test always holds here because this branch runs only
         // when progress is non-zero. The black image covers the whole 800x480 screen.
         if(Account.hasFlag(6) && GameHolder.instance().getProfile().getProgress() > 0 && carInfoVisible && ItemManager.instance().getCar(carIndex) != null) {
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            this.updateTutorialSlide();
            ImageDrawer.drawImage(frameBuffer, "car_jiaoxue_fudongkuang.png", 164, slideOffset + 240, 475, 114, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_jiaoxue_meinv2.png", 421, slideOffset + 130, 189, 221, 255, false, null);
            // Text appears only once the slide has settled at offset 0. Until then the panels move
            // with slideOffset, which starts at -400.
            if(slideOffset == 0) {
               TextDrawer.drawText(frameBuffer, "\u5f3a\u5316\u8d5b\u8f66", 174, 251, -256, 18.0F);
               TextDrawer.drawText(frameBuffer, "\u4f7f\u7528\u91d1\u5e01\u5f3a\u5316\u4f60\u7684\u8d5b\u8f66\uff0c", 174, 290, -1, 20.0F);
               TextDrawer.drawText(frameBuffer, "\u80fd\u8ba9\u5b83\u8dd1\u7684\u66f4\u5feb\uff01", 174, 310, -1, 20.0F);
            }

            arrowX2 = 12;
            arrowY2 = 310;
            // The arrow bobs 1 to 10 px down from y = 300, and its blend value follows the same
            // pulse.
            ImageDrawer.drawImageBlended(frameBuffer, "newcar_jiaoxue_jiantou.png", arrowX2, arrowY2 - 10 + this.pulseValue / 10, 0, 0, this.pulseValue / 10, false, null);
         } else {
            // Width 300 plus (now / 5) % 20, so between 300 and 319 px. It grows by 1 px every 5
            // ticks and then snaps back.
            ImageDrawer.drawImageBlended(frameBuffer, "main_light_back.jpg", 90, 70, (int)(300L + GameClock.now / 5L % 20L), 300, 10, true, LightBackground.lightSmall);
            ImageDrawer.drawImageBlended(frameBuffer, "main_light_back.jpg", 400, 150, 500, 500, 10, true, LightBackground.lightLarge);
         }

         // Locked car. If the previous car is unlocked and upgrading, a speed-up button is shown.
         // Otherwise a buy button is shown, which depends on carIndex and, for car 0, always
         // includes the price.
         if(!SaveManager.instance().getUnlocks()[carIndex]) {
            if(carIndex != 0) {
               if(SaveManager.instance().getUnlocks()[carIndex - 1]) {
                  if(ItemManager.instance().getCar(carIndex - 1).getUpgradeState() == 1) {
                     if(this.actionButtonPressed) {
                        ImageDrawer.drawImageScaled(frameBuffer, "car_button_jiasuzhuangpei.png", this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                     } else {
                        ImageDrawer.drawImage(frameBuffer, "car_button_jiasuzhuangpei.png", this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                     }
                  } else {
                     // Cars 5 and 6 show the button without a price. Car 7 shows a price only with
                     // pay type 3 and discounts on. Car 8 swaps to a different image 18 px higher
                     // while showGiftBox is set. Every other car shows a diamond icon and price.
                     switch(carIndex) {
                     case 5:
                        if(this.actionButtonPressed) {
                           ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                        } else {
                           ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                        }
                        break;
                     case 6:
                        if(this.actionButtonPressed) {
                           ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                        } else {
                           ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                        }
                        break;
                     case 7:
                        if(AppInfo.getPayType(MainActivity.channelId) == 3 && MainActivity.showDiscount) {
                           if(this.actionButtonPressed) {
                              ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                              ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                              TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
                           } else {
                              ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                              ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                              TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
                           }
                        } else if(this.actionButtonPressed) {
                           ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                        } else {
                           ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                        }
                        break;
                     case 8:
                        if(MainActivity.showGiftBox) {
                           if(this.actionButtonPressed) {
                              ImageDrawer.drawImageScaled(frameBuffer, "moto_new_xianshi.png", this.actionButtonX, this.actionButtonY - 18, 0, 0, 255, false, null, 0.9F);
                           } else {
                              ImageDrawer.drawImage(frameBuffer, "moto_new_xianshi.png", this.actionButtonX, this.actionButtonY - 18, 0, 0, 255, false, null);
                           }
                        } else if(this.actionButtonPressed) {
                           ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                           ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                           TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
                        } else {
                           ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                           ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                           TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
                        }
                        break;
                     default:
                        if(this.actionButtonPressed) {
                           ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                           ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                           TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
                        } else {
                           ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                           ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                           TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
                        }
                     }
                  }
               } else {
                  // Renders exactly like the upgrade-free branch above, whether or not the
                  // previous car is unlocked.
                  switch(carIndex) {
                  case 5:
                     if(this.actionButtonPressed) {
                        ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                     } else {
                        ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                     }
                     break;
                  case 6:
                     if(this.actionButtonPressed) {
                        ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                     } else {
                        ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                     }
                     break;
                  case 7:
                     if(AppInfo.getPayType(MainActivity.channelId) == 3 && MainActivity.showDiscount) {
                        if(this.actionButtonPressed) {
                           ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                           ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                           TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
                        } else {
                           ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                           ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                           TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
                        }
                     } else if(this.actionButtonPressed) {
                        ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                     } else {
                        ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                     }
                     break;
                  case 8:
                     if(MainActivity.showGiftBox) {
                        if(this.actionButtonPressed) {
                           ImageDrawer.drawImageScaled(frameBuffer, "moto_new_xianshi.png", this.actionButtonX, this.actionButtonY - 18, 0, 0, 255, false, null, 0.9F);
                        } else {
                           ImageDrawer.drawImage(frameBuffer, "moto_new_xianshi.png", this.actionButtonX, this.actionButtonY - 18, 0, 0, 255, false, null);
                        }
                     } else if(this.actionButtonPressed) {
                        ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                        ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                        TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
                     } else {
                        ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                        ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                        TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
                     }
                     break;
                  default:
                     if(this.actionButtonPressed) {
                        ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                        ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                        TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
                     } else {
                        ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                        ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                        TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
                     }
                  }
               }
            } else if(this.actionButtonPressed) {
               ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
               ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
               TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
            } else {
               ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
               ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
               TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
            }

            // The lock image is drawn last in this branch so it sits over the car.
            ImageDrawer.drawImage(frameBuffer, "main_car_lock.png", this.carX, this.carY, 0, 0, 255, false, null);
         } else {
            // Unlocked car: advances the slide and shows the upgrade button, whether or not it is
            // bought.
            this.advanceSlide();
            if(this.actionButtonPressed) {
               ImageDrawer.drawImageScaled(frameBuffer, "main_btn_updatecar0.png", this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
            } else {
               ImageDrawer.drawImage(frameBuffer, "main_btn_updatecar0.png", this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
            }
         }
      }

      // Static flag, so message 3 is sent once per process, on the first frame that reaches this
      // point. Frames that returned early above never get here.
      if(!startMessageSent) {
         startMessageSent = true;
         messageHandler.sendEmptyMessage(3);
      }

      // Emits every frame while the flag stays set. Nothing in this method clears it.
      if(effectPending) {
         EffectManager.instance().getEmitter().emit(0.025F, 1);
      }

      // Bottom decorations are drawn after everything else so they stay on top. They are drawn on
      // every path that reaches this point, including progress 0.
      if(MainActivity.isLandscape) {
         ImageDrawer.drawImage(frameBuffer, "car_xuanche_zhuangshi3.png", 0, 445, 0, 0, 255, false, null);
      }

      if(MainActivity.isTablet) {
         ImageDrawer.drawImage(frameBuffer, "car_xuanche_zhuangshi3.png", 724, 434, 0, 0, 255, false, null);
         ImageDrawer.drawImage(frameBuffer, "car_xuanche_zhuangshi4.png", 0, 156, 0, 0, 255, false, null);
      }
   }
}
