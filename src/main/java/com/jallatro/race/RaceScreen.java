package com.jallatro.race;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.sdk.Account;
import com.sdk.engine.event.Callback;
import com.sdk.engine.track.TrackInfo;
import com.threed.jpct.Camera;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.PolygonManager;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.jallatro.car.CarModel;
import com.jallatro.mypay.PayResultHandler;
import com.jallatro.ui.UiButton;
import com.jallatro.ui.UiCard;
import com.jallatro.ui.UiDialog;
import com.jallatro.ui.UiHud;
import com.jallatro.ui.UiLabel;
import com.jallatro.ui.UiList;
import com.jallatro.ui.UiMenu;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Most of this screen's state is static, so every RaceScreen instance shares it, and it keeps its
 * values for as long as the class stays loaded. Creating a new instance resets none of it. Only
 * the instance fields from slotFlags onward start fresh with each object.
 */
public final class RaceScreen extends BaseScreen {
    public static World world;
    public static UiDialog uiPanel;
    public static UiMenu uiMenu;
    public static Camera camera;
    public static TrackInfo currentTrack;
    static UiHud uiHud;
    public static int carLevel;
    public static int pageType;
    public static int payType;
    public static PolygonManager polygonManager;
    /**
     * Has no initializer, so it stays null until assigned. Only itemList below starts out as an
     * empty list.
     */
    public static List items;
    protected static boolean rendering;
    public static String rankText;
    static Context appContext;
    public static int trackCount;
    /**
     * These four are boxed Double with no initializer, so they start as null. Any arithmetic or
     * comparison that unboxes one before it is assigned throws NullPointerException.
     */
    public static Double accelSpeed;
    public static Double playerAccel;
    public static Double playerSpeed;
    public static Double paleSpeed;
    static UiCard uiCard;
    static UiButton uiButton;
    static UiList uiList;
    static UiLabel uiLabel;
    /**
     * Starts as null and stays null until something assigns it, so code that draws has to run
     * after that.
     */
    public static FrameBuffer frameBuffer = null;
    /**
     * Starts at -1, which is not a valid index into any array in this class. Indexing with it
     * before a real value is set throws ArrayIndexOutOfBoundsException.
     */
    public static int selectedLevel = -1;
    public static int pendingRaceType = -1;
    public static String dialogText = "";
    static float angle = 0.0F;
    /**
     * Holds 11 entries, the same length as counts. unlockedFlags holds 12, so an index valid for
     * these two is not the full range of that one.
     */
    public static float[] angles = {0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};
    static int lastCount = 0;
    private static boolean loadingDone = false;
    private static int loadStep = 0;
    private static int loadProgress = 0;
    public static boolean showAlert = false;
    public static boolean showDialog = false;
    public static long lastAdTime = 0L;
    public static String toastText = "";
    public static boolean busy = false;
    public static boolean busy2 = false;
    public static boolean busy3 = false;
    public static int rankCount = 0;
    private static boolean promptShown = false;
    public static int cameraOffset = -317;
    public static int[] carVertexIds = {0, 0, 0, 0};
    public static int tierA = 0;
    public static int tierB = 0;
    public static boolean flagSet = false;
    public static boolean bonusGranted = false;
    public static int slideStartX = -600;
    public static boolean championGranted = false;
    public static boolean raceBegun = false;
    public static int hintX = 390;
    public static int hintY = 205;
    public static int subState = 0;
    public static int tabIndex = 0;
    public static boolean autoPlay = true;
    public static boolean nightMode = false;
    public static boolean raceStarted = false;
    public static boolean isLoading = false;
    private static int scrollOffset = 0;
    private static int scrollTarget = 0;
    public static int lastTab = 0;
    public static int payStatus = 0;
    public static int rankIndex = 0;
    public static boolean isPaused = false;
    public static boolean isDirty = false;
    public static boolean dialogOpen = false;
    public static boolean canOpenSubPanel = false;
    public static boolean bonusVisible = false;
    public static long lastSaveTime = 0L;
    public static long lastTickTime = 0L;
    public static boolean canClickAd = true;
    public static boolean[] unlockedFlags = {false, false, false, false, false, false, false, false, false, false, false, false};
    /**
     * A single shared list for all instances, created once when the class initializes. Adding from
     * one screen is visible to every other screen.
     */
    public static List itemList = new ArrayList<>();
    public static int[] counts = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static int currentPass = 0;
    public static int popupX = 150;
    public static int popupY = 60;
    public static int popupInnerHeight = 60;
    public static int popupWidth = 480;
    public static int buyX = 0;
    public static int buyY = 0;
    public static int btnSwitchX = 0;
    public static int btnSwitchY = 0;
    public static boolean extraHit = false;
    public static int extraX = 0;
    public static int extraY = 0;
    public static int bottomX = 112;
    public static int bottomY2 = 382;
    public static boolean bottomHit = false;
    public static boolean extraConfirmed = false;
    public static String buyButtonImage = "main_btn_buycar0.png";
    public static String giftClaimButtonImage = "libao_button_lingqu.png";
    public static String itemImage = "car_xinnian_huodong_button_goumai.png";
    public static boolean switchingPanel = false;
    public static int tabSelection = 0;
    public static int payMoney = 0;
    public static int selectedLevelIndex = 5;
    public static int pendingDialog = 0;
    public static int pendingMode = 0;
    public static int stageCount = 1;
    static boolean startMessageSent = false;
    private static boolean lantuUnlocked = false;
    public static boolean effectPending = false;
    public static boolean normalMode = true;
    public static boolean backHit = false;
    public static int backX = 590;
    public static int backY = 116;
    public static boolean buyButtonHover = false;
    public static int buyButtonX = 304;
    public static int buyButtonY = 314;
    public static boolean boxHit = false;
    public static int cameraStep = 0;
    public static String goldText = "";
    public static String rewardText = "";
    public static PayResultHandler payHandler = null;
    public static boolean hasPaidPass = false;
    /**
     * Array of four, all false by Java default.
     */
    public static boolean[] passFlags = new boolean[4];
    /**
     * Seven entries with only entry 0 true. This is the same length as the per-instance tabStates.
     */
    public static boolean[] tabSelected = {true, false, false, false, false, false, false};
    public static int carIndex = 0;
    public static int carVariant = 0;
    public static boolean launchCar = false;
    public static boolean useAltLayout = false;
    public static boolean firstOptionLocked = false;
    public static boolean hideLocks = false;
    public static int cameraDirection = 0;
    public static boolean compactLayout = true;
    public static boolean carInfoVisible = true;
    public static boolean fallbackShown = false;
    public static boolean gameOver = false;
    static int lastRaceType = -1;
    static boolean resultShown = false;
    public static boolean skipActivity = false;
    static int pendingIndex = 0;
    public static int slideOffset = -400;
    public static int tierC = 0;
    public static int pageIndex = 0;
    static int phase = 0;
    static float primaryRate = 0.6F;
    static float secondaryRate = 0.5F;
    static float tertiaryRate = 0.4F;
    static float quaternaryRate = 0.7F;
    static boolean primaryEnabled = true;
    static boolean secondaryEnabled = true;
    static boolean tertiaryEnabled = true;
    static boolean quaternaryEnabled = true;
    static int listOffset = -370;
    public static float scrollAmount = 0.0F;
    public static boolean freeEntryLocked = false;
    static boolean introShown = false;
    static boolean gravityControl = false;
    static boolean checkRandomEvent = false;
    static boolean bonusTaken = false;
    static int countdownTicks = 300;
    public static int carModelIndex = 0;
    public static Callback callback = null;
    public static boolean soundEnabled = true;
    public static boolean battleStarting = false;
    public static int maxRetries = 10;
    static int arrowX = 0;
    static int arrowY = 0;
    static int blinkCount = 0;
    public static boolean isPhoneActivity = false;
    static boolean popupVisible = false;
    /**
     * Boxed Long, but initialized to 0L, so unboxing it is fine from the start, unlike
     * lockUntilMillis.
     */
    public static Long lastClickTime = 0L;
    static int boxSlot = 0;
    public static boolean bonusShown = false;
    public static boolean championShown = false;
    public static int gearIndex = 0;
    static boolean tutorialShown = false;
    public static int payItemCount = 1;
    public static boolean giftReceived = false;
    public static boolean giftPending = false;
    public static boolean exitRequested = false;
    public static int selectedTrack = -1;
    private static int rowSpacing = 35;
    private static int listWidth = 150;
    public static int trackIndex = 0;
    public static int trackPage = 0;
    public static String trackName = "";
    private static int ruleIndex = 0;
    public static String noticeText = "";
    static int noticeIndex = 0;
    public static int giftCount = 31;
    static int rowHeight = 27;
    public static int lantuIndex = 0;
    static int introStep = 0;
    static int introTimer = 0;
    static String goldValueText = "";
    public static int screenState = 2;
    public static int raceMode = 0;
    public static int minScore = 100;
    public static int maxScore = 10000;
    static int tickCount = 0;
    static boolean firstFrame = true;
    /**
     * These listeners, handlers and the runnable are each created once at class initialization.
     * They are then shared by every instance, not made per screen.
     */
    public static Runnable delayedRunnable = new DelayedTask();
    public static CarModel carModel = null;
    public static String playerName = "";
    public static String playerId = "";
    public static boolean paying = false;
    public static Handler messageHandler = new MessageHandler();
    public static View.OnClickListener confirmListener = new ConfirmClickListener();
    public static View.OnClickListener cancelListener = new CancelClickListener();
    public static View.OnClickListener buyListener = new BuyClickListener();
    public static View.OnClickListener closeListener = new CloseClickListener();
    public static View.OnClickListener shareListener = new ShareClickListener();
    public static Handler uiHandler = new UiHandler();
    public static boolean taskDone = false;
    public static boolean taskClaimed = false;
    public static boolean dailyDone = false;
    public static boolean dailyClaimed = false;
    public static int speedStep = 10;
    /**
     * Both particle lists start empty and are shared statically. particleCount starts at 0 and is
     * not derived from either list's size.
     */
    public static List particleScales = new ArrayList<>();
    public static List particleAlphas = new ArrayList<>();
    public static int particleCount = 0;
    public static int gearCount = 20;
    public static boolean particlesOn = false;
    public static int highlightIndex = -1;
    public static double lastTickMillis = 0.0;
    static View.OnClickListener loginListener = new LoginClickListener();
    static View.OnClickListener exitListener = new ExitClickListener();
    public static int clickCount = 0;
    public static boolean launchPending = false;
    static Intent launchIntent = null;
    /**
     * The three slot arrays have no initializer, so each is null until assigned. Indexing one
     * earlier throws NullPointerException.
     */
    public boolean[] slotFlags;
    public boolean[] slotLocks;
    public boolean[] slotHits;
    /**
     * Instance Long with no initializer, so it starts as null. Unboxing it before assignment
     * throws NullPointerException.
     */
    Long lockUntilMillis;
    Account adView;
    public int stateIndex = 0;
    boolean drawing = false;

    // Layout positions of the on-screen elements, in screen pixels.
    public int baseX = 8;
    public int baseY = 55;
    /**
     * Instance initializers run top to bottom, so baseX and baseY must stay declared above
     * everything built from them. Every position from here to rightArrowY is an offset from that
     * pair, so moving baseX or baseY shifts the whole block. For example, headerX = 8 + 4 = 12 and
     * headerY = 55 + 52 = 107.
     */
    public int headerX = baseX + 4;
    public int headerY = baseY + 52;
    /**
     * 8 + 784 - 70 = 722. closeButtonY is exactly baseY, 55.
     */
    public int closeButtonX = baseX + 784 - 70;
    public int closeButtonY = baseY;
    public int goldIconX = baseX + 10;
    public int goldIconY = baseY + 5;
    /**
     * Copies the int value of headerX when the object is built. Changing headerX afterwards leaves
     * carLabelX at 12.
     */
    public int carLabelX = headerX;
    public int carLabelY = headerY;
    public int rightPanelX = baseX + 670;
    public int rightPanelY = baseY + 95;
    public int leftArrowX = baseX + 10;
    public int leftArrowY = baseY + 175;
    public int rightArrowX = baseX + 736;
    public int rightArrowY = baseY + 175;
    public int bannerX = baseX + 65;
    public int bannerY = baseY + 124;
    public int freeButtonX = baseX + 77;
    public int freeButtonY = baseY + 308;
    public int shopButtonX = baseX + 323;
    public int shopButtonY = baseY + 308;
    public int bigBuyButtonX = baseX + 585;
    public int bigBuyButtonY = baseY + 308;
    /**
     * Works out to the same spot as shopButtonX/Y: 8 + 323 = 331 and 55 + 308 = 363.
     */
    public int lowerButtonX = baseX + 323;
    public int lowerButtonY = baseY + 308;
    public boolean[] buttonHits = new boolean[8];
    public int hoverIndex = 0;
    public boolean dragging = false;
    public boolean pressed = false;
    /**
     * Reads the static popupX/popupY once, while this object is constructed: 150 + 160 = 310 and
     * 60 + 120 = 180. Changing popupX or popupY later does not move an existing instance's popup
     * content. It only affects instances created afterwards.
     */
    public int popupContentX = RaceScreen.popupX + 160;
    public int popupContentY = RaceScreen.popupY + 120;
    public int popupPadding = 20;
    public int popupScroll = 0;
    public int shopX = 90;
    public int shopY = 24;
    /**
     * 90 + 11 + 620 - 72 = 649. The shop fields below all offset from shopX = 90 and shopY = 24.
     * For example, shopBuyX = 536 and shopBuyY = 374.
     */
    public int shopCloseX = shopX + 11 + 620 - 72;
    public int shopCloseY = shopY + 6;
    public int shopBuyX = shopX + 446;
    public int shopBuyY = shopY + 350;
    public int shopTabX = shopX + 11;
    public int shopTabY = shopY + 50;
    public int shopListX = shopX + 11;
    public int shopListY = shopY + 122;
    public int shopItemX = shopX + 22;
    public int shopItemY = shopY + 136;
    public int shopPriceX = shopX + 73;
    public int shopPriceY = shopY + 281;
    public int shopPage = 0;
    public int shopSelection = 0;
    public boolean[] shopHits = new boolean[9];
    public boolean[] shopTabHits = new boolean[3];
    public int hudX = 5;
    public int hudY = 5;
    public int nameX = 80;
    public int nameY = 30;
    public int moneyX = 656;
    public int moneyY = 13;
    public int diamondX = 535;
    public int diamondY = 65;
    public int levelX = 590;
    public int levelY = 100;
    public int expBarX = 150;
    public int expBarY = 90;
    public int avatarX = 27;
    public int avatarY = 43;
    public int titleX = 315;
    public int titleY = 25;
    public int titleWidth = 380;
    public boolean titleHit = false;
    public int vipX = 90;
    public int vipY = 43;
    public int vipLevel = 0;
    public int menuButtonX = 14;
    public int menuButtonY = 71;
    public int settingsX = 706;
    public int settingsY = 13;
    public int menuScrollX = 0;
    public int menuScrollY = 0;
    public int borderX = 2;
    public int borderY = 2;
    public int energyX = 70;
    public int energyY = 33;
    public int energyTextX = 206;
    public int energyTextY = 17;
    public int goldX = 346;
    public int goldY = 14;
    public int goldTextX = 395;
    public int goldTextY = 20;
    public int gemX = 585;
    public int gemY = 15;
    public int addButtonX = 734;
    public int addButtonY = 12;
    public int iconPadX = 14;
    public int iconPadY = 13;
    public int iconGap = 10;
    public int levelTextX = 78;
    public int levelTextY = 16;
    public int expWidth = 141;
    public int mailX = 695;
    public int mailY = 80;
    public int eventX = 614;
    public int eventY = 147;
    public boolean eventHit = false;
    public int giftX = 650;
    public int giftY = 247;
    public float giftScale = 1.0F;
    public boolean giftHit = false;
    public int leftMenuX = 19;
    public int leftMenuY = 123;
    public int menuItemHeight = 45;
    public int menuItemGap = 6;
    public int carNameX = 343;
    public int carNameY = 90;
    public int statsX = 365;
    public int statsY = 330;
    public int statsWidth = 200;
    public int statsGap = 2;
    public int speedBarX = 398;
    public int speedBarY = 146;
    public int startButtonX = 413;
    public int startButtonY = 418;
    public int garageX = 392;
    public int garageY = 612;
    public int raceButtonX = 392;
    public int raceButtonY = 722;
    public int noticeX = 231;
    public int noticeY = 20;
    public int noticeTextX = 231;
    public int noticeTextY = 200;
    public int noticeHeight = 70;
    public boolean garageHit = false;
    public boolean raceHit = false;
    public boolean noticeHit = false;
    public boolean closeHit = false;
    public boolean mailHit = false;
    public int rankButtonX = 691;
    public int rankButtonY = 84;
    public boolean[] rankHits = new boolean[4];
    public int rankPanelX = 117;
    public int rankPanelY = 133;
    /**
     * Offsets from rankPanelX = 117 and rankPanelY = 133. This gives rankTitleX = 360, rankListX =
     * 137, rankMyX = 456 and rankListY = 177. rankMyY is a plain 123, not offset from the panel.
     */
    public int rankTitleX = rankPanelX + 243;
    public int rankListX = rankPanelX + 20;
    public int rankMyX = rankPanelX + 339;
    public int rankListY = rankPanelY + 44;
    public int rankRowHeight = 68;
    public int rankSlide = -370;
    public int rankMyY = 123;
    /**
     * The previous and next positions are not mirrored vertically. rankPrevY = 352 and rankNextY =
     * 355.
     */
    public int rankPrevX = rankPanelX + 44;
    public int rankPrevY = rankPanelY + 219;
    public int rankNextX = rankPanelX + 424;
    public int rankNextY = rankPanelY + 222;
    public boolean[] slotEnabled = new boolean[5];
    public int itemKind = 0;
    public int menuX = 64;
    public int menuY = 75;
    /**
     * Despite the names, these sum menuX/menuY with fixed amounts: 64 + 20 + 488 = 572 and 75 + 48
     * + 260 + 6 = 389. They change if menuX or menuY changes.
     */
    public int menuWidth = menuX + 20 + 488;
    public int menuHeight = menuY + 48 + 260 + 6;
    public boolean menuOpen = false;
    public int stripW = 82;
    public int infoX = 5;
    public int infoY = 398;
    public boolean buyPressed = false;
    public boolean shopHit = false;
    public boolean exhaustUpgraded = false;
    public boolean bodyUpgraded = false;
    public int mainX = 42;
    public int mainY = 81;
    /**
     * All offset from mainX = 42 and mainY = 81. partSlotOne sits at (62, 129) and partSlotTwo at
     * (499, 129). partRow, designButton and button all share y = 405.
     */
    public int partSlotOneX = mainX + 20;
    public int partSlotOneY = mainY + 48;
    public int partSlotTwoX = mainX + 457;
    public int partSlotTwoY = mainY + 48;
    public int partRowX = mainX + 180;
    public int partRowY = mainY + 324;
    public int designButtonY = mainY + 324;
    public int designButtonX = mainX + 433;
    public int buttonX = mainX + 304;
    public int buttonY = mainY + 324;
    /**
     * Copies buttonX/buttonY at construction, (346, 405). Later changes to buttonX/buttonY are not
     * reflected here.
     */
    public int pressedButtonX = buttonX;
    public int pressedButtonY = buttonY;
    public boolean partOneHit = false;
    public boolean designPressed = false;
    public boolean startPressed = false;
    public boolean confirmHit = false;
    public boolean partTwoHit = false;
    public int panelX = 68;
    public int panelY = 84;
    /**
     * The three boxes share y = 132 and step 219 apart in x from panelX = 68: 79, 298, 517.
     */
    public int duelBoxX = panelX + 11;
    public int duelBoxY = panelY + 48;
    public int rankBoxX = panelX + 230;
    public int rankBoxY = panelY + 48;
    public int miniBoxX = panelX + 449;
    public int miniBoxY = panelY + 48;
    public int frameInnerX = panelX + 48;
    public int frameInnerY = panelY + 317;
    public int frameInnerX2 = panelX + 272;
    public int frameInnerY2 = panelY + 317;
    public boolean duelBtnPressed = false;
    public boolean challengeBtnPressed = false;
    public int dialogX = 64;
    public int dialogY = 76;
    /**
     * All offset from dialogX = 64 and dialogY = 76. For example, buyItemText is at (169, 88) and
     * beginBtn at (584, 386).
     */
    public int buyItemTextX = dialogX + 105;
    public int buyItemTextY = dialogY + 12;
    public int staminaTextX = dialogX + 330;
    public int staminaTextY = dialogY + 12;
    public int heartsX = dialogX + 380;
    public int heartsY = dialogY + 12;
    public int streakListX = dialogX + 6;
    public int streakListY = dialogY + 45;
    public int infoBoxX = dialogX + 308;
    public int infoBoxY = dialogY + 45;
    public int beginBtnX = dialogX + 520;
    public int beginBtnY = dialogY + 310;
    public int claimBtnX = dialogX + 342;
    public int claimBtnY = dialogY + 310;
    public boolean claimBtnPressed = false;
    public boolean beginBtnPressed = false;
    public boolean buyingItem = false;
    /**
     * Takes the values of streakListX/Y, (70, 121), so it must stay below those two fields.
     */
    public int listX2 = streakListX;
    public int listY2 = streakListY;
    public int emptyX = dialogX + 24;
    public int emptyY = dialogY + 134;
    public boolean bonusHit = false;
    public int matchX = 64;
    public int matchY = 105;
    /**
     * Offsets from matchX = 64 and matchY = 105. matchTitle is at (256, 118) and matchButton at
     * (331, 358).
     */
    public int matchTitleX = matchX + 192;
    public int matchTitleY = matchY + 13;
    public int opponentX = matchX + 33;
    public int opponentY = matchY + 113;
    public int opponentNameX = matchX + 76;
    public int opponentNameY = matchY + 105;
    public int vsX = matchX + 290;
    public int vsY = matchY + 150;
    public int matchButtonX = matchX + 267;
    public int matchButtonY = matchY + 253;
    public int matchHintX = matchX + 192;
    public int matchHintY = matchY + 265;
    private boolean matchConfirmPressed = false;
    private boolean matchCancelPressed = false;
    public int mapX = 0;
    public int mapY = 0;
    public int taskPanelX = 530;
    public int taskPanelY = 62;
    /**
     * Offset from taskPanelX = 530 and taskPanelY = 62, giving goal (535, 117) and taskReward
     * (545, 302).
     */
    public int goalX = taskPanelX + 5;
    public int goalY = taskPanelY + 55;
    public int taskRewardX = taskPanelX + 15;
    public int taskRewardY = taskPanelY + 240;
    /**
     * Built from taskReward, which is itself built from taskPanel, so this chain must keep its
     * declaration order. rewardIcon lands at (545, 347) and rewardLabel at (633, 333).
     */
    public int rewardIconX = taskRewardX;
    public int rewardIconY = taskRewardY + 45;
    public int rewardLabelX = taskRewardX + 88;
    public int rewardLabelY = taskRewardY + 31;
    public int practiceX = 60;
    public int practiceY = 110;
    public int rewardTaskX = 20;
    public int rewardTaskY = 300;
    public int mainTaskX = 360;
    public int mainTaskY = 100;
    public int blinkX = 240;
    public int blinkY = 350;
    public int itemBarX = 163;
    public int itemBarY = 400;
    public int itemBarGap = 10;
    /**
     * Both depend on itemBarY = 400: itemTextY = 405 and itemSlotY = 409.
     */
    public int itemTextY = itemBarY + 5;
    public int itemSlotX = 220;
    public int itemSlotY = itemBarY + 9;
    public int lantuX = 280;
    public int lantuY = 270;
    public boolean firstItemReady = false;
    public boolean secondItemReady = false;
    public boolean thirdItemReady = false;
    private boolean dialogHit = false;
    private boolean dialogPressed = false;
    public int topBarX = 615;
    public int topBarY = 15;
    public int coinX = 710;
    public int coinY = 15;
    public int coinIconY = 27;
    public int coinTextX = 72;
    public int toastX = 80;
    public int toastY = 200;
    public int toastWidth = 513;
    public int toastHeight = 200;
    public int badgeX = 160;
    public int badgeY = 77;
    public int badgeSize = 32;
    public int tagX = 186;
    public int tagY = 33;
    public int tagWidth = 212;
    public int tagHeight = 35;
    public int noteX = 214;
    public int noteY = 595;
    public int noteWidth = 151;
    public int noteHeight = 730;
    public int lockX = 168;
    public int lockY = 303;
    public int infoPanelX = 410;
    public int infoPanelY = 50;
    public int shelfX = 122;
    public int shelfY = 0;
    private boolean shopOpen = false;
    private boolean dayOpen = false;
    private boolean rankOpen = false;
    private boolean guideOpen = false;
    private boolean mailOpen = false;
    private boolean settingsOpen = false;
    private boolean helpOpen = false;
    /**
     * Seven entries, matching the length of the static tabSelected. All start false here.
     */
    public boolean[] tabStates = new boolean[7];
    public boolean tabHit = false;
    public boolean exchangeBtnPressed = false;
    public boolean exitPressed = false;
    public int menuIconX = 705;
    public int menuIconY = 13;
    public int exchangeBtnX = 14;
    public int exchangeBtnY = 71;
    public int exitBtnX = -5;
    public int exitBtnY = 430;
    public int garageTabX = 276;
    public int garageTabY = 430;
    public int helpBtnX = 178;
    public int helpBtnY = 430;
    public int aboutBtnX = 80;
    public int aboutBtnY = 430;
    public int shareTabX = 374;
    public int shareTabY = 430;
    public int panelBigX = 520;
    public int panelBigY = 350;
    public int lightX = -600;
    public int lightAlpha = 0;
    public int blinkTick = 0;
    public int glowX = 410;
    public int glowY = 140;
    public int gridX = 618;
    public int gridY = 40;
    public int gridIndex = 0;
    public int selectedGrid = -1;
    public int gridCellW = 120;
    public int gridCellH = 30;
    public int gridOriginX = 620;
    public int gridOriginY = 40;
    public int doorX = 298;
    public int doorY = 40;
    public boolean[] doorStates = new boolean[2];
    public int gateX = 140;
    public int gateY = 105;
    public int gatePadding = 10;
    public int gateMargin = 25;
    public int hatchX = 70;
    public int hatchY = 95;
    public int hatchWidth = 110;
    public int hatchHeight = 40;
    public int plateX = 75;
    public int plateY = 105;
    public int lowerPlateX = 190;
    public int lowerPlateY = 310;
    public int coreX = 180;
    public int coreY = 350;
    public int sideCoreX = 113;
    public int sideCoreY = 350;
    public int wingX = 190;
    public int wingY = 310;
    public int tailX = 645;
    public int tailY = 50;
    public int nozzleX = 310;
    public int nozzleY = 385;
    public int shaftX = 155;
    public int shaftY = 240;
    public int rotorX = 125;
    public int rotorY = 110;
    public int boltX = 540;
    public int boltY = 180;
    public int clampX = 250;
    public int clampY = 345;
    public boolean gyroOn = false;
    public boolean gyroLocked = false;
    public int hintOffset = 0;
    public int dockX = 375;
    public int dockY = 120;
    public int dockWidth = 100;
    public int dockPad = 15;
    public int latchX = 655;
    public int latchY = 25;
    public int latchWidth = 25;
    public int hingeX = 365;
    public int hingeY = 30;
    public int farHingeX = 420;
    public int farHingeY = 775;
    public int rudderX = 140;
    public int rudderY = 155;
    public int rudderWidth = 85;
    public int gaugeX = 365;
    public int gaugeY = 85;
    public int rightGaugeX = 530;
    public int rightGaugeY = 70;
    public int dialX = 533;
    public int dialY = 420;
    public boolean dialPressed = false;
    public boolean dialLocked = false;
    public boolean dialSet = false;
    public int dialOffset = 0;
    public int barX = 123;
    public int barY = 23;
    public int barWidth = 82;
    public int barHeight = 208;
    public int knobX = 82;
    public int knobY = 393;
    public int ringX = 82;
    public int ringY = 192;
    public int ringRadius = 380;
    public int sideCoinX = 572;
    public int sideCoinY = 99;
    /**
     * 572 + 62 = 634 and 99 + 274 = 373.
     */
    public int lowerCoinX = sideCoinX + 62;
    public int lowerCoinY = sideCoinY + 274;
    public int slotCount = 6;
    public int slotSpacing = 158;
    public int selectedRow = 0;
    public int selectedCol = 0;
    public boolean serviceHit = false;
    public boolean serviceButtonPressed = false;
    public int serviceButtonX = 8;
    public int serviceButtonY = 414;
    public int cornerX = 35;
    public int cornerY = 260;
    public int cornerWidth = 95;
    public int captionY = 120;
    /**
     * The initializer wraps onto two lines but holds 14 entries, not 13.
     */
    public boolean[] bonusFlags = {false, false, false, false, false, false, false, false, false, false, false, false, false,
            false};
    private boolean[] rowFlags = {false, false, false, false, false};
    /**
     * All three tables have 10 entries. In xTable and yTable, the first nine cycle through three
     * columns (120, 270, 415) and three rows (88, 212, 335). The tenth, (560, 95), falls outside
     * that grid.
     */
    public int[] stepTable = {2, 6, 10, 15, 19, 29, 60, 200, 500, 192};
    public int[] xTable = {120, 270, 415, 120, 270, 415, 120, 270, 415, 560};
    public int[] yTable = {88, 88, 88, 212, 212, 212, 335, 335, 335, 95};
    public int frameX = 35;
    public int frameY = 25;
    public int portraitX = 70;
    public int portraitY = 110;
    public int frameWidth = 175;
    public int itemTop = 220;
    public int itemRowGap = 50;
    public int itemRowWidth = 330;
    public int itemColumnWidth = 85;
    public int listCloseX = 730;
    public int listCloseY = 35;
    public int carGridX = 443;
    public int carGridY = 270;
    public int carGridWidth = 445;
    public int carGridHeight = 120;
    public int carGridScrollX = 0;
    public int carGridScrollY = 0;
    public int helpX = 540;
    public int helpY = 100;
    public int helpWidth = 410;
    public int helpHeight = 140;
    public int shareX = 660;
    public int shareY = 150;
    public int shareWidth = 120;
    public int shareHeight = 275;
    public int rewardPanelX = 460;
    public int rewardPanelY = 175;
    public int rewardCloseX = 590;
    public int rewardCloseY = 120;
    public int rewardPadding = 25;
    public int rewardBtnX = 655;
    public int rewardBtnY = 11;
    public int rewardButtonPadding = 10;
    public int rewardButtonWidth = 230;
    public int rewardCloseButtonX = 755;
    public int rewardCloseButtonY = 237;
    public int rewardBadgeHeight = 52;
    public int rewardBadgeWidth = 80;
    public boolean rewardPressed = false;
    public boolean rewardHeld = false;
    public boolean rewardLocked = false;
    public int rewardIndex = 0;
    public int rewardMaxX = 800;
    public boolean rewardDone = false;
    /**
     * A java.util.Timer starts its own background thread as soon as it is constructed. So every
     * RaceScreen instance starts one, and it keeps running until cancel() is called on it.
     */
    Timer updateTimer = new Timer();
    public boolean cancelPressed = false;
    public boolean extraButtonHit = false;
    public int extraButtonX = 222;
    public int extraButtonY = 190;
    public int extraButtonWidth = 90;
    public int musicButtonX = 237;
    public int musicButtonY = 191;
    public int soundButtonX = 513;
    public int soundButtonY = 191;
    public int vibrateButtonX = 237;
    public int vibrateButtonY = 270;
    public int controlButtonX = 513;
    public int controlButtonY = 270;
    public int okButtonX = 323;
    public int okButtonY = 350;
    public boolean okPressed = false;
    int lightLevelSide = 0;
    int lightLevelFront = 50;
    /**
     * The four corner vectors start as null. The matching float[2] arrays below start as zeros
     * instead.
     */
    SimpleVector topLeft = null;
    SimpleVector topRight = null;
    SimpleVector bottomLeft = null;
    SimpleVector bottomRight = null;
    float[] topLeftScreen = {0.0F, 0.0F};
    float[] topRightScreen = {0.0F, 0.0F};
    float[] bottomLeftScreen = {0.0F, 0.0F};
    float[] bottomRightScreen = {0.0F, 0.0F};
    public int sideMenuX = 21;
    public int sideMenuY = 87;
    /**
     * Copies sideMenuX (21). sideItemY = 87 + 49 = 136.
     */
    public int sideItemX = sideMenuX;
    public int sideItemY = sideMenuY + 49;
    int sideScroll = 0;
    public int bottomBarX = 0;
    public int bottomBarY = 60;
    /**
     * Offsets from bottomBarX = 0 and bottomBarY = 60: item at (22, 400) and label at (24, 85).
     */
    public int bottomBarItemX = bottomBarX + 22;
    public int bottomBarItemY = bottomBarY + 340;
    public int bottomBarOffset = -5;
    public int bottomBarLabelX = bottomBarX + 24;
    public int bottomBarLabelY = bottomBarY + 25;
    public boolean bottomBarVisible = true;
    public boolean bottomBarHit = false;
    public int cameraMode = 0;
    public SimpleVector cameraOffsetVector = new SimpleVector(0.0F, -10.0F, 30.0F);
    /**
     * The no-argument SimpleVector is the zero vector. cameraOffsetVector above starts at (0, -10,
     * 30) instead.
     */
    public SimpleVector cameraPosition = new SimpleVector();
    public SimpleVector cameraTarget = new SimpleVector();
    public float cameraAngle = 0.0F;
    private int settingsPanelX = 69;
    private int settingsPanelY = 35;
    /**
     * Option and confirm share x = 69 + 150 = 219 and sit at y = 165 and 258.
     */
    private int settingsOptionX = settingsPanelX + 150;
    private int settingsOptionY = settingsPanelY + 130;
    private int settingsConfirmX = settingsPanelX + 150;
    private int settingsConfirmY = settingsPanelY + 223;
    private boolean settingsOptionPressed = false;
    private boolean settingsConfirmPressed = false;
    float touchX = 0.0F;
    float touchY = 0.0F;
    /**
     * Stored as strings, so numeric use needs parsing. There are 8 entries.
     */
    String[] rewardAmounts = {"300", "100", "2000", "20", "3", "5000", "1", "5"};
    float rewardScale = 1.0F;
    /**
     * Holds 5 values.
     */
    public float[] effectParams = {0.8F, 1.0F, 0.0015F, 0.8F, 1.0F};
    public boolean effectActive = false;
    public boolean effectPaused = false;
    public boolean effectDone = false;
    public boolean resultVisible = false;
    public boolean resultConfirmed = false;
    public int resultX = 114;
    public int resultY = 370;
    public int resultWidth = 200;
    /**
     * Three entries, all false.
     */
    public boolean[] resultButtonHits = {false, false, false};
    int logoX = 188;
    int logoY = 166;
    int logoAlpha = 0;
    boolean logoShown = false;
    int logoTicks = 0;
    public int fadeDuration = 100;
    public float fadeAlpha = 1.0F;
    private int blinkInterval = 10;
    private int blinkTicks = 0;
    int dotCount = 12;
    int dotIndex = 0;
}
