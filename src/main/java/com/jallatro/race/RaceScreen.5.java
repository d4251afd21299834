package com.jallatro.race;

import com.threed.jpct.FrameBuffer;
import com.jallatro.tools.ImageDrawer;

public final class RaceScreen extends BaseScreen {
    public static FrameBuffer frameBuffer = null;

    public int goldIconX = originX2 + 10;
    public int animal1X = 206;
    public int animal1Y = 17;
    public int animal0X = 395;
    public int animal0Y = 20;
    public float newbieGiftScale = 1.0f;
    public boolean scaleShrinking = false;
    public int bobY = 45;
    public int bobX = 343;
    int iconFrame = 12;
    int frame = 0;
    boolean bobXReturning = false;
    boolean bobYReturning = false;

    // Draws the animal icons and advances their frame, the bobbing offsets and the pulsing scale.
    private void updateAnimation() {
        frame++;
        ImageDrawer.draw(frameBuffer, "main_icon_animal0.png", animal0X + 4, animal0Y - 11, 0, 0, iconFrame, false, null);
        ImageDrawer.draw(frameBuffer, "main_icon_animal1.png", animal1X + 10, animal1Y - 4, 0, 0, iconFrame, false, null);
        // The icon frame only steps when the clock reading is an exact multiple of 20. It counts
        // 12 down to 1 and never holds 0.
        if (GameClock.elapsed.longValue() % 20L == 0L) {
            iconFrame--;
            if (iconFrame == 0) iconFrame = 12;
        }
        if (frame % 10 == 0) {
            if (!bobXReturning) {
                bobX--;
                if (bobX <= 335) bobXReturning = true;
            } else {
                bobX++;
                if (bobX >= 343) {
                    bobXReturning = false;
                    // Resetting frame when the X swing (343 to 335 and back) ends keeps both
                    // modulo phases in step.
                    frame = 0;
                }
            }
        }
        // Offset 3 puts Y moves on different frames from X moves. The first step drops bobY to 44,
        // after which it swings 45 to 58.
        if (frame % 10 == 3) {
            if (!bobYReturning) {
                bobY--;
                if (bobY <= 45) bobYReturning = true;
            } else {
                bobY++;
                if (bobY >= 58) bobYReturning = false;
            }
        }
        // Scale moves 0.003 per call between 0.75 and 1.0, about 84 calls each way.
        if (scaleShrinking) {
            newbieGiftScale -= 0.003f;
            if (newbieGiftScale < 0.75f) {
                newbieGiftScale = 0.75f;
                scaleShrinking = false;
            }
        } else {
            newbieGiftScale += 0.003f;
            if (newbieGiftScale > 1f) {
                newbieGiftScale = 1f;
                scaleShrinking = true;
            }
        }
    }

}
