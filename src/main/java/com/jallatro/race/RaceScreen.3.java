package com.jallatro.race;
import com.game.GameHolder;
import com.game.duel.model.DuelReward;
import com.threed.jpct.FrameBuffer;
import com.jallatro.duel.DuelManager;
import com.jallatro.moto3d2.baidu.MainActivity;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.ImageDrawer;
import com.jallatro.tools.TextDrawer;

public final class RaceScreen extends BaseScreen {
    public static FrameBuffer frameBuffer = null;
    /**
     * This is static, so the slide-in position carries over to every instance. It moves 15 px a
     * frame from -600 and reaches 520 in 75 frames.
     */
    public static int startBtnOffsetX = -600;
    /**
     * -1 means no check-in day is known. The auto-open below requires a value of 0 or more.
     */
    static int checkinDay = -1;
    static boolean dayLimitReached = false;
    public static int gameMode = 0;
    public int baseY = baseY2;
    public int eventBtnX = 14;
    public int eventBtnY = 13;
    public int itemOffset = 68;
    public int listOffset = -370;
    public int itemsTopY = 123;
    public int panelX = 68;
    public int panelY = 84;
    /**
     * Derived positions are computed once, at construction, in declaration order. panelX 68 gives
     * duelBoxX 79 and challengeBtnX 340. Changing panelX later does not move them.
     */
    public int duelBoxX = this.panelX + 11;
    public int duelBoxY = this.panelY + 48;
    public int rankBoxX = this.panelX + 230;
    public int rankBoxY = this.panelY + 48;
    public int duelBtnX = this.panelX + 48;
    public int duelBtnY = this.panelY + 317;
    public int challengeBtnX = this.panelX + 272;
    public int challengeBtnY = this.panelY + 317;
    public boolean duelBtnPressed = false;
    public boolean challengeBtnPressed = false;
    public int dialogX = 64;
    public int dialogY = 76;
    /**
     * Same rule for the dialog: dialogX 64 and dialogY 76 give buyItemTextX 169 and beginBtnX 584.
     */
    public int buyItemTextX = this.dialogX + 105;
    public int buyItemTextY = this.dialogY + 12;
    public int staminaTextX = this.dialogX + 330;
    public int staminaTextY = this.dialogY + 12;
    public int heartsX = this.dialogX + 380;
    public int heartsY = this.dialogY + 12;
    public int streakListX = this.dialogX + 6;
    public int streakListY = this.dialogY + 45;
    public int infoBoxX = this.dialogX + 308;
    public int infoBoxY = this.dialogY + 45;
    public int beginBtnX = this.dialogX + 520;
    public int beginBtnY = this.dialogY + 310;
    public int claimBtnX = this.dialogX + 342;
    public int claimBtnY = this.dialogY + 310;
    public boolean claimBtnPressed = false;
    public boolean beginBtnPressed = false;
    public boolean buyingItem = false;
    private boolean eventBtnPressed = false;
    /**
     * Indexes read here: 0 exit, 1 settings, 2 help, 3 about, 4 start, 6 service.
     */
    public boolean[] buttonPressed2 = new boolean[7];
    public boolean checkinBtnPressed = false;
    public boolean exchangeBtnPressed = false;
    public boolean moreBtnPressed = false;
    public int checkinBtnX = 705;
    public int checkinBtnY = 13;
    public int exchangeBtnX = 14;
    public int exchangeBtnY = 71;
    public int exitBtnX = -5;
    public int exitBtnY = 430;
    public int settingsBtnX = 276;
    public int settingsBtnY = 430;
    public int helpBtnX = 178;
    public int helpBtnY = 430;
    public int aboutBtnX = 80;
    public int aboutBtnY = 430;
    public int serviceBtnX = 374;
    public int serviceBtnY = 430;
    public int panelBigX = 520;
    public int panelBigY = 350;
    public int lightX = -600;
    public int pulseTick = 0;
    public int blinkTick = 0;
    boolean autoOpened = false;
    int idleTicks = 0;
    public int shareTimer = 100;
    public float pulseScale = 1.0f;

    /**
     * Draws one frame of the main menu and advances its animation counters, so it must be called
     * exactly once per frame.
     */
    private void drawMenu() {
        // Open the check-in screen automatically after a short delay if today's check-in is still pending
        if (!autoOpened && checkinDay >= 0 && dayLimitReached == false) {
            // This counts frames, not time. State 29 is entered once, after 40 frames, and
            // autoOpened blocks any repeat for this instance.
            idleTicks++;
            if (idleTicks >= 40) {
                setState(29);
                autoOpened = true;
                idleTicks = 0;
            }
        }
        ImageDrawer.drawImage(frameBuffer, "back.jpg", 0, 0, 0, 0, 255, false, null);

        TextDrawer.drawText(frameBuffer, "健康游戏忠告", 20, 370, -1, 20.0f);
        TextDrawer.drawText(frameBuffer, "抵制不良游戏，拒绝盗版游戏。注意自我保护，谨防受骗上当", 20, 390, -1, 20.0f);
        TextDrawer.drawText(frameBuffer, "适度游戏益脑，沉迷游戏伤身。合理安排时间，享受健康生活", 20, 410, -1, 20.0f);
        TextDrawer.drawText(frameBuffer, "实名认证", 490, 460, -256, 18.0f);
        TextDrawer.drawText(frameBuffer, "用户协议", 570, 460, -256, 18.0f);
        TextDrawer.drawText(frameBuffer, "未成年人监护工程", 650, 460, -256, 18.0f);

        if (eventBtnPressed) {
            ImageDrawer.drawImageScaled(frameBuffer, "car_fengmian_button_huodong.png", eventBtnX, eventBtnY, 0, 0, 255, false, null, 0.9f);
            if (GameConfig.hasEventNotice) {
                // The icon is drawn at 0.9 scale while pressed, so the notice dot moves 4 px left
                // and 4 px down to stay on it. The pressed dot is at (+56, +2) against (+60, -2)
                // when not pressed.
                ImageDrawer.drawImage(frameBuffer, "main_meg_tuisongpoint.png", (eventBtnX + 60) - 4, eventBtnY + 2, 0, 0, 255, false, null);
            }
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_huodong.png", eventBtnX, eventBtnY, 0, 0, 255, false, null);
            if (GameConfig.hasEventNotice) {
                ImageDrawer.drawImage(frameBuffer, "main_meg_tuisongpoint.png", eventBtnX + 60, eventBtnY - 2, 0, 0, 255, false, null);
            }
        }
        if (checkinBtnPressed) {
            ImageDrawer.drawImageScaled(frameBuffer, "car_fengmian_button_qiandao.png", checkinBtnX, checkinBtnY, 0, 0, 255, false, null, 0.9f);
            if (dayLimitReached == false) {
                ImageDrawer.drawImage(frameBuffer, "main_meg_tuisongpoint.png", (checkinBtnX + 60) - 4, checkinBtnY + 2, 0, 0, 255, false, null);
            }
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_qiandao.png", checkinBtnX, checkinBtnY, 0, 0, 255, false, null);
            if (dayLimitReached == false) {
                ImageDrawer.drawImage(frameBuffer, "main_meg_tuisongpoint.png", checkinBtnX + 60, checkinBtnY - 2, 0, 0, 255, false, null);
            }
        }
        if (exchangeBtnPressed) {
            ImageDrawer.drawImageScaled(frameBuffer, "car_fengmian_button_duihuan.png", exchangeBtnX, exchangeBtnY, 0, 0, 255, false, null, 0.9f);
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_duihuan.png", exchangeBtnX, exchangeBtnY, 0, 0, 255, false, null);
        }
        // More-games and community share one slot at (checkinBtnX, exchangeBtnY), which is (705,
        // 71). More-games wins when both flags are set.
        if (MainActivity.showMoreGames) {
            if (moreBtnPressed) {
                ImageDrawer.drawImageScaled(frameBuffer, "car_fengmian_button_gengduo.png", checkinBtnX, exchangeBtnY, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_gengduo.png", checkinBtnX, exchangeBtnY, 0, 0, 255, false, null);
            }
        } else if (MainActivity.showCommunity) {
            // Periodic pulse of the community button
            if (this.shareTimer > -100) {
                // The timer only runs while this branch is drawn, that is when showCommunity is
                // set and showMoreGames is not. The pulse keeps its phase while the button is
                // held.
                this.shareTimer--;
            } else {
                this.shareTimer = 100;
            }
            // The community button pulses twice per 201-frame cycle (timer 100 down to -100). From
            // 100 to 90 it shrinks by 0.992 a frame (11 frames, about 0.915), from 89 to 80 it
            // grows back, from 69 to 60 it shrinks again and from 59 to 50 it grows. At all other
            // values the scale is held at 1.0.
            if (this.shareTimer >= 90) {
                this.pulseScale *= 0.992f;
            } else if (this.shareTimer < 90 && this.shareTimer >= 80) {
                this.pulseScale /= 0.992f;
            } else if (this.shareTimer >= 80 || this.shareTimer < 70) {
                if (this.shareTimer < 70 && this.shareTimer >= 60) {
                    this.pulseScale *= 0.992f;
                } else if (this.shareTimer >= 60 || this.shareTimer < 50) {
                    this.pulseScale = 1.0f;
                } else {
                    this.pulseScale /= 0.992f;
                }
            } else {
                this.pulseScale = 1.0f;
            }
            if (moreBtnPressed) {
                ImageDrawer.drawImageScaled(frameBuffer, "car_fengmian_shequ.png", checkinBtnX, exchangeBtnY, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImageScaled(frameBuffer, "car_fengmian_shequ.png", checkinBtnX, exchangeBtnY, 0, 0, 255, false, null, pulseScale);
            }
            if (MainActivity.hasCommunityNotice) {
                ImageDrawer.drawImage(frameBuffer, "main_meg_tuisongpoint.png", checkinBtnX + 60, exchangeBtnY + 5, 0, 0, 255, false, null);
            }
        }
        if (this.buttonPressed2[0]) {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_tuichu_press.png", exitBtnX, exitBtnY, 0, 0, 5, false, null);
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_tuichu_normal.png", exitBtnX, exitBtnY, 0, 0, 255, false, null);
        }
        if (this.buttonPressed2[1]) {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_shezhi_press.png", settingsBtnX, settingsBtnY, 0, 0, 5, false, null);
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_shezhi_normal.png", settingsBtnX, settingsBtnY, 0, 0, 255, false, null);
        }
        if (this.buttonPressed2[2]) {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_bangzhu_press.png", helpBtnX, helpBtnY, 0, 0, 5, false, null);
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_bangzhu_normal.png", helpBtnX, helpBtnY, 0, 0, 255, false, null);
        }
        if (this.buttonPressed2[3]) {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_guanyu_press.png", aboutBtnX, aboutBtnY, 0, 0, 5, false, null);
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_guanyu_normal.png", aboutBtnX, aboutBtnY, 0, 0, 255, false, null);
        }
        if (this.buttonPressed2[4]) {
            // While pressed, the button is drawn in place at 1.2 scale and both the slide and the
            // light sweep stop advancing.
            ImageDrawer.drawImageScaled(frameBuffer, "car_fengmian_kaishi.png", panelBigX, panelBigY, 0, 0, 4, false, null, 1.2f);
        } else {
            // Start button slides in; a light sweeps across it
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_kaishi.png", startBtnOffsetX, panelBigY, 0, 0, 255, false, null);
            startBtnOffsetX += 15;
            lightX += 10;
            // 1120 is not a multiple of 15, so the clamp is what lands the button exactly on
            // panelBigX.
            if (startBtnOffsetX > panelBigX) {
                startBtnOffsetX = panelBigX;
            }
            // The light moves 10 px a frame and wraps after passing 800, a cycle of 141 frames.
            if (lightX > 800) {
                lightX = -600;
            }
            ImageDrawer.drawImage(frameBuffer, "light_point.png", lightX, panelBigY + 74, 0, 0, 255, false, null);
        }
        if (this.buttonPressed2[6]) {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_kefu_pass.png", serviceBtnX, serviceBtnY, 0, 0, 5, false, null);
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_kefu_nomal.png", serviceBtnX, serviceBtnY, 0, 0, 255, false, null);
        }
        this.pulseTick++;
        // pulseTick stays in 0..127 and blinkTick in 0..63.
        if (this.pulseTick >= 128) {
            this.pulseTick = 0;
        }
        this.blinkTick++;
        if (this.blinkTick >= 64) {
            this.blinkTick = 0;
        }
    }

    /**
     * Draws the arena chooser with two boxes, each showing the player count fetched from
     * DuelManager on every frame.
     */
    private void drawDuelPanel() {
        drawTopBar();

        // The frame is built from three pieces (51, 270 and 51 px tall) that overlap by 5 px. With
        // panelY 84 they start at y 80, 130 and 400.
        ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", this.panelX, this.panelY - 4, 670, 51, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", this.panelX, (this.panelY + 51) - 5, 670, 270, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", this.panelX, ((this.panelY + 51) + 270) - 5, 670, 51, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_ziti_jingjichang.png", this.panelX + 305, this.panelY + 12, 0, 0, 255, false, null);

        ImageDrawer.drawImage(frameBuffer, "car_duizhankuang.png", this.duelBoxX, this.duelBoxY, 0, 0, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_jingjikuang.png", this.rankBoxX, this.rankBoxY, 0, 0, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "pvp_mode_guangquan.png", this.duelBoxX + 35, this.duelBoxY + 50, 0, 0, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "pvp_mode_guang.png", this.duelBoxX - 1, this.duelBoxY + 18, 0, 0, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_duizhan_logo.png", this.duelBoxX + 39, this.duelBoxY + 75, 0, 0, 255, false, null);
        TextDrawer.drawText(frameBuffer, "参与人数：" + DuelManager.getInstance().getDuelPlayerCount(), this.duelBoxX + 42, this.duelBoxY + 239, -1, 17.0f);
        ImageDrawer.drawImage(frameBuffer, "pvp_mode_guangquan.png", this.rankBoxX + 35, this.rankBoxY + 50, 0, 0, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "pvp_mode_guang.png", this.rankBoxX - 1, this.rankBoxY + 18, 0, 0, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_jingji_logo.png", this.rankBoxX + 37, this.rankBoxY + 65, 0, 0, 255, false, null);
        TextDrawer.drawText(frameBuffer, "参与人数：" + DuelManager.getInstance().getArenaPlayerCount(), this.rankBoxX + 42, this.rankBoxY + 239, -1, 17.0f);

        if (this.duelBtnPressed) {
            // A pressed button is drawn 6 px lower-right at the fixed size 111x33, which looks
            // like a press.
            ImageDrawer.drawImage(frameBuffer, "car_button_duizhan.png", this.duelBtnX + 6, this.duelBtnY + 6, 111, 33, 255, false, null);
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_button_duizhan.png", this.duelBtnX, this.duelBtnY, 0, 0, 255, false, null);
        }
        if (this.challengeBtnPressed) {
            ImageDrawer.drawImage(frameBuffer, "car_button_tiaozhan.png", this.challengeBtnX + 6, this.challengeBtnY + 6, 111, 33, 255, false, null);
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_button_tiaozhan.png", this.challengeBtnX, this.challengeBtnY, 0, 0, 255, false, null);
        }
    }

    /**
     * Draws the streak challenge dialog. gameMode is read as the current win streak, from 0 to 6.
     */
    private void drawChallengePanel() {
        drawTopBar();
        ImageDrawer.drawImage(frameBuffer, "car_jingdian_kuang.png", this.dialogX, this.dialogY, 674, 380, 255, false, null);

        ImageDrawer.drawImage(frameBuffer, "car_jingdian_ziti_tili.png", this.staminaTextX, this.staminaTextY, 0, 0, 255, false, null);
        for (int i = 0; i < 5; i++) {
            ImageDrawer.drawImage(frameBuffer, "car_jingdian_xin2.png", this.heartsX + (i * 40), this.heartsY, 0, 0, 255, false, null);
        }
        // Five empty hearts are drawn first, and filled hearts are then drawn over them 40 px
        // apart. Stamina 8 shows five filled hearts and "+ 3". Stamina 0 or less fills none.
        int k = GameHolder.getInstance().getPlayer().getStamina();
        if (k > 5) {
            for (int i = 0; i < 5; i++) {
                ImageDrawer.drawImage(frameBuffer, "car_jingdian_xin1.png", this.heartsX + (i * 40), this.heartsY, 0, 0, 255, false, null);
            }
            TextDrawer.drawText(frameBuffer, "+ " + (k - 5), this.heartsX + 200, this.heartsY, -1, 26.0f);
        } else {
            for (int i = 0; i < k; i++) {
                ImageDrawer.drawImage(frameBuffer, "car_jingdian_xin1.png", this.heartsX + (i * 40), this.heartsY, 0, 0, 255, false, null);
            }
        }

        if (this.buyingItem) {
            // Item list slides in from the left
            this.itemOffset = 68;
            // listOffset climbs 20 px a frame from -370 and settles at 0 once it is no longer
            // negative.
            if (this.listOffset < 0) {
                this.listOffset += 20;
            } else {
                this.listOffset = 0;
            }
            // itemOffset is reset to 68 every frame and then shifted by listOffset, so the cards
            // end at x 68.
            this.itemOffset = this.listOffset + this.itemOffset;
            ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_ziti_1.png", this.buyItemTextX, this.buyItemTextY, 0, 0, 255, false, null);
            for (int i = 0; i < 5; i++) {
                drawItemCard(i, this.itemOffset, this.itemsTopY + (i * 65));
            }
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_jingdian_ziti_liansheng.png", this.buyItemTextX, this.buyItemTextY, 0, 0, 255, false, null);
            // Streak rows are stacked bottom-up: y = streakListY + (6 - i) * 55. With dialogY 76,
            // streak 1 sits at y 396 and streak 6 at y 121.
            for (int i = 1; i < 7; i++) {
                // Streaks already won are drawn with a fixed type 1 and "500" and the true flag,
                // not with their list entry.
                if (i <= gameMode) {
                    drawStreakBanner(i, 1, "500", this.streakListX, this.streakListY + ((6 - i) * 55), true);
                } else {
                    // Row i shows reward entry i - 1. For any gameMode below 6, the streak reward
                    // list must hold at least six entries.
                    int coinType = ((DuelReward) DuelManager.getInstance().getStreakRewards().get(i - 1)).getType();
                    int coinAmount = ((DuelReward) DuelManager.getInstance().getStreakRewards().get(i - 1)).getCount();
                    drawStreakBanner(i, coinType, "" + coinAmount, this.streakListX, this.streakListY + ((6 - i) * 55), false);
                }
            }
        }

        ImageDrawer.drawImage(frameBuffer, "car_jingdian_xinxi_kuang.png", this.infoBoxX, this.infoBoxY, 0, 0, 255, false, null);
        // A streak of 0 shows the rules instead of any earned rewards.
        if (gameMode == 0) {
            TextDrawer.drawText(frameBuffer, "与另外一名对手比赛，", this.infoBoxX + 48, this.infoBoxY + 46, -1, 22.0f);
            TextDrawer.drawText(frameBuffer, "连续取胜可获得越来越高的奖励！", this.infoBoxX + 48, this.infoBoxY + 97, -1, 22.0f);
            TextDrawer.drawText(frameBuffer, "一旦中途失败，奖励将被清空哦！", this.infoBoxX + 130, this.infoBoxY + 186, -256, 15.0f);
        } else {
            drawRewardDetails();
        }

        // Claiming is only offered with a streak above 0 and while the item list is hidden.
        if (gameMode != 0 && !this.buyingItem) {
            if (this.claimBtnPressed) {
                ImageDrawer.drawImage(frameBuffer, "car_jingdian_button_lingjiang.png", this.claimBtnX + 6, this.claimBtnY + 6, 114, 37, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_jingdian_button_lingjiang.png", this.claimBtnX, this.claimBtnY, 0, 0, 255, false, null);
            }
        }

        // The start button and its 1-stamina note are hidden at a streak of 6.
        if (gameMode != 6) {
            TextDrawer.drawText(frameBuffer, "每次比赛消耗1体力", this.infoBoxX + 212, this.infoBoxY + 245, -16777216, 15.0f);
            if (this.beginBtnPressed) {
                ImageDrawer.drawImage(frameBuffer, "car_jingdian_button_kaishi.png", this.beginBtnX + 6, this.beginBtnY + 6, 114, 37, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_jingdian_button_kaishi.png", this.beginBtnX, this.beginBtnY, 0, 0, 255, false, null);
            }
        }
    }

    /**
     * Lists the rewards earned so far in a row, then the reward for the next win.
     */
    private void drawRewardDetails() {
        TextDrawer.drawText(frameBuffer, "您已获得" + gameMode + "连胜奖励 ！ 奖励：", this.infoBoxX + 48, this.infoBoxY + 46, -1, 25.0f);
        // Entries are 110 px apart, with the count text 47 px right of its icon. Four entries
        // reach infoBoxX + 353.
        for (int i = 0; i < DuelManager.getInstance().getEarnedRewards().size(); i++) {
            // Only types 3, 4, 6 and 9 draw an icon. For type 9 the icon comes from item type 0 to
            // 2.
            switch (((DuelReward) DuelManager.getInstance().getEarnedRewards().get(i)).getType()) {
                case 3:
                    ImageDrawer.drawImageScaled(frameBuffer, "car_jingdian_jinbi.png", (this.infoBoxX + 23) + (i * 110), this.infoBoxY + 86, 0, 0, 255, false, null, 0.9f);
                    break;
                case 4:
                    ImageDrawer.drawImageScaled(frameBuffer, "car_jingdian_zuanshi.png", (this.infoBoxX + 23) + (i * 110), this.infoBoxY + 86, 0, 0, 255, false, null, 0.9f);
                    break;
                case 6:
                    ImageDrawer.drawImage(frameBuffer, "main_icon_lingjian.png", (this.infoBoxX + 23) + (i * 110), this.infoBoxY + 86, 40, 40, 255, false, null);
                    break;
                case 9:
                    switch (((DuelReward) DuelManager.getInstance().getEarnedRewards().get(i)).getItemType()) {
                        case 0:
                            ImageDrawer.drawImage(frameBuffer, "car_daoju_paodan.png", (this.infoBoxX + 23) + (i * 110), this.infoBoxY + 86, 45, 45, 255, false, null);
                            break;
                        case 1:
                            ImageDrawer.drawImage(frameBuffer, "bisai_gongji.png", (this.infoBoxX + 23) + (i * 110), this.infoBoxY + 86, 45, 45, 255, false, null);
                            break;
                        case 2:
                            ImageDrawer.drawImage(frameBuffer, "car_daoju_chongci.png", (this.infoBoxX + 23) + (i * 110), this.infoBoxY + 86, 45, 45, 255, false, null);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
            // The count is drawn even when no icon matched.
            TextDrawer.drawText(frameBuffer, "X" + ((DuelReward) DuelManager.getInstance().getEarnedRewards().get(i)).getCount(), (this.infoBoxX + 70) + (i * 110), this.infoBoxY + 97, -1, 25.0f);
        }
        // At gameMode 6 there is no next reward. The guard keeps get(gameMode) within the
        // six-entry list. For example, gameMode 2 shows entry 2, which is the same reward the list
        // draws on row 3.
        if (gameMode < 6) {
            TextDrawer.drawText(frameBuffer, "下场胜利奖励：", this.infoBoxX + 48, this.infoBoxY + 166, -1, 25.0f);
            switch (((DuelReward) DuelManager.getInstance().getStreakRewards().get(gameMode)).getType()) {
                case 3:
                    ImageDrawer.drawImageScaled(frameBuffer, "car_jingdian_jinbi.png", this.infoBoxX + 216, this.infoBoxY + 156, 0, 0, 255, false, null, 0.9f);
                    break;
                case 4:
                    ImageDrawer.drawImageScaled(frameBuffer, "car_jingdian_zuanshi.png", this.infoBoxX + 216, this.infoBoxY + 156, 0, 0, 255, false, null, 0.9f);
                    break;
                case 6:
                    ImageDrawer.drawImage(frameBuffer, "main_icon_lingjian.png", this.infoBoxX + 216, this.infoBoxY + 161, 40, 40, 255, false, null);
                    break;
                case 9:
                    switch (((DuelReward) DuelManager.getInstance().getStreakRewards().get(gameMode)).getItemType()) {
                        case 0:
                            ImageDrawer.drawImage(frameBuffer, "car_daoju_paodan.png", this.infoBoxX + 216, this.infoBoxY + 156, 45, 45, 255, false, null);
                            break;
                        case 1:
                            ImageDrawer.drawImage(frameBuffer, "bisai_gongji.png", this.infoBoxX + 216, this.infoBoxY + 156, 45, 45, 255, false, null);
                            break;
                        case 2:
                            ImageDrawer.drawImage(frameBuffer, "car_daoju_chongci.png", this.infoBoxX + 216, this.infoBoxY + 156, 45, 45, 255, false, null);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
            TextDrawer.drawText(frameBuffer, "X" + ((DuelReward) DuelManager.getInstance().getStreakRewards().get(gameMode)).getCount(), this.infoBoxX + 270, this.infoBoxY + 166, -1, 25.0f);
        }
    }
}
