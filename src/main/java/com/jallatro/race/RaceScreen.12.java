package com.jallatro.race;

import com.threed.jpct.FrameBuffer;
import com.jallatro.tools.ImageDrawer;
import com.jallatro.tools.TextDrawer;

/**
 * Draws check-in reward cards and car upgrade slots into the shared static frameBuffer.
 */
public final class RaceScreen extends BaseScreen {
    /**
     * Static and shared by every instance. It must be set before any draw call, since every image
     * and text call here writes to it.
     */
    public static FrameBuffer frameBuffer = null;
    /**
     * Added to the y of every card and popup element. A negative value moves them up, and the text
     * labels appear only once it reaches 0.
     */
    public static int slideOffset = -400;
    /**
     * Anchor for the centre reward popup. Card positions come in as parameters instead.
     */
    public int originX = 90;
    public int originY = 24;

    // scaled-down state of the buy button, one flag per upgrade slot
    public boolean buyPressed = false;
    public boolean shopHitB = false;
    public boolean exhaustUpgraded = false;
    public boolean bodyUpgraded = false;

    // whether number labels are drawn on the upgrade slots
    public boolean carPreviewShown = false;

    /**
     * rewardIndex 0 to 4 picks the reward art, and any other value draws nothing. state 2 overlays
     * the claimed mark. state 1 adds the speech bubble and the centre popup. Other states draw
     * just the card and its count.
     */
    private void drawCheckinReward(int rewardIndex, int x, int y, int state, String countStr, String descStr) {
        // The offset is applied once here, so every card-relative position below already includes
        // it.
        if (slideOffset != 0) {
            y += slideOffset;
        }
        switch (rewardIndex) {
            case 0: // 金币
                ImageDrawer.drawImage(frameBuffer, "car_qiandao_paizi.png", x, y, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "checkin_jinbi3.png", x + 23, y + 18, 52, 52, 255, false, null);
                if (state == 2) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_ziti_lingqu.png", x + 5, y + 6, 0, 0, 255, false, null);
                } else if (state == 1) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_duihuakuang.png", x + 8, y - 12, 0, 0, 255, false, null);
                    // These labels are drawn only when slideOffset is 0. The reward name sits at
                    // originY + 309 with no slide offset, so drawing it mid-slide would leave it
                    // out of step with the sliding popup.
                    if (slideOffset == 0) {
                        TextDrawer.drawText(frameBuffer, descStr, x + 15, y - 7, -1, 23.0F);
                        TextDrawer.drawText(frameBuffer, "金币", originX + 440, originY + 309, -1, 25.0F);
                    }
                    // The popup is anchored to originX/originY, not the card. If several cards are
                    // in state 1, their popups land on the same spot and the last one drawn is on
                    // top.
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, originY + 143 + slideOffset, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_jinbi3.png", originX + 481, originY + 201 + slideOffset, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_chenghao.png", originX + 503, originY + 312 + slideOffset, 0, 0, 255, false, null);
                    ImageDrawer.drawNumber(frameBuffer, countStr, originX + 516, originY + 309 + slideOffset, 0, 0, "car_shengli_shuzi_", 15);
                }
                // countStr must be a decimal integer, or parseInt throws NumberFormatException,
                // null included. Four or more digits start 6 px further left so the wider number
                // stays on the card. Only this case parses the count.
                if (Integer.parseInt(countStr) < 1000) {
                    ImageDrawer.drawNumber(frameBuffer, countStr, x + 24, y + 99, 0, 0, "car_shengli_shuzi_", 15);
                } else {
                    ImageDrawer.drawNumber(frameBuffer, countStr, x + 18, y + 99, 0, 0, "car_shengli_shuzi_", 15);
                }
                break;

            case 1: // 钻石
                ImageDrawer.drawImage(frameBuffer, "car_qiandao_paizi.png", x, y, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_qiandao_zuanshi.png", x + 23, y + 18, 52, 52, 255, false, null);
                if (state == 2) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_ziti_lingqu.png", x + 5, y + 6, 0, 0, 255, false, null);
                } else if (state == 1) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_duihuakuang.png", x + 8, y - 12, 0, 0, 255, false, null);
                    if (slideOffset == 0) {
                        TextDrawer.drawText(frameBuffer, descStr, x + 15, y - 7, -1, 23.0F);
                        TextDrawer.drawText(frameBuffer, "钻石", originX + 440, originY + 309, -1, 25.0F);
                    }
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, originY + 143 + slideOffset, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_zuanshi.png", originX + 481, originY + 201 + slideOffset, 85, 75, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_chenghao.png", originX + 503, originY + 312 + slideOffset, 0, 0,255, false, null);
                    ImageDrawer.drawNumber(frameBuffer, countStr, originX + 516, originY + 309 + slideOffset, 0, 0, "car_shengli_shuzi_", 15);
                }
                ImageDrawer.drawNumber(frameBuffer, countStr, x + 25, y + 99, 0, 0, "car_shengli_shuzi_", 15);
                break;

            case 2: // 零件
                ImageDrawer.drawImage(frameBuffer, "car_qiandao_paizi.png", x, y, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingjian.png", x + 23, y + 18, 52, 52, 255, false, null);
                if (state == 2) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_ziti_lingqu.png", x + 5, y + 6, 0, 0, 255, false, null);
                } else if (state == 1) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_duihuakuang.png", x + 8, y - 12, 0, 0, 255, false, null);
                    if (slideOffset == 0) {
                        TextDrawer.drawText(frameBuffer, descStr, x + 15, y - 7, -1, 23.0F);
                        TextDrawer.drawText(frameBuffer, "零件", originX + 440, originY + 309, -1, 25.0F);
                    }
                    // In this case and the next, the popup count is drawn before the glow, so
                    // later images paint over it where they overlap.
                    ImageDrawer.drawNumber(frameBuffer, countStr, originX + 516, originY + 309 + slideOffset, 0, 0, "car_shengli_shuzi_", 15);
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, originY + 143 + slideOffset, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingjian.png", originX + 481, originY + 201 + slideOffset, 85, 75, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_chenghao.png", originX + 503, originY + 312 + slideOffset, 0, 0, 255, false, null);
                }
                ImageDrawer.drawNumber(frameBuffer, countStr, x + 35, y + 99, 0, 0, "car_shengli_shuzi_", 15);
                break;

            case 3: // 冲刺
                ImageDrawer.drawImage(frameBuffer, "car_qiandao_paizi.png", x, y, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_qiandao_chongci.png", x + 23, y + 18, 52, 52, 255, false, null);
                if (state == 2) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_ziti_lingqu.png", x + 5, y + 6, 0, 0, 255, false, null);
                } else if (state == 1) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_duihuakuang.png", x + 8, y - 12, 0, 0, 255, false, null);
                    if (slideOffset == 0) {
                        TextDrawer.drawText(frameBuffer, descStr, x + 15, y - 7, -1, 23.0F);
                        TextDrawer.drawText(frameBuffer, "冲刺", originX + 440, originY + 309, -1, 25.0F);
                    }
                    ImageDrawer.drawNumber(frameBuffer, countStr, originX + 516, originY + 309 + slideOffset, 0, 0, "car_shengli_shuzi_", 15);
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, originY + 143 + slideOffset, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_chongci.png", originX + 481, originY + 201 + slideOffset, 85, 75, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_chenghao.png", originX + 503, originY + 312 + slideOffset, 0, 0, 255, false, null);
                }
                ImageDrawer.drawNumber(frameBuffer, countStr, x + 42, y + 99, 0, 0, "car_shengli_shuzi_", 15);
                break;

            case 4: // 铃木GXR1200
                ImageDrawer.drawImage(frameBuffer, "car_qiandao_paizi.png", x, y, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingmoche.png", x + 5, y + 5, 0, 0, 255, false, null);
                if (state == 2) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_ziti_lingqu.png", x + 5, y + 6, 0, 0, 255, false, null);
                } else if (state == 1) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_duihuakuang.png", x + 8, y - 12, 0, 0, 255, false, null);
                    if (slideOffset == 0) {
                        TextDrawer.drawText(frameBuffer, descStr, x + 15, y - 7, -1, 23.0F);
                        TextDrawer.drawText(frameBuffer, "铃木GXR1200", originX + 440, originY + 309, -1, 25.0F);
                    }
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, originY + 143 + slideOffset, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingmoche.png", originX + 481, originY + 201 + slideOffset, 85, 75, 255, false, null);
                }
                // This reward has no count. Its name image replaces the number under the card, and
                // its popup has no multiply sign or count.
                ImageDrawer.drawImage(frameBuffer, "car_qiandao_ziti_lingmu.png", x + 23, y + 95, 0, 0, 255, false, null);
                break;
        }
    }

    /**
     * levelIndex is the number of filled blocks and specIndex the number of slots. price, perc and
     * level are digit strings drawn with number sprites.
     */
    private void drawUpgradeSlot(int type, int baseX, int baseY, int levelIndex, String perc, String level, String price, int specIndex) {
        // The backing is drawn first so the icon and button layer above it.
        ImageDrawer.drawImage(frameBuffer, "car_qianghua_diguang.png", baseX + 3, baseY + 5, 0, 0, 255, false, null);
        // type picks the icon and which pressed flag applies: 0 uses buyPressed, 1 shopHitB, 2
        // exhaustUpgraded and 3 bodyUpgraded. Any other type draws only the backing, the numbers
        // and the blocks.
        switch (type) {
            case 0: // engine
                ImageDrawer.drawImage(frameBuffer, "car_qianghua_yingqing.png", baseX + 8, baseY + 10, 0, 0, 255, false, null);
                // The buy button and price are hidden only when levelIndex equals specIndex,
                // meaning every block is filled. A levelIndex above specIndex still shows them.
                if (levelIndex != specIndex) {
                    // The pressed look draws the button and price with the extra 0.9 argument and
                    // digit value 6 instead of 7.
                    if (buyPressed) {
                        ImageDrawer.drawImage(frameBuffer, "car_qianghua_goumai.png", baseX + 225, baseY + 5, 0, 0, 255, false, null, 0.9F);
                        if (carPreviewShown)
                            ImageDrawer.drawNumber(frameBuffer, price, baseX + 225 + 32, baseY + 5 + 8, 0, 0, "car_tongyong_shuzi_khaki_", 6, 0.9f);
                    } else {
                        ImageDrawer.drawImage(frameBuffer, "car_qianghua_goumai.png", baseX + 225, baseY + 5, 0, 0, 255, false, null);
                        if (carPreviewShown)
                            ImageDrawer.drawNumber(frameBuffer, price, baseX + 225 + 32, baseY + 5 + 8, 0, 0, "car_tongyong_shuzi_khaki_", 7);
                    }
                }
                break;
            case 1: // wheel
                ImageDrawer.drawImage(frameBuffer, "car_qianghua_chelun.png", baseX + 8, baseY + 10, 0, 0, 255, false, null);
                if (levelIndex != specIndex) {
                    if (shopHitB) {
                        ImageDrawer.drawImage(frameBuffer, "car_qianghua_goumai.png", baseX + 225, baseY + 5, 0, 0, 255, false, null, 0.9F);
                        if (carPreviewShown)
                            ImageDrawer.drawNumber(frameBuffer, price, baseX + 225 + 32, baseY + 5 + 8, 0, 0, "car_tongyong_shuzi_khaki_", 6, 0.9f);
                    } else {
                        ImageDrawer.drawImage(frameBuffer, "car_qianghua_goumai.png", baseX + 225, baseY + 5, 0, 0, 255, false, null);
                        if (carPreviewShown)
                            ImageDrawer.drawNumber(frameBuffer, price, baseX + 225 + 32, baseY + 5 + 8, 0, 0, "car_tongyong_shuzi_khaki_", 7);
                    }
                }
                break;
            case 2: // transmission
                ImageDrawer.drawImage(frameBuffer, "car_qianghua_chuandong.png", baseX + 8, baseY + 10, 0, 0, 255, false, null);
                if (levelIndex != specIndex) {
                    if (exhaustUpgraded) {
                        ImageDrawer.drawImage(frameBuffer, "car_qianghua_goumai.png", baseX + 225, baseY + 5, 0, 0, 255, false, null, 0.9F);
                        if (carPreviewShown)
                            ImageDrawer.drawNumber(frameBuffer, price, baseX + 225 + 32, baseY + 5 + 8, 0, 0, "car_tongyong_shuzi_khaki_", 6, 0.9f);
                    } else {
                        ImageDrawer.drawImage(frameBuffer, "car_qianghua_goumai.png", baseX + 225, baseY + 5, 0, 0, 255, false, null);
                        if (carPreviewShown)
                            ImageDrawer.drawNumber(frameBuffer, price, baseX + 225 + 32, baseY + 5 + 8, 0, 0, "car_tongyong_shuzi_khaki_", 7);
                    }
                }
                break;
            case 3: // armor
                ImageDrawer.drawImage(frameBuffer, "car_qianghua_wuzhuang.png", baseX + 8, baseY + 10, 0, 0, 255, false, null);
                if (levelIndex != specIndex) {
                    if (bodyUpgraded) {
                        ImageDrawer.drawImage(frameBuffer, "car_qianghua_goumai.png", baseX + 225, baseY + 5, 0, 0, 255, false, null, 0.9F);
                        if (carPreviewShown)
                            ImageDrawer.drawNumber(frameBuffer, price, baseX + 225 + 32, baseY + 5 + 8, 0, 0, "car_tongyong_shuzi_khaki_", 6, 0.9f);
                    } else {
                        ImageDrawer.drawImage(frameBuffer, "car_qianghua_goumai.png", baseX + 225, baseY + 5, 0, 0, 255, false, null);
                        if (carPreviewShown)
                            ImageDrawer.drawNumber(frameBuffer, price, baseX + 225 + 32, baseY + 5 + 8, 0, 0, "car_tongyong_shuzi_khaki_", 7);
                    }
                }
                break;
        }
        // perc and level share the carPreviewShown switch with the price. All three are drawn at
        // 0.45.
        if (carPreviewShown) {
            ImageDrawer.drawNumber(frameBuffer, perc, baseX + 110, baseY + 2, 0, 0, "car_tongyong_shuzi_black_", 8, 0.45f);
            ImageDrawer.drawNumber(frameBuffer, level, baseX + 170, baseY + 2, 0, 0, "car_tongyong_shuzi_grey_", 8, 0.45f);
        }
        // Only specIndex 2 to 5 has a bar frame image. Other values draw the blocks with no frame.
        switch (specIndex) {
            case 2:
                ImageDrawer.drawImage(frameBuffer, "car_qianghua_erge_tiao.png", baseX + 70, baseY + 31, 0, 0, 255, false, null);
                break;
            case 3:
                ImageDrawer.drawImage(frameBuffer, "car_qianghua_sange_tiao.png", baseX + 70, baseY + 31, 0, 0, 255, false, null);
                break;
            case 4:
                ImageDrawer.drawImage(frameBuffer, "car_qianghua_sige_tiao.png", baseX + 70, baseY + 31, 0, 0, 255, false, null);
                break;
            case 5:
                ImageDrawer.drawImage(frameBuffer, "car_qianghua_wuge_tiao.png", baseX + 70, baseY + 31, 0, 0, 255, false, null);
                break;
        }
        // Empty blocks are drawn first, one per specIndex, on a 27 px pitch. With specIndex 5 they
        // sit at baseX + 75, 102, 129, 156 and 183.
        for (int arg = 0; arg < specIndex; arg++)
            ImageDrawer.drawImage(frameBuffer, "car_qianghua_kuai1.png", baseX + 75 + arg * 27, baseY + 36, 0, 0, 255, false, null);
        // Filled blocks reuse the same positions and are drawn after the empty ones so they cover
        // them. If levelIndex is above specIndex, the extra blocks run past the frame.
        for (int arg = 0; arg < levelIndex; arg++) {
            ImageDrawer.drawImage(frameBuffer, "car_qianghua_kuai.png", baseX + 75 + arg * 27, baseY + 36, 0, 0, 255, false, null);
        }
    }
}
