package com.jallatro.race;

import com.game.Account;
import com.game.garage.ItemManager;
import com.game.garage.catalog.CarCatalog;
import com.threed.jpct.FrameBuffer;
import com.jallatro.app.AppInfo;
import com.jallatro.data.CarVertexTable;
import com.jallatro.moto3d2.baidu.MainActivity;
import com.jallatro.save.SaveManager;
import com.jallatro.tools.ConnectionState;
import com.jallatro.tools.ImageDrawer;
import com.jallatro.tools.TextDrawer;

// Draws the car-selection main screen: the car panel and its stat bars, the buy and upgrade
// buttons, the PvP and PvE buttons, the tutorial overlay, the pulsing arrow and the animated
// backlights.
public final class RaceScreen extends BaseScreen {

    /**
     * Tutorial stage values held in carStage. drawCarPanel also tests 12 directly, for the PvE
     * step between the top and bottom steps.
     */
    private static final int CAR_STAGE_WELCOME = 10;
    private static final int CAR_STAGE_TOP_OPEN = 11;
    private static final int CAR_STAGE_BTM_OPEN = 13;
    public static FrameBuffer frameBuffer = null;
    public static int selectedIndex = -1;
    public static int carIndex = 0;
    public static int panelX3 = 150;
    public static int panelY4 = 60;
    public static int dialogInnerHeight = 60;
    public static int dialogWidth = 480;
    public static int arrowX = 0;
    public static int arrowY = 0;
    public static String buyButtonImage = "main_btn_buycar0.png";
    public static int slideOffset = -400;
    public static boolean carBought = false;
    public static int carStage = CAR_STAGE_WELCOME;
    static int arrowX2 = 0;
    static int arrowY2 = 0;
    public static int screenState = 2;
    public int baseY2 = 55;
    /**
     * Field initialisers run in textual order, so baseY2 must stay declared above baseY, upperY
     * and leftArrowY, which copy it at construction.
     */
    public int baseY = baseY2;
    public int goldIconX = originX2 + 10;
    public int carLabelX = headerX;
    public int changeCarX = closeButtonY;
    public int rightPanelX = originX2 + 670;
    public int upperY = baseY2 + 95;
    public int leftArrowX = originX2 + 10;
    public int leftArrowY = baseY2 + 175;
    public int carPageBaseX = 150;
    public int carPageY = 90;
    public int carPageSpacing = 27;
    public int carPanelX = 90;
    public int carPanelY = 365;
    public int carX = 330;
    public int carY = 200;
    public int actionButtonX = 2;
    public int actionButtonY = 398;
    public int upgradeBarX = 146;
    public int upgradeBarY = 413;
    public int pvpButtonX = 418;
    public int pvpButtonY = 392;
    public int pveButtonX = 612;
    public int pveButtonY = 392;
    public int changeLeftX = 722;
    public int changeLeftY = 231;
    public int changeRightX = 20;
    public int changeRightY = 231;
    public int backlightX = 200;
    public int backlightY = 70;
    private boolean backPressed2 = false;
    private boolean pvpPressed = false;
    private boolean actionButtonPressed = false;
    public boolean btnHit = false;
    private int backlightAlpha = 10;
    int carLevel2 = 0;
    boolean tipShrinking = false;
    float tipScale = 1;
    float lockScale = 1;
    boolean lockShrinking = false;
    int pulseValue = 1;
    boolean pulseDown = false;
    int highlightX = 78;
    int highlightY = 65;
    /**
     * Taken from the PvP button at construction: 418 + 83 = 501 and 392 - 9 + 10 = 393. Later
     * changes to pvpButtonX or pvpButtonY do not move it.
     */
    int highlightLeft = pvpButtonX + 83;
    int highlightTop = (pvpButtonY - 9) + 10;
    int highlightAngle = 11;
    boolean backlightFading = false;

    /**
     * Draws the tip frame and the pulsing hint. A connected session gets the "shouci1" hint. A
     * player with no purchase and no connection gets the "shouci" hint. A player who has purchased
     * but is not connected gets nothing.
     */
    private void drawTipBubble() {
        Account.update();
        if (Account.hasPurchased() || ConnectionState.getInstance().isConnected()) {
            if (ConnectionState.getInstance().isConnected()) {
                // The frame cycles through four images, one per 20 ticks: tick 45 gives 45 / 20 =
                // 2, then 2 % 4 + 1 = 3, so "kuang3".
                ImageDrawer.drawImage(this.frameBuffer, "car_zhujiemian_tishi_kuang" + ((GameClock.ticks.longValue() / 20) % 4 + 1) + ".png", 390, 9, 0, 0, 255, false, null);
                // tipScale swings between about 0.95 and 1.1 in steps of 0.005, roughly 30 frames
                // each way. The >= and <= tests catch a bound even when float rounding steps past
                // it.
                if (!this.tipShrinking) {
                    this.tipScale += 0.005f;
                    if (this.tipScale >= 1.1f) {
                        this.tipShrinking = true;
                    }
                } else {
                    this.tipScale -= 0.005f;
                    if (this.tipScale <= 0.95f) {
                        this.tipShrinking = false;
                    }
                }
                ImageDrawer.drawImageScaled(this.frameBuffer, "car_zhujiemian_tishi_shouci1.png", 406, 50, 0, 0, 255, false, null, this.tipScale);
                return;
            }
            return;
        }
        ImageDrawer.drawImage(this.frameBuffer, "car_zhujiemian_tishi_kuang" + ((GameClock.ticks.longValue() / 20) % 4 + 1) + ".png", 390, 9, 0, 0, 255, false, null);
        if (!this.tipShrinking) {
            this.tipScale += 0.005f;
            if (this.tipScale >= 1.1f) {
                this.tipShrinking = true;
            }
        } else {
            this.tipScale -= 0.005f;
            if (this.tipScale <= 0.95f) {
                this.tipShrinking = false;
            }
        }
        ImageDrawer.drawImageScaled(this.frameBuffer, "car_zhujiemian_tishi_shouci.png", 406, 50, 0, 0, 255, false, null, this.tipScale);
    }

    /**
     * One-shot pop of the lock image after a purchase. While carBought is set, the scale grows by
     * 0.1 up to 2 and then shrinks to 0.1. It then clears carBought, so the pop plays once: about
     * 10 frames up from 1 and 19 down.
     */
    private void drawLockIcon() {
        if (carBought) {
            if (!lockShrinking) {
                lockScale += 0.1f;
                if (lockScale >= 2) {
                    lockShrinking = true;
                }
            } else {
                lockScale -= 0.1f;
                if (lockScale <= 0.1f) {
                    carBought = false;
                    lockShrinking = false;
                }
            }
            ImageDrawer.drawImageScaled(this.frameBuffer, "main_car_lock.png", this.carX, this.carY, 0, 0, 255, false, null, lockScale);
        } else {
            // Reset so the next purchase starts the pop from normal size.
            lockScale = 1;
        }
    }

    /**
     * Draw order is back to front. The tutorial overlay and its dark backdrop come last so they
     * cover the panel, and each step redraws only the control it points at on top.
     */
    private void drawCarPanel() {
        drawTopBar();
        drawTipBubble();
        carLevel2 = CarCatalog.getInstance().getCar(carIndex).getLevel();
        updateAnimation();
        drawCarStats();
        // Arrow frames cycle through 0..4, one every 10 ticks.
        ImageDrawer.drawImage(this.frameBuffer, "main_changecar_left" + (GameClock.ticks.longValue() / 10) % 5 + ".png", this.changeLeftX, this.changeLeftY, 0, 0, 255, false, null);
        ImageDrawer.drawImage(this.frameBuffer, "main_changecar_right" + (GameClock.ticks.longValue() / 10) % 5 + ".png", this.changeRightX, this.changeRightY, 0, 0, 255, false, null);
        // carIndex indexes the owned-cars array, the catalog and the base level tables, so it must
        // stay within all of them.
        if (!SaveManager.getInstance().getOwnedCars()[carIndex]) {
            ImageDrawer.drawImage(this.frameBuffer, "main_car_lock.png", this.carX, this.carY, 0, 0, 255, false, null);
            // Locked car. Cars 5 and 6 show the buy button with no price. Car 7 shows the diamond
            // price only on channel type 3 once diamondPriceShown is set. Car 8 shows the offer
            // image instead while limitedTimeOffer is on. All other cars always show the price.
            switch (carIndex) {
                case 5:
                    if (!actionButtonPressed) {
                        ImageDrawer.drawImage(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                        break;
                    } else {
                        // A pressed button is drawn at 0.9 scale as press feedback.
                        ImageDrawer.drawImageScaled(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9f);
                        break;
                    }
                case 6:
                    if (!actionButtonPressed) {
                        ImageDrawer.drawImage(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                        break;
                    } else {
                        ImageDrawer.drawImageScaled(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9f);
                        break;
                    }
                case 7:
                    if (AppInfo.getChannelType(MainActivity.instance) != 3 || !MainActivity.diamondPriceShown) {
                        if (!actionButtonPressed) {
                            ImageDrawer.drawImage(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                            break;
                        } else {
                            ImageDrawer.drawImageScaled(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9f);
                            break;
                        }
                    } else if (!actionButtonPressed) {
                        ImageDrawer.drawImage(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                        ImageDrawer.drawImage(this.frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                        TextDrawer.drawText(this.frameBuffer, "" + CarCatalog.getInstance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0f);
                        break;
                    } else {
                        ImageDrawer.drawImageScaled(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9f);
                        ImageDrawer.drawImage(this.frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                        TextDrawer.drawText(this.frameBuffer, "" + CarCatalog.getInstance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0f);
                        break;
                    }
                case 8:
                    if (!MainActivity.limitedTimeOffer) {
                        if (!actionButtonPressed) {
                            ImageDrawer.drawImage(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                            ImageDrawer.drawImage(this.frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                            TextDrawer.drawText(this.frameBuffer, "" + CarCatalog.getInstance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0f);
                            break;
                        } else {
                            ImageDrawer.drawImageScaled(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9f);
                            ImageDrawer.drawImage(this.frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                            TextDrawer.drawText(this.frameBuffer, "" + CarCatalog.getInstance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0f);
                            break;
                        }
                    } else if (!actionButtonPressed) {
                        // The offer image sits 18 px above the usual button position.
                        ImageDrawer.drawImage(this.frameBuffer, "moto_new_xianshi.png", this.actionButtonX, this.actionButtonY - 18, 0, 0, 255, false, null);
                        break;
                    } else {
                        ImageDrawer.drawImageScaled(this.frameBuffer, "moto_new_xianshi.png", this.actionButtonX, this.actionButtonY - 18, 0, 0, 255, false, null, 0.9f);
                        break;
                    }
                default:
                    if (!actionButtonPressed) {
                        ImageDrawer.drawImage(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                        ImageDrawer.drawImage(this.frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                        TextDrawer.drawText(this.frameBuffer, "" + CarCatalog.getInstance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0f);
                        break;
                    } else {
                        ImageDrawer.drawImageScaled(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9f);
                        ImageDrawer.drawImage(this.frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                        TextDrawer.drawText(this.frameBuffer, "" + CarCatalog.getInstance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0f);
                        break;
                    }
            }
        } else {
            // Owned car: the lock pop plays only right after a purchase, and the action button
            // becomes upgrade.
            drawLockIcon();
            if (!actionButtonPressed) {
                ImageDrawer.drawImage(this.frameBuffer, "main_btn_updatecar0.png", this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImageScaled(this.frameBuffer, "main_btn_updatecar0.png", this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9f);
            }
        }
        if (pvpPressed) {
            // The pressed state draws the back image 5 px up and left, at a fixed 200 x 86 size.
            ImageDrawer.drawImage(this.frameBuffer, "main_btn_pvpback.png", this.pvpButtonX - 5, this.pvpButtonY - 5, 200, 86, 255, false, null);
        } else {
            ImageDrawer.drawImage(this.frameBuffer, "main_btn_pvpback.png", this.pvpButtonX, this.pvpButtonY, 0, 0, 255, false, null);
        }
        ImageDrawer.drawImage(this.frameBuffer, "main_text_jinglichang.png", this.pvpButtonX + 42, this.pvpButtonY + 22, 0, 0, 255, false, null);
        if (backPressed2) {
            ImageDrawer.drawImage(this.frameBuffer, "main_btn_pveback.png", this.pveButtonX - 5, this.pveButtonY - 5, 200, 86, 255, false, null);
        } else {
            ImageDrawer.drawImage(this.frameBuffer, "main_btn_pveback.png", this.pveButtonX, this.pveButtonY, 0, 0, 255, false, null);
        }
        ImageDrawer.drawImage(this.frameBuffer, "main_btn_pvecircle.png", this.pveButtonX + 70 + 10, this.pveButtonY + 10, 80, 74, 255, false, null);
        ImageDrawer.drawImage(this.frameBuffer, "main_text_zhiye.png", this.pveButtonX + 42, this.pveButtonY + 22, 0, 0, 255, false, null);
        drawBacklights();
        // One page dot per car, the selected one highlighted
        for (int i = 0; i < 11; i++) {
            // Dot x is 250 + 27 * i, so the eleventh dot sits at 520. The selected dot is drawn
            // over its plain one, and a carIndex above 10 highlights none.
            ImageDrawer.drawImage(this.frameBuffer, "main_carpage_point0.png", this.carPageBaseX + 100 + (this.carPageSpacing * i), this.carPageY, 0, 0, 255, false, null);
            if (i == carIndex) {
                ImageDrawer.drawImage(this.frameBuffer, "main_carpage_point1.png", this.carPageBaseX + 100 + (this.carPageSpacing * i), this.carPageY, 0, 0, 255, false, null);
            }
        }
        // pulseValue starts at 1 and first climbs to 100 (1 + 3 * 33). It then swings between 19
        // and 100 in steps of 3. Divided by 10 it gives the arrow 1..10, used both as its bob
        // offset and as its fade value.
        if (pulseDown) {
            pulseValue -= 3;
            if (pulseValue <= 19) {
                pulseDown = false;
            }
        } else {
            pulseValue += 3;
            if (pulseValue >= 100) {
                pulseDown = true;
            }
        }
        // Tutorial overlay for the current step
        if (carStage == CAR_STAGE_WELCOME) {
            // Layout is written to the shared static fields on every frame this step shows.
            panelX3 = 104;
            panelY4 = 39;
            dialogWidth = 588;
            dialogInnerHeight = 286;
            arrowX = 342;
            // Confirm button y: 39 + 286 + 51 + 5 = 381, just below the dialog's bottom edge at
            // 376.
            arrowY = panelY4 + dialogInnerHeight + 51 + 5;
            ImageDrawer.drawImage(this.frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            // Every piece of the dialog below adds slideOffset, so the dialog moves as one.
            advanceSlide();
            ImageDrawer.drawImage(this.frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4 + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(this.frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4 + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(this.frameBuffer, "car_jiaoxue_chucitiyan_kuang.jpg", panelX3 + 15, panelY4 + 51 + 9 + slideOffset, 557, 265, 255, false, null);
            ImageDrawer.drawImage(this.frameBuffer, "car_jiaoxue_meinv1.png", panelX3 + 333 + 17, panelY4 + 51 + 13 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(this.frameBuffer, "car_jiaoxue_tishikuang2.png", panelX3 + 47, panelY4 + 51 + 161 + slideOffset, 0, 0, 255, false, null);
            // The text lines ignore slideOffset, so they are drawn only once the dialog has come
            // to rest at offset 0.
            if (slideOffset == 0) {
                TextDrawer.drawText(this.frameBuffer, "欢迎您来到3D摩托飞车2", panelX3 + 55, panelY4 + 51 + 92, -1, 20.0f);
                TextDrawer.drawText(this.frameBuffer, "的赛场！", panelX3 + 55, panelY4 + 51 + 116, -1, 20.0f);
                TextDrawer.drawText(this.frameBuffer, "先为自己购置一辆摩托吧！", panelX3 + 94, panelY4 + 51 + 170, -1, 20.0f);
            }
            ImageDrawer.drawImage(this.frameBuffer, "car_jiaoxue_ziti_1.png", panelX3 + 94, panelY4 + 51 + 185 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(this.frameBuffer, "car_shangcheng_zuanshi3.png", panelX3 + 189, panelY4 + 51 + 201 + slideOffset, 41, 35, 255, false, null);
            ImageDrawer.drawImage(this.frameBuffer, "car_shengli_shuzi_chenghao.png", panelX3 + 236, panelY4 + 51 + 217 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawNumber(this.frameBuffer, "300", panelX3 + 251, (panelY4 + 51) + 213 + slideOffset, 0, 0, "car_shengli_shuzi_", 15);
            ImageDrawer.drawImage(this.frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3, panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);
            if (!btnHit) {
                ImageDrawer.drawImage(this.frameBuffer, "car_tongyongtanchuang_button_queding.png", arrowX, arrowY + slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImageScaled(this.frameBuffer, "car_tongyongtanchuang_button_queding.png", arrowX, arrowY + slideOffset, 0, 0, 255, false, null, 0.9f);
            }
        } else if (carStage == CAR_STAGE_TOP_OPEN) {
            // Dims the whole 800 x 480 screen, then redraws the buy button above the dim, with the
            // arrow at the left pointing to it.
            ImageDrawer.drawImage(this.frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            arrowX2 = 12;
            arrowY2 = 310;
            ImageDrawer.drawImageFaded(this.frameBuffer, "newcar_jiaoxue_jiantou.png", arrowX2, (arrowY2 - 10) + (pulseValue / 10), 0, 0, pulseValue / 10, false, null);
            if (!actionButtonPressed) {
                ImageDrawer.drawImage(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                ImageDrawer.drawImage(this.frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                TextDrawer.drawText(this.frameBuffer, "" + CarCatalog.getInstance().getCar(carIndex).getPrice(), this.actionButtonX + 30, this.actionButtonY + 10, -1, 20.0f);
            } else {
                ImageDrawer.drawImageScaled(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9f);
                ImageDrawer.drawImage(this.frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                TextDrawer.drawText(this.frameBuffer, "" + CarCatalog.getInstance().getCar(carIndex).getPrice(), this.actionButtonX + 30, this.actionButtonY + 10, -1, 20.0f);
            }
        } else if (carStage == 12) {
            // The same dimming for the PvE step. The arrow sits over the PvE button at the right,
            // and the button is redrawn above the dim.
            ImageDrawer.drawImage(this.frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            arrowX2 = 670;
            arrowY2 = 310;
            ImageDrawer.drawImageFaded(this.frameBuffer, "newcar_jiaoxue_jiantou.png", arrowX2, (arrowY2 - 10) + (pulseValue / 10), 0, 0, pulseValue / 10, false, null);
            if (backPressed2) {
                ImageDrawer.drawImage(this.frameBuffer, "main_btn_pveback.png", this.pveButtonX - 5, this.pveButtonY - 5, 200, 86, 255, false, null);
            } else {
                ImageDrawer.drawImage(this.frameBuffer, "main_btn_pveback.png", this.pveButtonX, this.pveButtonY, 0, 0, 255, false, null);
            }
            ImageDrawer.drawImage(this.frameBuffer, "main_btn_pvecircle.png", this.pveButtonX + 70 + 10, this.pveButtonY + 10, 80, 74, 255, false, null);
            ImageDrawer.drawImage(this.frameBuffer, "main_text_zhiye.png", this.pveButtonX + 42, this.pveButtonY + 22, 0, 0, 255, false, null);
            drawBanner("main_btn_pvecircle.png");
        } else if (carStage == CAR_STAGE_BTM_OPEN) {
            // The last step has no dim; only the arrow and the banner remain.
            arrowX2 = 670;
            arrowY2 = 310;
            ImageDrawer.drawImageFaded(this.frameBuffer, "newcar_jiaoxue_jiantou.png", arrowX2, (arrowY2 - 10) + (pulseValue / 10), 0, 0, pulseValue / 10, false, null);
            drawBanner("main_btn_pvecircle.png");
        }
    }

    /**
     * Draws the four stat bars. Engine and wheels are on the upper row; transmission and armour
     * sit 29 px lower and start 10 px further left. The right column is 155 px across.
     */
    private void drawCarStats() {
        ImageDrawer.drawImage(this.frameBuffer, "car_qianghuatiao.png", this.carPanelX, this.carPanelY, 0, 0, 255, false, null);
        ImageDrawer.drawImage(this.frameBuffer, "car_qianghuatiao1.png", this.carPanelX + 311, this.carPanelY + 100, 0, 0, 255, false, null);
        TextDrawer.drawText(this.frameBuffer, "引擎", this.carPanelX + 27, this.upgradeBarY, -1, 14.0f);
        TextDrawer.drawText(this.frameBuffer, "车轮", this.carPanelX + 27 + 155, this.upgradeBarY, -1, 14.0f);
        TextDrawer.drawText(this.frameBuffer, "传动", this.carPanelX + 17, this.upgradeBarY + 29, -1, 14.0f);
        TextDrawer.drawText(this.frameBuffer, "武装", this.carPanelX + 17 + 155, this.upgradeBarY + 29, -1, 14.0f);
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        // Base levels, plus the bought upgrades when the car has any
        if (ItemManager.getInstance().getUpgrade(carIndex) == null) {
            i = CarVertexTable.baseEngine[carIndex];
            i2 = CarVertexTable.baseWheel[carIndex];
            i3 = CarVertexTable.baseTransmission[carIndex];
            i4 = CarVertexTable.baseArmor[carIndex];
        } else {
            i = CarVertexTable.baseEngine[carIndex] + ItemManager.getInstance().getUpgrade(carIndex).getEngineLevel();
            i2 = CarVertexTable.baseWheel[carIndex] + ItemManager.getInstance().getUpgrade(carIndex).getWheelLevel();
            i3 = CarVertexTable.baseTransmission[carIndex] + ItemManager.getInstance().getUpgrade(carIndex).getTransmissionLevel();
            i4 = CarVertexTable.baseArmor[carIndex] + ItemManager.getInstance().getUpgrade(carIndex).getArmorLevel();
        }
        // One block per level, 9 px apart, each with its own image: engine level 3 puts
        // kuai1..kuai3 at x 146, 155 and 164.
        for (int i5 = 0; i5 < i; i5++) {
            ImageDrawer.drawImage(this.frameBuffer, "moto_qianghua_kuai" + (i5 + 1) + ".png", this.upgradeBarX + (i5 * 9), this.upgradeBarY, 0, 0, 255, false, null);
        }
        for (int i6 = 0; i6 < i2; i6++) {
            ImageDrawer.drawImage(this.frameBuffer, "moto_qianghua_kuai" + (i6 + 1) + ".png", this.upgradeBarX + 155 + (i6 * 9), this.upgradeBarY, 0, 0, 255, false, null);
        }
        for (int i7 = 0; i7 < i3; i7++) {
            ImageDrawer.drawImage(this.frameBuffer, "moto_qianghua_kuai" + (i7 + 1) + ".png", (this.upgradeBarX - 10) + (i7 * 9), this.upgradeBarY + 29, 0, 0, 255, false, null);
        }
        for (int i8 = 0; i8 < i4; i8++) {
            ImageDrawer.drawImage(this.frameBuffer, "moto_qianghua_kuai" + (i8 + 1) + ".png", (this.upgradeBarX - 10) + 155 + (i8 * 9), this.upgradeBarY + 29, 0, 0, 255, false, null);
        }
        int currentScreenState = screenState;
    }

    /**
     * Every fifth tick the highlight grows by 2 and shifts 1 left and up. It restarts when
     * highlightX reaches 98. highlightX moves in steps of 2 from even values, so the equality test
     * is always hit: 10 steps from 78, then 9 from 80. An odd start value would never reset.
     */
    private void updateHighlight() {
        if (GameClock.ticks.longValue() % 5 == 0) {
            this.highlightX += 2;
            this.highlightY += 2;
            this.highlightLeft--;
            this.highlightTop--;
            this.highlightAngle--;
            if (this.highlightX == 98) {
                this.highlightX = 80;
                this.highlightY = 67;
                this.highlightLeft = this.pvpButtonX + 82;
                this.highlightTop = this.pvpButtonY;
                this.highlightAngle = 11;
            }
        }
    }

    /**
     * backlightAlpha steps by 1 every tenth tick between 10 and 1. Both ifs run in the same pass,
     * so on the step that reaches 0 the second one lifts it straight back to 1. Alpha 0 is never
     * drawn: 10, 9 ... 2, 1, 1, 2 ... 10.
     */
    private void drawBacklights() {
        if (GameClock.ticks.longValue() % 10 == 0) {
            if (!backlightFading) {
                this.backlightAlpha--;
                if (this.backlightAlpha == 0) {
                    backlightFading = true;
                }
            }
            if (backlightFading) {
                this.backlightAlpha++;
                if (this.backlightAlpha == 10) {
                    backlightFading = false;
                }
            }
        }
        // Two mirrored pairs: image 0 at x and x + 400, image 1 at x + 40 and x + 360.
        ImageDrawer.drawImage(this.frameBuffer, "main_backlight0.png", this.backlightX, this.backlightY, 0, 0, this.backlightAlpha, false, null);
        ImageDrawer.drawImage(this.frameBuffer, "main_backlight1.png", this.backlightX + 40, this.backlightY + 40, 0, 0, this.backlightAlpha, false, null);
        ImageDrawer.drawImage(this.frameBuffer, "main_backlight0.png", this.backlightX + 400, this.backlightY, 0, 0, this.backlightAlpha, false, null);
        ImageDrawer.drawImage(this.frameBuffer, "main_backlight1.png", this.backlightX + 360, this.backlightY + 40, 0, 0, this.backlightAlpha, false, null);
    }
}
