package com.jallatro.race;

import com.sdk.Account;
import com.sdk.math.util.MathUtil;
import com.sdk.ui.callback.Callback;
import com.threed.jpct.FrameBuffer;
import com.jallatro.data.CarStats;
import com.jallatro.tools.ConnectionState;
import com.jallatro.tools.ImageDrawer;
import com.jallatro.tools.TextDrawer;
import java.util.ArrayList;
import java.util.List;

/**
 * Renders one popup page chosen by pageType. All state is static, so there is only ever one such
 * popup, and callers set the fields directly before each render.
 */
public final class RaceScreen extends BaseScreen {
    // Canvas and page selection
    public static FrameBuffer frameBuffer  = null;
    /**
     * Selects the case in render(). Values with no case (6, 16 to 18, negatives and so on) still
     * get the background, close button, buy button and hint lines, but no page content.
     */
    public static int          pageType;
    /**
     * When set, page art uses the car1_ assets at (540,190) drawn plainly. Otherwise it uses the
     * car_ assets at (530,165) through drawImageScaled at scale 1.0.
     */
    public static boolean      useAltLayout = false;

    public static boolean bonusGranted = false;
    public static boolean backHit      = false;
    /**
     * Default top-left of the close button; render() scales it to 0.9 while backHit is set.
     */
    public static int     backX2       = 590;
    public static int     backY2       = 116;

    public static boolean buyButtonHover = false;
    public static int     buyButtonX2    = 304;
    public static int     buyButtonY3    = 314;

    // Blink timer for the buy button
    public static int  animationTick = 0;
    public static boolean showTitle  = false;

    public static boolean bonusTaken = false;
    static boolean fadingOut    = false;
    static boolean battleStarting = false;
    static boolean hasCouponB   = false;
    /**
     * Reset to 300 on every startEffect(1, ...).
     */
    static int     countdown    = 300;

    public static Callback listener = null;

    public static Double offsetX;
    public static Double offsetY;
    public static Double offsetW;
    public static Double finishOffset;
    /**
     * Raw lists of Double filled by startEffect; index i of particleScales pairs with index i of
     * particleAlphas.
     */
    public static List particleScales = new ArrayList();
    public static List particleAlphas = new ArrayList();

    public static int carIndex2 = 0;

    public static void render() {
        ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_bg.png", 20, 80, 0, 0, 255, false, null);

        switch (pageType) {
            case 0:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti1.png", 307, 112, 0, 0, 255, false, null);
                // Runs on every frame of pages 0 to 5, always before hasDiscount() is read for the
                // price below.
                Account.init();
                boolean flag = false;
                // && binds tighter than ||, so this is true when connected, or when discounted and
                // offline. Only offline without a discount shows the full 400.
                if (Account.hasDiscount() && !ConnectionState.getInstance().isConnected() || ConnectionState.getInstance().isConnected())
                    flag = true;
                int displayM = flag ? 200 : 400;
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_zuanshi.png", 281, 207, 0, 0, 255, false, null);
                ImageDrawer.drawNumber(frameBuffer, "x" + displayM, 360, 232, "car_ercitanchuang_shuzi", 25);
                TextDrawer.drawText(frameBuffer, "2", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_zuanshi_2.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_zuanshi_2.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 1:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti1.png", 307, 112, 0, 0, 255, false, null);
                Account.init();
                boolean flag1 = false;
                if (Account.hasDiscount() && !ConnectionState.getInstance().isConnected() || ConnectionState.getInstance().isConnected())
                    flag1 = true;
                int displayK = flag1 ? 660 : 1320;
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_zuanshi.png", 281, 207, 0, 0, 255, false, null);
                ImageDrawer.drawNumber(frameBuffer, "x" + displayK, 360, 232, "car_ercitanchuang_shuzi", 25);
                TextDrawer.drawText(frameBuffer, "6", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_zuanshi_6.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_zuanshi_6.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 2:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti1.png", 307, 112, 0, 0, 255, false, null);
                Account.init();
                boolean flag2 = false;
                // Here only "discounted and offline" gives 1150. Unlike pages 0, 1 and 3, a
                // connection alone leaves 2300.
                if (Account.hasDiscount() && !ConnectionState.getInstance().isConnected())
                    flag2 = true;
                int displayJ = flag2 ? 1150 : 2300;
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_zuanshi.png", 281, 207, 0, 0, 255, false, null);
                ImageDrawer.drawNumber(frameBuffer, "x" + displayJ, 360, 232, "car_ercitanchuang_shuzi", 25);
                TextDrawer.drawText(frameBuffer, "10", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_zuanshi_10.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_zuanshi_10.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 3:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti1.png", 307, 112, 0, 0, 255, false, null);
                Account.init();
                boolean flag3 = false;
                if (Account.hasDiscount() && !ConnectionState.getInstance().isConnected() || ConnectionState.getInstance().isConnected())
                    flag3 = true;
                int displayP = flag3 ? 1800 : 3600;
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_zuanshi.png", 281, 207, 0, 0, 255, false, null);
                ImageDrawer.drawNumber(frameBuffer, "x" + displayP, 360, 232, "car_ercitanchuang_shuzi", 25);
                TextDrawer.drawText(frameBuffer, "15", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_zuanshi_15.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_zuanshi_15.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 4:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti1.png", 307, 112, 0, 0, 255, false, null);
                Account.init();
                // Every branch below overwrites this. The result is discounted offline 2500,
                // connected 6250 (2.5 × 2500) whatever the discount, and plain offline 5000.
                int x2v = 2500;
                if (Account.hasDiscount() && !ConnectionState.getInstance().isConnected())
                    x2v = 2500;
                else if (ConnectionState.getInstance().isConnected())
                    x2v = 6250;
                else
                    x2v = 5000;
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_zuanshi.png", 281, 207, 0, 0, 255, false, null);
                ImageDrawer.drawNumber(frameBuffer, "x" + x2v, 360, 232, "car_ercitanchuang_shuzi", 25);
                TextDrawer.drawText(frameBuffer, "19", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_zuanshi_19.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_zuanshi_19.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 5:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti1.png", 307, 112, 0, 0, 255, false, null);
                Account.init();
                // Same three tiers as page 4: discounted offline 3900, connected 11700 (3 × 3900),
                // plain offline 7800.
                int x2v2 = 3900;
                if (Account.hasDiscount() && !ConnectionState.getInstance().isConnected())
                    x2v2 = 3900;
                else if (ConnectionState.getInstance().isConnected())
                    x2v2 = 11700;
                else
                    x2v2 = 7800;
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_zuanshi.png", 281, 207, 0, 0, 255, false, null);
                ImageDrawer.drawNumber(frameBuffer, "x" + x2v2, 360, 232, "car_ercitanchuang_shuzi", 25);
                TextDrawer.drawText(frameBuffer, "29", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_zuanshi_29.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_zuanshi_29.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            // Gift-pack layout: a fixed icon and price text, with no amount drawn and no Account
            // or connection check.
            case 7:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti9.png", 307, 112, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_tubiao_libao.png", 220, 168, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "15", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_libao_15.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_libao_15.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 8:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti9.png", 307, 112, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_tubiao_libao.png", 220, 168, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "19", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_libao_19.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_libao_19.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 9:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti9.png", 307, 112, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_tubiao_libao.png", 220, 168, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "29", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_libao_29.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_libao_29.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 10:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti9.png", 307, 112, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_tubiao_libao.png", 220, 168, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "6", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_libao_kuaisu.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_libao_kuaisu.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 11:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti9.png", 307, 112, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_tubiao_libao.png", 220, 168, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "2", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_libao_fuhuo.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_libao_fuhuo.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            // The only page with a fixed amount (x2000) and shifted diamond and number positions
            // (314,206 and 393,224).
            case 12:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti3.png", 307, 112, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti7.png", 133, 205, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti8.png", 254, 239, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_zuanshi.png", 314, 206, 0, 0, 255, false, null);
                ImageDrawer.drawNumber(frameBuffer, "x2000", 393, 224, "car_ercitanchuang_shuzi", 25);
                TextDrawer.drawText(frameBuffer, "19", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_yueka_19.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_yueka_19.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 13:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti9.png", 307, 112, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_tubiao_libao.png", 220, 168, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "2", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_libao_daoju.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_libao_daoju.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 14:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti9.png", 307, 112, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_tubiao_libao.png", 220, 168, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "0.1", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_libao_0.1.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car1_ercitanchuang_libao_0.1.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 15:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti9.png", 307, 112, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_tubiao_libao.png", 220, 168, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "0.01", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_libao_0.01.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_libao_0.01.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 19:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti9.png", 307, 112, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_tubiao_libao.png", 220, 168, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "6", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_libao_kuaisu.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_libao_kuaisu.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 20:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti9.png", 307, 112, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_tubiao_libao.png", 220, 168, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "19", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_libao_tuhao.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_libao_tuhao.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 21:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti9.png", 307, 112, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_tubiao_libao.png", 220, 168, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "29", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_libao_guibin.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_libao_guibin.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            default:
                break;
        }

        // The close button shrinks to 0.9 while backHit is set, at the same top-left corner.
        if (backHit)
            ImageDrawer.drawImageScaled(frameBuffer, "libao_button_cha.png", backX2, backY2, 0, 0, 255, false, null, 0.9F);
        else
            ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png", backX2, backY2, 0, 0, 255, false, null);

        // Advance blink timer
        animationTick++;
        // Incremented before the check, so values 0..26 are each drawn once per cycle, giving 27
        // frames per loop. The very first frame after load starts at 1.
        if (animationTick > 26) animationTick = 0;

        if (buyButtonHover) {
            // picks one of two frames for the buy button blink
            int frame = animationTick > 13 ? 1 : 2;
            ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_button_goumai" + frame + ".png",
                    buyButtonX2, buyButtonY3, 0, 0, 255, false, null, 0.9F);
        } else {
            int frame = animationTick > 13 ? 1 : 2;
            ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_button_goumai" + frame + ".png",
                    buyButtonX2, buyButtonY3, 0, 0, 255, false, null);
        }

        // bottom hint text
        TextDrawer.drawText(frameBuffer,
                "\u8d60\u9001\u90e8\u5206\u7684\u94bb\u77f3\u5c06\u5728\u5145\u503c\u6210\u529f\u540e\u5230\u8d26\u3002",
                265, 378, -1, 16.0F);

        TextDrawer.drawText(frameBuffer,
                "\u82e5\u6709\u7591\u95ee\u8bf7\u8054\u7cfb\u5ba2\u670d\uff0c\u6211\u4eec\u4f1a\u7b2c\u4e00\u65f6\u95f4\u5e2e\u4f60\u4eec\u89e3\u51b3\u95ee\u9898\uff01",
                265, 397, -1, 16.0F);
    }

    /**
     * action 1 starts the effect and action 0 starts the fade-out; any other value changes
     * nothing. param1..param3 seed the offsets, param4 becomes finishOffset, and param5 becomes
     * carIndex2.
     */
    public static void startEffect(int action, double param1, double param2,
                                   double param3, double param4, double param5, Callback listener) {
        // Flags are reset before the offsets are set, so a start always clears fadingOut and
        // hasCouponB, even when a fade-out was in progress.
        if (action == 1) {
            fadingOut       = false;
            battleStarting  = true;
            hasCouponB      = false;
            countdown       = 300;

            // One-shot boost. Both flags are cleared below, so only the next start after
            // bonusGranted is set gets it.
            if (bonusGranted) {
                // 1.1f is a float literal; widened to double it is about 1.1000000238. So offsetW
                // scales by a slightly different factor than offsetY's 1.1.
                offsetW = param3 * 1.1f;
                offsetY = param2 * 1.1;
                // In the boosted path offsetX comes from offsetY (that is, from param2), and
                // param1 is not used for it. Example: param2 = 50 gives offsetY ≈ 55, and offsetX
                // is computed from that.
                offsetX = MathUtil.round(offsetY.doubleValue());
                bonusTaken   = false;
                bonusGranted = false;
            } else {
                offsetX = param1;
                offsetY = param2;
                offsetW = param3;
            }

            finishOffset = param4;
            // The cast truncates toward zero: 2.9 becomes 2 and -2.9 becomes -2.
            carIndex2    = (int) param5;

            // seed 7 particle slots, creating the shared CarStats instance on first use
            for (int i = 0; i < 7; i++) {
                // Creates the shared CarStats instance on first use so nextRandom() always has a
                // target. The check repeats each pass but creates it at most once.
                if (CarStats.instance == null) {
                    CarStats.instance = new CarStats();
                }
                // Each scale is a random value times param1. With param1 = 0 all seven scales are
                // 0.
                particleScales.add(Double.valueOf(CarStats.instance.nextRandom() * param1));
            }

            // Every new slot starts at alpha 0.12, matching the 7 scales just added.
            for (int i = 0; i < 7; i++)
                particleAlphas.add(Double.valueOf(0.12));

            // The parameter shadows the static field of the same name, so the class qualifier is
            // what makes the field take the value. Passing null clears any earlier listener.
            RaceScreen.listener = listener;

        } else if (action == 0) {
            // Stopping touches only the three flags. Offsets, particle lists, countdown and
            // listener keep their values from the last start.
            fadingOut       = true;
            battleStarting  = false;
            hasCouponB = false;
        }
    }

}
