package com.jallatro.race;

import android.graphics.Color;

import com.game.Account;
import com.game.GameHolder;
import com.game.manager.ItemManager;
import com.game.manager.PvpManager;
import com.game.online.model.Callback;
import com.game.online.model.PvpResult;
import com.threed.jpct.FrameBuffer;
import com.jallatro.tools.ImageDrawer;
import com.jallatro.tools.TextDrawer;

/**
 * This screen draws the PVP record list and the matching panel. The state flags and countdown are
 * static, so they are shared with whatever code sets them.
 */
public final class RaceScreen extends BaseScreen {

	public static FrameBuffer frameBuffer = null;
	static boolean fadingOut = false;// 超时标志
	static boolean battleStarting = false;// 对战开始标志
	static boolean hasCouponB = false;// 匹配中标志
	/**
	 * Measured in drawn frames. The matching panel subtracts one per draw while battleStarting is
	 * set and starts the race when it reaches 0.
	 */
	static int countdown = 300;
	public static Callback listener = null;
	public int closeButtonY = baseY2 + 52;
	public int backButtonX = originX2 + 784 - 70;
	public int baseY = baseY2;
	// 通用信息框坐标
	public int goldIconX = originX2 + 10;
	public int avatarX = 0;
	public int avatarY = 0;
	public int headIconX = 2;
	public int headIconY = 2;
	public int animal1X = 206;
	public int animal1Y = 17;
	public int goldTextX = 346;
	public int addButtonY = 14;
	public int animal0X = 395;
	public int animal0Y = 20;
	public int partX = 585;
	public int partY = 15;
	public int backX = 734;
	public int backY = 12;
	public boolean backPressed = false;
	public boolean goldAddPressed = false;
	public boolean diamondAddPressed = false;
	public boolean partAddPressed = false;
	// 对战列表界面配置
	public int listX2 = listBaseX;
	public int listY2 = listBaseY;
	public int itemOffset = 68;
	/**
	 * Starting slide position of the item cards. Each frame while buying, drawChallengeList adds
	 * 20 until it reaches 0.
	 */
	public int listOffset = -370;
	public int itemsTopY = 123;
	public int dialogX = 64;
	public int dialogY = 76;	
	public int buyItemTextX = dialogX + 105;
	public int buyItemTextY = dialogY + 12;
	public int infoBoxX = dialogX + 308;
	public int infoBoxY = dialogY + 45;
	public int beginBtnX = dialogX + 520;
	public int beginBtnY = dialogY + 310;
	public boolean beginBtnPressed = false;
	public boolean buyingItem = false;
	// 无对战记录提示框
	public int emptyX = dialogX + 24;
	public int emptyY = dialogY + 134;
	// 匹配
	public int MatchX = 64;
	public int MatchY = 105;
	public int titleX = MatchX + 192;
	public int titleY = MatchY + 13;
	public int opponentX = MatchX + 33;
	public int opponentY = MatchY + 113;
	public int vsX = MatchX + 290;
	public int vsY = MatchY + 150;
	public int buttonX2 = MatchX + 267;
	public int buttonY2 = MatchY + 253;
	private boolean confirmPressed = false;//确认按钮
	private boolean cancelPressed2 = false;//取消按钮
	
	//对战列表界面
	private void drawChallengeList() {
		drawTopBar();
		ImageDrawer.drawImage(frameBuffer,"car_jingdian_kuang.png",dialogX,dialogY,674,380,255,false,null);
		if(this.buyingItem){
			// itemOffset is reset to 68 before the slide offset is added, so the offset never
			// builds up across frames. For example, listOffset -350 puts the cards at x = -282.
			this.itemOffset = 68;
			// The list slides in by 20 pixels per frame from listOffset = -370. After 19 frames it
			// overshoots to -370 + 19 * 20 = 10, and the next frame clamps it to 0.
			if(this.listOffset < 0){
				this.listOffset += 20;
			} else{
				this.listOffset = 0;
			}
			this.itemOffset += this.listOffset;
			ImageDrawer.drawImage(frameBuffer,"car_goumaidaoju_ziti_1.png",buyItemTextX,buyItemTextY,0,0,255,false,null);
			//绘制商品列表
			for(int i = 0;i < 5;i ++){
				this.drawItemCard(i,this.itemOffset,this.itemsTopY+i*65);
			}
		} else{
			ImageDrawer.drawImage(frameBuffer,"car_feiche_ziti_liebiao.png",buyItemTextX,buyItemTextY,0,0,255,false,null);
			// The record list is fetched again for each field, so it must not change in size while
			// a frame is being drawn.
			if(PvpManager.getInstance().getRecords().size() == 0){
				ImageDrawer.drawImage(frameBuffer,"car_feiche_xinxikuang.png",emptyX,emptyY,0,0,255,false,null);
					TextDrawer.drawText(frameBuffer, "还没有对战信息哦，赶紧和别人", emptyX + 13,emptyY + 26, -1,16);
					TextDrawer.drawText(frameBuffer, "切磋一下吧！", emptyX + 13,emptyY + 56, -1,16);
	
			} else{
				for(int i = 0;i < PvpManager.getInstance().getRecords().size();i ++){
					int a = this.listX2;
					int b = this.listY2+i*111;
					// The result code picks the card style below.
					int h = ((PvpResult) PvpManager.getInstance().getRecords().get(i)).getResult();
					String d = ((PvpResult) PvpManager.getInstance().getRecords().get(i)).getOpponentName();
					String e = ""+((PvpResult) PvpManager.getInstance().getRecords().get(i)).getScore();
					String f = ""+((PvpResult) PvpManager.getInstance().getRecords().get(i)).getOpponentScore();
					// Results 0 and 1 draw a finished card with the opponent score and reward.
					// Result 2 draws an in-progress card without them. Any other value draws
					// nothing but still leaves its 111-pixel slot empty.
					if(h == 0){
						ImageDrawer.drawImage(frameBuffer,"car_feiche_duizhan_kuang2.png",a,b,0,0,255,false,null);
						ImageDrawer.drawImage(frameBuffer,"car_feiche_ziti_fu.png",a-4,b-15,0,0,255,false,null);
						// The score is centred in a 300-pixel-wide card at 10 pixels per digit.
						// For "1250": a + (300 - 40) / 2 = a + 130.
						ImageDrawer.drawNumber(frameBuffer,e,a+(300-e.length()*10)/2,b+5,0,0,"car_feiche_shuzi_shense_",15);
						TextDrawer.drawText(frameBuffer, "对手：" +d, a + 30,b + 41, -1,20);
						// The opponent score is right-aligned to a + 300 at 15 pixels per digit.
						// For "80": a + 270.
						ImageDrawer.drawNumber(frameBuffer,f,a +300-f.length()*15 ,b+41,0,0,"car_feiche_shuzi_baise_",12);
						TextDrawer.drawText(frameBuffer, "奖励：", a +62,b +76,-1,25);
						ImageDrawer.drawImage(frameBuffer,"main_icon_dia.png", a + 152,b + 77,0,0,255,false,null);
						ImageDrawer.drawImage(frameBuffer,"car_shengli_shuzi_chenghao.png",a + 189,b + 83,0,0,255,false,null);
						ImageDrawer.drawNumber(frameBuffer,"300",a + 203,b + 80,0,0,"car_shengli_shuzi_",15);
					} else if(h == 1){
						ImageDrawer.drawImage(frameBuffer,"car_feiche_duizhan_kuang1.png",a,b,0,0,255,false,null);
						ImageDrawer.drawImage(frameBuffer,"car_feiche_ziti_sheng.png",a-4,b-15,0,0,255,false,null);
						ImageDrawer.drawNumber(frameBuffer,e,a+(300-e.length()*10)/2,b+5,0,0,"car_feiche_shuzi_shense_",15);
						TextDrawer.drawText(frameBuffer, "对手：" +d, a + 30,b + 41, -1,20);
						ImageDrawer.drawNumber(frameBuffer,f,a +300-f.length()*15 ,b+41,0,0,"car_feiche_shuzi_baise_",12);
						TextDrawer.drawText(frameBuffer, "奖励：", a +62,b +76,-1,25);
						ImageDrawer.drawImage(frameBuffer,"main_icon_dia.png", a + 152,b + 77,0,0,255,false,null);
						ImageDrawer.drawImage(frameBuffer,"car_shengli_shuzi_chenghao.png",a + 189,b + 83,0,0,255,false,null);
						ImageDrawer.drawNumber(frameBuffer,"300",a + 203,b + 80,0,0,"car_shengli_shuzi_",15);
					} else if(h == 2){
						ImageDrawer.drawImage(frameBuffer,"car_feiche_duizhan_kuang3.png",a,b,0,0,255,false,null);
						ImageDrawer.drawNumber(frameBuffer,e,a+(300-e.length()*10)/2,b+5,0,0,"car_feiche_shuzi_lanse_",15);
						TextDrawer.drawText(frameBuffer, "对手：" + d, a + 30,b + 41, -1,20);
						TextDrawer.drawText(frameBuffer, "正在比赛中...", a + 15,b + 77,-1,25);
					}
				}
			}
		}
		ImageDrawer.drawImage(frameBuffer,"car_jingdian_xinxi_kuang.png", this.infoBoxX, this.infoBoxY, 0, 0, 255, false, null);
		TextDrawer.drawText(frameBuffer, "与另一名玩家在积分比赛中",this.infoBoxX + 32,this.infoBoxY + 45, -1,25);
		TextDrawer.drawText(frameBuffer, "进行对决！",this.infoBoxX + 32,this.infoBoxY + 86, -1,25);
		TextDrawer.drawText(frameBuffer, "胜者将获得",this.infoBoxX + 32,this.infoBoxY + 155, -1,25);
		ImageDrawer.drawImage(frameBuffer,"car_jingdian_zuanshi.png", this.infoBoxX + 150,this.infoBoxY + 138+4,0,0,255,false,null);
		ImageDrawer.drawImage(frameBuffer,"car_shengli_shuzi_chenghao.png",this.infoBoxX + 153 + 43,this.infoBoxY + 162,0,0,255,false,null);
		// The reward "300" is built from single digit images at x offsets 0, 12 and 25 after the
		// multiply sign.
		ImageDrawer.drawImage(frameBuffer,"car_shengli_shuzi_3.png",this.infoBoxX + 153 + 43 + 15,this.infoBoxY + 158,0,0,255,false,null);
		ImageDrawer.drawImage(frameBuffer,"car_shengli_shuzi_0.png",this.infoBoxX + 153 + 43 + 15 + 12,this.infoBoxY + 158,0,0,255,false,null);
		ImageDrawer.drawImage(frameBuffer,"car_shengli_shuzi_0.png",this.infoBoxX + 153 + 43 + 15 + 25,this.infoBoxY + 158,0,0,255,false,null);
		TextDrawer.drawText(frameBuffer, "奖励！",this.infoBoxX + 153 + 43 + 15 + 45,this.infoBoxY + 155,-1,25);
		// Only the displayed entry fee depends on VIP status here.
		if (Account.getInstance().isVip()) {
			TextDrawer.drawText(frameBuffer, "入场费：170钻石",this.infoBoxX + 212 + 0,this.infoBoxY + 245, Color.BLACK,15);
		} else {
			TextDrawer.drawText(frameBuffer, "入场费：188钻石",this.infoBoxX + 212 + 0,this.infoBoxY + 245, Color.BLACK,15);
		}
		// In the pressed state the button is drawn 6 pixels down and right at an explicit size,
		// which makes it look pushed in. The other pressed buttons follow the same rule.
		if (this.beginBtnPressed == true) {
			ImageDrawer.drawImage(frameBuffer,"car_jingdian_button_kaishi.png", this.beginBtnX + 6, this.beginBtnY + 6,  114, 37, 255, false, null);
		} else {
			ImageDrawer.drawImage(frameBuffer,"car_jingdian_button_kaishi.png", this.beginBtnX + 0, this.beginBtnY + 0, 0, 0, 255, false, null);
		}
	}
	
	// 匹配界面
	private void drawMatchPanel() {
		drawTopBar();

		ImageDrawer.drawImage(frameBuffer,"car_jingdian_kuang.png", MatchX, MatchY, 673, 328, 255, false, null);
		ImageDrawer.drawImage(frameBuffer,"car_tongyongtanchuang_kuang_up.png", MatchX, MatchY, 673, 41, 255, false,null);

		// 匹配超时
		if (fadingOut == true) {
			ImageDrawer.drawImage(frameBuffer,"car_pipei_ziti_chaoshi.png", titleX + 68,titleY - 20, 0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer,"car_pipei_kuang4.png", MatchX + 75, MatchY + 105,0, 0, 255, false, null);
			TextDrawer.drawText(frameBuffer,
					"你的网络有些不给力喔！去信号好的地方试试看？",
					(MatchX + 75) + 35, (MatchY + 105) + 40, Color.WHITE,20);
			if (this.confirmPressed == true) {
				ImageDrawer.drawImage(frameBuffer,"car_button_queding.png", buttonX2 + 6,buttonY2 + 6, 111, 34, 255, false, null);
			} else {
				ImageDrawer.drawImage(frameBuffer,"car_button_queding.png", buttonX2, buttonY2,0, 0, 255, false, null);
			}
			// 匹配成功
		}else if (battleStarting == true) {
			// The countdown counts drawn frames, not time, and drops by one before it is shown, so
			// a start of 300 first displays 299 / 100 = 2. Each digit then holds for 100 frames:
			// 299 to 200 show 2, 199 to 100 show 1, and 99 to 1 show 0.
			countdown--;
			ImageDrawer.drawNumber(frameBuffer, (""+ (countdown /  100)),378,150, 0, 0,"car_paimingshu_", 14);
			// 即将对战标题
			ImageDrawer.drawImage(frameBuffer,"car_pipei_ziti_jijiang.png", titleX + 78, titleY,0, 0, 255, false, null);
			// 玩家信息框1
			ImageDrawer.drawImage(frameBuffer,"car_pipei_kuang2.png", opponentX, opponentY,0, 0, 255, false, null);

			// Avatar and car indexes start at 0, while the image names start at 1, hence the + 1.
			ImageDrawer.drawImage(frameBuffer,"car_genghuantouxiang_touxiang" + (GameHolder.getInstance().getPlayer().getAvatarIndex()+1) + "_normal.png",opponentX + 18, opponentY + 10, 73, 74, 255, false,null);
			// 玩家1车
			int value2 = ItemManager.getInstance().getCurrentCar().getIndex();
			ImageDrawer.drawImage(frameBuffer,"car_jinhua_che" + (value2 + 1) +".png", 
					opponentX + 134 , opponentY + 22, 99, 57, 255, false, null);
			// 玩家1名字
			TextDrawer.drawText(frameBuffer, GameHolder.getInstance().getPlayer().getName(),opponentX + 20, opponentY + 90, Color.rgb(104, 21, 0),20);
			// 准备中
			TextDrawer.drawText(frameBuffer, "准备...", opponentX + 140, opponentY + 87, -1,21);

			// 对战标志
			ImageDrawer.drawImage(frameBuffer,"car_pipei_ziti_VS.png", vsX, vsY, 0, 0, 255,false, null);

			// 玩家信息框2
			ImageDrawer.drawImage(frameBuffer,"car_pipei_kuang3.png", opponentX + 374,opponentY, 0, 0, 255, false, null);
			// 玩家2头像
			ImageDrawer.drawImage(frameBuffer,"car_genghuantouxiang_touxiang" + (listener.getAvatarIndex() + 1) + "_normal.png", 614,
					opponentY + 10, 73, 74, 255, false, null);
			// 玩家2车
			ImageDrawer.drawImage(frameBuffer,"car_jinhua_che" + (listener.getCarIndex() + 1) + ".png",496, opponentY + 22, 99, 57, 255, false,null);
			// 玩家名字
			TextDrawer.drawText(frameBuffer, listener.getName(), 611,opponentY + 90, Color.rgb(104, 21, 0),20);
			// 准备中
			TextDrawer.drawText(frameBuffer, "准备...", 485, opponentY + 87, -1,21);
			// 奖励
			ImageDrawer.drawImage(frameBuffer,"car_pipei_ziti_jiangli.png", MatchX + 192, MatchY + 265,0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer,"car_jingdian_zuanshi.png", MatchX + 380, MatchY + 257,0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer,"car_shengli_shuzi_chenghao.png", MatchX + 380 + 45, MatchY + 260 + 10,0, 0, 255, false, null);
			ImageDrawer.drawNumber(frameBuffer, ("300"), MatchX + 380 + 43 + 15,MatchY + 260 + 8, 0, 0, "car_shengli_shuzi_", 14);

			// 进入游戏
			if (countdown <= 0) {
				RaceConfig.switchScreen(RaceConfig.pvpRaceScreen);
				RaceControl.startRace(1);
				RaceConfig.matchingActive = false;
				hasCouponB = false;
				battleStarting = false;
				fadingOut = false;

			}
		} 
		// 进入匹配
		else if (hasCouponB == true) {
			// 正在匹配标题
			ImageDrawer.drawImage(frameBuffer,"car_pipei_ziti_daodeng.png", titleX - 20,titleY - 20, 0, 0, 255, false, null);

			// 玩家信息框1
			ImageDrawer.drawImage(frameBuffer,"car_pipei_kuang2.png", opponentX, opponentY,0, 0, 255, false, null);
			// 玩家1头像
			ImageDrawer.drawImage(frameBuffer,"car_genghuantouxiang_touxiang"+ (GameHolder.getInstance().getPlayer().getAvatarIndex() + 1)+ "_normal.png",opponentX + 18, opponentY + 10, 73, 74, 255, false,null);
			// 玩家1车
			int value = ItemManager.getInstance().getCurrentCar().getIndex();
			ImageDrawer.drawImage(frameBuffer,"car_jinhua_che" + (value + 1) +".png", opponentX + 134 , opponentY + 22, 99, 57, 255, false, null);
			// 玩家1名字
			TextDrawer.drawText(frameBuffer, GameHolder.getInstance().getPlayer().getName(),opponentX + 20, opponentY + 90, Color.rgb(104, 21, 0),20);
			// 准备中
			TextDrawer.drawText(frameBuffer, "准备...", opponentX + 140, opponentY + 87, -1,21);
			// 对战标识
			ImageDrawer.drawImage(frameBuffer,"car_pipei_ziti_VS.png", vsX, vsY, 0, 0, 255, false, null);

			// 玩家信息框2
			ImageDrawer.drawImage(frameBuffer,"car_pipei_kuang1.png", opponentX + 374, opponentY, 0, 0, 255, false, null);
			TextDrawer.drawText(frameBuffer, "匹配中...", opponentX + 374 + 78 , opponentY + 43, -1,25);

			if (this.cancelPressed2 == true) {
				ImageDrawer.drawImage(frameBuffer,"car_button_quxiao.png", buttonX2 + 6,buttonY2 + 6, 111, 34, 255, false, null);
			} else {
				ImageDrawer.drawImage(frameBuffer,"car_button_quxiao.png", buttonX2, buttonY2,0, 0, 255, false, null);
			}
		}

	}
	
	// 顶部标签栏
	private void drawTopBar() {	
		//绘制角色信息框和头像
		if (Account.getInstance().isVip()) {
			ImageDrawer.drawImage(frameBuffer,"vip_kuang.png", this.avatarX,this.avatarY,0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer,"car_xinxi_touxiang" + (GameHolder.getInstance().getPlayer().getAvatarIndex()+1) + ".png",this.headIconX, this.headIconY, 0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer,"vip_touxiangbiankuang.png",this.avatarX-5,this.avatarY,0,0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer,"vip_ziti.png", 100,4, 0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer,"car_xinxi_xunzhang7.png", 70,3, 0, 0, 255, false, null);
		} else {
			ImageDrawer.drawImage(frameBuffer, "car_xinxitiao.png",this.avatarX, this.avatarY, 800, 67, 255, false, null);
			int value = GameHolder.getInstance().getPlayer().getLevel();
			// Medal tiers by level: 1-3, 4-9, 10-19, 20-45, 46-72, 73-89 and 90-99. A level of 0
			// or less, or above 99, draws no medal. VIP players always get medal 7.
			if (value > 0 && value <= 3) {
				ImageDrawer.drawImage(frameBuffer, "car_xinxi_xunzhang1.png", 70, 3,0, 0, 255, false, null);
			} else if (value > 3 && value <= 9) {
				ImageDrawer.drawImage(frameBuffer, "car_xinxi_xunzhang2.png", 70, 3,0, 0, 255, false, null);
			} else if (value > 9 && value <= 19) {
				ImageDrawer.drawImage(frameBuffer, "car_xinxi_xunzhang3.png",70, 3, 0, 0, 255, false, null);
			} else if (value > 19 && value <= 45) {
				ImageDrawer.drawImage(frameBuffer, "car_xinxi_xunzhang4.png", 70, 3,0, 0, 255, false, null);
			}else if (value > 45 && value <= 72) {
				ImageDrawer.drawImage(frameBuffer, "car_xinxi_xunzhang5.png", 70, 3,0, 0, 255, false, null);
			}else if (value > 72 && value <= 89) {
				ImageDrawer.drawImage(frameBuffer, "car_xinxi_xunzhang6.png", 70, 3,0, 0, 255, false, null);
			}else if (value > 89 && value <= 99) {
				ImageDrawer.drawImage(frameBuffer, "car_xinxi_xunzhang7.png", 70, 3,0, 0, 255, false, null);
			}
			
			TextDrawer.drawText(frameBuffer, ("等级."+ GameHolder.getInstance().getPlayer().getLevel()),105, 14, Color.rgb(255, 210, 0),20);
			int value3 = GameHolder.getInstance().getPlayer().getAvatarIndex();
			ImageDrawer.drawImage(frameBuffer, "car_xinxi_touxiang" + (value3+1) + ".png",
					this.headIconX, this.headIconY, 0, 0, 255, false, null);
		}
		//绘制角色名字
		TextDrawer.drawText(frameBuffer, GameHolder.getInstance().getPlayer().getName(), 75, 35, -1,20);			
		// 绘制得数
		String s = Long.toString(GameHolder.getInstance().getPlayer().getGold());
		String s11 = Integer.toString(GameHolder.getInstance().getPlayer().getDiamonds());
		String s22 = Integer.toString(GameHolder.getInstance().getPlayer().getParts());
		
		// 金币
		ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png", this.animal1X,this.animal1Y, 0, 0, 255, false, null);
		// Gold is right-aligned to goldTextX at 12 pixels per character, minus 3. For "12345": 346
		// - 60 - 3 = 283. Gold is a long, while diamonds and parts are ints.
		TextDrawer.drawText(frameBuffer, s, this.goldTextX -12 * s.length() - 3, this.animal1Y + 6, Color.WHITE,25);
		if (this.goldAddPressed == true) {
			ImageDrawer.drawImage(frameBuffer,"car_xinxitiao_bg.png",
					this.animal1X, this.animal1Y - 5, 0, 0, 255, false, null);
			ImageDrawer.drawImageScaled(frameBuffer, "main_btn_add0.png",
					this.goldTextX, this.addButtonY, 0, 0, 255, false, null,0.9f);
		} else {
			ImageDrawer.drawImage(frameBuffer, "main_btn_add0.png",
					this.goldTextX, this.addButtonY, 0, 0, 255, false, null);
		}

		// 钻石
		ImageDrawer
				.drawImage(frameBuffer, "main_icon_dia.png", animal0X, animal0Y, 0, 0, 255, false, null);
		// Diamonds are right-aligned to goldTextX + 184 = 530. For "88": 530 - 24 = 506.
		TextDrawer.drawText(frameBuffer, s11, this.goldTextX + 184 - 12*s11.length(), this.animal0Y + 3, -1,25);
		if (this.diamondAddPressed == true) {
			ImageDrawer.drawImage(frameBuffer,					"car_xinxitiao_bg.png", this.animal0X, this.animal0Y - 5, 0,0, 255, false, null);
			ImageDrawer.drawImageScaled(frameBuffer, "main_btn_add0.png",
					this.goldTextX + 186, this.addButtonY, 0, 0, 255, false,
							null,0.9f);
		} else {
			ImageDrawer.drawImage(frameBuffer, "main_btn_add0.png",
					this.goldTextX + 186, this.addButtonY, 0, 0, 255, false, null);
		}

		// 零件
		ImageDrawer.drawImage(frameBuffer, "main_icon_lingjian.png", this.partX,this.partY, 0, 0, 255, false, null);
		// Parts are right-aligned to goldTextX + 330 = 676, at the same 12 pixels per character.
		TextDrawer.drawText(frameBuffer, s22, this.goldTextX + 330 - 12* s22.length(), this.partY+6, -1,25);
		if (this.partAddPressed == true) {
			ImageDrawer.drawImage(frameBuffer,"car_xinxitiao_bg.png", this.partX,
					this.partY - 5, 120, 34, 255, false, null);
			ImageDrawer.drawImageScaled(frameBuffer, "main_btn_add0.png",
					this.goldTextX + 340, this.addButtonY, 0, 0, 255,
					false, null,0.9f);
		} else {
			ImageDrawer.drawImage(frameBuffer, "main_btn_add0.png",
					this.goldTextX + 340, this.addButtonY, 0, 0, 255, false,
							null);
		}
		//绘制返回键
		if (this.backPressed == true) {
			ImageDrawer.drawImage(frameBuffer, "car_button_fanhui.png", this.backX + 3,
					this.backY + 3, 47, 33, 255, false, null);
		} else {
			ImageDrawer.drawImage(frameBuffer, "car_button_fanhui.png", this.backX + 0,
					this.backY + 0, 0, 0, 255, false, null);
		}   
		// Both panels call drawTopBar, so this runs exactly once per drawn frame of either panel.
		updateAnimation();
	}

}
