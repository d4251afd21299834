package com.jallatro.race;

import com.game.Account;
import com.game.GameHolder;
import com.threed.jpct.Camera;
import com.threed.jpct.SimpleVector;
import com.jallatro.effect.EffectManager;
import java.util.List;

/**
 * Race screen that turns drag gestures into model rotation, camera moves, car switching and list
 * scrolling, chosen by screenState. Most state is static, so every instance shares it.
 */
final public class RaceScreen extends BaseScreen 
{

    // JPCT 相机
    public static Camera camera;

    public static int selectedIndex = -1;
    public static List items;
    
    public static float[] angles = { 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f };
    
    public static int carIndex = 0;

    public boolean[] goldItemSelected;
    public boolean[] diamondItemSelected;
    public boolean[] partsItemSelected;
    public static boolean diamondTabSelected = true;

    public static boolean confirmExchange = false;
    public static boolean confirmGiftExchange = false;

    public static int subState = 0;

    public static boolean busy = false;
    public static boolean dialogOpen = false;
    public static int showState = 10;
    public static int screenState = 2;

    public boolean hasFreeDraw = false;
    public boolean drawInProgress = false;

    public int bannerX2 = 0;
    public int bannerY2 = 123;
    public int itemStartX = 6;
    public int cardY5 = barY + 25;
    private int listX = listBaseX + 6;
    public static int panelX3 = 150;
    public static int panelY4 = 60;

    float lastTouchX = 0;
    float lastTouchY = 0;
    /**
     * Drag handler. Nothing happens while busy. Each branch works out the speed from the last
     * stored touch point, and only updates that point while the finger is inside the branch's
     * area.
     */
    public final void onTouchMove(float moveX, float moveY)
    {
        System.out.println("doTouchMove+RenderMove");
           if(!busy)
            {
    // State 33 is checked on its own, not in the chain below, so it then reaches the final else,
    // which does nothing.
    if (screenState == 33 && moveX > 85 && moveY > 90 && moveX < 695 && moveY < 386) 
    {
            dialogOpen = true;
            //获取当前点的坐标作为上一次位置
            
            float speedx = moveX - lastTouchX;
            lastTouchX = moveX;            
            float speedy = moveY - lastTouchY;
            lastTouchY = moveY;
            
           // Moves of 2 px or less are ignored as jitter. Each pixel turns the model 0.5 degrees,
           // which is 0.008726646 radians (pi/360). The angle is kept in [0, 360) to match the
           // rotation.
           if (speedx > 2)
           {
                EffectManager.getInstance().getModel().rotateY(0.008726646f * -speedx);
                angles[0] += -speedx * 0.5f;
                if (angles[0] < 0) {
                    angles[0] += 360f;
                }
            }
            else if (speedx < -2)
            {

                angles[0] += -speedx * 0.5f;
                if (angles[0] >= 360f) {
                    angles[0] -= 360f;
                }
                EffectManager.getInstance().getModel().rotateY(-speedx * 0.008726646f);
            }

              if (speedy > 2) // 手指向下滑
            {
                // Dragging down only moves the camera while y is at least -22. If z passes 30, it
                // is pulled back to 30 and y is held at -22 or above.
                if (camera.getPosition().y >= -22f) {
                    camera.moveCamera(4, (speedy / 10f));
                    SimpleVector v = camera.getPosition();
                    if (v.z > 30f) {
                        if (v.y < -22f) {
                            camera.setPosition(v.x, -22f, 30f);
                        } else {
                            camera.setPosition(v.x, v.y, 30f);
                        }
                    }
                }
                // Aiming at the same fixed point after each move keeps the model framed.
                camera.lookAt(new SimpleVector(0.13f, -3.489f, -0.25f));
            }
                else if (speedy < -2) // 手指向上滑
            {
                // Dragging up is limited the same way, with y at most -6.
                if (camera.getPosition().y <= -6f) {
                    camera.moveCamera(4, (speedy / 10f));
                    SimpleVector v = camera.getPosition();
                    if (v.z > 30f) {
                        if (v.y > -6f) {
                            camera.setPosition(v.x, -6f, 30f);
                        } else {
                            camera.setPosition(v.x, v.y, 30f);
                        }
                    }
                }
                camera.lookAt(new SimpleVector(0.13f, -3.489f, -0.25f));
            }
    }
        if (screenState == 6)
    {
        // Device type 0 can only switch cars when showState is not 10, 11 or 12. It starts at 10,
        // so switching begins blocked.
        if (GameHolder.getInstance().getDevice().getType() != 0)
        {
            if (moveX > 85 && moveY > 90 && moveX < 695 && moveY < 386) {
                float speedx = moveX - lastTouchX;
                lastTouchX = moveX;
                // A 20 px swipe switches one car within indexes 0 to 10, the same count as angles.
                // A new switch starts only when both camera flags are false.
                if (speedx > 20) {
                    if (carIndex != 0) {
                        if (!cameraBack && !cameraForward) {
                            cameraBack = true;
                            selectCar(--carIndex);
                            changeUserCar(carIndex);
                        }
                    }
                }
                else if (speedx < -20) {
                    if (carIndex < 10) {
                        if (!cameraBack && !cameraForward) {
                            cameraForward = true;
                            selectCar(++carIndex);
                            changeUserCar(carIndex);
                        }
                    }
                }
            }
        }
        else if (showState != 10 && showState != 11 && showState != 12) {
            if (moveX > 85 && moveY > 90 && moveX < 695 && moveY < 386) {
                float speedx = moveX - lastTouchX;
               lastTouchX = moveX;
                if (speedx > 20) {
                    if (carIndex != 0) {
                        if (!cameraBack && !cameraForward) {
                            cameraBack = true;
                            selectCar(--carIndex);
                            changeUserCar(carIndex);
                        }
                    }
                }
                else if (speedx < -20) {
                    if (carIndex < 10) {
                        if (!cameraBack && !cameraForward) {
                            cameraForward = true;
                            selectCar(++carIndex);
                            changeUserCar(carIndex);
                        }
                    }
                }
            }
        }
    }
        else if (screenState == 34)
    {
        if (GameHolder.getInstance().getDevice().getType() != 0) {
            if (GameHolder.getInstance().getDevice().getType() == 1) {
                Account.getInstance();
                // On device type 1, the move is ignored while Account.check(4) holds.
                if (Account.check(4))
                 {
                    return ;
                }
            }
            if (moveX > 0 && moveY > 96 && moveX < 800 && moveY < 286) {
                float speedy = moveY - lastTouchY;
                lastTouchY = moveY;
                
                if (speedy > 1 || speedy < -1) {
                    cardY5 += speedy;
                }
                // The card offset stays within [-298, 110].
                if (cardY5 >= 110) {
                    cardY5 = 110;
                }
                else if (cardY5 <= -298) {
                    cardY5 = -298;
                }
                System.out.println("xidi_a_doTouchMove_MoveY =" + speedy);
                System.out.println("xidi_a_doTouchMove_StageItemY =" + cardY5);
            }
        }
    }
        else if (screenState == 18) {
            if (subState == 10) {
                if (moveX > panelX3 // panelX3 = 150
                        && moveY > panelY4 + 51 // panelY4 = 60
                        && moveX < panelX3 + 480
                        && moveY < panelY4 + 51 + 220) {
                    float speedy = moveY - lastTouchY;
                    lastTouchY = moveY;
                    // A downward swipe sets drawInProgress, and an upward one sets hasFreeDraw.
                    // Neither flag is cleared here.
                    if (speedy > 1) {
                        
                        drawInProgress = true;
                    }
                    else if (speedy < -1) {
                        hasFreeDraw = true;
                    }
                }
            }
        }
        else if (screenState == 32) {

            if (moveX > listX
                    && moveY > 150
                    && moveX < listX + 264
                    && moveY < 442) {
                float speedy = moveY - lastTouchY;
                lastTouchY = moveY;

                if (speedy > 1 || speedy < -1) {
                    listY3 += speedy;
                }

                // Rows are 49 px with 6 visible. With baseOffset 35 and 10 items, the list runs
                // from 150 down to 150 - 4*49 = -46. With 6 or fewer items it stays at the top.
                // When animTimer is 1, a fixed 28 rows are used instead.
                if (listY3 >= baseOffset + 115) {
                    listY3 = baseOffset + 115;

                }
                else if (listY3 <= baseOffset + 115 - (items.size() - 6) * 49 && animTimer == 0) {
                    if (items.size() - 6 > 0) {
                        listY3 = baseOffset + 115 - (items.size() - 6) * 49;
                    }
                    else {
                        listY3 = baseOffset + 115;
                    }

                }                 
                else if (listY3 <= baseOffset + 115 - 28 * 49 && animTimer == 1) {
                    listY3 = baseOffset + 115 - 28 * 49;
                }
                System.out.println("grp_ItemInfo_Y:" + listY3);
            }
        }
        else if (screenState == 1) {
            if (moveX > bannerX2
                    && moveY > bannerY2
                    && moveX < bannerX2 + 570
                    && moveY < bannerY2 + 288) {

                // The first flag that is true picks the array to scroll: gold, then diamond, then
                // parts.
                if (confirmExchange) {
                    float speedx = moveX - lastTouchX;
                    lastTouchX = moveX;

                    if (speedx > 2 || speedx < -2) {
                        itemStartX += speedx;
                    }
                    // Items are 158 px wide with 3 visible. For 5 items the offset runs from 50
                    // down to 56 - 2*158 = -260.
                    if (itemStartX >= 50) {
                        itemStartX = 50;
                    }
                    else if (itemStartX <= 56 - (goldItemSelected.length - 3) * 158) {
                        itemStartX = 56 - (goldItemSelected.length - 3) * 158;
                    }
                }
                else if (diamondTabSelected) { //钻石
                    float speedx = moveX - lastTouchX;
                    lastTouchX = moveX;

                    if (speedx > 2 || speedx < -2) {
                        itemStartX += speedx;
                    }
                    if (itemStartX >= 50) {
                        itemStartX = 50;
                    }
                    else if (itemStartX <= 56 - (diamondItemSelected.length - 3) * 158) {
                        itemStartX = 56 - (diamondItemSelected.length - 3) * 158;
                    }
                }
                else if (confirmGiftExchange) { // 礼品
                    float speedx = moveX - lastTouchX;
                    lastTouchX = moveX;

                    if (speedx > 2 || speedx < -2) {
                        itemStartX += speedx;
                    }

                    if (itemStartX >= 50) {
                        itemStartX = 50;
                    }
                    else if (itemStartX <= 56 - (partsItemSelected.length - 3) * 158) {
                        itemStartX = 56 - (partsItemSelected.length - 3) * 158;
                    }
                }

            }
        }
        else {
            int currentState = screenState;
        }
    }
     

            
     }
    
    
    
    public static boolean cameraBack = false;
    public static boolean cameraForward = false;
    private static int listY3 = 150;
    private static int baseOffset = 35;
    private static int animTimer = 0;
    
}
