package com.jallatro.race;

import android.content.Context;
import com.game.shop.cars.CarCatalog;
import com.threed.jpct.Camera;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Logger;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.jallatro.scene.LightColors;
import com.jallatro.scene.ModelManager;
import com.jallatro.scene.SceneLoader;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.ImageDrawer;
import com.jallatro.tools.TextDrawer;

import javax.microedition.khronos.opengles.GL10;

// Draws the 3D garage scene and the 2D overlay of the current screen state every frame.
public final class RaceScreen extends BaseScreen {

	public static World world;
	public static Camera camera ;
	static Context appContext;
	public static FrameBuffer frameBuffer=null;

	public static int selectedLevel=-1;
	public static float[] angles={0,0,0,0,0,0,0,0,0,0,0};

	public static int carIndex=0;

	static boolean pendingInit=false;
	public static boolean gravityControl=false;
	public static boolean toggled=false;
	public static boolean busy=false;

	public static boolean dialogOpen=false;
	public static boolean cameraAnimating=false;
	static int checkinDay=-1;
	static boolean dayLimitReached=false;
	static int dayBonus=0;
	public static int arrowX=0;
	public static int arrowY=0;
	public static int slideOffset=-400;

	public static int screenState=2;

	public static boolean hasPanel=false;

	boolean drawing=false;
	public int titleY=55;
	public int closeButtonY=titleY+52;
	public int backButtonX=frameX+784-70;
	public int goldIconY=titleY+5;
	public int animalY=titleY+175;
	public int leftColumnX=frameX+65;
	public int footerY=titleY+124;
	public int freeButtonX=frameX+77;
	public int footerY2=titleY+308;
	public int bigBuyButtonY=titleY+308;
	public boolean[] buttonHits=new boolean[8];
	public int originX=90;
	public int originY=24;
	public int backButtonX2=originX+11+620-72;
	public int backButtonY=originY+6;
	public int claimButtonX=originX+446;
	public int claimButtonY=originY+350;
	public int calendarX=originX+11;
	public int calendarY=originY+50;
	public int calendarFrameX=originX+11;
	public int weekRowY=originY+122;
	public int column1X=originX+22;
	public int dayRowY=originY+136;
	public int cardX=originX+73;
	public int cardY=originY+281;
	public boolean[] buttonPressed=new boolean[9];

	public int backX=734;
	public int backY=12;
	public boolean backPressed=false;
	public boolean btnHit=false;
	public int musicButtonX=237;
	public int musicButtonY=191;
	public int soundButtonX=513;
	public int soundButtonY=191;
	public int vibrateButtonX=237;
	public int vibrateButtonY=270;
	public int controlButtonX=513;
	public int controlButtonY=270;
	public int okButtonX=323;
	public int okButtonY=350;
	public boolean okPressed=false;
	public int frameCount=0;
	public SimpleVector cameraPosition=new SimpleVector(0,-10,30);
	public SimpleVector cameraPosition2=new SimpleVector();
	public SimpleVector cameraDirection=new SimpleVector();
	public float cameraDistance=0;
	float popupScale=0;
	float popupFrame=0;
	String[] rewardAmounts={"300","100","2000","20","3","5000","1","5"};
	int carLevel2=0;

	
	/**
	 * Runs once per GL frame. A loading frame only loads the scene and draws nothing. Any other
	 * frame renders the 3D world, then the 2D overlay for screenState, then shows the buffer.
	 */
	@Override
	public final void onDrawFrame(GL10 gl) {
		// The flag is cleared before loading, so the load runs on one frame only. That frame skips
		// rendering and display().
		if(pendingInit) {
			pendingInit=false;
			// hasPanel stops a second pendingInit from loading the scene and models again once
			// they are in place.
			if(!hasPanel) {
				SceneLoader.load(appContext);
				GameConfig.setMode(2);
				// Models are loaded before the stage is fetched and made visible just below.
				ModelManager.getInstance().loadModels(appContext.getResources());
				selectCar(carIndex);
				hasPanel=true;
				ModelManager.getInstance().getStage().setVisibility(true);
				ModelManager.getInstance().getStage().setTransparency(0);
				// When loading finishes, the screen goes straight to state 6.
				setState(6);
			}
		}
		else {
			// Any exception on this path is caught below, and the frame ends without display().
			// The next call starts over from the top.
			try {
				// The world is created lazily on the first drawing frame and kept after that.
				if(world == null) {
					world = new World();
				}
				// The camera is fetched again every frame in case world was replaced.
				camera = world.getCamera();

				// frameBuffer is read without a null check, so it must already be set before the
				// first drawing frame.
				frameBuffer.clear(GameConfig.clearColor);
				world.renderScene(frameBuffer);
				
				if(hasPanel) {
					if(ModelManager.getInstance().getCar()!=null) {//汽车旋转
						if(!dialogOpen) {
							// angles[0] tracks the car's turn in degrees: 0.1 per frame, wrapped
							// back into 0..360.
							angles[0]+=0.1f;
							if(angles[0]>=360)
								angles[0]-=360;
                            if(ModelManager.getInstance().backdrop!=null)
							    ModelManager.getInstance().backdrop.rotateY(0.0008726646259971647884618453842443f);
							// 0.001745… rad is 0.1°, which matches the 0.1 added to angles[0].
							ModelManager.getInstance().getCar().rotateY(0.0017453292519943295769236907684886f);
						}
					}
					// Rotation and the camera update happen only after the scene has loaded.
					// Opening a dialog pauses the rotation but not the camera.
					updateCamera();
				}
				

				// The world goes into the buffer before the overlay switch below, so every 2D
				// element lands on top of the 3D scene.
				if (frameBuffer.isInitialized()) {

					world.draw(frameBuffer);
				}
				// drawing stays false while the overlay is drawn. It becomes true only after the
				// whole switch has finished without throwing.
				drawing=false;


				switch(screenState){
				case 1:
					drawStartScreen();
					break;
				case 2:
					drawMenu();break;
				case 3:
					drawMenu();
					ImageDrawer.draw(frameBuffer, "black_bg.png",0,0,800,480,255,false,null);
					ImageDrawer.draw(frameBuffer, "black_bg.png",0,0,800,480,255,false,null);
					// advanceSlide moves slideOffset; every panel element adds slideOffset to its
					// y, so the panel slides in.
					advanceSlide();
					ImageDrawer.draw(frameBuffer,"car_shezhi_ziti1.png", 316,slideOffset+117,0,0,255,false,null);
					ImageDrawer.draw(frameBuffer,"car_zanting_kuang.png",0,slideOffset+162,0,0,255,false,null);
					if(GameConfig.musicOn)ImageDrawer.draw(frameBuffer,"car_button_ON.png",musicButtonX,musicButtonY+slideOffset,0,0,255,false,null);
					else ImageDrawer.draw(frameBuffer,"car_button_OFF.png",musicButtonX,musicButtonY+slideOffset,0,0,255,false,null);
					if(GameConfig.soundOn)ImageDrawer.draw(frameBuffer,"car_button_ON.png",soundButtonX,soundButtonY+slideOffset,0,0,255,false,null);
					else ImageDrawer.draw(frameBuffer,"car_button_OFF.png",soundButtonX,soundButtonY+slideOffset,0,0,255,false,null);
					if(toggled)ImageDrawer.draw(frameBuffer,"car_button_ON.png",vibrateButtonX,vibrateButtonY+slideOffset,0,0,255,false,null);
					else ImageDrawer.draw(frameBuffer,"car_button_OFF.png",vibrateButtonX,vibrateButtonY+slideOffset,0,0,255,false,null);
					if(gravityControl)ImageDrawer.draw(frameBuffer,"car_button_zhongli.png",controlButtonX,controlButtonY+slideOffset,0,0,255,false,null);
					else ImageDrawer.draw(frameBuffer,"car_button_chuping.png",controlButtonX,controlButtonY+slideOffset,0,0,255,false,null);
					if(okPressed)ImageDrawer.drawScaled(frameBuffer,"car_shezhi_button_queding.png",okButtonX,okButtonY+slideOffset,0,0,255,false,null,0.9f);	
					else ImageDrawer.draw(frameBuffer,"car_shezhi_button_queding.png",okButtonX,okButtonY+slideOffset,0,0,255,false,null);
					// The labels use fixed y values without slideOffset, so they are drawn only
					// once the panel has come to rest at offset 0.
					if(slideOffset==0) {
						TextDrawer.drawText(frameBuffer,"音乐",musicButtonX-93,musicButtonY+8,-1,25f);
						TextDrawer.drawText(frameBuffer,"音效",soundButtonX-93,soundButtonY+8,-1,25f);
						TextDrawer.drawText(frameBuffer,"震动",vibrateButtonX-93,vibrateButtonY+8,-1,25f);
						TextDrawer.drawText(frameBuffer,"控制",controlButtonX-93,controlButtonY+8,-1,25f);
					}
					break;
				case 6:
					drawCarLights();
					drawMainScreen();
					updateCamera();
					break;
				case 16:
					drawInfoPanel();
					break;
				case 18:
					drawScreen3();
					break;
				case 20:
					drawCarLights();
					drawUpgradeScreen();
					break;
				case 21:
					drawCarMap();
					break;
				case 22:
					drawDuelPanel();
					break;
				case 23:
					drawChallengePanel();
					break;
				case 24:
					drawChallengeList();
					break;
				case 25:
					drawMatchPanel();
					break;
				case 26:
					drawRewards();
					break;
				case 27:
					drawPending();
					break;
				case 28:
					drawAssembly();
					break;
				case 29:
					// dayBonus 0 shows the check-in calendar; dayBonus 1 shows the popup for the
					// reward just claimed.
					if(dayBonus==0) {
						drawMenu();
						ImageDrawer.draw(frameBuffer,"black_bg.png",0,0,800,480,255,false,null);
						advanceSlide();
						ImageDrawer.draw(frameBuffer,"car_jingdian_kuang.png",originX,originY + slideOffset, 620,512,255,false,null);
						ImageDrawer.draw(frameBuffer,"checkin_button_fanhuikuang.png",originX + 620-72,originY+slideOffset,0,0,255,false,null);
						if(buttonPressed[0]) ImageDrawer.drawScaled(frameBuffer,"checkin_button_fanhui.png",backButtonX2, backButtonY+slideOffset,0,0,255,false,null,0.9f);
						else ImageDrawer.draw(frameBuffer,"checkin_button_fanhui.png",backButtonX2, backButtonY+slideOffset,0,0,255,false,null);
						ImageDrawer.draw(frameBuffer,"car_qiandao_kuang_2.png", calendarFrameX, weekRowY+slideOffset,598,300,255,false,null);
						// Once checkinDay passes 6 (all seven slots claimed), the header image
						// changes.
						if(checkinDay>6)	ImageDrawer.draw(frameBuffer,"car_qiandao_kuang_4.png", calendarX, calendarY+slideOffset,598,72,255,false,null);
						else ImageDrawer.draw(frameBuffer,"car_qiandao_kuang_3.png", calendarX, calendarY+slideOffset,598,72,255,false,null);
						ImageDrawer.draw(frameBuffer,"car_qiandao_ziti_1.png", originX+270,originY+11+slideOffset,0,0,255,false,null);
						
						// The slot grid is drawn only when the panel has stopped sliding. While it
						// moves, drawCheckinDay is drawn instead.
						if(slideOffset==0) {
							if(dayLimitReached==true) TextDrawer.drawText(frameBuffer,"明天可领取",claimButtonX+5,claimButtonY+10,-1,30f);
							// checkinDay counts days already claimed. Row one holds slots 0–3 at
							// column1X+0/105/210/315, and row two holds slots 4–6 at
							// cardX+0/105/210. The fourth argument is 2 for slots below
							// checkinDay, 1 for the slot at checkinDay while a claim is open (with
							// its day label), and 0 otherwise.
							switch(checkinDay){
							case 0:drawCheckinReward(0,column1X,dayRowY,1,rewardAmounts[0],"第一天");
							drawCheckinReward(1,column1X+105,dayRowY,0,rewardAmounts[1],"");
							drawCheckinReward(0,column1X+210,dayRowY,0,rewardAmounts[2],"");
							drawCheckinReward(2,column1X+315,dayRowY,0,rewardAmounts[3],"");
							drawCheckinReward(3,cardX,cardY,0,rewardAmounts[4],"");
							drawCheckinReward(0,cardX+105,cardY,0,rewardAmounts[5],"");
							drawCheckinReward(4,cardX+210,cardY,0,rewardAmounts[6],"");
							break;
							case 1:
								// With today's claim used, the slot at checkinDay stays at 0. The
								// large panel on the right previews that slot's reward,
								// rewardAmounts[checkinDay], as tomorrow's reward.
								if(dayLimitReached){
									ImageDrawer.draw(frameBuffer,"car_qiandao_guang.png",originX+440,originY+143,0,0,255, false, null);
									ImageDrawer.draw(frameBuffer,"car_qiandao_zuanshi.png",originX+481,originY+201,85,75,255, false, null);
									ImageDrawer.draw(frameBuffer,"checkin_chenghao.png",originX+503,originY+312,0,0,255,false,null);
									TextDrawer.drawText(frameBuffer,"钻石",originX+440,originY+309,-1,25f);
									ImageDrawer.drawNumber(frameBuffer,rewardAmounts[1],originX+516,originY+309,0,0,"car_shengli_shuzi_",15);
									drawCheckinReward(0,column1X,dayRowY,2,rewardAmounts[0],"");
									drawCheckinReward(1,column1X+105,dayRowY,0,rewardAmounts[1],"");
									drawCheckinReward(0,column1X+210,dayRowY,0,rewardAmounts[2],"");
									drawCheckinReward(2,column1X+315,dayRowY,0,rewardAmounts[3],"");
									drawCheckinReward(3,cardX,cardY,0,rewardAmounts[4],"");
									drawCheckinReward(0,cardX+105,cardY,0,rewardAmounts[5],"");
									drawCheckinReward(4,cardX+210,cardY,0,rewardAmounts[6],"");
									break;
								}
								else {
									drawCheckinReward(0,column1X,dayRowY,2,rewardAmounts[0],"");
									drawCheckinReward(1,column1X+105,dayRowY,1,rewardAmounts[1],"第二天");
									drawCheckinReward(0,column1X+210,dayRowY,0,rewardAmounts[2],"");
									drawCheckinReward(2,column1X+315,dayRowY,0,rewardAmounts[3],"");
									drawCheckinReward(3,cardX,cardY,0,rewardAmounts[4],"");
									drawCheckinReward(0,cardX+105,cardY,0,rewardAmounts[5],"");
									drawCheckinReward(4,cardX+210,cardY,0,rewardAmounts[6],"");
									break;
								}
							case 2:
								if(dayLimitReached){
									ImageDrawer.draw(frameBuffer,"car_qiandao_guang.png",originX+440,originY+143,0,0,255, false, null);
									ImageDrawer.draw(frameBuffer,"checkin_jinbi3.png",originX+481,originY+201,0,0,255, false, null);
									ImageDrawer.draw(frameBuffer,"checkin_chenghao.png",originX+503,originY+312,0,0,255,false,null);
									TextDrawer.drawText(frameBuffer,"金币",originX+440,originY+309,-1,25f);
									ImageDrawer.drawNumber(frameBuffer,rewardAmounts[2],originX+516,originY+309,0,0,"car_shengli_shuzi_",15);
									drawCheckinReward(0,column1X,dayRowY,2,rewardAmounts[0],"");
									drawCheckinReward(1,column1X+105,dayRowY,2,rewardAmounts[1],"");
									drawCheckinReward(0,column1X+210,dayRowY,0,rewardAmounts[2],"");
									drawCheckinReward(2,column1X+315,dayRowY,0,rewardAmounts[3],"");
									drawCheckinReward(3,cardX,cardY,0,rewardAmounts[4],"");
									drawCheckinReward(0,cardX+105,cardY,0,rewardAmounts[5],"");
									drawCheckinReward(4,cardX+210,cardY,0,rewardAmounts[6],"");
									break;
								}
								else {
									drawCheckinReward(0,column1X,dayRowY,2,rewardAmounts[0],"");
									drawCheckinReward(1,column1X+105,dayRowY,2,rewardAmounts[1],"");
									drawCheckinReward(0,column1X+210,dayRowY,1,rewardAmounts[2],"第三天");
									drawCheckinReward(2,column1X+315,dayRowY,0,rewardAmounts[3],"");
									drawCheckinReward(3,cardX,cardY,0,rewardAmounts[4],"");
									drawCheckinReward(0,cardX+105,cardY,0,rewardAmounts[5],"");
									drawCheckinReward(4,cardX+210,cardY,0,rewardAmounts[6],"");
									break;
								}
							case 3:
								drawCheckinReward(0,column1X,dayRowY,2,rewardAmounts[0],"");
								drawCheckinReward(1,column1X+105,dayRowY,2,rewardAmounts[1],"");
								drawCheckinReward(0,column1X+210,dayRowY,2,rewardAmounts[2],"");
								if(dayLimitReached){
									ImageDrawer.draw(frameBuffer,"car_qiandao_guang.png",originX+440,originY+143,0,0,255, false, null);
									ImageDrawer.draw(frameBuffer,"car_qiandao_lingjian.png",originX+481,originY+201,85,75,255, false, null);
									ImageDrawer.draw(frameBuffer,"checkin_chenghao.png",originX+503,originY+312,0,0,255,false,null);
									TextDrawer.drawText(frameBuffer,"零件",originX+440,originY+309,-1,25f);
									ImageDrawer.drawNumber(frameBuffer,rewardAmounts[3],originX+516,originY+309,0,0,"car_shengli_shuzi_",15);
									drawCheckinReward(2,column1X+315,dayRowY,0,rewardAmounts[3],"");
									}
								else {
									drawCheckinReward(2,column1X+315,dayRowY,1,rewardAmounts[3],"第四天");
								}
								drawCheckinReward(3,cardX,cardY,0,rewardAmounts[4],"");
								drawCheckinReward(0,cardX+105,cardY,0,rewardAmounts[5],"");
								drawCheckinReward(4,cardX+210,cardY,0,rewardAmounts[6],"");
								break;
							case 4:
								drawCheckinReward(0,column1X,dayRowY,2,rewardAmounts[0],"");
								drawCheckinReward(1,column1X+105,dayRowY,2,rewardAmounts[1],"");
								drawCheckinReward(0,column1X+210,dayRowY,2,rewardAmounts[2],"");
								drawCheckinReward(2,column1X+315,dayRowY,2,rewardAmounts[3],"");									
								if(dayLimitReached){
									ImageDrawer.draw(frameBuffer,"car_qiandao_guang.png",originX+440,originY+143,0,0,255, false, null);
									ImageDrawer.draw(frameBuffer,"car_qiandao_chongci.png",originX+481,originY+201,85,75,255, false, null);
									ImageDrawer.draw(frameBuffer,"checkin_chenghao.png",originX+503,originY+312,0,0,255,false,null);
									TextDrawer.drawText(frameBuffer,"冲刺",originX+440,originY+309,-1,25f);
									ImageDrawer.drawNumber(frameBuffer,rewardAmounts[4],originX+516,originY+309,0,0,"car_shengli_shuzi_",15);
									drawCheckinReward(3,cardX,cardY,0,rewardAmounts[4],"");
									}
								else {
									drawCheckinReward(3,cardX,cardY,1,rewardAmounts[4],"第五天");
								}
								drawCheckinReward(0,cardX+105,cardY,0,rewardAmounts[5],"");
								drawCheckinReward(4,cardX+210,cardY,0,rewardAmounts[6],"");
								break;
							case 5:
								drawCheckinReward(0,column1X,dayRowY,2,rewardAmounts[0],"");
								drawCheckinReward(1,column1X+105,dayRowY,2,rewardAmounts[1],"");
								drawCheckinReward(0,column1X+210,dayRowY,2,rewardAmounts[2],"");
								drawCheckinReward(2,column1X+315,dayRowY,2,rewardAmounts[3],"");									
								drawCheckinReward(3,cardX,cardY,2,rewardAmounts[4],"");
								if(dayLimitReached){
									ImageDrawer.draw(frameBuffer,"car_qiandao_guang.png",originX+440,originY+143,0,0,255, false, null);
									ImageDrawer.draw(frameBuffer,"checkin_jinbi3.png",originX+481,originY+201,0,0,255, false, null);
									ImageDrawer.draw(frameBuffer,"checkin_chenghao.png",originX+503,originY+312,0,0,255,false,null);
									TextDrawer.drawText(frameBuffer,"金币",originX+440,originY+309,-1,25f);
									ImageDrawer.drawNumber(frameBuffer,rewardAmounts[5],originX+516,originY+309,0,0,"car_shengli_shuzi_",15);
									drawCheckinReward(0,cardX+105,cardY,0,rewardAmounts[5],"");
									}
								else {
									drawCheckinReward(0,cardX+105,cardY,1,rewardAmounts[5],"第六天");
								}
								drawCheckinReward(4,cardX+210,cardY,0,rewardAmounts[6],"");
								break;
							case 6:
								drawCheckinReward(0,column1X,dayRowY,2,rewardAmounts[0],"");
								drawCheckinReward(1,column1X+105,dayRowY,2,rewardAmounts[1],"");
								drawCheckinReward(0,column1X+210,dayRowY,2,rewardAmounts[2],"");
								drawCheckinReward(2,column1X+315,dayRowY,2,rewardAmounts[3],"");
								drawCheckinReward(3,cardX,cardY,2,rewardAmounts[4],"");
								drawCheckinReward(0,cardX+105,cardY,2,rewardAmounts[5],"");
								if(dayLimitReached){
									ImageDrawer.draw(frameBuffer,"car_qiandao_guang.png",originX+440,originY+143,0,0,255, false, null);
									ImageDrawer.draw(frameBuffer,"car_qiandao_lingmoche.png",originX+481,originY+201,85,75,255, false, null);
									TextDrawer.drawText(frameBuffer,"铃木GXR1200",originX+440,originY+309,-1,25f);
									drawCheckinReward(4,cardX+210,cardY,0,rewardAmounts[6],"");
									break;
								}
								else {
									drawCheckinReward(4,cardX+210,cardY,1,rewardAmounts[6],"第七天");
									break;
								}
							// From checkinDay 7 on, all seven slots are done. The last card
							// position is reused for the repeating reward at rewardAmounts[7].
							default:
								drawCheckinReward(0,column1X,dayRowY,2,rewardAmounts[0],"");
								drawCheckinReward(1,column1X+105,dayRowY,2,rewardAmounts[1],"");
								drawCheckinReward(0,column1X+210,dayRowY,2,rewardAmounts[2],"");
								drawCheckinReward(2,column1X+315,dayRowY,2,rewardAmounts[3],"");
								drawCheckinReward(3,cardX,cardY,2,rewardAmounts[4],"");
								drawCheckinReward(0,cardX+105,cardY,2,rewardAmounts[5],"");
								if(dayLimitReached){
									// The label shows the count of claimed days after a claim and
									// the next day before one. For example, with checkinDay 9 it
									// reads 第9天 once claimed and 第10天 while still open.
									if(checkinDay>7) {
										ImageDrawer.draw(frameBuffer,"car_qiandao_guang.png",originX+440,originY+143,0,0,255, false, null);
										ImageDrawer.draw(frameBuffer,"car_qiandao_lingjian.png",originX+481,originY+201,85,75,255, false, null);
										ImageDrawer.draw(frameBuffer,"checkin_chenghao.png",originX+503,originY+312,0,0,255,false,null);
										TextDrawer.drawText(frameBuffer,"零件",originX+440,originY+309,-1,25f);
										ImageDrawer.drawNumber(frameBuffer,rewardAmounts[7],originX+516,originY+309,0,0,"car_shengli_shuzi_",15);
										drawCheckinReward(2,cardX+210,cardY,2,rewardAmounts[7],"第"+checkinDay+"天");
										break;
									}else {
										ImageDrawer.draw(frameBuffer,"car_qiandao_guang.png",originX+440,originY+143,0,0,255, false, null);
										ImageDrawer.draw(frameBuffer,"car_qiandao_lingjian.png",originX+481,originY+201,85,75,255, false, null);
										ImageDrawer.draw(frameBuffer,"checkin_chenghao.png",originX+503,originY+312,0,0,255,false,null);
										TextDrawer.drawText(frameBuffer,"零件",originX+440,originY+309,-1,25f);
										ImageDrawer.drawNumber(frameBuffer,rewardAmounts[7],originX+516,originY+309,0,0,"car_shengli_shuzi_",15);
										drawCheckinReward(4,cardX+210,cardY,2,rewardAmounts[6],"");
										break;
									}
								}
								else {
									drawCheckinReward(2,cardX+210,cardY,1,rewardAmounts[7],"第"+(checkinDay+1)+"天");
								}
								break;
							}
						}
						else	drawCheckinDay();
						// The claim button is hidden once today's claim is used; the text at
						// claimButtonX takes its place.
						if(!dayLimitReached) {
							if(buttonPressed[8]) {
								ImageDrawer.drawScaled(frameBuffer,"chenin_button_lingjiang.png",claimButtonX,claimButtonY+slideOffset,0,0,255,false,null,0.9f);
							}
							else {
								ImageDrawer.draw(frameBuffer,"chenin_button_lingjiang.png",claimButtonX,claimButtonY+slideOffset,0,0,255,false,null);
							}
						}
					}
					else if(dayBonus==1) {
						// This is fixed every frame to the confirm button's position, which is
						// drawn at arrowX/arrowY below.
						arrowX=352;
						arrowY=360;
						drawMenu();
						ImageDrawer.draw(frameBuffer,"black_bg.png",0,0,800,480,255,false,null);
						ImageDrawer.draw(frameBuffer,"black_bg.png",0,0,800,480,255,false,null);
						// The scale grows by 0.1 per frame until it is clamped to exactly 1.5f.
						// Repeated float additions of 0.1 do not land on 1.5 exactly, and the
						// clamp is what lets the popupScale==1.5f test below pass.
						if(popupScale<1.5f)	popupScale+=0.1f;
						else {
							popupScale=1.5f;
							// popupFrame steps 0.1 per frame through [0,3), so (int)(popupFrame+1)
							// picks aperture image 1, 2 or 3, each for about ten frames.
							popupFrame+=0.1f;
							if(popupFrame>=3)popupFrame=0;
						}
						ImageDrawer.drawScaled(frameBuffer,"qiandao_ziti_gongxi.png",originX+200,originY+100,0,0,255,false,null,popupScale*0.6f);
						ImageDrawer.drawScaled(frameBuffer,"game_finish_aperture_"+(int)(popupFrame+1)+".png",originX+220,originY+143,0,0,255,false,null,popupScale*1.9f);
						ImageDrawer.drawScaled(frameBuffer,"car_qiandao_guang.png",originX+240,originY+143,0,0,255, false, null,popupScale);
						if(dayLimitReached) {
							// Here checkinDay already includes the new claim, so the popup shows
							// rewardAmounts[checkinDay-1]. For example, day 2 shows
							// rewardAmounts[1]. Days past 7 show rewardAmounts[7].
							switch(checkinDay){
								case 1: ImageDrawer.drawScaled(frameBuffer,"checkin_jinbi3.png",originX+281,originY+201,0,0,255, false, null,popupScale*0.9f);
								ImageDrawer.drawScaled(frameBuffer,"checkin_chenghao.png",originX+295,originY+290,0,0,255, false, null,popupScale*0.6f);
								ImageDrawer.drawNumberScaled(frameBuffer,rewardAmounts[0],originX+310,originY+286,0,0,"car_shengli_shuzi_",14,popupScale*0.6f);
								break;
								case 2: ImageDrawer.drawScaled(frameBuffer,"car_qiandao_zuanshi.png",originX+281,originY+201,0,0,255, false, null,popupScale*0.9f);
								ImageDrawer.drawScaled(frameBuffer,"checkin_chenghao.png",originX+295,originY+290,0,0,255, false, null,popupScale*0.6f);
								ImageDrawer.drawNumberScaled(frameBuffer,rewardAmounts[1],originX+310,originY+286,0,0,"car_shengli_shuzi_",14,popupScale*0.6f);
								break;
								case 3: ImageDrawer.drawScaled(frameBuffer,"checkin_jinbi3.png",originX+281,originY+201,0,0,255, false, null,popupScale*0.9f);
								ImageDrawer.drawScaled(frameBuffer,"checkin_chenghao.png",originX+295,originY+290,0,0,255, false, null,popupScale*0.6f);
								ImageDrawer.drawNumberScaled(frameBuffer,rewardAmounts[2],originX+310,originY+286,0,0,"car_shengli_shuzi_",14,popupScale*0.6f);
								break;
								case 4: ImageDrawer.drawScaled(frameBuffer,"car_qiandao_lingjian.png",originX+281,originY+201,0,0,255, false, null,popupScale*0.9f);
								ImageDrawer.drawScaled(frameBuffer,"checkin_chenghao.png",originX+295,originY+290,0,0,255, false, null,popupScale*0.6f);
								ImageDrawer.drawNumberScaled(frameBuffer,rewardAmounts[3],originX+310,originY+286,0,0,"car_shengli_shuzi_",14,popupScale*0.6f);
								break;
								case 5: ImageDrawer.drawScaled(frameBuffer,"car_qiandao_chongci.png",originX+281,originY+201,0,0,255, false, null,popupScale*0.7f);
								ImageDrawer.drawScaled(frameBuffer,"checkin_chenghao.png",originX+295,originY+290,0,0,255, false, null,popupScale*0.6f);
								ImageDrawer.drawNumberScaled(frameBuffer,rewardAmounts[4],originX+310,originY+286,0,0,"car_shengli_shuzi_",14,popupScale*0.6f);
								break;
								case 6: ImageDrawer.drawScaled(frameBuffer,"checkin_jinbi3.png",originX+281,originY+201,0,0,255, false, null,popupScale*0.9f);
								ImageDrawer.drawScaled(frameBuffer,"checkin_chenghao.png",originX+295,originY+290,0,0,255, false, null,popupScale*0.6f);
								ImageDrawer.drawNumberScaled(frameBuffer,rewardAmounts[5],originX+310,originY+286,0,0,"car_shengli_shuzi_",14,popupScale*0.6f);
								break;
								case 7:	ImageDrawer.drawScaled(frameBuffer,"car_qiandao_lingmoche.png",originX+281,originY+201,0,0,255, false, null,popupScale);
								break;
								default:    ImageDrawer.drawScaled(frameBuffer,"car_qiandao_lingjian.png",originX+281,originY+201,0,0,255, false, null,popupScale*0.9f);
								ImageDrawer.drawScaled(frameBuffer,"checkin_chenghao.png",originX+300,originY+290,0,0,255, false, null,popupScale*0.6f);
								ImageDrawer.drawNumberScaled(frameBuffer,rewardAmounts[7],originX+310,originY+286,0,0,"car_shengli_shuzi_",14,popupScale*0.6f);
								break;
							}
						}
						if(btnHit) {
							ImageDrawer.drawScaled(frameBuffer,"car_tongyongtanchuang_button_queding.png",arrowX,arrowY,0,0,255,false,null,0.9f);
						}
						else {
							ImageDrawer.draw(frameBuffer,"car_tongyongtanchuang_button_queding.png",arrowX,arrowY,0,0,255,false,null);
						}
						// The reward names appear only after the grow animation has finished.
						if(popupScale==1.5f){
							switch(checkinDay){
								case 1: TextDrawer.drawText(frameBuffer,"金币",originX+300,originY+260,-1,25f);
								break;
								case 2: TextDrawer.drawText(frameBuffer,"钻石",originX+300,originY+260,-1,25f);
								break;
								case 3: TextDrawer.drawText(frameBuffer,"金币",originX+300,originY+260,-1,25f);
								break;
								case 4: TextDrawer.drawText(frameBuffer,"零件",originX+300,originY+260,-1,25f);
								break;
								case 5: TextDrawer.drawText(frameBuffer,"冲刺",originX+300,originY+260,-1,25f);
								break;
								case 6: TextDrawer.drawText(frameBuffer,"金币",originX+300,originY+260,-1,25f);
								break;
								case 7:	TextDrawer.drawText(frameBuffer,"铃木GXR1200",originX+255,originY+280,-1,25f);
								break;
								default:TextDrawer.drawText(frameBuffer,"零件",originX+300,originY+260,-1,25f);
								break;
							}
						}
						
					}
					break;
				case 31:
					drawLoginReward();
					break;
				case 19:
					drawScreen();
					break;
				case 33:
					drawCarLights();
					// The width steps every 5 ticks through 300..319 (ticks 57 gives 300+11 =
					// 311), so the light pulses.
					ImageDrawer.drawTinted(frameBuffer,"main_light_back.jpg",90,70,(int)(300+(GameClock.ticks/5)%20),300,10,true,LightColors.primary);
					ImageDrawer.drawTinted(frameBuffer,"main_light_back.jpg",400,150,500,500,10,true,LightColors.secondary);			
					// The pressed back button is shifted 3 px and drawn at a fixed 47x33, so it
					// looks pushed in.
					if(backPressed) {
						ImageDrawer.draw(frameBuffer,"car_button_fanhui.png",backX+3,backY+3,47,33,255,false,null);
					}
					else {
							ImageDrawer.draw(frameBuffer,"car_button_fanhui.png",backX,backY,0,0,255,false,null);
					}
					// frameCount counts the frames spent in state 33. It is reset only when the
					// return animation ends.
					frameCount++;
					if(cameraAnimating) {
						// The path is captured only on frame 1. If cameraAnimating is set while
						// frameCount is already past 1, the direction and distance from the
						// previous capture are used.
						if(frameCount==1){
							cameraPosition2=camera.getPosition();
							// calcSub gives the vector from the current camera position to
							// cameraPosition. After normalize it is a unit direction, and
							// cameraDistance keeps its length.
							cameraDirection =cameraPosition.calcSub(cameraPosition2);
							cameraDistance = cameraDirection.length();
							cameraDirection=cameraDirection.normalize();
						}
						// The camera moves distance/12 on each of frames 1–11. At frame 12 the
						// animation stops and the screen returns to state 6.
						if(frameCount<12) {
							camera.moveCamera(cameraDirection, cameraDistance/12f);
							camera.lookAt(new SimpleVector(0.13f,-3.489f,-0.25f));
                        }else {
								frameCount=0;
								cameraAnimating=false;
								setState(6);
						}
					}
					else {//进入
						// On entry the camera moves by two fixed jPCT move modes for the first
						// frames. Past frame 11 frameCount keeps rising, but the camera stays
						// still.
						if(frameCount<12) {
							camera.moveCamera(1, 0.1f);
							if(frameCount<10) {
								camera.moveCamera(3, 0.08f);
							}
						}
					}
					// This is refreshed every frame from the catalog entry at carIndex.
					carLevel2 =CarCatalog.getInstance().getCar(carIndex).getLevel();
					break;
				case 34:
					drawSeasonScreen();
					break;
				case 32:
					drawRankScreen();
					break;
				case 35:
					drawReady();
					break;
				default:
					
					break;
				}//switch

				// drawing becomes true only after the overlay switch has completed without an
				// exception.
				drawing=true;
				// render() runs after the overlay and before display(), so what it draws shows in
				// this same frame.
				if(busy)
					render();
				frameBuffer.display();
				if(frameBuffer.isInitialized()) {
				}
			}
			catch (Exception e) {
				// This only logs. Rendering resumes on the next onDrawFrame call.
				e.printStackTrace();
				Logger.log("Drawing thread terminated!", 2);
			}
		}
	}

	/**
	 * This does nothing on a surface size change; frameBuffer is left as it was.
	 */
	@Override
	public final void onSurfaceChanged(GL10 gl, int w, int h) {

	}
}
