package com.jallatro.race;

import android.graphics.Color;

import com.game.MapCatalog;
import com.game.RacePersistenceManager;
import com.game.data.ItemManager;
import com.game.data.cars.CarCatalog;
import com.threed.jpct.FrameBuffer;
import com.jallatro.effects.EffectManager;
import com.jallatro.moto3d2.baidu.MainActivity;
import com.jallatro.tools.ImageDrawer;
import com.jallatro.tools.TextDrawer;

public final class RaceScreen extends BaseScreen {

    public static FrameBuffer frameBuffer = null;
    public static int selectedIndex = -1;
    public static boolean canOpenSubPanel = false;
    public static String upgradeTimeText = "";
    /**
     * Starts negative, so the upgrade panel drawn at x = cameraOffset begins to the left of the
     * screen.
     */
    public static int cameraOffset = -317;
    public static int carIndex = 0;
    /**
     * The tutorial frame is drawn at slideOffset + 240, so it starts at y -160, above the screen.
     * Its text and arrow wait until slideOffset reaches 0.
     */
    public static int slideOffset = -400;
    public static boolean carInfoVisible = true;
    static int arrowX2 = 0;
    static int arrowY2 = 0;
    static int cameraDirection2 = 0;
    public static boolean effectPending = false;
    public int baseY2 = 55;
    /**
     * Java rejects a forward reference by simple name in a field initializer, so baseY2 must stay
     * declared above this line.
     */
    public int baseY = baseY2;
    public int rightPanelX = originX2 + 670;
    public int rightPanelY = baseY2 + 95;
    public int leftArrowX = originX2 + 10;
    public int leftArrowY = baseY2 + 175;
    public int animalX = originX2 + 736;
    public int animalY = baseY2 + 175;
    public int carPanelX = 90;
    public int carPanelY = 365;
    public int actionButtonX = 2;
    public int actionButtonY = 398;
    public int pvpButtonX = 418;
    public int pvpButtonY = 392;
    public int pveButtonX = 612;
    public int pveButtonY = 392;
    public boolean garageHit = false;
    public int garageX = 691;
    public int garageY = 84;
    public int stripW = 82;
    public boolean buyPressed = false;
    private boolean backPressed2 = false;
    private boolean pvpPressed = false;
    private boolean infoHit = false;
    private boolean infoHitAlt = false;
    int carLevel2 = 0;
    int pulseValue = 1;
    boolean pulseDown = false;
    /**
     * One flag per slot, true while that slot is on its diagonal climb. The length must cover all
     * 11 slots, indices 0 to 10.
     */
    public boolean[] animalAnimating = new boolean[11];
    /**
     * These four values bound the loop: top edge y 394, bottom edge y 456, and x running from 612
     * to 790. animalBaseY must equal the slots' starting Y or the top-edge check never matches.
     */
    int animalMaxX = 790;
    int animalBaseY = 394;
    int animalMaxY = 456;
    int animalMinX = 612;
    int animalSlot0X = 640;
    int animalSlot0Y = 394;
    /**
     * Each slot starts 3 px further right, so eleven dots span x 640 to 670 on the top edge.
     */
    int animalSlot1X = animalSlot0X + 3;
    int animalSlot1Y = 394;
    int animalSlot2X = animalSlot0X + 6;
    int animalSlot2Y = 394;
    int animalSlot3X = animalSlot0X + 9;
    int animalSlot3Y = 394;
    int animalSlot4X = animalSlot0X + 12;
    int animalSlot4Y = 394;
    int animalSlot5X = animalSlot0X + 15;
    int animalSlot5Y = 394;
    int animalSlot6X = animalSlot0X + 18;
    int animalSlot6Y = 394;
    int animalSlot7X = animalSlot0X + 21;
    int animalSlot7Y = 394;
    int animalSlot8X = animalSlot0X + 24;
    int animalSlot8Y = 394;
    int animalSlot9X = animalSlot0X + 27;
    int animalSlot9Y = 394;
    int animalSlot10X = animalSlot0X + 30;
    int animalSlot10Y = 394;
    boolean effectPlaying = false;
    int effectSlot = 0;

    public boolean carPreviewShown = false;
    int effectFrames = 0;
    float effectScale = 0.0f;
    float effectStep = 0.5f;

    // Each dot runs right along the top edge, down the right edge, left along the
    // bottom edge, then climbs back diagonally to the top edge.
    private void animateAnimalButtons() {
        // The dot is drawn before it moves, so each frame shows the position from the end of the
        // previous call.
        ImageDrawer.drawImage(frameBuffer, "main_btn_animal.png", this.animalSlot0X, this.animalSlot0Y, 8, 8, 1, false, null);
        // slot 0
        if (this.animalSlot0X <= this.animalMaxX && this.animalSlot0Y == this.animalBaseY && !this.animalAnimating[0]) {
            this.animalSlot0X++;
        }
        // The checks run in sequence within one call, so a dot turns a corner in the same frame it
        // reaches it. At X 789 -> 790 the first check moves X and this one already moves Y to 395.
        // After that, X == 790 alone keeps it on the right edge.
        if (this.animalSlot0Y <= this.animalMaxY && this.animalSlot0X == this.animalMaxX && !this.animalAnimating[0]) {
            this.animalSlot0Y++;
        }
        // Y stops at 456 because, in the same call that sets Y to 456, this branch moves X to 789.
        // The right-edge check then no longer matches on later calls.
        if (this.animalSlot0X >= this.animalMinX && this.animalSlot0Y == this.animalMaxY && !this.animalAnimating[0]) {
            this.animalSlot0X--;
            // Reaching (612, 456) starts the climb, and the climb block below runs in this same
            // call. So the first diagonal step, to (613, 454), happens in the frame that arrives
            // at the corner.
            if (this.animalSlot0X == this.animalMinX && this.animalSlot0Y == this.animalMaxY) {
                this.animalAnimating[0] = true;
            }
        }
        if (this.animalAnimating[0]) {
            // One lap's climb runs from (612, 456) to (643, 394). The dot then resumes the top
            // edge at X 643, not at its starting X.
            this.animalSlot0X++;
            this.animalSlot0Y -= 2;
            // The climb moves Y by 2 and exits only on an exact match, so animalMaxY - animalBaseY
            // must stay even. With 456 - 394 = 62 it lands after 31 frames; an odd gap would never
            // match, and the dot would climb off the top forever.
            if (this.animalSlot0Y == this.animalBaseY) {
                this.animalAnimating[0] = false;
            }
        }
        // Slot 1 starts 3 px right of slot 0 on the same path, so it is exactly where slot 0 will
        // be three frames later. Every slot copies slot 0's logic and differs only in its fields
        // and flag index.
        ImageDrawer.drawImage(frameBuffer, "main_btn_animal.png", this.animalSlot1X, this.animalSlot1Y, 8, 8, 2, false, null);
        if (this.animalSlot1X <= this.animalMaxX && this.animalSlot1Y == this.animalBaseY && !this.animalAnimating[1]) {
            this.animalSlot1X++;
        }
        if (this.animalSlot1Y <= this.animalMaxY && this.animalSlot1X == this.animalMaxX && !this.animalAnimating[1]) {
            this.animalSlot1Y++;
        }
        if (this.animalSlot1X >= this.animalMinX && this.animalSlot1Y == this.animalMaxY && !this.animalAnimating[1]) {
            this.animalSlot1X--;
            if (this.animalSlot1X == this.animalMinX && this.animalSlot1Y == this.animalMaxY) {
                this.animalAnimating[1] = true;
            }
        }
        if (this.animalAnimating[1]) {
            this.animalSlot1X++;
            this.animalSlot1Y -= 2;
            if (this.animalSlot1Y == this.animalBaseY) {
                this.animalAnimating[1] = false;
            }
        }
        ImageDrawer.drawImage(frameBuffer, "main_btn_animal.png", this.animalSlot2X, this.animalSlot2Y, 8, 8, 3, false, null);
        if (this.animalSlot2X <= this.animalMaxX && this.animalSlot2Y == this.animalBaseY && !this.animalAnimating[2]) {
            this.animalSlot2X++;
        }
        if (this.animalSlot2Y <= this.animalMaxY && this.animalSlot2X == this.animalMaxX && !this.animalAnimating[2]) {
            this.animalSlot2Y++;
        }
        if (this.animalSlot2X >= this.animalMinX && this.animalSlot2Y == this.animalMaxY && !this.animalAnimating[2]) {
            this.animalSlot2X--;
            if (this.animalSlot2X == this.animalMinX && this.animalSlot2Y == this.animalMaxY) {
                this.animalAnimating[2] = true;
            }
        }
        if (this.animalAnimating[2]) {
            this.animalSlot2X++;
            this.animalSlot2Y -= 2;
            if (this.animalSlot2Y == this.animalBaseY) {
                this.animalAnimating[2] = false;
            }
        }
        ImageDrawer.drawImage(frameBuffer, "main_btn_animal.png", this.animalSlot3X, this.animalSlot3Y, 8, 8, 4, false, null);
        if (this.animalSlot3X <= this.animalMaxX && this.animalSlot3Y == this.animalBaseY && !this.animalAnimating[3]) {
            this.animalSlot3X++;
        }
        if (this.animalSlot3Y <= this.animalMaxY && this.animalSlot3X == this.animalMaxX && !this.animalAnimating[3]) {
            this.animalSlot3Y++;
        }
        if (this.animalSlot3X >= this.animalMinX && this.animalSlot3Y == this.animalMaxY && !this.animalAnimating[3]) {
            this.animalSlot3X--;
            if (this.animalSlot3X == this.animalMinX && this.animalSlot3Y == this.animalMaxY) {
                this.animalAnimating[3] = true;
            }
        }
        if (this.animalAnimating[3]) {
            this.animalSlot3X++;
            this.animalSlot3Y -= 2;
            if (this.animalSlot3Y == this.animalBaseY) {
                this.animalAnimating[3] = false;
            }
        }
        ImageDrawer.drawImage(frameBuffer, "main_btn_animal.png", this.animalSlot4X, this.animalSlot4Y, 8, 8, 5, false, null);
        if (this.animalSlot4X <= this.animalMaxX && this.animalSlot4Y == this.animalBaseY && !this.animalAnimating[4]) {
            this.animalSlot4X++;
        }
        if (this.animalSlot4Y <= this.animalMaxY && this.animalSlot4X == this.animalMaxX && !this.animalAnimating[4]) {
            this.animalSlot4Y++;
        }
        if (this.animalSlot4X >= this.animalMinX && this.animalSlot4Y == this.animalMaxY && !this.animalAnimating[4]) {
            this.animalSlot4X--;
            if (this.animalSlot4X == this.animalMinX && this.animalSlot4Y == this.animalMaxY) {
                this.animalAnimating[4] = true;
            }
        }
        if (this.animalAnimating[4]) {
            this.animalSlot4X++;
            this.animalSlot4Y -= 2;
            if (this.animalSlot4Y == this.animalBaseY) {
                this.animalAnimating[4] = false;
            }
        }
        ImageDrawer.drawImage(frameBuffer, "main_btn_animal.png", this.animalSlot5X, this.animalSlot5Y, 8, 8, 6, false, null);
        if (this.animalSlot5X <= this.animalMaxX && this.animalSlot5Y == this.animalBaseY && !this.animalAnimating[5]) {
            this.animalSlot5X++;
        }
        if (this.animalSlot5Y <= this.animalMaxY && this.animalSlot5X == this.animalMaxX && !this.animalAnimating[5]) {
            this.animalSlot5Y++;
        }
        if (this.animalSlot5X >= this.animalMinX && this.animalSlot5Y == this.animalMaxY && !this.animalAnimating[5]) {
            this.animalSlot5X--;
            if (this.animalSlot5X == this.animalMinX && this.animalSlot5Y == this.animalMaxY) {
                this.animalAnimating[5] = true;
            }
        }
        if (this.animalAnimating[5]) {
            this.animalSlot5X++;
            this.animalSlot5Y -= 2;
            if (this.animalSlot5Y == this.animalBaseY) {
                this.animalAnimating[5] = false;
            }
        }
        ImageDrawer.drawImage(frameBuffer, "main_btn_animal.png", this.animalSlot6X, this.animalSlot6Y, 8, 8, 7, false, null);
        if (this.animalSlot6X <= this.animalMaxX && this.animalSlot6Y == this.animalBaseY && !this.animalAnimating[6]) {
            this.animalSlot6X++;
        }
        if (this.animalSlot6Y <= this.animalMaxY && this.animalSlot6X == this.animalMaxX && !this.animalAnimating[6]) {
            this.animalSlot6Y++;
        }
        if (this.animalSlot6X >= this.animalMinX && this.animalSlot6Y == this.animalMaxY && !this.animalAnimating[6]) {
            this.animalSlot6X--;
            if (this.animalSlot6X == this.animalMinX && this.animalSlot6Y == this.animalMaxY) {
                this.animalAnimating[6] = true;
            }
        }
        if (this.animalAnimating[6]) {
            this.animalSlot6X++;
            this.animalSlot6Y -= 2;
            if (this.animalSlot6Y == this.animalBaseY) {
                this.animalAnimating[6] = false;
            }
        }
        ImageDrawer.drawImage(frameBuffer, "main_btn_animal.png", this.animalSlot7X, this.animalSlot7Y, 8, 8, 8, false, null);
        if (this.animalSlot7X <= this.animalMaxX && this.animalSlot7Y == this.animalBaseY && !this.animalAnimating[7]) {
            this.animalSlot7X++;
        }
        if (this.animalSlot7Y <= this.animalMaxY && this.animalSlot7X == this.animalMaxX && !this.animalAnimating[7]) {
            this.animalSlot7Y++;
        }
        if (this.animalSlot7X >= this.animalMinX && this.animalSlot7Y == this.animalMaxY && !this.animalAnimating[7]) {
            this.animalSlot7X--;
            if (this.animalSlot7X == this.animalMinX && this.animalSlot7Y == this.animalMaxY) {
                this.animalAnimating[7] = true;
            }
        }
        if (this.animalAnimating[7]) {
            this.animalSlot7X++;
            this.animalSlot7Y -= 2;
            if (this.animalSlot7Y == this.animalBaseY) {
                this.animalAnimating[7] = false;
            }
        }
        ImageDrawer.drawImage(frameBuffer, "main_btn_animal.png", this.animalSlot8X, this.animalSlot8Y, 8, 8, 9, false, null);
        if (this.animalSlot8X <= this.animalMaxX && this.animalSlot8Y == this.animalBaseY && !this.animalAnimating[8]) {
            this.animalSlot8X++;
        }
        if (this.animalSlot8Y <= this.animalMaxY && this.animalSlot8X == this.animalMaxX && !this.animalAnimating[8]) {
            this.animalSlot8Y++;
        }
        if (this.animalSlot8X >= this.animalMinX && this.animalSlot8Y == this.animalMaxY && !this.animalAnimating[8]) {
            this.animalSlot8X--;
            if (this.animalSlot8X == this.animalMinX && this.animalSlot8Y == this.animalMaxY) {
                this.animalAnimating[8] = true;
            }
        }
        if (this.animalAnimating[8]) {
            this.animalSlot8X++;
            this.animalSlot8Y -= 2;
            if (this.animalSlot8Y == this.animalBaseY) {
                this.animalAnimating[8] = false;
            }
        }
        ImageDrawer.drawImage(frameBuffer, "main_btn_animal.png", this.animalSlot9X, this.animalSlot9Y, 8, 8, 10, false, null);
        if (this.animalSlot9X <= this.animalMaxX && this.animalSlot9Y == this.animalBaseY && !this.animalAnimating[9]) {
            this.animalSlot9X++;
        }
        if (this.animalSlot9Y <= this.animalMaxY && this.animalSlot9X == this.animalMaxX && !this.animalAnimating[9]) {
            this.animalSlot9Y++;
        }
        if (this.animalSlot9X >= this.animalMinX && this.animalSlot9Y == this.animalMaxY && !this.animalAnimating[9]) {
            this.animalSlot9X--;
            if (this.animalSlot9X == this.animalMinX && this.animalSlot9Y == this.animalMaxY) {
                this.animalAnimating[9] = true;
            }
        }
        if (this.animalAnimating[9]) {
            this.animalSlot9X++;
            this.animalSlot9Y -= 2;
            if (this.animalSlot9Y == this.animalBaseY) {
                this.animalAnimating[9] = false;
            }
        }
        ImageDrawer.drawImage(frameBuffer, "main_btn_animal.png", this.animalSlot10X, this.animalSlot10Y, 8, 8, 11, false, null);
        if (this.animalSlot10X <= this.animalMaxX && this.animalSlot10Y == this.animalBaseY && !this.animalAnimating[10]) {
            this.animalSlot10X++;
        }
        if (this.animalSlot10Y <= this.animalMaxY && this.animalSlot10X == this.animalMaxX && !this.animalAnimating[10]) {
            this.animalSlot10Y++;
        }
        if (this.animalSlot10X >= this.animalMinX && this.animalSlot10Y == this.animalMaxY && !this.animalAnimating[10]) {
            this.animalSlot10X--;
            if (this.animalSlot10X == this.animalMinX && this.animalSlot10Y == this.animalMaxY) {
                this.animalAnimating[10] = true;
            }
        }
        if (this.animalAnimating[10]) {
            this.animalSlot10X++;
            this.animalSlot10Y -= 2;
            if (this.animalSlot10Y == this.animalBaseY) {
                this.animalAnimating[10] = false;
            }
        }
    }

    /**
     * Draws the upgrade panel each frame. It covers four stat rows, the upgrade flash, mode
     * buttons, animated dots, tutorial steps 6 and 7, the action button and the event timer. Draw
     * order matters: the tutorial's full-screen black_bg covers only what was drawn before it.
     */
    private void drawUpgradeScreen() {
        drawTopBar();

        ImageDrawer.drawImage(frameBuffer, "car_qianghuatiao.png", this.carPanelX, this.carPanelY, 0, 0, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_qianghuatiao1.png", this.carPanelX + 311, this.carPanelY + 100, 0, 0, 255, false, null);
        drawPanelBackground();
        ImageDrawer.drawImage(frameBuffer, "car_qianghua.png", cameraOffset, this.stripW, 0, 0, 255, false, null);
        int startX = cameraOffset;
        int startY = this.stripW;
        int x = startX + 8;
        int y = startY + 39;
        // The car is looked up afresh for every value, so all four rows reflect carIndex as it
        // stands during this call.
        int i = carIndex;
        int attack = ItemManager.getInstance().getCar(i).getFirstLevel();
        i = carIndex;
        String minLevel = ItemManager.getInstance().getCar(i).getFirstValue() + "";
        i = carIndex;
        String maxLevel = ItemManager.getInstance().getCar(i).getFirstMaxValue() + "";
        i = carIndex;
        String nextLevel = ItemManager.getInstance().getCar(i).getFirstCost() + "";
        i = carIndex;
        this.drawUpgradeSlot(0, x, y, attack, minLevel, maxLevel, nextLevel, ItemManager.getInstance().getCar(i).getFirstState());
        x = cameraOffset;
        y = this.stripW;
        x += 8;
        // Rows are 62 px apart. With stripW 82 they sit at y 121, 183, 245 and 307, and the effect
        // below uses the same 62 px pitch per effectSlot.
        y += 39 + 62;
        i = carIndex;
        attack = ItemManager.getInstance().getCar(i).getSecondLevel();
        i = carIndex;
        minLevel = ItemManager.getInstance().getCar(i).getSecondValue() + "";
        i = carIndex;
        maxLevel = ItemManager.getInstance().getCar(i).getSecondMaxValue() + "";
        i = carIndex;
        nextLevel = ItemManager.getInstance().getCar(i).getSecondCost() + "";
        i = carIndex;
        this.drawUpgradeSlot(1, x, y, attack, minLevel, maxLevel, nextLevel, ItemManager.getInstance().getCar(i).getSecondState());
        x = cameraOffset;
        y = this.stripW;
        x += 8;
        y += 39 + 124;
        i = carIndex;
        attack = ItemManager.getInstance().getCar(i).getThirdLevel();
        i = carIndex;
        minLevel = ItemManager.getInstance().getCar(i).getThirdValue() + "";
        i = carIndex;
        maxLevel = ItemManager.getInstance().getCar(i).getThirdMaxValue() + "";
        i = carIndex;
        nextLevel = ItemManager.getInstance().getCar(i).getThirdCost() + "";
        i = carIndex;
        this.drawUpgradeSlot(2, x, y, attack, minLevel, maxLevel, nextLevel, ItemManager.getInstance().getCar(i).getThirdState());
        x = cameraOffset;
        y = this.stripW;
        x += 8;
        y += 39 + 186;
        i = carIndex;
        attack = ItemManager.getInstance().getCar(i).getFourthLevel();
        i = carIndex;
        minLevel = ItemManager.getInstance().getCar(i).getFourthValue() + "";
        i = carIndex;
        maxLevel = ItemManager.getInstance().getCar(i).getFourthMaxValue() + "";
        i = carIndex;
        nextLevel = ItemManager.getInstance().getCar(i).getFourthCost() + "";
        i = carIndex;
        this.drawUpgradeSlot(3, x, y, attack, minLevel, maxLevel, nextLevel, ItemManager.getInstance().getCar(i).getFourthState());

        // This block does not clear effectPending or reset effectFrames. While the flag stays
        // true, startAnimation is called again on every frame.
        if (effectPending) {
            effectPlaying = true;
            EffectManager.getInstance().getUpgradeEffect().setVisibility(true);
            EffectManager.getInstance().getUpgradeEffect().startAnimation(0.025f, 1);
        }

        // Upgrade effect: four flash frames, then the item icon fades out while growing
        if (effectPlaying) {
            // effectSlot picks the row (0 to 3) and also the icon file, e.g. slot 2 gives
            // "daoju_0002.png".
            x = this.effectSlot;
            effectFrames++;
            // With effectStep 0.5 the thresholds are 5, 10, 15 and 20 frames, so each of the four
            // flash images shows for 5 frames.
            if ((float) effectFrames < this.effectStep * 10.0f) {
                ImageDrawer.drawEffectFrame(frameBuffer, "daojuqianghua1.png", cameraOffset + 60, this.stripW + 34 + x * 62, 0, 0, 255, false, null);
            } else if ((float) effectFrames >= this.effectStep * 10.0f && (float) effectFrames < this.effectStep * 20.0f) {
                ImageDrawer.drawEffectFrame(frameBuffer, "daojuqianghua2.png", cameraOffset + 60, this.stripW + 34 + x * 62, 0, 0, 255, false, null);
            } else if ((float) effectFrames >= this.effectStep * 20.0f && (float) effectFrames < this.effectStep * 30.0f) {
                ImageDrawer.drawEffectFrame(frameBuffer, "daojuqianghua3.png", cameraOffset + 60, this.stripW + 34 + x * 62, 0, 0, 255, false, null);
            } else if ((float) effectFrames >= this.effectStep * 30.0f && (float) effectFrames < this.effectStep * 40.0f) {
                ImageDrawer.drawEffectFrame(frameBuffer, "daojuqianghua4.png", cameraOffset + 60, this.stripW + 34 + x * 62, 0, 0, 255, false, null);
            } else if ((float) effectFrames >= this.effectStep * 40.0f) {
                // The scale grows by 0.1 per frame until it reaches 1.5, roughly 15 frames. Over
                // that time the alpha (15 - scale * 10) falls from 14 toward 0.
                this.effectScale += 0.1f;
                ImageDrawer.drawFadingImage(frameBuffer, "daoju_000" + x + ".png", cameraOffset + 5, this.stripW + 36 + x * 62,
                        0, 0, (int) (15.0f - this.effectScale * 10.0f), false, null, this.effectScale);
                // Resetting the scale and frame counter here is what lets the next upgrade replay
                // the flash from its first frame.
                if (this.effectScale >= 1.5f) {
                    this.effectScale = 0.0f;
                    effectFrames = 0;
                    effectPlaying = false;
                    EffectManager.getInstance().getUpgradeEffect().setVisibility(false);
                }
            }
        }
        // pulseValue bounces between 19 and 100 in steps of 3. From its start of 1 it reaches 100
        // after 33 steps, then 19 after 27 more.
        if (pulseDown) {
            this.pulseValue -= 3;
            if (this.pulseValue <= 19) {
                this.pulseDown = false;
            }
        } else {
            this.pulseValue += 3;
            if (this.pulseValue >= 100) {
                this.pulseDown = true;
            }
        }
        if (pvpPressed) {
            ImageDrawer.drawImage(frameBuffer, "main_btn_pvpback.png", this.pvpButtonX - 5, this.pvpButtonY - 5, 200, 86, 255, false, null);
        } else {
            ImageDrawer.drawImage(frameBuffer, "main_btn_pvpback.png", this.pvpButtonX, this.pvpButtonY, 0, 0, 255, false, null);
        }
        this.updateHighlight();
        ImageDrawer.drawImage(frameBuffer, "main_text_jinglichang.png", this.pvpButtonX + 42, this.pvpButtonY + 22, 0, 0, 255, false, null);
        if (this.backPressed2) {
            ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png", this.pveButtonX - 5, this.pveButtonY - 5, 200, 86, 255, false, null);
        } else {
            ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png", this.pveButtonX, this.pveButtonY, 0, 0, 255, false, null);
        }
        ImageDrawer.drawImage(frameBuffer, "main_btn_pvecircle.png", this.pveButtonX + 70 + 10, this.pveButtonY + 10, 80, 74, 255, false, null);
        this.drawBanner("main_btn_pvecircle.png");
        ImageDrawer.drawImage(frameBuffer, "main_text_zhiye.png", this.pveButtonX + 42, this.pveButtonY + 22, 0, 0, 255, false, null);
        this.drawBacklights();
        this.animateAnimalButtons();
        // cameraDirection2: 0 slides the panel left, 1 shows the car preview and allows tutorial
        // step 6, and 2 slides right and clears carPreviewShown.
        if (cameraDirection2 == 0) {
            this.moveCameraSide("left");
        } else if (cameraDirection2 == 1) {
            carPreviewShown = true;
            this.carLevel2 = CarCatalog.getInstance().getEntry(carIndex).getLevel();
            // The returned instance is unused; isTutorialActive and getEventEndTime are called
            // statically.
            RacePersistenceManager.getInstance();
            // Tutorial step 6: point at the buy button of a car that is not fully upgraded
            if (RacePersistenceManager.isTutorialActive(6) && !ItemManager.getInstance().getCar(carIndex).isFullyUpgraded()) {
                // The full-screen dim covers the rows already drawn, so only the buy button and
                // arrow drawn after it stand out. The button always shows row 0's cost.
                ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
                if (this.buyPressed) {
                    ImageDrawer.drawImageScaled(frameBuffer, "car_qianghua_goumai.png", cameraOffset + 8 + 225, this.stripW + 39 + 5, 0, 0, 255, false, null, 0.9f);
                    x = cameraOffset + 8 + 225 + 34;
                    y = this.stripW + 39 + 5 + 9;
                    i = carIndex;
                    nextLevel = ItemManager.getInstance().getCar(i).getFirstCost() + "";
                    TextDrawer.drawText(frameBuffer, nextLevel, x, y,
                            Color.rgb((int) 123, (int) 32, (int) 8), 15.0f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_qianghua_goumai.png", cameraOffset + 8 + 225, this.stripW + 39 + 5, 0, 0, 255, false, null);
                    x = cameraOffset + 8 + 225 + 34;
                    y = this.stripW + 39 + 5 + 9;
                    i = carIndex;
                    nextLevel = ItemManager.getInstance().getCar(i).getFirstCost() + "";
                    TextDrawer.drawText(frameBuffer, nextLevel, x, y,
                            Color.rgb((int) 123, (int) 32, (int) 8), 15.0f);
                }
                arrowX2 = 345;
                arrowY2 = 115;
                // x = 355 - pulseValue / 10, so the arrow swings between x 345 and 354 as the
                // pulse rises and falls.
                ImageDrawer.drawBlinkingImage(frameBuffer, "newcar_jiaoxue_jiantou2.png", arrowX2 + 10 - this.pulseValue / 10, arrowY2, 0, 0, this.pulseValue / 10, false, null);
            }
        }
        if (cameraDirection2 == 2) {
            this.moveCameraSide("right");
            carPreviewShown = false;
        }
        // The pulse is stepped a second time in the same call, so it moves 6 per frame. pulseValue
        // / 10 (1 to 10) drives both the arrow offset and the blink value.
        if (pulseDown) {
            this.pulseValue -= 3;
            if (this.pulseValue <= 19) {
                this.pulseDown = false;
            }
        } else {
            this.pulseValue += 3;
            if (this.pulseValue >= 100) {
                this.pulseDown = true;
            }
        }
        if (ItemManager.getInstance().getCar(carIndex).isFullyUpgraded()) {
            RacePersistenceManager.getInstance();
            // Tutorial step 7: introduce evolving a fully upgraded car
            if (RacePersistenceManager.isTutorialActive(7) && ItemManager.getInstance().getCar(carIndex + 1) == null && MapCatalog.getInstance().getCurrent().getCount() > 0 && carInfoVisible && carIndex != 10) {
                ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
                this.advanceSlide();
                ImageDrawer.drawImage(frameBuffer, "car_jiaoxue_fudongkuang.png", 164, slideOffset + 240, 475, 114, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_jiaoxue_meinv1.png", 421, slideOffset + 129, 189, 221, 255, false, null);

                if (slideOffset == 0) {
                    // As Android color ints, -256 is 0xFFFFFF00 (opaque yellow) and -1 is opaque
                    // white.
                    TextDrawer.drawText(frameBuffer, "\u8fdb\u5316\u8d5b\u8f66", 164 + 10, 251, -256, 18.0f);
                    TextDrawer.drawText(frameBuffer, "\u8fdb\u5316\u4f60\u7684\u5ea7\u9a7e\uff0c", 164 + 10, 290, -1, 20.0f);
                    TextDrawer.drawText(frameBuffer, "\u5c06\u5176\u53d8\u4e3a\u66f4\u5f3a\u7684\u8d5b\u8f66\uff01", 164 + 10, 310, -1, 20.0f);
                }
                arrowX2 = 12;
                arrowY2 = 310;
                if (slideOffset == 0) {
                    ImageDrawer.drawBlinkingImage(frameBuffer, "newcar_jiaoxue_jiantou.png", arrowX2, arrowY2 - 10 + this.pulseValue / 10, 0, 0, this.pulseValue / 10, false, null);
                }
            }
            String resName = "car_qianghua_button_jinhua.png";
            // carIndex == 10 is tested first, so this check never looks up getCar(11). Car 10, and
            // any car whose next entry exists, gets the "_2" button image.
            if (carIndex == 10 || ItemManager.getInstance().getCar(carIndex + 1) != null) {
                resName = "car_qianghua_button_jinhua_2.png";
            }
            if (infoHitAlt) {
                ImageDrawer.drawImageScaled(frameBuffer, resName, actionButtonX, actionButtonY, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, resName, actionButtonX, actionButtonY, 0, 0, 255, false, null);
            }
        } else {
            // Only cars that are not fully upgraded reach here. The skin flag picks the button
            // image, and showPriceTag adds a tag 20 px above it.
            if (MainActivity.altButtonSkin) {
                if (infoHit) {
                    ImageDrawer.drawImageScaled(frameBuffer, "car_yijianshengman_ct.png", actionButtonX, actionButtonY, 0, 0, 255, false, null, 1.0f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_yijianshengman_ct.png", actionButtonX, actionButtonY, 0, 0, 255, false, null);
                }
            } else {
                if (infoHit) {
                    ImageDrawer.drawImageScaled(frameBuffer, "car_yijianshengman.png", actionButtonX, actionButtonY, 0, 0, 255, false, null, 1.0f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_yijianshengman.png", actionButtonX, actionButtonY, 0, 0, 255, false, null);
                }
            }
            if (MainActivity.showPriceTag) {
                ImageDrawer.drawImage(frameBuffer, "car_button_yijian_6.png", actionButtonX, actionButtonY - 20, 0, 0, 255, false, null);
            }
        }
        if (canOpenSubPanel) {
            if (garageHit) {
                ImageDrawer.drawImageScaled(frameBuffer, "car_qianghualibiao_tubiao.png", garageX, garageY, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_qianghualibiao_tubiao.png", garageX, garageY, 0, 0, 255, false, null);
            }
            try {
                RacePersistenceManager.getInstance();
                // The remaining time is recomputed from the wall clock every frame. Once it is
                // zero or less, canOpenSubPanel is cleared, which hides the icon and timer on
                // later frames until something sets the flag again.
                long endTime = RacePersistenceManager.getEventEndTime();
                long remaining = endTime - System.currentTimeMillis();
                if (remaining > 0L) {
                    upgradeTimeText = formatTime(remaining);
                    // Every ':' from formatTime becomes 'm' before it reaches drawNumberImages.
                    // The text is drawn 82 px below the icon at 0.6 scale.
                    ImageDrawer.drawNumberImages(frameBuffer, upgradeTimeText.replace(':', 'm'), garageX, garageY + 82, 0, 0, "car_tongyong_shuzi_yellow_", 10, 0.6f);
                } else {
                    canOpenSubPanel = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
