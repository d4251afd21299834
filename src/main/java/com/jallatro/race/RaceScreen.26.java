package com.jallatro.race;

import android.content.Context;
import android.graphics.Color;

import com.game.Account;
import com.game.manager.ItemManager;
import com.game.manager.PvpManager;
import com.threed.jpct.FrameBuffer;
import com.jallatro.moto3d2.baidu.MainActivity;
import com.jallatro.mypay.PayManager2;
import com.jallatro.mypay.PayProductTables;
import com.jallatro.tools.ImageDrawer;
import com.jallatro.tools.TextDrawer;
import com.jallatro.util.AppInfo;

/**
 * RaceScreen draws the modal dialogs over the game screens. Every dialog flag and layout value is
 * static, so all instances share one dialog state. A value written while one dialog draws is still
 * in place when the next dialog draws.
 */
public final class RaceScreen extends BaseScreen {
    /**
     * This context is passed to AppInfo.getVersionName when the about dialog (subState 8) prints
     * its version row. It must be set before that dialog is drawn.
     */
    static Context appContext;
    /**
     * Every ImageDrawer and TextDrawer call in this class draws into this buffer. drawDialog reads
     * it with no null check, so it must be assigned before the first frame that reaches
     * drawDialog.
     */
    public static FrameBuffer frameBuffer = null;
    /**
     * Only subState 25 reads this. The values 9 and 10 each pick a title and a picture. Any other
     * value, including the initial -1, leaves that part of the box empty.
     */
    public static int boxType = -1;
    /**
     * Free text for subState 30. It is drawn in blue once the panel reaches slideOffset 0.
     */
    public static String dialogText = "";
    /**
     * When this is true and MainActivity.payPromptEnabled is also true, the diamond purchase
     * prompt replaces subStates 4 to 32 for that frame. subStates 0 to 3 are still drawn first,
     * and the prompt lies over them.
     */
    private static boolean showDiamondPrompt = false;
    /**
     * This indexes both PayProductTables.itemCosts and PayProductTables.itemPrices, so it must be
     * valid for both arrays whenever subState 23 or the diamond prompt is drawn.
     */
    private static int diamondIndex = 0;
    /**
     * This switches the text of subState 2. A value of 1 shows the not-enough-gold text, and 2
     * shows the not-enough-gold-or-diamonds text with a paid offer. Any other value shows the
     * normal purchase question.
     */
    public static int payStatus = 0;
    /**
     * Only subState 15 reads these two flags, and confirmExchange wins when both are true. When
     * neither is true, only the frame and buttons are drawn.
     */
    public static boolean confirmExchange = false;
    public static boolean confirmGiftExchange = false;
    /**
     * This chooses the screen drawn underneath the dialog. Each subState handles only its own list
     * of values. An unlisted value draws no screen behind the dim layer.
     */
    private static int currentLevel = 0;
    /**
     * This selects the dialog drawn by drawDialog. 16 draws nothing, and values above 32 draw
     * nothing unless the diamond prompt is showing.
     */
    public static int subState = 0;
    /**
     * These four give the panel's left edge, top edge, width and body height. With the defaults
     * the frame runs from y 60 to 222: a 51 px top strip (60 to 111), a 60 px body (111 to 171)
     * and a 51 px bottom strip (171 to 222). subState 22 overwrites all four with 105, 80, 600 and
     * 310.
     */
    public static int panelX3 = 150;
    public static int panelY4 = 60;
    public static int dialogInnerHeight = 60;
    public static int dialogWidth = 480;
    /**
     * This is the position of the main confirm or buy button. The diamond prompt sets it to x 342
     * and y panelY4 + dialogInnerHeight + 56, which is 176 with the default layout. Because it is
     * static, that value stays after the prompt closes.
     */
    public static int arrowX = 0;
    public static int arrowY = 0;
    /**
     * This is the close button position. The diamond prompt and subStates 20 and 21 set it to
     * panelX3 + dialogWidth - 30, which is 600 with the defaults. subState 31 pins it to 643, 100.
     * Later dialogs use whichever value was written last.
     */
    public static int btnSwitchX = 0;
    public static int btnSwitchY = 0;
    /**
     * This is the second button of subStates 4 and 27. Its position is recomputed every frame from
     * arrowX and arrowY, 215 px or 225 px to the right and 5 px lower. Values written here from
     * outside are replaced on the next draw.
     */
    public static boolean extraHit = false;
    public static int extraX = 0;
    public static int extraY = 0;
    /**
     * This is the bottom button of subStates 20, 21 and 32. When bottomHit is true its image gets
     * the pressed factor.
     */
    public static int bottomX = 112;
    public static int bottomY2 = 382;
    public static boolean bottomHit = false;
    /**
     * One image is reused for all three buttons of subState 22. They differ only in x position.
     */
    public static String itemImage = "car_xinnian_huodong_button_goumai.png";
    /**
     * This is the highlighted avatar in subState 6, in the range 0 to 3. Any other value draws all
     * four avatars in the normal state.
     */
    public static int pendingCount = 0;
    /**
     * This is the vertical slide of the panel, added to the y coordinate of every sliding dialog
     * piece. It starts at -400, above the screen. Most labels are drawn only when it equals 0, so
     * text appears only after the panel has settled.
     */
    public static int slideOffset = -400;
    /**
     * This is the buy button of subStates 20 and 21, recomputed each frame. It sits at x 290, on
     * the top edge of the bottom strip: panelY4 + dialogInnerHeight + 51, which is 171 with the
     * defaults.
     */
    public static int giftButtonX = 0;
    public static int giftButtonY = 0;
    /**
     * These are the factors for the four star images of subStates 20 and 21. pulseColors runs
     * before the stars are drawn in those states.
     */
    static float pulseA = 0.6F;
    static float pulseB = 0.5F;
    static float pulseC = 0.4F;
    static float pulseD = 0.7F;
    /**
     * This is the frame counter for the aperture animation. The drawn file index is
     * (int)(apertureFrame + 1), so 0.0 gives frame 1 and 2.7 gives frame 3. Any value below 0
     * gives an index of 0 or less.
     */
    public static float apertureFrame = 0.0F;
    /**
     * This is passed with duobaoSlot to drawItemBox in subState 19.
     */
    static int boxSlot = 0;
    /**
     * These amounts only appear in the subState 15 message. Nothing in this file changes a balance
     * with them.
     */
    public static int exchangeDiamonds = 100;
    public static int exchangeGold = 10000;

    /**
     * baseY2 is declared first because the fields after it are computed from it once, at
     * construction. With 55 they come out as closeButtonY 107, goldIconY 60, animalY 230, footerY
     * 179, and 363 for both footerY2 and bigBuyButtonY. Changing baseY2 later does not move them.
     */
    public int baseY2 = 55;
    public int closeButtonY = baseY2 + 52;
    public int baseY = baseY2;
    public int goldIconY = baseY2 + 5;
    public int animalY = baseY2 + 175;
    public int bannerY = originX2 + 65;
    public int footerY = baseY2 + 124;
    public int footerY2 = baseY2 + 308;
    public int bigBuyButtonY = baseY2 + 308;
    public boolean[] buttonHits = new boolean[8];
    /**
     * This is the first record shown by subState 10. Rows hoverIndex to hoverIndex + 9 are listed,
     * so this field acts as the scroll position of that list.
     */
    public int hoverIndex = 0;
    /**
     * subState 10 clears both of these flags on every frame it draws the record list.
     */
    public boolean hasFreeDraw = false;
    public boolean drawInProgress = false;
    /**
     * These instance fields copy the static panel position once, when the object is built: 150 +
     * 160 = 310 and 60 + 120 = 180. Later writes to panelX3 or panelY4, including those made by
     * subState 22, do not move the record list.
     */
    public int carLabelX2 = panelX3 + 160;
    public int carLabelY = panelY4 + 120;
    /**
     * This is the line pitch of the record list. Row i is drawn at carLabelY + 20 * i, so ten rows
     * span 200 px.
     */
    public int carSpacing = 20;
    /**
     * subState 2 handles the values 1 to 5. Kinds 1 to 3 are offered ten at a time for 200
     * diamonds. Kinds 4 and 5 are offered one at a time for 10000 gold, and they also select the
     * 100 diamond line in the payStatus 1 question. Any other value shows the question with no
     * item.
     */
    public int itemKind = 0; // 选中商品的种类
    /**
     * Only subState 14 uses this flag, for its confirm button. The other states use btnHit for the
     * same look.
     */
    public boolean confirmPressed = false;
    public boolean cancelPressed = false;
    public boolean btnHit = false;
    /**
     * These place the subState 22 buttons at x = 114 + 200 * i, so 114, 314 and 514. All three sit
     * at y 370 plus the slide.
     */
    public int itemStartX2 = 114;
    public int itemY3 = 370;
    public int itemSpacing = 200;
    // 判断三个物体是否被点击，给予特效
    public boolean[] itemSelected = new boolean[]{false, false, false};
    /**
     * This is the top-left corner of the subState 19 box. Its confirm button sits 149 px right of
     * and 159 px below this point, at 337, 325.
     */
    int duobaoX = 188;
    int duobaoY = 166;
    int duobaoSlot = 0;
    /**
     * This indexes the PvpManager results for subState 14. It must be a valid index, because every
     * read of a result uses it without a check.
     */
    private int rankIndex = 0;

    // 根据 subState 绘制当前弹窗
    private void drawDialog() {

        // Each state paints in the same order: the screen behind, then black_bg over the full 800
        // x 480 area to dim it, then the panel, text and buttons. If a background call is moved
        // after black_bg, it gets no dimming and covers the dialog. States 0 to 3 form one
        // if-chain. The diamond prompt starts a second chain that holds states 4 to 32, so those
        // states are skipped on any frame where the prompt shows.
        if (subState == 0) {
            // The exit confirmation draws over the menu screen.
            drawMenu();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            // advanceSlide runs before the panel is placed, so the frame and buttons use this
            // frame's offset.
            advanceSlide();

            // The frame is built from three stacked pieces: a 51 px top strip, a body of
            // dialogInnerHeight and a 51 px bottom strip. Each piece adds slideOffset to its y, so
            // the whole panel moves as one.
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);

            // The title image x is the panel centre minus 50, which is 150 + 480 / 2 - 50 = 340
            // with the defaults.
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_ziti_tuichu.png", panelX3 + dialogWidth / 2
                            - 50, panelY4 + 10 + slideOffset, 0, 0, 255, false,
                    null);
            // In this state the text appears once slideOffset reaches 0 or more. The other states
            // test for exactly 0.
            if (slideOffset >= 0) {
                TextDrawer.drawText(frameBuffer, "真的想要退出吗？", panelX3 + 50 + 90, panelY4 + 52
                                + 30, Color.rgb(157, 10, 2),
                        30.0f);
            }

            // 同意按钮
            if (btnHit) {
                // This dialog puts its two buttons side by side, confirm 115 px left of arrowX and
                // cancel 115 px right of it. The other states draw confirm at arrowX itself. When
                // btnHit is true the image gets the extra 0.9 factor as its pressed look.
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX - 115,
                        arrowY + slideOffset, 0, 0, 255, false, null,
                        0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX - 115,
                        arrowY + slideOffset, 0, 0, 255, false, null);
            }

            // 取消按钮
            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_quxiao.png", arrowX + 115,
                        arrowY + slideOffset, 0, 0, 255, false, null,
                        0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_quxiao.png", arrowX + 115,
                        arrowY + slideOffset, 0, 0, 255, false, null);
            }
        } // 用于确定退出
        else if (subState == 1) {
            // The notice about a car the player does not own draws over the main screen.
            drawMainScreen();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            advanceSlide();

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_ziti_tishi.png", panelX3 + dialogWidth / 2
                            - 50, panelY4 + 10 + slideOffset, 0, 0, 255, false,
                    null);
            // The text is drawn only at rest, when slideOffset is exactly 0, so it never moves
            // with the sliding frame.
            if (slideOffset == 0) {
                TextDrawer.drawText(frameBuffer, "您还未拥有该赛车哦！", panelX3 + 130,
                        panelY4 + 51 + 26, Color.rgb(157, 10, 2), 25.0f);
                TextDrawer.drawText(frameBuffer, "现在就去驾驶它驰骋赛场吧！", panelX3 + 110,
                        panelY4 + 51 + 61, Color.rgb(157, 10, 2), 25.0f);
            }

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX,
                        arrowY + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX,
                        arrowY + slideOffset, 0, 0, 255, false, null);
            }
            // cancelPressed swaps the close button between its press and normal images instead of
            // scaling it.
            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }
        } // 用于拥有提示代码
        else if (subState == 2) {

            // Only these four screens can sit behind the item dialog. Any other currentLevel draws
            // nothing under the dim layer.
            switch (currentLevel) {
                case 21:
                    drawCarMap();
                    break;
                case 23:
                    drawChallengePanel();
                    break;
                case 24:
                    drawChallengeList();
                    break;
                case 35:
                    drawReady();
                    break;
                default:
                    break;
            }

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            advanceSlide();

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_ziti_daoju.png", panelX3 + dialogWidth / 2
                            - 50, panelY4 + 10 + slideOffset, 0, 0, 255, false,
                    null);

            if (slideOffset == 0) {
                // Three different messages share this panel. The item icons appear only in the
                // last one, when payStatus is neither 1 nor 2.
                if (payStatus == 1) {

                    TextDrawer.drawText(frameBuffer, "您当前金币不足", panelX3 + 115 + 50, panelY4 + 51
                            + 31, Color.rgb(157, 10, 2), 25.0f);
                    // Kinds 4 and 5 ask for 100 diamonds. Every other kind asks for 200.
                    if (itemKind == 4 || itemKind == 5) {
                        TextDrawer.drawText(frameBuffer, "是否花费100钻石进行兑换？", panelX3 + 50
                                + 65, panelY4 + 51 + 30 + 41, Color.rgb(157, 10, 2),
                                25.0f);
                    } else {
                        TextDrawer.drawText(frameBuffer, "是否花费200钻石进行兑换？", panelX3 + 50
                                + 65, panelY4 + 51 + 30 + 41, Color.rgb(157, 10, 2),
                                25.0f);
                    }
                } else if (payStatus == 2) {

                    TextDrawer.drawText(frameBuffer, "您当前金币和钻石不足", panelX3 + 115
                            + 15, panelY4 + 51 + 25, Color.rgb(157, 10, 2), 25.0f);
                    // The price and the diamond amount both come from PayProductTables at the
                    // index PayManager2.findItemIndex(200) returns. itemPrices is shown after
                    // dividing by 100 and before "元". Integer division drops the remainder, so
                    // both 600 and 650 show as 6.
                    TextDrawer.drawText(frameBuffer, "是否花费"
                                    + (PayProductTables.itemPrices[PayManager2.findItemIndex(200)] / 100)
                                    + "元购买"
                                    + PayProductTables.itemCosts[PayManager2.findItemIndex(200)]
                                    + "钻石然后兑换为金币？", panelX3 + 20,
                            panelY4 + 51 + 25 + 40, Color.rgb(157, 10, 2), 25.0f);

                } else {
                    // The purchase line has a shared layout: "购买" at panelX3 + 100, then the item
                    // icon, the count text at panelX3 + 180, the currency icon and the cost. Each
                    // kind has its own x nudge for its icon.
                    TextDrawer.drawText(frameBuffer, "购买", panelX3 + 50 + 50, panelY4 + 51 + 31,
                            Color.rgb(157, 10, 2), 25.0f);
                    if (itemKind == 1) {
                        ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv1.png",
                                panelX3 + 50 + 50 + 20, panelY4 + 51, 0, 0, 255,
                                false, null, 0.4f);
                        TextDrawer.drawText(frameBuffer,
                                "X 10, 需要", panelX3 + 50 + 100 + 30, panelY4 + 51
                                        + 31, Color.rgb(157, 10, 2), 25.0f);
                        // The currency icon sits at panelX3 + 275 and the cost text at panelX3 +
                        // 310 for every kind (50+100+50+50+25 and 50+100+50+30+50+30). Only the
                        // icon and the amounts change between kinds.
                        ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", panelX3+50+100+50+50+25, panelY4+51+25, 0, 0, 255, false, null);
                        TextDrawer.drawText(frameBuffer,
                                " X 200",
                                panelX3+50+100+50+30+50+30, panelY4+51+31, Color.rgb(157, 10, 2),25.0f);
                    } else if (itemKind == 2) {
                        ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv2.png",
                                panelX3 + 50 + 50 + 25, panelY4 + 51, 0, 0, 255,
                                false, null, 0.4f);
                        TextDrawer.drawText(frameBuffer,
                                "X 10, 需要", panelX3 + 50 + 100 + 30, panelY4 + 51
                                        + 31, Color.rgb(157, 10, 2), 25.0f);
                        ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", panelX3+50+100+50+50+25, panelY4+51+25, 0, 0, 255, false, null);
                        TextDrawer.drawText(frameBuffer,
                                " X 200",
                                panelX3+50+100+50+30+50+30, panelY4+51+31, Color.rgb(157, 10, 2),25.0f);
                    } else if (itemKind == 3) {
                        ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv3.png",
                                panelX3 + 50 + 50 + 10, panelY4 + 51, 0, 0, 255,
                                false, null, 0.4f);
                        TextDrawer.drawText(frameBuffer,
                                "X 10, 需要", panelX3 + 50 + 100 + 30, panelY4 + 51
                                        + 31, Color.rgb(157, 10, 2), 25.0f);
                        ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", panelX3+50+100+50+50+25, panelY4+51+25, 0, 0, 255, false, null);
                        TextDrawer.drawText(frameBuffer,
                                " X 200",
                                panelX3+50+100+50+30+50+30, panelY4+51+31, Color.rgb(157, 10, 2),25.0f);
                    } else if (itemKind == 4) {
                        // Kinds 4 and 5 draw their icon 10 px lower, at panelY4 + 61, with factor
                        // 0.8 instead of 0.4. Their currency is gold instead of diamonds.
                        ImageDrawer.drawImage(frameBuffer,
                                "car_goumaidaoju_tubiao_chaojiqidong.png", panelX3 + 50 + 50 + 30,
                                panelY4 + 61, 0, 0, 255, false, null, 0.8f);
                        TextDrawer.drawText(frameBuffer,
                                "X 1, 需要", panelX3 + 50 + 100 + 30, panelY4 + 51
                                        + 31, Color.rgb(157, 10, 2), 25.0f);
                        ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png",
                                panelX3 + 50 + 100 + 50 + 50 + 25,
                                panelY4 + 51 + 25, 0, 0, 255, false, null);
                        TextDrawer.drawText(frameBuffer,
                                " X 10000",
                                panelX3 + 50 + 100 + 50 + 30 + 50 + 30,
                                panelY4 + 51 + 31, Color.rgb(157, 10, 2), 25.0f);
                    } else if (itemKind == 5){
                        ImageDrawer.drawImage(frameBuffer,
                                "car_goumaidaoju_tubiao_yinqing.png", panelX3 + 50 + 50 + 40,
                                panelY4 + 61, 0, 0, 255, false, null, 0.8f);
                        TextDrawer.drawText(frameBuffer,
                                "X 1, 需要", panelX3 + 50 + 100 + 30, panelY4 + 51
                                        + 31, Color.rgb(157, 10, 2), 25.0f);
                        ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png",
                                panelX3 + 50 + 100 + 50 + 50 + 25,
                                panelY4 + 51 + 25, 0, 0, 255, false, null);
                        TextDrawer.drawText(frameBuffer,
                                " X 10000",
                                panelX3 + 50 + 100 + 50 + 30 + 50 + 30,
                                panelY4 + 51 + 31, Color.rgb(157, 10, 2), 25.0f);
                    }
                    // The question is drawn for any payStatus other than 1 and 2, even when
                    // itemKind matches none of the branches above.
                    TextDrawer.drawText(frameBuffer, "是否购买？", panelX3 + 50 + 140,
                            panelY4 + 51 + 30 + 41, Color.rgb(157, 10, 2), 25.0f);
                }
            }

            // When payEnabled is true the button uses the buy image; otherwise it uses the plain
            // confirm image. The pressed factor 0.9 applies in both cases.
            if (btnHit) {
                if (MainActivity.payEnabled) {
                    ImageDrawer.drawImage(frameBuffer,
                            "car_goumaitili_button_goumai.png", arrowX, arrowY
                                    + slideOffset, 0, 0, 255, false, null, 0.9f);
                } else {
                    ImageDrawer.drawImage(frameBuffer,
                            "car_tongyongtanchuang_button_queding.png", arrowX,
                            arrowY + slideOffset, 0, 0,
                            255, false, null, 0.9f);
                }
            } else {
                if (MainActivity.payEnabled) {
                    ImageDrawer.drawImage(frameBuffer,
                            "car_goumaitili_button_goumai.png", arrowX, arrowY
                                    + slideOffset, 0, 0, 255, false, null);
                } else {
                    ImageDrawer.drawImage(frameBuffer,
                            "car_tongyongtanchuang_button_queding.png", arrowX,
                            arrowY + slideOffset, 0, 0,
                            255, false, null);
                }
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png",
                        btnSwitchX, btnSwitchY + slideOffset, 0,
                        0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png",
                        btnSwitchX, btnSwitchY + slideOffset, 0,
                        0, 255, false, null);
            }
        } // 用于道具商城品种提示
        else if (subState == 3) {
            // The gold purchase dialog can sit over more screens than the others. For 6 and 20,
            // drawCarLights runs before its screen; keep that pairing and order when adding cases.
            switch (currentLevel) {
                case 1:
                    drawShop();
                    break;
                case 6:
                    drawCarLights();
                    drawMainScreen();
                    break;
                case 16:
                    drawInfoPanel();
                    break;
                case 19:
                    drawScreen();
                    break;
                case 20:
                    drawCarLights();
                    drawUpgradeScreen();
                    break;
                case 21:
                    drawCarMap();
                    break;
                case 22:
                    drawDuelPanel();
                    break;
                case 23:
                    drawChallengePanel();
                    break;
                case 24:
                    drawChallengeList();
                    break;
                case 26:
                    drawRewards();
                    break;
                case 27:
                    drawPending();
                    break;
                case 28:
                    drawAssembly();
                    break;
                default:
                    break;
            }

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            advanceSlide();

            // The gold panel is one background image drawn with size 0, 0, unlike the stretched
            // frame pieces. dialogWidth and dialogInnerHeight do not affect this layout; only
            // panelX3, panelY4 and the offset do.
            ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_bg.png", panelX3, panelY4 + slideOffset,
                    0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_ziti4.png", panelX3 + 40, panelY4 + 9
                    + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_jinbi.png", panelX3 + 35, panelY4 + 118
                    + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_ziti3.png", panelX3 + 222, panelY4 + 93
                    + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_tubiao.png", panelX3 + 8, panelY4 + 55
                    + slideOffset, 0, 0, 255, false, null);

            // payEnabled chooses between the buy image and the obtain image. The pressed factor is
            // the same either way.
            if (MainActivity.payEnabled) {
                if (btnHit) {
                    ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                            arrowY + slideOffset, 0, 0, 255, false, null, 0.9f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                            arrowY + slideOffset, 0, 0, 255, false, null);
                }
            } else {
                if (btnHit) {
                    ImageDrawer.drawImage(frameBuffer, "car_libao_button_huoqu.png", arrowX,
                            arrowY + slideOffset, 0, 0, 255, false, null, 0.9f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_libao_button_huoqu.png", arrowX,
                            arrowY + slideOffset, 0, 0, 255, false, null);
                }
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_biaoti_close.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_biaoti_close.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }

        } // 金币购买

        // 钻石不足时的购买提示，显示时不再绘制下面的弹窗
        if (showDiamondPrompt && MainActivity.payPromptEnabled) {
            // These writes are static and stay after the prompt closes. With the default layout,
            // arrowY = 60 + 60 + 51 + 5 = 176 and btnSwitchX = 600. The two buttons are drawn
            // without slideOffset, while the frame pieces add it.
            arrowX = 342;
            arrowY = panelY4 + dialogInnerHeight + 51 + 5;
            btnSwitchX = panelX3 + dialogWidth - 30;
            btnSwitchY = panelY4 + 5;
            // This branch does not call advanceSlide. The offset moves only if one of states 0 to
            // 3 called it earlier in the same frame.
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_ziti_tishi.png", panelX3 + dialogWidth / 2
                            - 50, panelY4 + 10 + slideOffset, 0, 0, 255, false,
                    null);
            // The amount and the price are read at diamondIndex. The price is divided by 100 with
            // the remainder dropped, as in the other price texts.
            TextDrawer.drawText(frameBuffer, "您的钻石不够了，购买"
                            + PayProductTables.itemCosts[diamondIndex] + "钻石，需要"
                            + (PayProductTables.itemPrices[diamondIndex] / 100) + "元",
                    panelX3 + 30, panelY4 + 70, Color.rgb(157, 10, 2), 25.0f);
            TextDrawer.drawText(frameBuffer, "是否购买？", panelX3 + 50 + 140,
                    panelY4 + 40 + 28 + 50, Color.rgb(157, 10, 2), 25.0f);
            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer, "car_goumaitili_button_goumai.png", arrowX, arrowY,
                        0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_goumaitili_button_goumai.png", arrowX, arrowY,
                        0, 0, 255, false, null);
            }
            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY, 0, 0, 255, false, null);
            }
        } else if (subState == 4) {
            // The part purchase dialog supports the same background screens as the gold dialog,
            // except 19.
            switch (currentLevel) {
                case 1:
                    drawShop();
                    break;
                case 6:
                    drawCarLights();
                    drawMainScreen();
                    break;
                case 16:
                    drawInfoPanel();
                    break;
                case 20:
                    drawCarLights();
                    drawUpgradeScreen();
                    break;
                case 21:
                    drawCarMap();
                    break;
                case 22:
                    drawDuelPanel();
                    break;
                case 23:
                    drawChallengePanel();
                    break;
                case 24:
                    drawChallengeList();
                    break;
                case 26:
                    drawRewards();
                    break;
                case 27:
                    drawPending();
                    break;
                case 28:
                    drawAssembly();
                    break;
                default:
                    break;
            }

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            advanceSlide();

            ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_bg.png", panelX3, panelY4
                            + slideOffset, 0, 0, 255, false,
                    null);
            ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_ziti2.png", panelX3 + 40,
                    panelY4 + 9 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_lingjian.png", panelX3 + 45,
                    panelY4 + 98 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_ziti1.png", panelX3 + 222,
                    panelY4 + 93 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_tubiao.png", panelX3 + 8, panelY4
                    + 55 + slideOffset, 0, 0, 255, false, null);

            if (MainActivity.payEnabled) {
                if (btnHit) {
                    ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                            arrowY + slideOffset, 0, 0, 255, false, null, 0.9f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                            arrowY + slideOffset, 0, 0, 255, false, null);
                }
            } else {
                if (btnHit) {
                    ImageDrawer.drawImage(frameBuffer, "car_libao_button_huoqu.png", arrowX,
                            arrowY + slideOffset, 0, 0, 255, false, null, 0.9f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_libao_button_huoqu.png", arrowX,
                            arrowY + slideOffset, 0, 0, 255, false, null);
                }
            }

            // This position is recomputed from arrowX and arrowY on every frame: 215 px to the
            // right and 5 px lower.
            extraX = arrowX + 215;
            extraY = arrowY + 5;

            // This button uses factor 0.7 when pressed and 0.8 otherwise, instead of the
            // 0.9-or-nothing pattern used by the other buttons.
            if (extraHit) {
                ImageDrawer.drawImage(frameBuffer, "car_qianghualibiao_button_tehui.png", extraX,
                        extraY + slideOffset, 0, 0, 255, false, null, 0.7f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_qianghualibiao_button_tehui.png", extraX,
                        extraY + slideOffset, 0, 0, 255, false, null, 0.8f);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_biaoti_close.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_biaoti_close.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }
        } // 零件购买
        else if (subState == 5) {
            // The early evolution prompt has only screens 6 and 28 behind it.
            switch (currentLevel) {
                case 6:
                    drawCarLights();
                    drawMainScreen();
                    break;
                case 28:
                    drawAssembly();
                    break;
                default:
                    break;
            }

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            advanceSlide();

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_jinhua_ziti_jiasuzhuangpei.png", panelX3 + dialogWidth
                            / 2 - 50, panelY4 + 10 + slideOffset, 0, 0, 255, false,
                    null);

            if (slideOffset == 0) {
                // Each label is drawn twice: a light copy one pixel lower, then a dark copy on
                // top, which gives the text a shadow. Drawing them in the other order would hide
                // the dark text under the light one.
                TextDrawer
                        .drawText(frameBuffer, "是否开启提前进化？", panelX3 + 50, panelY4 + 51
                                        + 31, Color.rgb(230, 230, 230),
                                25.0f);
                TextDrawer.drawText(frameBuffer, "是否开启提前进化？", panelX3 + 50, panelY4 + 51
                                + 30, Color.rgb(50, 50, 50),
                        25.0f);
            }

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY
                                + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY
                                + slideOffset, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }
        } // 提前进化
        else if (subState == 6) {
            drawMainScreen();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            advanceSlide();

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_genghuantouxiang_ziti_touxiang.png", panelX3
                            + dialogWidth / 2 - 50, panelY4 + 10 + slideOffset, 0,
                    0, 255, false, null);

            // The four avatars sit at x = panelX3 + 33 + 110 * i, which is 183, 293, 403 and 513
            // with the defaults. Their file names are numbered 1 to 4, hence i + 1.
            for (int i = 0; i < 4; i++) {
                if (i == pendingCount) {
                    ImageDrawer.drawImage(frameBuffer, "car_genghuantouxiang_touxiang" + (i + 1)
                            + "_press.png", panelX3 + 33 + i * 110, panelY4 + 75
                            + slideOffset, 0, 0, 255, false, null);

                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_genghuantouxiang_touxiang" + (i + 1)
                            + "_normal.png", panelX3 + 33 + i * 110, panelY4 + 75
                            + slideOffset, 0, 0, 255, false, null);

                }

            }

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY
                                + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY
                                + slideOffset, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }
        } // 更换头像
        else if (subState == 7) {
            switch (currentLevel) {
                case 1:
                    drawShop();
                    break;
                case 6:
                    drawMainScreen();
                    break;
                default:
                    break;
            }

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            advanceSlide();

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_ziti_tishi.png", panelX3 + dialogWidth / 2
                            - 50, panelY4 + 10 + slideOffset, 0, 0, 255, false,
                    null);
            // The gift amount in this text is a fixed literal. It is not read from any counter.
            if (slideOffset == 0) {
                TextDrawer.drawText(frameBuffer, "今日月卡已赠送", panelX3 + 150, panelY4 + 51
                        + 31, Color.rgb(230, 230, 230), 25.0f);
                TextDrawer.drawText(frameBuffer, "今日月卡已赠送", panelX3 + 150, panelY4 + 51
                        + 30, Color.rgb(50, 50, 50), 25.0f);

                ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", panelX3 + 151 + 30,
                        panelY4 + 88 + 25, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "X200！", panelX3 + 210, panelY4 + 88 + 31,
                        Color.rgb(230, 230, 230), 25.0f);
                TextDrawer.drawText(frameBuffer, "X200！", panelX3 + 210, panelY4 + 88 + 30,
                        Color.rgb(50, 50, 50), 25.0f);
            }

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY
                                + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY
                                + slideOffset, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }
        } // 领月卡
        else if (subState == 8) {
            // The about dialog calls advanceSlide nowhere and never adds slideOffset, so it
            // appears at its final place at once. Its frame uses a fixed width of 624 and a body
            // height of 322 instead of dialogWidth.
            drawMenu();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3,
                    panelY4, 624, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3,
                    panelY4 + 51, 624, 322, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight, 624, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_guanyu_ziti_1.png", panelX3
                            + dialogWidth / 2 - 50, panelY4 + 10, 0, 0,
                    255, false,
                    null);

            TextDrawer.drawText(frameBuffer, "发 行 商  ：示例发行工作室", panelX3 + 50,
                    panelY4 + 70, Color.rgb(100, 24, 0), 20);
            TextDrawer.drawText(frameBuffer, "游戏名称：3D摩托飞车2", panelX3 + 50, panelY4 + 70
                    + 30, Color.rgb(100, 24, 0), 20);
            TextDrawer.drawText(frameBuffer, "游戏类型：体育竞速类", panelX3 + 50, panelY4 + 70
                    + 60, Color.rgb(100, 24, 0), 20);
            // Channel "7870" gets two rows, while every other channel gets four. The version row
            // therefore moves from panelY4 + 190 to panelY4 + 250. Rows are 30 px apart, starting
            // at panelY4 + 70.
            if (MainActivity.channel.equals("7870")) {
                TextDrawer.drawText(frameBuffer, "客服电话：4001234567", panelX3 + 50, panelY4 + 70
                        + 90, Color.rgb(100, 24, 0), 20);
                // The version is looked up on every frame the dialog shows, through appContext and
                // MainActivity.getInstance(). Both must be available while this dialog is open.
                TextDrawer.drawText(frameBuffer, "版 本 号  ：v "
                        + AppInfo.getVersionName(appContext,
                        MainActivity.getInstance().getPackageName()), panelX3 + 50, panelY4
                        + 70 + 120, Color.rgb(100, 24, 0), 20);
            } else {
                TextDrawer.drawText(frameBuffer, "客服 QQ ：800000001", panelX3 + 50, panelY4 + 70
                        + 90, Color.rgb(100, 24, 0), 20);
                TextDrawer.drawText(frameBuffer, "客服电话：4001234567", panelX3 + 50, panelY4 + 70
                        + 120, Color.rgb(100, 24, 0), 20);
                TextDrawer.drawText(frameBuffer, "客服邮箱：service@support.example", panelX3 + 50,
                        panelY4 + 70 + 150, Color.rgb(100, 24, 0), 20);
                TextDrawer.drawText(frameBuffer, "版 本 号  ：v "
                        + AppInfo.getVersionName(appContext,
                        MainActivity.getInstance().getPackageName()), panelX3 + 50, panelY4
                        + 70 + 180, Color.rgb(100, 24, 0), 20);
            }

            // The image is drawn at factor 0.6, and its caption is 40 px lower at panelY4 + 310,
            // below the last contact row.
            ImageDrawer.drawImage(frameBuffer, "wenhuabeian.png", panelX3 + 30, panelY4 + 270,
                    0, 0, 255, false, null, 0.6f);
            TextDrawer.drawText(frameBuffer, "文网游备字〔2015〕Ｍ-CSG 1219 号", panelX3 + 100,
                    panelY4 + 270 + 40, Color.rgb(100, 24, 0), 20);

            // The about dialog has only a confirm button and no close button.
            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY, 0, 0, 255, false, null,
                        0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY, 0, 0, 255, false, null);
            }
        } // 关于
        else if (subState == 9) {
            // The help dialog uses the same fixed, non-sliding layout as the about dialog but
            // takes dialogWidth for its width. Its ten text rows are 30 px apart, from panelY4 +
            // 70 to panelY4 + 340.
            drawMenu();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3,
                    panelY4, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3,
                    panelY4 + 51, dialogWidth, 322, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_bangzhu_ziti_1.png", panelX3
                            + dialogWidth / 2 - 50, panelY4 + 10, 0, 0,
                    255, false,
                    null);

            TextDrawer.drawText(frameBuffer, "操控指引:", panelX3 + 50, panelY4 + 70, Color
                    .rgb(100, 24, 0), 20);
            TextDrawer.drawText(frameBuffer, "您可以使用重力或按键两种方式对赛车进行操作.", panelX3 + 50,
                    panelY4 + 70 + 30, Color.rgb(100, 24, 0), 20);
            TextDrawer.drawText(frameBuffer, "在屏幕上方能够切换操作方式.", panelX3 + 50, panelY4 + 70
                    + 60, Color.rgb(100, 24, 0), 20);
            TextDrawer.drawText(frameBuffer, "点击屏幕两侧的图标能够使用相应的道具.", panelX3 + 50,
                    panelY4 + 70 + 90, Color.rgb(100, 24, 0), 20);
            TextDrawer.drawText(frameBuffer, "游戏玩法:\t", panelX3 + 50, panelY4 + 70 + 120,
                    Color.rgb(100, 24, 0), 20);
            TextDrawer.drawText(frameBuffer, "在【职业生涯】中推进主线剧情,还可以在其他比赛中积累资金", panelX3 + 50,
                    panelY4 + 70 + 150, Color.rgb(100, 24, 0), 20);
            TextDrawer.drawText(frameBuffer, "想要获得丰厚奖励？去【竞技场】中碰碰运气吧！", panelX3 + 50,
                    panelY4 + 70 + 180, Color.rgb(100, 24, 0), 20);
            TextDrawer.drawText(frameBuffer, "增强实力:", panelX3 + 50, panelY4 + 70 + 210, Color
                    .rgb(100, 24, 0), 20);
            TextDrawer.drawText(frameBuffer, "购买赛车能显著增强您的实力.在比赛中别忘了使用道具！", panelX3 + 50,
                    panelY4 + 70 + 240, Color.rgb(100, 24, 0), 20);
            TextDrawer.drawText(frameBuffer, "用金币可强化赛车.完全强化后,可使用零件将其进化为下一阶赛车！", panelX3
                    + 50, panelY4 + 70 + 270, Color.rgb(100, 24, 0), 20);

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY, 0, 0, 255, false, null,
                        0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY, 0, 0, 255, false, null);
            }
        } // 帮助
        else if (subState == 10) {
            // The record dialog does not slide. Its panel and buttons are drawn at their final
            // place.
            drawScreen();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3,
                    panelY4, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3,
                    panelY4 + 51, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_ziti_choujiangjilu.png", panelX3
                            + dialogWidth / 2 - 50, panelY4 + 10, 0, 0, 255, false,
                    null);

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY, 0, 0, 255, false, null,
                        0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY, 0, 0, 255, false, null);
            }
            // Account.refresh runs before every read of getRewardNames, so each row reads the list
            // as it stands right after a refresh.
            Account.refresh();
            if (Account.getRewardNames().size() < 10) {
                hasFreeDraw = false;
                drawInProgress = false;
                // This shows up to ten names, starting at hoverIndex. Row i is drawn at carLabelY
                // + 20 * i, as a light copy one pixel lower with a dark copy on top.
                for (int i = 0; i < 10; i++) {

                    Account.refresh();
                    // The method returns as soon as the list runs out, so on a short list nothing
                    // after the loop is drawn for that frame. With 4 names and hoverIndex 0, rows
                    // 0 to 3 are drawn and the method returns at i = 4. A hoverIndex at or past
                    // the end returns at i = 0.
                    if (Account.getRewardNames().size() <= hoverIndex + i) {
                        return;
                    }

                    Account.refresh();
                    TextDrawer.drawText(frameBuffer,
                            "恭喜获得：" + Account.getRewardNames().get(hoverIndex + i),
                            carLabelX2, carLabelY + carSpacing * i + 1, Color.rgb(230, 230, 230),
                            20.0f);

                    Account.refresh();
                    TextDrawer.drawText(frameBuffer,
                            "恭喜获得：" + Account.getRewardNames().get(hoverIndex + i),
                            carLabelX2, carLabelY + carSpacing * i, Color.rgb(50, 50, 50),
                            20.0f);

                }
            } else {
                Account.refresh();
                if (Account.getRewardNames().size() >= 10) {
                    hasFreeDraw = false;
                    drawInProgress = false;
                    for (int i = 0; i < 10; i++) {

                        Account.refresh();
                        if (Account.getRewardNames().size() <= hoverIndex + i) {
                            return;
                        }

                        Account.refresh();
                        TextDrawer.drawText(frameBuffer,
                                "恭喜获得：" + Account.getRewardNames().get(hoverIndex + i),
                                carLabelX2, carLabelY + carSpacing * i + 1, Color.rgb(230, 230, 230),
                                20.0f);

                        Account.refresh();
                        TextDrawer.drawText(frameBuffer,
                                "恭喜获得：" + Account.getRewardNames().get(hoverIndex + i),
                                carLabelX2, carLabelY + carSpacing * i, Color.rgb(50, 50, 50),
                                20.0f);

                    }
                }
            }

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY, 0, 0, 255, false, null,
                        0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY, 0, 0, 255, false, null);
            }
        } // 抽奖记录
        else if (subState == 11) {
            drawMainScreen();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3,
                    panelY4, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3,
                    panelY4 + 51, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_ziti_tishi.png", panelX3 + dialogWidth / 2
                            - 50, panelY4 + 10, 0, 0, 255, false,
                    null);
            TextDrawer.drawText(frameBuffer, "是否现在去设置网络？", panelX3 + 50, panelY4 + 51
                    + 31, Color.rgb(230, 230, 230), 30.0f);
            TextDrawer.drawText(frameBuffer, "是否现在去设置网络？", panelX3 + 50, panelY4 + 51
                    + 30, Color.rgb(50, 50, 50), 30.0f);

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY, 0, 0, 255, false, null,
                        0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY, 0, 0, 255, false, null);
            }
        } // 是否现在去设置网络
        else if (subState == 12) {

            switch (currentLevel) {
                case 22:
                    drawDuelPanel();
                    break;
                case 23:
                    drawChallengePanel();
                    break;
                case 24:
                    drawChallengeList();
                    break;
                default:
                    break;
            }

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            advanceSlide();

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);

            ImageDrawer
                    .drawImage(frameBuffer, "car_goumaitili_ziti_1.png", panelX3 + dialogWidth / 2
                            - 50, panelY4 + 10 + slideOffset, 0, 0, 255, false, null);

            // All text and icons are drawn only at rest, at the same shared offsets the item
            // dialog uses, plus a few pixels.
            if (slideOffset == 0) {
                TextDrawer.drawText(frameBuffer, "购买", panelX3 + 50 + 50, panelY4 + 51 + 31,
                        Color.rgb(157, 10, 2), 25.0f);

                ImageDrawer.drawImage(frameBuffer, "car_jingdian_xin1.png", panelX3 + 50 + 50 + 50,
                        panelY4 + 78, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "X 5, 需要", panelX3 + 50 + 100 + 35,
                        panelY4 + 51 + 31, Color.rgb(157, 10, 2), 25.0f);

                ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png",
                        panelX3 + 50 + 100 + 50 + 50 + 30, panelY4 + 51 + 26, 0, 0, 255,
                        false, null);
                TextDrawer.drawText(frameBuffer, "  X 200", panelX3 + 50 + 100 + 50 + 30
                        + 50 + 32, panelY4 + 51 + 31, Color.rgb(157, 10, 2), 25.0f);

                TextDrawer.drawText(frameBuffer, "是否购买？", panelX3 + 50 + 140,
                        panelY4 + 51 + 30 + 51, Color.rgb(157, 10, 2), 25.0f);
                // This extra line appears only when payEnabled is true and getSpaceTier(20000)
                // returns 2. It describes the diamond pack at PayManager2.findItemIndex(200).
                if (MainActivity.payEnabled && getSpaceTier(20000) == 2) {
                    TextDrawer.drawText(frameBuffer, "您的钻石不足，购买"
                                    + PayProductTables.itemCosts[PayManager2.findItemIndex(200)] + "钻石，需要"
                                    + (PayProductTables.itemPrices[PayManager2.findItemIndex(200)] / 100) + "元",
                            panelX3 + 50, panelY4 + 51 + 30 + 51 + 40, Color.rgb(157, 10, 2),
                            25.0f);
                }
            }

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer, "car_goumaitili_button_goumai.png",
                        arrowX, arrowY + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_goumaitili_button_goumai.png",
                        arrowX, arrowY + slideOffset, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }
        } // 购买体力提示
        else if (subState == 13) {

            // The bounty purchase dialog draws over drawTopBar alone, with no full screen behind
            // it.
            drawTopBar();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            advanceSlide();

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_shangjinling_ziti_1.png", panelX3
                            + dialogWidth / 2 - 50, panelY4 + 10 + slideOffset, 0, 0, 255,
                    false, null);

            if (slideOffset == 0) {
                TextDrawer.drawText(frameBuffer, "购买", panelX3 + 50 + 50, panelY4 + 51 + 31,
                        Color.rgb(157, 10, 2), 25.0f);

                ImageDrawer.drawImage(frameBuffer, "car_PVE_shangjinling_tubiao.png", panelX3+50+50
                        +43, panelY4+70, 0, 0, 255, false, null, 0.8f);
                TextDrawer.drawText(frameBuffer, "X 3, 需要", panelX3+50+100+30,
                        panelY4+51+31, Color.rgb(157, 10, 2), 25.0f);
                ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", panelX3+50+100+50+50+25, panelY4+51+25, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer,
                        " X 200", panelX3+50+100+50+30+50+30, panelY4+51+31, Color.rgb(157, 10, 2), 25.0f);
                TextDrawer.drawText(frameBuffer, "是否购买？", panelX3 + 50 + 140,
                        panelY4 + 51 + 30 + 41, Color.rgb(157, 10, 2), 25.0f);
                // This uses the same condition and diamond pack line as the purchase dialog of
                // subState 12.
                if (MainActivity.payEnabled && getSpaceTier(20000) == 2) {
                    TextDrawer.drawText(frameBuffer, "您的钻石不足，购买"
                                    + PayProductTables.itemCosts[PayManager2.findItemIndex(200)] + "钻石，需要"
                                    + (PayProductTables.itemPrices[PayManager2.findItemIndex(200)] / 100) + "元",
                            panelX3 + 50, panelY4 + 51 + 30 + 51 + 40, Color.rgb(157, 10, 2),
                            25.0f);
                }

            }

            if (btnHit) {
                if (MainActivity.payEnabled) {
                    ImageDrawer.drawImage(frameBuffer, "car_goumaitili_button_goumai.png",
                            arrowX, arrowY + slideOffset, 0, 0, 255, false, null, 0.9f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_goumaitili_button_goumai.png",
                            arrowX, arrowY + slideOffset, 0, 0, 255, false, null, 0.9f);
                }
            } else {
                if (MainActivity.payEnabled) {
                    ImageDrawer.drawImage(frameBuffer, "car_goumaitili_button_goumai.png",
                            arrowX, arrowY + slideOffset, 0, 0, 255, false, null);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_goumaitili_button_goumai.png",
                            arrowX, arrowY + slideOffset, 0, 0, 255, false, null);
                }
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }

        } // 购买赏金令提示
        else if (subState == 14) {
            // drawPvpScreen and advanceSlide run before the results are read, and the dim layer is
            // drawn after. Every piece below uses absolute coordinates plus slideOffset instead of
            // the panel fields.
            drawPvpScreen();
            advanceSlide();

            // All these reads go through getResults().get(rankIndex), once per field and once per
            // frame.
            int myScore = PvpManager.getInstance().getResults().get(rankIndex).getMyScore();
            int addScore = PvpManager.getInstance().getResults().get(rankIndex).getOpponentScore();
            int avator = PvpManager.getInstance().getResults().get(rankIndex).getAvatarIndex();
            String name = PvpManager.getInstance().getResults().get(rankIndex).getPlayerName();

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_PVP_qi_left.png", 239, slideOffset+138, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_PVP_qi_right.png", 440, slideOffset+138, 0, 0, 255, false, null);

            // An outcome of 1 draws the first set of images and a 300 reward. Any other outcome
            // draws the second set and a 3000 reward.
            if (PvpManager.getInstance().getResults().get(rankIndex).getOutcome() == 1) {
                // myScore is cast to float before dividing, so 105 / 100 gives 1.05 instead of 1.
                // An exact 10 percent lead passes: 110 / 100 gives 1.1f, which is slightly above
                // the double 1.1. If addScore is 0, a positive score gives Infinity and takes the
                // first image, while 0 / 0 gives NaN and takes the second.
                if ((float) myScore / addScore >= 1.1) {
                    ImageDrawer.drawImage(frameBuffer, "car_PVP_jiesuan_ziti_wansheng.png", 480,
                            slideOffset+70, 0, 0, 255, false, null);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_PVP_jiesuan_ziti_xiansheng.png", 480,
                            slideOffset+70, 0, 0, 255, false, null);
                }
                ImageDrawer.drawImage(frameBuffer, "car_PVP_jiesuan_ziti_shibai.png", 620,
                        slideOffset+156, 0, 0, 255, false, null);

                ImageDrawer.drawImage(frameBuffer, "carr_PVP_jiesuan_shengli_yuan.png", 310,
                        slideOffset+70, 0, 0, 255, false, null);

                ImageDrawer.drawImage(frameBuffer,
                        "car_PVP_jiesuan_wansheng_jiangbei.png", 330,
                        slideOffset+79, 0, 0, 255, false, null);

                ImageDrawer.drawImage(frameBuffer,
                        "carr_PVP_jiesuan_shengli_texiao_star_left.png", 285, slideOffset+175, 0,
                        0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer,
                        "carr_PVP_jiesuan_shengli_texiao_star_front.png", 330, slideOffset+138, 0,
                        0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer,
                        "carr_PVP_jiesuan_shengli_texiao_star_front.png", 435, slideOffset+184, 0,
                        0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer,
                        "carr_PVP_jiesuan_shengli_texiao_star_right.png", 495, slideOffset+172, 0,
                        0, 255, false, null);

                ImageDrawer.drawImage(frameBuffer, "car_PVP_jiesuan_shengli_piaodai.png", 208,
                        slideOffset+205, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_PVP_jiesuan_score_kuang_shengli.png", 275,
                        slideOffset+194, 0, 0, 255, false, null);

                // The score digits come from drawNumbers with an image prefix. The other outcome
                // branch passes a different prefix.
                ImageDrawer.drawNumbers(frameBuffer, myScore + "", 345, slideOffset+220, 0,
                        0, "car_PVP_score_shengli_", 25);

                ImageDrawer.drawImage(frameBuffer,
                        "car_PVP_jiesuan_touxiangkuang_shibai.png", 620, slideOffset+205, 0, 0, 255,
                        false, null);
                // avator is zero-based, but the file names start at 1, so index 0 loads touxiang1.
                ImageDrawer.drawImage(frameBuffer, "car_xinxi_touxiang" + (avator + 1) + ".png",
                        628, slideOffset+212, 0, 0, 255, false, null);

                // The name, score and reward use coordinates without slideOffset, so they are
                // drawn only at rest, when the panel is in place.
                if (slideOffset == 0) {
                    TextDrawer.drawText(frameBuffer, name, 625, 285, Color.WHITE, 20);
                    TextDrawer.drawText(frameBuffer, addScore + "", 625, 310, Color.BLUE, 20);

                    ImageDrawer.drawImage(frameBuffer, "car_jingdian_zuanshi.png", 338, 314, 0, 0, 255,
                            false, null);
                    TextDrawer.drawText(frameBuffer, "x300", 398, 323, Color.WHITE, 30);
                }

            } else {
                ImageDrawer.drawImage(frameBuffer, "car_PVP_jiesuan_ziti_xibai.png", 480, slideOffset+70, 0, 0, 255, false, null);
                ImageDrawer
                        .drawImage(frameBuffer, "car_PVP_jiesuan_ziti_shengli.png", 630, slideOffset+156, 0, 0, 255, false, null);

                ImageDrawer.drawImage(frameBuffer, "carr_PVP_jiesuan_shibai_yuan.png", 310, slideOffset+70, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "carr_PVP_jiesuan_shibai_chahao.png", 355, slideOffset+100, 0, 0, 255, false, null);

                ImageDrawer.drawImage(frameBuffer, "car_PVP_jiesuan_shibai_piaodai.png", 208, slideOffset+205, 0, 0, 255, false, null);
                ImageDrawer
                        .drawImage(frameBuffer, "car_PVP_jiesuan_score_kuang_shibai.png", 275, slideOffset+194, 0, 0, 255, false, null);

                ImageDrawer.drawNumbers(frameBuffer, myScore + "", 345, slideOffset+220, 0, 0, "car_PVP_score_shibai_", 25);

                ImageDrawer.drawImage(frameBuffer, "car_PVP_jiesuan_touxiangkuang_shengli.png", 630, slideOffset+210, 0, 0, 255, false, null);

                ImageDrawer.drawImage(frameBuffer,
                        "car_xinxi_touxiang" + (avator + 1) + ".png", 638,
                        slideOffset+218, 0, 0, 255, false, null);

                if (slideOffset == 0) {
                    TextDrawer.drawText(frameBuffer, name, 625, 285, Color.WHITE, 20);
                    TextDrawer.drawText(frameBuffer, addScore + "", 625, 310, Color.BLUE, 20);

                    ImageDrawer.drawImage(frameBuffer, "car_jingdian_jinbi.png", 338, 314, 0, 0, 255, false, null);
                    TextDrawer.drawText(frameBuffer, "x3000", 398, 323, Color.WHITE, 30);
                }
            }

            // This confirm button is fixed at x 340 and y 395 plus the offset. It does not use
            // arrowX or arrowY.
            if (confirmPressed) {
                ImageDrawer.drawImage(frameBuffer, "car_button_queding.png", 340, slideOffset+395, 0, 0,
                        255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_button_queding.png", 340, slideOffset+395, 0, 0,
                        255, false, null);
            }

        } else if (subState == 15) {
            drawShop();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            advanceSlide();

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_ziti_tishi.png", panelX3 + dialogWidth
                            / 2 - 50, panelY4 + 10 + slideOffset, 0, 0, 255, false,
                    null);

            // The message is drawn only at rest. confirmExchange is checked before
            // confirmGiftExchange.
            if (slideOffset == 0) {
                if (confirmExchange) {
                    TextDrawer.drawText(frameBuffer, "使用" + exchangeDiamonds + "钻石兑换"
                            + exchangeGold + "金币", panelX3 + 100, panelY4 + 50
                            + 31, Color.rgb(157, 10, 2), 25.0f);
                    TextDrawer.drawText(frameBuffer, "您确定吗？", panelX3 + 190, panelY4 + 90
                            + 31, Color.rgb(157, 10, 2), 25.0f);
                } else if (confirmGiftExchange) {
                    TextDrawer.drawText(frameBuffer, "使用" + exchangeDiamonds + "钻石兑换该零件礼包",
                            panelX3 + 100, panelY4 + 50 + 31, Color.rgb(157, 10, 2), 25.0f);
                    TextDrawer.drawText(frameBuffer, "您确定吗？", panelX3 + 190, panelY4 + 90
                            + 31, Color.rgb(157, 10, 2), 25.0f);
                }
            }

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY
                                + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY
                                + slideOffset, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }
        } // 兑换提示
        else if (subState == 16) {
        }
        else if (subState == 17) {

            switch (currentLevel) {
                case 1:
                    drawShop();
                    break;
                case 6:
                    drawMainScreen();
                    break;
                default:
                    break;
            }

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            advanceSlide();

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_ziti_tishi.png", panelX3 + dialogWidth / 2
                            - 50, panelY4 + 10 + slideOffset, 0, 0, 255, false,
                    null);

            if (slideOffset == 0) {
                TextDrawer.drawText(frameBuffer, "您获得了月卡返现和今日奖励 ", panelX3 + 110,
                        panelY4 + 51 + 31, Color.rgb(230, 230, 230), 25.0f);
                TextDrawer.drawText(frameBuffer, "您获得了月卡返现和今日奖励 ", panelX3 + 110,
                        panelY4 + 51 + 30, Color.rgb(50, 50, 50), 25.0f);

                ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", panelX3 + 151 + 30,
                        panelY4 + 88 + 25, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "X2200！", panelX3 + 210, panelY4 + 88 + 31,
                        Color.rgb(230, 230, 230), 25.0f);
                TextDrawer.drawText(frameBuffer, "X2200！", panelX3 + 210, panelY4 + 88 + 30,
                        Color.rgb(50, 50, 50), 25.0f);
            }

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY
                                + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY
                                + slideOffset, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }
        } // 月卡获得奖励弹窗
        else if (subState == 18) {

            drawChallengePanel();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            advanceSlide();

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_ziti_tishi.png", panelX3 + dialogWidth / 2
                            - 50, panelY4 + 10 + slideOffset, 0, 0, 255, false,
                    null);

            if (slideOffset == 0) {
                TextDrawer.drawText(frameBuffer, "领取奖励并退出本次连胜", panelX3 + 50 + 65,
                        panelY4 + 51 + 31, Color.rgb(230, 230, 230), 25.0f);
                TextDrawer.drawText(frameBuffer, "领取奖励并退出本次连胜", panelX3 + 50 + 65,
                        panelY4 + 51 + 30, Color.rgb(50, 50, 50), 25.0f);
                TextDrawer.drawText(frameBuffer, "您确定吗？", panelX3 + 50 + 140,
                        panelY4 + 51 + 30 + 41, Color.rgb(230, 230, 230), 25.0f);
                TextDrawer.drawText(frameBuffer, "您确定吗？", panelX3 + 50 + 140,
                        panelY4 + 51 + 30 + 40, Color.rgb(50, 50, 50), 25.0f);
            }

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY
                                + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY
                                + slideOffset, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }
        } // 退出连胜
        else if (subState == 19) {

            drawScreen();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            advanceSlide();

            // The box frame slides, but drawItemBox is called only at rest with the unshifted
            // duobaoX and duobaoY.
            ImageDrawer.drawImage(frameBuffer, "car_duobao_daoju_kuang.png", duobaoX, duobaoY
                    + slideOffset, 0, 0, 255, false, null);
            if (slideOffset == 0) {
                drawItemBox(boxSlot, duobaoSlot, duobaoX, duobaoY);
            }

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", duobaoX + 149, duobaoY + 159
                                + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", duobaoX + 149, duobaoY + 159
                                + slideOffset, 0, 0, 255, false, null);
            }
        } // 抢夺弹窗
        else if (subState == 20) {

            drawMainScreen();

            // pulseColors updates pulseA to pulseD before the four star images read them.
            pulseColors();

            // No advanceSlide runs before the panel here. It runs once at the end of the state, so
            // this frame uses the offset left by the previous frame.
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "jiesuan_shengli_texiao_star1.png", 324,
                    panelY4 - 69 + slideOffset, 0, 0, 255, false, null, pulseA);
            ImageDrawer.drawImage(frameBuffer, "jiesuan_shengli_texiao_star3.png", 444,
                    panelY4 - 72 + slideOffset, 0, 0, 255, false, null, pulseB);
            ImageDrawer.drawImage(frameBuffer, "car_jiesuan_beijing_guangquan.png", panelX3 + 118,
                    panelY4 - 90 + slideOffset, 0, 0, 255, false, null);
            // The aperture frame is drawn at 244 x 244, with the same top-left corner as the halo
            // image under it.
            ImageDrawer.drawImage(frameBuffer, "game_finish_aperture_" + (int) (apertureFrame + 1f) + ".png",
                    panelX3 + 118, panelY4 - 90 + slideOffset, 244, 244, 255, false, null);


            ImageDrawer.drawImage(frameBuffer, "libao_kuang_4.jpg", panelX3, panelY4 + 51
                    + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "libao_toubu.png", panelX3 + 104,
                    panelY4 - 80 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_libao_biaoti2.png", panelX3 + 201,
                    panelY4 - 4 + slideOffset, 0, 0, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "jiesuan_shengli_texiao_star3.png", 304,
                    panelY4 - 42 + slideOffset, 0, 0, 255, false, null, pulseC);
            ImageDrawer.drawImage(frameBuffer, "jiesuan_shengli_texiao_star2.png", 470,
                    panelY4 - 43 + slideOffset, 0, 0, 255, false, null, pulseD);

            ImageDrawer.drawImage(frameBuffer, "libao_ziti_daoqi.png", panelX3 + 204,
                    panelY4 + 65 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "libao_29A_che.png", panelX3 + 263,
                    panelY4 + 55 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "libao_tubiao_zeng.png", panelX3 + 77,
                    panelY4 + 57 + slideOffset, 0, 0, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "libao_daoju.png", panelX3 + 18,
                    panelY4 + 190 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "libao_jinbi.png", panelX3 + 228,
                    panelY4 + 198 + slideOffset, 0, 0, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_libao_jiage_29.png", panelX3 + 503,
                    panelY4 + 51 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "libao_wenzi_1.png", panelX3 + 177,
                    panelY4 + 238 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);

            // These positions are recomputed on every frame and stay in the static fields
            // afterwards. giftButtonY is the top of the bottom strip, 171 with the defaults. The
            // close button sits 15 px below the panel top, not the 5 px the diamond prompt uses.
            giftButtonX = 290;
            giftButtonY = panelY4 + dialogInnerHeight + 51;
            btnSwitchX = panelX3 + dialogWidth - 30;
            btnSwitchY = panelY4 + 15;

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", giftButtonX, giftButtonY
                        + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", giftButtonX, giftButtonY
                        + slideOffset, 0, 0, 255, false, null);
            }

            if (MainActivity.payEnabled) {
                int offset = slideOffset;
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png", btnSwitchX, btnSwitchY
                        + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png", btnSwitchX, btnSwitchY
                        + slideOffset, 0, 0, 255, false, null);
            }

            // This bottom button uses bottomX and bottomY2, which are set outside this method.
            if (bottomHit) {
                ImageDrawer.drawImage(frameBuffer, "car_zhujiemian_button_kefu_nomal.png", bottomX,
                        bottomY2 + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_zhujiemian_button_kefu_nomal.png", bottomX,
                        bottomY2 + slideOffset, 0, 0, 255, false, null);
            }
            advanceSlide();

        } else if (subState == 21) {

            drawMainScreen();

            pulseColors();

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "jiesuan_shengli_texiao_star1.png", 324,
                    panelY4 - 69 + slideOffset, 0, 0, 255, false, null, pulseA);
            ImageDrawer.drawImage(frameBuffer, "jiesuan_shengli_texiao_star3.png", 444,
                    panelY4 - 72 + slideOffset, 0, 0, 255, false, null, pulseB);
            ImageDrawer.drawImage(frameBuffer, "car_jiesuan_beijing_guangquan.png", panelX3 + 118,
                    panelY4 - 90 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "game_finish_aperture_" + (int) (apertureFrame + 1f) + ".png",
                    panelX3 + 118, panelY4 - 90 + slideOffset, 244, 244, 255, false, null);


            ImageDrawer.drawImage(frameBuffer, "libao_kuang_4.jpg", panelX3, panelY4 + 51
                    + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "libao_toubu.png", panelX3 + 104,
                    panelY4 - 80 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_libao_biaoti2.png", panelX3 + 201,
                    panelY4 - 4 + slideOffset, 0, 0, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "jiesuan_shengli_texiao_star3.png", 304,
                    panelY4 - 42 + slideOffset, 0, 0, 255, false, null, pulseC);
            ImageDrawer.drawImage(frameBuffer, "jiesuan_shengli_texiao_star2.png", 470,
                    panelY4 - 43 + slideOffset, 0, 0, 255, false, null, pulseD);

            ImageDrawer.drawImage(frameBuffer, "libao_ziti_dukadi.png", panelX3 + 204,
                    panelY4 + 65 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "libao_29B_che.png", panelX3 + 265,
                    panelY4 + 65 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "libao_tubiao_zeng.png", panelX3 + 77,
                    panelY4 + 57 + slideOffset, 0, 0, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "libao_daoju.png", panelX3 + 18,
                    panelY4 + 190 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "libao_jinbi.png", panelX3 + 228,
                    panelY4 + 198 + slideOffset, 0, 0, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_libao_jiage_29.png", panelX3 + 503,
                    panelY4 + 51 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "libao_wenzi_6.png", panelX3 + 177,
                    panelY4 + 238 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "libao_wenzi_5.png", panelX3 + 395,
                    panelY4 + 168 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);

            // The positions are the same as in subState 20, recomputed every frame.
            giftButtonX = 290;
            giftButtonY = panelY4 + dialogInnerHeight + 51;
            btnSwitchX = panelX3 + dialogWidth - 30;
            btnSwitchY = panelY4 + 15;

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", giftButtonX, giftButtonY
                        + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", giftButtonX, giftButtonY
                        + slideOffset, 0, 0, 255, false, null);
            }

            if (MainActivity.payEnabled) {
                int offset = slideOffset;
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png", btnSwitchX, btnSwitchY
                        + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png", btnSwitchX, btnSwitchY
                        + slideOffset, 0, 0, 255, false, null);
            }

            if (bottomHit) {
                ImageDrawer.drawImage(frameBuffer, "car_zhujiemian_button_kefu_nomal.png", bottomX,
                        bottomY2 + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_zhujiemian_button_kefu_nomal.png", bottomX,
                        bottomY2 + slideOffset, 0, 0, 255, false, null);
            }
            advanceSlide();

        }
        else if (subState == 22) {

            drawMainScreen();

            // These static writes happen on every frame of this state. Any later dialog that lays
            // out from panelX3, panelY4, dialogWidth and dialogInnerHeight uses 105, 80, 600 and
            // 310 until something resets them. With these values, the frame image spans 600 x 361
            // (310 + 51).
            panelX3 = 105;
            panelY4 = 80;
            dialogWidth = 600;
            dialogInnerHeight = 310;

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            advanceSlide();

            ImageDrawer.drawImage(frameBuffer, "car_jingdian_kuang.png", panelX3, panelY4 + slideOffset,
                    dialogWidth, dialogInnerHeight + 51, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_xinnian_huodong_bg.png", panelX3, panelY4-5
                    + slideOffset, 600, 344, 255, false, null);

            // This draws one button per entry of itemSelected, and a selected entry gets the
            // pressed factor.
            for (int i = 0; i < itemSelected.length; i++) {
                if (itemSelected[i]) {
                    ImageDrawer.drawImage(frameBuffer, itemImage, itemStartX2 + itemSpacing * i,
                            itemY3 + slideOffset, 0, 0, 255, false, null, 0.9f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, itemImage, itemStartX2 + itemSpacing * i,
                            itemY3 + slideOffset, 0, 0, 255, false, null);
                }
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }

            // These decorations appear only when MainActivity.giftEnabled is true. They add
            // slideOffset like the rest of the panel.
            if (MainActivity.giftEnabled) {
                ImageDrawer.drawImage(frameBuffer, "car_xuanche_zhuangshi3.png", 635, 387+slideOffset,
                        0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_xuanche_zhuangshi4.png", 72, 397+slideOffset, 0,
                        0, 255, false, null);
            }

        }
        else if (subState == 23) {

            switch (currentLevel) {
                case 1:
                    drawShop();
                    break;
                case 24:
                    drawChallengeList();
                    break;
                default:
                    break;
            }

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            advanceSlide();

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_ziti_tishi.png", panelX3 + dialogWidth / 2
                            - 50, panelY4 + 10 + slideOffset, 0, 0, 255, false,
                    null);

            // This uses the same diamondIndex text as the diamond prompt, positioned for this
            // panel and drawn only at rest.
            if (slideOffset == 0) {
                TextDrawer.drawText(frameBuffer, "您的钻石不够了，购买"
                                + PayProductTables.itemCosts[diamondIndex] + "钻石，需要"
                                + (PayProductTables.itemPrices[diamondIndex] / 100) + "元",
                        panelX3 + 35, panelY4 + 80 + 31, Color.rgb(157, 10, 2), 25.0f);
                TextDrawer.drawText(frameBuffer, "是否购买？", panelX3 + 50 + 140,
                        panelY4 + 80 + 18 + 51, Color.rgb(157, 10, 2), 25.0f);
            }

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_goumaitili_button_goumai.png", arrowX, arrowY + slideOffset,
                        0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_goumaitili_button_goumai.png", arrowX, arrowY + slideOffset,
                        0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }
        } // 购买钻石提示框
        else if (subState == 24) {

            drawMainScreen();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "Bomb_box_bg.png", 96, 47+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "Bomb_box_biaoti.png", 243, 55+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "Bomb_box_beijing2.png", 235, 103+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "Bomb_box_zi1.png", 251, 123+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "Bomb_box_zi2.png", 237, 150+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "Bomb_box_lanbojini.png", 103, 169+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "Bomb_box_dukadi.png", 248, 200+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "Bomb_box_halei.png", 512, 169+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "Bomb_box_zi3.png", 249, 392+slideOffset, 0, 0,
                    255, false, null);

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                        arrowY+slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                        arrowY+slideOffset, 0, 0, 255, false, null);
            }
            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png", btnSwitchX, btnSwitchY+slideOffset, 0, 0,
                        255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png", btnSwitchX, btnSwitchY+slideOffset, 0, 0,
                        255, false, null);
            }
            advanceSlide();
        } else if (subState == 25) {

            drawMainScreen();

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box1_bj.png", 199, 106+slideOffset, 0, 0, 255,
                    false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box1_biaotizi.png", 412, 124+slideOffset, 0, 0,
                    255, false, null);

            // The values 9 and 10 each draw a title and a picture. Any other boxType leaves the
            // box without them.
            if (boxType == 9) {
                ImageDrawer.drawImage(frameBuffer, "bomb_box1_haleizi.png", 234, 149+slideOffset, 0, 0,
                        255, false, null);
                ImageDrawer.drawImage(frameBuffer, "Bomb_box_halei.png", 318, 203+slideOffset, 0, 0,
                        255, false, null);
            } else if (boxType == 10) {
                ImageDrawer.drawImage(frameBuffer, "libao_ziti_dukadi.png", 234, 149+slideOffset, 0, 0,
                        255, false, null);
                ImageDrawer.drawImage(frameBuffer, "Bomb_box_dukadi.png", 288, 187+slideOffset, 0, 0,
                        255, false, null);
            }

            // This button uses factor 0.8 when pressed and 0.9 otherwise, so it is drawn scaled
            // even at rest.
            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer, "car_goumaitili_button_goumai.png", arrowX,
                        arrowY+slideOffset, 0, 0, 255, false, null, 0.8f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_goumaitili_button_goumai.png", arrowX,
                        arrowY+slideOffset, 0, 0, 255, false, null, 0.9f);
            }
            advanceSlide();

        }
        else if (subState == 26) {

            drawMainScreen();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "Bomb_box_bg.png", 96, 47+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "biaotizi.png", 190, 55+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "zi1.png", 246, 115+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "Bomb_box_beijing2.png", 125, 162+slideOffset, 561, 146,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "zi.png", 200, 173+slideOffset, 0, 0,
                    255, false, null);

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                        arrowY+slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                        arrowY+slideOffset, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png", btnSwitchX, btnSwitchY+slideOffset, 0, 0,
                        255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png", btnSwitchX, btnSwitchY+slideOffset, 0, 0,
                        255, false, null);
            }
            advanceSlide();
        } else if (subState == 27) {

            switch (currentLevel) {
                case 6:
                    drawMainScreen();
                    break;
                case 20:
                    drawUpgradeScreen();
                    break;
                default:
                    break;
            }

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            advanceSlide();
            ImageDrawer.drawImage(frameBuffer, "car_kaiju_daoju_bg.png", 107, 81+slideOffset, 0, 0, 255, false,
                    null);

            ImageDrawer.drawImage(frameBuffer, "car_kaiju_saiche_tubiao.png", 129, 151+slideOffset, 0, 0,255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_kaiju_saiche_ziti2.png", 146,
                    90+slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_kaiju_saiche_ziti.png", 365, 180+slideOffset, 0, 0,255, false, null);

             // payEnabled chooses between the buy image and the obtain image. The pressed factor
             // is the same either way.
             if (MainActivity.payEnabled) {
            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                                arrowY +slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                                arrowY +slideOffset, 0, 0, 255, false, null);
            }
            } else {
            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_huoqu.png", arrowX,
                                arrowY +slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_huoqu.png",
                                arrowX, arrowY +slideOffset, 0, 0, 255, false, null);
            }
            }

            // This position is recomputed from arrowX and arrowY on every frame: 225 px to the
            // right and 5 px lower.
            extraX = arrowX + 225;
            extraY = arrowY + 5;

            if (extraHit) {
                ImageDrawer.drawImage(frameBuffer, "car_qianghualibiao_button_tehui.png",
                        extraX, extraY +slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_qianghualibiao_button_tehui.png",
                        extraX, extraY +slideOffset, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png",
                        btnSwitchX, btnSwitchY +slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png", btnSwitchX,
                        btnSwitchY +slideOffset, 0, 0, 255, false, null);
            }
        }
        else if (subState == 28) {

            drawMainScreen();

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box3_jiemian.png", 258, 52+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box3_biaotizi.png", 220, 55+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box3_jiemianguang.png", 265, 95+slideOffset, 0,
                    0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box3_baoxiang.png", 290, 94+slideOffset, 0,
                    0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box3_jinxu.png", 260, 92+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box3_jiemianzi1.png", 313, 213+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box3_jiemianzi2.png", 310, 310+slideOffset, 0, 0,
                    255, false, null);

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                        arrowY+slideOffset, 0, 0, 255, false, null, 0.8f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                        arrowY+slideOffset, 0, 0, 255, false, null, 0.9f);
            }
            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png",
                        btnSwitchX, btnSwitchY+slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png",
                        btnSwitchX, btnSwitchY+slideOffset, 0, 0, 255, false, null);
            }
            advanceSlide();
        } else if (subState == 29) {
            drawMainScreen();

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box2_beijing.png", 95, 48+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box2_biaoti.png", 95, 55+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box2_tejia.png", 153, 105+slideOffset, 0, 0,
                    255, false, null);

            ImageDrawer.drawImage(frameBuffer, "bomb_box2_jinbi.png", 120, 128+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box2_zuanshi.png", 213, 128+slideOffset, 0, 0,
                    255, false, null);

            ImageDrawer.drawImage(frameBuffer, "bomb_box2_huojian.png", 120, 228+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box2_chongci.png", 213, 228+slideOffset, 0, 0,
                    255, false, null);

            ImageDrawer.drawImage(frameBuffer, "bomb_box2_tebie.png", 95, 324+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box2_lingjian.png", 227, 350+slideOffset, 0, 0,
                    255, false, null);

            // The picture comes from the first id from 2 to 5 for which getItem returns null. If
            // all four return an item, the last pair is drawn.
            if (ItemManager.getInstance().getItem(2) == null) {
                ImageDrawer.drawImage(frameBuffer, "bomb_box2_beinalizi.png", 331, 141+slideOffset, 0,
                        0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "bomb_box2_beinali.png", 413, 177+slideOffset, 0, 0,
                        255, false, null);
            } else if (ItemManager.getInstance().getItem(3) == null) {
                ImageDrawer.drawImage(frameBuffer, "bomb_box2_lingmuzi.png", 331, 141+slideOffset, 0,
                        0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "bomb_box2_lingmu.png", 413, 177+slideOffset, 0, 0,
                        255, false, null);
            } else if (ItemManager.getInstance().getItem(4) == null) {
                ImageDrawer.drawImage(frameBuffer, "bomb_box2_yamahazi.png", 331, 141+slideOffset, 0,
                        0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "bomb_box2_yamaha.png", 413, 177+slideOffset, 0, 0,
                        255, false, null);
            } else if (ItemManager.getInstance().getItem(5) == null) {
                ImageDrawer.drawImage(frameBuffer, "bomb_box2_falalizi.png", 331, 141+slideOffset, 0,
                        0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "bomb_box2_falali.png", 413, 177+slideOffset, 0, 0,
                        255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer, "bomb_box2_jingxi.png", 331, 141+slideOffset, 0, 0,
                        255, false, null);
                ImageDrawer.drawImage(frameBuffer, "bomb_box2_dalibao.png", 413, 177+slideOffset, 0, 0,
                        255, false, null);
            }
            if (MainActivity.payEnabled) {
                if (btnHit) {
                    ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai1.png",
                            arrowX, arrowY+slideOffset, 0, 0, 255, false, null, 0.9f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai1.png",
                            arrowX, arrowY+slideOffset, 0, 0, 255, false, null);
                }
                // The price text is drawn only at rest, so its slideOffset term is always 0 here.
                if (slideOffset == 0) {
                    TextDrawer.drawText(frameBuffer, 19 + "元", arrowX + 50, arrowY + 13+slideOffset,
                            Color.rgb(97, 6, 12), 30.0f);
                }
            } else {
                if (btnHit) {
                    ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                            arrowY+slideOffset, 0, 0, 255, false, null, 0.9f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                            arrowY+slideOffset, 0, 0, 255, false, null);
                }
            }
            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png",
                        btnSwitchX, btnSwitchY+slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png",
                        btnSwitchX, btnSwitchY+slideOffset, 0, 0, 255, false, null);
            }
            advanceSlide();

        }
        else if (subState == 30) {

            drawMainScreen();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            advanceSlide();
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_ziti_tishi.png", panelX3 + dialogWidth / 2
                            - 50, panelY4 + 10 + slideOffset, 0, 0, 255, false,
                    null);

            // An empty dialogText leaves the body blank, but the buy button is still drawn.
            if (slideOffset == 0) {
                TextDrawer.drawText(frameBuffer, dialogText, panelX3 + 110,
                        panelY4 + 51 + 61, Color.BLUE, 25.0f);
            }

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_goumaitili_button_goumai.png", arrowX, arrowY + slideOffset,
                        0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_goumaitili_button_goumai.png", arrowX, arrowY + slideOffset,
                        0, 0, 255, false, null);
            }
            advanceSlide();

        }
        else if (subState == 31) {

            switch (currentLevel) {
                case 1:
                    drawShop();
                    break;
                case 2:
                    drawMenu();
                    break;
                case 6:
                    drawMainScreen();
                    break;
                default:
                    break;
            }

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_kefu_bg.png", panelX3, panelY4+slideOffset, 0,
                    0, 255, false, null);

            // 客服的字体
            if (slideOffset == 0) {
                // The QQ lines appear only for channels other than "7870", and only at rest.
                if (!(MainActivity.channel.equals("7870"))) {
                    TextDrawer.drawText(frameBuffer, "客服QQ：800000001", 308, 358, Color.YELLOW, 18f);
                    TextDrawer.drawText(frameBuffer, "玩家交流QQ群：100000002", 308, 380,
                            Color.YELLOW, 18f);
                }
            }

            ImageDrawer.drawImage(frameBuffer, "car_kefu_ziti1.png", panelX3 + 170, panelY4 + 218+slideOffset+10,
                    0, 0, 255, false, null);

            // The close button is pinned to 643, 100 on every frame, and that position stays for
            // later dialogs. In this state btnHit, not cancelPressed, gives it the pressed look.
            btnSwitchX = 643;
            btnSwitchY = 100;
            
            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "libao_button_cha.png", btnSwitchX, btnSwitchY+slideOffset,
                        0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "libao_button_cha.png", btnSwitchX, btnSwitchY+slideOffset,
                        0, 0, 255, false, null);
            }
            advanceSlide();
        } // 客服提示
        else if (subState == 32) {

            // This dialog places its buttons from bottomX, bottomY2, arrowX, arrowY, btnSwitchX
            // and btnSwitchY, which are set outside this method.
            drawMainScreen();

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "moto_new_bg1.png", 104, 60+slideOffset, 0, 0, 255,
                    false, null);

            if (bottomHit) {
                ImageDrawer.drawImage(frameBuffer, "moto_new_kefu.png", bottomX, bottomY2+slideOffset, 0, 0,
                        255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "moto_new_kefu.png", bottomX, bottomY2+slideOffset, 0, 0,
                        255, false, null);
            }
            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer, "moto_new_goumai.png", arrowX,
                        arrowY+slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "moto_new_goumai.png", arrowX,
                        arrowY+slideOffset, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer, "moto_new_cha.png", btnSwitchX,
                        btnSwitchY+slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "moto_new_cha.png", btnSwitchX,
                        btnSwitchY+slideOffset, 0, 0, 255, false, null);
            }
            advanceSlide();

        }
    }
}
