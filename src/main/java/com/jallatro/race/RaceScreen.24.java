package com.jallatro.race;

import com.game.Account;
import com.game.GameHolder;
import com.game.track.UserTrackManager;
import com.threed.jpct.FrameBuffer;
import com.jallatro.config.AppInfo;
import com.jallatro.moto3d2.baidu.MainActivity;
import com.jallatro.mypay.PayManager2;
import com.jallatro.tools.ImageDrawer;
import com.jallatro.tools.TextDrawer;

// This file shows part of the class RaceScreen. This part draws the season screen: the main panel,
// the unlock prompt, the card grid, the login reward panel and the pay event reporting.
// Members used here but declared elsewhere:
//   public int baseY2
//   private void advanceSlide()
//   private void drawTopBar()
//   private void drawBanner(String s1)
//   private void drawCarSlots(int i1)
//   drawCard(int, int, int, int, int)
public final class RaceScreen extends BaseScreen {

	public static FrameBuffer frameBuffer = null;
	/**
	 * One flag per season, seven in all. Only index 0 is read in this part of the class.
	 */
	public static boolean[] seasonUnlocked = {true, false, false, false, false, false, false};
	public static int selectedSeason = 0;
	public static int pageIndex = 0;
	// true once today's login reward has been claimed
	public static boolean rewardClaimed = true;
	/**
	 * Added to the tutorial panel's y positions. At -400 the panel sits above the screen, and its
	 * text only shows once this reaches exactly 0.
	 */
	public static int slideOffset = -400;
	public static int carStage = 10;
	static int arrowX2 = 0;
	static int arrowY2 = 0;
	public int savedBaseY = baseY2;
	public int backX = 734;
	public int backY = 12;
	public int pveButtonX = 612;
	public int pveButtonY = 392;
	public boolean backPressed = false;
	private boolean backPressed2 = false;
	public int barX = 0;
	public int barY = 60;
	/**
	 * Worked out once, when the object is built. Moving barX or barY later does not move the
	 * cards, and the same holds for the reward positions worked out from popupX and popupY.
	 */
	public int cardX5 = barX + 24;
	public int cardY5 = barY + 25;
	private int popupX = 69;
	private int popupY = 35;
	private int leftRewardX = popupX + 150;
	private int leftRewardY = popupY + 130;
	private int rightRewardX = popupX + 150;
	private int rightRewardY = popupY + 223;
	private boolean claimPressed = false;
	private boolean closePressed = false;
	/**
	 * Goes back and forth between 19 and 100 in steps of 3, starting at 1. Divided by 10, it gives
	 * a 1 to 10 shift and fade for the tutorial arrow.
	 */
	int pulseValue = 1;
	boolean pulseDown = false;
	
	/**
	 * Draws one frame of the season screen. Order matters: each image covers what came before, so
	 * the cards go first and the bar strip, top bar and buttons stay on top of them.
	 */
	private void drawMain(){
		//*******卡片******
		drawCards();
		
		//*******背景*******
		ImageDrawer.drawImage(frameBuffer, "car_PVE_bg_tiao_up.png", 0, 0
				, 0, 0, 255, false, null);
		
		//*******Top不动*******
		drawTopBar();
			
		//*******赛季切换板******
		//第一赛季未解锁，显示不能解锁提示
		if(!seasonUnlocked[0]){
			// Drawn before the season bar, so the bar stays visible above the dark layer and the
			// prompt.
			drawUnlockPrompt();
		} 
			
		//*******赛季切换板******
		//赛季底框
		ImageDrawer.drawImage(frameBuffer, "car_PVE_bg_tiao.png", barX, barY, 0, 0, 255, false, null);
		//赛季一
		{
			// The 70 is fixed text. It is not read from UserTrackManager.
			TextDrawer.drawText(frameBuffer, "赛季"+"一：预热", barX+339, barY+5, -1, 20);
			//星
			ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png", barX+703, barY+5,
					0, 0, 255, false, null);
			//得星数/总星数
			TextDrawer.drawText(frameBuffer, 
					""+UserTrackManager.getInstance().getSeasonStars(0) + "/70",
		    		barX+703+50, barY+10,
		    		-1, 20);					
		}
		
		
		//********车队卡槽********
		drawCarSlots(0);
		
		//*******比赛开始*********
		if(backPressed2) {
			// The pressed state is drawn 5 px up and left at a fixed 200x86 size. Unpressed uses
			// the image's own size.
			ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png", pveButtonX-5, pveButtonY-5,
					200, 86, 255, false, null);
		} else {
			ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png", pveButtonX, pveButtonY,
					0, 0, 255, false, null);
		}
		ImageDrawer.drawImage(frameBuffer, "main_btn_pvecircle.png", pveButtonX+70+10, pveButtonY+10
				, 80, 74, 255, false, null);
		//发光
		drawBanner("main_btn_pvecircle.png");
		//比 赛
		if(seasonUnlocked[0]) {
			ImageDrawer.drawImage(frameBuffer, "car_PVE_ziti_bisai.png", pveButtonX + 32+10, pveButtonY + 22,
					0, 0, 255, false, null);
		}
		else {
            // Shows the unlock label instead of the race label while season 0 is locked.
            ImageDrawer.drawImage(frameBuffer, "car_PVE_ziti_jiesuo.png", pveButtonX + 42, pveButtonY + 22,
					0, 0, 255, false, null);
		}
		
		// Stepping by 3 from 1 lands exactly on 100 and then on 19, so both turn points are
		// reached without passing them.
		if(pulseDown) {
			pulseValue -= 3;
			if(pulseValue <= 19) {
				pulseDown = false;
			}
		}
		else {
			pulseValue += 3;
			if(pulseValue >= 100) {
				pulseDown = true;
			}
		}
		
		// Runs after the pulse update and before the tutorial block, so the panel offset used
		// below is this frame's value.
		advanceSlide(); 
		
		//************新手教学1-1************
		if(GameHolder.getInstance().getProfile().getTutorialStep()==0 && carStage==13){
			//遮住Top
			ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
			// The black layer covers the top bar and grid. The first-column card is then drawn
			// again on top, so it alone stands out.
			ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
			//card_1-1
            drawCard(cardX5, cardY5, 0, 0, 1);
			//金手指
			arrowX2 = 284;
			arrowY2 = 130;
			// The arrow's x goes from arrowX2+9 down to arrowX2. For example, a pulse of 100 gives
			// 284+10-10 = 284.
			ImageDrawer.drawImageFaded(frameBuffer, "newcar_jiaoxue_jiantou2.png", arrowX2+10-pulseValue/10, arrowY2, 0, 0, pulseValue/10, false, null);
			//公告板（file）
			ImageDrawer.drawImage(frameBuffer, "car_jiaoxue_fudongkuang.png", 154, slideOffset+261, 426, 92,255, false, null);
			//美女头像（file）
			ImageDrawer.drawImage(frameBuffer, "car_jiaoxue_meinv2.png", 154+236, slideOffset+210, 0, 0,255, false, null);
			//对话（text）
			if(slideOffset == 0){
				// y is 300 here, inside the panel drawn at 261 once slideOffset is 0.
				TextDrawer.drawText(frameBuffer, "请选择第一个赛道", 173, 455-155, -1, 20);
			}		
		}
		
		
		//*************新手教学联动***************
		else if(GameHolder.getInstance().getProfile().getTutorialStep()==1) {
			//black
			if(Account.getInstance().hasFlag(4)){
				//遮住Top
				ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0,
						800, 480, 255, false, null);
				// Same layering as step 0, but the card drawn on top is the second-column one, at
				// cardX5+254.
				ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
				//card1-2
                drawCard(cardX5+254,cardY5, 1, 0, 2);
				//金手指
				arrowX2 = 529;
				arrowY2 = 132;
				ImageDrawer.drawImageFaded(frameBuffer, "newcar_jiaoxue_jiantou2.png", arrowX2+10-pulseValue/10, arrowY2, 0, 0, pulseValue/10, false, null);
				//公告板（file）
				ImageDrawer.drawImage(frameBuffer, "car_jiaoxue_fudongkuang.png", 157, slideOffset+304, 426, 92,255, false, null);
				//美女头像（file）
				ImageDrawer.drawImage(frameBuffer, "car_jiaoxue_meinv2.png", 157+236, slideOffset+253, 0, 0,255, false, null);
				//对话（text）
				if(slideOffset == 0){
					// The two lines are 25 px apart, at y 329 and 354.
					TextDrawer.drawText(frameBuffer, "去赏金赛道上击败那些飞车党", 175, 478-149, -1, 20);
					TextDrawer.drawText(frameBuffer, "你能得到相当丰厚的奖励哦！", 175, 503-149, -1, 20);
				}	
			}		
		}
		
	}
	// payment
	private static void reportPayEvent(int ind_type) {
		// Maps ind_type to a pay point code, with a separate table for channel type 3 when
		// MainActivity.channelEnabled is set. A value not listed in a table keeps code 0.
		if(AppInfo.getChannelType(MainActivity.instance) == 3 && MainActivity.channelEnabled){
			int nNewType = 0;
			 switch(ind_type)
			 {
			 case 0: nNewType = 2;break;
			 case 1: nNewType = 4;break;
			 case 2: nNewType = 1;break;
			 case 3: nNewType = 3;break;
			 case 5: nNewType = 16;break;
			 case 6: nNewType = 17;break;
			 case 7: nNewType = 18;break;
			 }
			 // For the channel-3 table, only ind_type below 5 reaches requestPay. The codes for 5
			 // to 7 are set but not sent.
			 if(ind_type < 5)
				 PayManager2.getInstance().requestPay("",nNewType);
		}else{
			 int new_point_ind_type = 0;
			 switch(ind_type)
			 {
			     case 0: new_point_ind_type = 5;break;
				 case 1: new_point_ind_type = 2;break;
				 case 2: new_point_ind_type = 4;break;
				 case 3: new_point_ind_type = 1;break;
				 case 4: new_point_ind_type = 3;break;
				 case 5: new_point_ind_type = 0;break;
				 case 6: new_point_ind_type = 16;break;
				 case 7: new_point_ind_type = 17;break;
				 case 8: new_point_ind_type = 18;break;
			 }
			 // For the other table, only ind_type below 6 reaches requestPay.
			 if(ind_type < 6) 
				 PayManager2.getInstance().requestPay("",new_point_ind_type);		
		}
		
	}
	
	
	/**
	 * Lock panel for a season. It shows the stars still needed next to the player's total, and the
	 * diamond purchase button.
	 */
	private void drawUnlockPrompt(){
		ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0,
				800, 480, 255, false, null);
		
		ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
		
		// A pressed back button is drawn 3 px down and right at a fixed 47x33 size.
		if(backPressed){
			ImageDrawer.drawImage(frameBuffer, "car_button_fanhui.png", backX+3, backY+3,
					47, 33, 255, false, null);
		} else {
			ImageDrawer.drawImage(frameBuffer, "car_button_fanhui.png", backX, backY,
					0,0, 255, false, null);
		}
		//赛季n解锁费用
		TextDrawer.drawText(frameBuffer, "需要：", barX+260, barY+42, -1, 25);
		//星 
	    ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png", barX+260+60, barY+40, 0, 0, 255, false, null);
	    //已获取X
	    TextDrawer.drawText(frameBuffer, UserTrackManager.getInstance().getUnlockStars(selectedSeason-1) + " 您已获得", barX+260+60+30, barY+42, -1, 25);	
	    //星 
	    ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png", barX+260+60+40+120, barY+40, 0, 0,
				255, false, null);
		// Total stars over all seasons, not only the selected one.
		TextDrawer.drawText(frameBuffer, ""+UserTrackManager.getInstance().getTotalStars(), 
				barX+260+60+40+120+25, barY+45, -1, 25);
		//或者使用 “赛季解锁” 立即解锁！
		TextDrawer.drawText(frameBuffer, 
				"或者使用 “赛季解锁” 立即解锁！", barX+262, barY+81, -1, 22);
		//锁
		ImageDrawer.drawImage(frameBuffer, "main_car_lock.png", barX+346, barY+117, 0, 0, 
				255, false, null);
		//花费3000钻石，立即购买“赛季解锁”！
		TextDrawer.drawText(frameBuffer, 
				"花费3000钻石，立即购买“赛季解锁”！", barX+210, barY+234, -256, 25);
		//购买
		ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_button_goumai.png", barX+362, barY+268, 0, 0, 
				255, false, null);
			
	}
	
	//卡
	private void drawCards(){
		// Grid of 5 rows by 3 columns, 254 px apart across and 136 px down. Row 4 starts at y
		// 85+544 = 629, below the 480 px screen.
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 3; j++) {
				// The first row uses fixed last arguments 1, 0 and 2, and only its middle column
				// passes 1 as the third argument.
				if(i==0)
				{			
					if(j==0)		
					{
						drawCard(cardX5+j*254, cardY5+i*136,0, selectedSeason, 1);	
					}					
					else if(j==1)
					{
						drawCard(cardX5+j*254, cardY5+i*136,1, selectedSeason, 0);
					} 					
					else if(j==2)
					{
						drawCard(cardX5+j*254, cardY5+i*136,0, selectedSeason, 2);
					}
				}
				else
				{
					// Later rows number their cards row*3+column, so row 1 gives 3, 4, 5 and row 4
					// gives 12, 13, 14.
					drawCard(cardX5+j*254, cardY5+i*136,0, selectedSeason, i*3+j);			
				}
				
			}						
		}
		
	}
	
	//ChunJieLogin
	private void drawLoginReward(){
		System.out.println("Draw_ChunjieLogin");
		
		// Popup for the daily login reward. Twelve day slots, six per row, each 80 px wide.
		ImageDrawer.drawImage(frameBuffer, "car_jingdian_kuang.png", popupX, popupY, 
				659,
				413, 255, false, null);
		ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", popupX, popupY, 
				659,
				41, 255, false, null);
		ImageDrawer.drawImage(frameBuffer, "car_xinnian_denglujiangli_kuang.jpg", popupX+12, 
				popupY+49, 
				0,0, 255, false, null);
		//所有已获得帧
		for (int i = 0; i < pageIndex; i++) {
			// Days 0 to 5 go in the upper row and days 6 and up in the lower row. For example, i=7
			// draws at x 69+150+10+80 = 309, y 35+223+24 = 282.
			if(i<6){
				ImageDrawer.drawImage(frameBuffer, "car_xinnian_denglujiangli_tubiao_duigou.png", 
						leftRewardX+10+i*80, 
						leftRewardY+24, 0,0, 255, false, null);				
			}
			else{
				ImageDrawer.drawImage(frameBuffer, "car_xinnian_denglujiangli_tubiao_duigou.png",
						rightRewardX+10+(i-6)*80, 
						rightRewardY+24, 0,0, 255, false, null);
			}
		}
		
		// Before claiming, only past days are ticked and the claim button shows. After claiming,
		// today's slot is ticked too and its reward is listed.
		if(!rewardClaimed){				
			
			//领取
			if(claimPressed){
				// Pressed draws the claim button at 0.9 scale; otherwise the animated version is
				// drawn.
				ImageDrawer.drawImageScaled(frameBuffer, "car_xinnian_denglujiangli_button_lingqu.png", 
						popupX+245, 
						popupY+334, 0,0, 255, false, null, 
						0.9f);
			}
			else{
				ImageDrawer.drawImageAnimated(frameBuffer, "car_xinnian_denglujiangli_button_lingqu.png", 
						popupX+245, 
						popupY+334, 0,0, 255, false, null);
			}

			
		}
		else{
			//当前获得帧
			if(pageIndex<6){
				// Same row split as the loop above, using pageIndex itself as the day.
				ImageDrawer.drawImage(frameBuffer, "car_xinnian_denglujiangli_tubiao_duigou.png", 
						leftRewardX+10+pageIndex*80, 
						leftRewardY+24, 0,0, 255, false, null);				
			}
			else{

				ImageDrawer.drawImage(frameBuffer, "car_xinnian_denglujiangli_tubiao_duigou.png", 
						rightRewardX+10+(pageIndex-6)*80, 
						rightRewardY+24, 0,0, 255, false, null);
			}
			
			//恭喜您获得：
			TextDrawer.drawText(frameBuffer, "恭喜您获得："
					, popupX+214, popupY+334, -1, 20);
			
			//物品（图标，字）
			switch(pageIndex){
			// One case per day, 0 to 11. Any other pageIndex shows the heading and the farewell
			// text with no items.
			case 0:
				//1.金币X5000
				ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png", popupX+322, popupY+327,
						0, 0, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X5000", popupX+322+30, popupY+327+10
						, -1, 20);
				//2.道具X1
				ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv2.png", popupX+322+80, popupY+327,
						30, 30, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X1", popupX+322+80+30, popupY+327+10
						, -1, 20);
				//3.道具X1
				ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv1.png", popupX+322+80+60, popupY+327,
						30, 30, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X1", popupX+322+80+60+10+20, popupY+327+10
						, -1, 20);
				break;
			case 1:
				//1.金币X5000
				ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png", popupX+322, popupY+327,
						0, 0, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X5000", popupX+322+30, popupY+327+10
						, -1, 20);
				//2.道具X1
				ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv3.png", popupX+322+80, popupY+327,
						30, 30, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X1", popupX+322+80+30, popupY+327+10
						, -1, 20);
				//3.道具X1
				ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv1.png", popupX+322+80+60, popupY+327,
						30, 30, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X1", popupX+322+80+60+10+20, popupY+327+10
						, -1, 20);
				break;
			case 2:
				//1.金币X5000
				ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png", popupX+322, popupY+327,
						0, 0, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X5000", popupX+322+30, popupY+327+10
						, -1, 20);
				//2.道具X1
				ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv2.png", popupX+322+80, popupY+327,
						30, 30, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X1", popupX+322+80+30, popupY+327+10
						, -1, 20);
				//3.道具X1
				ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv1.png", popupX+322+80+60, popupY+327,
						30, 30, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X1", popupX+322+80+60+10+20, popupY+327+10
						, -1, 20);
				break;
			case 3:
				//1.金币X5000
				ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png", popupX+322, popupY+327,
						0, 0, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X5000", popupX+322+30, popupY+327+10
						, -1, 20);
				//2.道具X1
				ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv3.png", popupX+322+80, popupY+327,
						30, 30, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X1", popupX+322+80+30, popupY+327+10
						, -1, 20);
				//3.道具X1
				ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv1.png", popupX+322+80+60, popupY+327,
						30, 30, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X1", popupX+322+80+60+10+20, popupY+327+10
						, -1, 20);
				break;

			// Days 4 to 6 list a single diamond item instead of three items.
			case 4:
				//1.钻石X100
				ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", popupX+322, popupY+327,
						0, 0, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X100", popupX+322+30, popupY+327+10
						, -1, 20);
				break;
			case 5:
				//1.钻石X100
				ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", popupX+322, popupY+327,
						0, 0, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X100", popupX+322+30, popupY+327+10
						, -1, 20);
				break;
			case 6:
				//1.钻石X100
				ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", popupX+322, popupY+327,
						0, 0, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X100", popupX+322+30, popupY+327+10
						, -1, 20);
				break;
				
			case 7:
				//金币X5000
				ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png", popupX+322, popupY+327,
						0, 0, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X5000", popupX+322+30, popupY+327+10
						, -1, 20);
				//强化零件X20
				ImageDrawer.drawImage(frameBuffer, "main_icon_lingjian.png", popupX+322+80, popupY+327,
						0, 0, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X20", popupX+322+80+30, popupY+327+10
						, -1, 20);
				//道具X1
				ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv1.png", popupX+322+80+60, popupY+327,
						30, 30, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X1", popupX+322+80+60+10+20, popupY+327+10
						, -1, 20);
				break;
			case 8:
				//金币X5000
				ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png", popupX+322, popupY+327,
						0, 0, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X5000", popupX+322+30, popupY+327+10
						, -1, 20);
				//强化零件X20
				ImageDrawer.drawImage(frameBuffer, "main_icon_lingjian.png", popupX+322+80, popupY+327,
						0, 0, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X20", popupX+322+80+30, popupY+327+10
						, -1, 20);
				//道具X1
				ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv1.png", popupX+322+80+60, popupY+327,
						30, 30, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X1", popupX+322+80+60+10+20, popupY+327+10
						, -1, 20);
				break;
			case 9:
				//金币X5000
				ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png", popupX+322, popupY+327,
						0, 0, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X5000", popupX+322+30, popupY+327+10
						, -1, 20);
				//强化零件X20
				ImageDrawer.drawImage(frameBuffer, "main_icon_lingjian.png", popupX+322+80, popupY+327,
						0, 0, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X20", popupX+322+80+30, popupY+327+10
						, -1, 20);
				//道具X1
				ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv1.png", popupX+322+80+60, popupY+327,
						30, 30, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X1", popupX+322+80+60+10+20, popupY+327+10
						, -1, 20);
				break;
			case 10:
				//金币X5000
				ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png", popupX+322, popupY+327,
						0, 0, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X5000", popupX+322+30, popupY+327+10
						, -1, 20);
				//1.道具X1
				ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv2.png", popupX+322+80, popupY+327,
						30, 30, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X1", popupX+322+80+30, popupY+327+10
						, -1, 20);
				//2.道具X1
				ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv1.png", popupX+322+80+60, popupY+327,
						30, 30, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X1", popupX+322+80+60+10+20, popupY+327+10
						, -1, 20);
				break;
			case 11:			
				//金币X5000
				ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png", popupX+322, popupY+327,
						0, 0, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X5000", popupX+322+30, popupY+327+10
						, -1, 20);
				//1.道具X1
				ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv3.png", popupX+322+80, popupY+327,
						30, 30, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X1", popupX+322+80+30, popupY+327+10
						, -1, 20);
				//2.道具X1
				ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv1.png", popupX+322+80+60, popupY+327,
						30, 30, 255, false, null);
				TextDrawer.drawText(frameBuffer, " X1", popupX+322+80+60+10+20, popupY+327+10
						, -1, 20);
				break;
				
			}
			//明天别忘再来
			TextDrawer.drawText(frameBuffer, "明天也别忘再来玩哦！", popupX+214, popupY+366, -1, 20);
			
			//离开
			if(closePressed){
				// The leave button is drawn at 0.9 scale while pressed, the same way as the claim
				// button.
				ImageDrawer.drawImageScaled(frameBuffer, "car_xinnian_denglujiangli_button_likai.png", popupX+418, popupY+364, 
						0,0, 255, false, null, 
						0.9f);
			}
			else{
				ImageDrawer.drawImage(frameBuffer, "car_xinnian_denglujiangli_button_likai.png", popupX+418, popupY+364, 
						0,0, 255, false, null);
			}
		}

	}
	
}
