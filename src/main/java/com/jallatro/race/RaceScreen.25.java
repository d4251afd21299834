package com.jallatro.race;
import android.graphics.Color;

import com.account.Account;
import com.threed.jpct.FrameBuffer;
import com.jallatro.config.AppInfo;
import com.jallatro.moto3d2.baidu.MainActivity;
import com.jallatro.tools.ConnectionState;
import com.jallatro.tools.ImageDrawer;
import com.jallatro.tools.TextDrawer;

public final class RaceScreen extends BaseScreen {
    public static FrameBuffer frameBuffer = null;
    public static boolean diamondTabSelected = true;
    public static boolean confirmExchange = false;
    public static boolean confirmGiftExchange = false;
    /**
     * -1 before any day is set. drawCheckinDay treats that value like a day past the seventh.
     */
    static int checkinDay = -1;
    static boolean dayLimitReached = false;
    /**
     * This is added to every popup y value. -400 starts the popup above the screen, and 0 leaves
     * it at rest.
     */
    public static int slideOffset = -400;
    public boolean[] goldItemSelected;
    public boolean[] diamondItemSelected;
    public boolean[] partsItemSelected;
    public int initialBaseValue = baseValue;
    public int originX = 90;
    public int originY = 24;
    /**
     * These are worked out once from originX and originY: 112, 160, 163 and 305. The top row slots
     * are 105 apart at x 112, 217, 322 and 427, and the bottom row at 163, 268 and 373.
     */
    public int column1X = originX + 22;
    public int dayRowY = originY + 136;
    public int cardX = originX + 73;
    public int cardY = originY + 281;
    public int bannerX2 = 0;
    public int bannerY2 = 123;
    public int diamondIconX = 23;
    public int diamondIconY = 82;
    public int goldIconX2 = 208;
    public int goldIconY2 = 82;
    public int partsIconX = 393;
    public int partsIconY = 82;
    public int tipX = 192;
    public int tipY = 380;
    public int cardX3 = 572;
    public int cardY3 = 99;
    /**
     * Worked out once at construction: 572 + 62 = 634 and 99 + 274 = 373. Changing cardX3 or
     * cardY3 later does not move the button.
     */
    public int exitBtnX2 = cardX3 + 62;
    public int exitBtnY2 = cardY3 + 274;
    public int itemStartX = 6;
    public int itemY = 158;
    public boolean exitHit = false;
    public boolean serviceButtonPressed = false;
    public int serviceButtonX = 8;
    public int serviceButtonY = 414;
    /**
     * Indexes 0–6 are the seven days' amounts; index 7 is used for every day after the seventh.
     */
    String[] rewardAmounts = {"300", "100", "2000", "20", "3", "5000", "1", "5"};
    /**
     * drawShop keeps this between 1.0 and about 9.8, so the banner image number stays in 1–9.
     */
    float bannerFrame = 1.0F;

    // Draws the check-in reward grid; while a reward is being claimed its popup slides in by slideOffset.
    private void drawCheckinDay() {
        // Only the popup's y values add slideOffset; its x values stay fixed. At the initial -400,
        // glowY = 24 + 143 - 400 = -233, which is above the screen top. At 0 the popup sits at its
        // layout position.
        int glowY = originY + 143 + slideOffset;
        int iconX = originX + 481;
        int iconY = originY + 201 + slideOffset;
        int titleX = originX + 503;
        int titleY = originY + 312 + slideOffset;
        int numberX = originX + 516;
        int numberY = originY + 309 + slideOffset;
        // Slot i always pairs with rewardAmounts[i] and its own type. Slots before checkinDay use
        // state 2, the current slot uses state 1 with its day label, and later slots use 0. With
        // dayLimitReached the current slot drops to state 0, and the popup shows that day's amount
        // instead.
        switch (checkinDay) {
            // dayLimitReached is not checked here, so the first day never gets a popup.
            case 0:
                drawCheckinReward(0, column1X, dayRowY, 1, rewardAmounts[0], "第一天");
                drawCheckinReward(1, column1X + 105, dayRowY, 0, rewardAmounts[1], "");
                drawCheckinReward(0, column1X + 210, dayRowY, 0, rewardAmounts[2], "");
                drawCheckinReward(2, column1X + 315, dayRowY, 0, rewardAmounts[3], "");
                drawCheckinReward(3, cardX, cardY, 0, rewardAmounts[4], "");
                drawCheckinReward(0, cardX + 105, cardY, 0, rewardAmounts[5], "");
                drawCheckinReward(4, cardX + 210, cardY, 0, rewardAmounts[6], "");
                return;
            case 1:
                if (dayLimitReached) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, glowY, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_zuanshi.png", iconX, iconY, 85, 75, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_chenghao.png", titleX, titleY, 0, 0, 255, false, null);
                    ImageDrawer.drawNumber(frameBuffer, rewardAmounts[1], numberX, numberY, 0, 0, "car_shengli_shuzi_", 15);
                    drawCheckinReward(0, column1X, dayRowY, 2, rewardAmounts[0], "");
                    drawCheckinReward(1, column1X + 105, dayRowY, 0, rewardAmounts[1], "");
                    drawCheckinReward(0, column1X + 210, dayRowY, 0, rewardAmounts[2], "");
                    drawCheckinReward(2, column1X + 315, dayRowY, 0, rewardAmounts[3], "");
                    drawCheckinReward(3, cardX, cardY, 0, rewardAmounts[4], "");
                    drawCheckinReward(0, cardX + 105, cardY, 0, rewardAmounts[5], "");
                    drawCheckinReward(4, cardX + 210, cardY, 0, rewardAmounts[6], "");
                    return;
                }
                drawCheckinReward(0, column1X, dayRowY, 2, rewardAmounts[0], "");
                drawCheckinReward(1, column1X + 105, dayRowY, 1, rewardAmounts[1], "第二天");
                drawCheckinReward(0, column1X + 210, dayRowY, 0, rewardAmounts[2], "");
                drawCheckinReward(2, column1X + 315, dayRowY, 0, rewardAmounts[3], "");
                drawCheckinReward(3, cardX, cardY, 0, rewardAmounts[4], "");
                drawCheckinReward(0, cardX + 105, cardY, 0, rewardAmounts[5], "");
                drawCheckinReward(4, cardX + 210, cardY, 0, rewardAmounts[6], "");
                return;
            case 2:
                if (dayLimitReached) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, glowY, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_jinbi3.png", iconX, iconY, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_chenghao.png", titleX, titleY, 0, 0, 255, false, null);
                    ImageDrawer.drawNumber(frameBuffer, rewardAmounts[2], numberX, numberY, 0, 0, "car_shengli_shuzi_", 15);
                    drawCheckinReward(0, column1X, dayRowY, 2, rewardAmounts[0], "");
                    drawCheckinReward(1, column1X + 105, dayRowY, 2, rewardAmounts[1], "");
                    drawCheckinReward(0, column1X + 210, dayRowY, 0, rewardAmounts[2], "");
                    drawCheckinReward(2, column1X + 315, dayRowY, 0, rewardAmounts[3], "");
                    drawCheckinReward(3, cardX, cardY, 0, rewardAmounts[4], "");
                    drawCheckinReward(0, cardX + 105, cardY, 0, rewardAmounts[5], "");
                    drawCheckinReward(4, cardX + 210, cardY, 0, rewardAmounts[6], "");
                    return;
                }
                drawCheckinReward(0, column1X, dayRowY, 2, rewardAmounts[0], "");
                drawCheckinReward(1, column1X + 105, dayRowY, 2, rewardAmounts[1], "");
                drawCheckinReward(0, column1X + 210, dayRowY, 1, rewardAmounts[2], "第三天");
                drawCheckinReward(2, column1X + 315, dayRowY, 0, rewardAmounts[3], "");
                drawCheckinReward(3, cardX, cardY, 0, rewardAmounts[4], "");
                drawCheckinReward(0, cardX + 105, cardY, 0, rewardAmounts[5], "");
                drawCheckinReward(4, cardX + 210, cardY, 0, rewardAmounts[6], "");
                return;
            case 3:
                drawCheckinReward(0, column1X, dayRowY, 2, rewardAmounts[0], "");
                drawCheckinReward(1, column1X + 105, dayRowY, 2, rewardAmounts[1], "");
                drawCheckinReward(0, column1X + 210, dayRowY, 2, rewardAmounts[2], "");
                if (dayLimitReached) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, glowY, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingjian.png", iconX, iconY, 85, 75, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_chenghao.png", titleX, titleY, 0, 0, 255, false, null);
                    ImageDrawer.drawNumber(frameBuffer, rewardAmounts[3], numberX, numberY, 0, 0, "car_shengli_shuzi_", 15);
                    drawCheckinReward(2, column1X + 315, dayRowY, 0, rewardAmounts[3], "");
                } else {
                    drawCheckinReward(2, column1X + 315, dayRowY, 1, rewardAmounts[3], "第四天");
                }
                drawCheckinReward(3, cardX, cardY, 0, rewardAmounts[4], "");
                drawCheckinReward(0, cardX + 105, cardY, 0, rewardAmounts[5], "");
                drawCheckinReward(4, cardX + 210, cardY, 0, rewardAmounts[6], "");
                return;
            case 4:
                drawCheckinReward(0, column1X, dayRowY, 2, rewardAmounts[0], "");
                drawCheckinReward(1, column1X + 105, dayRowY, 2, rewardAmounts[1], "");
                drawCheckinReward(0, column1X + 210, dayRowY, 2, rewardAmounts[2], "");
                drawCheckinReward(2, column1X + 315, dayRowY, 2, rewardAmounts[3], "");
                if (dayLimitReached) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, glowY, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_chongci.png", iconX, iconY, 85, 75, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_chenghao.png", titleX, titleY, 0, 0, 255, false, null);
                    ImageDrawer.drawNumber(frameBuffer, rewardAmounts[4], numberX, numberY, 0, 0, "car_shengli_shuzi_", 15);
                    drawCheckinReward(3, cardX, cardY, 0, rewardAmounts[4], "");
                } else {
                    drawCheckinReward(3, cardX, cardY, 1, rewardAmounts[4], "第五天");
                }
                drawCheckinReward(0, cardX + 105, cardY, 0, rewardAmounts[5], "");
                drawCheckinReward(4, cardX + 210, cardY, 0, rewardAmounts[6], "");
                return;
            case 5:
                drawCheckinReward(0, column1X, dayRowY, 2, rewardAmounts[0], "");
                drawCheckinReward(1, column1X + 105, dayRowY, 2, rewardAmounts[1], "");
                drawCheckinReward(0, column1X + 210, dayRowY, 2, rewardAmounts[2], "");
                drawCheckinReward(2, column1X + 315, dayRowY, 2, rewardAmounts[3], "");
                drawCheckinReward(3, cardX, cardY, 2, rewardAmounts[4], "");
                if (dayLimitReached) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, glowY, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_jinbi3.png", iconX, iconY, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_chenghao.png", titleX, titleY, 0, 0, 255, false, null);
                    ImageDrawer.drawNumber(frameBuffer, rewardAmounts[5], numberX, numberY, 0, 0, "car_shengli_shuzi_", 15);
                    drawCheckinReward(0, cardX + 105, cardY, 0, rewardAmounts[5], "");
                } else {
                    drawCheckinReward(0, cardX + 105, cardY, 1, rewardAmounts[5], "第六天");
                }
                drawCheckinReward(4, cardX + 210, cardY, 0, rewardAmounts[6], "");
                return;
            case 6:
                drawCheckinReward(0, column1X, dayRowY, 2, rewardAmounts[0], "");
                drawCheckinReward(1, column1X + 105, dayRowY, 2, rewardAmounts[1], "");
                drawCheckinReward(0, column1X + 210, dayRowY, 2, rewardAmounts[2], "");
                drawCheckinReward(2, column1X + 315, dayRowY, 2, rewardAmounts[3], "");
                drawCheckinReward(3, cardX, cardY, 2, rewardAmounts[4], "");
                drawCheckinReward(0, cardX + 105, cardY, 2, rewardAmounts[5], "");
                // This popup has only the glow and the icon, with no title or amount, unlike the
                // other days.
                if (dayLimitReached) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, glowY, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingmoche.png", iconX, iconY, 85, 75, 255, false, null);
                    drawCheckinReward(4, cardX + 210, cardY, 0, rewardAmounts[6], "");
                    return;
                }
                drawCheckinReward(4, cardX + 210, cardY, 1, rewardAmounts[6], "第七天");
                return;
            // Any checkinDay above 6 lands here, and so does the initial -1. The first six slots
            // are then always drawn in state 2.
            default:
                drawCheckinReward(0, column1X, dayRowY, 2, rewardAmounts[0], "");
                drawCheckinReward(1, column1X + 105, dayRowY, 2, rewardAmounts[1], "");
                drawCheckinReward(0, column1X + 210, dayRowY, 2, rewardAmounts[2], "");
                drawCheckinReward(2, column1X + 315, dayRowY, 2, rewardAmounts[3], "");
                drawCheckinReward(3, cardX, cardY, 2, rewardAmounts[4], "");
                drawCheckinReward(0, cardX + 105, cardY, 2, rewardAmounts[5], "");
                if (dayLimitReached) {
                    // Only from day 8 does the last slot turn into the repeating rewardAmounts[7]
                    // slot. At exactly 7, and at -1, the popup shows rewardAmounts[7] but the slot
                    // keeps its seventh-day type and rewardAmounts[6].
                    if (checkinDay > 7) {
                        ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, glowY, 0, 0, 255, false, null);
                        ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingjian.png", iconX, iconY, 85, 75, 255, false, null);
                        ImageDrawer.drawImage(frameBuffer, "checkin_chenghao.png", titleX, titleY, 0, 0, 255, false, null);
                        ImageDrawer.drawNumber(frameBuffer, rewardAmounts[7], numberX, numberY, 0, 0, "car_shengli_shuzi_", 15);
                        drawCheckinReward(2, cardX + 210, cardY, 2, rewardAmounts[7], new StringBuilder().append("第").append(checkinDay).append("天").toString());
                        return;
                    }
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, glowY, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingjian.png", iconX, iconY, 85, 75, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_chenghao.png", titleX, titleY, 0, 0, 255, false, null);
                    ImageDrawer.drawNumber(frameBuffer, rewardAmounts[7], numberX, numberY, 0, 0, "car_shengli_shuzi_", 15);
                    drawCheckinReward(4, cardX + 210, cardY, 2, rewardAmounts[6], "");
                    return;
                }
                // The label counts on with checkinDay + 1, so checkinDay 9 shows "第10天" here. The
                // popup branch above uses checkinDay itself and labels the same day "第9天".
                drawCheckinReward(2, cardX + 210, cardY, 1, rewardAmounts[7], new StringBuilder().append("第").append(checkinDay + 1).append("天").toString());
                return;
        }
    }

    // Draws the shop: diamond, gold and parts tabs, the month card panel and the buttons.
    private void drawShop() {
        drawTopBar();
        // The panel frame is drawn first so the title and tabs land on top of it.
        ImageDrawer.drawImage(frameBuffer, "car_xinnian_tongyongtanchuang_kuang3.jpg", bannerX2, bannerY2, 800, 289, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_xinnian_shangcheng_biaoti.png", bannerX2, bannerY2, 0, 0, 255, false, null);
        // The three tab flags are each tested on their own. This method does not keep them
        // exclusive, so every flag that is set draws its card row.
        if (diamondTabSelected) {
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_ziti_zuanshi_press.png", diamondIconX, diamondIconY, 0, 0, 255, false, null);
            Account.getInstance();
            // Logged in but offline draws nothing in the tip area. Logged out and offline draws
            // the static tip.
            if (Account.isLoggedIn() || ConnectionState.getInstance().isConnected()) {
                if (ConnectionState.getInstance().isConnected()) {
                    // bannerFrame grows by 0.2 per draw and wraps once past 9.7. The int cast
                    // therefore picks tishi1 to tishi9, each for about five draws, so the speed
                    // follows the frame rate.
                    bannerFrame += 0.2f;
                    if (bannerFrame > 9.7f) {
                        bannerFrame = 1.0f;
                    }
                    ImageDrawer.drawImage(frameBuffer, "car_shangcheng_ziti_tishi" + ((int) this.bannerFrame) + ".png", 142, 127, 0, 0, 255, false, null);
                }
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_shangcheng_ziti_tishi.png", 212, 127, 0, 0, 255, false, null);
            }
            // Channel type 3 with altDiamondLayout drops the 3900 pack. Every remaining pack moves
            // one slot left and reads a selection index one lower. diamondItemSelected needs 9
            // entries in the normal layout with extra items, and 8 in this one.
            if (AppInfo.getChannelType(MainActivity.instance) != 3 || !MainActivity.altDiamondLayout) {
                drawShopCard(1, this.itemStartX, this.itemY, "3900", "29", "30%", this.diamondItemSelected[0]);
                ImageDrawer.drawImage(frameBuffer, "car_shangcheng_biaoqian_rexiao.png", this.itemStartX + 7, this.itemY + 37, 0, 0, 255, false, null);
                drawShopCard(1, this.itemStartX + 158, this.itemY, "1150", "10", "15%", this.diamondItemSelected[1]);
                drawShopCard(1, this.itemStartX + 316, this.itemY, "2500", "19", "25%", this.diamondItemSelected[2]);
                drawShopCard(1, this.itemStartX + 474, this.itemY, "660", "6", "10%", this.diamondItemSelected[3]);
                drawShopCard(1, this.itemStartX + 632, this.itemY, "1800", "15", "20%", this.diamondItemSelected[4]);
                drawShopCard(1, this.itemStartX + 790, this.itemY, "200", "2", "", this.diamondItemSelected[5]);
                if (MainActivity.showExtraItems) {
                    drawShopCard(1, this.itemStartX + 948, this.itemY, "7500", "50", "50%", this.diamondItemSelected[6]);
                    drawShopCard(1, this.itemStartX + 1106, this.itemY, "18000", "100", "80%", this.diamondItemSelected[7]);
                    // Slot x values run up to 6 + 1264 = 1270, past the 800-wide panel. These
                    // cards only come into view once itemStartX is moved left.
                    drawShopCard(1, this.itemStartX + 1264, this.itemY, "40000", "200", "100%", this.diamondItemSelected[8]);
                    ImageDrawer.drawImage(frameBuffer, "car_shangcheng_biaoqian_chaozhi.png", this.itemStartX + 1264 + 7, this.itemY + 37, 0, 0, 255, false, null);
                }
            } else {
                drawShopCard(1, this.itemStartX, this.itemY, "1150", "10", "15%", this.diamondItemSelected[0]);
                drawShopCard(1, this.itemStartX + 158, this.itemY, "2500", "19", "25%", this.diamondItemSelected[1]);
                drawShopCard(1, this.itemStartX + 316, this.itemY, "660", "6", "10%", this.diamondItemSelected[2]);
                drawShopCard(1, this.itemStartX + 474, this.itemY, "1800", "15", "20%", this.diamondItemSelected[3]);
                drawShopCard(1, this.itemStartX + 632, this.itemY, "200", "2", "", this.diamondItemSelected[4]);
                if (MainActivity.showExtraItems) {
                    drawShopCard(1, this.itemStartX + 790, this.itemY, "7500", "50", "50%", this.diamondItemSelected[5]);
                    drawShopCard(1, this.itemStartX + 948, this.itemY, "18000", "100", "80%", this.diamondItemSelected[6]);
                    drawShopCard(1, this.itemStartX + 1106, this.itemY, "40000", "200", "100%", this.diamondItemSelected[7]);
                    ImageDrawer.drawImage(frameBuffer, "car_shangcheng_biaoqian_chaozhi.png", this.itemStartX + 1264 + 7, this.itemY + 37, 0, 0, 255, false, null);
                }
            }
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_ziti_zuanshi_normal.png", this.diamondIconX, this.diamondIconY, 0, 0, 255, false, null);
        }
        if (confirmExchange) {
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_ziti_jinbi_press.png", goldIconX2, goldIconY2, 0, 0, 255, false, null);
            // With the extra items shown, the smaller gold packs move further right
            int offset100 = (MainActivity.showExtraItems ? 7 : 4) * 158;
            // Without extra items these land at slots 3, 2 and 1. Each step is 158 wide, so the
            // 200 pack sits at x = 6 + 474 = 480.
            int offset200 = (MainActivity.showExtraItems ? 6 : 3) * 158;
            int offset1000 = (MainActivity.showExtraItems ? 5 : 2) * 158;
            int offset2000 = (MainActivity.showExtraItems ? 4 : 1) * 158;
            drawShopCard(0, this.itemStartX, this.itemY, "390000", "3600", "8%", this.goldItemSelected[0]);
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_biaoqian_rexiao.png", this.itemStartX + 7, this.itemY + 37, 0, 0, 255, false, null);
            // The selection index is the slot position, since offset / 158 turns the x offset back
            // into a slot. With extra items the 100 pack sits at slot 7 (x = 6 + 1106 = 1112) and
            // reads goldItemSelected[7], so the array needs 8 entries; without them it uses slots
            // 0–4 and needs 5.
            drawShopCard(0, this.itemStartX + offset2000, this.itemY, "210000", "2000", "5%", this.goldItemSelected[(offset2000 / 158)]);
            drawShopCard(0, this.itemStartX + offset1000, this.itemY, "105000", "1000", "5%", this.goldItemSelected[(offset1000 / 158)]);
            drawShopCard(0, this.itemStartX + offset200, this.itemY, "21000", "200", "5%", this.goldItemSelected[(offset200 / 158)]);
            drawShopCard(0, this.itemStartX + offset100, this.itemY, "10000", "100", "", this.goldItemSelected[(offset100 / 158)]);
            if (MainActivity.showExtraItems) {
                drawShopCard(0, this.itemStartX + 158, this.itemY, "550000", "5000", "10%", this.goldItemSelected[1]);
                drawShopCard(0, this.itemStartX + 316, this.itemY, "1150000", "10000", "15%", this.goldItemSelected[2]);
                drawShopCard(0, this.itemStartX + 474, this.itemY, "2350000", "20000", "18%", this.goldItemSelected[3]);
                ImageDrawer.drawImage(frameBuffer, "car_shangcheng_biaoqian_chaozhi.png", this.itemStartX + 474 + 7, this.itemY + 37, 0, 0, 255, false, null);
            }
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_ziti_jinbi_normal.png", goldIconX2, goldIconY2, 0, 0, 255, false, null);
        }
        if (confirmGiftExchange) {
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_ziti_lingjian_press.png", partsIconX, partsIconY, 0, 0, 255, false, null);
            // The 2000 card is fixed at slot 1. With extra items the 5000 and 10000 cards take
            // slots 2 and 3, and the other three shift to slots 4–6, so partsItemSelected needs 7
            // entries, or 5 without extra items.
            int offset200 = (MainActivity.showExtraItems ? 6 : 4) * 158;
            int offset500 = (MainActivity.showExtraItems ? 5 : 3) * 158;
            int offset1000 = (MainActivity.showExtraItems ? 4 : 2) * 158;
            // Slot 0 always holds the 390 card with the hot tag over it, whether or not extra
            // items are shown.
            drawShopCard(2, this.itemStartX, this.itemY, "390", "3600", "8%", this.partsItemSelected[0]);
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_biaoqian_rexiao.png", this.itemStartX + 7, this.itemY + 37, 0, 0, 255, false, null);
            drawShopCard(2, this.itemStartX + 158, this.itemY, "1", "2000", "", this.partsItemSelected[1]);
            drawShopCard(2, this.itemStartX + offset1000, this.itemY, "105", "1000", "5%", this.partsItemSelected[(offset1000 / 158)]);
            drawShopCard(2, this.itemStartX + offset500, this.itemY, "2", "500", "", this.partsItemSelected[(offset500 / 158)]);
            drawShopCard(2, this.itemStartX + offset200, this.itemY, "3", "200", "", this.partsItemSelected[(offset200 / 158)]);
            if (MainActivity.showExtraItems) {
                drawShopCard(2, this.itemStartX + 316, this.itemY, "560", "5000", "12%", this.partsItemSelected[2]);
                drawShopCard(2, this.itemStartX + 474, this.itemY, "4", "10000", "60%", this.partsItemSelected[3]);
                ImageDrawer.drawImage(frameBuffer, "car_shangcheng_biaoqian_chaozhi.png", this.itemStartX + 474 + 7, this.itemY + 37, 0, 0, 255, false, null);
            }
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_ziti_lingjian_normal.png", partsIconX, partsIconY, 0, 0, 255, false, null);
        }
        ImageDrawer.drawImage(frameBuffer, "car_shangcheng_yueka_kuang.png", cardX3, cardY3, 0, 0, 255, false, null);
        FrameBuffer buffer = frameBuffer;
        Account.getInstance();
        // The month card days are drawn as text, not with the digit images used for amounts.
        TextDrawer.drawText(buffer, Integer.toString(Account.getMonthCardDays()), cardX3 + 161, cardY3 + 249, Color.rgb(41, 235, 255), 20.0f);
        if (exitHit) {
            // The pressed state draws the same image with an extra 0.9f argument; the normal state
            // leaves it out.
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_button_chongzhi.png", exitBtnX2, exitBtnY2, 0, 0, 255, false, null, 0.9f);
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_button_chongzhi.png", exitBtnX2, exitBtnY2, 0, 0, 255, false, null);
        }
        ImageDrawer.drawImage(frameBuffer, "car_shangcheng_tishi.png", tipX, tipY, 0, 0, 255, false, null);
        if (this.serviceButtonPressed) {
            // Same pressed treatment as the recharge button: same image, extra 0.9f argument.
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_button_kefu_nomal.png", serviceButtonX, serviceButtonY, 0, 0, 255, false, null, 0.9f);
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_button_kefu_nomal.png", serviceButtonX, serviceButtonY, 0, 0, 255, false, null);
        }
    }
}
