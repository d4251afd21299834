package com.jallatro.race;

import com.platform.Account;
import com.platform.duel.model.DuelReward;
import com.threed.jpct.FrameBuffer;
import com.jallatro.duel.DuelManager;
import com.jallatro.moto3d2.baidu.MainActivity;
import com.jallatro.tools.ConnectionState;
import com.jallatro.tools.ImageDrawer;
import com.jallatro.ui.UiDialog;
import java.util.List;

/**
 * All draw helpers write to the static frameBuffer, which must be set before any of them runs.
 */
public final class RaceScreen extends BaseScreen {
    public static UiDialog uiPanel;
    public static FrameBuffer frameBuffer = null;
    public static int circuit = 0;
    // scale, direction (1 = growing), step, min, max of the pulsing bonus badge
    public float[] bounceState = new float[]{0.8F, 1.0F, 0.0015F, 0.8F, 1.0F};

    /**
     * Draws a card frame, then the reward for rewardType 0 to 14; any other type draws only the
     * frame. For types 0, 9 and 10 the value must be an integer string, or Integer.parseInt throws
     * NumberFormatException. For types 1 to 8 the value is a suffix in an image name, so it must
     * match an existing image.
     */
    private static void drawRewardSlot(int rewardType, int x, int y, String value) {
        ImageDrawer.drawImage(frameBuffer, "car_duobao_kapei1.png", x, y, 0, 0, 255, false, null);
        switch(rewardType) {
        case 0:
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_jinbi3.png", x + 15, y + 29, 0, 0, 255, false, null);
            // Amounts of five or more digits start 5 pixels further left than shorter ones.
            if (Integer.parseInt(value) > 9999) {
                ImageDrawer.drawDigits(frameBuffer, value, x + 20, y + 127, 0, 0, "car_shengli_shuzi_", 15);
                return;
            }

            ImageDrawer.drawDigits(frameBuffer, value, x + 25, y + 127, 0, 0, "car_shengli_shuzi_", 15);
            return;
        case 1:
            ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_" + value + ".png", x + 6, y + 8, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_che1.png", x + 8, y + 27, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_ziti_che_chuanqi.png", x + 30, y + 127, 0, 0, 255, false, null);
            return;
        case 2:
            ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_" + value + ".png", x + 6, y + 8, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_che2.png", x + 8, y + 27, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_ziti_che_yamaha.png", x + 19, y + 127, 0, 0, 255, false, null);
            return;
        case 3:
            ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_" + value + ".png", x + 6, y + 8, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_che3.png", x + 8, y + 27, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_ziti_che_daoqi.png", x + 30, y + 127, 0, 0, 255, false, null);
            return;
        case 4:
            ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_" + value + ".png", x + 6, y + 8, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_che4.png", x + 8, y + 27, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_ziti_che_dukadi.png", x + 19, y + 127, 0, 0, 255, false, null);
            return;
        case 5:
            ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_" + value + ".png", x + 6, y + 8, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_che5.png", x + 8, y + 27, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_ziti_che_falali.png", x + 19, y + 127, 0, 0, 255, false, null);
            return;
        case 6:
            ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_" + value + ".png", x + 6, y + 8, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_che6.png", x + 8, y + 27, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_ziti_che_kulou.png", x + 30, y + 127, 0, 0, 255, false, null);
            return;
        case 7:
            ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_" + value + ".png", x + 6, y + 8, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_che7.png", x + 8, y + 27, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_ziti_che_lanbojini.png", x + 30, y + 127, 0, 0, 255, false, null);
            return;
        case 8:
            ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_" + value + ".png", x + 6, y + 8, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_che8.png", x + 11, y + 31, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_ziti_che_beinali.png", x + 22, y + 126, 0, 0, 255, false, null);
            return;
        case 9:
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_zuanshi3.png", x + 17, y + 30, 0, 0, 255, false, null);
            // Digits shift so the number stays centred as it gets wider: 1 digit starts at x+45, 2
            // at x+40, 3 at x+30, and 4 or more at x+27. A negative amount counts as below 10 and
            // takes the 1-digit position.
            if (Integer.parseInt(value) < 100 && Integer.parseInt(value) > 9) {
                ImageDrawer.drawDigits(frameBuffer, value, x + 40, y + 127, 0, 0, "car_shengli_shuzi_", 15);
                return;
            }

            if (Integer.parseInt(value) > 999) {
                ImageDrawer.drawDigits(frameBuffer, value, x + 27, y + 127, 0, 0, "car_shengli_shuzi_", 15);
                return;
            }

            if (Integer.parseInt(value) < 10) {
                ImageDrawer.drawDigits(frameBuffer, value, x + 45, y + 127, 0, 0, "car_shengli_shuzi_", 15);
                return;
            }

            if (Integer.parseInt(value) > 99 && Integer.parseInt(value) < 1000) {
                ImageDrawer.drawDigits(frameBuffer, value, x + 30, y + 127, 0, 0, "car_shengli_shuzi_", 15);
                return;
            }
            break;
        case 10:
            ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingjian.png", x + 20, y + 30, 65, 65, 255, false, null);
            // Same centring as type 9 without the 4-digit step: 100 and above all start at x+30.
            if (Integer.parseInt(value) < 100 && Integer.parseInt(value) > 9) {
                ImageDrawer.drawDigits(frameBuffer, value, x + 40, y + 127, 0, 0, "car_shengli_shuzi_", 15);
                return;
            }

            if (Integer.parseInt(value) > 99) {
                ImageDrawer.drawDigits(frameBuffer, value, x + 30, y + 127, 0, 0, "car_shengli_shuzi_", 15);
                return;
            }

            if (Integer.parseInt(value) < 10) {
                ImageDrawer.drawDigits(frameBuffer, value, x + 45, y + 127, 0, 0, "car_shengli_shuzi_", 15);
                return;
            }
            break;
        case 11:
            ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv1.png", x + 15, y + 29, 0, 0, 255, false, null);
            ImageDrawer.drawDigits(frameBuffer, value, x + 45, y + 127, 0, 0, "car_shengli_shuzi_", 15);
            return;
        case 12:
            ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv2.png", x + 15, y + 29, 0, 0, 255, false, null);
            ImageDrawer.drawDigits(frameBuffer, value, x + 45, y + 127, 0, 0, "car_shengli_shuzi_", 15);
            return;
        case 13:
            ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv3.png", x + 8, y + 28, 0, 0, 255, false, null);
            ImageDrawer.drawDigits(frameBuffer, value, x + 45, y + 127, 0, 0, "car_shengli_shuzi_", 15);
            return;
        case 14:
            ImageDrawer.drawImage(frameBuffer, "car_PVE_shangjinling_tubiao.png", x + 20, y + 35, 60, 60, 255, false, null);
            ImageDrawer.drawDigits(frameBuffer, value, x + 45, y + 127, 0, 0, "car_shengli_shuzi_", 15);
        }

    }

    /**
     * cardIndex 0, 1 and 2 each have their own layout; any other index draws only the frame.
     * itemCount and price are parsed as integers, so non-numeric text throws
     * NumberFormatException. Index 1 returns early, so the closing price row is drawn only for 0
     * and 2.
     */
    private void drawShopCard(int cardIndex, int offsetX, int offsetY, String itemCount, String price, String bonus, boolean btnPressed) {
        if (btnPressed) {
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_jinbikuang_press.png", offsetX, offsetY, 0, 0, 255, false, null);
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_jinbikuang.png", offsetX, offsetY, 0, 0, 255, false, null);
        }

        if (cardIndex == 0) {
            // An empty bonus string draws the plain label; any other text is drawn as scaled
            // digits after the bonus label.
            if ("".equals(bonus)) {
                ImageDrawer.drawImage(frameBuffer, "car_shangcheng_ziti_yuanjia.png", offsetX + 53, offsetY + 12, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_shangcheng_ziti_duosong.png", offsetX + 27, offsetY + 12, 0, 0, 255, false, null);
                ImageDrawer.drawDigitsScaled(frameBuffer, bonus, offsetX + 27 + 45, offsetY + 9, 0, 0, "car_tongyong_shuzi_yellow_", 13, 0.7F);
            }

            // Icon size steps with price: below 500, 500 to 4999, and 5000 and above.
            if (Integer.parseInt(price) < 500) {
                ImageDrawer.drawImage(frameBuffer, "car_shangcheng_jinbi3.png", offsetX + 30, offsetY + 50, 0, 0, 255, false, null);
            } else if (Integer.parseInt(price) >= 500 && Integer.parseInt(price) < 5000) {
                ImageDrawer.drawImage(frameBuffer, "car_shangcheng_jinbi2.png", offsetX + 15, offsetY + 50, 0, 0, 255, false, null);
            } else if (Integer.parseInt(price) >= 5000) {
                ImageDrawer.drawImage(frameBuffer, "car_shangcheng_jinbi1.png", offsetX + 25, offsetY + 44, 0, 0, 255, false, null);
            }

            ImageDrawer.drawImage(frameBuffer, "car_shengli_shuzi_chenghao.png", offsetX + 25, offsetY + 131, 0, 0, 255, false, null);
            ImageDrawer.drawDigits(frameBuffer, itemCount, offsetX + 25 + 15, offsetY + 127, 0, 0, "car_shengli_shuzi_", 15);
        } else {
            if (cardIndex == 1) {
                float[] state = this.bounceState;
                float scale = state[0];
                float direction = state[1];
                float step = state[2];
                float minScale = state[3];
                float maxScale = state[4];
                float newScale;
                // direction only ever holds 0 or 1, so an exact float comparison is enough.
                if (direction == 1.0F) {
                    newScale = scale + step;
                    if (newScale > maxScale) {
                        direction = 0.0F;
                    }
                } else {
                    newScale = scale - step;
                    if (newScale < minScale) {
                        direction = 1.0F;
                    }
                }

                // The new scale is stored even after it passes a bound, so it overshoots by at
                // most one step before turning. For example, 0.9995 + 0.0015 gives 1.001,
                // direction becomes 0, and the next call gives 0.9995. Going from 0.8 to 1.0 takes
                // about 134 calls. The state is shared, so every index 1 card drawn advances it,
                // and the pulse speed follows the frame rate.
                this.bounceState = new float[]{newScale, direction, step, minScale, maxScale};
                Account.getInstance();
                // Badge choice: offline without premium always shows the x2 badge. Online, the
                // badge depends only on the price string. Premium while offline shows no badge.
                // Prices match by exact text, so "29" matches but "029" does not.
                if (!Account.isPremium() && !ConnectionState.getInstance().isConnected()) {
                    ImageDrawer.drawImage(frameBuffer, "car_shangcheng_x_bg.png", offsetX + 102, offsetY, 0, 0, 255, false, null);
                    ImageDrawer.drawImageScaled(frameBuffer, "car_shangcheng_x2.png", offsetX + 119, offsetY + 3, 0, 0, 255, false, null, this.bounceState[0]);
                } else if (ConnectionState.getInstance().isConnected()) {
                    if (price.equals("29")) {
                        ImageDrawer.drawImage(frameBuffer, "car_shangcheng_x_bg.png", offsetX + 102, offsetY, 0, 0, 255, false, null);
                        ImageDrawer.drawImageScaled(frameBuffer, "car_shangcheng_x3.png", offsetX + 119, offsetY + 3, 0, 0, 255, false, null, this.bounceState[0]);
                    } else if (price.equals("19")) {
                        ImageDrawer.drawImage(frameBuffer, "car_shangcheng_x_bg.png", offsetX + 102, offsetY, 0, 0, 255, false, null);
                        ImageDrawer.drawImageScaled(frameBuffer, "car_shangcheng_x2.5.png", offsetX + 119, offsetY + 3, 0, 0, 255, false, null, this.bounceState[0]);
                    } else if (price.equals("10")) {
                        ImageDrawer.drawImage(frameBuffer, "car_shangcheng_x_bg.png", offsetX + 102, offsetY, 0, 0, 255, false, null);
                        ImageDrawer.drawImageScaled(frameBuffer, "car_shangcheng_x2.png", offsetX + 119, offsetY + 3, 0, 0, 255, false, null, this.bounceState[0]);
                    }
                }

                "".equals(bonus);

                // Same stepping with lower bounds: below 10, 10 to 49, and 50 and above.
                if (Integer.parseInt(price) < 10) {
                    ImageDrawer.drawImage(frameBuffer, "car_shangcheng_zuanshi3.png", offsetX + 35, offsetY + 55, 0, 0, 255, false, null);
                } else if (Integer.parseInt(price) >= 10 && Integer.parseInt(price) < 50) {
                    ImageDrawer.drawImage(frameBuffer, "car_shangcheng_zuanshi2.png", offsetX + 20, offsetY + 55, 0, 0, 255, false, null);
                } else if (Integer.parseInt(price) >= 50) {
                    ImageDrawer.drawImage(frameBuffer, "car_shangcheng_zuanshi1.png", offsetX + 25, offsetY + 44, 0, 0, 255, false, null);
                }

                ImageDrawer.drawImage(frameBuffer, "car_shengli_shuzi_chenghao.png", offsetX + 40, offsetY + 131, 0, 0, 255, false, null);
                ImageDrawer.drawDigits(frameBuffer, itemCount, offsetX + 40 + 15, offsetY + 127, 0, 0, "car_shengli_shuzi_", 15);
                ImageDrawer.drawImage(frameBuffer, "car_shangcheng_ziti_yuan.png", offsetX + 40 + 75, offsetY + 170, 0, 0, 255, false, null);
                if (MainActivity.buyHintEnabled) {
                    ImageDrawer.drawImage(frameBuffer, "car_shangcheng_goumai.png", offsetX + 86, offsetY + 90, 0, 0, 255, false, null);
                }
                ImageDrawer.drawImage(frameBuffer, "car_shangcheng_fuhao.png", offsetX + 27, offsetY + 167, 0, 0, 255, false, null);
                ImageDrawer.drawDigitsScaled(frameBuffer, price, offsetX + 20 + 43, offsetY + 168, 0, 0, "car_tongyong_shuzi_", 15, 0.8F);
                return;
            }
            if (cardIndex != 2) {
                return;
            }

            if ("".equals(bonus)) {
                if ("1".equals(itemCount)) {
                    ImageDrawer.drawImage(frameBuffer, "car_qianghualibiao_ziti3.png", offsetX + 27, offsetY + 12, 0, 0, 255, false, null);
                } else if ("2".equals(itemCount)) {
                    ImageDrawer.drawImage(frameBuffer, "car_qianghualibiao_ziti2.png", offsetX + 27, offsetY + 12, 0, 0, 255, false, null);
                } else if ("3".equals(itemCount)) {
                    ImageDrawer.drawImage(frameBuffer, "car_qianghualibiao_ziti1.png", offsetX + 27, offsetY + 12, 0, 0, 255, false, null);
                }
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_shangcheng_ziti_duosong.png", offsetX + 27, offsetY + 12, 0, 0, 255, false, null);
                ImageDrawer.drawDigitsScaled(frameBuffer, bonus, offsetX + 27 + 45, offsetY + 9, 0, 0, "car_tongyong_shuzi_yellow_", 13, 0.7F);
            }

            // Counts 1 to 4 each have a fixed icon and show no count number; other counts below 10
            // draw neither. Counts of 10 and more draw an icon chosen by price, plus the count.
            if (Integer.parseInt(itemCount) < 10) {
                if ("1".equals(itemCount)) {
                    ImageDrawer.drawImage(frameBuffer, "car_qianghualibiao_tubiao4.png", offsetX + 8, offsetY + 33, 0, 0, 255, false, null);
                } else if ("2".equals(itemCount)) {
                    ImageDrawer.drawImage(frameBuffer, "car_qianghualibiao_tubiao3.png", offsetX + 8, offsetY + 30, 0, 0, 255, false, null);
                } else if ("3".equals(itemCount)) {
                    ImageDrawer.drawImage(frameBuffer, "car_qianghualibiao_tubiao2.png", offsetX + 8, offsetY + 30, 0, 0, 255, false, null);
                } else if ("4".equals(itemCount)) {
                    ImageDrawer.drawImage(frameBuffer, "car_qianghualibiao_tubiao5.png", offsetX + 8, offsetY + 33, 0, 0, 255, false, null);
                }
            } else {
                if (Integer.parseInt(price) < 3000) {
                    ImageDrawer.drawImage(frameBuffer, "car_shangcheng_lingjian3.png", offsetX + 35, offsetY + 50, 0, 0, 255, false, null);
                } else if (Integer.parseInt(price) > 3000 && Integer.parseInt(price) < 6000) {
                    ImageDrawer.drawImage(frameBuffer, "car_shangcheng_lingjian2.png", offsetX + 30, offsetY + 50, 0, 0, 255, false, null);
                } else if (Integer.parseInt(price) > 4000) {
                    ImageDrawer.drawImage(frameBuffer, "car_shangcheng_lingjian1.png", offsetX + 30, offsetY + 44, 0, 0, 255, false, null);
                }

                ImageDrawer.drawImage(frameBuffer, "car_shengli_shuzi_chenghao.png", offsetX + 40, offsetY + 131, 0, 0, 255, false, null);
                ImageDrawer.drawDigits(frameBuffer, itemCount, offsetX + 40 + 15, offsetY + 127, 0, 0, "car_shengli_shuzi_", 15);
            }
        }

        // Shared price row for indices 0 and 2; index 1 draws its own price at a different offset.
        ImageDrawer.drawImage(frameBuffer, "car_shangcheng_zuanshi3.png", offsetX + 27, offsetY + 169, 36, 30, 255, false, null);
        ImageDrawer.drawDigitsScaled(frameBuffer, price, offsetX + 20 + 48, offsetY + 168, 0, 0, "car_tongyong_shuzi_", 15, 0.8F);
    }

    /**
     * The duel data is put on DuelManager before setState(22), which runs last. uiPanel must be
     * set before this is called, or hide() throws NullPointerException. circuit also keeps the
     * streak in a static field.
     */
    public static void enterPvpBattle(int gallantNum, int speedNum, int streak, List list) {
        System.out.println("gotopvpbyServergallantNum" + gallantNum + "speedNum" + speedNum + "streak" + streak);
        DuelManager.getInstance().setRewardList(list);
        circuit = streak;
        DuelManager.getInstance().setGallantNum(gallantNum);
        DuelManager.getInstance().setSpeedNum(speedNum);
        DuelManager.getInstance().setStreak(circuit);
        uiPanel.hide();
        setState(22);
    }

    /**
     * Draws the streak banner at (x, y). rewardType 3, 4, 6 and 9 pick a reward icon; other values
     * show only the amount.
     */
    private static void drawStreakBanner(int streakCount, int rewardType, String amount, int x, int y, boolean compact) {
        if (!compact) {
            ImageDrawer.drawImage(frameBuffer, "car_jingdian_liansheng_kuang.png", x, y, 0, 0, 255, false, null);
            // streakCount becomes part of the image name, so each streak value needs a matching
            // image.
            ImageDrawer.drawImage(frameBuffer, "car_liansheng_ziti_" + streakCount + ".png", x + 5, y + 2, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_ziti_liansheng.png", x + 50, y + 11, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_ziti_huode.png", x + 138, y + 26, 0, 0, 255, false, null);
            if (rewardType == 3) {
                ImageDrawer.drawImageScaled(frameBuffer, "car_jingdian_jinbi.png", x + 172, y + 5, 0, 0, 255, false, null, 0.9F);
            } else if (rewardType == 4) {
                ImageDrawer.drawImageScaled(frameBuffer, "car_jingdian_zuanshi.png", x + 173, y + 5, 0, 0, 255, false, null, 0.9F);
            } else if (rewardType == 6) {
                ImageDrawer.drawImage(frameBuffer, "main_icon_lingjian.png", x + 173, y + 10, 40, 40, 255, false, null);
            } else if (rewardType == 9) {
                // streakCount is 1-based here: a streak of 3 reads reward list entry 2. The list
                // stored by enterPvpBattle must hold at least streakCount entries, or get throws
                // IndexOutOfBoundsException. Reward types 0, 1 and 2 each pick an icon; any other
                // type draws no icon, but the amount below is still drawn.
                if (((DuelReward)DuelManager.getInstance().getRewardList().get(streakCount - 1)).getType() == 0) {
                    ImageDrawer.drawImage(frameBuffer, "car_daoju_paodan.png", x + 173, y + 5, 45, 45, 255, false, null);
                } else if (((DuelReward)DuelManager.getInstance().getRewardList().get(streakCount - 1)).getType() == 1) {
                    ImageDrawer.drawImage(frameBuffer, "bisai_gongji.png", x + 173, y + 5, 45, 45, 255, false, null);
                } else if (((DuelReward)DuelManager.getInstance().getRewardList().get(streakCount - 1)).getType() == 2) {
                    ImageDrawer.drawImage(frameBuffer, "car_daoju_chongci.png", x + 173, y + 5, 45, 45, 255, false, null);
                }
            }

            ImageDrawer.drawImage(frameBuffer, "car_shengli_shuzi_chenghao.png", x + 216, y + 25, 0, 0, 255, false, null);
            ImageDrawer.drawDigits(frameBuffer, amount, x + 231, y + 20, 0, 0, "car_shengli_shuzi_", 15);
        } else {
            // The compact banner shows only the frame and the streak number; rewardType and amount
            // are ignored.
            ImageDrawer.drawImage(frameBuffer, "car_jingdian_liansheng_kuang2.png", x, y, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_liansheng_ziti_" + streakCount + ".png", x + 97, y + 5, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_ziti_liansheng.png", x + 138, y + 15, 0, 0, 255, false, null);
        }

    }
}
