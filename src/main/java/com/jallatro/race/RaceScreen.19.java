package com.jallatro.race;

import android.graphics.Color;
import android.widget.Toast;

import com.game.Account;
import com.game.GameHolder;
import com.game.manager.ItemManager;
import com.game.manager.UserTrackManager;
import com.game.manager.catalog.CarCatalog;
import com.game.manager.catalog.TrackCatalog;
import com.game.model.car.CarInfo;
import com.game.model.car.CarModel;
import com.game.model.track.TrackInfo;
import com.threed.jpct.Camera;
import com.threed.jpct.FrameBuffer;
import com.jallatro.app.AppInfo;
import com.jallatro.config.ConfigHolder;
import com.jallatro.effect.EffectManager;
import com.jallatro.moto3d2.baidu.MainActivity;
import com.jallatro.moto3d2.baidu.StatLogger;
import com.jallatro.mypay.PayManager2;
import com.jallatro.mypay.PayProductTables;
import com.jallatro.mypay.PayResultHandler;
import com.jallatro.scene.SceneId;
import com.jallatro.scene.SceneManager;
import com.jallatro.storage.PrefsStore;
import com.jallatro.storage.SaveManager;
import com.jallatro.tools.ImageDrawer;
import com.jallatro.tools.TextDrawer;
import java.util.List;

// Race screen state and helpers for diamond targets, item cards, camera movement,
// unlocks, track starts, item use, reward slots, car selection and car purchases.
public final class RaceScreen extends BaseScreen {
    /**
     * Starts at -317, the same floor the right-side camera move stops at.
     */
    public static Camera camera;
    private static int diamondIndex = 0;
    private static int needDiamonds = 0;

    public static FrameBuffer frameBuffer = null;
    public static TrackInfo currentTrack;
    public static int cameraOffset = -317;

    public static int carIndex = 0;
    public static int carLevel = 0;
    public static boolean toggled = false;
    public static int subState = 0;
    /**
     * Seven seasons. Only the first starts unlocked; refreshUnlocks sets later entries to true and
     * nothing here sets them back to false.
     */
    public static boolean[] seasonUnlocked = {true, false, false, false, false, false, false};
    public static boolean allUnlocked = false;
    public static boolean animating = false;
    public static boolean carInfoVisible = true;
    public static boolean carBought = false;
    static int cameraDirection2 = 0;
    public static boolean effectPending = false;
    static int cameraStep = 0;


    /**
     * Stays 100 until checkTimeLimit picks a tier. A tier or mode with no matching case keeps the
     * previous value.
     */
    public static int exchangeDiamonds = 100;


    /**
     * Sets the diamond target for the given mode and tier.
     * With enough diamonds, sub-state 15 is set and state 18 is entered;
     * otherwise the shortfall is computed and the matching purchase is prepared.
     *
     * @param mode which target table to use (0 or 1)
     * @param tier position in that table
     */
    private static void checkTimeLimit(int mode, int tier) {
        // Determine exchangeDiamonds from the mode and tier
        if (mode == 0) {
            // Extended builds use an eight-entry table for mode 0 and the other builds a
            // five-entry one, so the same tier can mean a different amount. For example, tier 1 is
            // 5000 here and 2000 below.
            if (MainActivity.isExtended) {
                switch (tier) {
                    case 0: exchangeDiamonds = 3600; break;
                    case 1: exchangeDiamonds = 5000; break;
                    case 2: exchangeDiamonds = 10000; break;
                    case 3: exchangeDiamonds = 20000; break;
                    case 4: exchangeDiamonds = 2000; break;
                    case 5: exchangeDiamonds = 1000; break;
                    case 6: exchangeDiamonds = 200; break;
                    case 7: exchangeDiamonds = 100; break;
                    default: break;
                }
            } else {
                switch (tier) {
                    case 0: exchangeDiamonds = 3600; break;
                    case 1: exchangeDiamonds = 2000; break;
                    case 2: exchangeDiamonds = 1000; break;
                    case 3: exchangeDiamonds = 200; break;
                    case 4: exchangeDiamonds = 100; break;
                    default: break;
                }
            }
        } else if (mode == 1) {
            if (MainActivity.isExtended) {
                switch (tier) {
                    case 0: exchangeDiamonds = 3600; break;
                    case 1: exchangeDiamonds = 2000; break;
                    case 2: exchangeDiamonds = 5000; break;
                    case 3: exchangeDiamonds = 10000; break;
                    case 4: exchangeDiamonds = 1000; break;
                    case 5: exchangeDiamonds = 500; break;
                    case 6: exchangeDiamonds = 200; break;
                    default: break;
                }
            } else {
                switch (tier) {
                    case 0: exchangeDiamonds = 3600; break;
                    case 1: exchangeDiamonds = 2000; break;
                    case 2: exchangeDiamonds = 1000; break;
                    case 3: exchangeDiamonds = 500; break;
                    case 4: exchangeDiamonds = 200; break;
                    default: break;
                }
            }
        }
        // Holding exactly the target counts as enough.
        boolean enough = GameHolder.getInstance().getUser().getDiamonds() >= exchangeDiamonds;
        if (enough) {
            subState = 15;
            setState(18);
        } else {
            // The shortfall is always positive here. For example, target 2000 with 1500 held gives
            // 500.
            needDiamonds = exchangeDiamonds - GameHolder.getInstance().getUser().getDiamonds();
            PayManager2.getInstance();
            diamondIndex = PayManager2.getProductIndex(needDiamonds);
            // A purchase starts only when the shortfall is at most the sixth entry of itemCosts. A
            // larger shortfall only records needDiamonds and diamondIndex.
            if (needDiamonds <= PayProductTables.itemCosts[5]) {
                PayManager2.getInstance().buyDiamonds(needDiamonds);
            }
        }
    }

    /**
     * Draws the icon, title and description of item card {@code index} at the card position.
     */
    private static void drawItemCard2(int index, int cardX, int cardY) {
        switch (index) {
            case 0:
                ImageDrawer.drawImage(frameBuffer, "car_qiandao_zuanshi.png", cardX + 45, cardY + 42, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_duobao_biaoti_zuanshi.png", cardX + 265, cardY + 11, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "车手间流通使用的高价货币", cardX + 181, cardY + 70, Color.BLACK, 20.0f);
                TextDrawer.drawText(frameBuffer, "来源稀少且用途很广", cardX + 181, cardY + 70 + 30, Color.BLACK, 20.0f);
                break;
            case 1:
                ImageDrawer.drawImage(frameBuffer, "checkin_jinbi3.png", cardX + 42, cardY + 48, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_duobao_biaoti_jinbi.png", cardX + 265, cardY + 11, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "市场上常见的普通货币", cardX + 175, cardY + 70, Color.BLACK, 20.0f);
                TextDrawer.drawText(frameBuffer, "主要用来强化赛车或购置道具", cardX + 175, cardY + 70 + 30, Color.BLACK, 20.0f);
                break;
            case 2:
                ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingjian.png", cardX + 50, cardY + 50, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_duobao_biaoti_lingjian.png", cardX + 265, cardY + 11, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "组装赛车所需的零件", cardX + 175, cardY + 70, Color.BLACK, 20.0f);
                TextDrawer.drawText(frameBuffer, "可用来改造完全强化后的赛车", cardX + 175, cardY + 70 + 30, Color.BLACK, 20.0f);
                break;
            case 3:
                // This icon is drawn at 1.7 times its size, unlike the other cards.
                ImageDrawer.drawScaledImage(frameBuffer, "car_PVE_shangjinling_tubiao.png", cardX + 60, cardY + 60, 0, 0, 255, false, null, 1.7f);
                ImageDrawer.drawImage(frameBuffer, "car_duobao_biaoti_shangjinling.png", cardX + 265, cardY + 11, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "持有者可进入赏金赛道", cardX + 181, cardY + 70, Color.BLACK, 20.0f);
                TextDrawer.drawText(frameBuffer, "追捕飞车党并获得高额赏金", cardX + 181, cardY + 70 + 30, Color.BLACK, 20.0f);
                break;
            case 4:
                ImageDrawer.drawImage(frameBuffer, "car_daoju_paodan.png", cardX + 45, cardY + 37, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_duobao_biaoti_huojiandan.png", cardX + 265, cardY + 11, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "攻击型道具", cardX + 181, cardY + 70, Color.BLACK, 20.0f);
                TextDrawer.drawText(frameBuffer, "发射一枚向前飞行的导弹", cardX + 181, cardY + 70 + 20, Color.BLACK, 20.0f);
                TextDrawer.drawText(frameBuffer, "攻击对手", cardX + 181, cardY + 70 + 40, Color.BLACK, 20.0f);
                break;
            case 5:
                ImageDrawer.drawImage(frameBuffer, "car_daoju_chongci.png", cardX + 45, cardY + 37, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_duobao_biaoti_chongci.png", cardX + 265, cardY + 11, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "辅助型道具", cardX + 181, cardY + 70, Color.BLACK, 20.0f);
                TextDrawer.drawText(frameBuffer, "使用后大幅提高赛车的速度", cardX + 181, cardY + 70 + 30, Color.BLACK, 20.0f);
                break;
            case 6:
                ImageDrawer.drawImage(frameBuffer, "bisai_gongji.png", cardX + 34, cardY + 37, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_duobao_biaoti_chezai.png", cardX + 265, cardY + 11, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "攻击型道具，必定命中", cardX + 181, cardY + 70, Color.BLACK, 20.0f);
                TextDrawer.drawText(frameBuffer, "扔出一把武器", cardX + 181, cardY + 70 + 20, Color.BLACK, 20.0f);
                TextDrawer.drawText(frameBuffer, "砸向被锁定的敌人", cardX + 181, cardY + 70 + 40, Color.BLACK, 20.0f);
                break;
            case 7:
                // Car cards (7 to 10) draw a frame first so the car image lands on top of it, and
                // their title sits at x+200 instead of x+265.
                ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_B.png", cardX + 19, cardY + 21, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_duobao_che1.png", cardX + 34, cardY + 37, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_duobao_biaoti_chuanqi.png", cardX + 200, cardY + 11, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "高性能比赛用摩托", cardX + 181, cardY + 70, Color.BLACK, 20.0f);
                TextDrawer.drawText(frameBuffer, "各方面性能均衡出众", cardX + 181, cardY + 70 + 20, Color.BLACK, 20.0f);
                TextDrawer.drawText(frameBuffer, "夺宝时有一定几率获得哦！", cardX + 181, cardY + 70 + 40, Color.BLACK, 20.0f);
                break;
            case 8:
                ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_B.png", cardX + 19, cardY + 21, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_duobao_che5.png", cardX + 34, cardY + 37, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_duobao_biaoti_falali.png", cardX + 200, cardY + 11, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "以直线速度引以为傲的高速摩托", cardX + 165, cardY + 70, Color.BLACK, 20.0f);
                TextDrawer.drawText(frameBuffer, "夺宝时有一定几率获得哦！", cardX + 165, cardY + 70 + 30, Color.BLACK, 20.0f);
                break;
            case 9:
                ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_B.png", cardX + 19, cardY + 21, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_duobao_che2.png", cardX + 34, cardY + 37, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_duobao_biaoti_yamaha.png", cardX + 200, cardY + 11, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "专为对抗设计的肌肉型摩托", cardX + 181, cardY + 70, Color.BLACK, 20.0f);
                TextDrawer.drawText(frameBuffer, "夺宝时有一定几率获得哦！", cardX + 181, cardY + 70 + 30, Color.BLACK, 20.0f);
                break;
            case 10:
                ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_C.png", cardX + 19, cardY + 21, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_duobao_che8.png", cardX + 34, cardY + 37, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_duobao_biaoti_beinali.png", cardX + 200, cardY + 11, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "为中东富豪们定制设计的赛车", cardX + 175, cardY + 70, Color.BLACK, 20.0f);
                TextDrawer.drawText(frameBuffer, "极少一批产品流入全球市场中", cardX + 175, cardY + 70 + 20, Color.BLACK, 20.0f);
                TextDrawer.drawText(frameBuffer, "夺宝时有一定几率获得哦！", cardX + 175, cardY + 70 + 40, Color.BLACK, 20.0f);
                break;

        }
    }

    /**
     * Moves the camera one step toward the given side; after 25 steps the move is finished.
     */
    private static void moveCameraSide(String direction) {

        // Each call is one step. The caller must keep calling with the same direction until 25
        // steps have run. cameraStep is shared by both directions and is reset only when a side
        // finishes.
        if (direction == "left") {
            // cameraOffset grows 15 per step while below 15. From -317 it passes 13 after 22 steps
            // and stops at 28 after the 23rd.
            if (cameraOffset < 15) {
                cameraOffset += 15;
            }
            camera.moveCamera(6, 0.32f);
            camera.moveCamera(2, 0.12f);
            cameraStep++;
            if (cameraStep >= 25) {
                cameraDirection2 = 1;
                cameraStep = 0;
                // animating is true after a finished left move and false after a finished right
                // move.
                animating = true;
            }
        }
        if (direction == "right") {
            // cameraOffset falls 12 per step while above -317, so 25 steps lower it by at most
            // 300. From 28 that is -272.
            if (cameraOffset > -317) {
                cameraOffset -= 12;
            }
            camera.moveCamera(5, 0.32f);
            camera.moveCamera(1, 0.12f);
            cameraStep++;
            if (cameraStep >= 25) {
                cameraDirection2 = -1;
                cameraStep = 0;
                animating = false;
                // Only the right-side move changes the screen state when it finishes.
                setState(6);
            }
        }
    }

    /**
     * 刷新解锁
     */
    public static void refreshUnlocks() {
        Account.getInstance();
        allUnlocked = Account.isAllUnlocked();
        // When everything is unlocked, all seasons are opened without reading progress.
        if (allUnlocked) {
            for (int j = 0; j < seasonUnlocked.length; j++) {
                seasonUnlocked[j] = true;
            }
        } else {
            int progress = UserTrackManager.getInstance().getProgress();
            // Requirement j gates season j+1, so requirements 0 to 5 cover seasons 1 to 6. Season
            // 0 is never checked.
            for (int j = 0; j < seasonUnlocked.length - 1; j++) {
                UserTrackManager.getInstance();
                if (progress >= UserTrackManager.getRequirement(j)) {
                    seasonUnlocked[j + 1] = true;
                }
            }
        }
    }

    /**
     * 执行赛道开始的更新方法
     */
    public static void startTrack(int updateIndex) {
        logTiming("updateTrackStart");
        // When the catalog has no track for this index, currentTrack keeps the previous track, but
        // the start below still runs with the index.
        if (TrackCatalog.getInstance().getTrack(updateIndex) != null) {

            currentTrack = TrackCatalog.getInstance().getTrack(updateIndex);
        }
        // Index 401 takes its own start path and skips both the trial and the normal start.
        if (updateIndex == 401) {
            Account.getInstance();
            Account.startSpecialTrack();
        } else {
            if (RaceConfig.isTryCar) {
                logTiming("updateTrackStart+Render_Game.IsTryCar");
                // Trial starts always pass 7 together with the track index.
                Account.getInstance().startTrialTrack(7, updateIndex);

            } else {
                System.out.println("trackId+trackId" + updateIndex);
                Account.getInstance().beginTrack(updateIndex);
            }
        }
    }

    /**
     * Uses item {@code index}; index 4 goes to payment directly. When the tier check
     * fails, sub-state 3 is set and state 18 is entered.
     */
    private static void useItem(int index, int itemIndex) {
        // Index 4 never reaches the tier check. It goes to payment and then still runs the common
        // update at the end.
        if (index == 4) {
            PayManager2.getInstance().pay("", 10);
        } else {
            int tier = rewardTier(itemIndex);
            // Only tier 0 applies the item. Any other tier opens sub-state 3 and stores the config
            // value in carLevel.
            if (tier == 0) {
                switch (index) {
                    case 0:
                        Account.getInstance();
                        Account.useFirstItem(carIndex);
                        break;
                    case 1:
                        Account.getInstance();
                        Account.useSecondItem(carIndex);
                        break;
                    case 2:
                        Account.getInstance();
                        Account.useThirdItem(carIndex);
                        break;
                    case 3:
                        Account.getInstance();
                        Account.useFourthItem(carIndex);
                        break;
                }
                // effectPending is set before the scene change so the effect is already flagged
                // when ITEM_USED is entered.
                effectPending = true;
                Account.getInstance();
                Account.updateState(6);
                RaceConfig.post(109, 1);
                SceneManager.enter(SceneId.ITEM_USED);
            } else {
                carLevel = ConfigHolder.getInstance().value;
                subState = 3;
                setState(18);
            }
        }
        // This runs on every path, so the tier-0 path calls updateState(6) twice and
        // carInfoVisible is always set back to true.
        Account.getInstance();
        Account.updateState(6);
        carInfoVisible = true;
    }

    /**
     * Draws reward slot {@code index} at the given position.
     */
    private static void selectTrack(int index, int slotX, int slotY) {
        // Indices 0 to 23. Each maps to a slot icon index and a label, and any other index draws
        // nothing. Cases 0 to 3 pass a letter grade as the label, and the rest pass an amount.
        switch (index) {
            case 0:
                drawRewardSlot(1, slotX, slotY, "B");
                break;
            case 1:
                drawRewardSlot(5, slotX, slotY, "B");
                break;
            case 2:
                drawRewardSlot(2, slotX, slotY, "B");
                break;
            case 3:
                drawRewardSlot(8, slotX, slotY, "C");
                break;
            case 4:
                drawRewardSlot(9, slotX, slotY, "1000");
                break;
            case 5:
                drawRewardSlot(10, slotX, slotY, "100");
                break;
            case 6:
                drawRewardSlot(12, slotX, slotY, "5");
                break;
            case 7:
                drawRewardSlot(13, slotX, slotY, "5");
                break;
            case 8:
                drawRewardSlot(11, slotX, slotY, "5");
                break;
            case 9:
                drawRewardSlot(9, slotX, slotY, "300");
                break;
            case 10:
                drawRewardSlot(10, slotX, slotY, "50");
                break;
            case 11:
                drawRewardSlot(0, slotX, slotY, "10000");
                break;
            case 12:
                drawRewardSlot(12, slotX, slotY, "3");
                break;
            case 13:
                drawRewardSlot(13, slotX, slotY, "3");
                break;
            case 14:
                drawRewardSlot(11, slotX, slotY, "3");
                break;
            case 15:
                drawRewardSlot(9, slotX, slotY, "50");
                break;
            case 16:
                drawRewardSlot(10, slotX, slotY, "5");
                break;
            case 17:
                drawRewardSlot(14, slotX, slotY, "1");
                break;
            case 18:
                drawRewardSlot(13, slotX, slotY, "1");
                break;
            case 19:
                drawRewardSlot(9, slotX, slotY, "5");
                break;
            case 20:
                drawRewardSlot(10, slotX, slotY, "1");
                break;
            case 21:
                drawRewardSlot(0, slotX, slotY, "1600");
                break;
            case 22:
                drawRewardSlot(0, slotX, slotY, "1200");
                break;
            case 23:
                drawRewardSlot(0, slotX, slotY, "1000");
                break;
        }
    }

    private static void showToast(String str) {
        System.out.println("Toast++++");
        Toast.makeText(MainActivity.context, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets sub-state 7 and enters state 18 when the energy value is 30 or less.
     */
    public static void checkEnergy() {
        Account.getInstance();
        int imsi = Account.getEnergy();
        // The threshold is inclusive: an energy of exactly 30 opens sub-state 7.
        if (imsi <= 30) {
            subState = 7;
            setState(18);
        }
    }

    /**
     * 改变用户使用车
     *
     * @param carId 准备使用的车ID信息
     */
    public static void changeUserCar(int carId) {
        System.out.println("changeUserCarId" + carId);
        // selectCar and syncCars run only when a car exists at carIndex. The loop after them only
        // logs.
        if (ItemManager.getInstance().getCar(carIndex) != null) {
            //更新车辆用户化数据
            ItemManager.getInstance().selectCar(carId);
            Account.getInstance();
            Account.syncCars();
            for (CarInfo k : (List<CarInfo>) ItemManager.getInstance().getCars()) {
                System.out.println("------usercar%%%%%----" + k.toString());
            }
            System.out.println("changeUserCarId_success");
        }
    }

    /**
     * Flips the flag and stores it in the preferences.
     */
    public static void toggleFlag() {
        toggled = !toggled;
        // PrefsStore.enabled is kept equal to toggled after every flip.
        PrefsStore.enabled = toggled;
    }

    public static void release() {
    }

    /**
     * 购车
     *
     * @param carNumber
     */
    public static void buyCar(int carNumber) {
        StatLogger.log("2", StatLogger.BUY_CAR, "" + carNumber, "0");
        System.out.println("UpdateBuyCar+执行买车上传方法 ");
        // The catalog price is read first. For car 8 it is replaced by 3900 when the discount is
        // on, and every diamond comparison below uses the replaced value.
        int k = ((CarModel) CarCatalog.getInstance().getCars().get(carNumber)).getPrice();
        if (carNumber == 8 && MainActivity.hasCarDiscount) {
            k = 3900;
        }
        // Channel type 3 with the channel enabled sends cars 5 and 6 to product payment. In this
        // branch every other car, car 7 included, goes through the diamond path.
        if (AppInfo.getType(MainActivity.context) == 3 && MainActivity.isChannelEnabled) {
            if (carNumber == 5 || carNumber == 6) {
                if (carNumber == 5) {
                    // The product index is carNumber + 2 (7, 8 or 9). The value carNumber + 3 goes
                    // to the result handler, the same value the shortfall payment passes.
                    PayManager2.getInstance().payProduct(7, PayResultHandler.getInstance(), carNumber + 3);
                } else if (carNumber == 6) {
                    PayManager2.getInstance().payProduct(8, PayResultHandler.getInstance(), carNumber + 3);
                } else if (carNumber == 7) {
                    PayManager2.getInstance().payProduct(9, PayResultHandler.getInstance(), carNumber + 3);
                }
            } else {
                // Holding exactly the price counts as enough.
                if (GameHolder.getInstance().getUser().getDiamonds() >= k) {
                    Account.getInstance();
                    // Diamonds are deducted before the car is added, and the car list is saved
                    // after both. The car in use is then re-selected by carIndex, not by the
                    // bought car.
                    Account.addDiamonds(-k);
                    Account.getInstance();
                    Account.addCar(carNumber);//新车
                    SaveManager.getInstance().save(ItemManager.getInstance().getCars());
                    changeUserCar(carIndex);
                    //添加提示吐丝
                    System.out.println("Toast++++");
                    Toast.makeText(MainActivity.context, "购车成功！", Toast.LENGTH_SHORT).show();
                    carBought = true;
                    SceneManager.enter(SceneId.CAR_BOUGHT);

                    //记录购买摩托车触发点
                    StatLogger.log("4", "st_buycarsuccess_" + carNumber, "", "0");
                    // The effect is made visible and effectPending is set only on a diamond
                    // purchase. Product and shortfall payments leave both unchanged.
                    EffectManager.getInstance().getEffect().setVisibility(true);

                    effectPending = true;
                } else {//钻石不足，支付差额
                    // Only the shortfall is charged. For example, price 3900 with 1000 held asks
                    // for 2900.
                    int NeedDia = k - GameHolder.getInstance().getUser().getDiamonds();
                    System.out.println("UpdateBuyCar+执行买车上传方法 NeedDia");
                    int[] itemCosts = PayProductTables.itemCosts;

                    PayManager2.getInstance().payDifference(NeedDia, PayResultHandler.getInstance(), carNumber + 3);

                }
            }
        } else {
            // Outside that channel, cars 5, 6 and 7 always go to product payment and never spend
            // diamonds.
            if (carNumber == 5 || carNumber == 6 || carNumber == 7) {
                if (carNumber == 5) {
                    PayManager2.getInstance().payProduct(7, PayResultHandler.getInstance(), carNumber + 3);
                } else if (carNumber == 6) {
                    PayManager2.getInstance().payProduct(8, PayResultHandler.getInstance(), carNumber + 3);
                } else if (carNumber == 7) {
                    PayManager2.getInstance().payProduct(9, PayResultHandler.getInstance(), carNumber + 3);
                }
            } else {
                if (GameHolder.getInstance().getUser().getDiamonds() >= k) {
                    Account.getInstance();
                    Account.addDiamonds(-k);
                    Account.getInstance();
                    Account.addCar(carNumber);//新车
                    SaveManager.getInstance().save(ItemManager.getInstance().getCars());
                    changeUserCar(carIndex);
                    //添加提示吐丝
                    System.out.println("Toast++++");
                    Toast.makeText(MainActivity.context, "购车成功！", Toast.LENGTH_SHORT).show();
                    carBought = true;
                    SceneManager.enter(SceneId.CAR_BOUGHT);

                    //记录购买摩托车触发点
                    StatLogger.log("4", "st_buycarsuccess_" + carNumber, "", "0");
                    EffectManager.getInstance().getEffect().setVisibility(true);

                    effectPending = true;
                } else {//钻石不足，支付差额
                    int NeedDia = k - GameHolder.getInstance().getUser().getDiamonds();
                    System.out.println("UpdateBuyCar+执行买车上传方法 NeedDia");
                    int[] itemCosts = PayProductTables.itemCosts;

                    PayManager2.getInstance().payDifference(NeedDia, PayResultHandler.getInstance(), carNumber + 3);

                }
            }
        }
    }

}
