package com.jallatro.race;

import android.content.Context;
import android.os.Handler;

import com.gamecore.Account;
import com.gamecore.GameHolder;
import com.threed.jpct.Camera;
import com.threed.jpct.World;
import com.jallatro.moto3d2.baidu.MainActivity;

import javax.microedition.khronos.opengles.GL10;

/**
 * Most state is static, so it is shared by every RaceScreen instance and outlives any one of them.
 * The instance layout fields below are computed once, from the base-class origins, when the object
 * is built; changing those origins later does not move these buttons.
 */
public final class RaceScreen extends BaseScreen {
	public static World world;
	public static com.jallatro.ui.UiDialog uiPanel;
	public static Camera camera;
	static Context appContext;
	public static int selectedLevel = -1;
	public static int optionListX = -317;
	public static int carIndex = 0;
	public static boolean diamondTabSelected = true;
	public static boolean confirmExchange = false;
	public static boolean confirmGiftExchange = false;
	public static int subState = 0;
	public static int arrowX = 0;
	public static int arrowY = 0;
	public static int btnSwitchX = 0;
	public static int btnSwitchY = 0;
	public static boolean extraHit = false;
	public static int extraX = 0;
	public static int extraY = 0;
	public static int bottomBtnX = 112;
	public static int bottomBtnY = 382;
	public static boolean bottomHit = false;
	public static String buyButtonImage = "main_btn_buycar0.png";
	public static String giftClaimButtonImage = "libao_button_lingqu.png";
	public static String eventButtonImage = "car_xinnian_huodong_button_goumai.png";
	public static boolean backHit = false;
	public static int backX2 = 590;
	public static int backY2 = 116;
	public static boolean buyButtonHover = false;
	public static int buyButtonX2 = 304;
	public static int buyButtonY2 = 314;
	public static boolean busy = false;
	public static boolean[] carButtonPressed = new boolean[4];
	public static boolean compactLayout = true;
	static int dayBonus = 0;
	public static int buyX = 0;
	public static int buyY = 0;
	static boolean firstOfferShown = false;
	static boolean secondOfferShown = false;
	public static int carStage = 10;
	public static boolean needsPurchase = false;
	static int phase = 0;
	/**
	 * new Handler() with no looper argument binds to the looper of the thread that runs this
	 * static initializer. That thread must have a looper, or the class fails to load.
	 */
	public static Handler messageHandler = new MenuHandler();
	public static boolean busy2 = false;
	public boolean[] goldItemSelected;
	public boolean[] diamondItemSelected;
	public boolean[] partsItemSelected;
	public int titleY = 55;
	/**
	 * The close button sits 70 px left of the 784 px panel's right edge; titleY 55 puts it at y 55
	 * to 100.
	 */
	public int closeBtnX = originX2 + 784 - 70;
	public int closeBtnY = titleY;
	public int rightPanelX = originX2 + 670;
	/**
	 * With titleY 55 the right panel starts at y 150, the arrows at 230 and the bottom buttons at
	 * 363.
	 */
	public int rightPanelY = titleY + 95;
	public int leftArrowX = originX2 + 10;
	public int leftArrowY = titleY + 175;
	public int rightArrowX = originX2 + 736;
	public int rightArrowY = titleY + 175;
	public int freeButtonX = originX2 + 77;
	public int freeButtonY = titleY + 308;
	public int middleButtonX = originX2 + 323;
	public int middleButtonY = titleY + 308;
	public int bigBuyButtonX = originX2 + 585;
	public int bigBuyButtonY = titleY + 308;
	public int loginConfirmX = originX2 + 323;
	public int loginConfirmY = titleY + 308;
	public boolean[] buttonHits = new boolean[8];
	/**
	 * 11 + 620 - 72 places the back button 559 px right of dailyPanelX, so its 50 px width ends 9
	 * px short of the panel's 620 px span.
	 */
	public int dailyBackX = dailyPanelX + 11 + 620 - 72;
	public int dailyBackY = dailyPanelY + 6;
	public int claimButtonX = dailyPanelX + 446;
	public int claimButtonY = dailyPanelY + 350;
	public boolean[] buttonPressed = new boolean[9];
	public int headIconX = 2;
	public int headIconY = 2;
	public int addButtonX = 346;
	public int addButtonY = 14;
	public int backX = 734;
	public int backY = 12;
	public int menuButtonX = 14;
	public int menuButtonY = 13;
	public int lottoButtonX = 10;
	public int lottoButtonY = 78;
	public int rewardX = 695;
	public int rewardY = 80;
	public int ruleX = 614;
	public int ruleY = 147;
	public boolean ruleHit = false;
	public int mailX = 19;
	public int mailY = 123;
	public int carX = 330;
	public int carY = 200;
	public int actionButtonX = 2;
	public int actionButtonY = 398;
	public int pvpButtonX = 418;
	public int pvpButtonY = 392;
	public int pveButtonX = 612;
	public int pveButtonY = 392;
	public boolean backPressed = false;
	public boolean goldAddPressed = false;
	public boolean diamondAddPressed = false;
	public boolean pressedAdd = false;
	public boolean garageHit = false;
	public int garageX = 691;
	public int garageY = 84;
	public int shopListX = 68;
	public int shopListY = 123;
	public int shopItemX = shopPanelX + 44;
	public int shopItemY = shopPanelY + 219;
	public int shopConfirmX = shopPanelX + 424;
	public int shopConfirmY = shopPanelY + 222;
	public boolean[] shopButtonPressed = new boolean[5];
	public int taskListX = 64;
	public int taskListY = 75;
	public int optionListY = 82;
	public int infoX = 5;
	public int infoY = 398;
	public boolean option1Pressed = false;
	public boolean option2Pressed = false;
	public boolean option3Pressed = false;
	public boolean option4Pressed = false;
	public int designButtonY = teamPanelY + 324;
	public int buttonX = teamPanelX + 304;
	public int buttonY = teamPanelY + 324;
	public int buyBtnX = buttonX;
	public int buyBtnY = buttonY;
	public boolean designPressed = false;
	public boolean startPressed = false;
	public boolean confirmHit = false;
	public boolean buyPressed = false;
	public int duelBtnX = matchPanelX + 48;
	public int duelBtnY = matchPanelY + 317;
	public int challengeBtnX = matchPanelX + 272;
	public int challengeBtnY = matchPanelY + 317;
	public boolean duelBtnPressed = false;
	public boolean challengeBtnPressed = false;
	public int beginBtnX = friendPanelX + 520;
	public int beginBtnY = friendPanelY + 310;
	public int claimBtnX = friendPanelX + 342;
	public int claimBtnY = friendPanelY + 310;
	public boolean claimBtnPressed = false;
	public boolean beginBtnPressed = false;
	public boolean bonusHit = false;
	public int couponButtonX = couponPanelX + 267;
	public int couponButtonY = couponPanelY + 253;
	private boolean firstOfferPressed = false;
	private boolean secondOfferPressed = false;
	public int itemSlotX = 220;
	public int itemSlotY = itemSlotBaseY + 9;
	public boolean item1Ready = false;
	public boolean item2Ready = false;
	public boolean item3Ready = false;
	private boolean pvePressed = false;
	private boolean pvpPressed = false;
	private boolean menuButtonPressed = false;
	private boolean lottoPressed = false;
	private boolean shareHit = false;
	private boolean servicePressed = false;
	private boolean infoHit = false;
	private boolean infoHitAlt = false;
	private boolean actionButtonPressed = false;
	public boolean[] homeButtonPressed = new boolean[7];
	public boolean topRightPressed = false;
	public boolean exchangeBtnPressed = false;
	public boolean extraMenuPressed = false;
	public int topRightX = 705;
	public int topRightY = 13;
	public int exchangeBtnX = 14;
	public int exchangeBtnY = 71;
	public int exitBtnX = -5;
	public int exitBtnY = 430;
	public int barButton1X = 276;
	public int barButton1Y = 430;
	public int barButton2X = 178;
	public int barButton2Y = 430;
	public int barButton3X = 80;
	public int barButton3Y = 430;
	public int barButton6X = 374;
	public int barButton6Y = 430;
	public int startPanelX = 520;
	public int startPanelY = 350;
	public int exitBtnX2 = detailPanelX + 62;
	public int exitBtnY2 = detailPanelY + 274;
	public int itemStartX = 6;
	public int itemY = 158;
	public int selectedSlotX = 0;
	public boolean exitHit = false;

	// Hit-tests the touch position against the buttons of the current screen
	// and updates their pressed flags.
	public final void handleTouch(float x, float y) {
		int slot = 0;
		this.touchX = x;
		this.touchY = y;
		// While busy, only the overlay's back and buy buttons respond. Back covers x 590 to 625
		// and y 116 to 151; buy covers x 304 to 494 and y 314 to 374. lastTouchX/Y are not updated
		// in this mode.
		if (busy) {
			// Hit tests use strict bounds, so the edge pixels are outside. The dialog checks
			// further down that use >= and <= include their edges.
			if (x > backX2 && y > backY2 && x < backX2 + 35 && y < backY2 + 35) {
				backHit = true;
			} else {
				backHit = false;
			}
			if (x > buyButtonX2 && y > buyButtonY2 && x < buyButtonX2 + 190 && y < buyButtonY2 + 60) {
				buyButtonHover = true;
			} else {
				buyButtonHover = false;
			}
		} else if (!busy2) {
			// lastTouchX/Y are updated only when neither busy flag is set. touchX/Y above are
			// always updated.
			lastTouchX = x;
			lastTouchY = y;
			if (getScreenId() == 33) {
				if (x > backX && y > backY && x < backX + 50 && y < backY + 45) {
					backPressed = true;
				} else {
					backPressed = false;
				}
			} else if (getScreenId() == 6) {
				// Mode 0 exposes only the single button for the current carStage (10, 11 or 12).
				// Any other stage falls through to the reduced layout below.
				if (GameHolder.getInstance().getPlayer().getMode() != 0) {
					// The drag area spans x 85 to 695 and y 90 to 386. A touch outside it leaves
					// dragX unchanged.
					if (x > 85.0F && y > 90.0F && x < 695.0F && y < 386.0F) {
						dragX = (int) x;
					}
					if (x > headIconX && y > this.headIconY && x < headIconX + 56) {
						int headY = this.headIconY;
					}
					// The three top-bar add buttons are 33 x 34 and sit 185 px and 340 px to the
					// right of addButtonX. With addButtonX 346 and addButtonY 14 they span x 346
					// to 379, 531 to 564 and 686 to 719, and y 14 to 48. The same layout is
					// repeated on most screens below.
					if (x > addButtonX && y > addButtonY && x < addButtonX + 33 && y < addButtonY + 34) {
						goldAddPressed = true;
					} else {
						goldAddPressed = false;
					}
					if (x > addButtonX + 185 && y > addButtonY && x < addButtonX + 185 + 33 && y < addButtonY + 34) {
						diamondAddPressed = true;
					} else {
						diamondAddPressed = false;
					}
					if (x > addButtonX + 340 && y > addButtonY && x < addButtonX + 340 + 33 && y < addButtonY + 34) {
						pressedAdd = true;
					} else {
						pressedAdd = false;
					}
					// The back button covers x 734 to 784 and y 12 to 57.
					if (x > backX && y > backY && x < backX + 50 && y < backY + 45) {
						backPressed = true;
					} else {
						backPressed = false;
					}
					if (x > lottoButtonX && y > lottoButtonY && x < lottoButtonX + 115 && y < lottoButtonY + 45) {
						lottoPressed = true;
					} else {
						lottoPressed = false;
					}
					if (x > rewardX && y > rewardY && x < rewardX + 68 && y < rewardY + 47) {
						shareHit = true;
					} else {
						shareHit = false;
					}
					// ruleHit is updated only while the event is active, the shown car is not
					// index 8 and car 8 is locked. In every other case it keeps its last value.
					if (MainActivity.eventActive && carIndex != 8
							&& !com.jallatro.save.SaveManager.getInstance().getUnlockedCars()[8]) {
						if (x > ruleX && y > ruleY && x < ruleX + 158 && y < ruleY + 57) {
							ruleHit = true;
						} else {
							ruleHit = false;
						}
					}
					if (x > mailX && y > mailY && x < mailX + 116 && y < mailY + 56) {
						servicePressed = true;
					} else {
						servicePressed = false;
					}
					// carTouchX is written only for a locked car touched inside its 105 px square.
					// It is never cleared here.
					if (!com.jallatro.save.SaveManager.getInstance().getUnlockedCars()[carIndex] && x > carX && y > carY
							&& x < carX + 105 && y < carY + 105) {
						carTouchX = (int) x;
					}
					if (x > pvpButtonX && y > pvpButtonY && x < pvpButtonX + 170 && y < pvpButtonY + 65) {
						pvpPressed = true;
					} else {
						pvpPressed = false;
					}
					if (x > pveButtonX && y > pveButtonY && x < pveButtonX + 170 && y < pveButtonY + 65) {
						pvePressed = true;
					} else {
						pvePressed = false;
					}
					if (x > actionButtonX && y > actionButtonY && x < actionButtonX + 80 && y < actionButtonY + 50) {
						actionButtonPressed = true;
					} else {
						actionButtonPressed = false;
					}
				} else if (carStage == 10) {
					if (x >= arrowX && x <= arrowX + 116 && y >= arrowY && y <= arrowY + 43) {
						btnHit = true;
					} else {
						btnHit = false;
					}
				} else if (carStage == 11) {
					if (x > actionButtonX && y > actionButtonY && x < actionButtonX + 80 && y < actionButtonY + 50) {
						actionButtonPressed = true;
					} else {
						actionButtonPressed = false;
					}
				} else if (carStage == 12) {
					if (x > pveButtonX && y > pveButtonY && x < pveButtonX + 170 && y < pveButtonY + 65) {
						pvePressed = true;
					} else {
						pvePressed = false;
					}
				} else if (carStage != 10 && carStage != 11 && carStage != 12) {
					if (x > headIconX && y > this.headIconY && x < headIconX + 56) {
						int headY = this.headIconY;
					}
					if (x > addButtonX && y > addButtonY && x < addButtonX + 33 && y < addButtonY + 34) {
						goldAddPressed = true;
					} else {
						goldAddPressed = false;
					}
					if (x > addButtonX + 185 && y > addButtonY && x < addButtonX + 185 + 33 && y < addButtonY + 34) {
						diamondAddPressed = true;
					} else {
						diamondAddPressed = false;
					}
					if (x > backX && y > backY && x < backX + 50 && y < backY + 45) {
						backPressed = true;
					} else {
						backPressed = false;
					}
					if (x > pvpButtonX && y > pvpButtonY && x < pvpButtonX + 170 && y < pvpButtonY + 65) {
						pvpPressed = true;
					} else {
						pvpPressed = false;
					}
					if (x > pveButtonX && y > pveButtonY && x < pveButtonX + 170 && y < pveButtonY + 65) {
						pvePressed = true;
					} else {
						pvePressed = false;
					}
					if (x > actionButtonX && y > actionButtonY && x < actionButtonX + 80 && y < actionButtonY + 50) {
						actionButtonPressed = true;
					} else {
						actionButtonPressed = false;
					}
				}
			} else if (getScreenId() == 35) {
				// While a purchase is pending, only the confirm and cancel buttons of the 148 x 56
				// dialog respond.
				if (needsPurchase) {
					if (x >= arrowX && x <= arrowX + 148 && y >= arrowY && y <= arrowY + 56) {
						btnHit = true;
					} else {
						btnHit = false;
					}
					if (x >= btnSwitchX && x <= btnSwitchX + 148 && y >= btnSwitchY && y <= btnSwitchY + 56) {
						cancelPressed = true;
					} else {
						cancelPressed = false;
					}
				} else {
					if (x > backX && y > backY && x < backX + 50 && y < backY + 45) {
						backPressed = true;
					} else {
						backPressed = false;
					}
					// Three stacked buttons, 80 px apart and 72 px tall, at y 136 to 208, 216 to
					// 288 and 296 to 368, all in x 387 to 512. Only slots 0 to 2 of
					// carButtonPressed are set here.
					for (int i = 0; i < 3; i++) {
						if (x > 387.0F && y > i * 80 + 136 && x < 512.0F && y < i * 80 + 136 + 72) {
							carButtonPressed[i] = true;
						} else {
							carButtonPressed[i] = false;
						}
					}
					if (x > pveButtonX && y > pveButtonY && x < pveButtonX + 170 && y < pveButtonY + 68) {
						pvePressed = true;
					} else {
						pvePressed = false;
					}
					if (x > addButtonX && y > addButtonY && x < addButtonX + 33 && y < addButtonY + 34) {
						goldAddPressed = true;
					} else {
						goldAddPressed = false;
					}
					if (x > addButtonX + 185 && y > addButtonY && x < addButtonX + 185 + 33 && y < addButtonY + 34) {
						diamondAddPressed = true;
					} else {
						diamondAddPressed = false;
					}
					if (x > addButtonX + 340 && y > addButtonY && x < addButtonX + 340 + 33 && y < addButtonY + 34) {
						pressedAdd = true;
					} else {
						pressedAdd = false;
					}
				}
			} else if (getScreenId() == 32) {
				if (x > upgradeX && y > upgradeY && x < upgradeX + 212 && y < upgradeY + 48) {
					upgradePressed = true;
				} else {
					upgradePressed = false;
				}
			} else if (getScreenId() == 31) {
				// The full layout shows a 259 x 48 claim button. The compact layout shows only a
				// 126 x 34 close button, and each flag is updated only in its own layout.
				if (!compactLayout) {
					if (x > popupX + 245 && y > popupY + 334 && x < popupX + 245 + 259 && y < popupY + 334 + 48) {
						claimPressed = true;
					} else {
						claimPressed = false;
					}
				} else if (x > popupX + 418 && y > popupY + 364 && x < popupX + 418 + 126 && y < popupY + 364 + 34) {
					closePressed = true;
				} else {
					closePressed = false;
				}
			} else if (getScreenId() == 34) {
				// Any touch on this screen, inside a button or not, moves scrollY to the touch
				// row.
				scrollY = (int) y;
				if (x > addButtonX && y > addButtonY && x < addButtonX + 33 && y < addButtonY + 34) {
					goldAddPressed = true;
				} else {
					goldAddPressed = false;
				}
				if (x > addButtonX + 185 && y > addButtonY && x < addButtonX + 185 + 33 && y < addButtonY + 34) {
					diamondAddPressed = true;
				} else {
					diamondAddPressed = false;
				}
				if (x > addButtonX + 340 && y > addButtonY && x < addButtonX + 340 + 33 && y < addButtonY + 34) {
					pressedAdd = true;
				} else {
					pressedAdd = false;
				}
				if (x > backX && y > backY && x < backX + 50 && y < backY + 45) {
					backPressed = true;
				} else {
					backPressed = false;
				}
				if (x > pveButtonX && y > pveButtonY && x < pveButtonX + 170 && y < pveButtonY + 68) {
					pvePressed = true;
				} else {
					pvePressed = false;
				}
				// slot is declared at the top of the method and used only here, so the loop starts
				// at 0. Slots sit 86 px apart but are 95 px wide, so neighbours overlap by 9 px.
				// At x = slotStartX + 90 both slot 0 and slot 1 match, and the ascending loop
				// leaves highlightSlot at 1. If no slot matches, highlightSlot keeps its previous
				// value.
				for (; slot < 7; slot++) {
					if (x > slotStartX + slot * 86 && y > slotStartY && x < slotStartX + 95 + slot * 86
							&& y < slotStartY + 82) {
						highlightSlot = slot;
					}
				}
			} else if (getScreenId() == 30) {
				if (x > shopConfirmX && y > shopConfirmY && x < shopConfirmX + 126 && y < shopConfirmY + 49) {
					shopButtonPressed[0] = true;
				} else {
					shopButtonPressed[0] = false;
				}
				// Two list rows, 58 px apart and 43 px tall, offset 5 px down. With shopListX 68
				// and shopListY 123 they span x 318 to 388 and y 128 to 171 and 186 to 229. They
				// map to shopButtonPressed[1] and [2]; slot 0 is confirm.
				for (int i = 0; i < 2; i++) {
					if (x > shopListX + 250 && y > shopListY + i * 58 + 5 && x < shopListX + 70 + 250
							&& y < shopListY + 43 + i * 58 + 5) {
						shopButtonPressed[i + 1] = true;
					} else {
						shopButtonPressed[i + 1] = false;
					}
				}
				if (x > shopItemX && y > shopItemY && x < shopItemX + 63 && y < shopItemY + 63) {
					item1Ready = true;
				} else {
					item1Ready = false;
				}
				// The three item cells are 96 px apart and 63 px square.
				if (x > shopItemX + 96 && y > shopItemY && x < shopItemX + 96 + 63 && y < shopItemY + 63) {
					item2Ready = true;
				} else {
					item2Ready = false;
				}
				if (x > shopItemX + 192 && y > shopItemY && x < shopItemX + 192 + 63 && y < shopItemY + 63) {
					item3Ready = true;
				} else {
					item3Ready = false;
				}
			} else if (getScreenId() == 1) {
				if (x > addButtonX && y > addButtonY && x < addButtonX + 33 && y < addButtonY + 34) {
					goldAddPressed = true;
				} else {
					goldAddPressed = false;
				}
				if (x > addButtonX + 185 && y > addButtonY && x < addButtonX + 185 + 33 && y < addButtonY + 34) {
					diamondAddPressed = true;
				} else {
					diamondAddPressed = false;
				}
				if (x > addButtonX + 340 && y > addButtonY && x < addButtonX + 340 + 33 && y < addButtonY + 34) {
					pressedAdd = true;
				} else {
					pressedAdd = false;
				}
				if (x > backX && y > backY && x < backX + 50 && y < backY + 45) {
					backPressed = true;
				} else {
					backPressed = false;
				}
				// Cards sit 158 px apart and are 153 px wide, so each has a 5 px gap after it;
				// with itemStartX 6 card 1 spans x 164 to 317 and y 158 to 370. The loop runs over
				// the diamond array, which is the longest of the three, so the gold and parts
				// branches check their own bounds.
				for (int i = 0; i < diamondItemSelected.length; i++) {
					if (x > itemStartX + i * 158 && y > itemY && x < itemStartX + i * 158 + 153 && y < itemY + 212) {
						// Tab priority is gold exchange, then diamond, then gift. Only the first
						// set flag's array is touched; the others keep their last values.
						if (confirmExchange) {
							// createMenu only builds gold arrays equal to the diamond array or one
							// shorter (5 vs 6, 8 vs 9), so the first index past the gold array is
							// exactly its length. The return ends the whole method, so the exit
							// and service checks below are skipped for this touch.
							if (i == goldItemSelected.length) {
								return;
							}
							goldItemSelected[i] = true;
							selectedSlotX = itemStartX + i * 158;
						} else if (diamondTabSelected) {
							diamondItemSelected[i] = true;
							selectedSlotX = itemStartX + i * 158;
						} else if (confirmGiftExchange) {
							// Parts arrays can be two shorter than the diamond array (7 vs 9), so
							// this uses >= rather than the equality test used for gold.
							if (i >= partsItemSelected.length) {
								return;
							}
							partsItemSelected[i] = true;
							selectedSlotX = itemStartX + i * 158;
						}
					} else if (confirmExchange) {
						if (i == goldItemSelected.length) {
							return;
						}
						goldItemSelected[i] = false;
					} else if (diamondTabSelected) {
						diamondItemSelected[i] = false;
					} else if (confirmGiftExchange) {
						if (i >= partsItemSelected.length) {
							return;
						}
						partsItemSelected[i] = false;
					}
				}
				if (x > exitBtnX2 && y > exitBtnY2 && x < exitBtnX2 + 124 && y < exitBtnY2 + 49) {
					exitHit = true;
				} else {
					exitHit = false;
				}
				if (x > serviceButtonX && y > serviceButtonY && x < serviceButtonX + 221 && y < serviceButtonY + 61) {
					serviceButtonPressed = true;
				} else {
					serviceButtonPressed = false;
				}
			} else if (getScreenId() == 26) {
				if (x > addButtonX && y > addButtonY && x < addButtonX + 33 && y < addButtonY + 34) {
					goldAddPressed = true;
				} else {
					goldAddPressed = false;
				}
				if (x > addButtonX + 185 && y > addButtonY && x < addButtonX + 185 + 33 && y < addButtonY + 34) {
					diamondAddPressed = true;
				} else {
					diamondAddPressed = false;
				}
				if (x > addButtonX + 340 && y > addButtonY && x < addButtonX + 340 + 33 && y < addButtonY + 34) {
					pressedAdd = true;
				} else {
					pressedAdd = false;
				}
				if (x > backX && y > backY && x < backX + 50 && y < backY + 45) {
					backPressed = true;
				} else {
					backPressed = false;
				}
				// Rows are 65 px apart; with taskListX 64 and taskListY 75 the claim button of row
				// i spans x 569 to 669 and y 123 + 65i to 173 + 65i. rewardPressedFlags is indexed
				// by task position, so it needs at least as many slots as there are tasks.
				if (com.gamecore.manager.TaskManager.getInstance().getTasks().size() != 0) {
					for (int i = 0; i < com.gamecore.manager.TaskManager.getInstance().getTasks().size(); i++) {
						// only finished tasks have a clickable claim button
						if (((com.gamecore.data.task.Task) com.gamecore.manager.TaskManager.getInstance().getTasks().get(i)).getProgress()
								>= ((com.gamecore.data.task.Task) com.gamecore.manager.TaskManager.getInstance().getTasks().get(i)).getInfo().getTarget()) {
							// Unfinished tasks are skipped entirely, so their flag keeps its
							// previous value.
							if (x > taskListX + 20 + 485 && y > taskListY + 48 + i * 65 && x < taskListX + 20 + 485 + 100
									&& y < taskListY + 48 + i * 65 + 50) {
								rewardPressedFlags[i] = true;
							} else {
								rewardPressedFlags[i] = false;
							}
						}
					}
				}
			} else if (getScreenId() == 22) {
				if (x > addButtonX && y > addButtonY && x < addButtonX + 33 && y < addButtonY + 34) {
					goldAddPressed = true;
				} else {
					goldAddPressed = false;
				}
				if (x > addButtonX + 185 && y > addButtonY && x < addButtonX + 185 + 33 && y < addButtonY + 34) {
					diamondAddPressed = true;
				} else {
					diamondAddPressed = false;
				}
				if (x > addButtonX + 340 && y > addButtonY && x < addButtonX + 340 + 33 && y < addButtonY + 34) {
					pressedAdd = true;
				} else {
					pressedAdd = false;
				}
				if (x > backX && y > backY && x < backX + 50 && y < backY + 45) {
					backPressed = true;
				} else {
					backPressed = false;
				}
				if (x > duelBtnX && y > duelBtnY && x < duelBtnX + 123 && y < duelBtnY + 45) {
					duelBtnPressed = true;
				} else {
					duelBtnPressed = false;
				}
				if (x > challengeBtnX && y > challengeBtnY && x < challengeBtnX + 123 && y < challengeBtnY + 45) {
					challengeBtnPressed = true;
				} else {
					challengeBtnPressed = false;
				}
			} else if (getScreenId() == 23) {
				if (x > addButtonX && y > addButtonY && x < addButtonX + 33 && y < addButtonY + 34) {
					goldAddPressed = true;
				} else {
					goldAddPressed = false;
				}
				if (x > addButtonX + 185 && y > addButtonY && x < addButtonX + 185 + 33 && y < addButtonY + 34) {
					diamondAddPressed = true;
				} else {
					diamondAddPressed = false;
				}
				if (x > addButtonX + 340 && y > addButtonY && x < addButtonX + 340 + 33 && y < addButtonY + 34) {
					pressedAdd = true;
				} else {
					pressedAdd = false;
				}
				if (x > backX && y > backY && x < backX + 50 && y < backY + 45) {
					backPressed = true;
				} else {
					backPressed = false;
				}
				if (x > claimBtnX && y > claimBtnY && x < claimBtnX + 126 && y < claimBtnY + 49) {
					claimBtnPressed = true;
				} else {
					claimBtnPressed = false;
				}
				if (x > beginBtnX && y > beginBtnY && x < beginBtnX + 126 && y < beginBtnY + 49) {
					beginBtnPressed = true;
				} else {
					beginBtnPressed = false;
				}
			} else if (getScreenId() == 21) {
				// Both mode branches share the same layout. Mode other than 0 additionally swaps
				// in the purchase dialog while needsPurchase is set.
				if (GameHolder.getInstance().getPlayer().getMode() != 0) {
					if (needsPurchase) {
						if (x >= arrowX && x <= arrowX + 148 && y >= arrowY && y <= arrowY + 56) {
							btnHit = true;
						} else {
							btnHit = false;
						}
						if (x >= btnSwitchX && x <= btnSwitchX + 148 && y >= btnSwitchY && y <= btnSwitchY + 56) {
							cancelPressed = true;
						} else {
							cancelPressed = false;
						}
					} else {
						if (x > addButtonX && y > addButtonY && x < addButtonX + 33 && y < addButtonY + 34) {
							goldAddPressed = true;
						} else {
							goldAddPressed = false;
						}
						if (x > addButtonX + 185 && y > addButtonY && x < addButtonX + 185 + 33 && y < addButtonY + 34) {
							diamondAddPressed = true;
						} else {
							diamondAddPressed = false;
						}
						if (x > addButtonX + 340 && y > addButtonY && x < addButtonX + 340 + 33 && y < addButtonY + 34) {
							pressedAdd = true;
						} else {
							pressedAdd = false;
						}
						if (x > backX && y > backY && x < backX + 50 && y < backY + 45) {
							backPressed = true;
						} else {
							backPressed = false;
						}
						if (x > itemSlotX && y > itemSlotY && x < itemSlotX + 63 && y < itemSlotY + 63) {
							item1Ready = true;
						} else {
							item1Ready = false;
						}
						// These item cells are 100 px apart and 63 px square, unlike the 96 px
						// spacing of the shop screen.
						if (x > itemSlotX + 100 && y > itemSlotY && x < itemSlotX + 100 + 63 && y < itemSlotY + 63) {
							item2Ready = true;
						} else {
							item2Ready = false;
						}
						if (x > itemSlotX + 200 && y > itemSlotY && x < itemSlotX + 200 + 63 && y < itemSlotY + 63) {
							item3Ready = true;
						} else {
							item3Ready = false;
						}
						if (x > pveButtonX && y > pveButtonY && x < pveButtonX + 170 && y < pveButtonY + 65) {
							pvePressed = true;
						} else {
							pvePressed = false;
						}
					}
				} else {
					if (x > addButtonX && y > addButtonY && x < addButtonX + 33 && y < addButtonY + 34) {
						goldAddPressed = true;
					} else {
						goldAddPressed = false;
					}
					if (x > addButtonX + 185 && y > addButtonY && x < addButtonX + 185 + 33 && y < addButtonY + 34) {
						diamondAddPressed = true;
					} else {
						diamondAddPressed = false;
					}
					if (x > addButtonX + 340 && y > addButtonY && x < addButtonX + 340 + 33 && y < addButtonY + 34) {
						pressedAdd = true;
					} else {
						pressedAdd = false;
					}
					if (x > backX && y > backY && x < backX + 50 && y < backY + 45) {
						backPressed = true;
					} else {
						backPressed = false;
					}
					if (x > itemSlotX && y > itemSlotY && x < itemSlotX + 63 && y < itemSlotY + 63) {
						item1Ready = true;
					} else {
						item1Ready = false;
					}
					if (x > itemSlotX + 100 && y > itemSlotY && x < itemSlotX + 100 + 63 && y < itemSlotY + 63) {
						item2Ready = true;
					} else {
						item2Ready = false;
					}
					if (x > itemSlotX + 200 && y > itemSlotY && x < itemSlotX + 200 + 63 && y < itemSlotY + 63) {
						item3Ready = true;
					} else {
						item3Ready = false;
					}
					if (x > pveButtonX && y > pveButtonY && x < pveButtonX + 170 && y < pveButtonY + 65) {
						pvePressed = true;
					} else {
						pvePressed = false;
					}
				}
			} else if (getScreenId() == 24) {
				if (x > addButtonX && y > addButtonY && x < addButtonX + 33 && y < addButtonY + 34) {
					goldAddPressed = true;
				} else {
					goldAddPressed = false;
				}
				if (x > addButtonX + 185 && y > addButtonY && x < addButtonX + 185 + 33 && y < addButtonY + 34) {
					diamondAddPressed = true;
				} else {
					diamondAddPressed = false;
				}
				if (x > addButtonX + 340 && y > addButtonY && x < addButtonX + 340 + 33 && y < addButtonY + 34) {
					pressedAdd = true;
				} else {
					pressedAdd = false;
				}
				if (x > backX && y > backY && x < backX + 50 && y < backY + 45) {
					backPressed = true;
				} else {
					backPressed = false;
				}
				if (x > beginBtnX && y > beginBtnY && x < beginBtnX + 126 && y < beginBtnY + 49) {
					beginBtnPressed = true;
				} else {
					beginBtnPressed = false;
				}
			} else if (getScreenId() == 25) {
				if (x > addButtonX && y > addButtonY && x < addButtonX + 33 && y < addButtonY + 34) {
					goldAddPressed = true;
				} else {
					goldAddPressed = false;
				}
				if (x > addButtonX + 185 && y > addButtonY && x < addButtonX + 185 + 33 && y < addButtonY + 34) {
					diamondAddPressed = true;
				} else {
					diamondAddPressed = false;
				}
				if (x > addButtonX + 340 && y > addButtonY && x < addButtonX + 340 + 33 && y < addButtonY + 34) {
					pressedAdd = true;
				} else {
					pressedAdd = false;
				}
				if (x > backX && y > backY && x < backX + 50 && y < backY + 45) {
					backPressed = true;
				} else {
					backPressed = false;
				}
				// Both offers share one rectangle. Each flag is set only while its own offer is
				// shown, so one touch never presses an offer that is hidden.
				if (x > couponButtonX && y > couponButtonY && x < couponButtonX + 123 && y < couponButtonY + 46
						&& firstOfferShown) {
					firstOfferPressed = true;
				} else {
					firstOfferPressed = false;
				}
				if (x > couponButtonX && y > couponButtonY && x < couponButtonX + 123 && y < couponButtonY + 46
						&& secondOfferShown) {
					secondOfferPressed = true;
				} else {
					secondOfferPressed = false;
				}
			} else if (getScreenId() != 16) {
				if (getScreenId() == 29) {
					// dayBonus 0 is the daily panel, with back and claim in slots 0 and 8 of
					// buttonPressed; dayBonus 1 is a single confirm button. Any other value
					// updates nothing.
					if (dayBonus == 0) {
						if (x > dailyBackX && y > dailyBackY && x < dailyBackX + 50 && y < dailyBackY + 45) {
							buttonPressed[0] = true;
						} else {
							buttonPressed[0] = false;
						}
						if (x > claimButtonX && y > claimButtonY && x < claimButtonX + 124 && y < claimButtonY + 47) {
							buttonPressed[8] = true;
						} else {
							buttonPressed[8] = false;
						}
					} else if (dayBonus == 1) {
						if (x >= arrowX && x <= arrowX + 116 && y >= arrowY && y <= arrowY + 43) {
							btnHit = true;
						} else {
							btnHit = false;
						}
					}
				} else if (getScreenId() == 2) {
					if (x > menuButtonX && y > menuButtonY && x < menuButtonX + 70 && y < menuButtonY + 45) {
						menuButtonPressed = true;
					} else {
						menuButtonPressed = false;
					}
					if (x > topRightX && y > topRightY && x < topRightX + 70 && y < topRightY + 45) {
						topRightPressed = true;
					} else {
						topRightPressed = false;
					}
					if (x > exchangeBtnX && y > exchangeBtnY && x < exchangeBtnX + 70 && y < exchangeBtnY + 45) {
						exchangeBtnPressed = true;
					} else {
						exchangeBtnPressed = false;
					}
					// buyEnabled gives the extra menu a 70 x 45 area, and bigMenuButton a 90 x 80
					// one. With neither set, extraMenuPressed keeps its last value.
					if (MainActivity.buyEnabled) {
						if (x > topRightX && y > exchangeBtnY && x < topRightX + 70 && y < exchangeBtnY + 45) {
							extraMenuPressed = true;
						} else {
							extraMenuPressed = false;
						}
					} else if (MainActivity.bigMenuButton) {
						if (x > topRightX && y > exchangeBtnY && x < topRightX + 90 && y < exchangeBtnY + 80) {
							extraMenuPressed = true;
						} else {
							extraMenuPressed = false;
						}
					}
					// exitBtnX is -5, so the area spans x -5 to 80 and a touch at the very left
					// edge still hits.
					if (x >= exitBtnX && x <= exitBtnX + 85 && y >= exitBtnY && y <= exitBtnY + 60) {
						homeButtonPressed[0] = true;
					} else {
						homeButtonPressed[0] = false;
					}
					// Bar buttons are inset 15 px from their x and are 70 px wide; barButton1
					// covers x 291 to 361 and y 430 to 490. Slot 5 of homeButtonPressed is not set
					// here.
					if (x >= barButton1X + 15 && x <= barButton1X + 85 && y >= barButton1Y && y <= barButton1Y + 60) {
						homeButtonPressed[1] = true;
					} else {
						homeButtonPressed[1] = false;
					}
					if (x >= barButton2X + 15 && x <= barButton2X + 85 && y >= barButton2Y && y <= barButton2Y + 60) {
						homeButtonPressed[2] = true;
					} else {
						homeButtonPressed[2] = false;
					}
					if (x >= barButton3X + 15 && x <= barButton3X + 85 && y >= barButton3Y && y <= barButton3Y + 60) {
						homeButtonPressed[3] = true;
					} else {
						homeButtonPressed[3] = false;
					}
					// The start area covers x 520 to 790 and y 350 to 470.
					if (x >= startPanelX && x <= startPanelX + 270 && y >= startPanelY && y <= startPanelY + 120) {
						homeButtonPressed[4] = true;
					} else {
						homeButtonPressed[4] = false;
					}
					if (x >= barButton6X + 15 && x <= barButton6X + 85 && y >= barButton6Y && y <= barButton6Y + 60) {
						homeButtonPressed[6] = true;
					} else {
						homeButtonPressed[6] = false;
					}
				} else if (getScreenId() == 18) {
					// In subState 0, confirm and cancel are 116 px wide and centred 115 px left
					// and right of arrowX. They span arrowX - 115 to arrowX + 1 and arrowX + 115
					// to arrowX + 231.
					if (subState == 0) {
						if (x >= arrowX - 115 && x <= arrowX - 115 + 116 && y >= arrowY && y <= arrowY + 43) {
							btnHit = true;
						} else {
							btnHit = false;
						}
						if (x >= arrowX + 115 && x <= arrowX + 115 + 116 && y >= arrowY && y <= arrowY + 43) {
							cancelPressed = true;
						} else {
							cancelPressed = false;
						}
					} else if (subState == 1) {
						if (x >= arrowX && x <= arrowX + 116 && y >= arrowY && y <= arrowY + 43) {
							btnHit = true;
						} else {
							btnHit = false;
						}
						// In most dialog states btnSwitchX/Y is a 30 px square close box, with
						// edges included.
						if (x >= btnSwitchX && x <= btnSwitchX + 30 && y >= btnSwitchY && y <= btnSwitchY + 30) {
							cancelPressed = true;
						} else {
							cancelPressed = false;
						}
					} else if (subState == 2) {
						if (x >= arrowX && x <= arrowX + 116 && y >= arrowY && y <= arrowY + 43) {
							btnHit = true;
						} else {
							btnHit = false;
						}
						if (x >= btnSwitchX && x <= btnSwitchX + 30 && y >= btnSwitchY && y <= btnSwitchY + 30) {
							cancelPressed = true;
						} else {
							cancelPressed = false;
						}
					} else if (subState == 3) {
						if (x >= arrowX && x <= arrowX + 265 && y >= arrowY && y <= arrowY + 50) {
							btnHit = true;
						} else {
							btnHit = false;
						}
						if (x >= btnSwitchX && x <= btnSwitchX + 30 && y >= btnSwitchY && y <= btnSwitchY + 30) {
							cancelPressed = true;
						} else {
							cancelPressed = false;
						}
					} else if (subState == 4) {
						if (x >= arrowX && x <= arrowX + 212 && y >= arrowY && y <= arrowY + 50) {
							btnHit = true;
						} else {
							btnHit = false;
						}
						if (x >= btnSwitchX && x <= btnSwitchX + 30 && y >= btnSwitchY && y <= btnSwitchY + 30) {
							cancelPressed = true;
						} else {
							cancelPressed = false;
						}
						if (x >= extraX && x <= extraX + 102 && y >= extraY && y <= extraY + 39) {
							extraHit = true;
						} else {
							extraHit = false;
						}
					} else if (subState == 5) {
						if (x >= arrowX && x <= arrowX + 116 && y >= arrowY && y <= arrowY + 43) {
							btnHit = true;
						} else {
							btnHit = false;
						}
						if (x >= btnSwitchX && x <= btnSwitchX + 30 && y >= btnSwitchY && y <= btnSwitchY + 30) {
							cancelPressed = true;
						} else {
							cancelPressed = false;
						}
					} else if (subState == 6) {
						if (x >= arrowX && x <= arrowX + 116 && y >= arrowY && y <= arrowY + 43) {
							btnHit = true;
						} else {
							btnHit = false;
						}
						if (x >= btnSwitchX && x <= btnSwitchX + 30 && y >= btnSwitchY && y <= btnSwitchY + 30) {
							cancelPressed = true;
						} else {
							cancelPressed = false;
						}
					} else if (subState == 7) {
						if (x >= arrowX && x <= arrowX + 116 && y >= arrowY && y <= arrowY + 43) {
							btnHit = true;
						} else {
							btnHit = false;
						}
						if (x >= btnSwitchX && x <= btnSwitchX + 30 && y >= btnSwitchY && y <= btnSwitchY + 30) {
							cancelPressed = true;
						} else {
							cancelPressed = false;
						}
					} else if (subState == 8) {
						if (x >= arrowX && x <= arrowX + 116 && y >= arrowY && y <= arrowY + 43) {
							btnHit = true;
						} else {
							btnHit = false;
						}
					} else if (subState == 9) {
						if (x >= arrowX && x <= arrowX + 116 && y >= arrowY && y <= arrowY + 43) {
							btnHit = true;
						} else {
							btnHit = false;
						}
					} else if (subState == 10) {
						if (x >= arrowX && x <= arrowX + 116 && y >= arrowY && y <= arrowY + 43) {
							btnHit = true;
						} else {
							btnHit = false;
						}
						if (x >= btnSwitchX && x <= btnSwitchX + 30 && y >= btnSwitchY && y <= btnSwitchY + 30) {
							cancelPressed = true;
						} else {
							cancelPressed = false;
						}
					} else if (subState == 11) {
						if (x >= arrowX && x <= arrowX + 116 && y >= arrowY && y <= arrowY + 43) {
							btnHit = true;
						} else {
							btnHit = false;
						}
						if (x >= btnSwitchX && x <= btnSwitchX + 30 && y >= btnSwitchY && y <= btnSwitchY + 30) {
							cancelPressed = true;
						} else {
							cancelPressed = false;
						}
					} else if (subState == 12) {
						if (x >= arrowX && x <= arrowX + 116 && y >= arrowY && y <= arrowY + 43) {
							btnHit = true;
						} else {
							btnHit = false;
						}
						if (x >= btnSwitchX && x <= btnSwitchX + 30 && y >= btnSwitchY && y <= btnSwitchY + 30) {
							cancelPressed = true;
						} else {
							cancelPressed = false;
						}
					} else if (subState == 13) {
						if (x >= arrowX && x <= arrowX + 116 && y >= arrowY && y <= arrowY + 43) {
							btnHit = true;
						} else {
							btnHit = false;
						}
						if (x >= btnSwitchX && x <= btnSwitchX + 30 && y >= btnSwitchY && y <= btnSwitchY + 30) {
							cancelPressed = true;
						} else {
							cancelPressed = false;
						}
					} else if (subState == 14) {
						// This bonus button uses fixed coordinates, x 340 to 475 and y 395 to 455,
						// and ignores arrowX.
						if (x > 340.0F && y > 395.0F && x < 475.0F && y < 455.0F) {
							bonusHit = true;
						} else {
							bonusHit = false;
						}
					} else if (subState == 15) {
						if (x >= arrowX && x <= arrowX + 116 && y >= arrowY && y <= arrowY + 43) {
							btnHit = true;
						} else {
							btnHit = false;
						}
						if (x >= btnSwitchX && x <= btnSwitchX + 30 && y >= btnSwitchY && y <= btnSwitchY + 30) {
							cancelPressed = true;
						} else {
							cancelPressed = false;
						}
					} else if (subState != 16 && subState != 17 && subState != 18) {
						if (subState == 19) {
							if (x >= duobaoX + 159 && x <= duobaoX + 159 + 116 && y >= duobaoY + 159
									&& y <= duobaoY + 159 + 43) {
								btnHit = true;
							} else {
								btnHit = false;
							}
						} else if (subState == 20) {
							if (x >= buyX && x <= buyX + 260 && y >= buyY && y <= buyY + 48) {
								btnHit = true;
							} else {
								btnHit = false;
							}
							if (x >= btnSwitchX && x <= btnSwitchX + 30 && y >= btnSwitchY && y <= btnSwitchY + 30) {
								cancelPressed = true;
							} else {
								cancelPressed = false;
							}
							if (x >= bottomBtnX && x <= bottomBtnX + 116 && y >= bottomBtnY && y <= bottomBtnY + 56) {
								bottomHit = true;
							} else {
								bottomHit = false;
							}
						} else if (subState == 21) {
							if (x >= buyX && x <= buyX + 260 && y >= buyY && y <= buyY + 48) {
								btnHit = true;
							} else {
								btnHit = false;
							}
							if (x >= btnSwitchX && x <= btnSwitchX + 30 && y >= btnSwitchY && y <= btnSwitchY + 30) {
								cancelPressed = true;
							} else {
								cancelPressed = false;
							}
							if (x >= bottomBtnX && x <= bottomBtnX + 116 && y >= bottomBtnY && y <= bottomBtnY + 56) {
								bottomHit = true;
							} else {
								bottomHit = false;
							}
						} else if (subState == 22) {
							// Each list entry is 180 x 40 and spaced itemSpacing apart. If entries
							// overlap, more than one flag can be set by the same touch.
							for (int i = 0; i < itemSelected.length; i++) {
								if (x >= listStartX + itemSpacing * i && x <= listStartX + itemSpacing * i + 180
										&& y >= listY && y <= listY + 40) {
									itemSelected[i] = true;
								} else {
									itemSelected[i] = false;
								}
							}
							if (x >= btnSwitchX && x <= btnSwitchX + 30 && y >= btnSwitchY && y <= btnSwitchY + 30) {
								cancelPressed = true;
							} else {
								cancelPressed = false;
							}
						} else if (subState == 23) {
							if (x >= arrowX && x <= arrowX + 116 && y >= arrowY && y <= arrowY + 43) {
								btnHit = true;
							} else {
								btnHit = false;
							}
							if (x >= btnSwitchX && x <= btnSwitchX + 30 && y >= btnSwitchY && y <= btnSwitchY + 30) {
								cancelPressed = true;
							} else {
								cancelPressed = false;
							}
						} else if (subState == 24) {
							if (x >= arrowX && x <= arrowX + 250 && y >= arrowY && y <= arrowY + 50) {
								btnHit = true;
							} else {
								btnHit = false;
							}
							if (x >= btnSwitchX && x <= btnSwitchX + 30 && y >= btnSwitchY && y <= btnSwitchY + 30) {
								cancelPressed = true;
							} else {
								cancelPressed = false;
							}
						} else if (subState == 25) {
							if (x >= arrowX && x <= arrowX + 116 && y >= arrowY && y <= arrowY + 43) {
								btnHit = true;
							} else {
								btnHit = false;
							}
						} else if (subState == 26) {
							if (x >= arrowX && x <= arrowX + 250 && y >= arrowY && y <= arrowY + 50) {
								btnHit = true;
							} else {
								btnHit = false;
							}
							if (x >= btnSwitchX && x <= btnSwitchX + 30 && y >= btnSwitchY && y <= btnSwitchY + 30) {
								cancelPressed = true;
							} else {
								cancelPressed = false;
							}
						} else if (subState == 27) {
							if (x >= arrowX && x <= arrowX + 212 && y >= arrowY && y <= arrowY + 50) {
								btnHit = true;
							} else {
								btnHit = false;
							}
							if (x >= btnSwitchX && x <= btnSwitchX + 30 && y >= btnSwitchY && y <= btnSwitchY + 30) {
								cancelPressed = true;
							} else {
								cancelPressed = false;
							}
							if (x >= extraX && x <= extraX + 102 && y >= extraY && y <= extraY + 39) {
								extraHit = true;
							} else {
								extraHit = false;
							}
						} else if (subState == 28) {
							if (x >= arrowX && x <= arrowX + 250 && y >= arrowY && y <= arrowY + 50) {
								btnHit = true;
							} else {
								btnHit = false;
							}
							if (x >= btnSwitchX && x <= btnSwitchX + 30 && y >= btnSwitchY && y <= btnSwitchY + 30) {
								cancelPressed = true;
							} else {
								cancelPressed = false;
							}
						} else if (subState == 29) {
							if (x >= arrowX && x <= arrowX + 250 && y >= arrowY && y <= arrowY + 50) {
								btnHit = true;
							} else {
								btnHit = false;
							}
							if (x >= btnSwitchX && x <= btnSwitchX + 30 && y >= btnSwitchY && y <= btnSwitchY + 30) {
								cancelPressed = true;
							} else {
								cancelPressed = false;
							}
						} else if (subState == 30) {
							if (x >= arrowX && x <= arrowX + 116 && y >= arrowY && y <= arrowY + 50) {
								btnHit = true;
							} else {
								btnHit = false;
							}
						} else if (subState == 31) {
							if (x >= btnSwitchX && x <= btnSwitchX + 30 && y >= btnSwitchY && y <= btnSwitchY + 30) {
								cancelPressed = true;
							} else {
								cancelPressed = false;
							}
						} else if (subState == 32) {
							// In subState 32 the close box is 50 px square, larger than the usual
							// 30.
							if (x >= btnSwitchX && x <= btnSwitchX + 50 && y >= btnSwitchY && y <= btnSwitchY + 50) {
								cancelPressed = true;
							} else {
								cancelPressed = false;
							}
							if (x >= arrowX && x <= arrowX + 148 && y >= arrowY && y <= arrowY + 56) {
								btnHit = true;
							} else {
								btnHit = false;
							}
							// bottomBtn here is 100 x 42, smaller than the 116 x 56 used by states
							// 20 and 21.
							if (x >= bottomBtnX && x <= bottomBtnX + 100 && y >= bottomBtnY && y <= bottomBtnY + 42) {
								bottomHit = true;
							} else {
								bottomHit = false;
							}
						}
					} else {
						if (x >= arrowX && x <= arrowX + 116 && y >= arrowY && y <= arrowY + 43) {
							btnHit = true;
						} else {
							btnHit = false;
						}
						if (x >= btnSwitchX && x <= btnSwitchX + 30 && y >= btnSwitchY && y <= btnSwitchY + 30) {
							cancelPressed = true;
						} else {
							cancelPressed = false;
						}
					}
				} else if (getScreenId() == 19) {
					// buttonHits slots: 0 close, which is checked in every phase; 1 right panel; 2
					// free; 3 middle; 4 buy; 5 login confirm; 6 and 7 the left and right arrows.
					if (x > closeBtnX && y > closeBtnY && x < closeBtnX + 72 && y < closeBtnY + 45) {
						buttonHits[0] = true;
					} else {
						buttonHits[0] = false;
					}
					if (phase == 0) {
						if (x > rightPanelX && y > rightPanelY && x < rightPanelX + 89 && y < rightPanelY + 27) {
							buttonHits[1] = true;
						} else {
							buttonHits[1] = false;
						}
						if (x > leftArrowX && y > leftArrowY && x < leftArrowX + 39 && y < leftArrowY + 58) {
							buttonHits[6] = true;
						} else {
							buttonHits[6] = false;
						}
						if (x > rightArrowX && y > rightArrowY && x < rightArrowX + 39 && y < rightArrowY + 58) {
							buttonHits[7] = true;
						} else {
							buttonHits[7] = false;
						}
						Account.getInstance();
						// When no one is logged in, buttonHits[2] is not touched and keeps
						// whatever it held before.
						if (Account.isLoggedIn()) {
							if (x > freeButtonX && y > freeButtonY && x < freeButtonX + 124 && y < freeButtonY + 53) {
								buttonHits[2] = true;
							} else {
								buttonHits[2] = false;
							}
						}
						if (x > middleButtonX && y > middleButtonY && x < middleButtonX + 124 && y < middleButtonY + 53) {
							buttonHits[3] = true;
						} else {
							buttonHits[3] = false;
						}
						if (x > bigBuyButtonX && y > bigBuyButtonY && x < bigBuyButtonX + 124 && y < bigBuyButtonY + 53) {
							buttonHits[4] = true;
						} else {
							buttonHits[4] = false;
						}
					} else if (phase == 1) {
						if (x > loginConfirmX && y > loginConfirmY && x < loginConfirmX + 124 && y < loginConfirmY + 53) {
							buttonHits[5] = true;
						} else {
							buttonHits[5] = false;
						}
					}
				} else if (getScreenId() == 20) {
					if (x > addButtonX && y > addButtonY && x < addButtonX + 33 && y < addButtonY + 34) {
						goldAddPressed = true;
					} else {
						goldAddPressed = false;
					}
					if (x > addButtonX + 185 && y > addButtonY && x < addButtonX + 185 + 33 && y < addButtonY + 34) {
						diamondAddPressed = true;
					} else {
						diamondAddPressed = false;
					}
					if (x > addButtonX + 340 && y > addButtonY && x < addButtonX + 340 + 33 && y < addButtonY + 34) {
						pressedAdd = true;
					} else {
						pressedAdd = false;
					}
					if (x > backX && y > backY && x < backX + 50 && y < backY + 45) {
						backPressed = true;
					} else {
						backPressed = false;
					}
					// The four options share one column 70 px wide, starting at optionListX + 233,
					// with rows 67 px apart and 50 px tall. With optionListY 82 the rows begin at
					// y 126, 193, 260 and 327. At the initial optionListX of -317 the column spans
					// x -84 to -14, off screen, so no option registers until optionListX is
					// raised.
					if (x > optionListX + 233 && y > optionListY + 44 && x < optionListX + 233 + 70
							&& y < optionListY + 44 + 50) {
						option1Pressed = true;
					} else {
						option1Pressed = false;
					}
					if (x > optionListX + 233 && y > optionListY + 44 + 67 && x < optionListX + 233 + 70
							&& y < optionListY + 44 + 67 + 50) {
						option2Pressed = true;
					} else {
						option2Pressed = false;
					}
					if (x > optionListX + 233 && y > optionListY + 44 + 134 && x < optionListX + 233 + 70
							&& y < optionListY + 44 + 134 + 50) {
						option3Pressed = true;
					} else {
						option3Pressed = false;
					}
					if (x > optionListX + 233 && y > optionListY + 44 + 201 && x < optionListX + 233 + 70
							&& y < optionListY + 44 + 201 + 50) {
						option4Pressed = true;
					} else {
						option4Pressed = false;
					}
					if (x > garageX && y > garageY && x < garageX + 101 && y < garageY + 89) {
						garageHit = true;
					} else {
						garageHit = false;
					}
					// Available cars with index below 10 drive infoHitAlt, all others drive
					// infoHit. Both use the same rectangle, and whichever flag is not chosen keeps
					// its last value.
					if (com.gamecore.manager.CarManager.getInstance().getCar(carIndex).isAvailable() && carIndex < 10) {
						if (x > infoX && y > infoY && x < infoX + 80 && y < infoY + 50) {
							infoHitAlt = true;
						} else {
							infoHitAlt = false;
						}
					} else if (x > infoX && y > infoY && x < infoX + 80 && y < infoY + 50) {
						infoHit = true;
					} else {
						infoHit = false;
					}
					if (x > pvpButtonX && y > pvpButtonY && x < pvpButtonX + 170 && y < pvpButtonY + 65) {
						pvpPressed = true;
					} else {
						pvpPressed = false;
					}
					if (x > pveButtonX && y > pveButtonY && x < pveButtonX + 170 && y < pveButtonY + 65) {
						pvePressed = true;
					} else {
						pvePressed = false;
					}
				} else if (getScreenId() == 27) {
					if (x > addButtonX && y > addButtonY && x < addButtonX + 33 && y < addButtonY + 34) {
						goldAddPressed = true;
					} else {
						goldAddPressed = false;
					}
					if (x > addButtonX + 185 && y > addButtonY && x < addButtonX + 185 + 33 && y < addButtonY + 34) {
						diamondAddPressed = true;
					} else {
						diamondAddPressed = false;
					}
					if (x > addButtonX + 340 && y > addButtonY && x < addButtonX + 340 + 33 && y < addButtonY + 34) {
						pressedAdd = true;
					} else {
						pressedAdd = false;
					}
					if (x > backX && y > backY && x < backX + 50 && y < backY + 45) {
						backPressed = true;
					} else {
						backPressed = false;
					}
					// buyBtnX/Y start equal to buttonX/Y, so both flags are set by the same touch
					// unless one pair is moved. designButtonY also starts equal to buttonY.
					if (twoButtonMode) {
						if (x > buyBtnX && y > buyBtnY && x < buyBtnX + 105 && y < buyBtnY + 37) {
							buyPressed = true;
						} else {
							buyPressed = false;
						}
						if (x > buttonX && y > buttonY && x < buttonX + 105 && y < buttonY + 37) {
							startPressed = true;
						} else {
							startPressed = false;
						}
					} else if (x > buttonX && y > designButtonY && x < buttonX + 105 && y < designButtonY + 37) {
						designPressed = true;
					} else {
						designPressed = false;
					}
				} else if (getScreenId() == 28) {
					if (x > addButtonX && y > addButtonY && x < addButtonX + 33 && y < addButtonY + 34) {
						goldAddPressed = true;
					} else {
						goldAddPressed = false;
					}
					if (x > addButtonX + 185 && y > addButtonY && x < addButtonX + 185 + 33 && y < addButtonY + 34) {
						diamondAddPressed = true;
					} else {
						diamondAddPressed = false;
					}
					if (x > addButtonX + 340 && y > addButtonY && x < addButtonX + 340 + 33 && y < addButtonY + 34) {
						pressedAdd = true;
					} else {
						pressedAdd = false;
					}
					if (x > backX && y > backY && x < backX + 50 && y < backY + 45) {
						backPressed = true;
					} else {
						backPressed = false;
					}
					if (x > buttonX && y > buttonY && x < buttonX + 105 && y < buttonY + 37) {
						confirmHit = true;
					} else {
						confirmHit = false;
					}
				} else if (getScreenId() == 3) {
					if (x > okButtonX && y > okButtonY && x < okButtonX + 136 && y < okButtonY + 59) {
						okPressed = true;
					} else {
						okPressed = false;
					}
				}
			}
		}
	}

	@Override
	public final void createMenu(GL10 gl) {
		// Setup runs only while no game scene exists, so calling this again once a scene exists
		// does nothing.
		if (MainActivity.gameScene == null) {
			com.jallatro.stats.Analytics.logEvent("step", "menu_creat");
			// Array sizes set how many cards each tab hit-tests. Diamond is always the longest,
			// gold equals it or is one shorter, and parts may be two shorter, which the bounds
			// checks in handleTouch rely on.
			if (com.jallatro.config.AppInfo.getChannel(MainActivity.instance) == 3 && MainActivity.channelLimited) {
				if (!MainActivity.moreCars) {
					diamondItemSelected = new boolean[5];
					goldItemSelected = new boolean[5];
					partsItemSelected = new boolean[5];
				} else {
					diamondItemSelected = new boolean[8];
					goldItemSelected = new boolean[8];
					partsItemSelected = new boolean[7];
				}
			} else if (!MainActivity.moreCars) {
				diamondItemSelected = new boolean[6];
				goldItemSelected = new boolean[5];
				partsItemSelected = new boolean[5];
			} else {
				diamondItemSelected = new boolean[9];
				goldItemSelected = new boolean[8];
				partsItemSelected = new boolean[7];
			}
			// Outside the event, eventButtonImage keeps its earlier value. With neither flag set,
			// buyButtonImage keeps its default.
			if (MainActivity.newYearEvent) {
				buyButtonImage = "car_zhujiemian_button_goumai.png";
				giftClaimButtonImage = "car_libao_button_goumai1.png";
				eventButtonImage = "car_xinnian_huodong_button_goumai.png";
			} else if (MainActivity.buyEnabled) {
				buyButtonImage = "car_zhujiemian_button_goumai.png";
				giftClaimButtonImage = "car_libao_button_goumai1.png";
			} else {
				giftClaimButtonImage = "car_libao_button_goumai.png";
			}
			com.jallatro.tools.TextDrawer.init(appContext);

			// The camera can only be taken once the world exists, and the same static world and
			// camera are shared by every instance.
			world = new World();
			// Full white ambient light on all three channels.
			world.setAmbientLight(255, 255, 255);
			camera = world.getCamera();
			com.jallatro.res.ResourceLoader.load(appContext);
			com.jallatro.res.ResourceLoader.loadSecondary(appContext);
			com.jallatro.audio.MusicPlayer.play("menu4.ogg");
			com.jallatro.audio.MusicPlayer.getPlayer().setVolume(0.8F, 0.8F);
			// tilt the menu camera by -2 degrees
			camera.rotateZ(-0.034906585F);
			com.jallatro.ui.UiDialog.prepare();
			// The message is queued on messageHandler's looper and handled after this method
			// returns, once all resources above are loaded.
			messageHandler.sendEmptyMessage(16);
		}
	}
}
