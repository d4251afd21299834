/*
 * Applies the in-game effect of a completed payment. A caller passes DoPayListener a payId and
 * price, and the switch picks a branch by payId alone, updating the shared PlayerData,
 * PlayerGarage and SaveManager singletons and static MenuScreen and RaceScreen state, often
 * logging through StatTracker. Car purchases keep a fixed order: buyCar, then save the garage
 * data, then selectCar, so the saved data already holds the new car. getInstance lazily creates
 * one shared instance.
 */
package com.jallatro.mypay;

import com.core.PlayerData;
import com.core.data.PlayerGarage;
import com.core.data.UpgradeTable;
import com.core.data.WeaponManager;
import com.game.manager.catalog.CarCatalog;
import com.jallatro.audio.SoundIds;
import com.jallatro.audio.SoundPlayer;
import com.jallatro.game.MenuScreen;
import com.jallatro.game.RaceScreen;
import com.jallatro.moto3d2.baidu.StatTracker;
import com.jallatro.storage.PrefsStore;
import com.jallatro.storage.SaveManager;

public final class PayResultHandler  implements PaySuccessListener{
	
	/**
	 * Created on the first getInstance call and reused afterwards; being public, it can also be
	 * assigned directly.
	 */
	public  static  PayResultHandler  instance ;
	
	public  static  PayResultHandler  getInstance(){
		if(instance==null){
			instance  =new PayResultHandler();
		}
		return  instance;
	} 

	/**
	 * payIds without a case, such as 2, 3 and 14, only produce the log line, since the switch has
	 * no default branch.
	 */
	public final void DoPayListener(int payId ,int price)
	{
		
		System.out.println("PayID\u56de\u8c03--------"+ payId);
		
		switch (payId ) {
		// Car bundle: car 6 plus fixed gold, parts, sprints, jets, rockets and quick upgrades,
		// then the race is unpaused and resumed; cases 20 and 21 repeat this pattern for cars 7
		// and 10.
		case 19:
			{
				StatTracker.onEvent("3", StatTracker.EVENT_CAR_6, "1900", "0"); 
				
				PlayerData.getInstance().buyCar(6);
				MenuScreen.selectedCar = 6;
				// Saving right after buyCar means the persisted garage data already includes car 6
				// before it is selected.
				SaveManager.getInstance().save(PlayerGarage.getInstance().getSaveData());
				MenuScreen.selectCar(MenuScreen.selectedCar);
				PlayerData.getInstance().addGold(50000);
				PlayerData.getInstance().addParts(150);
				PlayerData.getInstance().addSprints(15);
				PlayerData.getInstance().addJets(15);
				PlayerData.getInstance().addRockets(15);
				PlayerData.getInstance().addQuickUpgrades(10);
				RaceScreen.paused = false;
				RaceScreen.resumeGame();
			}
			break;
		case 20:
			{
				RaceScreen.showCarOffer = false;
				
				// Only the tracked event depends on carOfferFromShop; the rewards are the same
				// either way.
				if (RaceScreen.carOfferFromShop){
					StatTracker.onEvent("3", StatTracker.EVENT_CAR_7_FROM_SHOP, "2900", "0"); 
				}
				else{
					StatTracker.onEvent("3", StatTracker.EVENT_CAR_7, "2900", "0"); 		
				}
				
				PlayerData.getInstance().buyCar(7);
				MenuScreen.selectedCar = 7;
				SaveManager.getInstance().save(PlayerGarage.getInstance().getSaveData());
				MenuScreen.selectCar(MenuScreen.selectedCar);
				PlayerData.getInstance().addGold(50000);
				PlayerData.getInstance().addParts(150);
				PlayerData.getInstance().addSprints(15);
				PlayerData.getInstance().addJets(15);
				PlayerData.getInstance().addRockets(15);
				PlayerData.getInstance().addQuickUpgrades(10);
				RaceScreen.paused = false;
				RaceScreen.resumeGame();
			}
			break;
		case 21:
			{
				StatTracker.onEvent("3", StatTracker.EVENT_CAR_10, "2900", "0"); 
				
				RaceScreen.showCarOffer = false;
				// A negative addDiamonds deducts diamonds; here 7600 are taken before the car is
				// granted.
				PlayerData.getInstance().addDiamonds(-7600);
				PlayerData.getInstance().buyCar(10);
				MenuScreen.selectedCar = 10;
				SaveManager.getInstance().save(PlayerGarage.getInstance().getSaveData());
				MenuScreen.selectCar(MenuScreen.selectedCar);
				PlayerData.getInstance().addGold(50000);
				PlayerData.getInstance().addParts(150);
				PlayerData.getInstance().addSprints(15);
				PlayerData.getInstance().addJets(15);
				PlayerData.getInstance().addRockets(15);
				PlayerData.getInstance().addQuickUpgrades(10);
				RaceScreen.paused = false;
				RaceScreen.resumeGame();
			}
			break;
		case 29:
			// Deducts 1000 diamonds, revives the player, then lets MenuScreen react to the
			// revival.
			PlayerData.getInstance().addDiamonds(-1000);
			PlayerData.getInstance().revive();
			MenuScreen.onRevived();
			break;
		case 30:
			PlayerData.getInstance().addDiamonds(-500);
			PlayerData.getInstance().addSprints(10);
			PlayerData.getInstance().addJets(10);
			PlayerData.getInstance().addRockets(10);
			// Upgrade table indices map 0 to rockets, 1 to jets and 2 to sprints; cases 1, 16 and
			// 18 use the same mapping for a single item.
			RaceScreen.rocketLevel = UpgradeTable.getInstance().getLevel(0);
			RaceScreen.jetLevel = UpgradeTable.getInstance().getLevel(1);
			RaceScreen.sprintLevel = UpgradeTable.getInstance().getLevel(2);
			RaceScreen.showGiftOffer = false;
			RaceScreen.applyUpgrades(1);
			StatTracker.onEvent("3", StatTracker.EVENT_UPGRADE_GIFT, "2900", "0");
			break;
		case 31:
			PlayerData.getInstance().addParts(150);
			PlayerData.getInstance().addGold(150000);
			RaceScreen.showGiftOffer = false;
			StatTracker.onEvent("3", StatTracker.EVENT_GOLD_GIFT, "1900", "0");
			break;

		case 32:
			{
				int result;
				// Gives car 9 if the garage lacks it, otherwise car 10; giftCar records which one
				// was chosen.
				if (PlayerGarage.getInstance().getCar(9) == null) {
					result = PlayerData.getInstance().buyCar(9);
					MenuScreen.giftCar = 9;
				} else {
					result = PlayerData.getInstance().buyCar(10);
					MenuScreen.giftCar = 10;
				}
				SaveManager.getInstance().save(PlayerGarage.getInstance().getSaveData());
				// The dialog and the isMasterSteer flag appear only when buyCar returns 1, while
				// the garage is saved regardless.
				if (result == 1) {
					MenuScreen.rewardDialog = 25;
					MenuScreen.showDialog(18);
					PrefsStore.putBoolean("isMasterSteer", true);
				}
			}
			break;

		case 34:
			{
				// These base rewards are granted on every path of this case, before any car check.
				PlayerData.getInstance().addGold(200000);
				PlayerData.getInstance().addParts(100);
				PlayerData.getInstance().addDiamonds(1000);
				PlayerData.getInstance().addSprints(10);
				PlayerData.getInstance().addRockets(10);
				// the first car from 2 to 5 not yet owned is given
				if (PlayerGarage.getInstance().getCar(2) == null) {
					// Each break here leaves the whole switch, so at most one car is given and the
					// lottery below is skipped; the garage is saved only when buyCar returns 1.
					if (PlayerData.getInstance().buyCar(2) == 1) {
						SaveManager.getInstance().save(PlayerGarage.getInstance().getSaveData());
					}
					break;
				}
				if (PlayerGarage.getInstance().getCar(3) == null) {
					if (PlayerData.getInstance().buyCar(3) == 1) {
						SaveManager.getInstance().save(PlayerGarage.getInstance().getSaveData());
					}
					break;
				}
				if (PlayerGarage.getInstance().getCar(4) == null) {
					if (PlayerData.getInstance().buyCar(4) == 1) {
						SaveManager.getInstance().save(PlayerGarage.getInstance().getSaveData());
					}
					break;
				}
				if (PlayerGarage.getInstance().getCar(5) == null) {
					if (PlayerData.getInstance().buyCar(5) == 1) {
						SaveManager.getInstance().save(PlayerGarage.getInstance().getSaveData());
					}
					break;
				}
				// all of these cars owned: a random reward instead
				float roll = (float) Math.random();
				if (roll < 0.2F) {
					MenuScreen.lotteryResult = 1;
					PlayerData.getInstance().addDiamonds(500);
					MenuScreen.lotteryMessage = "\u606d\u559c\u60a8\uff1a\u83b7\u5f97500\u94bb\u77f3\uff01";
				} else if (roll >= 0.2F && roll < 0.4F) {
					MenuScreen.lotteryResult = 2;
					PlayerData.getInstance().addGold(500000);
					MenuScreen.lotteryMessage = "\u606d\u559c\u60a8\uff1a\u83b7\u5f9750\u4e07\u91d1\u5e01\uff01";
				} else if (roll >= 0.4F && roll < 0.6F) {
					MenuScreen.lotteryResult = 3;
					PlayerData.getInstance().addParts(50);
					MenuScreen.lotteryMessage = "\u606d\u559c\u60a8\uff1a\u83b7\u5f9750\u4e2a\u96f6\u4ef6\uff01";
				} else if (roll >= 0.6F && roll < 0.8F) {
					MenuScreen.lotteryResult = 4;
					PlayerData.getInstance().addSprints(15);
					MenuScreen.lotteryMessage = "\u606d\u559c\u60a8\uff1a\u83b7\u5f97\u51b2\u523aX15\uff01";
				} else {
					MenuScreen.lotteryResult = 5;
					PlayerData.getInstance().addRockets(15);
					MenuScreen.lotteryMessage = "\u606d\u559c\u60a8\uff1a\u83b7\u5f97\u706b\u7bad\u5f39X15\uff01";
				}
				// These dialog settings are reached only on the lottery path, never after a car
				// grant.
				MenuScreen.rewardDialog = 30;
				MenuScreen.showDialog(18);
			}
			break;
			
		case 27:
			{
				// Like case 20 but without unpausing or resuming the race, and the car is also
				// passed to savePermanentCar; case 28 does the same for car 10.
				StatTracker.onEvent("3", StatTracker.EVENT_CAR_7_PERMANENT, "2900", "0");
				
		
				PlayerData.getInstance().buyCar(7);
				MenuScreen.selectedCar = 7;
				SaveManager.getInstance().save(PlayerGarage.getInstance().getSaveData());
				MenuScreen.selectCar(MenuScreen.selectedCar);
				MenuScreen.savePermanentCar(MenuScreen.selectedCar);
				PlayerData.getInstance().addGold(50000);
				PlayerData.getInstance().addParts(150);
				PlayerData.getInstance().addSprints(15);
				PlayerData.getInstance().addJets(15);
				PlayerData.getInstance().addRockets(15);
				PlayerData.getInstance().addQuickUpgrades(10);
			}
			break;
			
		case 28:
			{
				StatTracker.onEvent("3", StatTracker.EVENT_CAR_10_PERMANENT, "2900", "0"); 
				
				PlayerData.getInstance().buyCar(10);
				MenuScreen.selectedCar = 10;
				SaveManager.getInstance().save(PlayerGarage.getInstance().getSaveData());
				MenuScreen.selectCar(MenuScreen.selectedCar);
				MenuScreen.savePermanentCar(MenuScreen.selectedCar);
				PlayerData.getInstance().addGold(50000);
				PlayerData.getInstance().addParts(150);
				PlayerData.getInstance().addSprints(15);
				PlayerData.getInstance().addJets(15);
				PlayerData.getInstance().addRockets(15);
				PlayerData.getInstance().addQuickUpgrades(10);
			}
			break;
			
		case 37:
			{
				// Car 5 with a smaller bundle of 100000 gold and 10 each of sprints, rockets and
				// jets, with no parts or quick upgrades.
				StatTracker.onEvent("3", StatTracker.EVENT_CAR_5_MONTHLY, "1500", "0"); 
				
				PlayerData.getInstance().buyCar(5);
				MenuScreen.selectedCar = 5;
				SaveManager.getInstance().save(PlayerGarage.getInstance().getSaveData());
				MenuScreen.selectCar(MenuScreen.selectedCar);
				MenuScreen.savePermanentCar(MenuScreen.selectedCar);
				PlayerData.getInstance().addGold(100000);
				PlayerData.getInstance().addSprints(10);
				PlayerData.getInstance().addRockets(10);
				PlayerData.getInstance().addJets(10);
			}
			break;
			
		case 38:
			{
				// Deducts 3900 diamonds, grants car 8 and clears monthlyOfferAvailable, with no
				// resource bundle.
				PlayerData.getInstance().addDiamonds(-3900);
				StatTracker.onEvent("3",  StatTracker.EVENT_CAR_8_MONTHLY, "3900", "0"); 
				
				PlayerData.getInstance().buyCar(8);
				MenuScreen.selectedCar = 8;
				SaveManager.getInstance().save(PlayerGarage.getInstance().getSaveData());
				MenuScreen.selectCar(MenuScreen.selectedCar);
				MenuScreen.savePermanentCar(MenuScreen.selectedCar);
				MenuScreen.monthlyOfferAvailable = false;
			}
			break;

		case 0:
			{
				StatTracker.onEvent("3", StatTracker.EVENT_DIAMOND_PACK, "200", "0"); 
				// The event name is the base name with the current levelId appended; with levelId
				// 3, "3" follows EVENT_DIAMOND_PACK_LEVEL.
				StatTracker.onEvent("3", StatTracker.EVENT_DIAMOND_PACK_LEVEL + RaceScreen.levelId, "200", "0"); 
				PlayerData.getInstance().addSprints(10);
				PlayerData.getInstance().addDiamonds(-200);
			}
			break;
		case 1:
			{
				// Same grant and deduction as case 0 with a different event, plus a sprint level
				// refresh from upgrade index 2 and an upgrade pass.
				StatTracker.onEvent("3", StatTracker.EVENT_SPRINT_UPGRADE_LEVEL + RaceScreen.levelId, "200", "0"); 
				PlayerData.getInstance().addSprints(10);
				RaceScreen.sprintLevel = UpgradeTable.getInstance().getLevel(2);
				RaceScreen.showUpgradeOffer = false;
				RaceScreen.applyUpgrades(1);
				PlayerData.getInstance().addDiamonds(-200);
			}
			break;
		case 4:
			// Cases 4 to 7 only forward result codes 1 to 4 to MenuScreen; cases 11 to 13 forward
			// 8 to 10, an offset of 3.
			MenuScreen.showPayResult(1);
			break;
		case 5:
			MenuScreen.showPayResult(2);
			break;
		case 6:
			MenuScreen.showPayResult(3);
			break;
		case 7:
			MenuScreen.showPayResult(4);
			break;
						
		case 8:
		{
			// Cases 8, 9 and 10 are identical: each looks up MenuScreen.selectedCar in CarCatalog
			// and buys that car's id, so selectedCar must already name the car being paid for.
			PlayerData.getInstance().buyCar(
					CarCatalog.getInstance().getCar(MenuScreen.selectedCar).getId());
			// This flag lives on com.jallatro.race.RaceScreen, a different class from the imported
			// com.jallatro.game.RaceScreen.
			com.jallatro.race.RaceScreen.carBought = true;
			SoundPlayer.play(SoundIds.CAR_PURCHASED);
			StatTracker.onEvent("4", "st_buycarsuccess_" + MenuScreen.selectedCar, "", "0"); 
			SaveManager.getInstance().save(PlayerGarage.getInstance().getSaveData());
			MenuScreen.selectCar(MenuScreen.selectedCar);
		}
		break;
	case 9:
		{
			PlayerData.getInstance().buyCar(
					CarCatalog.getInstance().getCar(MenuScreen.selectedCar).getId());
			com.jallatro.race.RaceScreen.carBought = true;
			SoundPlayer.play(SoundIds.CAR_PURCHASED);
			StatTracker.onEvent("4", "st_buycarsuccess_" + MenuScreen.selectedCar, "", "0"); 
			SaveManager.getInstance().save(PlayerGarage.getInstance().getSaveData());
			MenuScreen.selectCar(MenuScreen.selectedCar);
			// The break sits inside the block, which ends the switch just as a break after it
			// would.
			break;
		}
	case 10:
		{
			PlayerData.getInstance().buyCar(
					CarCatalog.getInstance().getCar(MenuScreen.selectedCar).getId());
			com.jallatro.race.RaceScreen.carBought = true;
			SoundPlayer.play(SoundIds.CAR_PURCHASED);
			StatTracker.onEvent("4", "st_buycarsuccess_" + MenuScreen.selectedCar, "", "0"); 
			SaveManager.getInstance().save(PlayerGarage.getInstance().getSaveData());
			MenuScreen.selectCar(MenuScreen.selectedCar);
		}
		break;
		
	case 11:
		MenuScreen.showPayResult(8);
		break;
	case 12:
		MenuScreen.showPayResult(9);
		break;
	case 13:
		MenuScreen.showPayResult(10);
		break;			

	case 15:
		{
			// Cases 15 and 17 grant 10 rockets or jets, deduct 200 diamonds and log an event;
			// cases 16 and 18 grant the same but refresh the matching upgrade level and apply
			// upgrades instead of logging.
			StatTracker.onEvent("2", StatTracker.EVENT_ROCKET_PACK, "", "0");
			PlayerData.getInstance().addRockets(10);
			PlayerData.getInstance().addDiamonds(-200);
			break;
		}
	case 16:
		PlayerData.getInstance().addRockets(10);
		PlayerData.getInstance().addDiamonds(-200);
		
		RaceScreen.rocketLevel = UpgradeTable.getInstance().getLevel(0);
		RaceScreen.showUpgradeOffer = false;
		RaceScreen.applyUpgrades(1);
		break;
	case 17:
		{
			StatTracker.onEvent("2", StatTracker.EVENT_JET_PACK, "", "0"); 
			PlayerData.getInstance().addJets(10);
			PlayerData.getInstance().addDiamonds(-200);
			break;
		}
	case 18:
		PlayerData.getInstance().addJets(10);
		PlayerData.getInstance().addDiamonds(-200);
		
		RaceScreen.jetLevel = UpgradeTable.getInstance().getLevel(1);
		RaceScreen.showUpgradeOffer = false;
		RaceScreen.applyUpgrades(1);
		
		break;

		
		case 33:
			PlayerData.getInstance().buyHourglass();
			break;
		
		case 35:
			// Cases 35 and 36 behave identically; the garage is saved last, after the weapon is
			// equipped.
			PlayerData.getInstance().buySpecialWeapon();
			WeaponManager.getInstance().equip(RaceScreen.selectedWeapon);
			RaceScreen.weaponState = 6;
			SaveManager.getInstance().save(PlayerGarage.getInstance().getSaveData());
			break;
			
		case 36:
			PlayerData.getInstance().buySpecialWeapon();
			WeaponManager.getInstance().equip(RaceScreen.selectedWeapon);
			RaceScreen.weaponState = 6;
			SaveManager.getInstance().save(PlayerGarage.getInstance().getSaveData());
			break;
			
		case 22:
			StatTracker.onEvent("3", StatTracker.EVENT_ITEM_PACK, "200", "0");
			RaceScreen.showCarOffer = false;
			PlayerData.getInstance().addSprints(5);
			PlayerData.getInstance().addJets(5);
			PlayerData.getInstance().addRockets(5);
			break;
		case 23:
			StatTracker.onEvent("3", StatTracker.EVENT_DOUBLE_DAMAGE, "200", "0");
			MenuScreen.enableDoubleDamage();
			break;
		case 24:
			
			// Case 24 sets the VIP level to selectedCar and resets vipTimer; case 25 uses
			// selectedCar - 1 and leaves the timer, so with selectedCar 3 they set levels 3 and 2.
			MenuScreen.vipTimer = 0L;
			PlayerData.getInstance().setVipLevel(MenuScreen.selectedCar);
			SaveManager.getInstance().save(PlayerGarage.getInstance().getSaveData());

			break;
		case 25:
			
			PlayerData.getInstance().setVipLevel(MenuScreen.selectedCar - 1);
			SaveManager.getInstance().save(PlayerGarage.getInstance().getSaveData());

			break;
			
		case 26:
			// Car 7 without any resource bundle; it resumes through resumeAfterCarPurchase rather
			// than resumeGame.
			RaceScreen.showCarOffer = false;
			StatTracker.onEvent("3", StatTracker.EVENT_CAR_7_QUICK, "1900", "0"); 
			PlayerData.getInstance().buyCar(7);
			MenuScreen.selectedCar = 7;
			SaveManager.getInstance().save(PlayerGarage.getInstance().getSaveData());
			MenuScreen.selectCar(MenuScreen.selectedCar);
			
			RaceScreen.paused = false;
			RaceScreen.resumeAfterCarPurchase();

			break;	
			
		}

    }
	
	
}
