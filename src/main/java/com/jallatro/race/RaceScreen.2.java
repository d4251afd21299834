package com.jallatro.race;

import android.content.Context;
import android.os.Handler;

import com.game.Account;
import com.game.GameSession;
import com.game.items.ItemManager;
import com.threed.jpct.FrameBuffer;
import com.jallatro.config.ConfigHolder;
import com.jallatro.data.PlayerManager;
import com.jallatro.data.PrefsStore;
import com.jallatro.data.SaveManager;
import com.jallatro.moto3d2.baidu.MainActivity;
import com.jallatro.moto3d2.baidu.StatLogger;
import com.jallatro.tools.ImageDrawer;

public final class RaceScreen extends BaseScreen {
    static Context gameCtx;
    public static FrameBuffer scene = null;
    public static int curStep = -1;
    public static boolean mConfirmed = false;
    public static boolean mGiftConfirmed = false;
    private static int prevState = 0;
    public static int subState = 0;
    public static int mDialogX = 150;
    public static int mDialogY = 60;
    public static int mDialogHeight = 60;
    public static int mDialogWidth = 480;
    public static int mArrowX = 0;
    public static int mArrowY = 0;
    public static int buttonSmallX = 0;
    public static int buttonSmallY = 0;
    public static int buttonSmallX2 = 112;
    public static int buttonSmallY2 = 382;
    public static boolean mHasPendingUnlock = false;
    public static int mNormalRank = 0;
    public static boolean mNeedPic = true;
    /**
     * Starts at the closed end of the slide range; 0 is the open end.
     */
    public static int mScrollStep = -400;
    static float colorA = 0.6F;
    static float colorB = 0.5F;
    static float colorC = 0.4F;
    static float colorD = 0.7F;
    static boolean colorAUp = true;
    static boolean colorBUp = true;
    static boolean colorCUp = true;
    static boolean colorDUp = true;
    static int mScreenX = -370;
    public static float apertureFrame = 0.0F;
    public static int mNoteType = 10;
    private static int mBottomY = 35;
    public static int nextType = 31;
    public static int state = 2;
    public static int mOperPrice = 100;
    public static int mExchangeGold = 10000;
    public int baseOffset = 8;
    public int innerMargin = baseMargin + 5;
    public int leftButtonX = 418;
    public int leftButtonY = 392;
    public int rightButtonX = 612;
    public int rightButtonY = 392;
    public int infoFrameX = 35;
    public int infoFrameY = 25;
    public int infoHeadX = 70;
    public int infoHeadY = 110;
    public int infoItemY = 220;
    public int infoItemSpacing = 50;
    public int infoCloseX = 730;
    public int infoCloseY = 35;
    public int infoCarGridX = 443;
    public int infoCarGridY = 270;
    public boolean changeTurnName = false;
    public boolean isIntoCar = false;
    public boolean downloading = false;
    public boolean mShopEnteredFromMainScreen = false;
    boolean pressedLeft = false;
    boolean pressedRight = false;
    int pressTimer = 0;
    boolean scaling = false;
    float scaleValue = 1.0F;
    int scaleCenterX = 578;
    int scaleCenterY = 53;
    boolean zoomingIn = false;
    float zoomX = 1.0F;
    float zoomY = 1.0F;
    boolean zoomDone = false;
    int pageIndex = 1;
    boolean pageTurning = false;
    int rightButtonWidth = 80;
    int rightButtonHeight = 74;
    /**
     * Derived from rightButtonX, which must stay declared above it; here 612 + 80 = 692.
     */
    int rightBadgeX = rightButtonX + 70 + 10;
    int rightBadgeY = rightButtonY + 10;
    int rightBadgeCount = 11;
    int leftButtonWidth = 78;
    int leftButtonHeight = 65;
    int leftBadgeX = leftButtonX + 73 + 10;
    int leftBadgeY = leftButtonY - 9 + 10;
    int leftBadgeCount = 11;
    boolean slotsVisible = false;
    public boolean[] slotFlags = new boolean[11];
    int slotAreaRight = 790;
    int slotAreaY = 394;
    int slotAreaLeft = 456;
    int slotAreaMid = 612;
    int slot0X = 640;
    int slot0Y = 394;
    int slot1X = slot0X + 3;
    int slot1Y = 394;
    int slot2X = slot0X + 6;
    int slot2Y = 394;
    int slot3X = slot0X + 9;
    int slot3Y = 394;
    int slot4X = slot0X + 12;
    int slot4Y = 394;
    int slot5X = slot0X + 15;
    int slot5Y = 394;
    int slot6X = slot0X + 18;
    int slot6Y = 394;
    int slot7X = slot0X + 21;
    int slot7Y = 394;
    int slot8X = slot0X + 24;
    int slot8Y = 394;
    int slot9X = slot0X + 27;
    int slot9Y = 394;
    int slot10X = slot0X + 30;
    int slot10Y = 394;
    boolean firstShow = true;
    boolean tipShowing = false;
    int tipTimer = 0;
    boolean canTouch = true;
    int touchX = 0;
    int touchY = 0;
    int touchCount = 0;
    String pendingMessage = null;
    int iconWidth = 75;
    int iconHeight = 65;
    int iconGap = 30;
    public boolean waitingResult = false;
    float fadeAlpha = 0.5F;
    int fadeStep = 0;
    private int listX = 77;
    private int listRight = listX + 344;
    private int listBottom = RaceScreen.mBottomY + 352;
    private int listItemX = listX + 6;
    private int listItemY = RaceScreen.mBottomY + 68;
    private int listTextX = listX + 6;
    private boolean listDragging = false;
    private boolean listMoved = false;
    private int listHeight = 380;
    private boolean listScrolled = false;
    boolean rewardShown = false;
    int rewardIndex = 0;
    public boolean rewardClaimed = false;
    String rewardText = "";
    long rewardStartTime = 0L;
    long rewardEndTime = 0L;
    int[][] bubblePositions = {{240, 90}, {395, 95}, {330, 180}, {380, 130}, {385, 190}, {320, 140}};
    int bubbleCount = 12;
    float bubbleScale = 1.0F;
    boolean bubbleGrowing = false;
    public boolean bubbleVisible = false;
    int bubbleFrame = 0;
    float bubbleScaleStep = 0.1F;
    boolean noticeShowing = false;
    String noticeText = "";
    int noticeOffset = 0;
    /**
     * Java runs instance initializers in textual order, so baseOffset must stay declared above
     * these columns, or they would read it as 0.
     */
    int column0X = baseOffset + 58;
    int column1X = baseOffset + 58 + 112;
    int column2X = baseOffset + 58 + 224;
    int column3X = baseOffset + 58 + 336;
    int column4X = baseOffset + 58 + 448;
    int column5X = baseOffset + 58 + 560;
    int centerX = baseOffset + 336;
    /**
     * Horizontal distance from each column to x = baseOffset + 328, always positive: 270, 158 and
     * 46 on the left, 66, 178 and 290 on the right.
     */
    int column0Distance = baseOffset + 328 - (baseOffset + 58);
    int column1Distance = baseOffset + 328 - (baseOffset + 58 + 112);
    int column2Distance = baseOffset + 328 - (baseOffset + 58 + 224);
    int column3Distance = baseOffset + 58 + 336 - (baseOffset + 328);
    int column4Distance = baseOffset + 58 + 448 - (baseOffset + 328);
    int column5Distance = baseOffset + 58 + 560 - (baseOffset + 328);
    boolean sliding = false;
    float slideScale = 1.0F;
    float slideOffset = 0.0F;
    float slideSpeed = 0.0F;
    private int dragStartX = 0;
    private int dragStartY = 0;
    private int dragLastX = 0;
    private int dragLastY = 0;
    private int dragDeltaX = 0;
    private int dragDeltaY = 0;
    float touchDownX = 0.0F;
    float touchDownY = 0.0F;
    int flingDirection = 0;
    float flingVelocity = 0.0F;
    float friction = 0.5F;
    public long lastClickTime = 0L;
    Handler handler = new Handler();
    Runnable slideRunnable = new SlideAction(this);

    public RaceScreen(Context gameCtx, RaceControl raceControl) {
        // Stored statically, so all instances share the context passed in most recently.
        RaceScreen.gameCtx = gameCtx;
    }

    // Slides the dialog in, or out while closing and then moves on to the next state.
    private void controlAni() {
        if (changeTurnName) {
            if (mScrollStep > -400) {
                mScrollStep -= 20;
            } else if (mScrollStep <= -400) {
                if (state == 3) {
                    setState(2);
                } else if (state == 18 && subState == 14) {
                    setState(24);
                } else if (state == 18 && (subState == 20 || subState == 21 || subState == 32)) {
                    // A pending unlock takes priority over the tip choice and is checked before
                    // the logged-in test.
                    if (mHasPendingUnlock) {
                        subState = 31;
                        setState(18);
                        // initSubState lays out from the static subState, so subState must be
                        // assigned before this call; it also resets mScrollStep to -400, so the
                        // new dialog slides in from the start.
                        initSubState();
                    } else if (MainActivity.loggedIn) {
                        Account.getInstance();
                        // At 1900 experience or more, sub state 24 is offered while item 10 is
                        // absent and the isMasterSteer preference is unset; after that only
                        // advanced accounts get the random choice, and others get 26.
                        if (Account.getExperience() >= 1900) {
                            if (ItemManager.getInstance().getItem(10) == null
                                    && !PrefsStore.getBoolean("isMasterSteer", false)) {
                                subState = 24;
                            } else {
                                Account.getInstance();
                                if (Account.isAdvanced()) {
                                    float roll = (float) Math.random();
                                    Account.getInstance();
                                    if (Account.getGiftCount() > 0) {
                                        // With gifts available the roll is split evenly between 27
                                        // and 29, so sub state 28 is reachable only when the gift
                                        // count is 0.
                                        if (roll < 0.5F) {
                                            subState = 27;
                                        } else {
                                            subState = 29;
                                        }
                                    } else if (roll < 0.33F) {
                                        subState = 27;
                                    } else if (roll >= 0.33F && roll < 0.67F) {
                                        subState = 29;
                                    } else {
                                        subState = 28;
                                    }
                                } else {
                                    subState = 26;
                                }
                            }
                        } else {
                            float roll = (float) Math.random();
                            Account.getInstance();
                            if (Account.getGiftCount() > 0) {
                                if (roll < 0.5F) {
                                    subState = 27;
                                } else {
                                    subState = 29;
                                }
                            } else if (roll < 0.33F) {
                                subState = 27;
                            } else if (roll >= 0.33F && roll < 0.67F) {
                                subState = 29;
                            } else {
                                subState = 28;
                            }
                        }
                        setState(18);
                        initSubState();
                    } else {
                        // When not logged in, no tip dialog follows and the screen goes back to
                        // prevState.
                        setState(prevState);
                    }
                } else if (state == 18 && subState == 22) {
                    setState(6);
                } else if (isIntoCar) {
                    mNoteType = 11;
                    isIntoCar = false;
                } else if (downloading) {
                    nextType = 32;
                    downloading = false;
                } else if (mShopEnteredFromMainScreen) {
                    setState(6);
                    mShopEnteredFromMainScreen = false;
                } else if (state == 29) {
                    setState(2);
                } else {
                    setState(prevState);
                }
                // Cleared after every outcome, so the close sequence and its state change run once
                // per request; later calls take the sliding-in branch.
                changeTurnName = false;
            }
        } else if (mScrollStep < 0) {
            // Opening climbs from -400 to 0 in 20 calls and stops at 0.
            mScrollStep += 20;
        }
    }

    // Pulses the four highlight colours and advances the aperture frame.
    private static void initColor() {
        // Takes the values 0, 0.2 … 2.8 (15 frames) and then wraps; with a 2.9 limit, accumulated
        // float error cannot delay the wrap past 3.0.
        if ((apertureFrame += 0.2F) >= 2.9) {
            apertureFrame = 0.0F;
        }
        // Each colour bounces between 0.4 and 1.0 and can overshoot by at most one step before
        // turning; the different steps (0.02 to 0.027) keep the four out of phase.
        if (colorAUp) {
            if ((colorA += 0.02F) > 1.0F) {
                colorAUp = false;
            }
        } else if ((colorA -= 0.02F) < 0.4) {
            colorAUp = true;
        }
        if (colorBUp) {
            if ((colorB += 0.023F) > 1.0F) {
                colorBUp = false;
            }
        } else if ((colorB -= 0.023F) < 0.4) {
            colorBUp = true;
        }
        if (colorCUp) {
            if ((colorC += 0.025F) > 1.0F) {
                colorCUp = false;
            }
        } else if ((colorC -= 0.025F) < 0.4) {
            colorCUp = true;
        }
        if (colorDUp) {
            if ((colorD += 0.027F) > 1.0F) {
                colorDUp = false;
            }
        } else if ((colorD -= 0.027F) < 0.4) {
            colorDUp = true;
        }
        // Slides in by 20 per call; from -370 it stops at 10 after 19 calls, the first value not
        // below 0.
        if (mScreenX < 0) {
            mScreenX += 20;
        }
        // These bounds are reassigned on every call and override whatever initSubState set.
        mDialogX = 106;
        mDialogY = 120;
        mDialogHeight = 215;
        mDialogWidth = 588;
    }

    private void drawInfoPanel() {
        // The previous screen is drawn first, then covered by black_bg.png and the info frame.
        switch (prevState) {
            case 6:
                drawMainScreen();
                break;
            case 13:
                drawDuelPanel();
                break;
            default:
                break;
        }
        ImageDrawer.drawFile(scene, "black_bg.png", 0, 0, 800, 480, 255, false, null);
        ImageDrawer.drawImage(scene, "my_info_frame_lite", infoFrameX, infoFrameY, 735, 512, 255, false, null);
        ImageDrawer.drawImage(scene, "my_info_close_lite", infoCloseX, infoCloseY, 0, 0, 255, false, null);
        ImageDrawer.drawImage(scene, "head" + PlayerManager.getInstance().getPlayer().getHeadId(), infoHeadX, infoHeadY,
                0, 0, 255, false, null);
        ImageDrawer.drawImage(scene, "level_item_lite", infoHeadX, infoItemY, 0, 0, 255, false, null);
        ImageDrawer.drawImage(scene, "heart_item_lite", infoHeadX, infoItemY + infoItemSpacing, 0, 0, 255, false, null);
        ImageDrawer.drawImage(scene, "money_item_lite", infoHeadX, infoItemY + infoItemSpacing * 2, 0, 0, 255, false,
                null);
        ImageDrawer.drawImage(scene, "diamond_item_lite", infoHeadX, infoItemY + infoItemSpacing * 3, 0, 0, 255, false,
                null);
        // A full bar is 126 px wide; for example, 50 of 200 exp gives 50 * 126 / 200 = 31 px after
        // integer truncation. A zero divisor skips the bar.
        if (PlayerManager.getInstance().getPlayer().getExpToNextLevel() != 0) {
            ImageDrawer.drawImage(scene, "my_info_had_lite", infoHeadX + 76, infoItemY + 10,
                    PlayerManager.getInstance().getPlayer().getExp() * 126
                            / PlayerManager.getInstance().getPlayer().getExpToNextLevel(),
                    16, 255, false, null);
        }
        if (PlayerManager.getInstance().getPlayer().getMaxHearts() != 0) {
            ImageDrawer.drawImage(scene, "my_info_had_lite", infoHeadX + 76, infoItemY + 10 + infoItemSpacing,
                    PlayerManager.getInstance().getPlayer().getHearts() * 126
                            / PlayerManager.getInstance().getPlayer().getMaxHearts(),
                    16, 255, false, null);
        }
        ImageDrawer.drawImage(scene, "ds_lv", infoHeadX + 5, infoItemY + 8, 0, 0, 255, false, null);
        ImageDrawer.drawImage(scene, "ds_lv_next", infoHeadX + 5 + 23, infoItemY + 8, 0, 0, 255, false, null);
        ImageDrawer.drawNumber(scene, "" + PlayerManager.getInstance().getPlayer().getLevel(), infoHeadX + 5 + 33,
                infoItemY + 8, "show2_num", 10);
        // Entries 0 to 10 are read, so the array needs at least 11 entries; entry 11 is never
        // read.
        boolean[] ownedCars = SaveManager.getInstance().getOwnedCars();
        // Grid of 4 columns; the last slot is always shown locked.
        for (int i = 0; i < 12; i++) {
            if (i != 11) {
                if (ownedCars[i]) {
                    // Cell i sits at column i % 4, row i / 4, on a 70 by 53 px pitch; for example,
                    // i = 5 lands at (513, 323).
                    ImageDrawer.drawImage(scene, "car_icon_frame_lite", infoCarGridX + i % 4 * 70,
                            infoCarGridY + i / 4 * 53, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(scene, "car_iconpre_" + i + "_lite", infoCarGridX + i % 4 * 70,
                            infoCarGridY + i / 4 * 53, 0, 0, 255, false, null);
                } else {
                    ImageDrawer.drawImage(scene, "my_info_lock_lite", infoCarGridX + i % 4 * 70,
                            infoCarGridY + i / 4 * 53, 0, 0, 255, false, null);
                }
            } else {
                ImageDrawer.drawImage(scene, "my_info_lock_lite", infoCarGridX + i % 4 * 70, infoCarGridY + i / 4 * 53,
                        0, 0, 255, false, null);
            }
        }
    }

    private static int getScreenId() {
        return state;
    }

    // Sets up dialog bounds and button positions for the current sub state.
    private static void initSubState() {
        // Stays 0 when mOperPrice matches no listed price, so mExchangeGold then becomes 0.
        int gold = 0;
        // -400 is the closed end of the slide range, so controlAni slides the dialog in from
        // there.
        mScrollStep = -400;
        mDialogX = 160;
        mDialogY = 120;
        mDialogWidth = 480;
        switch (subState) {
            case 0:
                mDialogHeight = 100;
                break;
            case 1:
                mDialogHeight = 100;
                break;
            case 2:
                mDialogHeight = 120;
                break;
            case 3:
                mDialogX = 121;
                mDialogY = 100;
                mDialogHeight = 120;
                break;
            case 4:
                mDialogX = 121;
                mDialogY = 100;
                mDialogHeight = 120;
                break;
            case 5:
                mDialogHeight = 100;
                break;
            case 6:
                mDialogHeight = 120;
                // Caches the rank when this dialog is set up.
                mNormalRank = GameSession.getInstance().getRankInfo().getRank();
                break;
            case 7:
                mDialogHeight = 100;
                break;
            case 8:
                mDialogX = 85;
                mDialogY = 30;
                mDialogWidth = 624;
                mDialogHeight = 322;
                break;
            case 9:
                mDialogX = 85;
                mDialogY = 30;
                mDialogWidth = 624;
                mDialogHeight = 322;
                break;
            case 10:
                mDialogHeight = 220;
                break;
            case 11:
                mDialogHeight = 100;
                break;
            case 12:
                mDialogHeight = 180;
                break;
            case 13:
                mDialogHeight = 180;
                StatLogger.log("1", StatLogger.channelId, "", "0");
                break;
            case 14:
                mDialogHeight = 100;
                break;
            case 15:
                // mConfirmed is checked first, so if both flags are set the regular table wins;
                // with neither set, mExchangeGold keeps its old value.
                if (mConfirmed) {
                    ConfigHolder config = ConfigHolder.getInstance();
                    int price = RaceScreen.mOperPrice;
                    if (price == 100) {
                        gold = config.gold100;
                    } else if (price == 200) {
                        gold = config.gold200;
                    } else if (price == 1000) {
                        gold = config.gold1000;
                    } else if (price == 2000) {
                        gold = config.gold2000;
                    } else if (price == 3600) {
                        gold = config.gold3600;
                    } else if (price == 5000) {
                        gold = config.gold5000;
                    } else if (price == 10000) {
                        gold = config.gold10000;
                    } else if (price == 20000) {
                        gold = config.gold20000;
                    }
                    mExchangeGold = gold;
                } else if (mGiftConfirmed) {
                    ConfigHolder config = ConfigHolder.getInstance();
                    int price = RaceScreen.mOperPrice;
                    if (price == 1000) {
                        gold = config.gift1000;
                    } else if (price == 2000) {
                        gold = config.gift2000;
                    } else if (price == 3600) {
                        gold = config.gift3600;
                    } else if (price == 5000) {
                        gold = config.gift5000;
                    } else if (price == 10000) {
                        gold = config.gift10000;
                    } else if (price == 20000) {
                        gold = config.gift20000;
                    }
                    mExchangeGold = gold;
                }
                mDialogHeight = 120;
                break;
            case 16:
                mDialogX = 104;
                mDialogY = 39;
                mDialogWidth = 588;
                mDialogHeight = 286;
                break;
            case 17:
                mDialogHeight = 100;
                break;
            case 18:
                mDialogHeight = 120;
                break;
            case 19:
                mDialogHeight = 210;
                break;
            case 20:
                // Restarting mScreenX at -370 lets initColor slide it in again.
                mScreenX = -370;
                break;
            case 21:
                mScreenX = -370;
                break;
            case 22:
                mDialogX = 105;
                mDialogY = 80;
                mDialogWidth = 600;
                mDialogHeight = 300;
                mNeedPic = false;
                break;
            case 23:
                mDialogHeight = 150;
                break;
            case 31:
                mDialogX = 135;
                mDialogY = 79;
                break;
            default:
                break;
        }
        // Runs after the switch because the default branch derives positions from the dialog
        // bounds; for example, the defaults 160, 120, 480 by 100 give arrow y 276 and the close
        // button at (610, 125).
        if (subState == 3) {
            mArrowX = 351;
            mArrowY = 306;
            buttonSmallX = 613;
            buttonSmallY = 115;
        } else if (subState == 4) {
            mArrowX = 331;
            mArrowY = 306;
            buttonSmallX = 613;
            buttonSmallY = 115;
        } else if (subState == 24) {
            mArrowX = 279;
            mArrowY = 336;
            buttonSmallX = 665;
            buttonSmallY = 62;
        } else if (subState == 25) {
            mArrowX = 348;
            mArrowY = 288;
        } else if (subState == 26) {
            mArrowX = 279;
            mArrowY = 356;
            buttonSmallX = 665;
            buttonSmallY = 62;
        } else if (subState == 27) {
            mArrowX = 347;
            mArrowY = 324;
            buttonSmallX = 642;
            buttonSmallY = 117;
        } else if (subState == 28) {
            mArrowX = 268;
            mArrowY = 342;
            buttonSmallX = 492;
            buttonSmallY = 65;
        } else if (subState == 29) {
            mArrowX = 404;
            mArrowY = 355;
            buttonSmallX = 666;
            buttonSmallY = 60;
        } else if (subState == 31) {
            buttonSmallX = 666;
            buttonSmallY = 60;
        } else if (subState == 32) {
            mArrowX = 536;
            mArrowY = 356;
            buttonSmallX = 652;
            buttonSmallY = 87;
            buttonSmallX2 = 118;
            buttonSmallY2 = 361;
        } else {
            mArrowX = 342;
            mArrowY = mDialogY + mDialogHeight + 51 + 5;
            buttonSmallX = mDialogX + mDialogWidth - 30;
            buttonSmallY = mDialogY + 5;
            buttonSmallX2 = 112;
            buttonSmallY2 = 382;
        }
    }
}
