package com.jallatro.race;

import android.view.KeyEvent;

import com.gamedata.Account;
import com.gamedata.GameHolder;
import com.gamedata.items.ItemManager;
import com.gamedata.model.car.CarInfo;
import com.duoku.platform.single.DKPlatform;
import com.threed.jpct.Camera;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Interact2D;
import com.threed.jpct.PolygonManager;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.jallatro.config.ConfigHolder;
import com.jallatro.scene.CarModel;
import com.jallatro.scene.CarVertexTable;
import com.jallatro.scene.EffectManager;
import com.jallatro.save.SaveManager;
import com.jallatro.mypay.PayManager;
import com.jallatro.mypay.RechargeManager;
import com.jallatro.moto3d2.baidu.MainActivity;
import com.jallatro.moto3d2.baidu.StatLogger;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.ImageDrawer;
import com.jallatro.ui.UiDialog;

public final class RaceScreen extends BaseScreen {
	public static int selectedIndex = -1;
	public static FrameBuffer frameBuffer = null;
	static float angle = 0;//用于灯光照射方向
	public static float[] angles = new float[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0 };
	public static Camera camera;
	public static int cameraOffset = -317;
	public static int[] carVertexIds = new int[] { 0, 0, 0, 0 };// 4个支点
	public static int carIndex = 0;//使用0号进行初始化赋值
	public static int carLevel = 0;//车辆的等级
	public static boolean animating = false;
	static int cameraDirection2 = 0;
	static int cameraStep = 0;
	public static int screenState = 2;
	public static CarModel cameraObject = null;
	public int buttonHeight = 70;
	public static UiDialog uiPanel;
	public int panelY3 = 540;
	int lightLevelSide = 0;//侧面的
	int lightLevelFront = 50;
	SimpleVector cornerD = null;
	SimpleVector cornerC = null;
	SimpleVector cornerA = null;
	SimpleVector cornerB = null;
	float[] cornerPosA = new float[] { 0, 0 };// 屏幕坐标
	float[] cornerPosB = new float[] { 0, 0 };
	float[] cornerPosC = new float[] { 0, 0 };
	float[] cornerPosD = new float[] { 0, 0 };
	public static PolygonManager polygonManager; // 车辆顶点的引用
	public int barX = 0;
	public int barY = 60;
	public int slotStartX = barX + 22;
	public int slotStartY = barY + 340;
	public int highlightSlot = -5;
	public boolean hasPrizeClaimed = false;
	boolean glowFading = false;
	float glowAlpha = 1f;	//发光的透明度
	int badgeX = 578;		//车部分按钮X
	int badgeY = 53;//车部分按钮Y
	
	
	
	public static void startGame(int carIndex) {
		logTiming("goGame");
		RaceConfig.setupRace(carIndex);
		RaceControl.switchTo(1);
		RaceConfig.raceOver = false;
	}
	public static void returnToMenu() {//触屏返回处理
		uiPanel.show(MainActivity.context, "");
		RaceConfig.menuShown = true;
		RaceConfig.racing = false;
		Account.getInstance().sync();
	}

	public static void selectCar(int index) {//选择车车编号与车标志
		// 初始化所有的车
		for (int i = 0; i < EffectManager.getInstance().getCars().length; i++) {
			EffectManager.getInstance().getCars()[i].deselect();
		}
		float scale = EffectManager.getInstance().getCars()[index].getScale();
		EffectManager.getInstance().getCars()[index].scale(1.0f / scale);		//先缩放
		EffectManager.getInstance().getCars()[index].select();
		EffectManager.getInstance().getCars()[index].scale(5);
		if (!EffectManager.getInstance().getGround().getVisibility()) {
			EffectManager.getInstance().getGround().setVisibility(true);		//把地面图形设置为可见的
		}
		cameraObject = EffectManager.getInstance().getCars()[index];
		polygonManager = EffectManager.getInstance().getCars()[index].getPolygonManager();
		carVertexIds = CarVertexTable.lightVertices[index];
		Camera cam = null;
		try {
			
			cam = camera;
			animating = false;
			cameraOffset = -317;
			cameraDirection2 = -1;
			cameraStep = 0;
			cam.setPosition(0, -10f, 30f);
			SimpleVector lookAt = EffectManager.getInstance().getCars()[index]
					.getTransformedCenter();
			lookAt = new SimpleVector(0.13f, -3.489f, -0.25f);
			cam.lookAt(lookAt);
		} catch (Exception e) {
		}
		GameConfig.setMode(2);
	}
	public static void refreshCarView() {
		SaveManager.getInstance().save(ItemManager.getInstance().getAll());
		changeUserCar(carIndex);
	}


	public static void onKeyEvent(int keyCode) {//按钮时间处理键盘事件，菜单返回按钮
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:	// 硬件返回键
			if (screenState == 6
					&& GameConfig.playCount > 0) {
				setState(2);
			} else if (screenState == 2) {
				if (!MainActivity.exitBlocked) {
					DKPlatform.getInstance().bdgameExit(MainActivity.getInstance(), PayManager.exitCallback);
				}
			} else if (screenState == 32) {
				setState(21);
			}
			break;

		default:
			break;
		}
	}
	private void drawCarSlots(int selectedCar) {
		ImageDrawer.drawImage(frameBuffer, "", barX, barY + 318, 0,0,255, false, null);

		for (int i = 0; i < 7; i++) {
			if (i == selectedCar) {
				ImageDrawer.drawImage(
						frameBuffer, "car_PVE_saishi_xuankuang.png", slotStartX
								+ i * 86 - 7 - 4, slotStartY - 7 - 10, 0,0,255,
						false, null);
				ImageDrawer.drawImage(
						frameBuffer, "car_PVE_saishi_press_" + (i + 1)
								+ ".png", slotStartX + i * 86 - 7, slotStartY
								- 7, 0,0,255,false, null);
			} else {
				if (i == highlightSlot) {
					ImageDrawer.drawImage(
										frameBuffer, "car_PVE_saishi_xuankuang1.png",
										slotStartX + i * 86 - 7 - 4,
										slotStartY - 7 - 10, 0,0,255,
										false, null
					);
				}
				ImageDrawer.drawImage(
						frameBuffer, "car_PVE_saishi_nomal_" + (i + 1)
								+ ".png", slotStartX + i * 86, slotStartY, 0,0,255,
						false, null);
			}
		}
	}
	private void unlockCar(int index) {
		boolean b = (GameHolder.getInstance().getPlayer().getCoins()) >= 200 ? true : false;
		if (b) {
			Account.getInstance().unlockCar(index);
			Account.getInstance().addCoins(-200);
			StatLogger.log("4", StatLogger.statKey, "", "0");
			hasPrizeClaimed = true;
		} else {
			RechargeManager.getInstance().showRecharge(200);		// 爆出充值界面
		}
	}
	private static int getCarPrice(int car) {//得到车的价钱
		int carPrice = 1;
		if (carLevel >= 100) {
			carPrice = ((carLevel - 1) / 100 + 1) * 1;
		}

		if (carLevel == ConfigHolder.getInstance().maxLevel) {
			carPrice = 3600;
		}
		return carPrice;

	}

	private void drawBadge(int fashionLevel) {//动画系列
		if (!glowFading) {
			glowAlpha += 0.005f;
			if (glowAlpha >= 1f) {
				glowFading = true;
			}
		} else {
			glowAlpha -= 0.005f;
			if (glowAlpha <= 0.8f) {
				glowFading = false;
			}
		}
		
		switch (fashionLevel) {
		case 0:
			ImageDrawer.drawImage(frameBuffer, ""
							+ ((GameClock.frameCount / 15) % 4 + 1) + ".png",
					 badgeX, badgeY, 0,0,255,
					false, null);//按钮图标效果
			ImageDrawer.drawImage(frameBuffer, "car_zhujiemian_libao_ziti_jingying.png",
							badgeX+12, badgeY+67, 0,0,255, false,
					null,glowAlpha);//按钮下面文字效果
			//能敞亮变化
			break;
		case 1:
			ImageDrawer.drawImage(frameBuffer, ""
							+ ((GameClock.frameCount / 15) % 4 + 1) + ".png",
					 badgeX, badgeY, 0,0,255,
					false, null);
			ImageDrawer.drawImage(frameBuffer, "",
							badgeX+12, badgeY+67, 0,0,255, false,
					null,glowAlpha);
			
			break;
		default:
			break;
		}
	}
	//获取车的购买信息
	private static CarInfo getPayItem(int index) {
		return ItemManager.getInstance().getItem(index);
	}
	private void drawCarLights() {
		if (carIndex != 2) {

			cornerA = polygonManager.getTransformedVertex(carVertexIds[0], 2);
			cornerB = polygonManager.getTransformedVertex(carVertexIds[1], 2);
			cornerC = polygonManager.getTransformedVertex(carVertexIds[2], 2);
			cornerD = polygonManager.getTransformedVertex(carVertexIds[3], 2);

			if (cornerA == null || cornerB == null || cornerC == null
					|| cornerD == null) {
				return;
			}
			cornerD = Interact2D.project3D2D(camera,
					frameBuffer, cornerD);
			cornerC = Interact2D.project3D2D(camera,
					frameBuffer, cornerC);
			cornerA = Interact2D.project3D2D(camera,
					frameBuffer, cornerA);
			cornerB = Interact2D.project3D2D(camera,
					frameBuffer, cornerB);
			cornerPosA[0] = cornerA.x;
			cornerPosA[1] = cornerA.y;
			cornerPosB[0] = cornerB.x;
			cornerPosB[1] = cornerB.y;
			cornerPosC[0] = cornerC.x;
			cornerPosC[1] = cornerC.y;
			cornerPosD[0] = cornerD.x;
			cornerPosD[1] = cornerD.y;

			angle = angles[0];
			// 灯光
			if (angle < 180) {
				lightLevelFront = 0;
			}
			if (angle >= 180 && angle < 180 + 9) {
				lightLevelFront = 5;
			}
			if (angle >= 180 + 9 && angle < 180 + 18) {
				lightLevelFront = 6;
			}
			if (angle >= 180 + 18 && angle <= 180 + 27) {
				lightLevelFront = 7;
			}
			if (angle >= 180 + 27 && angle <= 180 + 36) {
				lightLevelFront = 8;
			}
			if (angle >= 180 + 36 && angle <= 180 + 45) {
				lightLevelFront = 9;
			}
			if (angle >= 180 + 45 && angle <= 180 + 54) {
				lightLevelFront = 9;
			}
			if (angle >= 180 + 54 && angle <= 180 + 63) {
				lightLevelFront = 9;
			}
			if (angle >= 180 + 63 && angle <= 180 + 72) {
				lightLevelFront = 9;
			}
			if (angle >= 180 + 72 && angle <= 180 + 81) {
				lightLevelFront = 9;
			}
			if (angle >= 180 + 81 && angle <= 180 + 90) {
				lightLevelFront = 9;

			}
			if (angle >= 180 + 90 && angle <= 180 + 99) {
				lightLevelFront = 9;

			}
			if (angle >= 180 + 99 && angle <= 180 + 108) {
				lightLevelFront = 9;
			}
			if (angle >= 180 + 108 && angle <= 180 + 117) {
				lightLevelFront = 9;
			}
			if (angle >= 180 + 117 && angle <= 180 + 126) {
				lightLevelFront = 9;
			}
			if (angle >= 180 + 126 && angle <= 180 + 135) {
				lightLevelFront = 9;
			}
			if (angle >= 180 + 135 && angle <= 180 + 144) {
				lightLevelFront = 9;
			}
			if (angle >= 180 + 144 && angle <= 180 + 153) {
				lightLevelFront = 8;
			}
			if (angle >= 180 + 153 && angle <= 180 + 162) {
				lightLevelFront = 7;
			}
			if (angle >= 180 + 162 && angle <= 180 + 171) {
				lightLevelFront = 6;
			}
			if (angle >= 180 + 171 && angle <= 180 + 180) {
				lightLevelFront = 5;
			}

			if (angle > 180) {
				lightLevelSide = 0;
			}
			if (angle >= 0 && angle < 9) {
				lightLevelSide = 1;
			}
			if (angle >= 9 && angle < 18) {
				lightLevelSide = 2;
			}
			if (angle >= 18 && angle <= 27) {
				lightLevelSide = 3;
			}
			if (angle >= 27 && angle <= 36) {
				lightLevelSide = 4;
			}
			if (angle >= 36 && angle <= 45) {
				lightLevelSide = 5;
			}
			if (angle >= 45 && angle <= 54) {
				lightLevelSide = 6;
			}
			if (angle >= 54 && angle <= 63) {
				lightLevelSide = 7;
			}
			if (angle >= 63 && angle <= 72) {
				lightLevelSide = 8;
			}
			if (angle >= 72 && angle <= 81) {
				lightLevelSide = 9;
			}
			if (angle >= 81 && angle <= 90) {
				lightLevelSide = 10;
			}
			if (angle >= 90 && angle <= 99) {
				lightLevelSide = 10;
			}
			if (angle >= 99 && angle <= 108) {
				lightLevelSide = 9;
			}
			if (angle >= 108 && angle <= 117) {
				lightLevelSide = 8;
			}
			if (angle >= 117 && angle <= 126) {
				lightLevelSide = 7;
			}
			if (angle >= 126 && angle <= 135) {
				lightLevelSide = 6;
			}
			if (angle >= 135 && angle <= 144) {
				lightLevelSide = 5;
			}
			if (angle >= 144 && angle <= 153) {
				lightLevelSide = 4;
			}
			if (angle >= 153 && angle <= 162) {
				lightLevelSide = 3;
			}
			if (angle >= 162 && angle <= 171) {
				lightLevelSide = 2;
			}
			if (angle >= 171 && angle <= 180) {
				lightLevelSide = 1;
			}
			switch (carIndex) {
			case 8:
				if (lightLevelFront != 0) {
					ImageDrawer.drawLight(frameBuffer, "cars_light.jpg",
							(int) (cornerPosA[0] / GameConfig.scaleX - 64),
							(int) (cornerPosA[1] / GameConfig.scaleY - 80), 0, 0,
							lightLevelFront, true, RGBColor.WHITE);
				}
				break;
			case 0:
				if (lightLevelFront != 0) {
					ImageDrawer.drawLight(frameBuffer, "cars_light.jpg",
							(int) (cornerPosA[0] / GameConfig.scaleX - 40),
							(int) (cornerPosA[1] / GameConfig.scaleY - 50), 80, 80,
							lightLevelFront - 3, true, RGBColor.WHITE);
					ImageDrawer.drawLight(frameBuffer, "cars_light.jpg",
							(int) (cornerPosB[0] / GameConfig.scaleX - 40),
							(int) (cornerPosB[1] / GameConfig.scaleY - 50), 80, 80,
							lightLevelFront - 3, true, RGBColor.WHITE);
				}
				break;
			case 1:
				if (lightLevelFront != 0) {
					ImageDrawer.drawLight(frameBuffer, "cars_light.jpg",
							(int) (cornerPosA[0] / GameConfig.scaleX - 64),
							(int) (cornerPosA[1] / GameConfig.scaleY - 80), 0, 0,
							lightLevelFront, true, RGBColor.WHITE);
				}
				if (lightLevelSide != 0) {
					ImageDrawer.drawLight(frameBuffer, "cars_light.jpg",
							(int) (cornerPosC[0] / GameConfig.scaleX - 50),
							(int) (cornerPosC[1] / GameConfig.scaleY - 80), 0, 0,
							lightLevelSide, true, RGBColor.RED);
				}
				break;
			case 2:
				if (lightLevelFront != 0) {
					ImageDrawer.drawLight(frameBuffer, "cars_light.jpg",
							(int) (cornerPosA[0] / GameConfig.scaleX - 64),
							(int) (cornerPosA[1] / GameConfig.scaleY - 65), 0, 0,
							lightLevelFront, true, RGBColor.WHITE);
					ImageDrawer.drawLight(frameBuffer, "cars_light.jpg",
							(int) (cornerPosB[0] / GameConfig.scaleX - 48),
							(int) (cornerPosB[1] / GameConfig.scaleY - 56), 0, 0,
							lightLevelFront, true, RGBColor.WHITE);
				}
				break;
			case 3:
				if (lightLevelFront != 0) {
					ImageDrawer.drawLight(frameBuffer, "cars_light.jpg",
							(int) (cornerPosA[0] / GameConfig.scaleX - 64),

							(int) (cornerPosA[1] / GameConfig.scaleY - 64), 0, 0,
							lightLevelFront, true, RGBColor.WHITE);
				}
				if (lightLevelSide != 0) {
					ImageDrawer.drawLight(frameBuffer, "cars_light.jpg",
							(int) (cornerPosC[0] / GameConfig.scaleX - 64),
							(int) (cornerPosC[1] / GameConfig.scaleY - 64), 0, 0,
							lightLevelSide, true, RGBColor.RED);
				}
				break;
			case 4:
				if (lightLevelSide != 0) {
					ImageDrawer.drawLight(frameBuffer, "cars_light.jpg",
							(int) (cornerPosC[0] / GameConfig.scaleX - 64),
							(int) (cornerPosC[1] / GameConfig.scaleY - 64), 0, 0,
							lightLevelSide, true, RGBColor.RED);
				}
				break;
			case 5:
				if (lightLevelFront != 0) {
					ImageDrawer.drawLight(frameBuffer, "cars_light.jpg",
							(int) (cornerPosA[0] / GameConfig.scaleX - 64),
							(int) (cornerPosA[1] / GameConfig.scaleY - 64), 0, 0,
							lightLevelFront, true, RGBColor.WHITE);
					ImageDrawer.drawLight(frameBuffer, "cars_light.jpg",
							(int) (cornerPosB[0] / GameConfig.scaleX - 64),
							(int) (cornerPosB[1] / GameConfig.scaleY - 64), 0, 0,
							lightLevelFront, true, RGBColor.WHITE);
				}
				if (lightLevelSide != 0) {
					ImageDrawer.drawLight(frameBuffer, "cars_light.jpg",
							(int) (cornerPosC[0] / GameConfig.scaleX - 64),
							(int) (cornerPosC[1] / GameConfig.scaleY - 64), 0, 0,
							lightLevelSide, true, RGBColor.RED);
					ImageDrawer.drawLight(frameBuffer, "cars_light.jpg",
							(int) (cornerPosD[0] / GameConfig.scaleX - 64),
							(int) (cornerPosD[1] / GameConfig.scaleY - 64), 0, 0,
							lightLevelSide, true, RGBColor.RED);
				}
				break;
			case 7:
				if (lightLevelFront != 0) {
					ImageDrawer.drawLight(frameBuffer, "cars_light.jpg",
							(int) (cornerPosA[0] / GameConfig.scaleX - 40),
							(int) (cornerPosA[1] / GameConfig.scaleY - 40), 80, 80,
							lightLevelFront, true, RGBColor.RED);
					ImageDrawer.drawLight(frameBuffer, "cars_light.jpg",
							(int) (cornerPosB[0] / GameConfig.scaleX - 40),
							(int) (cornerPosB[1] / GameConfig.scaleY - 40), 80, 80,
							lightLevelFront, true, RGBColor.RED);
				}

				break;
			case 9:
				if (lightLevelFront != 0) {
					ImageDrawer.drawLight(frameBuffer, "cars_light.jpg",
							(int) (cornerPosA[0] / GameConfig.scaleX - 40),
							(int) (cornerPosA[1] / GameConfig.scaleY - 40), 80, 80,
							lightLevelFront, true, RGBColor.RED);
					ImageDrawer.drawLight(frameBuffer, "cars_light.jpg",
							(int) (cornerPosB[0] / GameConfig.scaleX - 40),
							(int) (cornerPosB[1] / GameConfig.scaleY - 40), 80, 80,
							lightLevelFront, true, RGBColor.RED);

					ImageDrawer.drawLight(frameBuffer, "cars_light.jpg",
							(int) (cornerPosA[0] / GameConfig.scaleX - 20),
							(int) (cornerPosA[1] / GameConfig.scaleY - 20), 40, 40,
							lightLevelFront, true, RGBColor.WHITE);
					ImageDrawer.drawLight(frameBuffer, "cars_light.jpg",
							(int) (cornerPosB[0] / GameConfig.scaleX - 20),
							(int) (cornerPosB[1] / GameConfig.scaleY - 20), 40, 40,
							lightLevelFront, true, RGBColor.WHITE);
				}

				break;
			case 10:
				if (lightLevelFront != 0) {
					ImageDrawer.drawLight(frameBuffer, "cars_light.jpg",
							(int) (cornerPosA[0] / GameConfig.scaleX - 25),
							(int) (cornerPosA[1] / GameConfig.scaleY - 20), 50, 50,
							lightLevelFront, true, RGBColor.WHITE);
					ImageDrawer.drawLight(frameBuffer, "cars_light.jpg",
							(int) (cornerPosB[0] / GameConfig.scaleX - 25),
							(int) (cornerPosB[1] / GameConfig.scaleY - 20), 50, 50,
							lightLevelFront, true, RGBColor.WHITE);
				}
				if (lightLevelSide != 0) {
					ImageDrawer.drawLight(frameBuffer, "cars_light.jpg",
							(int) (cornerPosC[0] / GameConfig.scaleX - 64),
							(int) (cornerPosC[1] / GameConfig.scaleY - 40), 0, 0,
							lightLevelSide, true, RGBColor.RED);
				}
				break;
			default:

				break;
			}
		}
	}

	private static void payForCar(int payType) {

		int srcType;
		switch (payType) {
		case 1:
			srcType = 5;
			break;
		case 2:
			srcType = 2;
			break;
		default:
			srcType = 4;
			break;
		}
		RechargeManager.getInstance().pay("", srcType);
	}
}
