package com.jallatro.race;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import com.game.Account;
import com.sdk.engine.event.Callback;
import com.core.data.track.TrackInfo;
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
import com.game.GameSession;
import com.game.manager.ItemManager;
import com.jallatro.config.ConfigHolder;
import com.jallatro.data.PlayerManager;
import com.jallatro.storage.PrefsStore;
import com.jallatro.storage.SaveManager;
import com.jallatro.moto3d2.baidu.MainActivity;
import com.jallatro.moto3d2.baidu.StatLogger;
import com.jallatro.tools.ImageDrawer;
import com.game.GameHolder;
import com.game.duel.model.DuelReward;
import com.jallatro.duel.DuelManager;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.TextDrawer;
import android.graphics.Color;
import com.game.manager.PvpManager;
import com.game.online.model.PvpResult;
import com.game.manager.catalog.CarCatalog;
import com.jallatro.effect.EffectManager;
import com.jallatro.effects.LightBackground;
import com.jallatro.app.AppInfo;
import com.jallatro.tools.ConnectionState;
import com.jallatro.data.CarVertexTable;
import com.game.MapCatalog;
import com.game.RacePersistenceManager;
import com.game.manager.TaskManager;
import com.game.model.car.CarInfo;
import com.core.data.reward.Reward;
import com.game.model.task.TaskEntry;
import com.jallatro.scene.ShowcaseModel;
import com.core.util.math.MathUtil;
import com.jallatro.stats.CarStats;
import com.client.goods.ItemStore;
import com.game.data.UserTrackManager;
import com.game.data.track.TrackCatalog;
import com.game.model.rival.RivalInfo;
import com.core.data.RankEntry;
import com.core.data.CarManager;
import com.core.data.PrizeItem;
import com.jallatro.mypay.PayManager2;
import com.jallatro.scene.SceneManager;
import com.client.CarClientManager;
import com.client.goods.GoodsFlags;
import com.jallatro.scene.SceneId;
import android.widget.Toast;
import com.jallatro.mypay.PayProductTables;
import android.view.KeyEvent;
import com.duoku.platform.single.DKPlatform;
import com.threed.jpct.Interact2D;
import com.threed.jpct.RGBColor;
import com.jallatro.mypay.PayManager;
import com.jallatro.mypay.RechargeManager;
import com.game.GameContext;
import com.game.data.config.TrackManager;
import com.threed.jpct.Logger;
import com.jallatro.scene.LightColors;
import com.jallatro.scene.ModelManager;
import com.jallatro.scene.SceneLoader;
import javax.microedition.khronos.opengles.GL10;

/**
 * Most of this screen's state is static, so every RaceScreen instance shares it, and it keeps its
 * values for as long as the class stays loaded. Creating a new instance resets none of it. Only
 * the instance fields from slotFlags onward start fresh with each object.
 */
public final class RaceScreen extends BaseScreen {
    public static World world;
    public static UiDialog uiPanel;
    public static UiMenu uiMenu;
    /**
     * Starts at -317, the same floor the right-side camera move stops at.
     */
    public static Camera camera;
    public static TrackInfo currentTrack;
    static UiHud uiHud;
    public static int carLevel;
    /**
     * Selects the case in render(). Values with no case (6, 16 to 18, negatives and so on) still
     * get the background, close button, buy button and hint lines, but no page content.
     */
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
    /**
     * This context is passed to AppInfo.getVersionName when the about dialog (subState 8) prints
     * its version row. It must be set before that dialog is drawn.
     */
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
    /**
     * Static and shared by every instance. It must be set before any draw call, since every image
     * and text call here writes to it.
     */
	/**
	 * Shared by every draw call on this screen and must be assigned before drawScreen2 runs, since
	 * every image and text call here passes it.
	 */
    /**
     * Starts at -1, which is not a valid index into any array in this class. Indexing with it
     * before a real value is set throws ArrayIndexOutOfBoundsException.
     */
    public static int selectedLevel = -1;
    public static int pendingRaceType = -1;
    /**
     * Free text for subState 30. It is drawn in blue once the panel reaches slideOffset 0.
     */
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
    public static boolean inputBlocked = false;
    public static boolean busy3 = false;
    public static int rankCount = 0;
    private static boolean promptShown = false;
    /**
     * Starts negative, so the upgrade panel drawn at x = cameraOffset begins to the left of the
     * screen.
     */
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
    /**
     * This selects the dialog drawn by drawDialog. 16 draws nothing, and values above 32 draw
     * nothing unless the diamond prompt is showing.
     */
    public static int subState = 0;
    public static int tabIndex = 0;
    public static boolean autoPlay = true;
    public static boolean nightMode = false;
    public static boolean raceStarted = false;
    public static boolean isLoading = false;
    private static int listScrollOffset = 0;
    private static int scrollTarget = 0;
    public static int lastTab = 0;
	/**
	 * Static result code from handleButton. 0 means no prompt, and handleButton then sets
	 * hasPrizeClaimed. It is only set to 1 or 2 here, never reset.
	 */
    /**
     * This switches the text of subState 2. A value of 1 shows the not-enough-gold text, and 2
     * shows the not-enough-gold-or-diamonds text with a paid offer. Any other value shows the
     * normal purchase question.
     */
    public static int payStatus = 0;
    /**
     * This indexes the PvpManager results for subState 14. It must be a valid index, because every
     * read of a result uses it without a check.
     */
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
    public static int dialogPopupX = 150;
    public static int dialogPopupY = 60;
    public static int popupInnerHeight = 60;
    public static int popupWidth = 480;
    public static int buyX = 0;
    public static int buyY = 0;
    /**
     * This is the close button position. The diamond prompt and subStates 20 and 21 set it to
     * panelX3 + dialogWidth - 30, which is 600 with the defaults. subState 31 pins it to 643, 100.
     * Later dialogs use whichever value was written last.
     */
    public static int btnSwitchX = 0;
    public static int btnSwitchY = 0;
    /**
     * This is the second button of subStates 4 and 27. Its position is recomputed every frame from
     * arrowX and arrowY, 215 px or 225 px to the right and 5 px lower. Values written here from
     * outside are replaced on the next draw.
     */
    public static boolean extraHit = false;
    public static int extraX = 0;
    public static int extraY = 0;
    /**
     * This is the bottom button of subStates 20, 21 and 32. When bottomHit is true its image gets
     * the pressed factor.
     */
    public static int bottomX = 112;
    public static int bottomY2 = 382;
    public static boolean bottomHit = false;
    public static boolean extraConfirmed = false;
    public static String buyButtonImage = "main_btn_buycar0.png";
    public static String giftClaimButtonImage = "libao_button_lingqu.png";
    /**
     * One image is reused for all three buttons of subState 22. They differ only in x position.
     */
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
    public static int busyBackButtonX = 590;
    public static int busyBackButtonY = 116;
    public static boolean buyButtonHover = false;
    public static int busyBuyButtonX = 304;
    public static int busyBuyButtonY = 314;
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
    /**
     * When set, page art uses the car1_ assets at (540,190) drawn plainly. Otherwise it uses the
     * car_ assets at (530,165) through drawImageScaled at scale 1.0.
     */
    public static boolean useAltLayout = false;
    public static boolean firstOptionLocked = false;
    public static boolean hideLocks = false;
    public static int cameraDirectionMode = 0;
    public static boolean compactLayout = true;
    public static boolean carInfoVisible = true;
    public static boolean fallbackShown = false;
    public static boolean gameOver = false;
    static int lastRaceType = -1;
    static boolean resultShown = false;
    public static boolean skipActivity = false;
    static int pendingIndex = 0;
   /**
    * Vertical slide offset for the tutorial panels. It starts 400 px off-screen, and the text is
    * drawn only at 0.
    */
    /**
     * The tutorial frame is drawn at slideOffset + 240, so it starts at y -160, above the screen.
     * Its text and arrow wait until slideOffset reaches 0.
     */
    /**
     * Added to the y of every card and popup element. A negative value moves them up, and the text
     * labels appear only once it reaches 0.
     */
  /**
   * setState resets this to -400 on entering states 3, 6, 20, 21, 29, 34 and 35.
   */
	/**
	 * Vertical offset of the guide panel. At -400 the hint frame sits at y -139 and the figure at
	 * y -190, both above the visible screen.
	 */
	/**
	 * Added to the tutorial panel's y positions. At -400 the panel sits above the screen, and its
	 * text only shows once this reaches exactly 0.
	 */
    /**
     * This is added to every popup y value. -400 starts the popup above the screen, and 0 leaves
     * it at rest.
     */
    /**
     * This is the vertical slide of the panel, added to the y coordinate of every sliding dialog
     * piece. It starts at -400, above the screen. Most labels are drawn only when it equals 0, so
     * text appears only after the panel has settled.
     */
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
	/**
	 * Starting slide position of the item cards. Each frame while buying, drawChallengeList adds
	 * 20 until it reaches 0.
	 */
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
    /**
     * This is the position of the main confirm or buy button. The diamond prompt sets it to x 342
     * and y panelY4 + dialogInnerHeight + 56, which is 176 with the default layout. Because it is
     * static, that value stays after the prompt closes.
     */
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
    /**
     * This is passed with duobaoSlot to drawItemBox in subState 19.
     */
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
    public static int initialRaceMode = 0;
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
    public static Handler sharedMessageHandler = new MenuHandler();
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
    /**
     * Raw lists of Double filled by startEffect; index i of particleScales pairs with index i of
     * particleAlphas.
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
   /**
    * These positions are derived from inherited origin and base values, so changing those moves
    * all of them.
    */
    /**
     * Field initialisers run in textual order, so baseY2 must stay declared above baseY, upperY
     * and leftArrowY, which copy it at construction.
     */
    /**
     * Java rejects a forward reference by simple name in a field initializer, so baseY2 must stay
     * declared above this line.
     */
  /**
   * Field initializers run after the superclass constructor and in textual order. So baseY2,
   * originX2, panelX and panelY are already set here. mainX and mainY must stay declared above the
   * fields derived from them, or those fields would read 0.
   */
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
    public int baseCloseButtonY = baseY;
    public int goldIconX = baseX + 10;
    public int goldIconY = baseY + 5;
    /**
     * Copies the int value of headerX when the object is built. Changing headerX afterwards leaves
     * carLabelX at 12.
     */
    public int carLabelX = headerX;
    public int baseCarLabelY = headerY;
    public int rightPanelX = baseX + 670;
	/**
	 * With titleY 55 the right panel starts at y 150, the arrows at 230 and the bottom buttons at
	 * 363.
	 */
    public int rightPanelY = baseY + 95;
    public int leftArrowX = baseX + 10;
    public int leftArrowY = baseY + 175;
    public int rightArrowX = baseX + 736;
    public int rightArrowY = baseY + 175;
    public int bannerX = baseX + 65;
    public int baseBannerY = baseY + 124;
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
    /**
     * This is the first record shown by subState 10. Rows hoverIndex to hoverIndex + 9 are listed,
     * so this field acts as the scroll position of that list.
     */
    public int hoverIndex = 0;
    public boolean dragging = false;
    public boolean pressed = false;
    /**
     * Reads the static popupX/popupY once, while this object is constructed: 150 + 160 = 310 and
     * 60 + 120 = 180. Changing popupX or popupY later does not move an existing instance's popup
     * content. It only affects instances created afterwards.
     */
    public int popupContentX = RaceScreen.dialogPopupX + 160;
    public int popupContentY = RaceScreen.dialogPopupY + 120;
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
    public int shopBaseListX = shopX + 11;
    public int shopBaseListY = shopY + 122;
    public int shopBaseItemX = shopX + 22;
    public int shopBaseItemY = shopY + 136;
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
    public int defaultAvatarX = 27;
    public int defaultAvatarY = 43;
    public int defaultTitleX = 315;
    public int defaultTitleY = 25;
    public int titleWidth = 380;
    public boolean titleHit = false;
    public int vipX = 90;
    public int vipY = 43;
    public int vipLevel = 0;
    public int menuButtonX = 14;
    public int defaultMenuButtonY = 71;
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
    public int defaultGoldTextX = 395;
    public int goldTextY = 20;
    public int gemX = 585;
    public int gemY = 15;
    public int defaultAddButtonX = 734;
    public int defaultAddButtonY = 12;
    public int iconPadX = 14;
    public int iconPadY = 13;
    public int iconGap = 10;
    public int levelTextX = 78;
    public int levelTextY = 16;
    public int expWidth = 141;
    public int defaultMailX = 695;
    public int defaultMailY = 80;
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
    public int defaultStartButtonX = 413;
    public int defaultStartButtonY = 418;
    public int defaultGarageX = 392;
    public int defaultGarageY = 612;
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
    /**
     * subState 2 handles the values 1 to 5. Kinds 1 to 3 are offered ten at a time for 200
     * diamonds. Kinds 4 and 5 are offered one at a time for 10000 gold, and they also select the
     * 100 diamond line in the payStatus 1 question. Any other value shows the question with no
     * item.
     */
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
  /**
   * With mainX 42 and mainY 81, slot one is at (62, 129) and slot two at (499, 129). The start and
   * buy buttons are at (346, 405).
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
    public int duelPanelX = 68;
    public int panelY = 84;
    /**
     * The three boxes share y = 132 and step 219 apart in x from panelX = 68: 79, 298, 517.
     */
    /**
     * Derived positions are computed once, at construction, in declaration order. panelX 68 gives
     * duelBoxX 79 and challengeBtnX 340. Changing panelX later does not move them.
     */
    public int duelBoxX = duelPanelX + 11;
    public int duelBoxY = panelY + 48;
    public int rankBoxX = duelPanelX + 230;
    public int rankBoxY = panelY + 48;
    public int miniBoxX = duelPanelX + 449;
    public int miniBoxY = panelY + 48;
    public int frameInnerX = duelPanelX + 48;
    public int frameInnerY = panelY + 317;
    public int frameInnerX2 = duelPanelX + 272;
    public int frameInnerY2 = panelY + 317;
    public boolean duelBtnPressed = false;
    public boolean challengeBtnPressed = false;
    public int dialogX = 64;
    public int dialogY = 76;
    /**
     * All offset from dialogX = 64 and dialogY = 76. For example, buyItemText is at (169, 88) and
     * beginBtn at (584, 386).
     */
    /**
     * Same rule for the dialog: dialogX 64 and dialogY 76 give buyItemTextX 169 and beginBtnX 584.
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
    public int streakRowX = streakListX;
    public int streakRowY = streakListY;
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
   /**
    * These derived positions are computed once at construction. Moving panelX2 or panelY2 later
    * does not move goalX, rewardX2 or the fields built from them.
    */
	/**
	 * 目标X轴
	 */
	/**
	 * These offsets are computed once, when the instance is built. With the defaults, goal is
	 * (535, 117) and reward is (545, 302). Changing panelX2 or panelY2 later does not move them.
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
   /**
    * The slot row sits 9 px below the item bar.
    */
    public int itemBarSlotY = itemBarY + 9;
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
    public int defaultBadgeX = 160;
    public int defaultBadgeY = 77;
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
    public int defaultBarX = 123;
    public int defaultBarY = 23;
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
    public SimpleVector cameraCurrentPosition = new SimpleVector();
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
    /**
     * Indexes 0–6 are the seven days' amounts; index 7 is used for every day after the seventh.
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
    public float logoFadeAlpha = 1.0F;
    private int blinkInterval = 10;
    private int blinkTicks = 0;
    int dotCount = 12;
    int dotIndex = 0;

    static Context gameCtx;
    public static FrameBuffer scene = null;
    public static int curStep = -1;
    public static boolean mConfirmed = false;
    public static boolean mGiftConfirmed = false;
    private static int prevState = 0;
    public static int mDialogX = 150;
    public static int mDialogY = 60;
    public static int mDialogHeight = 60;
    public static int mDialogWidth = 480;
    public static int mArrowX = 0;
    public static int mArrowY = 0;
    public static int buttonSmallX = 0;
    public static int buttonSmallY = 0;
    public static int buttonSmallX2 = 112;
    public static int buttonSmallY2 = 382;
    public static boolean mHasPendingUnlock = false;
    public static int mNormalRank = 0;
    public static boolean mNeedPic = true;
    /**
     * Starts at the closed end of the slide range; 0 is the open end.
     */
    public static int mScrollStep = -400;
    static float colorA = 0.6F;
    static float colorB = 0.5F;
    static float colorC = 0.4F;
    static float colorD = 0.7F;
    static boolean colorAUp = true;
    static boolean colorBUp = true;
    static boolean colorCUp = true;
    static boolean colorDUp = true;
    static int mScreenX = -370;
    /**
     * This is the frame counter for the aperture animation. The drawn file index is
     * (int)(apertureFrame + 1), so 0.0 gives frame 1 and 2.7 gives frame 3. Any value below 0
     * gives an index of 0 or less.
     */
    public static float apertureFrame = 0.0F;
    public static int mNoteType = 10;
    private static int mBottomY = 35;
    public static int nextType = 31;
    public static int state = 2;
    public static int mOperPrice = 100;
    public static int mExchangeGold = 10000;
    public int columnBaseOffset = 8;
    public int leftButtonX = 418;
    public int leftButtonY = 392;
    public int rightButtonX = 612;
    public int rightButtonY = 392;
    public int infoFrameX = 35;
    public int infoFrameY = 25;
    public int infoHeadX = 70;
    public int infoHeadY = 110;
    public int infoItemY = 220;
    public int infoItemSpacing = 50;
    public int infoCloseX = 730;
    public int infoCloseY = 35;
    public int infoCarGridX = 443;
    public int infoCarGridY = 270;
    public boolean changeTurnName = false;
    public boolean isIntoCar = false;
    public boolean downloading = false;
    public boolean mShopEnteredFromMainScreen = false;
    boolean pressedLeft = false;
    boolean pressedRight = false;
    int pressTimer = 0;
    boolean scaling = false;
    float scaleValue = 1.0F;
    int scaleCenterX = 578;
    int scaleCenterY = 53;
    boolean zoomingIn = false;
    float zoomX = 1.0F;
    float zoomY = 1.0F;
    boolean zoomDone = false;
    int panelPageIndex = 1;
    boolean pageTurning = false;
    int rightButtonWidth = 80;
    int rightButtonHeight = 74;
    /**
     * Derived from rightButtonX, which must stay declared above it; here 612 + 80 = 692.
     */
    int rightBadgeX = rightButtonX + 70 + 10;
    int rightBadgeY = rightButtonY + 10;
    int rightBadgeCount = 11;
    int leftButtonWidth = 78;
    int leftButtonHeight = 65;
    int leftBadgeX = leftButtonX + 73 + 10;
    int leftBadgeY = leftButtonY - 9 + 10;
    int leftBadgeCount = 11;
    boolean slotsVisible = false;
    public boolean[] carSlotFlags = new boolean[11];
    int slotAreaRight = 790;
    int slotAreaY = 394;
    int slotAreaLeft = 456;
    int slotAreaMid = 612;
    int slot0X = 640;
    int slot0Y = 394;
    int slot1X = slot0X + 3;
    int slot1Y = 394;
    int slot2X = slot0X + 6;
    int slot2Y = 394;
    int slot3X = slot0X + 9;
    int slot3Y = 394;
    int slot4X = slot0X + 12;
    int slot4Y = 394;
    int slot5X = slot0X + 15;
    int slot5Y = 394;
    int slot6X = slot0X + 18;
    int slot6Y = 394;
    int slot7X = slot0X + 21;
    int slot7Y = 394;
    int slot8X = slot0X + 24;
    int slot8Y = 394;
    int slot9X = slot0X + 27;
    int slot9Y = 394;
    int slot10X = slot0X + 30;
    int slot10Y = 394;
    boolean firstShow = true;
    boolean tipShowing = false;
    int tipTimer = 0;
    boolean canTouch = true;
    int panelTouchX = 0;
    int panelTouchY = 0;
    int touchCount = 0;
    String pendingMessage = null;
    int iconWidth = 75;
    int iconHeight = 65;
    int carIconGap = 30;
    public boolean waitingResult = false;
    float panelFadeAlpha = 0.5F;
    int fadeStep = 0;
    private int dragListX = 77;
    private int listRight = dragListX + 344;
    private int listBottom = RaceScreen.mBottomY + 352;
    private int listItemX = dragListX + 6;
    private int listItemY = RaceScreen.mBottomY + 68;
    private int listTextX = dragListX + 6;
    private boolean listDragging = false;
    private boolean listMoved = false;
    private int listHeight = 380;
    private boolean listScrolled = false;
    boolean rewardShown = false;
    public boolean panelRewardClaimed = false;
    long rewardStartTime = 0L;
    long rewardEndTime = 0L;
    int[][] bubblePositions = {{240, 90}, {395, 95}, {330, 180}, {380, 130}, {385, 190}, {320, 140}};
    int bubbleCount = 12;
    float bubbleScale = 1.0F;
    boolean bubbleGrowing = false;
    public boolean bubbleVisible = false;
    int bubbleFrame = 0;
    float bubbleScaleStep = 0.1F;
    boolean noticeShowing = false;
    int noticeOffset = 0;
    /**
     * Java runs instance initializers in textual order, so baseOffset must stay declared above
     * these columns, or they would read it as 0.
     */
    int column0X = columnBaseOffset + 58;
    int baseOffsetColumn1X = columnBaseOffset + 58 + 112;
    int column2X = columnBaseOffset + 58 + 224;
    int column3X = columnBaseOffset + 58 + 336;
    int column4X = columnBaseOffset + 58 + 448;
    int column5X = columnBaseOffset + 58 + 560;
    int centerX = columnBaseOffset + 336;
    /**
     * Horizontal distance from each column to x = baseOffset + 328, always positive: 270, 158 and
     * 46 on the left, 66, 178 and 290 on the right.
     */
    int column0Distance = columnBaseOffset + 328 - (columnBaseOffset + 58);
    int column1Distance = columnBaseOffset + 328 - (columnBaseOffset + 58 + 112);
    int column2Distance = columnBaseOffset + 328 - (columnBaseOffset + 58 + 224);
    int column3Distance = columnBaseOffset + 58 + 336 - (columnBaseOffset + 328);
    int column4Distance = columnBaseOffset + 58 + 448 - (columnBaseOffset + 328);
    int column5Distance = columnBaseOffset + 58 + 560 - (columnBaseOffset + 328);
    boolean sliding = false;
    float slideScale = 1.0F;
    float panelSlideOffset = 0.0F;
    float slideSpeed = 0.0F;
    private int dragStartX = 0;
    private int dragStartY = 0;
    private int dragLastX = 0;
    private int dragLastY = 0;
    private int dragDeltaX = 0;
    private int dragDeltaY = 0;
    float touchDownX = 0.0F;
    float touchDownY = 0.0F;
    int flingDirection = 0;
    float flingVelocity = 0.0F;
    float friction = 0.5F;
    public long panelLastClickTime = 0L;
    Handler slideHandler = new Handler();
    Runnable slideRunnable = new SlideAction(this);

    public RaceScreen(Context context, RaceControl raceControl) {
        // Stored statically, so all instances share the context passed in most recently.
        RaceScreen.appContext = context;
        // the login reward (31) waits while today's is not claimed; pageIndex is the day it offers, or
        // the day claimed last
        compactLayout = !Account.hasLoginReward();
        pageIndex = Account.getLoginRewardDays() - (compactLayout ? 1 : 0);
    }

    // Slides the dialog in, or out while closing and then moves on to the next state.
    private void controlAni() {
        if (changeTurnName) {
            if (slideOffset > -400) {
                slideOffset -= 20;
            } else if (slideOffset <= -400) {
                if (screenState == 3) {
                    setState(2);
                } else if (screenState == 18 && subState == 14) {
                    setState(24);
                } else if (screenState == 18 && (subState == 20 || subState == 21 || subState == 32)) {
                    // A pending unlock takes priority over the tip choice and is checked before
                    // the logged-in test.
                    if (mHasPendingUnlock) {
                        subState = 31;
                        setState(18);
                        // initSubState lays out from the static subState, so subState must be
                        // assigned before this call; it also resets mScrollStep to -400, so the
                        // new dialog slides in from the start.
                        initSubState();
                    } else if (MainActivity.loggedIn) {
                        Account.getInstance();
                        // At 1900 experience or more, sub state 24 is offered while item 10 is
                        // absent and the isMasterSteer preference is unset; after that only
                        // advanced accounts get the random choice, and others get 26.
                        if (Account.getExperience() >= 1900) {
                            if (ItemManager.getInstance().getItem(10) == null
                                    && !PrefsStore.getBoolean("isMasterSteer", false)) {
                                subState = 24;
                            } else {
                                Account.getInstance();
                                if (Account.isAdvanced()) {
                                    float roll = (float) Math.random();
                                    Account.getInstance();
                                    if (Account.getGiftCount() > 0) {
                                        // With gifts available the roll is split evenly between 27
                                        // and 29, so sub state 28 is reachable only when the gift
                                        // count is 0.
                                        if (roll < 0.5F) {
                                            subState = 27;
                                        } else {
                                            subState = 29;
                                        }
                                    } else if (roll < 0.33F) {
                                        subState = 27;
                                    } else if (roll >= 0.33F && roll < 0.67F) {
                                        subState = 29;
                                    } else {
                                        subState = 28;
                                    }
                                } else {
                                    subState = 26;
                                }
                            }
                        } else {
                            float roll = (float) Math.random();
                            Account.getInstance();
                            if (Account.getGiftCount() > 0) {
                                if (roll < 0.5F) {
                                    subState = 27;
                                } else {
                                    subState = 29;
                                }
                            } else if (roll < 0.33F) {
                                subState = 27;
                            } else if (roll >= 0.33F && roll < 0.67F) {
                                subState = 29;
                            } else {
                                subState = 28;
                            }
                        }
                        setState(18);
                        initSubState();
                    } else {
                        // When not logged in, no tip dialog follows and the screen goes back to
                        // prevState.
                        setState(currentLevel);
                    }
                } else if (screenState == 18 && subState == 22) {
                    setState(6);
                } else if (isIntoCar) {
                    mNoteType = 11;
                    isIntoCar = false;
                } else if (downloading) {
                    nextType = 32;
                    downloading = false;
                } else if (mShopEnteredFromMainScreen) {
                    setState(6);
                    mShopEnteredFromMainScreen = false;
                } else if (screenState == 29) {
                    setState(2);
                } else {
                    setState(currentLevel);
                }
                // Cleared after every outcome, so the close sequence and its state change run once
                // per request; later calls take the sliding-in branch.
                changeTurnName = false;
            }
        } else if (slideOffset < 0) {
            // Opening climbs from -400 to 0 in 20 calls and stops at 0.
            slideOffset += 20;
        }
    }

    // Pulses the four highlight colours and advances the aperture frame.
    private static void initColor() {
        // Takes the values 0, 0.2 … 2.8 (15 frames) and then wraps; with a 2.9 limit, accumulated
        // float error cannot delay the wrap past 3.0.
        if ((apertureFrame += 0.2F) >= 2.9) {
            apertureFrame = 0.0F;
        }
        // Each colour bounces between 0.4 and 1.0 and can overshoot by at most one step before
        // turning; the different steps (0.02 to 0.027) keep the four out of phase.
        if (colorAUp) {
            if ((colorA += 0.02F) > 1.0F) {
                colorAUp = false;
            }
        } else if ((colorA -= 0.02F) < 0.4) {
            colorAUp = true;
        }
        if (colorBUp) {
            if ((colorB += 0.023F) > 1.0F) {
                colorBUp = false;
            }
        } else if ((colorB -= 0.023F) < 0.4) {
            colorBUp = true;
        }
        if (colorCUp) {
            if ((colorC += 0.025F) > 1.0F) {
                colorCUp = false;
            }
        } else if ((colorC -= 0.025F) < 0.4) {
            colorCUp = true;
        }
        if (colorDUp) {
            if ((colorD += 0.027F) > 1.0F) {
                colorDUp = false;
            }
        } else if ((colorD -= 0.027F) < 0.4) {
            colorDUp = true;
        }
        // Slides in by 20 per call; from -370 it stops at 10 after 19 calls, the first value not
        // below 0.
        if (mScreenX < 0) {
            mScreenX += 20;
        }
        // These bounds are reassigned on every call and override whatever initSubState set.
        panelX3 = 106;
        panelY4 = 120;
        dialogInnerHeight = 215;
        dialogWidth = 588;
    }

    private void drawInfoPanel() {
        // The previous screen is drawn first, then covered by black_bg.png and the info frame.
        switch (currentLevel) {
            case 6:
                drawMainScreen();
                break;
            case 13:
                drawDuelPanel();
                break;
            default:
                break;
        }
        ImageDrawer.drawFile(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "my_info_frame_lite", infoFrameX, infoFrameY, 735, 512, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "my_info_close_lite", infoCloseX, infoCloseY, 0, 0, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "head" + PlayerManager.getInstance().getPlayer().getHeadId(), infoHeadX, infoHeadY,
                0, 0, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "level_item_lite", infoHeadX, infoItemY, 0, 0, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "heart_item_lite", infoHeadX, infoItemY + infoItemSpacing, 0, 0, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "money_item_lite", infoHeadX, infoItemY + infoItemSpacing * 2, 0, 0, 255, false,
                null);
        ImageDrawer.drawImage(frameBuffer, "diamond_item_lite", infoHeadX, infoItemY + infoItemSpacing * 3, 0, 0, 255, false,
                null);
        // A full bar is 126 px wide; for example, 50 of 200 exp gives 50 * 126 / 200 = 31 px after
        // integer truncation. A zero divisor skips the bar.
        if (PlayerManager.getInstance().getPlayer().getExpToNextLevel() != 0) {
            ImageDrawer.drawImage(frameBuffer, "my_info_had_lite", infoHeadX + 76, infoItemY + 10,
                    PlayerManager.getInstance().getPlayer().getExp() * 126
                            / PlayerManager.getInstance().getPlayer().getExpToNextLevel(),
                    16, 255, false, null);
        }
        if (PlayerManager.getInstance().getPlayer().getMaxHearts() != 0) {
            ImageDrawer.drawImage(frameBuffer, "my_info_had_lite", infoHeadX + 76, infoItemY + 10 + infoItemSpacing,
                    PlayerManager.getInstance().getPlayer().getHearts() * 126
                            / PlayerManager.getInstance().getPlayer().getMaxHearts(),
                    16, 255, false, null);
        }
        ImageDrawer.drawImage(frameBuffer, "ds_lv", infoHeadX + 5, infoItemY + 8, 0, 0, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "ds_lv_next", infoHeadX + 5 + 23, infoItemY + 8, 0, 0, 255, false, null);
        ImageDrawer.drawNumber(frameBuffer, "" + PlayerManager.getInstance().getPlayer().getLevel(), infoHeadX + 5 + 33,
                infoItemY + 8, "show2_num", 10);
        // Entries 0 to 10 are read, so the array needs at least 11 entries; entry 11 is never
        // read.
        boolean[] ownedCars = SaveManager.getInstance().getOwnedCars();
        // Grid of 4 columns; the last slot is always shown locked.
        for (int i = 0; i < 12; i++) {
            if (i != 11) {
                if (ownedCars[i]) {
                    // Cell i sits at column i % 4, row i / 4, on a 70 by 53 px pitch; for example,
                    // i = 5 lands at (513, 323).
                    ImageDrawer.drawImage(frameBuffer, "car_icon_frame_lite", infoCarGridX + i % 4 * 70,
                            infoCarGridY + i / 4 * 53, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "car_iconpre_" + i + "_lite", infoCarGridX + i % 4 * 70,
                            infoCarGridY + i / 4 * 53, 0, 0, 255, false, null);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "my_info_lock_lite", infoCarGridX + i % 4 * 70,
                            infoCarGridY + i / 4 * 53, 0, 0, 255, false, null);
                }
            } else {
                ImageDrawer.drawImage(frameBuffer, "my_info_lock_lite", infoCarGridX + i % 4 * 70, infoCarGridY + i / 4 * 53,
                        0, 0, 255, false, null);
            }
        }
    }

    private static int getScreenId() {
        return screenState;
    }

    // Sets up dialog bounds and button positions for the current sub state.
    private static void initSubState() {
        // Stays 0 when mOperPrice matches no listed price, so mExchangeGold then becomes 0.
        int gold = 0;
        // -400 is the closed end of the slide range, so controlAni slides the dialog in from
        // there.
        slideOffset = -400;
        panelX3 = 160;
        panelY4 = 120;
        dialogWidth = 480;
        switch (subState) {
            case 0:
                dialogInnerHeight = 100;
                break;
            case 1:
                dialogInnerHeight = 100;
                break;
            case 2:
                dialogInnerHeight = 120;
                break;
            case 3:
                panelX3 = 121;
                panelY4 = 100;
                dialogInnerHeight = 120;
                break;
            case 4:
                panelX3 = 121;
                panelY4 = 100;
                dialogInnerHeight = 120;
                break;
            case 5:
                dialogInnerHeight = 100;
                break;
            case 6:
                dialogInnerHeight = 120;
                // Caches the rank when this dialog is set up.
                mNormalRank = GameSession.getInstance().getRankInfo().getRank();
                break;
            case 7:
                dialogInnerHeight = 100;
                break;
            case 8:
                panelX3 = 85;
                panelY4 = 30;
                dialogWidth = 624;
                dialogInnerHeight = 322;
                break;
            case 9:
                panelX3 = 85;
                panelY4 = 30;
                dialogWidth = 624;
                dialogInnerHeight = 322;
                break;
            case 10:
                dialogInnerHeight = 220;
                break;
            case 11:
                dialogInnerHeight = 100;
                break;
            case 12:
                dialogInnerHeight = 180;
                break;
            case 13:
                dialogInnerHeight = 180;
                StatLogger.log("1", StatLogger.channelId, "", "0");
                break;
            case 14:
                dialogInnerHeight = 100;
                break;
            case 15:
                // The dialog exchanges on the shop's tab the diamonds prepareDiamondExchange chose.
                mConfirmed = confirmExchange;
                mGiftConfirmed = confirmGiftExchange;
                mOperPrice = exchangeDiamonds;
                // mConfirmed is checked first, so if both flags are set the regular table wins;
                // with neither set, mExchangeGold keeps its old value.
                if (mConfirmed) {
                    ConfigHolder config = ConfigHolder.getInstance();
                    int price = RaceScreen.mOperPrice;
                    if (price == 100) {
                        gold = config.gold100;
                    } else if (price == 200) {
                        gold = config.gold200;
                    } else if (price == 1000) {
                        gold = config.gold1000;
                    } else if (price == 2000) {
                        gold = config.gold2000;
                    } else if (price == 3600) {
                        gold = config.gold3600;
                    } else if (price == 5000) {
                        gold = config.gold5000;
                    } else if (price == 10000) {
                        gold = config.gold10000;
                    } else if (price == 20000) {
                        gold = config.gold20000;
                    }
                    exchangeGold = gold;
                } else if (mGiftConfirmed) {
                    ConfigHolder config = ConfigHolder.getInstance();
                    int price = RaceScreen.mOperPrice;
                    if (price == 1000) {
                        gold = config.gift1000;
                    } else if (price == 2000) {
                        gold = config.gift2000;
                    } else if (price == 3600) {
                        gold = config.gift3600;
                    } else if (price == 5000) {
                        gold = config.gift5000;
                    } else if (price == 10000) {
                        gold = config.gift10000;
                    } else if (price == 20000) {
                        gold = config.gift20000;
                    }
                    exchangeGold = gold;
                }
                dialogInnerHeight = 120;
                break;
            case 16:
                panelX3 = 104;
                panelY4 = 39;
                dialogWidth = 588;
                dialogInnerHeight = 286;
                break;
            case 17:
                dialogInnerHeight = 100;
                break;
            case 18:
                dialogInnerHeight = 120;
                break;
            case 19:
                dialogInnerHeight = 210;
                break;
            case 20:
                // Restarting mScreenX at -370 lets initColor slide it in again.
                mScreenX = -370;
                break;
            case 21:
                mScreenX = -370;
                break;
            case 22:
                panelX3 = 105;
                panelY4 = 80;
                dialogWidth = 600;
                dialogInnerHeight = 300;
                mNeedPic = false;
                break;
            case 23:
                dialogInnerHeight = 150;
                break;
            case 31:
                panelX3 = 135;
                panelY4 = 79;
                break;
            default:
                break;
        }
        // Runs after the switch because the default branch derives positions from the dialog
        // bounds; for example, the defaults 160, 120, 480 by 100 give arrow y 276 and the close
        // button at (610, 125).
        if (subState == 3) {
            arrowX = 351;
            arrowY = 306;
            btnSwitchX = 613;
            btnSwitchY = 115;
        } else if (subState == 4) {
            arrowX = 331;
            arrowY = 306;
            btnSwitchX = 613;
            btnSwitchY = 115;
        } else if (subState == 24) {
            arrowX = 279;
            arrowY = 336;
            btnSwitchX = 665;
            btnSwitchY = 62;
        } else if (subState == 25) {
            arrowX = 348;
            arrowY = 288;
        } else if (subState == 26) {
            arrowX = 279;
            arrowY = 356;
            btnSwitchX = 665;
            btnSwitchY = 62;
        } else if (subState == 27) {
            arrowX = 347;
            arrowY = 324;
            btnSwitchX = 642;
            btnSwitchY = 117;
        } else if (subState == 28) {
            arrowX = 268;
            arrowY = 342;
            btnSwitchX = 492;
            btnSwitchY = 65;
        } else if (subState == 29) {
            arrowX = 404;
            arrowY = 355;
            btnSwitchX = 666;
            btnSwitchY = 60;
        } else if (subState == 31) {
            btnSwitchX = 666;
            btnSwitchY = 60;
        } else if (subState == 32) {
            arrowX = 536;
            arrowY = 356;
            btnSwitchX = 652;
            btnSwitchY = 87;
            bottomX = 118;
            bottomY2 = 361;
        } else {
            arrowX = 342;
            arrowY = panelY4 + dialogInnerHeight + 51 + 5;
            btnSwitchX = panelX3 + dialogWidth - 30;
            btnSwitchY = panelY4 + 5;
            bottomX = 112;
            bottomY2 = 382;
        }
    }

    /**
     * This is static, so the slide-in position carries over to every instance. It moves 15 px a
     * frame from -600 and reaches 520 in 75 frames.
     */
    public static int startBtnOffsetX = -600;
    /**
     * -1 means no check-in day is known. The auto-open below requires a value of 0 or more.
     */
    /**
     * -1 before any day is set. drawCheckinDay treats that value like a day past the seventh.
     */
    static int checkinDay = -1;
    static boolean dayLimitReached = false;
    public static int gameMode = 0;
    public int eventBtnX = 14;
    public int eventBtnY = 13;
    public int itemOffset = 68;
    public int itemsTopY = 123;
    public int duelBtnX = this.duelPanelX + 48;
    public int duelBtnY = this.panelY + 317;
    public int challengeBtnX = this.duelPanelX + 272;
    public int challengeBtnY = this.panelY + 317;
    private boolean eventBtnPressed = false;
    /**
     * Indexes read here: 0 exit, 1 settings, 2 help, 3 about, 4 start, 6 service.
     */
    public boolean[] buttonPressed2 = new boolean[7];
    public boolean checkinBtnPressed = false;
    public boolean moreBtnPressed = false;
    public int checkinBtnX = 705;
    public int checkinBtnY = 13;
    public int settingsBtnX = 276;
    public int settingsBtnY = 430;
    public int serviceBtnX = 374;
    public int serviceBtnY = 430;
    public int pulseTick = 0;
    boolean autoOpened = false;
    int idleTicks = 0;
    public int shareTimer = 100;
    public float pulseScale = 1.0f;

    /**
     * Draws one frame of the main menu and advances its animation counters, so it must be called
     * exactly once per frame.
     */
    private void drawMenu() {
        // Open the check-in screen automatically after a short delay if today's check-in is still pending
        if (!autoOpened && checkinDay >= 0 && dayLimitReached == false) {
            // This counts frames, not time. State 29 is entered once, after 40 frames, and
            // autoOpened blocks any repeat for this instance.
            idleTicks++;
            if (idleTicks >= 40) {
                setState(29);
                autoOpened = true;
                idleTicks = 0;
            }
        }
        ImageDrawer.drawImage(frameBuffer, "back.jpg", 0, 0, 0, 0, 255, false, null);

        TextDrawer.drawText(frameBuffer, "健康游戏忠告", 20, 370, -1, 20.0f);
        TextDrawer.drawText(frameBuffer, "抵制不良游戏，拒绝盗版游戏。注意自我保护，谨防受骗上当", 20, 390, -1, 20.0f);
        TextDrawer.drawText(frameBuffer, "适度游戏益脑，沉迷游戏伤身。合理安排时间，享受健康生活", 20, 410, -1, 20.0f);
        TextDrawer.drawText(frameBuffer, "实名认证", 490, 460, -256, 18.0f);
        TextDrawer.drawText(frameBuffer, "用户协议", 570, 460, -256, 18.0f);
        TextDrawer.drawText(frameBuffer, "未成年人监护工程", 650, 460, -256, 18.0f);

        if (menuButtonPressed) {
            ImageDrawer.drawImageScaled(frameBuffer, "car_fengmian_button_huodong.png", eventBtnX, eventBtnY, 0, 0, 255, false, null, 0.9f);
            if (GameConfig.hasEventNotice) {
                // The icon is drawn at 0.9 scale while pressed, so the notice dot moves 4 px left
                // and 4 px down to stay on it. The pressed dot is at (+56, +2) against (+60, -2)
                // when not pressed.
                ImageDrawer.drawImage(frameBuffer, "main_meg_tuisongpoint.png", (eventBtnX + 60) - 4, eventBtnY + 2, 0, 0, 255, false, null);
            }
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_huodong.png", eventBtnX, eventBtnY, 0, 0, 255, false, null);
            if (GameConfig.hasEventNotice) {
                ImageDrawer.drawImage(frameBuffer, "main_meg_tuisongpoint.png", eventBtnX + 60, eventBtnY - 2, 0, 0, 255, false, null);
            }
        }
        if (topRightPressed) {
            ImageDrawer.drawImageScaled(frameBuffer, "car_fengmian_button_qiandao.png", checkinBtnX, checkinBtnY, 0, 0, 255, false, null, 0.9f);
            if (dayLimitReached == false) {
                ImageDrawer.drawImage(frameBuffer, "main_meg_tuisongpoint.png", (checkinBtnX + 60) - 4, checkinBtnY + 2, 0, 0, 255, false, null);
            }
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_qiandao.png", checkinBtnX, checkinBtnY, 0, 0, 255, false, null);
            if (dayLimitReached == false) {
                ImageDrawer.drawImage(frameBuffer, "main_meg_tuisongpoint.png", checkinBtnX + 60, checkinBtnY - 2, 0, 0, 255, false, null);
            }
        }
        if (exchangeBtnPressed) {
            ImageDrawer.drawImageScaled(frameBuffer, "car_fengmian_button_duihuan.png", exchangeBtnX, exchangeBtnY, 0, 0, 255, false, null, 0.9f);
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_duihuan.png", exchangeBtnX, exchangeBtnY, 0, 0, 255, false, null);
        }
        // More-games and community share one slot at (checkinBtnX, exchangeBtnY), which is (705,
        // 71). More-games wins when both flags are set.
        if (MainActivity.showMoreGames) {
            if (extraMenuPressed) {
                ImageDrawer.drawImageScaled(frameBuffer, "car_fengmian_button_gengduo.png", checkinBtnX, exchangeBtnY, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_gengduo.png", checkinBtnX, exchangeBtnY, 0, 0, 255, false, null);
            }
        } else if (MainActivity.showCommunity) {
            // Periodic pulse of the community button
            if (this.shareTimer > -100) {
                // The timer only runs while this branch is drawn, that is when showCommunity is
                // set and showMoreGames is not. The pulse keeps its phase while the button is
                // held.
                this.shareTimer--;
            } else {
                this.shareTimer = 100;
            }
            // The community button pulses twice per 201-frame cycle (timer 100 down to -100). From
            // 100 to 90 it shrinks by 0.992 a frame (11 frames, about 0.915), from 89 to 80 it
            // grows back, from 69 to 60 it shrinks again and from 59 to 50 it grows. At all other
            // values the scale is held at 1.0.
            if (this.shareTimer >= 90) {
                this.pulseScale *= 0.992f;
            } else if (this.shareTimer < 90 && this.shareTimer >= 80) {
                this.pulseScale /= 0.992f;
            } else if (this.shareTimer >= 80 || this.shareTimer < 70) {
                if (this.shareTimer < 70 && this.shareTimer >= 60) {
                    this.pulseScale *= 0.992f;
                } else if (this.shareTimer >= 60 || this.shareTimer < 50) {
                    this.pulseScale = 1.0f;
                } else {
                    this.pulseScale /= 0.992f;
                }
            } else {
                this.pulseScale = 1.0f;
            }
            if (extraMenuPressed) {
                ImageDrawer.drawImageScaled(frameBuffer, "car_fengmian_shequ.png", checkinBtnX, exchangeBtnY, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImageScaled(frameBuffer, "car_fengmian_shequ.png", checkinBtnX, exchangeBtnY, 0, 0, 255, false, null, pulseScale);
            }
            if (MainActivity.hasCommunityNotice) {
                ImageDrawer.drawImage(frameBuffer, "main_meg_tuisongpoint.png", checkinBtnX + 60, exchangeBtnY + 5, 0, 0, 255, false, null);
            }
        }
        if (this.homeButtonPressed[0]) {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_tuichu_press.png", exitBtnX, exitBtnY, 0, 0, 5, false, null);
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_tuichu_normal.png", exitBtnX, exitBtnY, 0, 0, 255, false, null);
        }
        if (this.homeButtonPressed[1]) {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_shezhi_press.png", settingsBtnX, settingsBtnY, 0, 0, 5, false, null);
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_shezhi_normal.png", settingsBtnX, settingsBtnY, 0, 0, 255, false, null);
        }
        if (this.homeButtonPressed[2]) {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_bangzhu_press.png", helpBtnX, helpBtnY, 0, 0, 5, false, null);
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_bangzhu_normal.png", helpBtnX, helpBtnY, 0, 0, 255, false, null);
        }
        if (this.homeButtonPressed[3]) {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_guanyu_press.png", aboutBtnX, aboutBtnY, 0, 0, 5, false, null);
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_guanyu_normal.png", aboutBtnX, aboutBtnY, 0, 0, 255, false, null);
        }
        if (this.homeButtonPressed[4]) {
            // While pressed, the button is drawn in place at 1.2 scale and both the slide and the
            // light sweep stop advancing.
            ImageDrawer.drawImageScaled(frameBuffer, "car_fengmian_kaishi.png", panelBigX, panelBigY, 0, 0, 4, false, null, 1.2f);
        } else {
            // Start button slides in; a light sweeps across it
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_kaishi.png", startBtnOffsetX, panelBigY, 0, 0, 255, false, null);
            startBtnOffsetX += 15;
            lightX += 10;
            // 1120 is not a multiple of 15, so the clamp is what lands the button exactly on
            // panelBigX.
            if (startBtnOffsetX > panelBigX) {
                startBtnOffsetX = panelBigX;
            }
            // The light moves 10 px a frame and wraps after passing 800, a cycle of 141 frames.
            if (lightX > 800) {
                lightX = -600;
            }
            ImageDrawer.drawImage(frameBuffer, "light_point.png", lightX, panelBigY + 74, 0, 0, 255, false, null);
        }
        if (this.homeButtonPressed[6]) {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_kefu_pass.png", serviceBtnX, serviceBtnY, 0, 0, 5, false, null);
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_fengmian_button_kefu_nomal.png", serviceBtnX, serviceBtnY, 0, 0, 255, false, null);
        }
        this.pulseTick++;
        // pulseTick stays in 0..127 and blinkTick in 0..63.
        if (this.pulseTick >= 128) {
            this.pulseTick = 0;
        }
        this.blinkTick++;
        if (this.blinkTick >= 64) {
            this.blinkTick = 0;
        }
    }

    /**
     * Draws the arena chooser with two boxes, each showing the player count fetched from
     * DuelManager on every frame.
     */
    private void drawDuelPanel() {
        drawTopBar();

        // The frame is built from three pieces (51, 270 and 51 px tall) that overlap by 5 px. With
        // panelY 84 they start at y 80, 130 and 400.
        ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", this.duelPanelX, this.panelY - 4, 670, 51, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", this.duelPanelX, (this.panelY + 51) - 5, 670, 270, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", this.duelPanelX, ((this.panelY + 51) + 270) - 5, 670, 51, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_ziti_jingjichang.png", this.duelPanelX + 305, this.panelY + 12, 0, 0, 255, false, null);

        ImageDrawer.drawImage(frameBuffer, "car_duizhankuang.png", this.duelBoxX, this.duelBoxY, 0, 0, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_jingjikuang.png", this.rankBoxX, this.rankBoxY, 0, 0, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "pvp_mode_guangquan.png", this.duelBoxX + 35, this.duelBoxY + 50, 0, 0, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "pvp_mode_guang.png", this.duelBoxX - 1, this.duelBoxY + 18, 0, 0, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_duizhan_logo.png", this.duelBoxX + 39, this.duelBoxY + 75, 0, 0, 255, false, null);
        TextDrawer.drawText(frameBuffer, "参与人数：" + DuelManager.getInstance().getDuelPlayerCount(), this.duelBoxX + 42, this.duelBoxY + 239, -1, 17.0f);
        ImageDrawer.drawImage(frameBuffer, "pvp_mode_guangquan.png", this.rankBoxX + 35, this.rankBoxY + 50, 0, 0, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "pvp_mode_guang.png", this.rankBoxX - 1, this.rankBoxY + 18, 0, 0, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_jingji_logo.png", this.rankBoxX + 37, this.rankBoxY + 65, 0, 0, 255, false, null);
        TextDrawer.drawText(frameBuffer, "参与人数：" + DuelManager.getInstance().getArenaPlayerCount(), this.rankBoxX + 42, this.rankBoxY + 239, -1, 17.0f);

        if (this.duelBtnPressed) {
            // A pressed button is drawn 6 px lower-right at the fixed size 111x33, which looks
            // like a press.
            ImageDrawer.drawImage(frameBuffer, "car_button_duizhan.png", this.duelBtnX + 6, this.duelBtnY + 6, 111, 33, 255, false, null);
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_button_duizhan.png", this.duelBtnX, this.duelBtnY, 0, 0, 255, false, null);
        }
        if (this.challengeBtnPressed) {
            ImageDrawer.drawImage(frameBuffer, "car_button_tiaozhan.png", this.challengeBtnX + 6, this.challengeBtnY + 6, 111, 33, 255, false, null);
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_button_tiaozhan.png", this.challengeBtnX, this.challengeBtnY, 0, 0, 255, false, null);
        }
    }

    /**
     * Draws the streak challenge dialog. gameMode is read as the current win streak, from 0 to 6.
     */
    private void drawChallengePanel() {
        drawTopBar();
        ImageDrawer.drawImage(frameBuffer, "car_jingdian_kuang.png", this.dialogX, this.dialogY, 674, 380, 255, false, null);

        ImageDrawer.drawImage(frameBuffer, "car_jingdian_ziti_tili.png", this.staminaTextX, this.staminaTextY, 0, 0, 255, false, null);
        for (int i = 0; i < 5; i++) {
            ImageDrawer.drawImage(frameBuffer, "car_jingdian_xin2.png", this.heartsX + (i * 40), this.heartsY, 0, 0, 255, false, null);
        }
        // Five empty hearts are drawn first, and filled hearts are then drawn over them 40 px
        // apart. Stamina 8 shows five filled hearts and "+ 3". Stamina 0 or less fills none.
        int stamina = GameHolder.getInstance().getPlayer().getStamina();
        if (stamina > 5) {
            for (int i = 0; i < 5; i++) {
                ImageDrawer.drawImage(frameBuffer, "car_jingdian_xin1.png", this.heartsX + (i * 40), this.heartsY, 0, 0, 255, false, null);
            }
            TextDrawer.drawText(frameBuffer, "+ " + (stamina - 5), this.heartsX + 200, this.heartsY, -1, 26.0f);
        } else {
            for (int i = 0; i < stamina; i++) {
                ImageDrawer.drawImage(frameBuffer, "car_jingdian_xin1.png", this.heartsX + (i * 40), this.heartsY, 0, 0, 255, false, null);
            }
        }

        if (this.buyingItem) {
            // Item list slides in from the left
            this.itemOffset = 68;
            // listOffset climbs 20 px a frame from -370 and settles at 0 once it is no longer
            // negative.
            if (this.listOffset < 0) {
                this.listOffset += 20;
            } else {
                this.listOffset = 0;
            }
            // itemOffset is reset to 68 every frame and then shifted by listOffset, so the cards
            // end at x 68.
            this.itemOffset = this.listOffset + this.itemOffset;
            ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_ziti_1.png", this.buyItemTextX, this.buyItemTextY, 0, 0, 255, false, null);
            for (int i = 0; i < 5; i++) {
                drawItemCard(i, this.itemOffset, this.itemsTopY + (i * 65));
            }
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_jingdian_ziti_liansheng.png", this.buyItemTextX, this.buyItemTextY, 0, 0, 255, false, null);
            // Streak rows are stacked bottom-up: y = streakListY + (6 - i) * 55. With dialogY 76,
            // streak 1 sits at y 396 and streak 6 at y 121.
            for (int i = 1; i < 7; i++) {
                // Streaks already won are drawn with a fixed type 1 and "500" and the true flag,
                // not with their list entry.
                if (i <= circuit) {
                    drawStreakBanner(i, 1, "500", this.streakListX, this.streakListY + ((6 - i) * 55), true);
                } else {
                    // Row i shows reward entry i - 1. For any gameMode below 6, the streak reward
                    // list must hold at least six entries.
                    int coinType = ((DuelReward) DuelManager.getInstance().getStreakRewards().get(i - 1)).getType();
                    int coinAmount = ((DuelReward) DuelManager.getInstance().getStreakRewards().get(i - 1)).getCount();
                    drawStreakBanner(i, coinType, "" + coinAmount, this.streakListX, this.streakListY + ((6 - i) * 55), false);
                }
            }
        }

        ImageDrawer.drawImage(frameBuffer, "car_jingdian_xinxi_kuang.png", this.infoBoxX, this.infoBoxY, 0, 0, 255, false, null);
        // A streak of 0 shows the rules instead of any earned rewards.
        if (circuit == 0) {
            TextDrawer.drawText(frameBuffer, "与另外一名对手比赛，", this.infoBoxX + 48, this.infoBoxY + 46, -1, 22.0f);
            TextDrawer.drawText(frameBuffer, "连续取胜可获得越来越高的奖励！", this.infoBoxX + 48, this.infoBoxY + 97, -1, 22.0f);
            TextDrawer.drawText(frameBuffer, "一旦中途失败，奖励将被清空哦！", this.infoBoxX + 130, this.infoBoxY + 186, -256, 15.0f);
        } else {
            drawRewardDetails();
        }

        // Claiming is only offered with a streak above 0 and while the item list is hidden.
        if (circuit != 0 && !this.buyingItem) {
            if (this.claimBtnPressed) {
                ImageDrawer.drawImage(frameBuffer, "car_jingdian_button_lingjiang.png", this.claimBtnX + 6, this.claimBtnY + 6, 114, 37, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_jingdian_button_lingjiang.png", this.claimBtnX, this.claimBtnY, 0, 0, 255, false, null);
            }
        }

        // The start button and its 1-stamina note are hidden at a streak of 6.
        if (circuit != 6) {
            TextDrawer.drawText(frameBuffer, "每次比赛消耗1体力", this.infoBoxX + 212, this.infoBoxY + 245, -16777216, 15.0f);
            if (this.beginBtnPressed) {
                ImageDrawer.drawImage(frameBuffer, "car_jingdian_button_kaishi.png", this.beginBtnX + 6, this.beginBtnY + 6, 114, 37, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_jingdian_button_kaishi.png", this.beginBtnX, this.beginBtnY, 0, 0, 255, false, null);
            }
        }
    }

    /**
     * Lists the rewards earned so far in a row, then the reward for the next win.
     */
    private void drawRewardDetails() {
        TextDrawer.drawText(frameBuffer, "您已获得" + circuit + "连胜奖励 ！ 奖励：", this.infoBoxX + 48, this.infoBoxY + 46, -1, 25.0f);
        // Entries are 110 px apart, with the count text 47 px right of its icon. Four entries
        // reach infoBoxX + 353.
        for (int i = 0; i < DuelManager.getInstance().getEarnedRewards().size(); i++) {
            // Only types 3, 4, 6 and 9 draw an icon. For type 9 the icon comes from item type 0 to
            // 2.
            switch (((DuelReward) DuelManager.getInstance().getEarnedRewards().get(i)).getType()) {
                case 3:
                    ImageDrawer.drawImageScaled(frameBuffer, "car_jingdian_jinbi.png", (this.infoBoxX + 23) + (i * 110), this.infoBoxY + 86, 0, 0, 255, false, null, 0.9f);
                    break;
                case 4:
                    ImageDrawer.drawImageScaled(frameBuffer, "car_jingdian_zuanshi.png", (this.infoBoxX + 23) + (i * 110), this.infoBoxY + 86, 0, 0, 255, false, null, 0.9f);
                    break;
                case 6:
                    ImageDrawer.drawImage(frameBuffer, "main_icon_lingjian.png", (this.infoBoxX + 23) + (i * 110), this.infoBoxY + 86, 40, 40, 255, false, null);
                    break;
                case 9:
                    switch (((DuelReward) DuelManager.getInstance().getEarnedRewards().get(i)).getItemType()) {
                        case 0:
                            ImageDrawer.drawImage(frameBuffer, "car_daoju_paodan.png", (this.infoBoxX + 23) + (i * 110), this.infoBoxY + 86, 45, 45, 255, false, null);
                            break;
                        case 1:
                            ImageDrawer.drawImage(frameBuffer, "bisai_gongji.png", (this.infoBoxX + 23) + (i * 110), this.infoBoxY + 86, 45, 45, 255, false, null);
                            break;
                        case 2:
                            ImageDrawer.drawImage(frameBuffer, "car_daoju_chongci.png", (this.infoBoxX + 23) + (i * 110), this.infoBoxY + 86, 45, 45, 255, false, null);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
            // The count is drawn even when no icon matched.
            TextDrawer.drawText(frameBuffer, "X" + ((DuelReward) DuelManager.getInstance().getEarnedRewards().get(i)).getCount(), (this.infoBoxX + 70) + (i * 110), this.infoBoxY + 97, -1, 25.0f);
        }
        // At gameMode 6 there is no next reward. The guard keeps get(gameMode) within the
        // six-entry list. For example, gameMode 2 shows entry 2, which is the same reward the list
        // draws on row 3.
        if (circuit < 6) {
            TextDrawer.drawText(frameBuffer, "下场胜利奖励：", this.infoBoxX + 48, this.infoBoxY + 166, -1, 25.0f);
            switch (((DuelReward) DuelManager.getInstance().getStreakRewards().get(circuit)).getType()) {
                case 3:
                    ImageDrawer.drawImageScaled(frameBuffer, "car_jingdian_jinbi.png", this.infoBoxX + 216, this.infoBoxY + 156, 0, 0, 255, false, null, 0.9f);
                    break;
                case 4:
                    ImageDrawer.drawImageScaled(frameBuffer, "car_jingdian_zuanshi.png", this.infoBoxX + 216, this.infoBoxY + 156, 0, 0, 255, false, null, 0.9f);
                    break;
                case 6:
                    ImageDrawer.drawImage(frameBuffer, "main_icon_lingjian.png", this.infoBoxX + 216, this.infoBoxY + 161, 40, 40, 255, false, null);
                    break;
                case 9:
                    switch (((DuelReward) DuelManager.getInstance().getStreakRewards().get(circuit)).getItemType()) {
                        case 0:
                            ImageDrawer.drawImage(frameBuffer, "car_daoju_paodan.png", this.infoBoxX + 216, this.infoBoxY + 156, 45, 45, 255, false, null);
                            break;
                        case 1:
                            ImageDrawer.drawImage(frameBuffer, "bisai_gongji.png", this.infoBoxX + 216, this.infoBoxY + 156, 45, 45, 255, false, null);
                            break;
                        case 2:
                            ImageDrawer.drawImage(frameBuffer, "car_daoju_chongci.png", this.infoBoxX + 216, this.infoBoxY + 156, 45, 45, 255, false, null);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
            TextDrawer.drawText(frameBuffer, "X" + ((DuelReward) DuelManager.getInstance().getStreakRewards().get(circuit)).getCount(), this.infoBoxX + 270, this.infoBoxY + 166, -1, 25.0f);
        }
    }

/**
 * This screen draws the PVP record list and the matching panel. The state flags and countdown are
 * static, so they are shared with whatever code sets them.
 */
	static boolean matchTimedOut = false;// 超时标志
	static boolean matchSearching = false;// 匹配中标志
	/**
	 * Measured in drawn frames. The matching panel subtracts one per draw while battleStarting is
	 * set and starts the race when it reaches 0.
	 */
    /**
     * Reset to 300 on every startEffect(1, ...).
     */
	static int countdown = 300;
	public static Callback listener = null;
	public int closeButtonY = baseY2 + 52;
	public int backButtonX = originX2 + 784 - 70;
	// 通用信息框坐标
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
	// 无对战记录提示框
	// 匹配
	public int MatchX = 64;
	public int MatchY = 105;
	public int titleX = MatchX + 192;
	public int matchPanelTitleY = MatchY + 13;
	public int buttonX2 = MatchX + 267;
	public int buttonY2 = MatchY + 253;
    /**
     * Only subState 14 uses this flag, for its confirm button. The other states use btnHit for the
     * same look.
     */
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
		if (matchTimedOut == true) {
			ImageDrawer.drawImage(frameBuffer,"car_pipei_ziti_chaoshi.png", titleX + 68,matchPanelTitleY - 20, 0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer,"car_pipei_kuang4.png", MatchX + 75, MatchY + 105,0, 0, 255, false, null);
			TextDrawer.drawText(frameBuffer,
					"你的网络有些不给力喔！去信号好的地方试试看？",
					(MatchX + 75) + 35, (MatchY + 105) + 40, Color.WHITE,20);
			if (this.firstOfferPressed == true) {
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
			ImageDrawer.drawImage(frameBuffer,"car_pipei_ziti_jijiang.png", titleX + 78, matchPanelTitleY,0, 0, 255, false, null);
			// 玩家信息框1
			ImageDrawer.drawImage(frameBuffer,"car_pipei_kuang2.png", opponentX, opponentY,0, 0, 255, false, null);

			// Avatar and car indexes start at 0, while the image names start at 1, hence the + 1.
			ImageDrawer.drawImage(frameBuffer,"car_genghuantouxiang_touxiang" + (GameHolder.getInstance().getPlayer().getAvatarIndex()+1) + "_normal.png",opponentX + 18, opponentY + 10, 73, 74, 255, false,null);
			// 玩家1车
			ImageDrawer.drawImage(frameBuffer,"car_jinhua_che" + (ItemManager.getInstance().getCurrentCar().getIndex() + 1) +".png", 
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
				matchSearching = false;
				battleStarting = false;
				matchTimedOut = false;

			}
		} 
		// 进入匹配
		else if (matchSearching == true) {
			// 正在匹配标题
			ImageDrawer.drawImage(frameBuffer,"car_pipei_ziti_daodeng.png", titleX - 20,matchPanelTitleY - 20, 0, 0, 255, false, null);

			// 玩家信息框1
			ImageDrawer.drawImage(frameBuffer,"car_pipei_kuang2.png", opponentX, opponentY,0, 0, 255, false, null);
			// 玩家1头像
			ImageDrawer.drawImage(frameBuffer,"car_genghuantouxiang_touxiang"+ (GameHolder.getInstance().getPlayer().getAvatarIndex() + 1)+ "_normal.png",opponentX + 18, opponentY + 10, 73, 74, 255, false,null);
			// 玩家1车
			ImageDrawer.drawImage(frameBuffer,"car_jinhua_che" + (ItemManager.getInstance().getCurrentCar().getIndex() + 1) +".png", opponentX + 134 , opponentY + 22, 99, 57, 255, false, null);
			// 玩家1名字
			TextDrawer.drawText(frameBuffer, GameHolder.getInstance().getPlayer().getName(),opponentX + 20, opponentY + 90, Color.rgb(104, 21, 0),20);
			// 准备中
			TextDrawer.drawText(frameBuffer, "准备...", opponentX + 140, opponentY + 87, -1,21);
			// 对战标识
			ImageDrawer.drawImage(frameBuffer,"car_pipei_ziti_VS.png", vsX, vsY, 0, 0, 255, false, null);

			// 玩家信息框2
			ImageDrawer.drawImage(frameBuffer,"car_pipei_kuang1.png", opponentX + 374, opponentY, 0, 0, 255, false, null);
			TextDrawer.drawText(frameBuffer, "匹配中...", opponentX + 374 + 78 , opponentY + 43, -1,25);

			if (this.secondOfferPressed == true) {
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
			ImageDrawer.drawImage(frameBuffer, "car_xinxi_touxiang" + (GameHolder.getInstance().getPlayer().getAvatarIndex() + 1) + ".png",
					this.headIconX, this.headIconY, 0, 0, 255, false, null);
		}
		//绘制角色名字
		TextDrawer.drawText(frameBuffer, GameHolder.getInstance().getPlayer().getName(), 75, 35, -1,20);			
		// 绘制得数
		String s = Long.toString(GameHolder.getInstance().getPlayer().getGold());
		String diamondText = Integer.toString(GameHolder.getInstance().getPlayer().getDiamonds());
		String partsText = Integer.toString(GameHolder.getInstance().getPlayer().getParts());
		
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
		TextDrawer.drawText(frameBuffer, diamondText, this.goldTextX + 184 - 12*diamondText.length(), this.animal0Y + 3, -1,25);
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
		TextDrawer.drawText(frameBuffer, partsText, this.goldTextX + 330 - 12* partsText.length(), this.partY+6, -1,25);
		if (this.pressedAdd == true) {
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

/**
 * Main car-select screen. Static fields carry selection and flow state between frames and other
 * screens. Instance fields are pixel positions on the 800x480 layout.
 */
    /**
     * Only subState 25 reads this. The values 9 and 10 each pick a title and a picture. Any other
     * value, including the initial -1, leaves that part of the box empty.
     */
   public static int boxType = -1;
   public static int selectedIndex = -1;
   public static boolean helpEnabled = true;
   public static boolean carBought = false;

	/**
	 * Overwritten in every guide branch before use, so the zero start values are never drawn.
	 */
   static int arrowX2 = 0;
   static int arrowY2 = 0;

   /**
    * Remaining upgrade time in milliseconds for the previous car. It can be zero or negative once
    * the time is up.
    */
   public static Long lastPlayTime = 0L;
   public static Handler messageHandler = new MenuHandler();
   public int changeCarX = closeButtonY;
   public int rowY = baseY2 + 95;
   public int animalX = originX2 + 736;
   public int carPageBaseX = 150;
   public int carPageY = 90;
   public int carPageSpacing = 27;
   public int lottoButtonX = 10;
   public int lottoButtonY = 78;
   public int rewardX = 695;
   public int rewardY = 80;
   public int ruleX = 614;
   public int ruleY = 147;
   public boolean offerPressed = false;
   public int newbieGiftX = 650;
   public int newbieGiftY = 247;
   public int mailX = 19;
   public int mailY = 123;
   public int updateInfoX = 6;
   public int carX = 330;
   public int carY = 200;
   public int actionButtonX = 2;
   public int actionButtonY = 398;
   public int pvpButtonX = 418;
   public int pvpButtonY = 392;
	/**
	 * PVE进入游戏按钮
	 */
   public int pveButtonX = 612;
   public int pveButtonY = 392;
   public int changeLeftX = 722;
   public int changeLeftY = 231;
   public int changeRightX = 20;
   public int changeRightY = 231;
	/**
	 * 返回状态
	 */
   private boolean backPressed2 = false;
   private boolean pvpPressed = false;
   private boolean lottoPressed = false;
   private boolean tasksPressed = false;
   private boolean servicePressed = false;
   private boolean actionButtonPressed = false;
   int frameIndex = 12;
   int carLevel2 = 0;
	/**
	 * Works with pulseDown to oscillate in steps of 3 (see the update in drawScreen2).
	 */
	/**
	 * Goes back and forth between 19 and 100 in steps of 3, starting at 1. Divided by 10, it gives
	 * a 1 to 10 shift and fade for the tutorial arrow.
	 */
   int pulseValue = 1;
   boolean pulseDown = false;
   String remainTimeText = null;

   /**
    * Draws one frame of the car-select main screen. Progress 0 shows only the car panel, but still
    * reaches the start message, the emitter and the edge decorations at the end.
    */
   private void drawMainScreen() {
      if(GameHolder.instance().getProfile().getProgress() == 0) {
         this.drawCarPanel();
      } else {
         // With compactLayout off, the state switch is requested but this frame is still drawn in
         // full. With it on, plus help and a connection, the method returns even when not yet
         // ready.
         if(!compactLayout) {
            if(GameHolder.instance().isReady()) {
               setState(31);
            }
         } else if(helpEnabled && ConnectionState.instance().isConnected()) {
            if(GameHolder.instance().isReady()) {
               // shown once: the garage (also drawn behind this dialog) then draws in full
               helpEnabled = false;
               subState = 22;
               setState(18);
            }
            return;
         }

         if(MainActivity.isLandscape) {
            ImageDrawer.drawImage(frameBuffer, "car_xuanche_zhuangshi0.png", 100, 52, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_xuanche_zhuangshi0.png", 646, 52, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_xuanche_zhuangshi1.png", 741, 52, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_xuanche_zhuangshi2.png", 0, 52, 0, 0, 255, false, null);
         } else if(MainActivity.isTablet) {
            ImageDrawer.drawImage(frameBuffer, "car_xuanche_zhuangshi0.png", 708, 62, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_xuanche_zhuangshi1.png", 56, 62, 0, 0, 255, false, null);
         }

         this.drawTopBar();
         this.drawTipBubble();
         // One-shot trigger. It is cleared before evaluation, so the random pick runs once per
         // time the flag is set, whichever branch returns.
         if(checkRandomEvent) {
            checkRandomEvent = false;
            float chance = 0.0F;
            Account.refresh();
            // This roll runs only while account flag 3 is clear. Chance starts in [0, 1) but is
            // forced to 100 for non-VIP players or shop level above 4. So only a VIP at level 4 or
            // below can take the 50% branch into sub-state 32.
            if(!Account.hasFlag(3)) {
               chance = (float)Math.random();
               if(!MainActivity.isVip) {
                  chance = 100.0F;
               } else if(ItemManager.instance().getShop().getLevel() > 4) {
                  chance = 100.0F;
               }

               if(chance < 0.5F) {
                  subState = 32;
                  setState(18);
                  return;
               }

               // Below level 7 only trial mode opens a prompt (sub-state 20). Otherwise the frame
               // carries on drawing as normal.
               if(ItemManager.instance().getShop().getLevel() < 7) {
                  if(MainActivity.isTrialMode) {
                     chance = (float)Math.random();
                     subState = 20;
                     setState(18);
                     return;
                  }
               } else {
                  // This branch is reached only at shop level 7 or higher, so the test is true
                  // only from level 10 up. Levels 7 to 9 skip it and fall to the trial-mode check
                  // below.
                  if(ItemManager.instance().getShop().getLevel() < 7 || ItemManager.instance().getShop().getLevel() >= 10) {
                     if(MainActivity.isFullVersion) {
                        Account.refresh();
                        // Below 1900 cash the pick is random. A ranked account gets an even split
                        // between 27 and 29. An unranked one gets thirds: below 0.33 gives 27,
                        // 0.33 up to 0.67 gives 29, the rest gives 28.
                        if(Account.getCash() < 1900) {
                           chance = (float)Math.random();
                           Account.refresh();
                           if(Account.getRank() > 0) {
                              if(chance < 0.5F) {
                                 subState = 27;
                              } else {
                                 subState = 29;
                              }
                           } else if(chance < 0.33F) {
                              subState = 27;
                           } else if(chance >= 0.33F && chance < 0.67F) {
                              subState = 29;
                           } else {
                              subState = 28;
                           }
                        } else if(ItemManager.instance().getCar(10) == null && !PrefsStore.getBoolean("isMasterSteer", false)) {
                           subState = 24;
                        } else {
                           Account.refresh();
                           // Same split as the low-cash case, but only with a garage. Without one,
                           // the pick is always sub-state 26.
                           if(Account.hasGarage()) {
                              chance = (float)Math.random();
                              Account.refresh();
                              if(Account.getRank() > 0) {
                                 if(chance < 0.5F) {
                                    subState = 27;
                                 } else {
                                    subState = 29;
                                 }
                              } else if(chance < 0.33F) {
                                 subState = 27;
                              } else if(chance >= 0.33F && chance < 0.67F) {
                                 subState = 29;
                              } else {
                                 subState = 28;
                              }
                           } else {
                              subState = 26;
                           }
                        }

                        // This is the only random-event path that also calls layoutForSubState. It
                        // runs after subState and the state are both set.
                        setState(18);
                        this.initSubState();
                     }
                     // Levels 10 and up always end the frame here, even when not the full version
                     // and no state was set. That frame then skips the rest of the drawing and the
                     // one-time start message.
                     return;
                  }

                  // Levels 7 to 9 in trial mode: 75% go to sub-state 21, 25% to 27. Non-trial
                  // players at these levels fall through to the normal screen.
                  if(MainActivity.isTrialMode) {
                     chance = (float)Math.random();
                     if(chance < 0.75F) {
                        subState = 21;
                     } else {
                        subState = 27;
                     }

                     setState(18);
                     return;
                  }
               }
            }
         }

         Account.refresh();
         if(!Account.hasFlag(3) && MainActivity.isTrialMode) {
            if(ItemManager.instance().getShop().getLevel() < 7) {
               this.drawBadge(0);
            } else if(ItemManager.instance().getShop().getLevel() >= 7 && ItemManager.instance().getShop().getLevel() < 10) {
               this.drawBadge(1);
            }
         }

         // Countdown for the previous car while its upgrade state is 1. The carIndex != 0 guard
         // keeps the index at 0 or above. An unlocked car is assumed to exist in ItemManager.
         if(carIndex != 0 && SaveManager.instance().getUnlocks()[carIndex - 1] && ItemManager.instance().getCar(carIndex - 1).getUpgradeState() == CarInfo.ASSEMBLING) {
            // Remaining milliseconds, which go negative once the end time has passed. For example,
            // end 1,000,500 and now 1,000,000 gives 500.
            lastPlayTime = Long.valueOf(ItemManager.instance().getCar(carIndex - 1).getUpgradeEndTime() - System.currentTimeMillis());
            this.remainTimeText = formatTime(lastPlayTime.longValue());
            ImageDrawer.drawImage(frameBuffer, "car_jinhua_zhuangpeizhong.png", 700, 150, 0, 0, 255, false, null);
            // Colons are swapped for 'm', so only 'm' and digits reach the digit drawer.
            ImageDrawer.drawDigits(frameBuffer, this.remainTimeText.replace(':', 'm'), 700, 200, 0, 0, "car_tongyong_shuzi_", 8, 0.5F);
            // When the countdown reaches zero, the car is marked bought, its state is cleared and
            // all cars are saved. This repeats on every frame where the condition above still
            // holds.
            if(lastPlayTime.longValue() <= 0L) {
               carBought = true;
               this.controlAni();
               Account.refresh();
               // the assembled car is the one shown
               Account.unlockCar(carIndex);
               Account.clearCarState(carIndex - 1);
               SaveManager.instance().saveCars(ItemManager.instance().getCars());
            }
         }

         // Names are offset by one from carIndex, so with carIndex up to 10 the array needs at
         // least 12 entries.
         TextDrawer.drawText(frameBuffer, GameConfig.carNames[carIndex + 1], 167, 108, Color.rgb(100, 24, 0), 20.0F);
         this.carLevel2 = CarCatalog.instance().getCar(carIndex).getLevel();
         this.updateAnimation();
         this.updateCarView();
         if(carIndex > 0) {
            // The frame suffix cycles 0 to 4, changing every 10 clock ticks. For example, now =
            // 137 gives 13 % 5 = 3, so "main_changecar_right3.png" is drawn. This arrow is hidden
            // at index 0.
            ImageDrawer.drawImage(frameBuffer, "main_changecar_right" + GameClock.now.longValue() / 10L % 5L + ".png", this.changeRightX, this.changeRightY, 0, 0, 255, false, null);
         }

         // The other arrow is hidden at index 10, which keeps carIndex within the 11 pages drawn
         // below.
         if(carIndex < 10) {
            ImageDrawer.drawImage(frameBuffer, "main_changecar_left" + GameClock.now.longValue() / 10L % 5L + ".png", this.changeLeftX, this.changeLeftY, 0, 0, 255, false, null);
         }

         // The pressed button is drawn at 0.9 scale. The message dot moves 3 px lower (+1 instead
         // of -2) to stay on the smaller button.
         if(this.lottoPressed) {
            ImageDrawer.drawImageScaled(frameBuffer, "main_btn_lott0.png", this.lottoButtonX, this.lottoButtonY, 0, 0, 255, false, null, 0.9F);
            Account.refresh();
            if(Account.hasNewMessage()) {
               ImageDrawer.drawImage(frameBuffer, "main_meg_tuisongpoint.png", this.lottoButtonX + 95, this.lottoButtonY + 1, 0, 0, 255, false, null);
            }
         } else {
            ImageDrawer.drawImage(frameBuffer, "main_btn_lott0.png", this.lottoButtonX, this.lottoButtonY, 0, 0, 255, false, null);
            Account.refresh();
            if(Account.hasNewMessage()) {
               ImageDrawer.drawImage(frameBuffer, "main_meg_tuisongpoint.png", this.lottoButtonX + 95, this.lottoButtonY - 2, 0, 0, 255, false, null);
            }
         }

         if(GameConfig.newbieEnabled) {
            Account.refresh();
            if(Account.hasNewbieGift()) {
               ImageDrawer.drawImageScaled(frameBuffer, "car_tubiao_xinshoulibao.png", this.newbieGiftX, this.newbieGiftY, 0, 0, 255, false, null, this.newbieGiftScale);
            }
         }

         // Same pressed pattern as above: the scaled button is shifted 3 px right and down, and
         // the dot 4 px lower.
         if(this.tasksPressed) {
            ImageDrawer.drawImageScaled(frameBuffer, "car_renwu_button_renwu.png", this.rewardX + 3, this.rewardY + 3, 0, 0, 255, false, null, 0.9F);
            if(hasPaidPass) {
               ImageDrawer.drawImage(frameBuffer, "main_meg_tuisongpoint.png", this.rewardX + 55, this.rewardY + 2, 0, 0, 255, false, null);
            }
         } else {
            ImageDrawer.drawImage(frameBuffer, "car_renwu_button_renwu.png", this.rewardX, this.rewardY, 0, 0, 255, false, null);
            if(hasPaidPass) {
               ImageDrawer.drawImage(frameBuffer, "main_meg_tuisongpoint.png", this.rewardX + 55, this.rewardY - 2, 0, 0, 255, false, null);
            }
         }

         // The offer icon is hidden while viewing car 8 and once car 8 is unlocked.
         if(MainActivity.showGiftBox && carIndex != 8 && !SaveManager.instance().getUnlocks()[8]) {
            if(this.offerPressed) {
               ImageDrawer.drawImageScaled(frameBuffer, "moto_new_tehui.png", this.ruleX, this.ruleY, 0, 0, 255, false, null, 0.9F);
            } else {
               ImageDrawer.drawImage(frameBuffer, "moto_new_tehui.png", this.ruleX, this.ruleY, 0, 0, 255, false, null);
            }
         }

         if(this.servicePressed) {
            ImageDrawer.drawImageScaled(frameBuffer, "car_zhujiemian_button_kefu_nomal.png", this.mailX, this.mailY, 0, 0, 255, false, null, 0.9F);
         } else {
            ImageDrawer.drawImage(frameBuffer, "car_zhujiemian_button_kefu_nomal.png", this.mailX, this.mailY, 0, 0, 255, false, null);
         }

         ImageDrawer.drawImage(frameBuffer, "car_zhujiemian_button_kefu_tishi.png", this.mailX, this.mailY + this.bobY, 0, 0, 255, false, null);
         // Unlocks is indexed by carIndex directly, so it must cover indices 0 to 10.
         if(SaveManager.instance().getUnlocks()[carIndex]) {
            if(!ItemManager.instance().getCar(carIndex).isBought()) {
               ImageDrawer.drawImage(frameBuffer, "main_updateinfo.png", this.updateInfoX, this.bobX, 0, 0, this.iconFrame, false, null);
            }
         }

         if(this.pvpPressed) {
            // When pressed, the button is shifted 5 px up-left and drawn at an explicit 200x86.
            // The unpressed button passes 0, 0 for those two arguments instead.
            ImageDrawer.drawImage(frameBuffer, "main_btn_pvpback.png", this.pvpButtonX - 5, this.pvpButtonY - 5, 200, 86, 255, false, null);
         } else {
            ImageDrawer.drawImage(frameBuffer, "main_btn_pvpback.png", this.pvpButtonX, this.pvpButtonY, 0, 0, 255, false, null);
         }

         this.updateHighlight();
         ImageDrawer.drawImage(frameBuffer, "main_text_jinglichang.png", this.pvpButtonX + 42, this.pvpButtonY + 22, 0, 0, 255, false, null);
         if(this.pvePressed) {
            ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png", this.pveButtonX - 5, this.pveButtonY - 5, 200, 86, 255, false, null);
         } else {
            ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png", this.pveButtonX, this.pveButtonY, 0, 0, 255, false, null);
         }

         ImageDrawer.drawImage(frameBuffer, "main_btn_pvecircle.png", this.pveButtonX + 70 + 10, this.pveButtonY + 10, 80, 74, 255, false, null);
         this.drawPulseImage("main_btn_pvecircle.png");
         ImageDrawer.drawImage(frameBuffer, "main_text_zhiye.png", this.pveButtonX + 42, this.pveButtonY + 22, 0, 0, 255, false, null);
         this.drawBacklights();
         this.drawLockIcon();

         // Eleven page dots, one per carIndex 0 to 10, at x = carPageBaseX + 100 + 27·i. For
         // example, i = 10 gives 150 + 100 + 270 = 520. The selected dot is drawn over its plain
         // one.
         for(int i = 0; i < Account.CAR_COUNT; ++i) {
            ImageDrawer.drawImage(frameBuffer, "main_carpage_point0.png", this.carPageBaseX + 100 + this.carPageSpacing * i, this.carPageY, 0, 0, 255, false, null);
            if(i == carIndex) {
               ImageDrawer.drawImage(frameBuffer, "main_carpage_point1.png", this.carPageBaseX + 100 + this.carPageSpacing * i, this.carPageY, 0, 0, 255, false, null);
            }
         }

         // Ping-pongs in steps of 3. From 1 it rises to 100 (1 + 3·33). It then falls to 19 (100 −
         // 3·27) and keeps cycling between 19 and 100, so pulseValue / 10 spans 1 to 10.
         if(this.pulseDown) {
            this.pulseValue -= 3;
            if(this.pulseValue <= 19) {
               this.pulseDown = false;
            }
         } else {
            this.pulseValue += 3;
            if(this.pulseValue >= 100) {
               this.pulseDown = true;
            }
         }

         Account.refresh();
         // Tutorial overlay. The progress test always holds here because this branch runs only
         // when progress is non-zero. The black image covers the whole 800x480 screen.
         if(Account.hasFlag(6) && GameHolder.instance().getProfile().getProgress() > 0 && carInfoVisible && ItemManager.instance().getCar(carIndex) != null) {
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            this.controlAni();
            ImageDrawer.drawImage(frameBuffer, "car_jiaoxue_fudongkuang.png", 164, slideOffset + 240, 475, 114, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_jiaoxue_meinv2.png", 421, slideOffset + 130, 189, 221, 255, false, null);
            // Text appears only once the slide has settled at offset 0. Until then the panels move
            // with slideOffset, which starts at -400.
            if(slideOffset == 0) {
               TextDrawer.drawText(frameBuffer, "\u5f3a\u5316\u8d5b\u8f66", 174, 251, -256, 18.0F);
               TextDrawer.drawText(frameBuffer, "\u4f7f\u7528\u91d1\u5e01\u5f3a\u5316\u4f60\u7684\u8d5b\u8f66\uff0c", 174, 290, -1, 20.0F);
               TextDrawer.drawText(frameBuffer, "\u80fd\u8ba9\u5b83\u8dd1\u7684\u66f4\u5feb\uff01", 174, 310, -1, 20.0F);
            }

            arrowX2 = 12;
            arrowY2 = 310;
            // The arrow bobs 1 to 10 px down from y = 300, and its blend value follows the same
            // pulse.
            ImageDrawer.drawImageBlended(frameBuffer, "newcar_jiaoxue_jiantou.png", arrowX2, arrowY2 - 10 + this.pulseValue / 10, 0, 0, this.pulseValue / 10, false, null);
         } else {
            // Width 300 plus (now / 5) % 20, so between 300 and 319 px. It grows by 1 px every 5
            // ticks and then snaps back.
            ImageDrawer.drawImageBlended(frameBuffer, "main_light_back.jpg", 90, 70, (int)(300L + GameClock.now / 5L % 20L), 300, 10, true, LightBackground.lightSmall);
            ImageDrawer.drawImageBlended(frameBuffer, "main_light_back.jpg", 400, 150, 500, 500, 10, true, LightBackground.lightLarge);
         }

         // Locked car. If the previous car is unlocked and upgrading, a speed-up button is shown.
         // Otherwise a buy button is shown, which depends on carIndex and, for car 0, always
         // includes the price.
         if(!SaveManager.instance().getUnlocks()[carIndex]) {
            if(carIndex != 0) {
               if(SaveManager.instance().getUnlocks()[carIndex - 1]) {
                  if(ItemManager.instance().getCar(carIndex - 1).getUpgradeState() == CarInfo.ASSEMBLING) {
                     if(this.actionButtonPressed) {
                        ImageDrawer.drawImageScaled(frameBuffer, "car_button_jiasuzhuangpei.png", this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                     } else {
                        ImageDrawer.drawImage(frameBuffer, "car_button_jiasuzhuangpei.png", this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                     }
                  } else {
                     // Cars 5 and 6 show the button without a price. Car 7 shows a price only with
                     // pay type 3 and discounts on. Car 8 swaps to a different image 18 px higher
                     // while showGiftBox is set. Every other car shows a diamond icon and price.
                     switch(carIndex) {
                     case 5:
                        if(this.actionButtonPressed) {
                           ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                        } else {
                           ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                        }
                        break;
                     case 6:
                        if(this.actionButtonPressed) {
                           ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                        } else {
                           ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                        }
                        break;
                     case 7:
                        if(AppInfo.getPayType(MainActivity.channelId) == 3 && MainActivity.showDiscount) {
                           if(this.actionButtonPressed) {
                              ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                              ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                              TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
                           } else {
                              ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                              ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                              TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
                           }
                        } else if(this.actionButtonPressed) {
                           ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                        } else {
                           ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                        }
                        break;
                     case 8:
                        if(MainActivity.showGiftBox) {
                           if(this.actionButtonPressed) {
                              ImageDrawer.drawImageScaled(frameBuffer, "moto_new_xianshi.png", this.actionButtonX, this.actionButtonY - 18, 0, 0, 255, false, null, 0.9F);
                           } else {
                              ImageDrawer.drawImage(frameBuffer, "moto_new_xianshi.png", this.actionButtonX, this.actionButtonY - 18, 0, 0, 255, false, null);
                           }
                        } else if(this.actionButtonPressed) {
                           ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                           ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                           TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
                        } else {
                           ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                           ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                           TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
                        }
                        break;
                     default:
                        if(this.actionButtonPressed) {
                           ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                           ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                           TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
                        } else {
                           ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                           ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                           TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
                        }
                     }
                  }
               } else {
                  // Renders exactly like the upgrade-free branch above, whether or not the
                  // previous car is unlocked.
                  switch(carIndex) {
                  case 5:
                     if(this.actionButtonPressed) {
                        ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                     } else {
                        ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                     }
                     break;
                  case 6:
                     if(this.actionButtonPressed) {
                        ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                     } else {
                        ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                     }
                     break;
                  case 7:
                     if(AppInfo.getPayType(MainActivity.channelId) == 3 && MainActivity.showDiscount) {
                        if(this.actionButtonPressed) {
                           ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                           ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                           TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
                        } else {
                           ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                           ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                           TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
                        }
                     } else if(this.actionButtonPressed) {
                        ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                     } else {
                        ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                     }
                     break;
                  case 8:
                     if(MainActivity.showGiftBox) {
                        if(this.actionButtonPressed) {
                           ImageDrawer.drawImageScaled(frameBuffer, "moto_new_xianshi.png", this.actionButtonX, this.actionButtonY - 18, 0, 0, 255, false, null, 0.9F);
                        } else {
                           ImageDrawer.drawImage(frameBuffer, "moto_new_xianshi.png", this.actionButtonX, this.actionButtonY - 18, 0, 0, 255, false, null);
                        }
                     } else if(this.actionButtonPressed) {
                        ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                        ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                        TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
                     } else {
                        ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                        ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                        TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
                     }
                     break;
                  default:
                     if(this.actionButtonPressed) {
                        ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
                        ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                        TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
                     } else {
                        ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                        ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                        TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
                     }
                  }
               }
            } else if(this.actionButtonPressed) {
               ImageDrawer.drawImageScaled(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
               ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
               TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
            } else {
               ImageDrawer.drawImage(frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
               ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
               TextDrawer.drawText(frameBuffer, "" + CarCatalog.instance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0F);
            }

            // The lock image is drawn last in this branch so it sits over the car.
            ImageDrawer.drawImage(frameBuffer, "main_car_lock.png", this.carX, this.carY, 0, 0, 255, false, null);
         } else {
            // Unlocked car: advances the slide and shows the upgrade button, whether or not it is
            // bought.
            this.controlAni();
            if(this.actionButtonPressed) {
               ImageDrawer.drawImageScaled(frameBuffer, "main_btn_updatecar0.png", this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9F);
            } else {
               ImageDrawer.drawImage(frameBuffer, "main_btn_updatecar0.png", this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
            }
         }
      }

      // Static flag, so message 3 is sent once per process, on the first frame that reaches this
      // point. Frames that returned early above never get here.
      if(!startMessageSent) {
         startMessageSent = true;
         messageHandler.sendEmptyMessage(3);
      }

      // Emits every frame while the flag stays set; it is cleared, and the glow hidden, once the
      // lock pop after the purchase (carBought) is over.
      if(effectPending) {
         EffectManager.instance().getEmitter().emit(0.025F, 1);
         if(!carBought) {
            effectPending = false;
            EffectManager.instance().getEffect().setVisibility(false);
         }
      }

      // Bottom decorations are drawn after everything else so they stay on top. They are drawn on
      // every path that reaches this point, including progress 0.
      if(MainActivity.isLandscape) {
         ImageDrawer.drawImage(frameBuffer, "car_xuanche_zhuangshi3.png", 0, 445, 0, 0, 255, false, null);
      }

      if(MainActivity.isTablet) {
         ImageDrawer.drawImage(frameBuffer, "car_xuanche_zhuangshi3.png", 724, 434, 0, 0, 255, false, null);
         ImageDrawer.drawImage(frameBuffer, "car_xuanche_zhuangshi4.png", 0, 156, 0, 0, 255, false, null);
      }
   }

// Draws the car-selection main screen: the car panel and its stat bars, the buy and upgrade
// buttons, the PvP and PvE buttons, the tutorial overlay, the pulsing arrow and the animated
// backlights.

    /**
     * Tutorial stage values held in carStage. drawCarPanel also tests 12 directly, for the PvE
     * step between the top and bottom steps.
     */
    private static final int CAR_STAGE_WELCOME = 10;
    private static final int CAR_STAGE_TOP_OPEN = 11;
    private static final int CAR_STAGE_BTM_OPEN = 13;
    /**
     * These four give the panel's left edge, top edge, width and body height. With the defaults
     * the frame runs from y 60 to 222: a 51 px top strip (60 to 111), a 60 px body (111 to 171)
     * and a 51 px bottom strip (171 to 222). subState 22 overwrites all four with 105, 80, 600 and
     * 310.
     */
    public static int panelX3 = 150;
    public static int panelY4 = 60;
    public static int dialogInnerHeight = 60;
    public static int dialogWidth = 480;
    public static int carStage = CAR_STAGE_WELCOME;
    public int upperY = baseY2 + 95;
    public int carPanelX = 90;
    public int carPanelY = 365;
    public int upgradeBarX = 146;
    public int upgradeBarY = 413;
    public int backlightX = 200;
    public int backlightY = 70;
    public boolean btnHit = false;
    private int backlightAlpha = 10;
    boolean tipShrinking = false;
    float tipScale = 1;
    float lockScale = 1;
    boolean lockShrinking = false;
    int highlightX = 78;
    int highlightY = 65;
    /**
     * Taken from the PvP button at construction: 418 + 83 = 501 and 392 - 9 + 10 = 393. Later
     * changes to pvpButtonX or pvpButtonY do not move it.
     */
    int highlightLeft = pvpButtonX + 83;
    int highlightTop = (pvpButtonY - 9) + 10;
    int highlightAngle = 11;
    boolean backlightFading = false;

    /**
     * Draws the tip frame and the pulsing hint. A connected session gets the "shouci1" hint. A
     * player with no purchase and no connection gets the "shouci" hint. A player who has purchased
     * but is not connected gets nothing.
     */
    private void drawTipBubble() {
        Account.update();
        if (Account.hasPurchased() || ConnectionState.getInstance().isConnected()) {
            if (ConnectionState.getInstance().isConnected()) {
                // The frame cycles through four images, one per 20 ticks: tick 45 gives 45 / 20 =
                // 2, then 2 % 4 + 1 = 3, so "kuang3".
                ImageDrawer.drawImage(this.frameBuffer, "car_zhujiemian_tishi_kuang" + ((GameClock.ticks.longValue() / 20) % 4 + 1) + ".png", 390, 9, 0, 0, 255, false, null);
                // tipScale swings between about 0.95 and 1.1 in steps of 0.005, roughly 30 frames
                // each way. The >= and <= tests catch a bound even when float rounding steps past
                // it.
                if (!this.tipShrinking) {
                    this.tipScale += 0.005f;
                    if (this.tipScale >= 1.1f) {
                        this.tipShrinking = true;
                    }
                } else {
                    this.tipScale -= 0.005f;
                    if (this.tipScale <= 0.95f) {
                        this.tipShrinking = false;
                    }
                }
                ImageDrawer.drawImageScaled(this.frameBuffer, "car_zhujiemian_tishi_shouci1.png", 406, 50, 0, 0, 255, false, null, this.tipScale);
                return;
            }
            return;
        }
        ImageDrawer.drawImage(this.frameBuffer, "car_zhujiemian_tishi_kuang" + ((GameClock.ticks.longValue() / 20) % 4 + 1) + ".png", 390, 9, 0, 0, 255, false, null);
        if (!this.tipShrinking) {
            this.tipScale += 0.005f;
            if (this.tipScale >= 1.1f) {
                this.tipShrinking = true;
            }
        } else {
            this.tipScale -= 0.005f;
            if (this.tipScale <= 0.95f) {
                this.tipShrinking = false;
            }
        }
        ImageDrawer.drawImageScaled(this.frameBuffer, "car_zhujiemian_tishi_shouci.png", 406, 50, 0, 0, 255, false, null, this.tipScale);
    }

    /**
     * One-shot pop of the lock image after a purchase. While carBought is set, the scale grows by
     * 0.1 up to 2 and then shrinks to 0.1. It then clears carBought, so the pop plays once: about
     * 10 frames up from 1 and 19 down.
     */
    private void drawLockIcon() {
        if (carBought) {
            if (!lockShrinking) {
                lockScale += 0.1f;
                if (lockScale >= 2) {
                    lockShrinking = true;
                }
            } else {
                lockScale -= 0.1f;
                if (lockScale <= 0.1f) {
                    carBought = false;
                    lockShrinking = false;
                }
            }
            ImageDrawer.drawImageScaled(this.frameBuffer, "main_car_lock.png", this.carX, this.carY, 0, 0, 255, false, null, lockScale);
        } else {
            // Reset so the next purchase starts the pop from normal size.
            lockScale = 1;
        }
    }

    /**
     * Draw order is back to front. The tutorial overlay and its dark backdrop come last so they
     * cover the panel, and each step redraws only the control it points at on top.
     */
    private void drawCarPanel() {
        drawTopBar();
        drawTipBubble();
        carLevel2 = CarCatalog.getInstance().getCar(carIndex).getLevel();
        updateAnimation();
        drawCarStats();
        // Arrow frames cycle through 0..4, one every 10 ticks.
        ImageDrawer.drawImage(this.frameBuffer, "main_changecar_left" + (GameClock.ticks.longValue() / 10) % 5 + ".png", this.changeLeftX, this.changeLeftY, 0, 0, 255, false, null);
        ImageDrawer.drawImage(this.frameBuffer, "main_changecar_right" + (GameClock.ticks.longValue() / 10) % 5 + ".png", this.changeRightX, this.changeRightY, 0, 0, 255, false, null);
        // carIndex indexes the owned-cars array, the catalog and the base level tables, so it must
        // stay within all of them.
        if (!SaveManager.getInstance().getOwnedCars()[carIndex]) {
            ImageDrawer.drawImage(this.frameBuffer, "main_car_lock.png", this.carX, this.carY, 0, 0, 255, false, null);
            // Locked car. Cars 5 and 6 show the buy button with no price. Car 7 shows the diamond
            // price only on channel type 3 once diamondPriceShown is set. Car 8 shows the offer
            // image instead while limitedTimeOffer is on. All other cars always show the price.
            switch (carIndex) {
                case 5:
                    if (!actionButtonPressed) {
                        ImageDrawer.drawImage(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                        break;
                    } else {
                        // A pressed button is drawn at 0.9 scale as press feedback.
                        ImageDrawer.drawImageScaled(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9f);
                        break;
                    }
                case 6:
                    if (!actionButtonPressed) {
                        ImageDrawer.drawImage(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                        break;
                    } else {
                        ImageDrawer.drawImageScaled(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9f);
                        break;
                    }
                case 7:
                    if (AppInfo.getChannelType(MainActivity.instance) != 3 || !MainActivity.diamondPriceShown) {
                        if (!actionButtonPressed) {
                            ImageDrawer.drawImage(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                            break;
                        } else {
                            ImageDrawer.drawImageScaled(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9f);
                            break;
                        }
                    } else if (!actionButtonPressed) {
                        ImageDrawer.drawImage(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                        ImageDrawer.drawImage(this.frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                        TextDrawer.drawText(this.frameBuffer, "" + CarCatalog.getInstance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0f);
                        break;
                    } else {
                        ImageDrawer.drawImageScaled(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9f);
                        ImageDrawer.drawImage(this.frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                        TextDrawer.drawText(this.frameBuffer, "" + CarCatalog.getInstance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0f);
                        break;
                    }
                case 8:
                    if (!MainActivity.limitedTimeOffer) {
                        if (!actionButtonPressed) {
                            ImageDrawer.drawImage(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                            ImageDrawer.drawImage(this.frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                            TextDrawer.drawText(this.frameBuffer, "" + CarCatalog.getInstance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0f);
                            break;
                        } else {
                            ImageDrawer.drawImageScaled(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9f);
                            ImageDrawer.drawImage(this.frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                            TextDrawer.drawText(this.frameBuffer, "" + CarCatalog.getInstance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0f);
                            break;
                        }
                    } else if (!actionButtonPressed) {
                        // The offer image sits 18 px above the usual button position.
                        ImageDrawer.drawImage(this.frameBuffer, "moto_new_xianshi.png", this.actionButtonX, this.actionButtonY - 18, 0, 0, 255, false, null);
                        break;
                    } else {
                        ImageDrawer.drawImageScaled(this.frameBuffer, "moto_new_xianshi.png", this.actionButtonX, this.actionButtonY - 18, 0, 0, 255, false, null, 0.9f);
                        break;
                    }
                default:
                    if (!actionButtonPressed) {
                        ImageDrawer.drawImage(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                        ImageDrawer.drawImage(this.frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                        TextDrawer.drawText(this.frameBuffer, "" + CarCatalog.getInstance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0f);
                        break;
                    } else {
                        ImageDrawer.drawImageScaled(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9f);
                        ImageDrawer.drawImage(this.frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                        TextDrawer.drawText(this.frameBuffer, "" + CarCatalog.getInstance().getCar(carIndex).getPrice(), this.actionButtonX + 35, this.actionButtonY + 10, -1, 20.0f);
                        break;
                    }
            }
        } else {
            // Owned car: the lock pop plays only right after a purchase, and the action button
            // becomes upgrade.
            drawLockIcon();
            if (!actionButtonPressed) {
                ImageDrawer.drawImage(this.frameBuffer, "main_btn_updatecar0.png", this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImageScaled(this.frameBuffer, "main_btn_updatecar0.png", this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9f);
            }
        }
        if (pvpPressed) {
            // The pressed state draws the back image 5 px up and left, at a fixed 200 x 86 size.
            ImageDrawer.drawImage(this.frameBuffer, "main_btn_pvpback.png", this.pvpButtonX - 5, this.pvpButtonY - 5, 200, 86, 255, false, null);
        } else {
            ImageDrawer.drawImage(this.frameBuffer, "main_btn_pvpback.png", this.pvpButtonX, this.pvpButtonY, 0, 0, 255, false, null);
        }
        ImageDrawer.drawImage(this.frameBuffer, "main_text_jinglichang.png", this.pvpButtonX + 42, this.pvpButtonY + 22, 0, 0, 255, false, null);
        if (pvePressed) {
            ImageDrawer.drawImage(this.frameBuffer, "main_btn_pveback.png", this.pveButtonX - 5, this.pveButtonY - 5, 200, 86, 255, false, null);
        } else {
            ImageDrawer.drawImage(this.frameBuffer, "main_btn_pveback.png", this.pveButtonX, this.pveButtonY, 0, 0, 255, false, null);
        }
        ImageDrawer.drawImage(this.frameBuffer, "main_btn_pvecircle.png", this.pveButtonX + 70 + 10, this.pveButtonY + 10, 80, 74, 255, false, null);
        ImageDrawer.drawImage(this.frameBuffer, "main_text_zhiye.png", this.pveButtonX + 42, this.pveButtonY + 22, 0, 0, 255, false, null);
        drawBacklights();
        // One page dot per car, the selected one highlighted
        for (int i = 0; i < Account.CAR_COUNT; i++) {
            // Dot x is 250 + 27 * i, so the eleventh dot sits at 520. The selected dot is drawn
            // over its plain one, and a carIndex above 10 highlights none.
            ImageDrawer.drawImage(this.frameBuffer, "main_carpage_point0.png", this.carPageBaseX + 100 + (this.carPageSpacing * i), this.carPageY, 0, 0, 255, false, null);
            if (i == carIndex) {
                ImageDrawer.drawImage(this.frameBuffer, "main_carpage_point1.png", this.carPageBaseX + 100 + (this.carPageSpacing * i), this.carPageY, 0, 0, 255, false, null);
            }
        }
        // pulseValue starts at 1 and first climbs to 100 (1 + 3 * 33). It then swings between 19
        // and 100 in steps of 3. Divided by 10 it gives the arrow 1..10, used both as its bob
        // offset and as its fade value.
        if (pulseDown) {
            pulseValue -= 3;
            if (pulseValue <= 19) {
                pulseDown = false;
            }
        } else {
            pulseValue += 3;
            if (pulseValue >= 100) {
                pulseDown = true;
            }
        }
        // Tutorial overlay for the current step
        if (carStage == CAR_STAGE_WELCOME) {
            // Layout is written to the shared static fields on every frame this step shows.
            panelX3 = 104;
            panelY4 = 39;
            dialogWidth = 588;
            dialogInnerHeight = 286;
            arrowX = 342;
            // Confirm button y: 39 + 286 + 51 + 5 = 381, just below the dialog's bottom edge at
            // 376.
            arrowY = panelY4 + dialogInnerHeight + 51 + 5;
            ImageDrawer.drawImage(this.frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            // Every piece of the dialog below adds slideOffset, so the dialog moves as one.
            controlAni();
            ImageDrawer.drawImage(this.frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4 + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(this.frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4 + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(this.frameBuffer, "car_jiaoxue_chucitiyan_kuang.jpg", panelX3 + 15, panelY4 + 51 + 9 + slideOffset, 557, 265, 255, false, null);
            ImageDrawer.drawImage(this.frameBuffer, "car_jiaoxue_meinv1.png", panelX3 + 333 + 17, panelY4 + 51 + 13 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(this.frameBuffer, "car_jiaoxue_tishikuang2.png", panelX3 + 47, panelY4 + 51 + 161 + slideOffset, 0, 0, 255, false, null);
            // The text lines ignore slideOffset, so they are drawn only once the dialog has come
            // to rest at offset 0.
            if (slideOffset == 0) {
                TextDrawer.drawText(this.frameBuffer, "欢迎您来到3D摩托飞车2", panelX3 + 55, panelY4 + 51 + 92, -1, 20.0f);
                TextDrawer.drawText(this.frameBuffer, "的赛场！", panelX3 + 55, panelY4 + 51 + 116, -1, 20.0f);
                TextDrawer.drawText(this.frameBuffer, "先为自己购置一辆摩托吧！", panelX3 + 94, panelY4 + 51 + 170, -1, 20.0f);
            }
            ImageDrawer.drawImage(this.frameBuffer, "car_jiaoxue_ziti_1.png", panelX3 + 94, panelY4 + 51 + 185 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(this.frameBuffer, "car_shangcheng_zuanshi3.png", panelX3 + 189, panelY4 + 51 + 201 + slideOffset, 41, 35, 255, false, null);
            ImageDrawer.drawImage(this.frameBuffer, "car_shengli_shuzi_chenghao.png", panelX3 + 236, panelY4 + 51 + 217 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawNumber(this.frameBuffer, "300", panelX3 + 251, (panelY4 + 51) + 213 + slideOffset, 0, 0, "car_shengli_shuzi_", 15);
            ImageDrawer.drawImage(this.frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3, panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);
            if (!btnHit) {
                ImageDrawer.drawImage(this.frameBuffer, "car_tongyongtanchuang_button_queding.png", arrowX, arrowY + slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImageScaled(this.frameBuffer, "car_tongyongtanchuang_button_queding.png", arrowX, arrowY + slideOffset, 0, 0, 255, false, null, 0.9f);
            }
        } else if (carStage == CAR_STAGE_TOP_OPEN) {
            // Dims the whole 800 x 480 screen, then redraws the buy button above the dim, with the
            // arrow at the left pointing to it.
            ImageDrawer.drawImage(this.frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            arrowX2 = 12;
            arrowY2 = 310;
            ImageDrawer.drawImageFaded(this.frameBuffer, "newcar_jiaoxue_jiantou.png", arrowX2, (arrowY2 - 10) + (pulseValue / 10), 0, 0, pulseValue / 10, false, null);
            if (!actionButtonPressed) {
                ImageDrawer.drawImage(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null);
                ImageDrawer.drawImage(this.frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                TextDrawer.drawText(this.frameBuffer, "" + CarCatalog.getInstance().getCar(carIndex).getPrice(), this.actionButtonX + 30, this.actionButtonY + 10, -1, 20.0f);
            } else {
                ImageDrawer.drawImageScaled(this.frameBuffer, buyButtonImage, this.actionButtonX, this.actionButtonY, 0, 0, 255, false, null, 0.9f);
                ImageDrawer.drawImage(this.frameBuffer, "main_icon_dia.png", this.actionButtonX + 10, this.actionButtonY + 5, 20, 20, 255, false, null);
                TextDrawer.drawText(this.frameBuffer, "" + CarCatalog.getInstance().getCar(carIndex).getPrice(), this.actionButtonX + 30, this.actionButtonY + 10, -1, 20.0f);
            }
        } else if (carStage == 12) {
            // The same dimming for the PvE step. The arrow sits over the PvE button at the right,
            // and the button is redrawn above the dim.
            ImageDrawer.drawImage(this.frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            arrowX2 = 670;
            arrowY2 = 310;
            ImageDrawer.drawImageFaded(this.frameBuffer, "newcar_jiaoxue_jiantou.png", arrowX2, (arrowY2 - 10) + (pulseValue / 10), 0, 0, pulseValue / 10, false, null);
            if (pvePressed) {
                ImageDrawer.drawImage(this.frameBuffer, "main_btn_pveback.png", this.pveButtonX - 5, this.pveButtonY - 5, 200, 86, 255, false, null);
            } else {
                ImageDrawer.drawImage(this.frameBuffer, "main_btn_pveback.png", this.pveButtonX, this.pveButtonY, 0, 0, 255, false, null);
            }
            ImageDrawer.drawImage(this.frameBuffer, "main_btn_pvecircle.png", this.pveButtonX + 70 + 10, this.pveButtonY + 10, 80, 74, 255, false, null);
            ImageDrawer.drawImage(this.frameBuffer, "main_text_zhiye.png", this.pveButtonX + 42, this.pveButtonY + 22, 0, 0, 255, false, null);
            drawPulseImage("main_btn_pvecircle.png");
        } else if (carStage == CAR_STAGE_BTM_OPEN) {
            // The last step has no dim; only the arrow and the banner remain.
            arrowX2 = 670;
            arrowY2 = 310;
            ImageDrawer.drawImageFaded(this.frameBuffer, "newcar_jiaoxue_jiantou.png", arrowX2, (arrowY2 - 10) + (pulseValue / 10), 0, 0, pulseValue / 10, false, null);
            drawPulseImage("main_btn_pvecircle.png");
        }
    }

    /**
     * Draws the four stat bars. Engine and wheels are on the upper row; transmission and armour
     * sit 29 px lower and start 10 px further left. The right column is 155 px across.
     */
    private void drawCarStats() {
        ImageDrawer.drawImage(this.frameBuffer, "car_qianghuatiao.png", this.carPanelX, this.carPanelY, 0, 0, 255, false, null);
        ImageDrawer.drawImage(this.frameBuffer, "car_qianghuatiao1.png", this.carPanelX + 311, this.carPanelY + 100, 0, 0, 255, false, null);
        TextDrawer.drawText(this.frameBuffer, "引擎", this.carPanelX + 27, this.upgradeBarY, -1, 14.0f);
        TextDrawer.drawText(this.frameBuffer, "车轮", this.carPanelX + 27 + 155, this.upgradeBarY, -1, 14.0f);
        TextDrawer.drawText(this.frameBuffer, "传动", this.carPanelX + 17, this.upgradeBarY + 29, -1, 14.0f);
        TextDrawer.drawText(this.frameBuffer, "武装", this.carPanelX + 17 + 155, this.upgradeBarY + 29, -1, 14.0f);
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        // Base levels, plus the bought upgrades when the car has any
        if (ItemManager.getInstance().getUpgrade(carIndex) == null) {
            i = CarVertexTable.baseEngine[carIndex];
            i2 = CarVertexTable.baseWheel[carIndex];
            i3 = CarVertexTable.baseTransmission[carIndex];
            i4 = CarVertexTable.baseArmor[carIndex];
        } else {
            i = CarVertexTable.baseEngine[carIndex] + ItemManager.getInstance().getUpgrade(carIndex).getEngineLevel();
            i2 = CarVertexTable.baseWheel[carIndex] + ItemManager.getInstance().getUpgrade(carIndex).getWheelLevel();
            i3 = CarVertexTable.baseTransmission[carIndex] + ItemManager.getInstance().getUpgrade(carIndex).getTransmissionLevel();
            i4 = CarVertexTable.baseArmor[carIndex] + ItemManager.getInstance().getUpgrade(carIndex).getArmorLevel();
        }
        // One block per level, 9 px apart, each with its own image: engine level 3 puts
        // kuai1..kuai3 at x 146, 155 and 164.
        for (int i5 = 0; i5 < i; i5++) {
            ImageDrawer.drawImage(this.frameBuffer, "moto_qianghua_kuai" + (i5 + 1) + ".png", this.upgradeBarX + (i5 * 9), this.upgradeBarY, 0, 0, 255, false, null);
        }
        for (int i6 = 0; i6 < i2; i6++) {
            ImageDrawer.drawImage(this.frameBuffer, "moto_qianghua_kuai" + (i6 + 1) + ".png", this.upgradeBarX + 155 + (i6 * 9), this.upgradeBarY, 0, 0, 255, false, null);
        }
        for (int i7 = 0; i7 < i3; i7++) {
            ImageDrawer.drawImage(this.frameBuffer, "moto_qianghua_kuai" + (i7 + 1) + ".png", (this.upgradeBarX - 10) + (i7 * 9), this.upgradeBarY + 29, 0, 0, 255, false, null);
        }
        for (int i8 = 0; i8 < i4; i8++) {
            ImageDrawer.drawImage(this.frameBuffer, "moto_qianghua_kuai" + (i8 + 1) + ".png", (this.upgradeBarX - 10) + 155 + (i8 * 9), this.upgradeBarY + 29, 0, 0, 255, false, null);
        }
    }

    /**
     * Every fifth tick the highlight grows by 2 and shifts 1 left and up. It restarts when
     * highlightX reaches 98. highlightX moves in steps of 2 from even values, so the equality test
     * is always hit: 10 steps from 78, then 9 from 80. An odd start value would never reset.
     */
    private void updateHighlight() {
        if (GameClock.ticks.longValue() % 5 == 0) {
            this.highlightX += 2;
            this.highlightY += 2;
            this.highlightLeft--;
            this.highlightTop--;
            this.highlightAngle--;
            if (this.highlightX == 98) {
                this.highlightX = 80;
                this.highlightY = 67;
                this.highlightLeft = this.pvpButtonX + 82;
                this.highlightTop = this.pvpButtonY;
                this.highlightAngle = 11;
            }
        }
    }

    /**
     * backlightAlpha steps by 1 every tenth tick between 10 and 1. Both ifs run in the same pass,
     * so on the step that reaches 0 the second one lifts it straight back to 1. Alpha 0 is never
     * drawn: 10, 9 ... 2, 1, 1, 2 ... 10.
     */
    private void drawBacklights() {
        if (GameClock.ticks.longValue() % 10 == 0) {
            if (!backlightFading) {
                this.backlightAlpha--;
                if (this.backlightAlpha == 0) {
                    backlightFading = true;
                }
            }
            if (backlightFading) {
                this.backlightAlpha++;
                if (this.backlightAlpha == 10) {
                    backlightFading = false;
                }
            }
        }
        // Two mirrored pairs: image 0 at x and x + 400, image 1 at x + 40 and x + 360.
        ImageDrawer.drawImage(this.frameBuffer, "main_backlight0.png", this.backlightX, this.backlightY, 0, 0, this.backlightAlpha, false, null);
        ImageDrawer.drawImage(this.frameBuffer, "main_backlight1.png", this.backlightX + 40, this.backlightY + 40, 0, 0, this.backlightAlpha, false, null);
        ImageDrawer.drawImage(this.frameBuffer, "main_backlight0.png", this.backlightX + 400, this.backlightY, 0, 0, this.backlightAlpha, false, null);
        ImageDrawer.drawImage(this.frameBuffer, "main_backlight1.png", this.backlightX + 360, this.backlightY + 40, 0, 0, this.backlightAlpha, false, null);
    }

    public static String upgradeTimeText = "";
    static int cameraDirection2 = 0;
    public int animalY = baseY2 + 175;
    public int garageX = 691;
    public int garageY = 84;
    private boolean infoHit = false;
    private boolean infoHitAlt = false;
    /**
     * One flag per slot, true while that slot is on its diagonal climb. The length must cover all
     * 11 slots, indices 0 to 10.
     */
    public boolean[] animalAnimating = new boolean[11];
    /**
     * These four values bound the loop: top edge y 394, bottom edge y 456, and x running from 612
     * to 790. animalBaseY must equal the slots' starting Y or the top-edge check never matches.
     */
    int animalMaxX = 790;
    int animalBaseY = 394;
    int animalMaxY = 456;
    int animalMinX = 612;
    int animalSlot0X = 640;
    int animalSlot0Y = 394;
    /**
     * Each slot starts 3 px further right, so eleven dots span x 640 to 670 on the top edge.
     */
    int animalSlot1X = animalSlot0X + 3;
    int animalSlot1Y = 394;
    int animalSlot2X = animalSlot0X + 6;
    int animalSlot2Y = 394;
    int animalSlot3X = animalSlot0X + 9;
    int animalSlot3Y = 394;
    int animalSlot4X = animalSlot0X + 12;
    int animalSlot4Y = 394;
    int animalSlot5X = animalSlot0X + 15;
    int animalSlot5Y = 394;
    int animalSlot6X = animalSlot0X + 18;
    int animalSlot6Y = 394;
    int animalSlot7X = animalSlot0X + 21;
    int animalSlot7Y = 394;
    int animalSlot8X = animalSlot0X + 24;
    int animalSlot8Y = 394;
    int animalSlot9X = animalSlot0X + 27;
    int animalSlot9Y = 394;
    int animalSlot10X = animalSlot0X + 30;
    int animalSlot10Y = 394;
    boolean effectPlaying = false;
    int effectSlot = 0;

    public boolean carPreviewShown = false;
    int effectFrames = 0;
    float effectScale = 0.0f;
    float effectStep = 0.5f;

    // Each dot runs right along the top edge, down the right edge, left along the
    // bottom edge, then climbs back diagonally to the top edge.
    private void animateAnimalButtons() {
        // The dot is drawn before it moves, so each frame shows the position from the end of the
        // previous call.
        ImageDrawer.drawImage(frameBuffer, "main_btn_animal.png", this.animalSlot0X, this.animalSlot0Y, 8, 8, 1, false, null);
        // slot 0
        if (this.animalSlot0X <= this.animalMaxX && this.animalSlot0Y == this.animalBaseY && !this.animalAnimating[0]) {
            this.animalSlot0X++;
        }
        // The checks run in sequence within one call, so a dot turns a corner in the same frame it
        // reaches it. At X 789 -> 790 the first check moves X and this one already moves Y to 395.
        // After that, X == 790 alone keeps it on the right edge.
        if (this.animalSlot0Y <= this.animalMaxY && this.animalSlot0X == this.animalMaxX && !this.animalAnimating[0]) {
            this.animalSlot0Y++;
        }
        // Y stops at 456 because, in the same call that sets Y to 456, this branch moves X to 789.
        // The right-edge check then no longer matches on later calls.
        if (this.animalSlot0X >= this.animalMinX && this.animalSlot0Y == this.animalMaxY && !this.animalAnimating[0]) {
            this.animalSlot0X--;
            // Reaching (612, 456) starts the climb, and the climb block below runs in this same
            // call. So the first diagonal step, to (613, 454), happens in the frame that arrives
            // at the corner.
            if (this.animalSlot0X == this.animalMinX && this.animalSlot0Y == this.animalMaxY) {
                this.animalAnimating[0] = true;
            }
        }
        if (this.animalAnimating[0]) {
            // One lap's climb runs from (612, 456) to (643, 394). The dot then resumes the top
            // edge at X 643, not at its starting X.
            this.animalSlot0X++;
            this.animalSlot0Y -= 2;
            // The climb moves Y by 2 and exits only on an exact match, so animalMaxY - animalBaseY
            // must stay even. With 456 - 394 = 62 it lands after 31 frames; an odd gap would never
            // match, and the dot would climb off the top forever.
            if (this.animalSlot0Y == this.animalBaseY) {
                this.animalAnimating[0] = false;
            }
        }
        // Slot 1 starts 3 px right of slot 0 on the same path, so it is exactly where slot 0 will
        // be three frames later. Every slot copies slot 0's logic and differs only in its fields
        // and flag index.
        ImageDrawer.drawImage(frameBuffer, "main_btn_animal.png", this.animalSlot1X, this.animalSlot1Y, 8, 8, 2, false, null);
        if (this.animalSlot1X <= this.animalMaxX && this.animalSlot1Y == this.animalBaseY && !this.animalAnimating[1]) {
            this.animalSlot1X++;
        }
        if (this.animalSlot1Y <= this.animalMaxY && this.animalSlot1X == this.animalMaxX && !this.animalAnimating[1]) {
            this.animalSlot1Y++;
        }
        if (this.animalSlot1X >= this.animalMinX && this.animalSlot1Y == this.animalMaxY && !this.animalAnimating[1]) {
            this.animalSlot1X--;
            if (this.animalSlot1X == this.animalMinX && this.animalSlot1Y == this.animalMaxY) {
                this.animalAnimating[1] = true;
            }
        }
        if (this.animalAnimating[1]) {
            this.animalSlot1X++;
            this.animalSlot1Y -= 2;
            if (this.animalSlot1Y == this.animalBaseY) {
                this.animalAnimating[1] = false;
            }
        }
        ImageDrawer.drawImage(frameBuffer, "main_btn_animal.png", this.animalSlot2X, this.animalSlot2Y, 8, 8, 3, false, null);
        if (this.animalSlot2X <= this.animalMaxX && this.animalSlot2Y == this.animalBaseY && !this.animalAnimating[2]) {
            this.animalSlot2X++;
        }
        if (this.animalSlot2Y <= this.animalMaxY && this.animalSlot2X == this.animalMaxX && !this.animalAnimating[2]) {
            this.animalSlot2Y++;
        }
        if (this.animalSlot2X >= this.animalMinX && this.animalSlot2Y == this.animalMaxY && !this.animalAnimating[2]) {
            this.animalSlot2X--;
            if (this.animalSlot2X == this.animalMinX && this.animalSlot2Y == this.animalMaxY) {
                this.animalAnimating[2] = true;
            }
        }
        if (this.animalAnimating[2]) {
            this.animalSlot2X++;
            this.animalSlot2Y -= 2;
            if (this.animalSlot2Y == this.animalBaseY) {
                this.animalAnimating[2] = false;
            }
        }
        ImageDrawer.drawImage(frameBuffer, "main_btn_animal.png", this.animalSlot3X, this.animalSlot3Y, 8, 8, 4, false, null);
        if (this.animalSlot3X <= this.animalMaxX && this.animalSlot3Y == this.animalBaseY && !this.animalAnimating[3]) {
            this.animalSlot3X++;
        }
        if (this.animalSlot3Y <= this.animalMaxY && this.animalSlot3X == this.animalMaxX && !this.animalAnimating[3]) {
            this.animalSlot3Y++;
        }
        if (this.animalSlot3X >= this.animalMinX && this.animalSlot3Y == this.animalMaxY && !this.animalAnimating[3]) {
            this.animalSlot3X--;
            if (this.animalSlot3X == this.animalMinX && this.animalSlot3Y == this.animalMaxY) {
                this.animalAnimating[3] = true;
            }
        }
        if (this.animalAnimating[3]) {
            this.animalSlot3X++;
            this.animalSlot3Y -= 2;
            if (this.animalSlot3Y == this.animalBaseY) {
                this.animalAnimating[3] = false;
            }
        }
        ImageDrawer.drawImage(frameBuffer, "main_btn_animal.png", this.animalSlot4X, this.animalSlot4Y, 8, 8, 5, false, null);
        if (this.animalSlot4X <= this.animalMaxX && this.animalSlot4Y == this.animalBaseY && !this.animalAnimating[4]) {
            this.animalSlot4X++;
        }
        if (this.animalSlot4Y <= this.animalMaxY && this.animalSlot4X == this.animalMaxX && !this.animalAnimating[4]) {
            this.animalSlot4Y++;
        }
        if (this.animalSlot4X >= this.animalMinX && this.animalSlot4Y == this.animalMaxY && !this.animalAnimating[4]) {
            this.animalSlot4X--;
            if (this.animalSlot4X == this.animalMinX && this.animalSlot4Y == this.animalMaxY) {
                this.animalAnimating[4] = true;
            }
        }
        if (this.animalAnimating[4]) {
            this.animalSlot4X++;
            this.animalSlot4Y -= 2;
            if (this.animalSlot4Y == this.animalBaseY) {
                this.animalAnimating[4] = false;
            }
        }
        ImageDrawer.drawImage(frameBuffer, "main_btn_animal.png", this.animalSlot5X, this.animalSlot5Y, 8, 8, 6, false, null);
        if (this.animalSlot5X <= this.animalMaxX && this.animalSlot5Y == this.animalBaseY && !this.animalAnimating[5]) {
            this.animalSlot5X++;
        }
        if (this.animalSlot5Y <= this.animalMaxY && this.animalSlot5X == this.animalMaxX && !this.animalAnimating[5]) {
            this.animalSlot5Y++;
        }
        if (this.animalSlot5X >= this.animalMinX && this.animalSlot5Y == this.animalMaxY && !this.animalAnimating[5]) {
            this.animalSlot5X--;
            if (this.animalSlot5X == this.animalMinX && this.animalSlot5Y == this.animalMaxY) {
                this.animalAnimating[5] = true;
            }
        }
        if (this.animalAnimating[5]) {
            this.animalSlot5X++;
            this.animalSlot5Y -= 2;
            if (this.animalSlot5Y == this.animalBaseY) {
                this.animalAnimating[5] = false;
            }
        }
        ImageDrawer.drawImage(frameBuffer, "main_btn_animal.png", this.animalSlot6X, this.animalSlot6Y, 8, 8, 7, false, null);
        if (this.animalSlot6X <= this.animalMaxX && this.animalSlot6Y == this.animalBaseY && !this.animalAnimating[6]) {
            this.animalSlot6X++;
        }
        if (this.animalSlot6Y <= this.animalMaxY && this.animalSlot6X == this.animalMaxX && !this.animalAnimating[6]) {
            this.animalSlot6Y++;
        }
        if (this.animalSlot6X >= this.animalMinX && this.animalSlot6Y == this.animalMaxY && !this.animalAnimating[6]) {
            this.animalSlot6X--;
            if (this.animalSlot6X == this.animalMinX && this.animalSlot6Y == this.animalMaxY) {
                this.animalAnimating[6] = true;
            }
        }
        if (this.animalAnimating[6]) {
            this.animalSlot6X++;
            this.animalSlot6Y -= 2;
            if (this.animalSlot6Y == this.animalBaseY) {
                this.animalAnimating[6] = false;
            }
        }
        ImageDrawer.drawImage(frameBuffer, "main_btn_animal.png", this.animalSlot7X, this.animalSlot7Y, 8, 8, 8, false, null);
        if (this.animalSlot7X <= this.animalMaxX && this.animalSlot7Y == this.animalBaseY && !this.animalAnimating[7]) {
            this.animalSlot7X++;
        }
        if (this.animalSlot7Y <= this.animalMaxY && this.animalSlot7X == this.animalMaxX && !this.animalAnimating[7]) {
            this.animalSlot7Y++;
        }
        if (this.animalSlot7X >= this.animalMinX && this.animalSlot7Y == this.animalMaxY && !this.animalAnimating[7]) {
            this.animalSlot7X--;
            if (this.animalSlot7X == this.animalMinX && this.animalSlot7Y == this.animalMaxY) {
                this.animalAnimating[7] = true;
            }
        }
        if (this.animalAnimating[7]) {
            this.animalSlot7X++;
            this.animalSlot7Y -= 2;
            if (this.animalSlot7Y == this.animalBaseY) {
                this.animalAnimating[7] = false;
            }
        }
        ImageDrawer.drawImage(frameBuffer, "main_btn_animal.png", this.animalSlot8X, this.animalSlot8Y, 8, 8, 9, false, null);
        if (this.animalSlot8X <= this.animalMaxX && this.animalSlot8Y == this.animalBaseY && !this.animalAnimating[8]) {
            this.animalSlot8X++;
        }
        if (this.animalSlot8Y <= this.animalMaxY && this.animalSlot8X == this.animalMaxX && !this.animalAnimating[8]) {
            this.animalSlot8Y++;
        }
        if (this.animalSlot8X >= this.animalMinX && this.animalSlot8Y == this.animalMaxY && !this.animalAnimating[8]) {
            this.animalSlot8X--;
            if (this.animalSlot8X == this.animalMinX && this.animalSlot8Y == this.animalMaxY) {
                this.animalAnimating[8] = true;
            }
        }
        if (this.animalAnimating[8]) {
            this.animalSlot8X++;
            this.animalSlot8Y -= 2;
            if (this.animalSlot8Y == this.animalBaseY) {
                this.animalAnimating[8] = false;
            }
        }
        ImageDrawer.drawImage(frameBuffer, "main_btn_animal.png", this.animalSlot9X, this.animalSlot9Y, 8, 8, 10, false, null);
        if (this.animalSlot9X <= this.animalMaxX && this.animalSlot9Y == this.animalBaseY && !this.animalAnimating[9]) {
            this.animalSlot9X++;
        }
        if (this.animalSlot9Y <= this.animalMaxY && this.animalSlot9X == this.animalMaxX && !this.animalAnimating[9]) {
            this.animalSlot9Y++;
        }
        if (this.animalSlot9X >= this.animalMinX && this.animalSlot9Y == this.animalMaxY && !this.animalAnimating[9]) {
            this.animalSlot9X--;
            if (this.animalSlot9X == this.animalMinX && this.animalSlot9Y == this.animalMaxY) {
                this.animalAnimating[9] = true;
            }
        }
        if (this.animalAnimating[9]) {
            this.animalSlot9X++;
            this.animalSlot9Y -= 2;
            if (this.animalSlot9Y == this.animalBaseY) {
                this.animalAnimating[9] = false;
            }
        }
        ImageDrawer.drawImage(frameBuffer, "main_btn_animal.png", this.animalSlot10X, this.animalSlot10Y, 8, 8, 11, false, null);
        if (this.animalSlot10X <= this.animalMaxX && this.animalSlot10Y == this.animalBaseY && !this.animalAnimating[10]) {
            this.animalSlot10X++;
        }
        if (this.animalSlot10Y <= this.animalMaxY && this.animalSlot10X == this.animalMaxX && !this.animalAnimating[10]) {
            this.animalSlot10Y++;
        }
        if (this.animalSlot10X >= this.animalMinX && this.animalSlot10Y == this.animalMaxY && !this.animalAnimating[10]) {
            this.animalSlot10X--;
            if (this.animalSlot10X == this.animalMinX && this.animalSlot10Y == this.animalMaxY) {
                this.animalAnimating[10] = true;
            }
        }
        if (this.animalAnimating[10]) {
            this.animalSlot10X++;
            this.animalSlot10Y -= 2;
            if (this.animalSlot10Y == this.animalBaseY) {
                this.animalAnimating[10] = false;
            }
        }
    }

    /**
     * Draws the upgrade panel each frame. It covers four stat rows, the upgrade flash, mode
     * buttons, animated dots, tutorial steps 6 and 7, the action button and the event timer. Draw
     * order matters: the tutorial's full-screen black_bg covers only what was drawn before it.
     */
    private void drawUpgradeScreen() {
        drawTopBar();

        ImageDrawer.drawImage(frameBuffer, "car_qianghuatiao.png", this.carPanelX, this.carPanelY, 0, 0, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_qianghuatiao1.png", this.carPanelX + 311, this.carPanelY + 100, 0, 0, 255, false, null);
        drawPanelBackground();
        ImageDrawer.drawImage(frameBuffer, "car_qianghua.png", cameraOffset, this.stripW, 0, 0, 255, false, null);
        int startX = cameraOffset;
        int startY = this.stripW;
        int x = startX + 8;
        int y = startY + 39;
        // The car is looked up afresh for every value, so all four rows reflect carIndex as it
        // stands during this call.
        int i = carIndex;
        int attack = ItemManager.getInstance().getCar(i).getFirstLevel();
        i = carIndex;
        String minLevel = ItemManager.getInstance().getCar(i).getFirstValue() + "";
        i = carIndex;
        String maxLevel = ItemManager.getInstance().getCar(i).getFirstMaxValue() + "";
        i = carIndex;
        String nextLevel = ItemManager.getInstance().getCar(i).getFirstCost() + "";
        i = carIndex;
        this.drawUpgradeSlot(0, x, y, attack, minLevel, maxLevel, nextLevel, ItemManager.getInstance().getCar(i).getFirstState());
        x = cameraOffset;
        y = this.stripW;
        x += 8;
        // Rows are 62 px apart. With stripW 82 they sit at y 121, 183, 245 and 307, and the effect
        // below uses the same 62 px pitch per effectSlot.
        y += 39 + 62;
        i = carIndex;
        attack = ItemManager.getInstance().getCar(i).getSecondLevel();
        i = carIndex;
        minLevel = ItemManager.getInstance().getCar(i).getSecondValue() + "";
        i = carIndex;
        maxLevel = ItemManager.getInstance().getCar(i).getSecondMaxValue() + "";
        i = carIndex;
        nextLevel = ItemManager.getInstance().getCar(i).getSecondCost() + "";
        i = carIndex;
        this.drawUpgradeSlot(1, x, y, attack, minLevel, maxLevel, nextLevel, ItemManager.getInstance().getCar(i).getSecondState());
        x = cameraOffset;
        y = this.stripW;
        x += 8;
        y += 39 + 124;
        i = carIndex;
        attack = ItemManager.getInstance().getCar(i).getThirdLevel();
        i = carIndex;
        minLevel = ItemManager.getInstance().getCar(i).getThirdValue() + "";
        i = carIndex;
        maxLevel = ItemManager.getInstance().getCar(i).getThirdMaxValue() + "";
        i = carIndex;
        nextLevel = ItemManager.getInstance().getCar(i).getThirdCost() + "";
        i = carIndex;
        this.drawUpgradeSlot(2, x, y, attack, minLevel, maxLevel, nextLevel, ItemManager.getInstance().getCar(i).getThirdState());
        x = cameraOffset;
        y = this.stripW;
        x += 8;
        y += 39 + 186;
        i = carIndex;
        attack = ItemManager.getInstance().getCar(i).getFourthLevel();
        i = carIndex;
        minLevel = ItemManager.getInstance().getCar(i).getFourthValue() + "";
        i = carIndex;
        maxLevel = ItemManager.getInstance().getCar(i).getFourthMaxValue() + "";
        i = carIndex;
        nextLevel = ItemManager.getInstance().getCar(i).getFourthCost() + "";
        i = carIndex;
        this.drawUpgradeSlot(3, x, y, attack, minLevel, maxLevel, nextLevel, ItemManager.getInstance().getCar(i).getFourthState());

        // The flag starts the flash once and is cleared; effectPlaying then runs it to its end.
        // effectFrames is not reset here.
        if (effectPending) {
            effectPending = false;
            effectPlaying = true;
            EffectManager.getInstance().getUpgradeEffect().setVisibility(true);
            EffectManager.getInstance().getUpgradeEffect().startAnimation(0.025f, 1);
        }

        // Upgrade effect: four flash frames, then the item icon fades out while growing
        if (effectPlaying) {
            // effectSlot picks the row (0 to 3) and also the icon file, e.g. slot 2 gives
            // "daoju_0002.png".
            x = this.effectSlot;
            effectFrames++;
            // With effectStep 0.5 the thresholds are 5, 10, 15 and 20 frames, so each of the four
            // flash images shows for 5 frames.
            if ((float) effectFrames < this.effectStep * 10.0f) {
                ImageDrawer.drawEffectFrame(frameBuffer, "daojuqianghua1.png", cameraOffset + 60, this.stripW + 34 + x * 62, 0, 0, 255, false, null);
            } else if ((float) effectFrames >= this.effectStep * 10.0f && (float) effectFrames < this.effectStep * 20.0f) {
                ImageDrawer.drawEffectFrame(frameBuffer, "daojuqianghua2.png", cameraOffset + 60, this.stripW + 34 + x * 62, 0, 0, 255, false, null);
            } else if ((float) effectFrames >= this.effectStep * 20.0f && (float) effectFrames < this.effectStep * 30.0f) {
                ImageDrawer.drawEffectFrame(frameBuffer, "daojuqianghua3.png", cameraOffset + 60, this.stripW + 34 + x * 62, 0, 0, 255, false, null);
            } else if ((float) effectFrames >= this.effectStep * 30.0f && (float) effectFrames < this.effectStep * 40.0f) {
                ImageDrawer.drawEffectFrame(frameBuffer, "daojuqianghua4.png", cameraOffset + 60, this.stripW + 34 + x * 62, 0, 0, 255, false, null);
            } else if ((float) effectFrames >= this.effectStep * 40.0f) {
                // The scale grows by 0.1 per frame until it reaches 1.5, roughly 15 frames. Over
                // that time the alpha (15 - scale * 10) falls from 14 toward 0.
                this.effectScale += 0.1f;
                ImageDrawer.drawFadingImage(frameBuffer, "daoju_000" + x + ".png", cameraOffset + 5, this.stripW + 36 + x * 62,
                        0, 0, (int) (15.0f - this.effectScale * 10.0f), false, null, this.effectScale);
                // Resetting the scale and frame counter here is what lets the next upgrade replay
                // the flash from its first frame.
                if (this.effectScale >= 1.5f) {
                    this.effectScale = 0.0f;
                    effectFrames = 0;
                    effectPlaying = false;
                    EffectManager.getInstance().getUpgradeEffect().setVisibility(false);
                }
            }
        }
        // pulseValue bounces between 19 and 100 in steps of 3. From its start of 1 it reaches 100
        // after 33 steps, then 19 after 27 more.
        if (pulseDown) {
            this.pulseValue -= 3;
            if (this.pulseValue <= 19) {
                this.pulseDown = false;
            }
        } else {
            this.pulseValue += 3;
            if (this.pulseValue >= 100) {
                this.pulseDown = true;
            }
        }
        if (pvpPressed) {
            ImageDrawer.drawImage(frameBuffer, "main_btn_pvpback.png", this.pvpButtonX - 5, this.pvpButtonY - 5, 200, 86, 255, false, null);
        } else {
            ImageDrawer.drawImage(frameBuffer, "main_btn_pvpback.png", this.pvpButtonX, this.pvpButtonY, 0, 0, 255, false, null);
        }
        this.updateHighlight();
        ImageDrawer.drawImage(frameBuffer, "main_text_jinglichang.png", this.pvpButtonX + 42, this.pvpButtonY + 22, 0, 0, 255, false, null);
        if (this.pvePressed) {
            ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png", this.pveButtonX - 5, this.pveButtonY - 5, 200, 86, 255, false, null);
        } else {
            ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png", this.pveButtonX, this.pveButtonY, 0, 0, 255, false, null);
        }
        ImageDrawer.drawImage(frameBuffer, "main_btn_pvecircle.png", this.pveButtonX + 70 + 10, this.pveButtonY + 10, 80, 74, 255, false, null);
        this.drawPulseImage("main_btn_pvecircle.png");
        ImageDrawer.drawImage(frameBuffer, "main_text_zhiye.png", this.pveButtonX + 42, this.pveButtonY + 22, 0, 0, 255, false, null);
        this.drawBacklights();
        this.animateAnimalButtons();
        // cameraDirection2: 0 slides the panel left, 1 shows the car preview and allows tutorial
        // step 6, and 2 slides right and clears carPreviewShown.
        if (cameraDirection2 == 0) {
            this.moveCameraSide("left");
        } else if (cameraDirection2 == 1) {
            carPreviewShown = true;
            this.carLevel2 = CarCatalog.getInstance().getEntry(carIndex).getLevel();
            // The returned instance is unused; isTutorialActive and getEventEndTime are called
            // statically.
            RacePersistenceManager.getInstance();
            // Tutorial step 6: point at the buy button of a car that is not fully upgraded
            if (RacePersistenceManager.isTutorialActive(6) && !ItemManager.getInstance().getCar(carIndex).isFullyUpgraded()) {
                // The full-screen dim covers the rows already drawn, so only the buy button and
                // arrow drawn after it stand out. The button always shows row 0's cost.
                ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
                if (this.buyPressed) {
                    ImageDrawer.drawImageScaled(frameBuffer, "car_qianghua_goumai.png", cameraOffset + 8 + 225, this.stripW + 39 + 5, 0, 0, 255, false, null, 0.9f);
                    x = cameraOffset + 8 + 225 + 34;
                    y = this.stripW + 39 + 5 + 9;
                    i = carIndex;
                    nextLevel = ItemManager.getInstance().getCar(i).getFirstCost() + "";
                    TextDrawer.drawText(frameBuffer, nextLevel, x, y,
                            Color.rgb(123, 32, 8), 15.0f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_qianghua_goumai.png", cameraOffset + 8 + 225, this.stripW + 39 + 5, 0, 0, 255, false, null);
                    x = cameraOffset + 8 + 225 + 34;
                    y = this.stripW + 39 + 5 + 9;
                    i = carIndex;
                    nextLevel = ItemManager.getInstance().getCar(i).getFirstCost() + "";
                    TextDrawer.drawText(frameBuffer, nextLevel, x, y,
                            Color.rgb(123, 32, 8), 15.0f);
                }
                arrowX2 = 345;
                arrowY2 = 115;
                // x = 355 - pulseValue / 10, so the arrow swings between x 345 and 354 as the
                // pulse rises and falls.
                ImageDrawer.drawBlinkingImage(frameBuffer, "newcar_jiaoxue_jiantou2.png", arrowX2 + 10 - this.pulseValue / 10, arrowY2, 0, 0, this.pulseValue / 10, false, null);
            }
        }
        if (cameraDirection2 == 2) {
            this.moveCameraSide("right");
            carPreviewShown = false;
        }
        // The pulse is stepped a second time in the same call, so it moves 6 per frame. pulseValue
        // / 10 (1 to 10) drives both the arrow offset and the blink value.
        if (pulseDown) {
            this.pulseValue -= 3;
            if (this.pulseValue <= 19) {
                this.pulseDown = false;
            }
        } else {
            this.pulseValue += 3;
            if (this.pulseValue >= 100) {
                this.pulseDown = true;
            }
        }
        if (ItemManager.getInstance().getCar(carIndex).isFullyUpgraded()) {
            RacePersistenceManager.getInstance();
            // Tutorial step 7: introduce evolving a fully upgraded car
            if (RacePersistenceManager.isTutorialActive(7) && ItemManager.getInstance().getCar(carIndex + 1) == null && MapCatalog.getInstance().getCurrent().getCount() > 0 && carInfoVisible && carIndex != 10) {
                ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
                this.controlAni();
                ImageDrawer.drawImage(frameBuffer, "car_jiaoxue_fudongkuang.png", 164, slideOffset + 240, 475, 114, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_jiaoxue_meinv1.png", 421, slideOffset + 129, 189, 221, 255, false, null);

                if (slideOffset == 0) {
                    // As Android color ints, -256 is 0xFFFFFF00 (opaque yellow) and -1 is opaque
                    // white.
                    TextDrawer.drawText(frameBuffer, "\u8fdb\u5316\u8d5b\u8f66", 164 + 10, 251, -256, 18.0f);
                    TextDrawer.drawText(frameBuffer, "\u8fdb\u5316\u4f60\u7684\u5ea7\u9a7e\uff0c", 164 + 10, 290, -1, 20.0f);
                    TextDrawer.drawText(frameBuffer, "\u5c06\u5176\u53d8\u4e3a\u66f4\u5f3a\u7684\u8d5b\u8f66\uff01", 164 + 10, 310, -1, 20.0f);
                }
                arrowX2 = 12;
                arrowY2 = 310;
                if (slideOffset == 0) {
                    ImageDrawer.drawBlinkingImage(frameBuffer, "newcar_jiaoxue_jiantou.png", arrowX2, arrowY2 - 10 + this.pulseValue / 10, 0, 0, this.pulseValue / 10, false, null);
                }
            }
            String resName = "car_qianghua_button_jinhua.png";
            // carIndex == 10 is tested first, so this check never looks up getCar(11). Car 10, and
            // any car whose next entry exists, gets the "_2" button image.
            if (carIndex == 10 || ItemManager.getInstance().getCar(carIndex + 1) != null) {
                resName = "car_qianghua_button_jinhua_2.png";
            }
            if (infoHitAlt) {
                ImageDrawer.drawImageScaled(frameBuffer, resName, actionButtonX, actionButtonY, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, resName, actionButtonX, actionButtonY, 0, 0, 255, false, null);
            }
        } else {
            // Only cars that are not fully upgraded reach here. The skin flag picks the button
            // image, and showPriceTag adds a tag 20 px above it.
            if (MainActivity.altButtonSkin) {
                if (infoHit) {
                    ImageDrawer.drawImageScaled(frameBuffer, "car_yijianshengman_ct.png", actionButtonX, actionButtonY, 0, 0, 255, false, null, 1.0f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_yijianshengman_ct.png", actionButtonX, actionButtonY, 0, 0, 255, false, null);
                }
            } else {
                if (infoHit) {
                    ImageDrawer.drawImageScaled(frameBuffer, "car_yijianshengman.png", actionButtonX, actionButtonY, 0, 0, 255, false, null, 1.0f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_yijianshengman.png", actionButtonX, actionButtonY, 0, 0, 255, false, null);
                }
            }
            if (MainActivity.showPriceTag) {
                ImageDrawer.drawImage(frameBuffer, "car_button_yijian_6.png", actionButtonX, actionButtonY - 20, 0, 0, 255, false, null);
            }
        }
        if (canOpenSubPanel) {
            if (garageHit) {
                ImageDrawer.drawImageScaled(frameBuffer, "car_qianghualibiao_tubiao.png", garageX, garageY, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_qianghualibiao_tubiao.png", garageX, garageY, 0, 0, 255, false, null);
            }
            try {
                RacePersistenceManager.getInstance();
                // The remaining time is recomputed from the wall clock every frame. Once it is
                // zero or less, canOpenSubPanel is cleared, which hides the icon and timer on
                // later frames until something sets the flag again.
                long endTime = RacePersistenceManager.getEventEndTime();
                long remaining = endTime - System.currentTimeMillis();
                if (remaining > 0L) {
                    upgradeTimeText = formatTime(remaining);
                    // Every ':' from formatTime becomes 'm' before it reaches drawNumberImages.
                    // The text is drawn 82 px below the icon at 0.6 scale.
                    ImageDrawer.drawNumberImages(frameBuffer, upgradeTimeText.replace(':', 'm'), garageX, garageY + 82, 0, 0, "car_tongyong_shuzi_yellow_", 10, 0.6f);
                } else {
                    canOpenSubPanel = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

/**
 * Draws one of three panels to the static frameBuffer: evolving to the next car, the assembly
 * countdown, or the task reward list. Static state is shared by every instance, and frameBuffer
 * must be set before any draw.
 */

  public static boolean cameraBack = false;
  public static boolean cameraForward = false;
  public static int cameraStep2 = 0;
  static boolean buyingUpgrade = false;

  public static ShowcaseModel cameraObject=null;
  public int bannerY = this.originX2 + 65;
  public int footerY = this.baseY2 + 124;
  public int footerY2 = this.baseY2 + 308;

  public int rewardListX = 64;
  public int listY = 75;

  public int buyButtonX = this.buttonX;
  public int buyButtonY2 = this.buttonY;
  public boolean buyPressed2 = false;

  private boolean[] rewardPressedFlags = {
          false, false, false, false, false };

  private void drawPending() {
    drawTopBar();
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_kuang.png", this.mainX, this.mainY, 713, 370, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_ziti_jinhuasaiche.png", this.mainX + 316, this.mainY + 11, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_saiche_kuang.png", this.partSlotOneX, this.partSlotOneY, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_saiche_kuang.png", this.partSlotTwoX, this.partSlotTwoY, 0, 0, 255, false, null);
    // Image names are numbered from 1, so slot one uses the image for carIndex and slot two the
    // image for carIndex + 1.
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_che" + (carIndex + 1) + ".png", this.partSlotOneX + 20, this.partSlotOneY + 9, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_che" + (carIndex + 2) + ".png", this.partSlotTwoX + 20, this.partSlotTwoY + 9, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "pvp_mode_guangquan.png", this.mainX + 290, this.mainY + 55, 0, 0, 255, false, null);
    // This glow is placed from duelBoxX/duelBoxY, which derive from panelX/panelY rather than
    // mainX like the ring above. It lands at (panelX + 226, panelY + 23).
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "pvp_mode_guang.png", this.duelBoxX + 295 - 80, this.duelBoxY + 55 - 80, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_tubiaoyuan.png", this.mainX + 314, this.mainY + 73, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_jiantou.png", this.mainX + 338, this.mainY + 85, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_ziti_2.png", this.mainX + 328, this.mainY + 140, 0, 0, 255, false, null);

    if (blueprintOwned)
    {
      ownedParts = GameHolder.getInstance().getPlayer().getPartCount();
      // The next car's part count comes from catalog entry carIndex + 1, so carIndex must not be
      // the last car in the catalog.
      requiredParts = CarCatalog.getInstance().getCars().get(carIndex + 1).getRequiredParts();
      // Text colours are ARGB ints: -1 is opaque white, -16777216 opaque black and -65536 opaque
      // red.
      com.jallatro.tools.TextDrawer.drawText(frameBuffer, "使用一定数量的零件，即可进化为下一辆赛车！", this.mainX + 158, this.mainY + 202, -1, 20.0F);
      com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_lingjian1.png", this.mainX + 180, this.mainY + 247, 0, 0, 255, false, null);
      com.jallatro.tools.TextDrawer.drawText(frameBuffer, "零件  " + ownedParts + "/" + requiredParts, this.mainX + 282, this.mainY + 267, -16777216, 20.0F);
      // Fewer owned parts than required shows the buy-parts button; equal or more shows the start
      // button.
      if (ownedParts - requiredParts < 0) {
        // A pressed button is drawn at 0.9 scale as press feedback, and every button here follows
        // the same pattern.
        if (this.buyPressed) {
          com.jallatro.tools.ImageDrawer.drawImageScaled(frameBuffer, "car_jinhua_button_goumailingjian.png", this.buyButtonX, this.buyButtonY2, 0, 0, 255, false, null, 0.9F);
        }
        else
          com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_button_goumailingjian.png", this.buyButtonX, this.buyButtonY2, 0, 0, 255, false, null); 
      }
      else {
        if (this.startPressed) {
          com.jallatro.tools.ImageDrawer.drawImageScaled(frameBuffer, "car_jinhua_button_kaishi.png", this.buttonX, this.buttonY, 0, 0, 255, false, null, 0.9F);
        }
        else
          com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_button_kaishi.png", this.buttonX, this.buttonY, 0, 0, 255, false, null);
      }
    }
    else {
      com.jallatro.tools.TextDrawer.drawText(frameBuffer, "在制定比赛中取胜，赢取这辆赛车的设计图吧！", this.mainX + 153, this.mainY + 202, -1, 20.0F);
      com.jallatro.tools.TextDrawer.drawText(frameBuffer, "雅马哈 MA-204 设计图", this.mainX + 242, this.mainY + 252, -16777216, 25.0F);
      com.jallatro.tools.TextDrawer.drawText(frameBuffer, "0/1 ", this.mainX + 335, this.mainY + 280, -65536, 25.0F);
      if (this.designPressed) {
        com.jallatro.tools.ImageDrawer.drawImageScaled(frameBuffer, "car_jinhua_button_saidao.png", this.buttonX, this.designButtonY, 0, 0, 255, false, null, 0.9F);
      }
      else
        com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_button_saidao.png", this.buttonX, this.designButtonY, 0, 0, 255, false, null);
    }
  }

  private void drawAssembly() {
    // Only status 1 refreshes the countdown. For any other status, lastPlayTime keeps its previous
    // static value. That value starts at 0, which shows the assembly as complete.
    if (ItemManager.getInstance().getItem(carIndex).getStatus() == 1) {
      lastPlayTime = ItemManager.getInstance().getItem(carIndex).getFinishTime() - System.currentTimeMillis();

      this.remainTimeText = formatTime(lastPlayTime.longValue());
    }
    drawTopBar();
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_kuang.png", this.mainX, this.mainY, 713, 370, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_ziti_jinhuasaiche.png", this.mainX + 316, this.mainY + 11, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_saiche_kuang.png", this.partSlotOneX, this.partSlotOneY, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_saiche_kuang.png", this.partSlotTwoX, this.partSlotTwoY, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_chebiao_" + (carIndex + 1) + ".png", this.partSlotOneX + 50, this.partSlotOneY + 105, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_chebiao_" + (carIndex + 2) + ".png", this.partSlotTwoX + 50, this.partSlotTwoY + 105, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_che" + (carIndex + 1) + ".png", this.partSlotOneX + 20, this.partSlotOneY + 9, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_che" + (carIndex + 2) + ".png", this.partSlotTwoX + 20, this.partSlotTwoY + 9, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "pvp_mode_guangquan.png", this.mainX + 290, this.mainY + 55, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "pvp_mode_guang.png", this.duelBoxX + 295 - 80, this.duelBoxY + 55 - 80, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_tubiaoyuan.png", this.mainX + 314, this.mainY + 73, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_jiantou.png", this.mainX + 338, this.mainY + 85, 0, 0, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_ziti_2.png", this.mainX + 328, this.mainY + 140, 0, 0, 255, false, null);
    if (lastPlayTime <= 0L)
    {
      Account.getInstance();
      // The assembled car is the next one; the car in hand stops assembling.
      Account.unlockCar(carIndex + 1);
      Account.clearCarState(carIndex);
      // This branch runs on every draw once the time is up, so unlockCar and saveItems repeat each
      // frame until the screen changes. Both must tolerate repeated calls.
      com.jallatro.storage.SaveManager.getInstance().saveItems(ItemManager.getInstance().getItems());
      com.jallatro.tools.TextDrawer.drawText(frameBuffer, "装配已完成", this.mainX + 300, this.mainY + 252, -16777216, 25.0F);
      com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_chenggong.png", this.partSlotTwoX + 81, this.partSlotTwoY + 33, 0, 0, 255, false, null);
      com.jallatro.tools.TextDrawer.drawText(frameBuffer, "您已获得该赛车", this.partSlotTwoX + 90, this.partSlotTwoY + 56, -1, 10.0F);
    }
    else {
      com.jallatro.tools.TextDrawer.drawText(frameBuffer, "新车正在装配中，时间结束后即可获得", this.mainX + 183, this.mainY + 200, -1, 20.0F);
      com.jallatro.tools.TextDrawer.drawText(frameBuffer, "装配中", this.mainX + 325, this.mainY + 252, -16777216, 25.0F);

      // The separator is passed as 'm', so "01:02:05" reaches drawDigits as "01m02m05".
      com.jallatro.tools.ImageDrawer.drawDigits(frameBuffer, this.remainTimeText.replace(':', 'm'), this.mainX + 311, this.mainY + 276, 0, 0, "car_tongyong_shuzi_red_", 11, 0.7F);
      // The flag only chooses between two speed-up images; position and press state stay the same.
      if (MainActivity.useAltSpeedUpButton)
      {
        if (this.confirmHit) {
          com.jallatro.tools.ImageDrawer.drawImageScaled(frameBuffer, "car_jinhua_button_jiasu1.png", this.buttonX, this.buttonY, 0, 0, 255, false, null, 0.9F);
        }
        else
          com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_button_jiasu1.png", this.buttonX, this.buttonY, 0, 0, 255, false, null);
      }
      else if (this.confirmHit) {
        com.jallatro.tools.ImageDrawer.drawImageScaled(frameBuffer, "car_jinhua_button_jiasu.png", this.buttonX, this.buttonY, 0, 0, 255, false, null, 0.9F);
      }
      else
        com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jinhua_button_jiasu.png", this.buttonX, this.buttonY, 0, 0, 255, false, null);
    }
  }

  // Slides the showcase model along the camera's X axis over 22 steps, with a jump at step 10.
  private static void updateCamera() {
    SimpleVector sv = com.jallatro.effect.EffectManager.getInstance().getCamera().getXAxis();
    SimpleVector sv2 = new SimpleVector();
    // Backward run: steps 1 to 9 each move the model 2 units against the axis, step 10 jumps 40
    // units along it, and steps 11 to 21 move 2 against again. Net travel is -18 + 40 - 22 = 0, so
    // the model ends where it started. The axis is the camera X axis with its z negated.
    if (cameraBack) {
      if (++cameraStep2 < 10)
      {
        sv2 = com.jallatro.effect.EffectManager.getInstance().getCamera().getXAxis();
        SimpleVector vl4 = new SimpleVector(sv2.x, sv2.y, -sv2.z);
        vl4.scalarMul(-2.0F);
        cameraObject.translate(vl4);
      }
      if (cameraStep2 == 10) {
        sv2 = com.jallatro.effect.EffectManager.getInstance().getCamera().getXAxis();
        SimpleVector vl4 = new SimpleVector(sv2.x, sv2.y, -sv2.z);
        vl4.scalarMul(40.0F);
        cameraObject.translate(vl4);
      }
      if ((cameraStep2 > 10) && (cameraStep2 < 22)) {
        sv2 = com.jallatro.effect.EffectManager.getInstance().getCamera().getXAxis();
        SimpleVector vl4 = new SimpleVector(sv2.x, sv2.y, -sv2.z);
        vl4.scalarMul(-2.0F);
        cameraObject.translate(vl4);
      }
      // Step 22 moves nothing. The flag clears only once the counter reaches 23, so each run takes
      // 23 calls.
      if (cameraStep2 > 22) {
        cameraStep2 = 0;
        cameraBack = false;
      }
    }
    // This mirrors the backward run with the signs flipped and also nets zero. Both runs share
    // cameraStep2, so the counter advances twice per call while both flags are set. cameraObject
    // must be non-null while either flag is set.
    if (cameraForward) {
      if (++cameraStep2 < 10)
      {
        sv2 = com.jallatro.effect.EffectManager.getInstance().getCamera().getXAxis();
        SimpleVector vl4 = new SimpleVector(sv2.x, sv2.y, -sv2.z);
        vl4.scalarMul(2.0F);
        cameraObject.translate(vl4);
      }
      if (cameraStep2 == 10) {
        sv2 = com.jallatro.effect.EffectManager.getInstance().getCamera().getXAxis();
        SimpleVector vl4 = new SimpleVector(sv2.x, sv2.y, -sv2.z);
        vl4.scalarMul(-40.0F);
        cameraObject.translate(vl4);
      }
      if ((cameraStep2 > 10) && (cameraStep2 < 22)) {
        sv2 = com.jallatro.effect.EffectManager.getInstance().getCamera().getXAxis();
        SimpleVector vl4 = new SimpleVector(sv2.x, sv2.y, -sv2.z);
        vl4.scalarMul(2.0F);
        cameraObject.translate(vl4);
      }
      if (cameraStep2 > 22) {
        cameraStep2 = 0;
        cameraForward = false;
      }
    }
  }

  boolean blueprintOwned = true;
  /** How long the next car takes to assemble once its evolving starts: two hours. */
  static final long ASSEMBLY_MILLIS = 2 * 3600000L;
  int ownedParts = 0;
  int requiredParts = 0;

  int stampWidth = 75;
  int stampHeight = 65;
  int stampGrow = 30;

  private void drawRewards() {
    drawTopBar();
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jingdian_kuang.png", this.rewardListX, this.listY, 674, 380, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", this.rewardListX, this.listY, 674, 41, 255, false, null);
    com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_renwu_ziti1.png", this.rewardListX + 317, this.listY + 11, 0, 0, 255, false, null);
    if (TaskManager.getInstance().getTasks().size() != 0) {
      for (int i = 0; i < TaskManager.getInstance().getTasks().size(); i++) {
        TaskEntry item = TaskManager.getInstance().getTasks().get(i);
        int x = this.rewardListX + 20;
        // Rows are 65 px apart starting at listY + 48, so row 4 starts at y = 75 + 48 + 260 = 383.
        int y = this.listY + 48 + i * 65;
        String name = item.getDefinition().getName();
        // Only the first reward of a task is shown, so every task needs at least one reward. Types
        // 3, 4 and 6 get an icon; other types show the amount with no icon.
        int rewardType = item.getDefinition().getRewards().get(0).getType();
        String rewardText = item.getDefinition().getRewards().get(0).getAmount() + "";
        int count = item.getProgress();
        int goal = item.getDefinition().getGoal();
        int daily = item.getDefinition().getDailyFlag();
        if (count >= goal) {
          com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_renwu_kuang_press.png", x, y, 637, 64, 255, false, null);
          com.jallatro.tools.TextDrawer.drawText(frameBuffer, name, x + 18, y + 23, Color.rgb(103, 16, 0), 22.0F);
          if (rewardType == 3)
            com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jingdian_jinbi.png", x + 345, y + 12, 0, 0, 255, false, null);
          else if (rewardType == 4)
            com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jingdian_zuanshi.png", x + 340, y + 12, 0, 0, 255, false, null);
          else if (rewardType == 6) {
            com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingjian.png", x + 340, y + 12, 45, 45, 255, false, null);
          }
          com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_shengli_shuzi_chenghao.png", x + 388, y + 29, 0, 0, 255, false, null);
          com.jallatro.tools.ImageDrawer.drawNumber(frameBuffer, rewardText, x + 402, y + 26, "car_shengli_shuzi_", 15);
          // Claim state 0 shows the claim button, or the shrinking stamp for the row at
          // pendingIndex while buyingUpgrade is set. Any other state shows the stamp at full size.
          if ((TaskManager.getInstance().getTasks().get(i).getClaimState() == 0)) {
            if ((buyingUpgrade) && (i == pendingIndex))
            {
              // The claimed stamp shrinks into place.
              if (this.stampGrow > 0) {
                this.stampGrow -= 2;
              }
              // The stamp starts 30 px larger than 75x65 and shrinks 2 px per draw, reaching full
              // size after 15 draws. Shifting it by half the growth keeps its centre fixed.
              com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_renwu_lingqu.png", x + 505 - this.stampGrow / 2, y - 3 - this.stampGrow / 2, this.stampWidth + this.stampGrow, this.stampHeight + this.stampGrow, 255, false, null);
            }
            else {
              // rewardPressedFlags has five entries. A completed, unclaimed task at row index 5 or
              // beyond would index past it, so the list must hold at most five tasks.
              if (this.rewardPressedFlags[i])
                com.jallatro.tools.ImageDrawer.drawImageScaled(frameBuffer, "car_renwu_button_lingjiang.png", x + 485, y + 5, 0, 0, 255, false, null, 0.9F);
              else
                com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_renwu_button_lingjiang.png", x + 485, y + 5, 0, 0, 255, false, null);
            }
          }
          else {
            com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_renwu_lingqu.png", x + 505, y - 3, this.stampWidth, this.stampHeight, 255, false, null);
          }
        }
        else {
          com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_renwu_kuang_normal.png", x, y, 637, 64, 255, false, null);
          com.jallatro.tools.TextDrawer.drawText(frameBuffer, name, x + 18, y + 23, -1, 22.0F);
          if (rewardType == 3)
            com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jingdian_jinbi.png", x + 345, y + 12, 0, 0, 255, false, null);
          else if (rewardType == 4)
            com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_jingdian_zuanshi.png", x + 340, y + 12, 0, 0, 255, false, null);
          else if (rewardType == 6) {
            com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingjian.png", x + 340, y + 12, 45, 45, 255, false, null);
          }
          com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_shengli_shuzi_chenghao.png", x + 388, y + 29, 0, 0, 255, false, null);
          com.jallatro.tools.ImageDrawer.drawNumber(frameBuffer, rewardText, x + 402, y + 26, "car_shengli_shuzi_", 15);
          com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_renwu_tiao1.png", x + 476, y + 23, 0, 0, 255, false, null);
          // This is reached only while count < goal, so goal is nonzero here unless count is
          // negative. Fill width uses integer division: 3 of 10 gives 3 * 143 / 10 = 42 px.
          com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_renwu_tiao2.png", x + 476, y + 23, count * 143 / goal, 14, 255, false, null);
          com.jallatro.tools.TextDrawer.drawText(frameBuffer, count + "/" + goal, x + 535, y + 40, -16777216, 18.0F);
        }
        if (daily == 1)
          com.jallatro.tools.ImageDrawer.drawImage(frameBuffer, "car_renwu_richang.png", x + 1, y + 1, 0, 0, 255, false, null);
      }
    }
  }

  // Formats a duration in milliseconds as HH:MM:SS.
  private static String formatTime(long millis) {
    // Example: 3,725,000 ms gives 1 hour. Minutes are (3,725,000 - 3,600,000) / 60,000 = 2, and
    // seconds are (125,000 - 120,000) / 1,000 = 5, giving "01:02:05". Leftover milliseconds are
    // dropped, not rounded.
    long hours = millis / 3600000L;
    long minutes = (millis - 

      3600L * hours * 1000L) / 60000L;
    long seconds = (millis - 

      3600L * hours * 1000L - 60L * minutes * 1000L) / 1000L;

    String hourText = hours + "";
    String minuteText = minutes + "";
    String secondText = seconds + "";
    // Only values below 10 get a leading zero, so 100 hours or more prints three digits.
    hourText = hours < 10L ? "0" + hours : hourText;
    minuteText = minutes < 10L ? "0" + minutes : minuteText;
    secondText = seconds < 10L ? "0" + seconds : secondText;

    return hourText + ":" + minuteText + ":" + secondText;
  }

/**
 * Renders one popup page chosen by pageType. All state is static, so there is only ever one such
 * popup, and callers set the fields directly before each render.
 */
    // Canvas and page selection
    /**
     * Default top-left of the close button; render() scales it to 0.9 while backHit is set.
     */
    public static int     backX2       = 590;
    public static int     backY2       = 116;
    public static int     buyButtonX2    = 304;
    public static int     buyButtonY3    = 314;

    // Blink timer for the buy button
    public static int  animationTick = 0;
    public static boolean showTitle  = false;

    public static Double offsetX;
    public static Double offsetY;
    public static Double offsetW;
    public static Double finishOffset;

    public static int carIndex2 = 0;

    public static void render() {
        ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_bg.png", 20, 80, 0, 0, 255, false, null);

        switch (pageType) {
            case 0:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti1.png", 307, 112, 0, 0, 255, false, null);
                // Runs on every frame of pages 0 to 5, always before hasDiscount() is read for the
                // price below.
                Account.init();
                boolean flag = false;
                // && binds tighter than ||, so this is true when connected, or when discounted and
                // offline. Only offline without a discount shows the full 400.
                if (Account.hasDiscount() && !ConnectionState.getInstance().isConnected() || ConnectionState.getInstance().isConnected())
                    flag = true;
                int displayM = flag ? 200 : 400;
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_zuanshi.png", 281, 207, 0, 0, 255, false, null);
                ImageDrawer.drawNumber(frameBuffer, "x" + displayM, 360, 232, "car_ercitanchuang_shuzi", 25);
                TextDrawer.drawText(frameBuffer, "2", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_zuanshi_2.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_zuanshi_2.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 1:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti1.png", 307, 112, 0, 0, 255, false, null);
                Account.init();
                boolean flag1 = false;
                if (Account.hasDiscount() && !ConnectionState.getInstance().isConnected() || ConnectionState.getInstance().isConnected())
                    flag1 = true;
                int displayK = flag1 ? 660 : 1320;
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_zuanshi.png", 281, 207, 0, 0, 255, false, null);
                ImageDrawer.drawNumber(frameBuffer, "x" + displayK, 360, 232, "car_ercitanchuang_shuzi", 25);
                TextDrawer.drawText(frameBuffer, "6", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_zuanshi_6.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_zuanshi_6.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 2:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti1.png", 307, 112, 0, 0, 255, false, null);
                Account.init();
                boolean flag2 = false;
                // Here only "discounted and offline" gives 1150. Unlike pages 0, 1 and 3, a
                // connection alone leaves 2300.
                if (Account.hasDiscount() && !ConnectionState.getInstance().isConnected())
                    flag2 = true;
                int displayJ = flag2 ? 1150 : 2300;
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_zuanshi.png", 281, 207, 0, 0, 255, false, null);
                ImageDrawer.drawNumber(frameBuffer, "x" + displayJ, 360, 232, "car_ercitanchuang_shuzi", 25);
                TextDrawer.drawText(frameBuffer, "10", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_zuanshi_10.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_zuanshi_10.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 3:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti1.png", 307, 112, 0, 0, 255, false, null);
                Account.init();
                boolean flag3 = false;
                if (Account.hasDiscount() && !ConnectionState.getInstance().isConnected() || ConnectionState.getInstance().isConnected())
                    flag3 = true;
                int displayP = flag3 ? 1800 : 3600;
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_zuanshi.png", 281, 207, 0, 0, 255, false, null);
                ImageDrawer.drawNumber(frameBuffer, "x" + displayP, 360, 232, "car_ercitanchuang_shuzi", 25);
                TextDrawer.drawText(frameBuffer, "15", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_zuanshi_15.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_zuanshi_15.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 4:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti1.png", 307, 112, 0, 0, 255, false, null);
                Account.init();
                // Every branch below overwrites this. The result is discounted offline 2500,
                // connected 6250 (2.5 × 2500) whatever the discount, and plain offline 5000.
                int x2v = 2500;
                if (Account.hasDiscount() && !ConnectionState.getInstance().isConnected())
                    x2v = 2500;
                else if (ConnectionState.getInstance().isConnected())
                    x2v = 6250;
                else
                    x2v = 5000;
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_zuanshi.png", 281, 207, 0, 0, 255, false, null);
                ImageDrawer.drawNumber(frameBuffer, "x" + x2v, 360, 232, "car_ercitanchuang_shuzi", 25);
                TextDrawer.drawText(frameBuffer, "19", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_zuanshi_19.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_zuanshi_19.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 5:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti1.png", 307, 112, 0, 0, 255, false, null);
                Account.init();
                // Same three tiers as page 4: discounted offline 3900, connected 11700 (3 × 3900),
                // plain offline 7800.
                int x2v2 = 3900;
                if (Account.hasDiscount() && !ConnectionState.getInstance().isConnected())
                    x2v2 = 3900;
                else if (ConnectionState.getInstance().isConnected())
                    x2v2 = 11700;
                else
                    x2v2 = 7800;
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_zuanshi.png", 281, 207, 0, 0, 255, false, null);
                ImageDrawer.drawNumber(frameBuffer, "x" + x2v2, 360, 232, "car_ercitanchuang_shuzi", 25);
                TextDrawer.drawText(frameBuffer, "29", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_zuanshi_29.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_zuanshi_29.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            // Gift-pack layout: a fixed icon and price text, with no amount drawn and no Account
            // or connection check.
            case 7:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti9.png", 307, 112, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_tubiao_libao.png", 220, 168, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "15", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_libao_15.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_libao_15.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 8:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti9.png", 307, 112, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_tubiao_libao.png", 220, 168, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "19", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_libao_19.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_libao_19.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 9:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti9.png", 307, 112, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_tubiao_libao.png", 220, 168, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "29", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_libao_29.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_libao_29.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 10:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti9.png", 307, 112, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_tubiao_libao.png", 220, 168, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "6", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_libao_kuaisu.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_libao_kuaisu.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 11:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti9.png", 307, 112, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_tubiao_libao.png", 220, 168, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "2", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_libao_fuhuo.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_libao_fuhuo.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            // The only page with a fixed amount (x2000) and shifted diamond and number positions
            // (314,206 and 393,224).
            case 12:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti3.png", 307, 112, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti7.png", 133, 205, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti8.png", 254, 239, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_zuanshi.png", 314, 206, 0, 0, 255, false, null);
                ImageDrawer.drawNumber(frameBuffer, "x2000", 393, 224, "car_ercitanchuang_shuzi", 25);
                TextDrawer.drawText(frameBuffer, "19", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_yueka_19.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_yueka_19.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 13:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti9.png", 307, 112, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_tubiao_libao.png", 220, 168, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "2", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_libao_daoju.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_libao_daoju.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 14:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti9.png", 307, 112, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_tubiao_libao.png", 220, 168, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "0.1", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_libao_0.1.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_libao_0.1.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 15:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti9.png", 307, 112, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_tubiao_libao.png", 220, 168, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "0.01", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_libao_0.01.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_libao_0.01.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 19:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti9.png", 307, 112, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_tubiao_libao.png", 220, 168, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "6", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_libao_kuaisu.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_libao_kuaisu.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 20:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti9.png", 307, 112, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_tubiao_libao.png", 220, 168, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "19", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_libao_tuhao.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_libao_tuhao.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            case 21:
                if (showTitle)
                    ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti9.png", 307, 112, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_tubiao_libao.png", 220, 168, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "29", 510, 285, -1, 35.0F);
                ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_ziti6.png", 445, 283, 0, 0, 255, false, null);
                if (useAltLayout)
                    ImageDrawer.drawImage(frameBuffer, "car1_ercitanchuang_libao_guibin.png", 540, 190, 0, 0, 255, false, null);
                else
                    ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_libao_guibin.png", 530, 165, 0, 0, 255, false, null, 1.0F);
                break;

            default:
                break;
        }

        // The close button shrinks to 0.9 while backHit is set, at the same top-left corner.
        if (backHit)
            ImageDrawer.drawImageScaled(frameBuffer, "libao_button_cha.png", backX2, backY2, 0, 0, 255, false, null, 0.9F);
        else
            ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png", backX2, backY2, 0, 0, 255, false, null);

        // Advance blink timer
        animationTick++;
        // Incremented before the check, so values 0..26 are each drawn once per cycle, giving 27
        // frames per loop. The very first frame after load starts at 1.
        if (animationTick > 26) animationTick = 0;

        if (buyButtonHover) {
            // picks one of two frames for the buy button blink
            int frame = animationTick > 13 ? 1 : 2;
            ImageDrawer.drawImageScaled(frameBuffer, "car_ercitanchuang_button_goumai" + frame + ".png",
                    buyButtonX2, buyButtonY3, 0, 0, 255, false, null, 0.9F);
        } else {
            int frame = animationTick > 13 ? 1 : 2;
            ImageDrawer.drawImage(frameBuffer, "car_ercitanchuang_button_goumai" + frame + ".png",
                    buyButtonX2, buyButtonY3, 0, 0, 255, false, null);
        }

        // bottom hint text
        TextDrawer.drawText(frameBuffer,
                "\u8d60\u9001\u90e8\u5206\u7684\u94bb\u77f3\u5c06\u5728\u5145\u503c\u6210\u529f\u540e\u5230\u8d26\u3002",
                265, 378, -1, 16.0F);

        TextDrawer.drawText(frameBuffer,
                "\u82e5\u6709\u7591\u95ee\u8bf7\u8054\u7cfb\u5ba2\u670d\uff0c\u6211\u4eec\u4f1a\u7b2c\u4e00\u65f6\u95f4\u5e2e\u4f60\u4eec\u89e3\u51b3\u95ee\u9898\uff01",
                265, 397, -1, 16.0F);
    }

    /**
     * action 1 starts the effect and action 0 stops it as a timed-out match; any other value changes
     * nothing. param1..param3 seed the offsets, param4 becomes finishOffset, and param5 becomes
     * carIndex2.
     */
    public static void startEffect(int action, double param1, double param2,
                                   double param3, double param4, double param5, Callback listener) {
        // Flags are reset before the offsets are set, so a start always clears matchTimedOut and
        // matchSearching, even when a time-out was shown.
        if (action == 1) {
            matchTimedOut       = false;
            battleStarting  = true;
            matchSearching      = false;
            countdown       = 300;

            // One-shot boost. Both flags are cleared below, so only the next start after
            // bonusGranted is set gets it.
            if (bonusGranted) {
                // 1.1f is a float literal; widened to double it is about 1.1000000238. So offsetW
                // scales by a slightly different factor than offsetY's 1.1.
                offsetW = param3 * 1.1f;
                offsetY = param2 * 1.1;
                // offsetX is param1 raised by the same 1.1, rounded to a whole unit.
                offsetX = MathUtil.round(param1 * 1.1);
                bonusTaken   = false;
                bonusGranted = false;
            } else {
                offsetX = param1;
                offsetY = param2;
                offsetW = param3;
            }

            finishOffset = param4;
            // The cast truncates toward zero: 2.9 becomes 2 and -2.9 becomes -2.
            carIndex2    = (int) param5;

            // seed 7 particle slots, creating the shared CarStats instance on first use
            for (int i = 0; i < 7; i++) {
                // Creates the shared CarStats instance on first use so nextRandom() always has a
                // target. The check repeats each pass but creates it at most once.
                if (CarStats.instance == null) {
                    CarStats.instance = new CarStats();
                }
                // Each scale is a random value times param1. With param1 = 0 all seven scales are
                // 0.
                particleScales.add(Double.valueOf(CarStats.instance.nextRandom() * param1));
            }

            // Every new slot starts at alpha 0.12, matching the 7 scales just added.
            for (int i = 0; i < 7; i++)
                particleAlphas.add(Double.valueOf(0.12));

            // The parameter shadows the static field of the same name, so the class qualifier is
            // what makes the field take the value. Passing null clears any earlier listener.
            RaceScreen.listener = listener;

        } else if (action == 0) {
            // Stopping touches only the three flags. Offsets, particle lists, countdown and
            // listener keep their values from the last start.
            matchTimedOut       = true;
            battleStarting  = false;
            matchSearching = false;
        }
    }

	public int bottomY = originX2 + 323;
	/**
	 * One flag per boost row, indexed by the drawBoostRow offset 0 to 3.
	 */
	public static boolean[] carButtonPressed = new boolean[4];
	public static boolean allUnlocked = false;
	public static int raceMode = 1;
	/** The map's mode button under the finger (0 practice, 1 main task, 2 bounty; -1 none); the lift selects it. */
	int modePressed = -1;
	public int rewardX2 = panelX2 + 15;
	public int rewardY2 = panelY2 + 240;
	/**
	 * These initializers read fields declared above them, so moving labelX or labelY above
	 * rewardX2 or rewardY2 would make them read 0.
	 */
	public int labelX = rewardX2 + 88;
	public int labelY = rewardY2 + 31;
	String bonusCountdownText = "";
	long remainMillis = 0L;
	long dayIndex = 0L;
	public static Handler alertHandler = new MenuHandler();

	public static String pendingScene;

	int modeHighlightAlpha = 12;

	private void drawModeButton(int mode, int x, int y, float scale) {
		if (raceMode == mode) {
			// The highlight is drawn first so the frame drawn next lies over it. Its alpha is
			// modeHighlightAlpha, 12 out of 255.
			ImageDrawer.drawImage(frameBuffer, "car_liangdian.png", x + 13, y
					+ 68, 0, 0, modeHighlightAlpha, false, null);

		}
		ImageDrawer.drawImage(frameBuffer, "car_kuang.png", x + 30, y + 47, 0,
				0, 255, false, null);

		switch (mode) {
		case 0:
			ImageDrawer.drawImage(frameBuffer, "car_waiyuan.png", x - 19, y + 50,
					0, 0, 255, false, null, scale);
			ImageDrawer.drawImage(frameBuffer, "car_neiyuan.png", x - 1, y + 60,
					0, 0, 255, false, null, scale);

			TextDrawer.drawText(frameBuffer, "练习赛", x + 60, y + 52, -1, 18);
			// The icon shifts with scale: 1.0 draws at y, 0.5 draws at y - 5.
			ImageDrawer.drawImage(frameBuffer, "car_lianxi.png", x, (int)(y - 10 + 10* scale), 0,
					0, 255, false, null);

			break;

		case 1:
			ImageDrawer.drawImage(frameBuffer, "car_waiyuan.png", x - 19, y + 50,
					0, 0, 255, false, null, scale);
			ImageDrawer.drawImage(frameBuffer, "car_neiyuan.png", x - 1, y + 60,
					0, 0, 255, false, null, scale);

			TextDrawer.drawText(frameBuffer, "主线任务", x + 55, y + 52, -1, 18);
			ImageDrawer.drawImage(frameBuffer, "car_zhuxian2.png", x, (int)(y - 10 + 10* scale), 0,
					0, 255, false, null);

			break;

		case 2:
			ImageDrawer.drawImage(frameBuffer, "car_waiyuan.png", x - 19, y + 50,
					0, 0, 255, false, null, scale);
			ImageDrawer.drawImage(frameBuffer, "car_neiyuan.png", x - 1, y + 60,
					0, 0, 255, false, null, scale);

			TextDrawer.drawText(frameBuffer, "赏金任务", x + 55, y + 52, -1, 18);
			ImageDrawer.drawImage(frameBuffer, "car_renwu.png", x, (int)(y - 10 + 10* scale), 0,
					0, 255, false, null);

			break;
		case 3:
			ImageDrawer.drawImage(frameBuffer, "car_waiyuan.png", x - 19, y + 50,
					0, 0, 255, false, null, scale);
			ImageDrawer.drawImage(frameBuffer, "car_neiyuan.png", x - 1, y + 60,
					0, 0, 255, false, null, scale);

			TextDrawer.drawText(frameBuffer, "获取蓝图", x + 55, y + 52, -1, 18);
			ImageDrawer.drawImage(frameBuffer, "car_jinhua_lantu.png", x, (int)(y - 10 + 10* scale),
					0, 0, 255, false, null);

			break;

		default:
			break;
		}

	}

	public static void startRace(int playerIndex, double playerSpeedArg,
			double paleSpeedArg, double playerAccelArg, double accelSpeedArg,
			double carIndexArg, String mapName, RivalInfo rivalName) {
		// uiPanel must be assigned before this is called, on both branches.
		uiPanel.reset();

		if (playerIndex == 1) {

			RaceConfig.setRival(rivalName);
			if (bonusGranted) {

				// 1.1f is a float widened to double, so this factor is slightly off from the exact
				// 1.1 used for paleSpeed on the next line.
				playerAccel = playerAccelArg * 1.1f;

				paleSpeed = paleSpeedArg * 1.1;
				// playerSpeed is derived from the boosted paleSpeed, not from playerSpeedArg, when
				// the bonus applies.
				playerSpeed = MathUtil.convert(paleSpeed);

				// Both flags are cleared so the 1.1 boost applies to one race only.
				bonusTaken = false;
				bonusGranted = false;
			} else {

				playerSpeed = playerSpeedArg;
				paleSpeed = paleSpeedArg;
				playerAccel = playerAccelArg;
			}
			accelSpeed = accelSpeedArg;
			carIndex2 = (int) carIndexArg;

			for (int i = 0; i < 7; i++) {
				// create the shared stats instance on first use
				if (CarStats.instance == null) {
					CarStats.instance = new CarStats();
				}
				// Speeds are read in reverse, index 6 down to 0, so getSpeeds() needs at least 7
				// entries. They are scaled by the raw playerSpeedArg, never the boosted value.
				particleScales.add(CarStats.instance.getSpeeds()[6 - i]
						* playerSpeedArg);
			}

			// Seven entries here match the seven scales added above.
			for (int i = 0; i < 7; i++) {
				particleAlphas.add(Double.valueOf(0.12));
			}

			// rivalName must be non-null on this branch or toString() throws.
			System.out.println("rival" + rivalName.toString());
			System.out.println("Player_Speed" + playerSpeed);
			System.out.println("Player_Accspeed" + playerAccel);
			System.out.println("PalelSpeed" + paleSpeed);
			logTiming("goGame");
			RaceConfig.applyLane(RaceConfig.changeRightY);
			RaceControl.setMode(1);
			RaceConfig.bobEnabled = false;
		} else {
			// The map name is stored before message 11 is sent so the handler can read it.
			pendingScene = mapName;
			alertHandler.sendEmptyMessage(11);
		}

	}

	/**
	 * Rows 0 to 2 show stock for ItemStore ids 2, 0 and 1 in that order. Row 3 shows no count and
	 * swaps button images instead. Any other offset draws only the strip.
	 */
	private static void drawBoostRow(int offset, int x, int m) {
		ImageDrawer.drawImage(frameBuffer, "car_zhunbei_daoju_tiao.png", x, m,
				0, 0, 255, false, null);
		switch (offset) {
		case 0:
			ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv1.png", x + 15,
					m + 2, 0, 0, 255, false, null);
			TextDrawer.drawText(frameBuffer, "冲刺", x + 111, m + 11, -1, 20);
			TextDrawer.drawText(frameBuffer, "瞬间提高赛车速度", x + 99, m + 49,
					-16777216, 18);
			ImageDrawer.drawImage(frameBuffer, "car_zhunbei_daoju_tiao2.png",
					x + 232, m + 11, 0, 0, 255, false, null);
			TextDrawer.drawText(frameBuffer, ItemStore.getInstance().getCount(2)
					+ "", x + 315, m + 12, -1, 18);
			// A pressed button is the same image drawn at 0.9 scale.
			if (carButtonPressed[offset]) {
				ImageDrawer
						.drawImage(frameBuffer,
								"car_zhunbei_daoju_button_2.png", x + 366,
								m + 2, 0, 0, 255, false, null,(float)0.9);

				break;

			} else {
				ImageDrawer.drawImage(frameBuffer,
						"car_zhunbei_daoju_button_2.png", x + 366, m + 2, 0, 0,
						255, false, null);

			}

			break;
		case 1:
			ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv2.png", x + 15,
					m + 2, 0, 0, 255, false, null);
			TextDrawer.drawText(frameBuffer, "火箭弹", x + 111, m + 11, -1, 20);
			TextDrawer.drawText(frameBuffer, "精确减速前方赛车", x + 99, m + 49,
					-16777216, 18);
			ImageDrawer.drawImage(frameBuffer, "car_zhunbei_daoju_tiao2.png",
					x + 232, m + 11, 0, 0, 255, false, null);
			TextDrawer.drawText(frameBuffer, ItemStore.getInstance().getCount(0)
					+ "", x + 315, m + 12, -1, 18);
			if (carButtonPressed[offset]) {
				ImageDrawer
						.drawImage(frameBuffer,
								"car_zhunbei_daoju_button_2.png", x + 366,
								m + 2, 0, 0, 255, false, null,(float)0.9);

				break;

			} else {
				ImageDrawer.drawImage(frameBuffer,
						"car_zhunbei_daoju_button_2.png", x + 366, m + 2, 0, 0,
						255, false, null);

			}

			break;
		case 2:
			ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv3.png", x + 2,
					m + 2, 0, 0, 255, false, null);
			TextDrawer.drawText(frameBuffer, "车载武装", x + 111, m + 11, -1, 20);
			TextDrawer.drawText(frameBuffer, "减速别人", x + 99, m + 49, -16777216, 18);
			ImageDrawer.drawImage(frameBuffer, "car_zhunbei_daoju_tiao2.png",
					x + 232, m + 11, 0, 0, 255, false, null);
			TextDrawer.drawText(frameBuffer, ItemStore.getInstance().getCount(1)
					+ "", x + 315, m + 12, -1, 18);
			if (carButtonPressed[offset]) {
				ImageDrawer
						.drawImage(frameBuffer,
								"car_zhunbei_daoju_button_2.png", x + 366,
								m + 2, 0, 0, 255, false, null,(float)0.9);

				break;

			} else {
				ImageDrawer.drawImage(frameBuffer,
						"car_zhunbei_daoju_button_2.png", x + 366, m + 2, 0, 0,
						255, false, null);

			}
			break;
		case 3:
			ImageDrawer.drawImage(frameBuffer, "car_zhunbei_daoju_chezai.png",
					x + 15, m + 2, 0, 0, 255, false, null);
			TextDrawer.drawText(frameBuffer, "引擎调校", x + 111, m + 11, -1, 20);
			TextDrawer.drawText(frameBuffer, "提高赛车速度与加速度", x + 99, m
					+ 49, -16777216, 18);
			TextDrawer.drawText(frameBuffer, "单局有效", x + 232, m + 12,
					-16777216, 18);
			if (carButtonPressed[3]) {
				ImageDrawer.drawImage(frameBuffer,
						"car_zhunbei_daoju_button_4.png", x + 366, m + 2, 0, 0,
						255, false, null);

			} else {
				ImageDrawer.drawImage(frameBuffer,
						"car_zhunbei_daoju_button_1.png", x + 366, m + 2, 0, 0,
						255, false, null);
			}

			break;

		default:
			break;
		}
	}

	/**
	 * Maps a tab (0 to 3) and slot (0 to 5) to a card id. Any other pair draws nothing. Tab 3
	 * slots 3 to 5 all show card 1.
	 */
	private static void drawItemGrid(int tab, int slot, int x, int y) {

		switch (tab) {
		case 0:
			switch (slot) {
			case 0:

				drawItemCard2(7, x, y);
				break;
			case 1:

				drawItemCard2(8, x, y);
				break;
			case 2:

				drawItemCard2(9, x, y);
				break;
			case 3:

				drawItemCard2(10, x, y);
				break;
			case 4:

				drawItemCard2(0, x, y);
				break;
			case 5:

				drawItemCard2(2, x, y);
				break;

			default:
				break;
			}
			break;

		case 1:
			switch (slot) {
			case 0:
				drawItemCard2(4, x, y);
				break;
			case 1:
				drawItemCard2(6, x, y);
				break;
			case 2:
				drawItemCard2(5, x, y);
				break;

			case 3:
				drawItemCard2(0, x, y);
				break;
			case 4:
				drawItemCard2(2, x, y);
				break;
			case 5:
				drawItemCard2(1, x, y);
				break;

			default:
				break;
			}
			break;
		case 2:
			switch (slot) {
			case 0:
				drawItemCard2(4, x, y);
				break;
			case 1:
				drawItemCard2(6, x, y);
				break;
			case 2:
				drawItemCard2(5, x, y);
				break;

			case 3:
				drawItemCard2(0, x, y);
				break;
			case 4:
				drawItemCard2(2, x, y);
				break;
			case 5:
				drawItemCard2(3, x, y);
				break;

			default:
				break;
			}
			break;
		case 3:
			switch (slot) {
			case 0:
				drawItemCard2(6, x, y);
				break;
			case 1:
				drawItemCard2(0, x, y);
				break;
			case 2:
				drawItemCard2(2, x, y);
				break;
			case 3:
				drawItemCard2(1, x, y);
				break;

			case 4:
				drawItemCard2(1, x, y);
				break;
			case 5:
				drawItemCard2(1, x, y);
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}

	}

	/**
	 * Kinds 0 and 1 draw the same title and boost row. Other kinds draw nothing.
	 */
	private void drawTitle(int kind, int index) {
		switch (kind) {
		case 0:

			String s = getCurrentGameState().getTitle();

			TextDrawer.drawText(frameBuffer, s, rewardX2 + 66, rewardY2 + 15, -1, 17);
			// The item type is used as the boost row offset, so only types 0 to 3 draw a full row.
			drawBoostRow(getCurrentGameState().getItem().getType(), labelX, labelY);
			break;
		case 1:

			String ss = getCurrentGameState().getTitle();
			TextDrawer.drawText(frameBuffer, ss, rewardX2 + 66, rewardY2 + 15, -1, 17);
			drawBoostRow(getCurrentGameState().getItem().getType(), labelX, labelY);
			break;

		default:
			break;
		}
	}

	private void drawTile(int x, int y, int category, int page, int tileIdx) {

		if (category == 0) {
			// Pages hold 14 tiles, e.g. page 2 tile 3 gives id 31.
			int id = page * 14 + tileIdx;
			int mapId = TrackCatalog.getInstance().getTrack(id)
					.getImageIndex();

			// Track id 1 is never drawn locked. allUnlocked overrides status 2 for all others.
			if (id != 1 && UserTrackManager.getInstance().getStatus(id) == 2
					&& !allUnlocked) {
				// 底图
				ImageDrawer
						.drawImage(frameBuffer, "car_changjing_grey"
								+ (mapId + 1) + ".png", x, y, 0, 0, 255,
								false, null);
				// 序号
				ImageDrawer.drawImageSeq(frameBuffer, id + "", x + 74 + 18,
						y + 8, 0, 0, "car_tongyong_shuzi_grey_", 8, 0.6f);
				// 关卡
				TextDrawer.drawText(frameBuffer, "关卡 ", x + 20, y + 15, -1, 20);
				// 锁
				ImageDrawer.drawImage(frameBuffer, "car_PVE_suo.png", x + 186,
						y + 3, 0, 0, 255, false, null);

				switch (TrackCatalog.getInstance().getTrack(id).getMode()) {
				case 0:
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_tubiao_paiwei.png", x + 12, y + 85, 0, 0,
							255, false, null);
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_ziti_moshi_paiwei.png", x + 55, y + 100,
							0, 0, 255, false, null);
					break;
				case 1:
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_tubiao_jishi.png", x + 12, y + 85, 0, 0,
							255, false, null);
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_ziti_moshi_jishi.png", x + 55, y + 100, 0,
							0, 255, false, null);
					break;
				case 2:
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_tubiao_zuizu.png", x + 12, y + 85, 0, 0,
							255, false, null);
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_ziti_moshi_zuizu.png", x + 55, y + 100, 0,
							0, 255, false, null);
					break;
				case 3:
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_tubiao_pohuai.png", x + 12, y + 85, 0, 0,
							255, false, null);
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_ziti_moshi_pohuai.png", x + 55, y + 100,
							0, 0, 255, false, null);
					break;

				}
				// 星星
				for (int i = 0; i < 5; i++) {
					ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png", x
							+ 101 + i * 26, y + 87, 0, 0, 255, false, null);
				}

			} else {
				// 底图
				ImageDrawer.drawImage(frameBuffer, "car_changjing_color"
						+ (mapId + 1) + ".png", x, y, 0, 0, 255, false, null);
				// 序号
				ImageDrawer.drawImageSeq(frameBuffer, id + "", x + 74 + 18,
						y + 15, 0, 0, "pve_shuzi_", 9);
				// 关卡
				TextDrawer.drawText(frameBuffer, "关卡  ", x + 20, y + 15, -1, 20);

				switch (TrackCatalog.getInstance().getTrack(id).getMode()) {
				case 0:
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_tubiao_paiwei.png", x + 12, y + 85, 0, 0,
							255, false, null);
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_ziti_moshi_paiwei.png", x + 57, y + 100,
							0, 0, 255, false, null);
					break;
				case 1:
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_tubiao_jishi.png", x + 12, y + 85, 0, 0,
							255, false, null);
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_ziti_moshi_jishi.png", x + 57, y + 100, 0,
							0, 255, false, null);
					break;
				case 2:
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_tubiao_zuizu.png", x + 12, y + 85, 0, 0,
							255, false, null);
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_ziti_moshi_zuizu.png", x + 55, y + 100, 0,
							0, 255, false, null);
					break;
				case 3:
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_tubiao_pohuai.png", x + 12, y + 85, 0, 0,
							255, false, null);
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_ziti_moshi_pohuai.png", x + 57, y + 100,
							0, 0, 255, false, null);
					break;

				}

				// 一直显示5个空星星
				for (int i = 0; i < 5; i++) {
					ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png", x
							+ 101 + i * 26, y + 87, 0, 0, 255, false, null);
				}

				// 如果用户有记录

				if (UserTrackManager.getInstance().getRecord(id) != null) {

					// 画选过按钮
					ImageDrawer.drawImage(frameBuffer, "car_PVE_xuanguo.png",
							x + 186, y + 3, 0, 0, 255, false, null);

					int count = UserTrackManager.getInstance().getRecord(id)
							.getStars();

					// 画星星
					for (int i = 0; i < count; i++) {
						ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
								x + 101 + i * 26, y + 87, 0, 0, 255, false,
								null);
					}
				}

			}
		} else if (category == 1) {
			ImageDrawer.drawImage(frameBuffer, "car_changjing6.png", x, y, 0, 0,
					255, false, null);
			ImageDrawer.drawImage(frameBuffer, "car_PVE_ziti_shangjin.png",
					x + 17, y + 12, 0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer, "car_PVE_tubiao_shangjin.png",
					x + 15, y + 85, 0, 0, 255, false, null);

			// hasBonus false shows the free label. A positive count shows the count. Zero shows
			// the countdown to the next free bounty.
			if (Account.load().hasBonus()) {

				if (Account.load().getBonusCount() > 0) {

					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_shangjinling_tubiao.png", x + 80, y + 95,
							0, 0, 255, false, null, (float) 0.5);
					ImageDrawer.drawImage(frameBuffer,
							"car_tongyong_shuzi_x.png", x + 80 + 30, y + 98, 0,
							0, 255, false, null, (float) 0.6);
					ImageDrawer
							.drawImageSeq(frameBuffer, Account.load()
									.getBonusCount()
									+ "", x + 80 + 45, y + 98, 0, 0,
									"car_tongyong_shuzi_", 10, (float) 0.6);
				} else {

					try {
						// dayIndex counts whole days at UTC+8, so the day change that clears the
						// claim happens at the end of the countdown shown below.
						this.dayIndex = (System.currentTimeMillis() + 28800000l) / 86400000l;
						// time left until the next midnight in UTC+8
						this.remainMillis = 86400000l
								- (System.currentTimeMillis() + 28800000l)
								% 86400000l;

						bonusCountdownText = formatTime(this.remainMillis);

						if ((this.dayIndex) - Account.load().getLastDay() >= 1) {
							Account.load().setBonusClaimed(false);
						}

						// This second reset fires only if a frame is drawn while the formatted
						// countdown reads exactly this text.
						if (bonusCountdownText.equals("00:00:01")) {
							Account.load().setBonusClaimed(false);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
					// If the block above threw, bonusCountdownText keeps its previous value, which is empty
					// before the first success.
					ImageDrawer.drawImageSeq(frameBuffer, bonusCountdownText.replace(':',
							'm'), x + 75, y + 95, 0, 0,
							"car_tongyong_shuzi_yellow_", 6, (float) 0.4);
					ImageDrawer.drawImage(frameBuffer,
							"car_PVE_ziti_shangjin_houmianfei.png", x + 135,
							y + 102, 0, 0, 255, false, null);
				}
			} else {
				ImageDrawer.drawImage(frameBuffer,
						"car_PVE_ziti_shangjin_mianfei.png", x + 100, y + 100,
						0, 0, 255, false, null);
			}

		}

	}

/**
 * Draws check-in reward cards and car upgrade slots into the shared static frameBuffer.
 */
    /**
     * Anchor for the centre reward popup. Card positions come in as parameters instead.
     */
    public int originX = 90;
    public int originY = 24;
    // scaled-down state of the buy button, one flag per upgrade slot
    public boolean shopHitB = false;
    // whether number labels are drawn on the upgrade slots

    /**
     * rewardIndex 0 to 4 picks the reward art, and any other value draws nothing. state 2 overlays
     * the claimed mark. state 1 adds the speech bubble and the centre popup. Other states draw
     * just the card and its count.
     */
    private void drawCheckinReward(int rewardIndex, int x, int y, int state, String countStr, String descStr) {
        // The offset is applied once here, so every card-relative position below already includes
        // it.
        if (slideOffset != 0) {
            y += slideOffset;
        }
        switch (rewardIndex) {
            case 0: // 金币
                ImageDrawer.drawImage(frameBuffer, "car_qiandao_paizi.png", x, y, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "checkin_jinbi3.png", x + 23, y + 18, 52, 52, 255, false, null);
                if (state == 2) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_ziti_lingqu.png", x + 5, y + 6, 0, 0, 255, false, null);
                } else if (state == 1) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_duihuakuang.png", x + 8, y - 12, 0, 0, 255, false, null);
                    // These labels are drawn only when slideOffset is 0. The reward name sits at
                    // originY + 309 with no slide offset, so drawing it mid-slide would leave it
                    // out of step with the sliding popup.
                    if (slideOffset == 0) {
                        TextDrawer.drawText(frameBuffer, descStr, x + 15, y - 7, -1, 23.0F);
                        TextDrawer.drawText(frameBuffer, "金币", originX + 440, originY + 309, -1, 25.0F);
                    }
                    // The popup is anchored to originX/originY, not the card. If several cards are
                    // in state 1, their popups land on the same spot and the last one drawn is on
                    // top.
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, originY + 143 + slideOffset, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_jinbi3.png", originX + 481, originY + 201 + slideOffset, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_chenghao.png", originX + 503, originY + 312 + slideOffset, 0, 0, 255, false, null);
                    ImageDrawer.drawNumber(frameBuffer, countStr, originX + 516, originY + 309 + slideOffset, 0, 0, "car_shengli_shuzi_", 15);
                }
                // countStr must be a decimal integer, or parseInt throws NumberFormatException,
                // null included. Four or more digits start 6 px further left so the wider number
                // stays on the card. Only this case parses the count.
                if (Integer.parseInt(countStr) < 1000) {
                    ImageDrawer.drawNumber(frameBuffer, countStr, x + 24, y + 99, 0, 0, "car_shengli_shuzi_", 15);
                } else {
                    ImageDrawer.drawNumber(frameBuffer, countStr, x + 18, y + 99, 0, 0, "car_shengli_shuzi_", 15);
                }
                break;

            case 1: // 钻石
                ImageDrawer.drawImage(frameBuffer, "car_qiandao_paizi.png", x, y, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_qiandao_zuanshi.png", x + 23, y + 18, 52, 52, 255, false, null);
                if (state == 2) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_ziti_lingqu.png", x + 5, y + 6, 0, 0, 255, false, null);
                } else if (state == 1) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_duihuakuang.png", x + 8, y - 12, 0, 0, 255, false, null);
                    if (slideOffset == 0) {
                        TextDrawer.drawText(frameBuffer, descStr, x + 15, y - 7, -1, 23.0F);
                        TextDrawer.drawText(frameBuffer, "钻石", originX + 440, originY + 309, -1, 25.0F);
                    }
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, originY + 143 + slideOffset, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_zuanshi.png", originX + 481, originY + 201 + slideOffset, 85, 75, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_chenghao.png", originX + 503, originY + 312 + slideOffset, 0, 0,255, false, null);
                    ImageDrawer.drawNumber(frameBuffer, countStr, originX + 516, originY + 309 + slideOffset, 0, 0, "car_shengli_shuzi_", 15);
                }
                ImageDrawer.drawNumber(frameBuffer, countStr, x + 25, y + 99, 0, 0, "car_shengli_shuzi_", 15);
                break;

            case 2: // 零件
                ImageDrawer.drawImage(frameBuffer, "car_qiandao_paizi.png", x, y, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingjian.png", x + 23, y + 18, 52, 52, 255, false, null);
                if (state == 2) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_ziti_lingqu.png", x + 5, y + 6, 0, 0, 255, false, null);
                } else if (state == 1) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_duihuakuang.png", x + 8, y - 12, 0, 0, 255, false, null);
                    if (slideOffset == 0) {
                        TextDrawer.drawText(frameBuffer, descStr, x + 15, y - 7, -1, 23.0F);
                        TextDrawer.drawText(frameBuffer, "零件", originX + 440, originY + 309, -1, 25.0F);
                    }
                    // In this case and the next, the popup count is drawn before the glow, so
                    // later images paint over it where they overlap.
                    ImageDrawer.drawNumber(frameBuffer, countStr, originX + 516, originY + 309 + slideOffset, 0, 0, "car_shengli_shuzi_", 15);
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, originY + 143 + slideOffset, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingjian.png", originX + 481, originY + 201 + slideOffset, 85, 75, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_chenghao.png", originX + 503, originY + 312 + slideOffset, 0, 0, 255, false, null);
                }
                ImageDrawer.drawNumber(frameBuffer, countStr, x + 35, y + 99, 0, 0, "car_shengli_shuzi_", 15);
                break;

            case 3: // 冲刺
                ImageDrawer.drawImage(frameBuffer, "car_qiandao_paizi.png", x, y, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_qiandao_chongci.png", x + 23, y + 18, 52, 52, 255, false, null);
                if (state == 2) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_ziti_lingqu.png", x + 5, y + 6, 0, 0, 255, false, null);
                } else if (state == 1) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_duihuakuang.png", x + 8, y - 12, 0, 0, 255, false, null);
                    if (slideOffset == 0) {
                        TextDrawer.drawText(frameBuffer, descStr, x + 15, y - 7, -1, 23.0F);
                        TextDrawer.drawText(frameBuffer, "冲刺", originX + 440, originY + 309, -1, 25.0F);
                    }
                    ImageDrawer.drawNumber(frameBuffer, countStr, originX + 516, originY + 309 + slideOffset, 0, 0, "car_shengli_shuzi_", 15);
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, originY + 143 + slideOffset, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_chongci.png", originX + 481, originY + 201 + slideOffset, 85, 75, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_chenghao.png", originX + 503, originY + 312 + slideOffset, 0, 0, 255, false, null);
                }
                ImageDrawer.drawNumber(frameBuffer, countStr, x + 42, y + 99, 0, 0, "car_shengli_shuzi_", 15);
                break;

            case 4: // 铃木GXR1200
                ImageDrawer.drawImage(frameBuffer, "car_qiandao_paizi.png", x, y, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingmoche.png", x + 5, y + 5, 0, 0, 255, false, null);
                if (state == 2) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_ziti_lingqu.png", x + 5, y + 6, 0, 0, 255, false, null);
                } else if (state == 1) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_duihuakuang.png", x + 8, y - 12, 0, 0, 255, false, null);
                    if (slideOffset == 0) {
                        TextDrawer.drawText(frameBuffer, descStr, x + 15, y - 7, -1, 23.0F);
                        TextDrawer.drawText(frameBuffer, "铃木GXR1200", originX + 440, originY + 309, -1, 25.0F);
                    }
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, originY + 143 + slideOffset, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingmoche.png", originX + 481, originY + 201 + slideOffset, 85, 75, 255, false, null);
                }
                // This reward has no count. Its name image replaces the number under the card, and
                // its popup has no multiply sign or count.
                ImageDrawer.drawImage(frameBuffer, "car_qiandao_ziti_lingmu.png", x + 23, y + 95, 0, 0, 255, false, null);
                break;
        }
    }

    /**
     * levelIndex is the number of filled blocks and specIndex the number of slots. price, perc and
     * level are digit strings drawn with number sprites.
     */
    private void drawUpgradeSlot(int type, int baseX, int baseY, int levelIndex, String perc, String level, String price, int specIndex) {
        // The backing is drawn first so the icon and button layer above it.
        ImageDrawer.drawImage(frameBuffer, "car_qianghua_diguang.png", baseX + 3, baseY + 5, 0, 0, 255, false, null);
        // type picks the icon and which pressed flag applies: 0 uses buyPressed, 1 shopHitB, 2
        // exhaustUpgraded and 3 bodyUpgraded. Any other type draws only the backing, the numbers
        // and the blocks.
        switch (type) {
            case 0: // engine
                ImageDrawer.drawImage(frameBuffer, "car_qianghua_yingqing.png", baseX + 8, baseY + 10, 0, 0, 255, false, null);
                // The buy button and price are hidden only when levelIndex equals specIndex,
                // meaning every block is filled. A levelIndex above specIndex still shows them.
                if (levelIndex != specIndex) {
                    // The pressed look draws the button and price with the extra 0.9 argument and
                    // digit value 6 instead of 7.
                    if (option1Pressed) {
                        ImageDrawer.drawImage(frameBuffer, "car_qianghua_goumai.png", baseX + 225, baseY + 5, 0, 0, 255, false, null, 0.9F);
                        if (carPreviewShown)
                            ImageDrawer.drawNumber(frameBuffer, price, baseX + 225 + 32, baseY + 5 + 8, 0, 0, "car_tongyong_shuzi_khaki_", 6, 0.9f);
                    } else {
                        ImageDrawer.drawImage(frameBuffer, "car_qianghua_goumai.png", baseX + 225, baseY + 5, 0, 0, 255, false, null);
                        if (carPreviewShown)
                            ImageDrawer.drawNumber(frameBuffer, price, baseX + 225 + 32, baseY + 5 + 8, 0, 0, "car_tongyong_shuzi_khaki_", 7);
                    }
                }
                break;
            case 1: // wheel
                ImageDrawer.drawImage(frameBuffer, "car_qianghua_chelun.png", baseX + 8, baseY + 10, 0, 0, 255, false, null);
                if (levelIndex != specIndex) {
                    if (option2Pressed) {
                        ImageDrawer.drawImage(frameBuffer, "car_qianghua_goumai.png", baseX + 225, baseY + 5, 0, 0, 255, false, null, 0.9F);
                        if (carPreviewShown)
                            ImageDrawer.drawNumber(frameBuffer, price, baseX + 225 + 32, baseY + 5 + 8, 0, 0, "car_tongyong_shuzi_khaki_", 6, 0.9f);
                    } else {
                        ImageDrawer.drawImage(frameBuffer, "car_qianghua_goumai.png", baseX + 225, baseY + 5, 0, 0, 255, false, null);
                        if (carPreviewShown)
                            ImageDrawer.drawNumber(frameBuffer, price, baseX + 225 + 32, baseY + 5 + 8, 0, 0, "car_tongyong_shuzi_khaki_", 7);
                    }
                }
                break;
            case 2: // transmission
                ImageDrawer.drawImage(frameBuffer, "car_qianghua_chuandong.png", baseX + 8, baseY + 10, 0, 0, 255, false, null);
                if (levelIndex != specIndex) {
                    if (option3Pressed) {
                        ImageDrawer.drawImage(frameBuffer, "car_qianghua_goumai.png", baseX + 225, baseY + 5, 0, 0, 255, false, null, 0.9F);
                        if (carPreviewShown)
                            ImageDrawer.drawNumber(frameBuffer, price, baseX + 225 + 32, baseY + 5 + 8, 0, 0, "car_tongyong_shuzi_khaki_", 6, 0.9f);
                    } else {
                        ImageDrawer.drawImage(frameBuffer, "car_qianghua_goumai.png", baseX + 225, baseY + 5, 0, 0, 255, false, null);
                        if (carPreviewShown)
                            ImageDrawer.drawNumber(frameBuffer, price, baseX + 225 + 32, baseY + 5 + 8, 0, 0, "car_tongyong_shuzi_khaki_", 7);
                    }
                }
                break;
            case 3: // armor
                ImageDrawer.drawImage(frameBuffer, "car_qianghua_wuzhuang.png", baseX + 8, baseY + 10, 0, 0, 255, false, null);
                if (levelIndex != specIndex) {
                    if (option4Pressed) {
                        ImageDrawer.drawImage(frameBuffer, "car_qianghua_goumai.png", baseX + 225, baseY + 5, 0, 0, 255, false, null, 0.9F);
                        if (carPreviewShown)
                            ImageDrawer.drawNumber(frameBuffer, price, baseX + 225 + 32, baseY + 5 + 8, 0, 0, "car_tongyong_shuzi_khaki_", 6, 0.9f);
                    } else {
                        ImageDrawer.drawImage(frameBuffer, "car_qianghua_goumai.png", baseX + 225, baseY + 5, 0, 0, 255, false, null);
                        if (carPreviewShown)
                            ImageDrawer.drawNumber(frameBuffer, price, baseX + 225 + 32, baseY + 5 + 8, 0, 0, "car_tongyong_shuzi_khaki_", 7);
                    }
                }
                break;
        }
        // perc and level share the carPreviewShown switch with the price. All three are drawn at
        // 0.45.
        if (carPreviewShown) {
            ImageDrawer.drawNumber(frameBuffer, perc, baseX + 110, baseY + 2, 0, 0, "car_tongyong_shuzi_black_", 8, 0.45f);
            ImageDrawer.drawNumber(frameBuffer, level, baseX + 170, baseY + 2, 0, 0, "car_tongyong_shuzi_grey_", 8, 0.45f);
        }
        // Only specIndex 2 to 5 has a bar frame image. Other values draw the blocks with no frame.
        switch (specIndex) {
            case 2:
                ImageDrawer.drawImage(frameBuffer, "car_qianghua_erge_tiao.png", baseX + 70, baseY + 31, 0, 0, 255, false, null);
                break;
            case 3:
                ImageDrawer.drawImage(frameBuffer, "car_qianghua_sange_tiao.png", baseX + 70, baseY + 31, 0, 0, 255, false, null);
                break;
            case 4:
                ImageDrawer.drawImage(frameBuffer, "car_qianghua_sige_tiao.png", baseX + 70, baseY + 31, 0, 0, 255, false, null);
                break;
            case 5:
                ImageDrawer.drawImage(frameBuffer, "car_qianghua_wuge_tiao.png", baseX + 70, baseY + 31, 0, 0, 255, false, null);
                break;
        }
        // Empty blocks are drawn first, one per specIndex, on a 27 px pitch. With specIndex 5 they
        // sit at baseX + 75, 102, 129, 156 and 183.
        for (int arg = 0; arg < specIndex; arg++)
            ImageDrawer.drawImage(frameBuffer, "car_qianghua_kuai1.png", baseX + 75 + arg * 27, baseY + 36, 0, 0, 255, false, null);
        // Filled blocks reuse the same positions and are drawn after the empty ones so they cover
        // them. If levelIndex is above specIndex, the extra blocks run past the frame.
        for (int arg = 0; arg < levelIndex; arg++) {
            ImageDrawer.drawImage(frameBuffer, "car_qianghua_kuai.png", baseX + 75 + arg * 27, baseY + 36, 0, 0, 255, false, null);
        }
    }

/**
 * All draw helpers write to the static frameBuffer, which must be set before any of them runs.
 */
    public static int circuit = 0;
    // scale, direction (1 = growing), step, min, max of the pulsing bonus badge
    public float[] bounceState = new float[]{0.8F, 1.0F, 0.0015F, 0.8F, 1.0F};

    /**
     * Draws a card frame, then the reward for rewardType 0 to 14; any other type draws only the
     * frame. For types 0, 9 and 10 the value must be an integer string, or Integer.parseInt throws
     * NumberFormatException. For types 1 to 8 the value is a suffix in an image name, so it must
     * match an existing image.
     */
    private static void drawRewardSlot(int rewardType, int x, int y, String value) {
        ImageDrawer.drawImage(frameBuffer, "car_duobao_kapei1.png", x, y, 0, 0, 255, false, null);
        switch(rewardType) {
        case 0:
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_jinbi3.png", x + 15, y + 29, 0, 0, 255, false, null);
            // Amounts of five or more digits start 5 pixels further left than shorter ones.
            if (Integer.parseInt(value) > 9999) {
                ImageDrawer.drawDigits(frameBuffer, value, x + 20, y + 127, 0, 0, "car_shengli_shuzi_", 15);
                return;
            }

            ImageDrawer.drawDigits(frameBuffer, value, x + 25, y + 127, 0, 0, "car_shengli_shuzi_", 15);
            return;
        case 1:
            ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_" + value + ".png", x + 6, y + 8, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_che1.png", x + 8, y + 27, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_ziti_che_chuanqi.png", x + 30, y + 127, 0, 0, 255, false, null);
            return;
        case 2:
            ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_" + value + ".png", x + 6, y + 8, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_che2.png", x + 8, y + 27, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_ziti_che_yamaha.png", x + 19, y + 127, 0, 0, 255, false, null);
            return;
        case 3:
            ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_" + value + ".png", x + 6, y + 8, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_che3.png", x + 8, y + 27, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_ziti_che_daoqi.png", x + 30, y + 127, 0, 0, 255, false, null);
            return;
        case 4:
            ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_" + value + ".png", x + 6, y + 8, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_che4.png", x + 8, y + 27, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_ziti_che_dukadi.png", x + 19, y + 127, 0, 0, 255, false, null);
            return;
        case 5:
            ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_" + value + ".png", x + 6, y + 8, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_che5.png", x + 8, y + 27, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_ziti_che_falali.png", x + 19, y + 127, 0, 0, 255, false, null);
            return;
        case 6:
            ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_" + value + ".png", x + 6, y + 8, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_che6.png", x + 8, y + 27, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_ziti_che_kulou.png", x + 30, y + 127, 0, 0, 255, false, null);
            return;
        case 7:
            ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_" + value + ".png", x + 6, y + 8, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_che7.png", x + 8, y + 27, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_ziti_che_lanbojini.png", x + 30, y + 127, 0, 0, 255, false, null);
            return;
        case 8:
            ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_" + value + ".png", x + 6, y + 8, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_che8.png", x + 11, y + 31, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_duobao_ziti_che_beinali.png", x + 22, y + 126, 0, 0, 255, false, null);
            return;
        case 9:
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_zuanshi3.png", x + 17, y + 30, 0, 0, 255, false, null);
            // Digits shift so the number stays centred as it gets wider: 1 digit starts at x+45, 2
            // at x+40, 3 at x+30, and 4 or more at x+27. A negative amount counts as below 10 and
            // takes the 1-digit position.
            if (Integer.parseInt(value) < 100 && Integer.parseInt(value) > 9) {
                ImageDrawer.drawDigits(frameBuffer, value, x + 40, y + 127, 0, 0, "car_shengli_shuzi_", 15);
                return;
            }

            if (Integer.parseInt(value) > 999) {
                ImageDrawer.drawDigits(frameBuffer, value, x + 27, y + 127, 0, 0, "car_shengli_shuzi_", 15);
                return;
            }

            if (Integer.parseInt(value) < 10) {
                ImageDrawer.drawDigits(frameBuffer, value, x + 45, y + 127, 0, 0, "car_shengli_shuzi_", 15);
                return;
            }

            if (Integer.parseInt(value) > 99 && Integer.parseInt(value) < 1000) {
                ImageDrawer.drawDigits(frameBuffer, value, x + 30, y + 127, 0, 0, "car_shengli_shuzi_", 15);
                return;
            }
            break;
        case 10:
            ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingjian.png", x + 20, y + 30, 65, 65, 255, false, null);
            // Same centring as type 9 without the 4-digit step: 100 and above all start at x+30.
            if (Integer.parseInt(value) < 100 && Integer.parseInt(value) > 9) {
                ImageDrawer.drawDigits(frameBuffer, value, x + 40, y + 127, 0, 0, "car_shengli_shuzi_", 15);
                return;
            }

            if (Integer.parseInt(value) > 99) {
                ImageDrawer.drawDigits(frameBuffer, value, x + 30, y + 127, 0, 0, "car_shengli_shuzi_", 15);
                return;
            }

            if (Integer.parseInt(value) < 10) {
                ImageDrawer.drawDigits(frameBuffer, value, x + 45, y + 127, 0, 0, "car_shengli_shuzi_", 15);
                return;
            }
            break;
        case 11:
            ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv1.png", x + 15, y + 29, 0, 0, 255, false, null);
            ImageDrawer.drawDigits(frameBuffer, value, x + 45, y + 127, 0, 0, "car_shengli_shuzi_", 15);
            return;
        case 12:
            ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv2.png", x + 15, y + 29, 0, 0, 255, false, null);
            ImageDrawer.drawDigits(frameBuffer, value, x + 45, y + 127, 0, 0, "car_shengli_shuzi_", 15);
            return;
        case 13:
            ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv3.png", x + 8, y + 28, 0, 0, 255, false, null);
            ImageDrawer.drawDigits(frameBuffer, value, x + 45, y + 127, 0, 0, "car_shengli_shuzi_", 15);
            return;
        case 14:
            ImageDrawer.drawImage(frameBuffer, "car_PVE_shangjinling_tubiao.png", x + 20, y + 35, 60, 60, 255, false, null);
            ImageDrawer.drawDigits(frameBuffer, value, x + 45, y + 127, 0, 0, "car_shengli_shuzi_", 15);
        }

    }

    /**
     * cardIndex 0, 1 and 2 each have their own layout; any other index draws only the frame.
     * itemCount and price are parsed as integers, so non-numeric text throws
     * NumberFormatException. Index 1 returns early, so the closing price row is drawn only for 0
     * and 2.
     */
    private void drawShopCard(int cardIndex, int offsetX, int offsetY, String itemCount, String price, String bonus, boolean btnPressed) {
        if (btnPressed) {
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_jinbikuang_press.png", offsetX, offsetY, 0, 0, 255, false, null);
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_jinbikuang.png", offsetX, offsetY, 0, 0, 255, false, null);
        }

        if (cardIndex == 0) {
            // An empty bonus string draws the plain label; any other text is drawn as scaled
            // digits after the bonus label.
            if ("".equals(bonus)) {
                ImageDrawer.drawImage(frameBuffer, "car_shangcheng_ziti_yuanjia.png", offsetX + 53, offsetY + 12, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_shangcheng_ziti_duosong.png", offsetX + 27, offsetY + 12, 0, 0, 255, false, null);
                ImageDrawer.drawDigitsScaled(frameBuffer, bonus, offsetX + 27 + 45, offsetY + 9, 0, 0, "car_tongyong_shuzi_yellow_", 13, 0.7F);
            }

            // Icon size steps with price: below 500, 500 to 4999, and 5000 and above.
            if (Integer.parseInt(price) < 500) {
                ImageDrawer.drawImage(frameBuffer, "car_shangcheng_jinbi3.png", offsetX + 30, offsetY + 50, 0, 0, 255, false, null);
            } else if (Integer.parseInt(price) >= 500 && Integer.parseInt(price) < 5000) {
                ImageDrawer.drawImage(frameBuffer, "car_shangcheng_jinbi2.png", offsetX + 15, offsetY + 50, 0, 0, 255, false, null);
            } else if (Integer.parseInt(price) >= 5000) {
                ImageDrawer.drawImage(frameBuffer, "car_shangcheng_jinbi1.png", offsetX + 25, offsetY + 44, 0, 0, 255, false, null);
            }

            ImageDrawer.drawImage(frameBuffer, "car_shengli_shuzi_chenghao.png", offsetX + 25, offsetY + 131, 0, 0, 255, false, null);
            ImageDrawer.drawDigits(frameBuffer, itemCount, offsetX + 25 + 15, offsetY + 127, 0, 0, "car_shengli_shuzi_", 15);
        } else {
            if (cardIndex == 1) {
                float[] state = this.bounceState;
                float scale = state[0];
                float direction = state[1];
                float step = state[2];
                float minScale = state[3];
                float maxScale = state[4];
                float newScale;
                // direction only ever holds 0 or 1, so an exact float comparison is enough.
                if (direction == 1.0F) {
                    newScale = scale + step;
                    if (newScale > maxScale) {
                        direction = 0.0F;
                    }
                } else {
                    newScale = scale - step;
                    if (newScale < minScale) {
                        direction = 1.0F;
                    }
                }

                // The new scale is stored even after it passes a bound, so it overshoots by at
                // most one step before turning. For example, 0.9995 + 0.0015 gives 1.001,
                // direction becomes 0, and the next call gives 0.9995. Going from 0.8 to 1.0 takes
                // about 134 calls. The state is shared, so every index 1 card drawn advances it,
                // and the pulse speed follows the frame rate.
                this.bounceState = new float[]{newScale, direction, step, minScale, maxScale};
                Account.getInstance();
                // Badge choice: offline without premium always shows the x2 badge. Online, the
                // badge depends only on the price string. Premium while offline shows no badge.
                // Prices match by exact text, so "29" matches but "029" does not.
                if (!Account.isPremium() && !ConnectionState.getInstance().isConnected()) {
                    ImageDrawer.drawImage(frameBuffer, "car_shangcheng_x_bg.png", offsetX + 102, offsetY, 0, 0, 255, false, null);
                    ImageDrawer.drawImageScaled(frameBuffer, "car_shangcheng_x2.png", offsetX + 119, offsetY + 3, 0, 0, 255, false, null, this.bounceState[0]);
                } else if (ConnectionState.getInstance().isConnected()) {
                    if (price.equals("29")) {
                        ImageDrawer.drawImage(frameBuffer, "car_shangcheng_x_bg.png", offsetX + 102, offsetY, 0, 0, 255, false, null);
                        ImageDrawer.drawImageScaled(frameBuffer, "car_shangcheng_x3.png", offsetX + 119, offsetY + 3, 0, 0, 255, false, null, this.bounceState[0]);
                    } else if (price.equals("19")) {
                        ImageDrawer.drawImage(frameBuffer, "car_shangcheng_x_bg.png", offsetX + 102, offsetY, 0, 0, 255, false, null);
                        ImageDrawer.drawImageScaled(frameBuffer, "car_shangcheng_x2.5.png", offsetX + 119, offsetY + 3, 0, 0, 255, false, null, this.bounceState[0]);
                    } else if (price.equals("10")) {
                        ImageDrawer.drawImage(frameBuffer, "car_shangcheng_x_bg.png", offsetX + 102, offsetY, 0, 0, 255, false, null);
                        ImageDrawer.drawImageScaled(frameBuffer, "car_shangcheng_x2.png", offsetX + 119, offsetY + 3, 0, 0, 255, false, null, this.bounceState[0]);
                    }
                }

                // Same stepping with lower bounds: below 10, 10 to 49, and 50 and above.
                if (Integer.parseInt(price) < 10) {
                    ImageDrawer.drawImage(frameBuffer, "car_shangcheng_zuanshi3.png", offsetX + 35, offsetY + 55, 0, 0, 255, false, null);
                } else if (Integer.parseInt(price) >= 10 && Integer.parseInt(price) < 50) {
                    ImageDrawer.drawImage(frameBuffer, "car_shangcheng_zuanshi2.png", offsetX + 20, offsetY + 55, 0, 0, 255, false, null);
                } else if (Integer.parseInt(price) >= 50) {
                    ImageDrawer.drawImage(frameBuffer, "car_shangcheng_zuanshi1.png", offsetX + 25, offsetY + 44, 0, 0, 255, false, null);
                }

                ImageDrawer.drawImage(frameBuffer, "car_shengli_shuzi_chenghao.png", offsetX + 40, offsetY + 131, 0, 0, 255, false, null);
                ImageDrawer.drawDigits(frameBuffer, itemCount, offsetX + 40 + 15, offsetY + 127, 0, 0, "car_shengli_shuzi_", 15);
                ImageDrawer.drawImage(frameBuffer, "car_shangcheng_ziti_yuan.png", offsetX + 40 + 75, offsetY + 170, 0, 0, 255, false, null);
                if (MainActivity.buyHintEnabled) {
                    ImageDrawer.drawImage(frameBuffer, "car_shangcheng_goumai.png", offsetX + 86, offsetY + 90, 0, 0, 255, false, null);
                }
                ImageDrawer.drawImage(frameBuffer, "car_shangcheng_fuhao.png", offsetX + 27, offsetY + 167, 0, 0, 255, false, null);
                ImageDrawer.drawDigitsScaled(frameBuffer, price, offsetX + 20 + 43, offsetY + 168, 0, 0, "car_tongyong_shuzi_", 15, 0.8F);
                return;
            }
            if (cardIndex != 2) {
                return;
            }

            if ("".equals(bonus)) {
                if ("1".equals(itemCount)) {
                    ImageDrawer.drawImage(frameBuffer, "car_qianghualibiao_ziti3.png", offsetX + 27, offsetY + 12, 0, 0, 255, false, null);
                } else if ("2".equals(itemCount)) {
                    ImageDrawer.drawImage(frameBuffer, "car_qianghualibiao_ziti2.png", offsetX + 27, offsetY + 12, 0, 0, 255, false, null);
                } else if ("3".equals(itemCount)) {
                    ImageDrawer.drawImage(frameBuffer, "car_qianghualibiao_ziti1.png", offsetX + 27, offsetY + 12, 0, 0, 255, false, null);
                }
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_shangcheng_ziti_duosong.png", offsetX + 27, offsetY + 12, 0, 0, 255, false, null);
                ImageDrawer.drawDigitsScaled(frameBuffer, bonus, offsetX + 27 + 45, offsetY + 9, 0, 0, "car_tongyong_shuzi_yellow_", 13, 0.7F);
            }

            // Counts 1 to 4 each have a fixed icon and show no count number; other counts below 10
            // draw neither. Counts of 10 and more draw an icon chosen by price, plus the count.
            if (Integer.parseInt(itemCount) < 10) {
                if ("1".equals(itemCount)) {
                    ImageDrawer.drawImage(frameBuffer, "car_qianghualibiao_tubiao4.png", offsetX + 8, offsetY + 33, 0, 0, 255, false, null);
                } else if ("2".equals(itemCount)) {
                    ImageDrawer.drawImage(frameBuffer, "car_qianghualibiao_tubiao3.png", offsetX + 8, offsetY + 30, 0, 0, 255, false, null);
                } else if ("3".equals(itemCount)) {
                    ImageDrawer.drawImage(frameBuffer, "car_qianghualibiao_tubiao2.png", offsetX + 8, offsetY + 30, 0, 0, 255, false, null);
                } else if ("4".equals(itemCount)) {
                    ImageDrawer.drawImage(frameBuffer, "car_qianghualibiao_tubiao5.png", offsetX + 8, offsetY + 33, 0, 0, 255, false, null);
                }
            } else {
                if (Integer.parseInt(price) < 3000) {
                    ImageDrawer.drawImage(frameBuffer, "car_shangcheng_lingjian3.png", offsetX + 35, offsetY + 50, 0, 0, 255, false, null);
                } else if (Integer.parseInt(price) >= 3000 && Integer.parseInt(price) < 6000) {
                    ImageDrawer.drawImage(frameBuffer, "car_shangcheng_lingjian2.png", offsetX + 30, offsetY + 50, 0, 0, 255, false, null);
                } else if (Integer.parseInt(price) > 4000) {
                    ImageDrawer.drawImage(frameBuffer, "car_shangcheng_lingjian1.png", offsetX + 30, offsetY + 44, 0, 0, 255, false, null);
                }

                ImageDrawer.drawImage(frameBuffer, "car_shengli_shuzi_chenghao.png", offsetX + 40, offsetY + 131, 0, 0, 255, false, null);
                ImageDrawer.drawDigits(frameBuffer, itemCount, offsetX + 40 + 15, offsetY + 127, 0, 0, "car_shengli_shuzi_", 15);
            }
        }

        // Shared price row for indices 0 and 2; index 1 draws its own price at a different offset.
        ImageDrawer.drawImage(frameBuffer, "car_shangcheng_zuanshi3.png", offsetX + 27, offsetY + 169, 36, 30, 255, false, null);
        ImageDrawer.drawDigitsScaled(frameBuffer, price, offsetX + 20 + 48, offsetY + 168, 0, 0, "car_tongyong_shuzi_", 15, 0.8F);
    }

    /**
     * The duel data is put on DuelManager before setState(22), which runs last. uiPanel must be
     * set before this is called, or hide() throws NullPointerException. circuit also keeps the
     * streak in a static field.
     */
    public static void enterPvpBattle(int gallantNum, int speedNum, int streak, List list) {
        System.out.println("gotopvpbyServergallantNum" + gallantNum + "speedNum" + speedNum + "streak" + streak);
        DuelManager.getInstance().setRewardList(list);
        circuit = streak;
        DuelManager.getInstance().setGallantNum(gallantNum);
        DuelManager.getInstance().setSpeedNum(speedNum);
        DuelManager.getInstance().setStreak(circuit);
        uiPanel.hide();
        setState(22);
    }

    /**
     * Draws the streak banner at (x, y). rewardType 3, 4, 6 and 9 pick a reward icon; other values
     * show only the amount.
     */
    private static void drawStreakBanner(int streakCount, int rewardType, String amount, int x, int y, boolean compact) {
        if (!compact) {
            ImageDrawer.drawImage(frameBuffer, "car_jingdian_liansheng_kuang.png", x, y, 0, 0, 255, false, null);
            // streakCount becomes part of the image name, so each streak value needs a matching
            // image.
            ImageDrawer.drawImage(frameBuffer, "car_liansheng_ziti_" + streakCount + ".png", x + 5, y + 2, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_ziti_liansheng.png", x + 50, y + 11, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_ziti_huode.png", x + 138, y + 26, 0, 0, 255, false, null);
            if (rewardType == 3) {
                ImageDrawer.drawImageScaled(frameBuffer, "car_jingdian_jinbi.png", x + 172, y + 5, 0, 0, 255, false, null, 0.9F);
            } else if (rewardType == 4) {
                ImageDrawer.drawImageScaled(frameBuffer, "car_jingdian_zuanshi.png", x + 173, y + 5, 0, 0, 255, false, null, 0.9F);
            } else if (rewardType == 6) {
                ImageDrawer.drawImage(frameBuffer, "main_icon_lingjian.png", x + 173, y + 10, 40, 40, 255, false, null);
            } else if (rewardType == 9) {
                // streakCount is 1-based here: a streak of 3 reads reward list entry 2. The list
                // stored by enterPvpBattle must hold at least streakCount entries, or get throws
                // IndexOutOfBoundsException. Reward types 0, 1 and 2 each pick an icon; any other
                // type draws no icon, but the amount below is still drawn.
                if (((DuelReward)DuelManager.getInstance().getRewardList().get(streakCount - 1)).getType() == 0) {
                    ImageDrawer.drawImage(frameBuffer, "car_daoju_paodan.png", x + 173, y + 5, 45, 45, 255, false, null);
                } else if (((DuelReward)DuelManager.getInstance().getRewardList().get(streakCount - 1)).getType() == 1) {
                    ImageDrawer.drawImage(frameBuffer, "bisai_gongji.png", x + 173, y + 5, 45, 45, 255, false, null);
                } else if (((DuelReward)DuelManager.getInstance().getRewardList().get(streakCount - 1)).getType() == 2) {
                    ImageDrawer.drawImage(frameBuffer, "car_daoju_chongci.png", x + 173, y + 5, 45, 45, 255, false, null);
                }
            }

            ImageDrawer.drawImage(frameBuffer, "car_shengli_shuzi_chenghao.png", x + 216, y + 25, 0, 0, 255, false, null);
            ImageDrawer.drawDigits(frameBuffer, amount, x + 231, y + 20, 0, 0, "car_shengli_shuzi_", 15);
        } else {
            // The compact banner shows only the frame and the streak number; rewardType and amount
            // are ignored.
            ImageDrawer.drawImage(frameBuffer, "car_jingdian_liansheng_kuang2.png", x, y, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_liansheng_ziti_" + streakCount + ".png", x + 97, y + 5, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_ziti_liansheng.png", x + 138, y + 15, 0, 0, 255, false, null);
        }

    }

	public static Double aiAccel;
	public static boolean championBoost = false;
	static boolean pendingInit = false;
	/**
	 * Index 3 is cleared whenever the champion boost is used.
	 */
	public static boolean[] itemBought = new boolean[4];
	/**
	 * Selected track id. The result of getTrackById(pveLevel) is used without a null check, so
	 * this must name an existing track before the screen draws.
	 */
	public static int pveLevel = 0;
	public static boolean loginStarted = false;
	static int dayBonus = 0;
	public static int selectedTab = 1;
	private static int baseOffset = 35;
	private static int listY3 = 150;
	public static int playerRank = 0;
	public static String myRank = "";
	private static int animTimer = 0;
	public static String ruleText = "";
	public static Handler handler = new MenuHandler();
	public static List playerSpeeds = new ArrayList<>();
	public static List accelerations = new ArrayList<>();
	public static int placement = 0;
	public int layoutButtonX = layoutX + 323;
	public int layoutButtonY = layoutY + 308;
	public int secondButtonY = layoutY + 308;
	public int iconSize = 45;
	public int iconMargin = 20;
	public int goalTitleX = goalBaseX + 5;
	public int goalTitleY = goalBaseY + 55;
	private int panelX = 77;
	/**
	 * Instance fields initialise in textual order, so panelX must stay declared above the fields
	 * built from it, or they would read 0. Here startButtonX is 77 + 344 = 421 and startButtonY is
	 * 35 + 352 = 387.
	 */
	private int startButtonX = panelX + 344;
	private int startButtonY = RaceScreen.baseOffset + 352;
	private int buttonX3 = panelX + 6;
	private int buttonY3 = RaceScreen.baseOffset + 68;
	private int listX = panelX + 6;
	private boolean startButtonPressed = false;
	private boolean rewardsViewed = false;

	public static void logTiming(String label) {
		// The first call prints the full current epoch time, because lastTickMillis starts at 0.
		System.out.println((new StringBuilder(String.valueOf(label))).append("----")
				.append(System.currentTimeMillis() - lastTickMillis).toString());
		lastTickMillis = System.currentTimeMillis();
	}

	public static void setRankData(String myRank, int playerRank, String ruleText,
			List items,int rankCount) {

		// All fields are stored before the state change, so the rank screen draws with the new
		// data.
		RaceScreen.items = items;
		RaceScreen.playerRank = playerRank;
		RaceScreen.myRank = myRank;
		RaceScreen.ruleText = ruleText;
		RaceScreen.rankCount=rankCount;
		UiDialog.closeAll();
		RaceScreen.setState(32);
	}

	public static void setDayState(int day, boolean limit, int serverId) {

		System.out.println((new
				StringBuilder()).append(day).append("sdays").append(limit).toString());

		// Only server ids 0, 1 and 2 are handled, and any other id is ignored. Id 0 just stores
		// the values. Ids 1 and 2 also close open dialogs first.
		if (serverId == 0) {
			checkinDay = day;
			dayLimitReached = limit;
		}

		else if (serverId == 1) {

			UiDialog.closeAll();
			checkinDay = day;
			dayLimitReached = limit;
			// dayBonus is set to 1 here; OK on the reward popup sets it back to 0.
			if (limit)
				dayBonus = 1;
		}

		else if (serverId == 2) {

			UiDialog.closeAll();
			checkinDay = day;
			dayLimitReached = limit;
			// This avoids re-entering state 29 when it is already showing. Either way loginStarted
			// is cleared.
			if (screenState != 29)
				setState(29);
			loginStarted = false;
		}

	}

	public static void startPveGame(int scoreGhost, String subtype, Double paleSpeed, double paleAccel,
			double playerSpeed, double playerAccel, double feverSkillInfo, int speedMultiplier,double delay) {
		logTiming("gotoPveGame_byServer");
		// Both lists are cleared first so each call leaves exactly 7 entries in each, whichever
		// game type runs.
		playerSpeeds.clear();
		accelerations.clear();
		System.out.println("Player_Speed---------------------"+paleSpeed);
		System.out.println("Aispeed---------------------"+playerSpeed);
		if (scoreGhost == 1) {
			// currentTrack must be set before this call. Game type 0 uses per-index factors, type
			// 2 uses no factor, and every other type uses one shared factor.
			if (currentTrack.getGameType() == 0) {
				for (int i = 0; i < 7; i++) {
					if (CarStats.instance == null)
						CarStats.instance = new CarStats();
					// Factors are read in reverse, so entry 0 takes getSpeedFactors()[6] and entry
					// 6 takes [0]. The array needs at least 7 entries.
					playerSpeeds.add(playerSpeed * CarStats.instance.getSpeedFactors()[6 - i]);
				}
				for (int i = 0; i < 7; i++)
					accelerations.add(delay);

				// the boost is applied to a single race and then cleared
				if (championGranted) {
					// 1.100000023841858 is the float 1.1f widened to double, so a paleAccel of 200
					// boosts to about 220.0000048 rather than exactly 220.
					RaceScreen.playerAccel =  feverSkillInfo * 1.100000023841858;
					RaceScreen.paleSpeed = paleAccel  * 1.100000023841858;
					// With the boost, playerSpeed is derived from the boosted paleSpeed through
					// MathUtil.toSpeed. Without it, playerSpeed takes the paleSpeed argument
					// unchanged.
					RaceScreen.playerSpeed = MathUtil.toSpeed(RaceScreen.paleSpeed);
					carButtonPressed[3] = false;
					championGranted = false;
				} else {
					RaceScreen.playerSpeed = paleSpeed;
					RaceScreen.paleSpeed = paleAccel;
					RaceScreen.playerAccel= feverSkillInfo ;
				}
				RaceScreen.aiAccel = playerAccel;
				placement = speedMultiplier;
			}

			else if (currentTrack.getGameType() == 2) {
				for (int i = 0; i < 7; i++)
					playerSpeeds.add(playerSpeed);
				for (int i = 0; i < 7; i++)
					accelerations.add(delay);

				if (championGranted) {
					RaceScreen.playerAccel= feverSkillInfo  * 1.100000023841858;
					RaceScreen.paleSpeed =  paleAccel * 1.100000023841858;
					RaceScreen.playerSpeed = MathUtil.toSpeed(RaceScreen.paleSpeed);
					carButtonPressed[3] = false;
					championGranted = false;
				} else {
					RaceScreen.playerSpeed = paleSpeed;
					RaceScreen.paleSpeed = paleAccel;
					RaceScreen.playerAccel = feverSkillInfo ;
				}
				RaceScreen.aiAccel = playerAccel;
				placement = speedMultiplier;
			}

			else {
				for (int i = 0; i < 7; i++) {
					if (CarStats.instance == null)
						CarStats.instance = new CarStats();
					playerSpeeds.add(playerSpeed * CarStats.instance.getSpeedFactor());
				}
				for (int i = 0; i < 7; i++)
					accelerations.add(delay);

				if (championGranted) {
					RaceScreen.playerAccel= feverSkillInfo  * 1.100000023841858;
					RaceScreen.paleSpeed = paleAccel * 1.100000023841858;
					RaceScreen.playerSpeed = MathUtil.toSpeed(RaceScreen.paleSpeed);
					carButtonPressed[3] = false;
					championGranted = false;
				} else {
					RaceScreen.playerSpeed = paleSpeed;
					RaceScreen.paleSpeed = paleAccel;
					RaceScreen.playerAccel= feverSkillInfo ;
				}
				RaceScreen.aiAccel = playerAccel;
				placement = speedMultiplier;
			}
		
			// Only pveLevel 401 selects tab 2. Every other level selects tab 1.
			if (pveLevel == TrackCatalog.BOUNTY_TRACK)
				selectedTab = 2;
			else
				selectedTab = 1;
			
			int i = RaceConfig.carIndex;
			
			logTiming("goGame");
			// The race is prepared before the screen switch, and raceOver is cleared only after it.
			RaceConfig.prepare(i);
			RaceControl.switchTo(1);
			RaceConfig.raceOver = false;
		} else {
			// When scoreGhost is anything but 1, no race starts. The subtype is kept and message
			// 11 is posted to the handler.
			RaceScreen.pendingScene = subtype;
			handler.sendEmptyMessage(11);
		}

	}

	private static TrackInfo getCurrentGameState() {
		TrackInfo data=null;
		// Tabs 0, 1 and 3 all read track -1, and tab 2 reads the account's track id. Any other tab
		// returns null.
		switch (selectedTab) {
		case 0:
			data = TrackCatalog.getInstance().getTrack(-1);

			break;
		case 1:
			data = TrackCatalog.getInstance().getTrack(-1);

			break;
		case 2: {
			Account.getInstance();
			int trackId = Account.getTrackId();
			data = TrackCatalog.getInstance().getTrack(trackId);

			break;
		}
		case 3:
			data = TrackCatalog.getInstance().getTrack(-1);

			break;
		default:
			break;
		}
		return data;
	}

	public static boolean hasEnough(int amount) {
		// The check is inclusive, so money equal to the amount is enough.
		return GameHolder.getInstance().getUser().getMoney() >= amount;
	}

	private static void drawItemList(List items,
			int from, int itemY) {
		// Row i is drawn at itemY + 5 + i × 27, so the third row starts at itemY + 59. Unknown
		// reward types draw nothing but still take their row slot.
		int y_2 = itemY + 5;
		for (int i = 0; i < items.size(); i++) {
			switch (((Reward) items.get(i)).getType()) {
			// This icon is nudged 5 px lower than the others and uses its natural size.
			case 3:
				ImageDrawer.drawImageScaled(frameBuffer, "car_jingdian_jinbi.png", from + 10, i * rowHeight + y_2 + 5, 0,
						0, 255, false, null, 0.9f);
				TextDrawer.drawText(frameBuffer, " X" + ((Reward) items.get(i)).getCount(), from + 60, i
						* rowHeight + y_2 + 15, Color.rgb(255, 151, 0), 22.0F);
				break;
			case 4:
				ImageDrawer.drawImageScaled(frameBuffer, "car_jingdian_zuanshi.png", from + 10, i * rowHeight + y_2, 40, 40, 255, false,
						null,0.9f);
				TextDrawer.drawText(frameBuffer, " X" + ((Reward) items.get(i)).getCount(), from + 60, i
						* rowHeight + y_2 + 15, Color.rgb(255, 151, 0), 22.0F);

				break;
			case 6:
				ImageDrawer.drawImage(frameBuffer, "main_icon_lingjian.png", from + 10, i * rowHeight + y_2, 35, 35, 255, false,
						null);
				TextDrawer.drawText(frameBuffer, " X" + ((Reward) items.get(i)).getCount(), from + 60, i
						* rowHeight + y_2 + 15, Color.rgb(255, 151, 0), 22.0F);

				break;
			case 9:
				// An unknown subtype draws no icon, but its count is still drawn.
				switch (((Reward) items.get(i)).getSubType()) {
				case 0:
					ImageDrawer.drawImage(frameBuffer, "car_daoju_paodan.png", from + 5, i * rowHeight + y_2, 45, 45, 255, false,
							null);
					break;
				case 1:
					ImageDrawer.drawImage(frameBuffer, "bisai_gongji.png", from + 5, i * rowHeight + y_2, 45, 45, 255, false,
							null);
					break;
				case 2:
					ImageDrawer.drawImage(frameBuffer, "car_daoju_chongci.png", from + 5, i * rowHeight + y_2, 45, 45, 255, false,
							null);
					break;
				default:
					break;
				}
				TextDrawer.drawText(frameBuffer, " X" + ((Reward) items.get(i)).getCount(), from + 60, i
						* rowHeight + y_2 + 15, Color.rgb(255, 151, 0), 22.0F);
				break;
			default:
				break;
			}
		}
	}

	private void drawGoalTitle() {
		switch (selectedTab) {
		case 0:
			switch (getCurrentGameState().getGameType()) {
			case 0: {
				// Goal type 3 and goal type 1 each have an image. Any other goal type falls back
				// to a text label drawn 3 px higher.
				int level = getCurrentGameState().getGoalType();
				if (level == 3) {
					ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_2.png",  goalTitleX + 85,goalTitleY + 148,0,0, 255, false, null);
				} else if (level == 1) {
					ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_1.png", goalTitleX + 85,goalTitleY + 148,0,0, 255, false, null);
				} else {
					TextDrawer.drawText(frameBuffer, "完成比赛", goalTitleX + 85, goalTitleY + 145, Color.rgb(244,179,0), 22.0f);
				}
			}

				break;
			case 1:
				ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_5.png", goalTitleX + 85, goalTitleY + 138,0,0, 255, false, null);
				break;
			case 3:
				ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_4.png",  goalTitleX + 85,goalTitleY + 138,0,0, 255, false, null);
				break;
			default:
				break;
			}
			break;
		case 1:
			switch (getCurrentGameState().getGameType()) {
			case 0: {
				int level = getCurrentGameState().getGoalType();
				if (level == 3) {
					ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_2.png",  goalTitleX + 85,goalTitleY + 148,0,0, 255, false, null);
				} else if (level == 1) {
					ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_1.png", goalTitleX + 85,goalTitleY + 148,0,0, 255, false, null);
				} else {
					TextDrawer.drawText(frameBuffer, "完成比赛", goalTitleX + 85, goalTitleY + 145, Color.rgb(244,179,0), 22.0f);
				}
			}

				break;
			case 1:
				ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_5.png", goalTitleX + 85, goalTitleY + 138,0,0, 255, false, null);
				break;
			case 3:
				ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_4.png",  goalTitleX + 85,goalTitleY + 138,0,0, 255, false, null);
				break;
			default:
				break;
			}
			break;
		case 2:
			ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_6.png",  goalTitleX + 85,goalTitleY +138,0,0, 255, false, null);
			break;

		case 3:
			switch (getCurrentGameState().getGameType()) {
			case 0: {
				int level = getCurrentGameState().getGoalType();
				if (level == 3) {
					ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_2.png", goalTitleX + 85,goalTitleY + 148,0,0, 255, false, null);
				} else if (level == 1) {
					ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_1.png", goalTitleX + 85,goalTitleY + 148,0,0, 255, false, null);
				} else {
					TextDrawer.drawText(frameBuffer, "完成比赛", goalTitleX + 85, goalTitleY + 145, Color.rgb(244,179,0), 22.0f);
				}
			}

				break;
			case 1:
				ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_5.png",  goalTitleX + 85,goalTitleY + 138,0,0, 255, false, null);
				break;
			case 3:
				ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_4.png",  goalTitleX + 85,goalTitleY + 138,0,0, 255, false, null);
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}

	}

	private void drawRankScreen() {
		drawCarMap();
		ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0,800,480,255,false,null);
		ImageDrawer.drawImage(frameBuffer, "car_huangjin_bg.png", panelX + 267, baseOffset, 0, 0, 255, false, null);
		String[] lines = ruleText.split("#");
		for (int i = 0; i < lines.length; i++)
			TextDrawer.drawText(frameBuffer, lines[i], panelX + 450,
					baseOffset + 223 + i * 20, Color.rgb(25, 25, 25), 15.0F);
		if (startButtonPressed)
			ImageDrawer.drawImageScaled(frameBuffer, "car_huangjin_button_kaishi.png",startButtonX, startButtonY,0,0,
					255, false, null, 0.9f);
		else
			ImageDrawer.drawImage(frameBuffer, "car_huangjin_button_kaishi.png", startButtonX, startButtonY, 0, 0,
					255, false, null);
		ImageDrawer.drawImage(frameBuffer, "car_huangjin_paihang_bg2.png", panelX, baseOffset + 112, 0, 0, 255,
				false, null);
		switch (animTimer) {
		case 0:
			for (int i = 0; i < items.size(); i++) {
				RankEntry item = (RankEntry) items.get(i);
				int from = this.listX;
				// Rows are 49 px apart, so row 3 sits at 150 + 147 = 297.
				int y = i * 49 + listY3;
				String rank = myRank;
				String name = item.getName();
				int score = item.getScore();
				int carId = item.getCarId();
				// myRank must parse as an integer, or this throws NumberFormatException. A value
				// of "-1" matches no row, so no row is highlighted.
				if (i == Integer.parseInt(rank) - 1) {
					ImageDrawer.drawImage(frameBuffer, "car_huangjin_paihang_tiao1.png", from, y, 0, 0, 255, false,
							null);
				} else {
					ImageDrawer.drawImage(frameBuffer, "car_huangjin_paihang_tiao2.png", from, y, 0, 0, 255, false,
							null);
				}

				switch (i) {
				case 0:
					ImageDrawer.drawImage(frameBuffer, "car_huangjin_jiangpai_1.png", from + 2, y + 2, 0, 0, 255, false,
							null);
					break;
				case 1:
					ImageDrawer.drawImage(frameBuffer, "car_huangjin_jiangpai_2.png", from + 2, y + 2, 0, 0, 255, false,
							null);
					break;
				case 2:
					ImageDrawer.drawImage(frameBuffer, "car_huangjin_jiangpai_3.png", from + 2, y + 2, 0, 0, 255, false,
							null);
					break;
				default:
					// Ranks 1–3 get medal images. Single-digit numbers are shifted 8 px further
					// right than longer ones.
					if (i + 1 < 10) {
						ImageDrawer.drawNumber(frameBuffer, "" + (i + 1), from + 15,
								y + 11, 0, 0,"car_feiche_shuzi_shense_", 20);
					} else {
						ImageDrawer.drawNumber(frameBuffer, "" + (i + 1), from + 7,
								y + 11, 0, 0, "car_feiche_shuzi_shense_", 20);
					}
					break;
				}
				TextDrawer.drawLabel(frameBuffer, "ID:" + name, from + 52, y + 4,
						Color.rgb(104, 31, 0), 18.0F);
				TextDrawer.drawLabel(frameBuffer, "得分:" + score, from + 52,
						y + 24, Color.rgb(57, 57, 57), 18.0F);
				ImageDrawer.drawImage(frameBuffer, "car_jinhua_che" + (carId + 1) + ".png", from + 155, y + 3, 95,
						48, 255, false, null);
				carLevel2 =  CarCatalog.getInstance().getCar(carId).getGrade();
				// Grades 1 to 5 map to badges D, C, B, A and S. Any other grade draws no badge.
				switch (carLevel2) {
				case 1:
					ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_D.png",from+153 , y + 2,
							21, 21, 255, false, null);
					break;
				case 2:
					ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_C.png",from+153 , y + 2,
							21, 21, 255, false, null);
					break;
				case 3:
					ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_B.png",from+153 , y + 2,
							21, 21, 255, false, null);
					break;
				case 4:
					ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_A.png",from+153 , y + 2,
							21, 21, 255, false, null);
					break;
				case 5:
					ImageDrawer.drawImage(frameBuffer, "car_duobao_chejie_S.png",from+153 , y + 2,
							21, 21, 255, false, null);
					break;
				default:
					break;
				}
			}
			break;
		case 1:
			// Reward rows keep the same 49 px pitch as the leaderboard and run to listY3 + 1617.
			// Rows past the window are hidden by the masks.
			drawRankRow(10, 0, 3000, listX, listY3);
			drawRankRow(20, 0, 3000, listX, listY3 + 49);
			drawRankRow(50, 1, 30, listX, listY3 + 98);
			drawRankRow(100, 0, 5000, listX, listY3 + 147);
			drawRankRow(150, 1, 50, listX, listY3 + 196);
			drawRankRow(200, 0, 10000, listX, listY3 + 245);
			drawRankRow(250, 2, 2, listX, listY3 + 294);
			drawRankRow(300, 0, 15000, listX, listY3 + 343);
			drawRankRow(350, 3, 50, listX, listY3 + 392);
			drawRankRow(400, 0, 15000, listX, listY3 + 441);
			drawRankRow(450, 1, 100, listX, listY3 + 490);
			drawRankRow(500, 0, 15000, listX, listY3 + 539);
			drawRankRow(550, 4, 5, listX, listY3 + 588);
			drawRankRow(600, 5, 1, listX, listY3 + 637);
			drawRankRow(650, 1, 50, listX, listY3 + 686);
			drawRankRow(700, 0, 15000, listX, listY3 + 735);
			drawRankRow(750, 4, 5, listX, listY3 + 784);
			drawRankRow(800, 0, 15000, listX, listY3 + 833);
			drawRankRow(900, 0, 20000, listX, listY3 + 882);
			drawRankRow(1000, 1, 200, listX, listY3 + 931);
			drawRankRow(1500, 0, 50000, listX, listY3 + 980);
			drawRankRow(2000, 2, 5, listX, listY3 + 1029);
			drawRankRow(3000, 1, 200, listX, listY3 + 1078);
			drawRankRow(4000, 0, 50000, listX, listY3 + 1127);
			drawRankRow(5000, 3, 50, listX, listY3 + 1176);
			drawRankRow(6000, 1, 200, listX, listY3 + 1225);
			drawRankRow(7000, 0, 50000, listX, listY3 + 1274);
			drawRankRow(8000, 4, 10, listX, listY3 + 1323);
			drawRankRow(9000, 1, 200, listX, listY3 + 1372);
			drawRankRow(10000, 1, 500, listX, listY3 + 1421);
			drawRankRow(20000, 0, 100000, listX, listY3 + 1470);
			drawRankRow(30000, 3, 100, listX, listY3 + 1519);
			drawRankRow(40000, 4, 15, listX, listY3 + 1568);
			drawRankRow(50000, 1, 500, listX, listY3 + 1617);
			break;
		default:
			break;
		}

		// Drawing is back to front. This header and the two masks at the end are drawn after the
		// list, so they cover rows that lie outside the list window.
		ImageDrawer.drawImage(frameBuffer, "car_huangjin_paihang_bg.png", panelX, baseOffset, 0, 0, 255, false,
				null);
		ImageDrawer.drawNumber(frameBuffer, "" + playerRank, panelX + 119, baseOffset + 10, 0,
				0, "car_shengli_shuzi_", 15);
		if (myRank.equals("-1"))
			TextDrawer.drawText(frameBuffer, "百名之外", panelX + 119, baseOffset + 39,
					Color.rgb(233, 197, 74), 20.0F);
		else
			ImageDrawer.drawNumber(frameBuffer, "" + myRank, panelX + 140,
					baseOffset + 39, 0, 0, "car_shengli_shuzi_", 15);
		if (animTimer == 0) {
			// The selector slides 12 px per frame between 83 and 212. Going right from 83, it
			// reaches 215 after 11 frames and is clamped back to 212.
			if (buttonX3 > 83) {
				buttonX3 -= 12;
			}
			TextDrawer
					.drawText(frameBuffer, "个人积分奖励", panelX + 145,
							baseOffset + 78, Color.WHITE, 20.0F);
			ImageDrawer.drawImage(frameBuffer, "car_huangjin_button_paiming.png", buttonX3, buttonY3, 0, 0, 255,
					false, null);
			// The clamp stops overshoot. The highlighted label is drawn only once the selector has
			// arrived.
			if (buttonX3 <= 83) {
				buttonX3 = 83;
				ImageDrawer.drawImage(frameBuffer, "car_huangjin_button_paiming.png", buttonX3, buttonY3, 0, 0,
						255, false, null);
				TextDrawer.drawText(frameBuffer, "排行榜", panelX + 37,
						baseOffset + 78, Color.rgb(104, 31, 0), 20.0F);

			}
		} else if (animTimer == 1) {
			if (buttonX3 < 212) {
				buttonX3 += 12;
			}
			TextDrawer.drawText(frameBuffer, "排行榜", panelX + 37,
					baseOffset + 78, Color.WHITE, 20.0F);

			ImageDrawer.drawImage(frameBuffer, "car_huangjin_button_paiming.png", buttonX3, buttonY3, 0, 0, 255,
					false, null);
			if (buttonX3 >= 212) {
				buttonX3 = 212;
				ImageDrawer.drawImage(frameBuffer, "car_huangjin_button_paiming.png", buttonX3, buttonY3, 0, 0,
						255, false, null);
				TextDrawer
						.drawText(frameBuffer, "个人积分奖励", panelX + 145,
								baseOffset + 78, Color.rgb(104, 31, 0), 20.0F);

			}
		}
		// The notification dot shows until the rewards have been viewed.
		if (!rewardsViewed)
			ImageDrawer.drawImage(frameBuffer, "main_meg_tuisongpoint.png",
					panelX + 239, baseOffset + 70, 0, 0, 255, false, null);

		ImageDrawer.drawImage(frameBuffer, "car_huangjin_paihang_bg_zhezhao2.png", 0,
				0, 0, 0, 255, false, null);
		ImageDrawer.drawImage(frameBuffer, "car_huangjin_paihang_bg_zhezhao1.png", 0,
				407, 0, 0, 255, false, null);

	}

/**
 * Race selection screen. Much of its state is static and shared across instances, so raceMode,
 * carIndex, blinkCount and the lock flags survive re-creating the screen.
 */
    public static boolean needsPurchase = false;
  	float hotspotScale = 0.5F;
    boolean tipMovingDown = false;
  	String countdownText = "";
    int[][] hotspotPoints = {{240, 90}, {395, 95}, {330, 180}, {380, 130}, {385, 190}, {320, 140}};
    int animFrame = 12;
    public int secondRowY = baseY + 52;
    public int firstRowY = baseY;
    public int sideX = baseX + 323;
    public int raceMapFooterY = baseY + 308;
    public int footerTextY = baseY + 308;
    public int sideTextX = baseX + 323;
    public int footerIconY = baseY + 308;
    
  	/**
  	 * Draws the map screen for one frame and advances its animations. Map style 0 with carStage 13
  	 * gives the tutorial layout, style 1 gives the alternate layout, and every other case gives
  	 * the normal layout. The pulse, scale and bounce counters advance once per call, so their
  	 * speed depends on the frame rate.
  	 */
  	private void drawCarMap() {

        // 地点坐标
        int cityX = 50;
        int cityY = 390;

        int bridgeX = 170;
        int bridgeY = 315;

        int highwayX = 76;
        int highwayY = 200;

        // This tutorial branch and the final else draw the same map and info panel. A layout
        // change has to be made in both.
        if (GameHolder.getInstance().getProfile().getMapStyle() == 0 && carStage == CAR_STAGE_BTM_OPEN) {
            ImageDrawer.drawImage(frameBuffer, "car_ditu.jpg", mapX, mapY, 800, 480, 255, false, null);
            //城郊区
            TextDrawer.drawText(frameBuffer, "城郊区", 8, 120, Color.rgb(70, 70, 70), 20F);
            //第一城区，,
            TextDrawer.drawText(frameBuffer, "第一城区", 290, 110, Color.rgb(70, 70, 70), 20F);
            //飞鹰竞技场，
            TextDrawer.drawText(frameBuffer, "飞鹰竞技场", 233, 162, Color.rgb(70, 70, 70), 16F);
            //云景小区
            TextDrawer.drawText(frameBuffer, "云景小区", 268, 242, Color.rgb(70, 70, 70), 16F);
            //市立第一小学，
            TextDrawer.drawText(frameBuffer, "市立第一小学", 435, 279, Color.rgb(70, 70, 70), 16F);
            //经济开发区，
            TextDrawer.drawText(frameBuffer, "经济开发区", 295, 370, Color.rgb(70, 70, 70), 20F);

            ImageDrawer.drawImage(frameBuffer, "car_ditu_ziti_jiuchengqu.png", cityX, cityY, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_ditu_ziti_dajie.png", highwayX, highwayY, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_ditu_ziti_qiao.png", bridgeX, bridgeY, 0, 0, 255, false, null);

            drawTopBar();

            String modeText = getCurrentGameState().getDescription();
            ImageDrawer.drawImage(frameBuffer, "car_saidaoxinxi.png", panelX2, panelY2, 272, 512, 255, false, null);
            // 新手引导时固定为主线任务
            raceMode = 1;
            switch (raceMode) {
            case 0:
                TextDrawer.drawText(frameBuffer, "练习赛", panelX2 + 10, panelY2 + 38, -1, 18F);
                if (getCurrentGameState().getReward() != 0) {
                	ImageDrawer.drawImage(frameBuffer, "car_jianglikuang.png", rewardX2, rewardY2, 0, 0, 255, false, null);
	                ImageDrawer.drawImage(frameBuffer, "car_jiangli.png", rewardIconX, rewardIconY, 0, 0, 255, false, null);
	                ImageDrawer.drawImage(frameBuffer, "car_ziti_ewai.png", rewardX2 + 3, rewardY2 + 3, 0, 0, 255, false, null);
	                drawTitle(raceMode, getCurrentGameState().getRaceType());
                }
                break;
            case 1:
                TextDrawer.drawText(frameBuffer, "主线任务", panelX2 + 10, panelY2 + 38, -1, 18F);
                ImageDrawer.drawImage(frameBuffer, "car_ziti_di.png", panelX2 + 80, panelY2 + 36, 0, 0, 255, false, null);
                if (getCurrentGameState().getLevelNumber() < 10)
                    ImageDrawer.drawDigits(frameBuffer, "0" + getCurrentGameState().getLevelNumber(), panelX2 + 100, panelY2 + 37, 0, 0, "pve_shuzi_", 10);
                else
                    ImageDrawer.drawDigits(frameBuffer, "" + getCurrentGameState().getLevelNumber(), panelX2 + 100, panelY2 + 37, 0, 0, "pve_shuzi_", 10);
                ImageDrawer.drawImage(frameBuffer, "car_ziti_guan.png", panelX2 + 122, panelY2 + 36, 0, 0, 255, false, null);
                if (getCurrentGameState().getReward() != 0) {
                	ImageDrawer.drawImage(frameBuffer, "car_jianglikuang.png", rewardX2, rewardY2, 0, 0, 255, false, null);
	                ImageDrawer.drawImage(frameBuffer, "car_jiangli.png", rewardIconX, rewardIconY, 0, 0, 255, false, null);
	                ImageDrawer.drawImage(frameBuffer, "car_ziti_ewai.png", rewardX2 + 3, rewardY2 + 3, 0, 0, 255, false, null);
	                drawTitle(raceMode, getCurrentGameState().getRaceType());
                }
                break;
            case 2:
                TextDrawer.drawText(frameBuffer, "赏金任务", panelX2 + 10, panelY2 + 38, -1, 18F);
                break;
            case 3:
                TextDrawer.drawText(frameBuffer, "获取蓝图赛", panelX2 + 10, panelY2 + 38, -1, 18F);
                break;
            }
            ImageDrawer.drawImage(frameBuffer, "car_changjing" + (getCurrentGameState().getSceneIndex() + 1) + ".png", goalX, goalY, 0, 0, 255, false, null);
	        ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao.png", goalX + 10, goalY + 135, 0, 0, 255, false, null);
	        switch (getCurrentGameState().getRaceType()) {
	        case 0:
	        	ImageDrawer.drawImage(frameBuffer, "car_PVE_icon_jingdian.png", goalX + 228, goalY + 96, 0, 0, 255, false, null);
	            modeText = "经典模式";
	            break;
	        case 1:
	        	ImageDrawer.drawImage(frameBuffer, "car_PVE_icon_jingdian.png", goalX + 228, goalY + 96, 0, 0, 255, false, null);
	            modeText = "计时模式";
	            break;
	        case 3:
	            modeText = "碰撞模式";
	            ImageDrawer.drawImage(frameBuffer, "car_PVE_icon_jingdian.png", goalX + 228, goalY + 96, 0, 0, 255, false, null);
	            break;
	        }
	        drawGoalTitle();
	        TextDrawer.drawText(frameBuffer, modeText, goalX + 154, goalY + 102, Color.rgb(220, 220, 220), 20F);

            hotspotScale += 0.01F;
            if (hotspotScale >= 1.5f) {
                hotspotScale = 0.5f;
            }
            if (GameClock.tick.longValue() % 10L == 0L) {
                animFrame--;
                if (animFrame == 0)
                    animFrame = 12;
            }
            ImageDrawer.drawImage(frameBuffer, "car_daojutiao.png", itemBarX, itemBarY, 0, 0, 255, false, null);
            drawItemSlot(0, itemSlotX, itemBarSlotY, ItemManager.getInstance().getItemCount(2));
            drawItemSlot(1, itemSlotX + 100, itemBarSlotY, ItemManager.getInstance().getItemCount(0));
            drawItemSlot(2, itemSlotX + 200, itemBarSlotY, ItemManager.getInstance().getItemCount(1));
            // The full-screen black_bg covers the map, panel and item bar. Only the main task
            // hotspot, start button and guide arrow, which are drawn after it, stay uncovered.
            // Anything that must stay visible in the tutorial has to be drawn after this line.
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            if (raceMode == 1) {
                if (hotspotScale > 1f) {
                    drawModeButton(1, mainTaskX, mainTaskY, 2f - hotspotScale);
                } else {
                    drawModeButton(1, mainTaskX, mainTaskY, hotspotScale);
                }
            } else {
            	ImageDrawer.drawImage(frameBuffer, "car_PVE_yuan_normal.png", mainTaskX + 4, mainTaskY + 65, 0, 0, 255, false, null);
				ImageDrawer.drawImage(frameBuffer, "car_kuang.png", mainTaskX + 30, mainTaskY + 47, 0, 0, 255, false, null);
				TextDrawer.drawText(frameBuffer, "主线任务", mainTaskX + 55, mainTaskY + 52, -1, 18F);
				ImageDrawer.drawImage(frameBuffer, "car_zhuxian2.png", mainTaskX, mainTaskY - 10 + 10, 0, 0, 255, false, null);
				ImageDrawer.drawDigits(frameBuffer, "1", mainTaskX + 20, mainTaskY - 10 + 10 + 18, 0, 0, "car_shuzi_", 17);
            }
			
			if (getCurrentGameState().getRequiredPower() - CarManager.getInstance().getCar(carIndex).getPower() > 0) {
				if (pvePressed) {
					ImageDrawer.drawImage(frameBuffer, "car_PVE_button_kaishi_nandu.png", pveButtonX - 5, pveButtonY - 5, 200, 86, 255, false, null);
				} else {
					ImageDrawer.drawImage(frameBuffer, "car_PVE_button_kaishi_nandu.png", pveButtonX, pveButtonY, 0, 0, 255, false, null);
				}
				ImageDrawer.drawImage(frameBuffer, "car_PVE_button_kaishi_nandu_yuan.png", pveButtonX + 70 + 10,  pveButtonY + 10, 80, 74, 255, false, null);
				drawPulseImage("car_PVE_button_kaishi_nandu_yuan.png");
				ImageDrawer.drawImage(frameBuffer, "car_PVE_ziti_nandu.png", pveButtonX + 85,  pveButtonY + 48, 0, 0, 255, false, null);
	        } else {
	        	if (pvePressed) {
					ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png", pveButtonX - 5, pveButtonY - 5, 200, 86, 255, false, null);
				} else {
					ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png", pveButtonX, pveButtonY, 0, 0, 255, false, null);
				}
				ImageDrawer.drawImage(frameBuffer, "main_btn_pvecircle.png", pveButtonX + 70 + 10,  pveButtonY + 10, 80, 74, 255, false, null);
				drawPulseImage("main_btn_pvecircle.png");
			}
			ImageDrawer.drawImage(frameBuffer, "car_kaishi.png", pveButtonX + 42, pveButtonY + 22, 0, 0, 255, false, null);

			// pulseValue bounces in steps of 3 between 19 and 100; the first rise starts from 1.
			// Integer division by 10 gives 1..10 after the first rise. That value is both the
			// arrow's vertical offset and its fade level, so the arrow bobs as it brightens.
			if (pulseDown) {
					pulseValue -= 3;
					if (pulseValue <= 19) pulseDown = false;
			} else {
					pulseValue += 3;
					if (pulseValue >= 100) pulseDown = true;
			}
			// 新手引导箭头
			if(carStage == CAR_STAGE_BTM_OPEN){
            ImageDrawer.drawImageFaded(frameBuffer, "newcar_jiaoxue_jiantou.png", arrowX2, arrowY2 - 10 + pulseValue / 10, 0, 0, pulseValue / 10, false, null);
			}

         } else if (GameHolder.getInstance().getProfile().getMapStyle() == 1) {
             drawRaceMap();
         } else {
        	ImageDrawer.drawImage(frameBuffer, "car_ditu.jpg", mapX, mapY, 800, 480, 255, false, null);
        	//城郊区
        	TextDrawer.drawText(frameBuffer, "城郊区", 8, 120, Color.rgb(70, 70, 70), 20F);
			//第一城区，,
			TextDrawer.drawText(frameBuffer, "第一城区", 290, 110, Color.rgb(70, 70, 70), 20F);
			//飞鹰竞技场，
			TextDrawer.drawText(frameBuffer, "飞鹰竞技场", 233, 162, Color.rgb(70, 70, 70), 16F);
			//云景小区
			TextDrawer.drawText(frameBuffer, "云景小区", 268, 242, Color.rgb(70, 70, 70), 16F);
			//市立第一小学，
			TextDrawer.drawText(frameBuffer, "市立第一小学", 435, 279, Color.rgb(70, 70, 70), 16F);
			//经济开发区，
			TextDrawer.drawText(frameBuffer, "经济开发区", 295, 370, Color.rgb(70, 70, 70), 20F);

			ImageDrawer.drawImage(frameBuffer, "car_ditu_ziti_jiuchengqu.png", cityX, cityY, 0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer, "car_ditu_ziti_dajie.png", highwayX, highwayY, 0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer, "car_ditu_ziti_qiao.png", bridgeX, bridgeY, 0, 0, 255, false, null);

			drawTopBar();

			String modeText = getCurrentGameState().getDescription();
			ImageDrawer.drawImage(frameBuffer, "car_saidaoxinxi.png", panelX2, panelY2, 272, 512, 255, false, null);
			switch (raceMode) {
			case 0:
				TextDrawer.drawText(frameBuffer, "练习赛", panelX2 + 10, panelY2 + 38, -1, 18F);
				// The reward block is shown only for a non-zero reward, and only in practice and
				// main task modes.
				if (getCurrentGameState().getReward() != 0) {
					ImageDrawer.drawImage(frameBuffer, "car_jianglikuang.png", rewardX2, rewardY2, 0, 0, 255, false, null);
					ImageDrawer.drawImage(frameBuffer, "car_jiangli.png", rewardIconX, rewardIconY, 0, 0, 255, false, null);
					ImageDrawer.drawImage(frameBuffer, "car_ziti_ewai.png", rewardX2 + 3, rewardY2 + 3, 0, 0, 255, false, null);
					drawTitle(raceMode, getCurrentGameState().getRaceType());
				}
				break;
			case 1:
				TextDrawer.drawText(frameBuffer, "主线任务", panelX2 + 10, panelY2 + 38, -1, 18F);
				ImageDrawer.drawImage(frameBuffer, "car_ziti_di.png", panelX2 + 80, panelY2 + 36, 0, 0, 255, false, null);
				// The level is padded to two digits for the digit sprites: 7 becomes "07", 12
				// stays "12".
				if (getCurrentGameState().getLevelNumber() < 10)
					ImageDrawer.drawDigits(frameBuffer, "0" + getCurrentGameState().getLevelNumber(), panelX2 + 100, panelY2 + 37, 0, 0, "pve_shuzi_", 10);
				else
					ImageDrawer.drawDigits(frameBuffer, "" + getCurrentGameState().getLevelNumber(), panelX2 + 100, panelY2 + 37, 0, 0, "pve_shuzi_", 10);
				ImageDrawer.drawImage(frameBuffer, "car_ziti_guan.png", panelX2 + 122, panelY2 + 36, 0, 0, 255, false, null);
				if (getCurrentGameState().getReward() != 0) {
					ImageDrawer.drawImage(frameBuffer, "car_jianglikuang.png", rewardX2, rewardY2, 0, 0, 255, false, null);
					ImageDrawer.drawImage(frameBuffer, "car_jiangli.png", rewardIconX, rewardIconY, 0, 0, 255, false, null);
					ImageDrawer.drawImage(frameBuffer, "car_ziti_ewai.png", rewardX2 + 3, rewardY2 + 3, 0, 0, 255, false, null);
					drawTitle(raceMode, getCurrentGameState().getRaceType());
				}
				break;
			case 2:
				TextDrawer.drawText(frameBuffer, "赏金任务", panelX2 + 10, panelY2 + 38, -1, 18F);
				break;
			case 3:
				TextDrawer.drawText(frameBuffer, "获取蓝图赛", panelX2 + 10, panelY2 + 38, -1, 18F);
				break;
			}
			// Scene images are numbered from 1, so scene index 0 loads car_changjing1.png.
			ImageDrawer.drawImage(frameBuffer, "car_changjing" + (getCurrentGameState().getSceneIndex() + 1) + ".png", goalX, goalY, 0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao.png", goalX + 10, goalY + 135, 0, 0, 255, false, null);
			// Race types other than 0, 1 and 3 draw no icon. They keep the game state's
			// description as the mode text.
			switch (getCurrentGameState().getRaceType()) {
			case 0:
				ImageDrawer.drawImage(frameBuffer, "car_PVE_icon_jingdian.png", goalX + 228, goalY + 96, 0, 0, 255, false, null);
				modeText = "经典模式";
				break;
			case 1:
				ImageDrawer.drawImage(frameBuffer, "car_PVE_icon_jingdian.png", goalX + 228, goalY + 96, 0, 0, 255, false, null);
				modeText = "计时模式";
				break;
			case 3:
				modeText = "碰撞模式";
				ImageDrawer.drawImage(frameBuffer, "car_PVE_icon_jingdian.png", goalX + 228, goalY + 96, 0, 0, 255, false, null);
				break;
			}
			drawGoalTitle();
			TextDrawer.drawText(frameBuffer, modeText, goalX + 154, goalY + 102, Color.rgb(220, 220, 220), 20F);

			// hotspotScale ramps by 0.01 per frame from 0.5 to 1.5 and then wraps. Callers draw 2
			// - s when s is above 1, giving a pulse 0.5 → 1 → 0.5 over 100 frames. For example, s
			// = 1.2 is drawn at 0.8.
			hotspotScale += 0.01F;
			if (hotspotScale >= 1.5f) {
				hotspotScale = 0.5f;
			}
			// animFrame steps down from 12 to 1, one step every 10 ticks, and wraps back to 12
			// instead of reaching 0. A full cycle is 120 ticks.
			if (GameClock.tick.longValue() % 10L == 0L) {
				animFrame--;
				if (animFrame == 0)
					animFrame = 12;
			}
			if (raceMode == 0) {
				if (hotspotScale > 1f) {
					drawModeButton(0, practiceX, practiceY, 2f - hotspotScale);
				} else {
					drawModeButton(0, practiceX, practiceY, hotspotScale);
				}
			} else {
            	ImageDrawer.drawImage(frameBuffer, "car_PVE_yuan_normal.png", practiceX + 4, practiceY + 65, 0, 0, 255, false, null);
				ImageDrawer.drawImage(frameBuffer, "car_kuang.png", practiceX + 30, practiceY + 47, 0, 0, 255, false, null);
				TextDrawer.drawText(frameBuffer, "练习赛", practiceX + 60, practiceY + 52, -1, 18F);
				ImageDrawer.drawImage(frameBuffer, "car_lianxi.png", practiceX, practiceY - 10 + 10, 0, 0, 255, false, null);
            }
			
			//设置地点信息
			mainTaskX = hotspotPoints[1][0];
			mainTaskY = hotspotPoints[1][1];
            // mainTaskX/Y were just overwritten from hotspotPoints[1], giving 395, 95. These are
            // fields, so once this branch has run, the tutorial branch also draws the main task
            // there instead of at the initial 360, 100.
            if (raceMode == 1) {
                if (hotspotScale > 1f) {
                    drawModeButton(1, mainTaskX, mainTaskY, 2f - hotspotScale);
                } else {
                    drawModeButton(1, mainTaskX, mainTaskY, hotspotScale);
                }
            } else {
            	ImageDrawer.drawImage(frameBuffer, "car_PVE_yuan_normal.png", mainTaskX + 4, mainTaskY + 65, 0, 0, 255, false, null);
				ImageDrawer.drawImage(frameBuffer, "car_kuang.png", mainTaskX + 30, mainTaskY + 47, 0, 0, 255, false, null);
				TextDrawer.drawText(frameBuffer, "主线任务", mainTaskX + 55, mainTaskY + 52, -1, 18F);
	            ImageDrawer.drawImage(frameBuffer, "car_zhuxian2.png", mainTaskX, mainTaskY - 10 + 10, 0, 0, 255, false, null);
				ImageDrawer.drawDigits(frameBuffer, "1", mainTaskX + 20, mainTaskY - 10 + 10 + 18, 0, 0, "car_shuzi_", 17);
            }
            if (raceMode == 2) {
                if (hotspotScale > 1f) {
                    drawModeButton(2, rewardTaskX, rewardTaskY, 2f - hotspotScale);
                } else {
                    drawModeButton(2, rewardTaskX, rewardTaskY, hotspotScale);
                }
            } else {
            	ImageDrawer.drawImage(frameBuffer, "car_PVE_yuan_normal.png", rewardTaskX + 4, rewardTaskY + 65, 0, 0, 255, false, null);
				ImageDrawer.drawImage(frameBuffer, "car_kuang.png", rewardTaskX + 30, rewardTaskY + 47, 0, 0, 255, false, null);
				TextDrawer.drawText(frameBuffer, "赏金任务", rewardTaskX + 55, rewardTaskY + 52, -1, 18F);
	            ImageDrawer.drawImage(frameBuffer, "car_renwu.png", rewardTaskX, rewardTaskY - 10 + 10, 0, 0, 255, false, null);
            }
            // The blueprint spot is drawn only once unlocked. Until then, nothing appears at
            // lantuX/lantuY.
            if (lantuUnlocked) {
                if (raceMode == 3) {
                    if (hotspotScale > 1f) {
                        drawModeButton(3, lantuX, lantuY, 2f - hotspotScale);
                    } else {
                        drawModeButton(3, lantuX, lantuY, hotspotScale);
                    }
                    // Badge images are numbered from 1: lantuIndex 0 loads
                    // car_PVE_lantu_chebiao_1.png.
                    ImageDrawer.drawImage(frameBuffer, "car_PVE_lantu_chebiao_" + (lantuIndex + 1) + ".png", lantuX + 57, lantuY - 18, 0, 0, 255, false, null);
                } else {
                	ImageDrawer.drawImage(frameBuffer, "car_PVE_yuan_normal.png", lantuX + 4, lantuY + 65, 0, 0, 255, false, null);
					ImageDrawer.drawImage(frameBuffer, "car_kuang.png", lantuX + 30, lantuY + 47, 0, 0, 255, false, null);
					TextDrawer.drawText(frameBuffer, "获取蓝图", lantuX + 55, lantuY + 52, -1, 18F);
                    ImageDrawer.drawImage(frameBuffer, "car_jinhua_lantu.png", lantuX, lantuY - 10 + 10, 0, 0, 255, false, null);
                }
            }
            //赏金时间或者赏金令牌
            if (Account.getInstance().isFreeEntryUsed()) {
                if ((Account.getInstance().getBountyTokens()) > 0) {
					if (!freeEntryLocked) {
						ImageDrawer.drawImage(frameBuffer, "car_PVE_shangjinling_tubiao.png", rewardTaskX + 55, rewardTaskY + 80, 0, 0, 255, false, null);
						TextDrawer.drawText(frameBuffer, "X" + (Account.getInstance().getBountyTokens()), rewardTaskX + 95, rewardTaskY + 90, -1, 25F);
					} else if (GameHolder.getInstance().isActive()) {
						drawPrizeBadge();
					}
                } else {
                	// Any exception here is printed and swallowed. The countdown below is still
                	// drawn with whatever countdownText held from the last successful frame, which
                	// is empty at first.
                	try {
						//获取时间戳
						dayIndex = (System.currentTimeMillis() + 28800000L) / 86400000L; //天数
						// remainMillis counts down to the next local midnight at UTC+8 (28800000
						// ms is eight hours). At 16:00:00 UTC the shifted time is exactly
						// midnight, so the remainder is 0 and the result is a full 86400000. The
						// value therefore stays in 1..86400000 and never reaches zero.
						remainMillis = 86400000L - (System.currentTimeMillis() + 28800000L) % 86400000L; //距离明天零点（东八区）的毫秒数
						countdownText = formatTime(remainMillis);      //使用时间戳格式化后的剩余时间
						// Re-enables the free entry once at least one whole day has passed since
						// the stored free day. A stored day equal to or later than today keeps it
						// marked as used.
						if (dayIndex - Account.getInstance().getLastFreeDay() >= 1){
							Account.getInstance().setFreeEntryUsed(false);
						}
						// A second way to re-enable free entry. It fires only if a frame is drawn
						// while the formatted text is exactly this string. If that second is
						// skipped, only the day check above resets it.
						if (countdownText.equals("00:00:01")) {
							Account.getInstance().setFreeEntryUsed(false);
						}
					}catch (Exception e){
						e.printStackTrace();
                    }
					if (!freeEntryLocked) {
						ImageDrawer.drawDigitsScaled(frameBuffer, countdownText.replace(':', 'm'), rewardTaskX + 53, rewardTaskY + 75, 0, 0, "car_tongyong_shuzi_", 10, 0.6f);
						TextDrawer.drawText(frameBuffer, "后免费开启", rewardTaskX + 53 + 85, rewardTaskY + 80, -1, 20F);
					} else if (GameHolder.getInstance().isActive()) {
						drawPrizeBadge();
					}
                }
            } else {
				if (!freeEntryLocked) {
					TextDrawer.drawText(frameBuffer, "免费进入", rewardTaskX + 55, rewardTaskY + 80, -1, 20F);
				} else if (GameHolder.getInstance().isActive()) {
					drawPrizeBadge();
				}
            }
            ImageDrawer.drawImage(frameBuffer, "car_daojutiao.png", itemBarX, itemBarY, 0, 0, 255, false, null);
            // The slot order on the bar is item 2, item 0, item 1. The slot index and the item id
            // differ, so keep both arguments in step when reordering.
            drawItemSlot(0, itemSlotX, itemBarSlotY, ItemManager.getInstance().getItemCount(2));
            drawItemSlot(1, itemSlotX + 100, itemBarSlotY, ItemManager.getInstance().getItemCount(0));
            drawItemSlot(2, itemSlotX + 200, itemBarSlotY, ItemManager.getInstance().getItemCount(1));
            // The hard-difficulty start button appears whenever the required power exceeds the
            // selected car's power. For example, 500 required against 450 gives 50 and the hard
            // variant. Equal power shows the normal button.
            if (getCurrentGameState().getRequiredPower() - CarManager.getInstance().getCar(carIndex).getPower() > 0) {
				// The pressed look draws the button 5 px up and to the left at a forced 200x86
				// size.
				if (pvePressed) {
					ImageDrawer.drawImage(frameBuffer, "car_PVE_button_kaishi_nandu.png", pveButtonX - 5, pveButtonY - 5, 200, 86, 255, false, null);
				} else {
					ImageDrawer.drawImage(frameBuffer, "car_PVE_button_kaishi_nandu.png", pveButtonX, pveButtonY, 0, 0, 255, false, null);
				}
				ImageDrawer.drawImage(frameBuffer, "car_PVE_button_kaishi_nandu_yuan.png", pveButtonX + 70 + 10,  pveButtonY + 10, 80, 74, 255, false, null);
				drawPulseImage("car_PVE_button_kaishi_nandu_yuan.png");
				ImageDrawer.drawImage(frameBuffer, "car_PVE_ziti_nandu.png", pveButtonX + 85,  pveButtonY + 48, 0, 0, 255, false, null);
            } else {
            	if (pvePressed) {
					ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png", pveButtonX - 5, pveButtonY - 5, 200, 86, 255, false, null);
				} else {
					ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png", pveButtonX, pveButtonY, 0, 0, 255, false, null);
				}
				ImageDrawer.drawImage(frameBuffer, "main_btn_pvecircle.png", pveButtonX + 70 + 10,  pveButtonY + 10, 80, 74, 255, false, null);
				drawPulseImage("main_btn_pvecircle.png");
			}
			ImageDrawer.drawImage(frameBuffer, "car_kaishi.png", pveButtonX + 42, pveButtonY + 22, 0, 0, 255, false, null);
			// This hint appears in exactly the case where the countdown is shown (free entry used,
			// no tokens, not locked), and only while bounty mode is selected.
			if (raceMode == 2 && Account.getInstance().isFreeEntryUsed() && !freeEntryLocked && Account.getInstance().getBountyTokens() == 0) {
                ImageDrawer.drawImage(frameBuffer, "pve_shangjinling_ziti.png", pveButtonX + 30, pveButtonY, 0, 0, 255, false, null);
            }

            // The tip runs only when at least one of the three item counts is 1 or less.
            if (ItemManager.getInstance().getItemCount(2) > 1 && ItemManager.getInstance().getItemCount(0) > 1 && ItemManager.getInstance().getItemCount(1) > 1) {

            } else {
                // The tip bobs one pixel per frame between y 350 and 330, and each return to 350
                // counts one bounce. After 4 bounces it is no longer drawn, though blinkY keeps
                // moving. blinkCount is static, so the limit holds across screen instances.
                if (!tipMovingDown) {
                    blinkY--;
                    if (blinkY <= 330)
                        tipMovingDown = true;
                } else {
                    blinkY++;
                    if (blinkY >= 350) {
                        tipMovingDown = false;
                        blinkCount++;
                    }
                }
                if (blinkCount < 4) {
                    ImageDrawer.drawImage(frameBuffer, "car_tishi.png", blinkX, blinkY, 0, 0, 255, false, null);
                }
            }

            // The purchase dialog is drawn last so it covers the whole screen. Its button
            // positions are reset every frame, and a pressed button is drawn at 0.9 scale.
            if (needsPurchase) {
                arrowX = 480;
                arrowY = 356;
                btnSwitchX = 167;
                btnSwitchY = 356;
                ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "moto_new_bg2.png", 83, 72, 0, 0, 255, false, null);
                if (btnHit) {
                    ImageDrawer.drawImageScaled(frameBuffer, "moto_new_jixu.png", arrowX, arrowY, 0, 0, 255, false, null, 0.9f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "moto_new_jixu.png", arrowX, arrowY, 0, 0, 255, false, null);
                }
                if (cancelPressed) {
                    ImageDrawer.drawImageScaled(frameBuffer, "moto_new_genghuan.png", btnSwitchX, btnSwitchY, 0, 0, 255, false, null, 0.9f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "moto_new_genghuan.png", btnSwitchX, btnSwitchY, 0, 0, 255, false, null);
                }
            }
        }
  	
    }

// The map view, the mode panels, the action buttons and the free-entry countdown.
   // new mode + purchase panel
   /**
    * Resting y of the prize badge; it bobs up to 10 px below this.
    */
   private int badgeY = 380;
   private boolean badgeReturning = false;
   // tutorial slide
   // race state

   // layout
   public int originY2 = 55;
   /**
    * anchorY copies originY2 at construction and does not follow later changes.
    */
   public int anchorY = originY2;
   public int guideDialogX = originX2 + 323;
   public int guideDialogY = originY2 + 308;
   public int dialogX2 = originX2 + 323;
   public int dialogY2 = originY2 + 308;
   // button and animation state
   float animPhase = 0.5F;
   // flags/counts
   long countdownMs = 0;
   long lastDay = 0;
   int dotAlpha = 12;

   // prize badge bobbing up and down
   private void drawPrizeBadge() {
      if (!badgeReturning) {
         if (GameClock.tick % 8 == 0) badgeY++;
         if (badgeY >= 380 + 10) badgeReturning = true;
      } else {
         if (GameClock.tick % 8 == 0) badgeY--;
         if (badgeY <= 380) badgeReturning = false;
      }
      ImageDrawer.drawImage(RaceScreen.frameBuffer, "car_xinnian_PVE_tishi_shangjin.png",
              5, badgeY, 0, 0, 0xFF, false, null);
      ImageDrawer.drawNumberScaled(RaceScreen.frameBuffer, "" + playerRank, 95, badgeY + 56, 0, 0, "car_shengli_shuzi_", 12, 0.9F);
   }

   private void drawRaceMap() {
      final FrameBuffer fb = frameBuffer;
      ImageDrawer.drawImage(fb, "car_ditu.jpg", mapX, mapY, 800, 480, 0xFF, false, null);
      TextDrawer.drawText(fb, "城郊区", 8, 120, Color.rgb(70, 70, 70), 20.0F);
      TextDrawer.drawText(fb, "第一城区", 290, 110, Color.rgb(70, 70, 70), 20.0F);
      TextDrawer.drawText(this.frameBuffer, "飞鹰竞技场", 233, 162, Color.rgb(70, 70, 70), 16.0F);
      TextDrawer.drawText(this.frameBuffer, "云景小区", 268, 242, Color.rgb(70, 70, 70), 16.0F);
      TextDrawer.drawText(this.frameBuffer, "市立第一小学", 435, 279, Color.rgb(70, 70, 70), 16.0F);
      TextDrawer.drawText(fb, "经济开发区", 295, 370, Color.rgb(70, 70, 70), 20.0F);

      //路
      ImageDrawer.drawImage(fb, "car_ditu_ziti_jiuchengqu.png", 50, 390, 0, 0, 0xFF, false, null);
      ImageDrawer.drawImage(fb, "car_ditu_ziti_dajie.png", 76, 200, 0, 0, 0xFF, false, null);
      ImageDrawer.drawImage(fb, "car_ditu_ziti_qiao.png", 170, 315, 0, 0, 0xFF, false, null);

      drawTopBar();

      // Only race types 0, 1 and 3 overwrite this name and draw the icon. Any other type keeps
      // getModeName() and gets no icon.
      String modeName = getCurrentGameState().getModeName();

      //赛道
      ImageDrawer.drawImage(fb, "car_saidaoxinxi.png", panelX2, panelY2, 272, 512, 0xFF, false, null);

      // Panel title per mode. Only modes 1 and 0 show the reward box, and only when the reward is
      // non-zero. Other values draw no title.
      switch (raceMode) {
         case 1:
            TextDrawer.drawText(fb, "主线任务", panelX2 + 10, panelY2 + 38, 0xFFFFFFFF, 18.0F);
            //关卡数
            ImageDrawer.drawImage(fb, "car_ziti_di.png", panelX2 + 80, panelY2 + 36, 00, 00, 0xFF, false, null);

            // Zero-pads single-digit levels, so 7 becomes "07".
            if (RaceScreen.getCurrentGameState().getLevel() < 10)
                ImageDrawer.drawNumber(fb, "0" + RaceScreen.getCurrentGameState().getLevel(), panelX2 + 100, panelY2 + 37, 0, 0, "pve_shuzi_", 10);
             else
                ImageDrawer.drawNumber(fb, "" + RaceScreen.getCurrentGameState().getLevel(), panelX2 + 100, panelY2 + 37, 0, 0, "pve_shuzi_", 10);

            ImageDrawer.drawImage(fb, "car_ziti_guan.png", panelX2 + 122, panelY2 + 36, 00, 00, 0xFF, false, null);

            //奖励宝箱
            if (RaceScreen.getCurrentGameState().getReward() != 0) {
               ImageDrawer.drawImage(fb, "car_jianglikuang.png", rewardX2, rewardY2, 0, 0, 0xFF, false, null);
               ImageDrawer.drawImage(fb, "car_jiangli.png", rewardIconX, rewardIconY, 0, 0, 0xFF, false, null);
               ImageDrawer.drawImage(fb, "car_ziti_ewai.png", rewardX2 + 3, rewardY2 + 3, 0, 0, 0xFF, false, null);
               drawTitle(raceMode, RaceScreen.getCurrentGameState().getRaceType());
            }
            break;

         case 0:
            TextDrawer.drawText(fb, "练习赛", panelX2 + 10, panelY2 + 38, 0xFFFFFFFF, 18.0F);
            if (RaceScreen.getCurrentGameState().getReward() != 0) {
               ImageDrawer.drawImage(fb, "car_jianglikuang.png", rewardX2, rewardY2, 00, 00, 0xFF, false, null);
               ImageDrawer.drawImage(fb, "car_jiangli.png", rewardIconX, rewardIconY, 0, 0, 0xFF, false, null);
               ImageDrawer.drawImage(fb, "car_ziti_ewai.png", rewardX2 + 3, rewardY2 + 3, 0, 0, 0xFF, false, null);
               drawTitle(raceMode, RaceScreen.getCurrentGameState().getRaceType());
            }
            break;

         case 2:
            TextDrawer.drawText(fb, "赏金任务", panelX2 + 10, panelY2 + 38, 0xFFFFFFFF, 18.0F);
            break;

         case 3:
            TextDrawer.drawText(fb, "获取蓝图赛", panelX2 + 10, panelY2 + 38, 0xFFFFFFFF, 18.0F);
            break;
      }

      //赛场
      ImageDrawer.drawImage(fb, "car_changjing" + (getCurrentGameState().getSceneIndex()+1) + ".png", goalX, goalY, 0, 0, 0xFF, false, null);
      ImageDrawer.drawImage(fb, "car_ziti_mubiao.png", goalX + 10, goalY+135, 0, 0, 0xFF, false, null);


      switch (getCurrentGameState().getRaceType()) {
         case 0:
            ImageDrawer.drawImage(fb, "car_PVE_icon_jingdian.png", goalX + 228, goalY + 96, 00, 00, 0xFF, false, null);
            modeName = "经典模式";
            break;
         case 1:
            ImageDrawer.drawImage(fb, "car_PVE_icon_jingdian.png", goalX + 228, goalY + 96, 00, 00, 0xFF, false, null);
            modeName = "计时模式";
            break;
         case 3:
            modeName = "碰撞模式";
            ImageDrawer.drawImage(fb, "car_PVE_icon_jingdian.png", goalX + 228, goalY + 96, 00, 00, 0xFF, false, null);

            break;
      }

      drawGoalTitle();

      TextDrawer.drawText(fb, modeName, goalX + 154, goalY + 102, Color.rgb(220, 220, 220), 20.0F);

      // animPhase ramps from 0.5 to 1.5 over 100 frames. Callers fold values above 1 as 2 - phase,
      // so the ring gets a value that rises from 0.5 to 1.0 and falls back.
      animPhase += 0.01f;
      if (animPhase >= 1.5f) animPhase = 0.5f;
      // dotAlpha steps down once every 10 ticks, through 12..1, and wraps to 12 instead of holding
      // at 0.
      if (GameClock.tick % 10 == 0) {
         dotAlpha--;
         if (dotAlpha == 0) dotAlpha = 12;
      }

      if (raceMode == 1) {
         if (animPhase > 1f) drawModeButton(1, mainTaskX, mainTaskY, 2f - animPhase);
         else drawModeButton(1, mainTaskX, mainTaskY, animPhase);
      } else {
         ImageDrawer.drawImage(fb, "car_PVE_yuan_normal.png", mainTaskX + 4, mainTaskY + 65, 0, 0, 0xFF, false, null);
         ImageDrawer.drawImage(fb, "car_kuang.png", mainTaskX + 30, mainTaskY + 47, 0, 0, 0xFF, false, null);
         TextDrawer.drawText(fb, "主线任务", mainTaskX + 55, mainTaskY + 52, 0xFFFFFFFF, 18.0F);
         ImageDrawer.drawImage(fb, "car_zhuxian2.png", mainTaskX, mainTaskY - 10 + 10, 0, 0, 0xFF, false, null);
         ImageDrawer.drawNumber(fb, "1", mainTaskX + 20, mainTaskY - 10 + 10 + 18, 0, 0, "car_shuzi_", 17);
      }

      Account.getInstance();
      Account.isGuideStep(5);

      if (raceMode == 2) {
         if (animPhase > 1f) drawModeButton(2, rewardTaskX, rewardTaskY, 2f - animPhase);
         else drawModeButton(2, rewardTaskX, rewardTaskY, animPhase);
      } else {
         ImageDrawer.drawImage(fb, "car_PVE_yuan_normal.png", rewardTaskX + 4, rewardTaskY + 65, 0, 0, 0xFF, false, null);
         ImageDrawer.drawImage(fb, "car_kuang.png", rewardTaskX + 30, rewardTaskY + 47, 0, 0, 0xFF, false, null);
         TextDrawer.drawText(fb, "赏金任务", rewardTaskX + 55, rewardTaskY + 52, 0xFFFFFFFF, 18.0F);
         ImageDrawer.drawImage(fb, "car_renwu.png", rewardTaskX, rewardTaskY - 10 + 10, 0, 0, 0xFF, false, null);
      }

      //have dao ju
      ImageDrawer.drawImage(fb, "car_daojutiao.png", itemBarX, itemBarY, 0, 0, 0xFF, false, null);
      // Slot order does not match store index. Slots 0, 1 and 2 show counts for items 2, 0 and 1,
      // spaced 100 px apart.
      drawItemSlot(0, itemSlotX, itemBarSlotY,
              ItemStore.getInstance().getCount(2));
      drawItemSlot(1, itemSlotX + 100, itemBarSlotY,
              ItemStore.getInstance().getCount(0));
      drawItemSlot(2, itemSlotX + 200, itemBarSlotY,
              ItemStore.getInstance().getCount(1));

      final int btnY = 10;
      // While pressed, the back button is drawn 5 px up-left at an explicit 200x86 size.
      if (pvePressed)
         ImageDrawer.drawImage(fb, "main_btn_pveback.png", pveButtonX - 5, pveButtonY - 5, 200, 86, 0xFF, false, null);
      else
         ImageDrawer.drawImage(fb, "main_btn_pveback.png", pveButtonX, pveButtonY, 0, 0, 0xFF, false, null);
      ImageDrawer.drawImage(fb, "main_btn_pvecircle.png", pveButtonX + 70 + btnY, pveButtonY + btnY, 80, 74, 0xFF, false, null);
      drawPulseImage("main_btn_pvecircle.png");
      ImageDrawer.drawImage(fb, "car_kaishi.png", pveButtonX + 42, pveButtonY + 22, 0, 0, 0xFF, false, null);

      // pulseValue climbs by 3 from 1 to 100, then swings between 19 and 100.
      if (pulseDown) {
         pulseValue -= 3;
         if (pulseValue <= 19) pulseDown = false;
      } else {
         pulseValue += 3;
         if (pulseValue >= 100) pulseDown = true;
      }

      if(raceMode== 2) {
         if (animPhase > 1f) drawModeButton(2, rewardTaskX, rewardTaskY, 2f - animPhase);
         else drawModeButton(2, rewardTaskX, rewardTaskY, animPhase);
      }

      else{
         ImageDrawer.drawImage(fb, "car_PVE_yuan_normal.png", rewardTaskX + 4, rewardTaskY + 65, 0, 0, 0xFF, false, null);
         ImageDrawer.drawImage(fb, "car_kuang.png", rewardTaskX + 30, rewardTaskY + 47, 0, 0, 0xFF, false, null);
         TextDrawer.drawText(fb, "赏金任务", rewardTaskX + 55, rewardTaskY + 52, 0xFFFFFFFF, 18.0F);
         ImageDrawer.drawImage(fb, "car_renwu.png", rewardTaskX, rewardTaskY - 10 + 10, 0, 0, 0xFF, false, null);
      }


      Account.getInstance();
      // Free-entry state. If the flag is unset, free entry is shown. If it is set and tokens
      // remain, the token count is shown. If it is set with no tokens, the countdown is shown.
      // freeEntryLocked replaces each of these with the prize badge, and only while an event is
      // active.
      if(Account.isFreeEntryUsed() ){
         Account.getInstance();
         if(Account.getBountyTokens()>0){
            if (!freeEntryLocked) {
               ImageDrawer.drawImage(fb, "car_PVE_shangjinling_tubiao.png", rewardTaskX + 55, rewardTaskY + 80, 0, 0, 0xFF, false, null);
               Account.getInstance();
               TextDrawer.drawText(fb, "X"+Account.getBountyTokens(), rewardTaskX + 55 + 40, rewardTaskY + 80+10, 0xFFFFFFFF, 25F);
            }
            else{
               if(GameHolder.getInstance().isEventActive())
                  drawPrizeBadge();
            }

         }
         else {

            // If anything here throws, the trace is printed and drawing goes on with the
            // countdownText left from an earlier frame.
            try{
               //开始时间：这一天的开始
               lastDay = (System.currentTimeMillis() + (3600 * 8 * 1000)) / (3600*24 * 1000);
               //倒计时
               countdownMs = (3600 * 24 * 1000) - (System.currentTimeMillis() + (3600 * 8 * 1000)) % (3600 * 24 * 1000);

               countdownText = formatTime(countdownMs);

               // reset once a day has passed since the stored day
               Account.getInstance();
               if(lastDay-Account.getLastResetDay() >= (1)){
                  Account.getInstance();
                  Account.setFreeEntryUsed(false);
               }

               // This clears the flag only if a frame is drawn while formatTime returns exactly
               // this text.
               if(countdownText.equals("00:00:01")){
                  Account.getInstance();
                  Account.setFreeEntryUsed(false);
               }

            }catch(Exception e){
               e.printStackTrace();
            }
            if(!freeEntryLocked) {
               ImageDrawer.drawNumberScaled(fb, countdownText.replace(':', 'm'), rewardTaskX + 53, rewardTaskY + 75, 0, 0, "car_tongyong_shuzi_", 10, 0.6F);
               TextDrawer.drawText(fb, "后免费开启", rewardTaskX + 53 + 85, rewardTaskY + 80, 0xFFFFFFFF, 20.0F);
            }
            else{
               if(GameHolder.getInstance().isEventActive())
                  drawPrizeBadge();
            }

         }
      }
      else{
         if(!freeEntryLocked) {
            TextDrawer.drawText(fb, "免费进入", rewardTaskX + 55, rewardTaskY + 80, 0xFFFFFFFF, 20.0F);
         }
         else{
            if(GameHolder.getInstance().isEventActive())
               drawPrizeBadge();
         }
      }


      Account.getInstance();
      // The tutorial overlay is drawn after the main panels so black_bg covers them. The bounty
      // task and its entry state are then drawn again on top so they stay visible above the
      // dimming.
      if(Account.isGuideStep(4) && giftCount == 31)
      {
         //露出背景
         ImageDrawer.drawImage(fb, "black_bg.png", 0, 0, 800, 480, 0xFF, false,null);
         //移动
         controlAni();
         //绘制浮动框
         ImageDrawer.drawImage(fb, "car_jiaoxue_fudongkuang.png", 164, slideOffset + (890-650), 475, 114, 0xFF, false, null);
         //绘制美女
         ImageDrawer.drawImage(fb, "car_jiaoxue_meinv2.png", 421, slideOffset + (890-760), 189, 221, 0xFF, false, null);

         //文字
         if(slideOffset == 0){
            TextDrawer.drawText(fb, "切换赛道", 174, 251, Color.YELLOW, 18.0F);

            TextDrawer.drawText(fb, "赏金任务的奖励多多哦！", 174, 290, Color.WHITE, 20.0F);
            TextDrawer.drawText(fb, "快来试一下！", 174, 310, Color.WHITE, 20.0F);
         }

         arrowX2 = 15; arrowY2 = 220;

         // pulseValue / 10 runs from 1 to 10, so the arrow bobs between arrowY2 - 9 and arrowY2.
         ImageDrawer.drawFloatingImage(fb, "newcar_jiaoxue_jiantou.png", arrowX2, arrowY2 - 10 + pulseValue / 10, 0, 0, pulseValue / 10, false, null);



         if(raceMode == 2)
         {
            if (animPhase > 1f) drawModeButton(2, rewardTaskX, rewardTaskY, 2f - animPhase);
            else drawModeButton(2, rewardTaskX, rewardTaskY, animPhase);
         }

         else{

            ImageDrawer.drawImage(fb, "car_PVE_yuan_normal.png", rewardTaskX + 4, rewardTaskY + 65, 0, 0, 0xFF, false, null);
            ImageDrawer.drawImage(fb, "car_kuang.png", rewardTaskX + 30, rewardTaskY + 47, 0, 0, 0xFF, false, null);
            TextDrawer.drawText(fb, "赏金任务", rewardTaskX + 55, rewardTaskY + 52, 0xFFFFFFFF, 18.0F);
            ImageDrawer.drawImage(fb, "car_renwu.png", rewardTaskX, rewardTaskY - 10 + 10, 0, 0, 0xFF, false, null);

         }

         Account.getInstance();
         if (Account.isFreeEntryUsed()) {
            Account.getInstance();
            if (Account.getBountyTokens() > 0) {
               if (!freeEntryLocked) {
                  ImageDrawer.drawImage(fb, "car_PVE_shangjinling_tubiao.png", rewardTaskX + 55, rewardTaskY + 80, 0, 0, 0xFF, false, null);
                  Account.getInstance();
                  TextDrawer.drawText(fb, "X"+Account.getBountyTokens(), rewardTaskX + 55 + 40, rewardTaskY + 80+10, 0xFFFFFFFF, 25F);
               }
               else{
                  if(GameHolder.getInstance().isEventActive())
                     drawPrizeBadge();
               }

            } else {

               try{
                  //开始时间：这一天的开始
                  lastDay = (System.currentTimeMillis() + (3600 * 8 * 1000)) / (3600*24 * 1000);
                  //倒计时
                  countdownMs = (3600 * 24 * 1000) - (System.currentTimeMillis() + (3600 * 8 * 1000)) % (3600 * 24 * 1000);

                  countdownText = formatTime(countdownMs);

                  // reset once a day has passed since the stored day
                  Account.getInstance();
                  if(lastDay-Account.getLastResetDay() >= (1)){
                     Account.getInstance();
                     Account.setFreeEntryUsed(false);
                  }

                  if(countdownText.equals("00:00:01")){
                     Account.getInstance();
                     Account.setFreeEntryUsed(false);
                  }

               }catch(Exception e){
                  e.printStackTrace();
               }
               if(!freeEntryLocked) {
                  ImageDrawer.drawNumberScaled(fb, countdownText.replace(':', 'm'), rewardTaskX + 53, rewardTaskY + 75, 0, 0, "car_tongyong_shuzi_", 10, 0.6F);
                  TextDrawer.drawText(fb, "后免费开启", rewardTaskX + 53 + 85, rewardTaskY + 80, 0xFFFFFFFF, 20.0F);
               }
               else{
                  if(GameHolder.getInstance().isEventActive())
                     drawPrizeBadge();
               }

            }
         } else {
            if(!freeEntryLocked) {
               TextDrawer.drawText(fb, "免费进入", rewardTaskX + 55, rewardTaskY + 80, 0xFFFFFFFF, 20.0F);
            }
            else{
               if(GameHolder.getInstance().isEventActive())
                  drawPrizeBadge();
            }
         }

      }

      else{
         Account.getInstance();
         // At the next gift count the arrow points at the start button, but only once the bounty
         // mode is selected.
         if(Account.isGuideStep(4) && giftCount== 32){
            if(raceMode == 2)
            {
               arrowX2 = 670; arrowY2 = 310;
               ImageDrawer.drawFloatingImage(fb, "newcar_jiaoxue_jiantou.png", arrowX2, arrowY2 - 10 + pulseValue / 10, 0, 0, pulseValue / 10, false, null);
            }
         }

         else{
            Account.getInstance();
            Account.isGuideStep(5);
         }

      }

      Account.getInstance();
      Account.isGuideStep(5);

      // In bounty mode with free entry used, no lock and zero tokens, an extra label is placed
      // over the start button.
      if(raceMode== 2) {
         Account.getInstance();
         if(Account.isFreeEntryUsed() && !freeEntryLocked){
            Account.getInstance();
            if (Account.getBountyTokens() == 0) {
               ImageDrawer.drawImage(fb, "pve_shangjinling_ziti.png", pveButtonX + 30, pveButtonY, 0, 0, 0xFF, false, null);
            }
         }
      }

      // The purchase dialog is drawn last so its black_bg covers everything else. The button
      // positions are written to the public statics every frame before drawing.
      if (needsPurchase) {
         arrowX = 480;
         arrowY = 356;
         btnSwitchX = 167;
         btnSwitchY = 356;
         ImageDrawer.drawImage(fb, "black_bg.png", 0, 0, 800, 480, 0xFF, false,null);

         ImageDrawer.drawImage(fb, "moto_new_bg2.png", 83, 72, 0, 0, 0xFF, false,null);

         // Pressed buttons are drawn at 0.9 scale.
         if (btnHit) {
            ImageDrawer.drawImageScaled(fb, "moto_new_jixu.png", arrowX, arrowY, 0, 0, 0xFF, false, null, 0.9f);
         } else {
            ImageDrawer.drawImage(fb, "moto_new_jixu.png", arrowX, arrowY, 0, 0, 0xFF, false, null);
         }
         if (cancelPressed) {
            ImageDrawer.drawImageScaled(fb, "moto_new_genghuan.png", btnSwitchX, btnSwitchY, 0, 0, 0xFF, false, null, 0.9f);
         } else {
            ImageDrawer.drawImage(fb, "moto_new_genghuan.png", btnSwitchX, btnSwitchY, 0, 0, 0xFF, false, null);
         }


      }
   }


    public static UiDialog dialog;
    /**
     * This is the highlighted avatar in subState 6, in the range 0 to 3. Any other value draws all
     * four avatars in the normal state.
     */
    public static int selectedAvatar = 0;

    public int backButtonY3 = baseY2;
    public int buyButtonY = baseY2 + 308;
    
    public int lowerY = originX2 + 323; 
    public int footerY3 = baseY2 + 308;
    /**
     * subState 10 clears both of these flags on every frame it draws the record list.
     */
    public boolean swipedUp = false;
    public boolean swipedDown = false;

    public int treasurePopupX = RaceScreen.screenOffsetX + 160;
    public int treasurePopupY = RaceScreen.screenOffsetY + 120;
    public int marginY = 20;
    public int listLeft = 90;
    public int listTop = 24;
    public int treasureListRight = listLeft + 11 + 620 - 72;
    public int panelWidth = 70;
    public boolean hasPrizeClaimed = false;
    int arrowFrame = 0;
    float fadeAlpha = 0.1F;
    boolean resultReady = false;
    int drawMode = 0;

    // 六张卡片的当前横坐标, 抽奖时向中间汇合
    int cardX0 = originX2 + 58;
    int cardX1 = originX2 + 58 + 112;
    int cardX2 = originX2 + 58 + 224;
    int cardX3 = originX2 + 58 + 336;
    int cardX4 = originX2 + 58 + 448;
    int treasureCardX5 = originX2 + 58 + 560;
    int cardTargetX = originX2 + 336;
    // 每张卡片到中间位置的距离
    int cardDist0 = originX2 + 328 - (originX2 + 58);
    int cardDist1 = originX2 + 328 - (originX2 + 58 + 112);
    int cardDist2 = originX2 + 328 - (originX2 + 58 + 224);
    int cardDist3 = originX2 + 58 + 336 - (originX2 + 328);
    int cardDist4 = originX2 + 58 + 448 - (originX2 + 328);
    int cardDist5 = originX2 + 58 + 560 - (originX2 + 328);
    boolean cardsGathered = false;
    float cardFade = 1.0F;
    
    private void drawScreen() {
    	// 整体背景
        ImageDrawer.drawImage(frameBuffer, "car_jingdian_kuang.png", originX2, baseY2, 784, 377, 255, false, null);
    	// 顶部标题
        ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", originX2, baseY2, 784, 41, 255, false, null);
        // 返回按钮
        ImageDrawer.drawImage(frameBuffer, "car_duobao_button_fanhuikuang.png", backButtonX, backButtonY3, 70, 40, 255, false, null);
        if (buttonHits[0]) {
        	ImageDrawer.drawImageScaled(frameBuffer, "car_button_fanhui.png", backButtonX+6, backButtonY3+3, 0, 0, 255, false, null,0.9f);
        } else {
        	ImageDrawer.drawImage(frameBuffer, "car_button_fanhui.png", backButtonX+6, backButtonY3+3, 0, 0, 255, false, null);
        } 
        
        // top 
        ImageDrawer.drawImage(frameBuffer, "", originX2 + 355, baseY2 + 12, 0, 0, 255, false, null); 

        // 金币
        ImageDrawer.drawImage(frameBuffer, "", goldIconX, goldIconY, 0, 0, 255, false, null); 
		ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png", goldIconX+1, goldIconY+2, 0, 0, 255, false, null);

		ImageDrawer.drawImage(frameBuffer, "", headerX, closeButtonY, 776, 249, 255, false, null); 
				
		ImageDrawer.drawImage(frameBuffer, "", carLabelX, changeCarX, 0, 0, 255, false, null); 
		
		if (phase == 0) {
			if (buttonHits[1]) {
		        ImageDrawer.drawImageScaled(frameBuffer, "", rightPanelX, rightPanelY, 0, 0, 255, false, null,0.9f);
			} else {
		        ImageDrawer.drawImage(frameBuffer, "", rightPanelX, rightPanelY, 0, 0, 255, false, null);
			}
			TextDrawer.drawText(frameBuffer, goldText, goldIconX + 150 - goldText.length()*15,goldIconY + 8, -1, 25.0F);
			TextDrawer.drawText(frameBuffer, "点击翻页查看更多奖励", originX2 + 23, baseY2 + 100, Color.rgb(240, 240, 240), 20.0F);
			TextDrawer.drawText(frameBuffer, "点击翻页查看更多奖励", originX2 + 23, baseY2 + 99, Color.rgb(50, 50, 50), 20.0F);
			
			if (GameClock.tick % 10 == 0) {
				arrowFrame ++;
	    		if (arrowFrame == 5) {
	    			arrowFrame = 0;
	    		}
			}
    		if (boxSlot != 0) {
    			ImageDrawer.drawImage(frameBuffer, "car_duobao_jiantou_left.png", leftArrowX - arrowFrame, leftArrowY, 0, 0, 255, false, null);
    		}
			// right arrow 
			if (boxSlot != 3) {
				ImageDrawer.drawImage(frameBuffer, "car_duobao_jiantou_right.png", animalX + arrowFrame, animalY, 0, 0, 255, false, null);
    		}
			switch (boxSlot) {
				case 0:
					selectTrack(0, originX2 + 58, baseY2 + 124);
			 		selectTrack(1, originX2 + 58 + 112, baseY2 + 124);
			 		selectTrack(2, originX2 + 58 + 112*2, baseY2 + 124);
			 		selectTrack(3, originX2 + 58 + 112*3, baseY2 + 124);
					selectTrack(4, originX2 + 58 + 112*4, baseY2 + 124);
					selectTrack(5, originX2 + 58 + 112*5, baseY2 + 124);
					break;
				case 1:
					selectTrack(6, originX2 + 58, baseY2 + 124);
			 		selectTrack(7, originX2 + 58 + 112, baseY2 + 124);
			 		selectTrack(8, originX2 + 58 + 112*2, baseY2 + 124);
			 		selectTrack(9, originX2 + 58 + 112*3, baseY2 + 124);
					selectTrack(10, originX2 + 58 + 112*4, baseY2 + 124);
					selectTrack(11, originX2 + 58 + 112*5, baseY2 + 124);
					break;
				case 2:
					selectTrack(12, originX2 + 58, baseY2 + 124);
			 		selectTrack(13, originX2 + 58 + 112, baseY2 + 124);
			 		selectTrack(14, originX2 + 58 + 112*2, baseY2 + 124);
			 		selectTrack(15, originX2 + 58 + 112*3, baseY2 + 124);
					selectTrack(16, originX2 + 58 + 112*4, baseY2 + 124);
					selectTrack(17, originX2 + 58 + 112*5, baseY2 + 124);
					break;
				case 3:
					selectTrack(18, originX2 + 58, baseY2 + 124);
			 		selectTrack(19, originX2 + 58 + 112, baseY2 + 124);
			 		selectTrack(20, originX2 + 58 + 112*2, baseY2 + 124);
			 		selectTrack(21, originX2 + 58 + 112*3, baseY2 + 124);
					selectTrack(22, originX2 + 58 + 112*4, baseY2 + 124);
					selectTrack(23, originX2 + 58 + 112*5, baseY2 + 124);
					break;
			}
			
			// 免费 
			if (Account.getInstance().hasFreeDraw()) {
				if (buttonHits[2]) {
					ImageDrawer.drawImageScaled(frameBuffer, "car_duobao_button_mianfei.png", freeButtonX, footerY2, 0, 0, 255, false, null,0.9f);
					if (Account.getInstance().hasFreeDraw()) {
						  ImageDrawer.drawImage(frameBuffer, "main_meg_tuisongpoint.png", freeButtonX+95, footerY2+1, 0, 0, 255, false, null);
					}
				} else {
					ImageDrawer.drawImage(frameBuffer, "car_duobao_button_mianfei.png", freeButtonX, footerY2, 0, 0, 255, false, null);
					if (Account.getInstance().hasFreeDraw()) {
						  ImageDrawer.drawImage(frameBuffer, "main_meg_tuisongpoint.png", freeButtonX+97, footerY2-2, 0, 0, 255, false, null);
					}
				}
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_duobao_button_mianfei_1.png", freeButtonX, footerY2, 0, 0, 255, false, null);
			} 
			// 抽奖券购买
			if (buttonHits[3]) {
				ImageDrawer.drawImageScaled(frameBuffer, "car_duobao_button_choujiangquan.png", bottomY, buyButtonY, 0, 0, 255, false, null,0.9f);
				ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png", bottomY+19, buyButtonY+24, 20, 20, 255, false, null);
				TextDrawer.drawText(frameBuffer, "2000", bottomY+49, buyButtonY + 28, -1, 20.0F);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_duobao_button_choujiangquan.png", bottomY, buyButtonY, 0, 0, 255, false, null);
				ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png", bottomY+18, buyButtonY+26, 20, 20, 255, false, null);
				TextDrawer.drawText(frameBuffer, "2000", bottomY+48, buyButtonY + 30, -1, 20.0F);
			}
			 
			if (buttonHits[4]) {
				ImageDrawer.drawImageScaled(frameBuffer, "", bigBuyButtonX, bigBuyButtonY, 0, 0, 255, false, null,0.9f);
				ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png", bigBuyButtonX+19, bigBuyButtonY+24, 20, 20, 255, false, null);
				TextDrawer.drawText(frameBuffer, "10000", bigBuyButtonX+49, bigBuyButtonY + 28, -1, 20.0F);
			} else {
				ImageDrawer.drawImage(frameBuffer, "", bigBuyButtonX, bigBuyButtonY, 0, 0, 255, false, null);
				ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png", bigBuyButtonX+18, bigBuyButtonY+26, 20, 20, 255, false, null);
				TextDrawer.drawText(frameBuffer, "10000", bigBuyButtonX+48, bigBuyButtonY + 30, -1, 20.0F);
			}
		} else if (phase == 1) {
			TextDrawer.drawText(frameBuffer, goldText, goldIconX + 150 - goldText.length()*15,goldIconY + 8, -1, 25.0F);
			TextDrawer.drawText(frameBuffer, "", originX2 + 23, baseY2 + 100, Color.rgb(240, 240, 240), 20.0F);
			TextDrawer.drawText(frameBuffer, "", originX2 + 23, baseY2 + 99, Color.rgb(50, 50, 50), 20.0F);
			if (!cardsGathered) {
		 		ImageDrawer.drawImage(frameBuffer, "", cardX0, baseY2 + 124, 0, 0, 255, false, null);
		 		ImageDrawer.drawImage(frameBuffer, "", cardX1, baseY2 + 124, 0, 0, 255, false, null);
		 		ImageDrawer.drawImage(frameBuffer, "", cardX2, baseY2 + 124, 0, 0, 255, false, null);
		 		ImageDrawer.drawImage(frameBuffer, "", cardX3, baseY2 + 124, 0, 0, 255, false, null);
		 		ImageDrawer.drawImage(frameBuffer, "", cardX4, baseY2 + 124, 0, 0, 255, false, null);
		 		ImageDrawer.drawImage(frameBuffer, "", treasureCardX5, baseY2 + 124, 0, 0, 255, false, null);
				if (cardX0 < cardTargetX) {
					cardX0 += cardDist0 / 50;
					if (cardX0 >= cardTargetX) cardX0 = cardTargetX;
				}
				if (cardX1 < cardTargetX) {
					cardX1 += cardDist1 / 50; 
					if (cardX1 >= cardTargetX) cardX1 = cardTargetX;
				}
				if (cardX2 < cardTargetX) {
					cardX2 += cardDist2 / 50; 
					if (cardDist2 / 50 <= 0) {
						cardX2 += 1;
					}
					if (cardX2 >= cardTargetX) cardX2 = cardTargetX;
				}
				// 右侧的卡片往中间移
				if (cardX3 > cardTargetX) {
					cardX3 -= cardDist3 / 50; 
					if (cardX3 <= cardTargetX) cardX3 = cardTargetX;
				}
				if (cardX4 > cardTargetX) {
					cardX4 -= cardDist4 / 50; 
					if (cardX4 <= cardTargetX) cardX4 = cardTargetX;
				}
				if (treasureCardX5 > cardTargetX) {
					treasureCardX5 -= cardDist5 / 50; 
					if (treasureCardX5 <= cardTargetX) treasureCardX5 = cardTargetX;
				}
			} else {		
		 		ImageDrawer.drawImageScaled(frameBuffer, "", cardX0, baseY2 + 124, 0, 0, 255, false, null, cardFade);
				if (cardX0 == cardTargetX && cardFade >= 0.1f) {
					cardFade-=0.05f;
				}
				
			}
			if (cardX0 == cardTargetX) {
				cardsGathered = true;
			}
			if (cardFade < 0.1) {
				if (fadeAlpha < 1) {
					fadeAlpha += 0.1;
			 		ImageDrawer.drawImageScaled(frameBuffer, "", originX2 + 198, baseY2 + 50, 377, 283, 255, false, null, fadeAlpha);
			 		ImageDrawer.drawImageScaled(frameBuffer, "", originX2 + 328, baseY2 + 125, 0, 0, 255, false, null, fadeAlpha);
				} else if (fadeAlpha >= 1){
					goldText = Long.toString(GameHolder.getInstance().getPlayer().getGold());
			 		ImageDrawer.drawImage(frameBuffer, "", originX2 + 198, baseY2 + 50, 377, 283, 255, false, null);
					resultReady = true;
					if (drawMode == 2) {
						for (int i = 0; i < 6; i++) {
							int tempTrackId = ((PrizeItem) itemList.get(i)).getItemId();
							selectTrack(tempTrackId, originX2 + 58 + 112*i, baseY2 + 124);
						}
					} else {
						int tempTrackId = ((PrizeItem) itemList.get(0)).getItemId();
						selectTrack(tempTrackId, originX2 + 328, baseY2 + 124);
					}
				}
			}

			if (buttonHits[5]) {
				ImageDrawer.drawImageScaled(frameBuffer, "", lowerY, footerY3, 0, 0, 255, false, null,0.9f);
			} else {
				ImageDrawer.drawImage(frameBuffer, "", lowerY, footerY3, 0, 0, 255, false, null);
			} 
		}
    }

    /**
     * 购买时,结果的效果显示 清空
     */
    private void resetResultView() {
    	effectScale = 0;
    	effectFrames = 0;
    	resultShown = false;
    	EffectManager.getInstance().getEffectView().setVisibility(false);
    }
    
    // buy btn
    private static void payForTicket() {
        PayManager2.getInstance().startPayment(19, PayResultHandler.getInstance(), 24);
    }
    
    /* 金币寻宝 */
    private void spendGoldForDraw() {
    	long curGold = GameHolder.getInstance().getPlayer().getGold();
    	if (curGold >= 10000) {
    		Account.getInstance().startDraw(3);
    		Account.getInstance().addCoins(-10000);
    		// 显示一次的结果view
    		hasPrizeClaimed = true;
    		StatLogger.logEvent("4", StatLogger.drawEvent, "", "0");
    	} else {
    		// gold short: the gold purchase dialog
    		subState = 3;
    		setState(18);
    	}
    }
    
    /**
     * 赛车轨道选择
     */
    private static int selectTrack(){
    	int selTrackIndex = 0;
    	switch (raceMode) {
	    	case 0:
	    		currentTrack = TrackCatalog.getInstance().getTrack(0);
	    		break;
	    	case 1:
	    		currentTrack = TrackCatalog.getInstance().getTrack(0);
	    		break;
	    	case 2:
	    		selTrackIndex = Account.getInstance().getTrackIndex();
	    		currentTrack = TrackCatalog.getInstance().getTrack(selTrackIndex);
	    		System.out.println("trackInfo" + currentTrack);
	    		break; 
	    	case 3:
	    		currentTrack = TrackCatalog.getInstance().getTrack(0);
	    		break;
    	}
    	return selTrackIndex;
    }
    
    private static void exitScreen() {
		UiDialog.show(MainActivity.instance, "");    	
        Account.getInstance().exitRace();
    }
    
    private static void openRecharge() {
        PayManager2.getInstance().openPayPage("", 12);
    }
    
    // 音乐开关
    private static void toggleMusic() {
        GameConfig.musicOn = !GameConfig.musicOn;
        PrefsStore.putBoolean("musicOn", GameConfig.musicOn);
        if (!GameConfig.musicOn) {
        	SceneManager.pauseMusic();
        } else {
        	SceneManager.resumeMusic();
        }
    }

    private static void toggleSound() {
        GameConfig.soundOn = !GameConfig.soundOn;
        PrefsStore.putBoolean("SoundOn", GameConfig.soundOn);
    }
    
    private void confirmAvatar() {
		UiDialog.show(MainActivity.instance, "");    	
        Account.getInstance().applySelection(selectedAvatar);
        hasPrizeClaimed = true;
    }
    
    private static void closeScreen() {
		UiDialog.show(MainActivity.instance, "");    	
		RaceConfig.active = false;
        Account.getInstance().closeMenu();
    }
    
    public static int nextStageIndex() {
    	int targetStage;
    	if (UserTrackManager.getInstance().getCurrentRecord() == null) {
    		targetStage = 1;
    	} else {
    		int currentTrackId = UserTrackManager.getInstance().getCurrentTrackId();
    		boolean isFinished = UserTrackManager.getInstance().isTrackFinished(currentTrackId);
    		if (!isFinished || currentTrackId == 98) {
    			targetStage = UserTrackManager.getInstance().getCurrentTrackId();
    		} else {
    			targetStage = UserTrackManager.getInstance().getCurrentTrackId() + 1;
    		}
    	}
    	return targetStage;
    }
    
    /**
     * 0: 金币足够, 1: 按100倍折算后足够, 2: 不足
     */
    public static int rewardTier(int cost) {
    	long playerGold = GameHolder.getInstance().getPlayer().getGold();
    	if(playerGold >= cost) {
    		return 0;
    	} else if (GameHolder.getInstance().getPlayer().getGems() * 100 >= cost){
    		return 1;
    	} else {
    		return 2;
    	}
    }
    // 图片的尺寸变换
    boolean shrinking = false;
    float scale = 1;
    private void drawPulseIcon(int x, int y) {
		if (!shrinking) {
			scale += 0.001f;
			if (scale >= 1.2f) {
				shrinking = true;
			}
		} else {
			scale -= 0.001f;
			if (scale <= 1f) {
				shrinking = false;
			}
		}
		ImageDrawer.drawImageScaled(frameBuffer, "", x+47, y -8, 0, 0, 255, false, null, scale);
	} 

/**
 * Screen state lives in statics. setState runs the entry work for the state being entered, then
 * records it in screenState.
 */
  private static boolean raceSelected = false;
  public static boolean goodsEnabled = false;
  // state that was shown before the last setState call
    /**
     * This chooses the screen drawn underneath the dialog. Each subState handles only its own list
     * of values. An unlisted value draws no screen behind the dim layer.
     */
  private static int currentLevel = 0;
  /** The screen the shop was opened from, kept across the dialogs over the shop; its back returns there. */
  private static int shopOpenedFrom = 0;
  public static boolean showLottery = true;
  public static boolean showOverMultiplier = true;
  static int savedRank = 0;
  public static boolean animating = false;
  public static boolean refreshPending = true;
  public static boolean popupsSuppressed = false;
  /**
   * With the defaults this is 35 + 115 = 150, the same value state 32 resets it to.
   */
  private static int scrollOffset = 150;
  private static int scrollIndex = 0;
  public static boolean partyPopupShown = false;
  public static boolean showcaseActive = false;
  public int pulseButtonX = 612;
  public int pulseButtonY = 392;
  /**
   * One flag per card type 0–4 in drawItemCard. Types 3 and 4 stop reading it once
   * firstOptionLocked or bonusTaken is set.
   */
  public boolean[] buyButtonEnabled = new boolean[5];
  public boolean item1Ready = false;
  public boolean item2Ready = false;
  public boolean item3Ready = false;
  /**
   * drawPulseImage grows the width in steps of 2 and tests for exactly 100, so the start width
   * must stay even and below 100.
   */
  int pulseWidth = 80;
  int pulseHeight = 74;
  /**
   * 612 + 80 = 692 and 392 + 10 = 402. drawPulseImage resets to these same sums, so change both
   * places together.
   */
  int pulseX = pulseButtonX + 70 + 10;
  int pulseY = pulseButtonY + 10;
  int pulseAlpha = 11;

  /**
   * Draws one shop row for card type 0–4 at (x, y). Price, name, description and counts are drawn
   * only when x is 68; at any other x only the images appear.
   */
  private void drawItemCard(int type, int x, int y) {
    ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_tiao.png", x, y, 0, 0, 0xFF, false, null);
    switch (type) {
      case 0:
        ImageDrawer.drawImage(frameBuffer, "car_shangcheng_zuanshi3.png", x + 130, y + 6, 28, 28, 0xFF, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_daoju_paodan.png", x + 6, y + 6, 54, 50, 0xFF, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_daoju_tishi.png", x, y, 0, 0, 0xFF, false, null);
        if (buyButtonEnabled[0]) {
          ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_button_goumai.png", x + 220, y + 5, 0, 0, 255, false, null, 0.9F);
        } else {
          ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_button_goumai.png", x + 220, y + 5, 0, 0, 0xFF, false, null);
        }
        ImageDrawer.drawImage(frameBuffer, "goumaidaoju_qizhi.png", x + 200, y - 2, 0, 0, 0xFF, false, null);
        if (x == 68) {
          TextDrawer.drawText(frameBuffer, "200", x + 90 + 68, y + 12, Color.rgb(104, 46, 10), 20.0F);
          TextDrawer.drawText(frameBuffer, ItemStore.getInstance().getItemCount(0) + "", x + 7, y + 3, -1, 15.0F);
          TextDrawer.drawText(frameBuffer, "火箭弹", x + 64, y + 10, -16777216, 20.0F);
          TextDrawer.drawText(frameBuffer, "精确减速前方赛车，提升名词的利器！", x + 64, y + 35, -16777216, 10.0F);
          TextDrawer.drawText(frameBuffer, "10", x + 141 + 68, y + 1, -1, 15.0F);
        }
        break;
      case 1:
        ImageDrawer.drawImage(frameBuffer, "car_shangcheng_zuanshi3.png", x + 130, y + 10, 22, 22, 0xFF, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_daoju_chongci.png", x + 6, y + 6, 54, 50, 0xFF, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_daoju_tishi.png", x, y, 0, 0, 0xFF, false, null);
        if (buyButtonEnabled[1]) {
          ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_button_goumai.png", x + 220, y + 5, 0, 0, 255, false, null, 0.9F);
        } else {
          ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_button_goumai.png", x + 220, y + 5, 0, 0, 0xFF, false, null);
        }
        ImageDrawer.drawImage(frameBuffer, "goumaidaoju_qizhi.png", x + 200, y - 2, 0, 0, 0xFF, false, null);
        if (x == 68) {
          TextDrawer.drawText(frameBuffer, "200", x + 90 + 68, y + 12, Color.rgb(104, 46, 10), 20.0F);
          // Card type 1 shows store item 2 and card type 2 shows item 1, so card order is not the
          // store index.
          TextDrawer.drawText(frameBuffer, ItemStore.getInstance().getItemCount(2) + "", x + 7, y + 3, -1, 15.0F);
          TextDrawer.drawText(frameBuffer, "冲刺", x + 64, y + 10, -16777216, 20.0F);
          TextDrawer.drawText(frameBuffer, "瞬间提高赛车速度，助你远远甩开对手！", x + 64, y + 35, -16777216, 10.0F);
          TextDrawer.drawText(frameBuffer, "10", x + 137 + 68, y + 1, -1, 15.0F);
        }
        break;
      case 2:
        ImageDrawer.drawImage(frameBuffer, "car_shangcheng_zuanshi3.png", x + 130, y + 6, 28, 28, 0xFF, false, null);
        ImageDrawer.drawImage(frameBuffer, "bisai_gongji.png", x + 6, y + 6, 54, 50, 0xFF, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_daoju_tishi.png", x, y, 0, 0, 0xFF, false, null);
        if (buyButtonEnabled[2]) {
          ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_button_goumai.png", x + 220, y + 5, 0, 0, 255, false, null, 0.9F);
        } else {
          ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_button_goumai.png", x + 220, y + 5, 0, 0, 0xFF, false, null);
        }
        ImageDrawer.drawImage(frameBuffer, "goumaidaoju_qizhi.png", x + 200, y - 2, 0, 0, 0xFF, false, null);
        if (x == 68) {
          TextDrawer.drawText(frameBuffer, "200", x + 90 + 68, y + 12, Color.rgb(104, 46, 10), 20.0F);
          TextDrawer.drawText(frameBuffer, ItemStore.getInstance().getItemCount(1) + "", x + 7, y + 3, -1, 15.0F);
          TextDrawer.drawText(frameBuffer, "车载武装", x + 64, y + 10, -16777216, 20.0F);
          TextDrawer.drawText(frameBuffer, "减速别人", x + 64, y + 35, -16777216, 10.0F);
          TextDrawer.drawText(frameBuffer, "10", x + 141 + 68, y + 1, -1, 15.0F);
        }
        break;
      case 3:
        ImageDrawer.drawImage(frameBuffer, "car_shangcheng_jinbi3.png", x + 130, y + 6, 28, 28, 0xFF, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_tubiao_chaojiqidong.png", x + 6, y + 6, 0, 0, 255, false, null);
        // Once firstOptionLocked is set, a different button image replaces the buy button and
        // buyButtonEnabled[3] is not read. State 30 clears the flag.
        if (!firstOptionLocked) {
          if (buyButtonEnabled[3]) {
            ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_button_goumai.png", x + 220, y + 5, 0, 0, 255, false, null, 0.9F);
          } else {
            ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_button_goumai.png", x + 220, y + 5, 0, 0, 0xFF, false, null);
          }
        } else {
          ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_button_goumai2.png", x + 224, y + 1, 0, 0, 255, false, null);
        }
        if (x == 68) {
          TextDrawer.drawText(frameBuffer, "10000", x + 90 + 68, y + 12, Color.rgb(104, 46, 10), 20.0F);
          TextDrawer.drawText(frameBuffer, "超级启动", x + 64, y + 10, -16777216, 20.0F);
          TextDrawer.drawText(frameBuffer, "开局自动激活一次超级冲刺", x + 64, y + 35, -16777216, 10.0F);
        }
        break;
      case 4:
        ImageDrawer.drawImage(frameBuffer, "car_shangcheng_jinbi3.png", x + 130, y + 6, 28, 28, 0xFF, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_tubiao_yinqing.png", x + 6, y + 6, 0, 0, 255, false, null);
        // Same rule as type 3, keyed on bonusTaken, which state 30 also clears.
        if (!bonusTaken) {
          if (buyButtonEnabled[4]) {
            ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_button_goumai.png", x + 220, y + 5, 0, 0, 255, false, null, 0.9F);
          } else {
            ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_button_goumai.png", x + 220, y + 5, 0, 0, 0xFF, false, null);
          }
        } else {
          ImageDrawer.drawImage(frameBuffer, "car_goumaidaoju_button_goumai2.png", x + 224, y + 1, 0, 0, 255, false, null);
        }
        if (x == 68) {
          TextDrawer.drawText(frameBuffer, "10000", x + 90 + 68, y + 12, Color.rgb(104, 46, 10), 20.0F);
          TextDrawer.drawText(frameBuffer, "引擎调校", x + 64, y + 10, -16777216, 20.0F);
          TextDrawer.drawText(frameBuffer, "提高赛车速度与加速度", x + 64, y + 35, -16777216, 10.0F);
        }
        break;
    }
  }

  /**
   * Draws item slot 0–2 with its count. When the matching itemNReady flag is set, the badge and
   * count shift 3 px right and down and a plus icon is added. Otherwise the pulse icon is drawn.
   */
  private void drawItemSlot(int slotIndex, int x, int y, int count) {
    switch (slotIndex) {
      case 0:
        if (item1Ready) {
          ImageDrawer.drawImage(frameBuffer, "car_daoju1.png", x, y, 0, 0, 255, false, null, 0.9F);
          ImageDrawer.drawImage(frameBuffer, "car_daoju_tishi.png", (x - 4) + 3, (y - 1) + 3, 0, 0, 255, false, null);
          // A single digit starts 4 px further right than two or more digits: x+8 against x+4
          // here.
          if (count < 10) {
            TextDrawer.drawText(frameBuffer, count + "", x + 4 + 4, y + 4 + 3, -1, 15.0F);
          } else {
            TextDrawer.drawText(frameBuffer, count + "", x + 4, y + 4 + 3, -1, 15.0F);
          }
          ImageDrawer.drawImage(frameBuffer, "car_PVE_jiahao.png", x + 47, y - 8, 0, 0, 255, false, null, 0.9F);
        } else {
          ImageDrawer.drawImage(frameBuffer, "car_daoju1.png", x, y, 0, 0, 255, false, null);
          ImageDrawer.drawImage(frameBuffer, "car_daoju_tishi.png", x - 4, y - 1, 0, 0, 255, false, null);
          // Here it is x+5 for one digit and x+1 for two or more.
          if (count < 10) {
            TextDrawer.drawText(frameBuffer, count + "", x + 4 + 1, y + 4, -1, 15.0F);
          } else {
            TextDrawer.drawText(frameBuffer, count + "", (x + 4) - 3, y + 4, -1, 15.0F);
          }
          drawPulseIcon(x, y);
        }
        break;
      case 1:
        if (item2Ready) {
          ImageDrawer.drawImage(frameBuffer, "car_daoju2.png", x, y, 0, 0, 255, false, null, 0.9F);
          ImageDrawer.drawImage(frameBuffer, "car_daoju_tishi.png", (x - 4) + 3, (y - 1) + 3, 0, 0, 255, false, null);
          if (count < 10) {
            TextDrawer.drawText(frameBuffer, count + "", x + 4 + 4, y + 4 + 3, -1, 15.0F);
          } else {
            TextDrawer.drawText(frameBuffer, count + "", x + 4, y + 4 + 3, -1, 15.0F);
          }
          ImageDrawer.drawImage(frameBuffer, "car_PVE_jiahao.png", x + 47, y - 8, 0, 0, 255, false, null, 0.9F);
        } else {
          ImageDrawer.drawImage(frameBuffer, "car_daoju2.png", x, y, 0, 0, 255, false, null);
          ImageDrawer.drawImage(frameBuffer, "car_daoju_tishi.png", x - 4, y - 1, 0, 0, 255, false, null);
          if (count < 10) {
            TextDrawer.drawText(frameBuffer, count + "", x + 4 + 1, y + 4, -1, 15.0F);
          } else {
            TextDrawer.drawText(frameBuffer, count + "", (x + 4) - 3, y + 4, -1, 15.0F);
          }
          drawPulseIcon(x, y);
        }
        break;
      case 2:
        if (item3Ready) {
          ImageDrawer.drawImage(frameBuffer, "car_daoju3.png", x, y, 0, 0, 255, false, null, 0.9F);
          ImageDrawer.drawImage(frameBuffer, "car_daoju_tishi.png", (x - 4) + 3, (y - 1) + 3, 0, 0, 255, false, null);
          if (count < 10) {
            TextDrawer.drawText(frameBuffer, count + "", x + 4 + 4, y + 4 + 3, -1, 15.0F);
          } else {
            TextDrawer.drawText(frameBuffer, count + "", x + 4, y + 4 + 3, -1, 15.0F);
          }
          ImageDrawer.drawImage(frameBuffer, "car_PVE_jiahao.png", x + 47, y - 8, 0, 0, 255, false, null, 0.9F);
        } else {
          ImageDrawer.drawImage(frameBuffer, "car_daoju3.png", x, y, 0, 0, 255, false, null);
          ImageDrawer.drawImage(frameBuffer, "car_daoju_tishi.png", x - 4, y - 1, 0, 0, 255, false, null);
          if (count < 10) {
            TextDrawer.drawText(frameBuffer, count + "", x + 4 + 1, y + 4, -1, 15.0F);
          } else {
            TextDrawer.drawText(frameBuffer, count + "", (x + 4) - 3, y + 4, -1, 15.0F);
          }
          drawPulseIcon(x, y);
        }
        break;
    }
  }

  /**
   * Draws one ranking row. The first background is used when playerRank >= rank and the second
   * otherwise. rewardType 0–5 picks the icon; any other value draws none.
   */
  private static void drawRankRow(int rank, int rewardType, int rewardCount, int x, int y) {
    if (playerRank >= rank) {
      ImageDrawer.drawImage(frameBuffer, "car_huangjin_paihang_tiao1.png", x, y, 0, 0, 0xFF, false, null);
    } else {
      ImageDrawer.drawImage(frameBuffer, "car_huangjin_paihang_tiao2.png", x, y, 0, 0, 0xFF, false, null);
    }
    ImageDrawer.drawImage(frameBuffer, "car_huangjin_ko.png", x + 3, y + 14, 0, 0, 0xFF, false, null);
    // 0.1F + 0.4F gives a 0.5F scale, the same as the reward count below.
    ImageDrawer.drawNumber(frameBuffer, rank + "", x + 42, y + 11, 0, 0, "car_tongyong_shuzi_red_", 9, 0.1F + 0.4F);
    ImageDrawer.drawImage(frameBuffer, "car_huangjin_ziti_huode.png", x + 93, y + 25, 0, 0, 0xFF, false, null);
    switch (rewardType) {
      case 0:
        ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png", x + 125, y + 10, 0, 0, 0xFF, false, null);
        break;
      case 1:
        ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", x + 125, y + 12, 0, 0, 0xFF, false, null);
        break;
      case 2:
        ImageDrawer.drawImage(frameBuffer, "car_PVE_shangjinling_tubiao.png", x + 125, y + 7, 28, 28, 0xFF, false, null);
        break;
      case 3:
        ImageDrawer.drawImage(frameBuffer, "main_icon_lingjian.png", x + 125, y + 7, 0, 0, 0xFF, false, null);
        break;
      case 4:
        ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv1.png", x + 125, y + 7, 28, 28, 0xFF, false, null);
        break;
      case 5:
        ImageDrawer.drawImage(frameBuffer, "car_jinhua_che12.png", x + 110, y + 2, 0, 0, 0xFF, false, null);
        break;
    }
    // For type 5 the sign and count sit at x+205 and x+220. Every other type uses x+162 and x+182.
    if (rewardType == 5) {
      ImageDrawer.drawImage(frameBuffer, "car_tongyong_shuzi_black_x.png", x + 205, y + 13, 0, 0, 0xFF, false, null, 0.5F);
      ImageDrawer.drawNumber(frameBuffer, rewardCount + "", x + 200 + 20, y + 13, 0, 0, "car_tongyong_shuzi_black_", 9, 0.5F);
    } else {
      ImageDrawer.drawImage(frameBuffer, "car_tongyong_shuzi_black_x.png", x + 162, y + 13, 0, 0, 0xFF, false, null, 0.5F);
      ImageDrawer.drawNumber(frameBuffer, rewardCount + "", x + 162 + 20, y + 13, 0, 0, "car_tongyong_shuzi_black_", 9, 0.5F);
    }
  }

  // Grows the image a little on every fifth tick and starts over once it reaches 100 px.
  private void drawPulseImage(String imageName) {
    ImageDrawer.drawImage(frameBuffer, imageName, pulseX, pulseY, pulseWidth, pulseHeight, pulseAlpha, false, null);
    // Each step adds 2 to width and height while moving the origin 1 px left and up, so the image
    // grows about its centre. From 80 it takes 10 steps (50 ticks) to reach 100. Drawn widths run
    // 80–98 and alpha runs 11 down to 2 before the reset.
    if (GameTimer.ticks.longValue() % 5L == 0L) {
      pulseWidth += 2;
      pulseHeight += 2;
      pulseX--;
      pulseY--;
      pulseAlpha--;
      // This is an exact equality test. Starting at 80 in steps of 2 always lands on 100. An odd
      // start width would step past 100 and never reset.
      if (pulseWidth == 100) {
        pulseWidth = 80;
        pulseHeight = 74;
        pulseX = pulseButtonX + 70 + 10;
        pulseY = pulseButtonY + 10;
        pulseAlpha = 11;
      }
    }
  }

  /**
   * screenState is assigned last, so every case below still sees the state being left in
   * screenState.
   */
  public static void setState(int state) {
    System.out.println("setStates" + state);
    if (SceneManager.current != null) {
      SceneManager.switchTo(SceneId.STATE_CHANGE);
    }
    // Leaving state 18 or 16 does not overwrite currentLevel. It keeps the state from before
    // those, and case 19 relies on that.
    if (RaceScreen.screenState != 18 && RaceScreen.screenState != 16) {
      currentLevel = RaceScreen.screenState;
    }
    // The selected car model and its platform are hidden before any switch. State 20 is the one
    // that shows them again.
    if (hasPanel && EffectManager.getInstance().getModels()[carIndex].getVisibility()) {
      EffectManager.getInstance().getModels()[carIndex].hide();
      EffectManager.getInstance().getPlatform().setVisibility(false);
    }
    switch (state) {
      case 1:
        StatLogger.logEvent("1", StatLogger.EVENT_MAIN, "", "0");
        if (currentLevel != 1) {
          shopOpenedFrom = currentLevel;
        }
        break;
      case 3:
        slideOffset = -400;
        break;
      case 6:
        {
          // screenState still holds the state being left, so returning from 18 does not raise
          // checkRandomEvent again.
          if (RaceScreen.screenState != 18) {
            checkRandomEvent = true;
          }
          slideOffset = -400;
          selectCar(carIndex);
          refreshPending = true;
          System.out.println("Commons.partyOpen" + GameConfig.partyOpen);
          CarClientManager.getInstance();
          System.out.println("CarClientManager.getInstance().getIsFirstGift()" + CarClientManager.getIsFirstGift());
          System.out.println("Commons.techMode" + GameConfig.techMode);
          // When popups are suppressed, neither delayed message is sent. Lottery message 4 takes
          // precedence over party-gift message 15. The gift also needs the first-gift flag, a
          // non-zero app status, techMode above 0 and partyGiftShown still false.
          if (!popupsSuppressed) {
            System.out.println("IsShowChoujiang" + showLottery);
            System.out.println("Is_OpenActivity_Phone" + isPhoneActivity);
            System.out.println("Is_ShowOverDuobei" + showOverMultiplier);
            if (showLottery && isPhoneActivity) {
              messageHandler.sendEmptyMessageDelayed(4, 100L);
            } else if (GameConfig.partyOpen) {
              CarClientManager.getInstance();
              if (CarClientManager.getIsFirstGift() && AppInfo.getStatus(appContext) != 0 && GameConfig.techMode > 0
                  && !GameConfig.partyGiftShown) {
                partyPopupShown = true;
                messageHandler.sendEmptyMessageDelayed(15, 100L);
              }
            }
          }
          goodsEnabled = GoodsFlags.getInstance().isEnabled();
          break;
        }
      case 18:
        initSubState();
        break;
      case 19:
        // itemList stays null after entering state 19 until something reassigns it, so readers
        // must allow for null.
        itemList = null;
        // currentLevel holds the state just left, or the one before 18/16. Re-entering 19 from 19
        // keeps savedRank as the slot; any other origin starts at slot 0.
        if (currentLevel == 19) {
          boxSlot = savedRank;
        } else {
          boxSlot = 0;
        }
        goldText = Long.toString(GameHolder.getInstance().getPlayer().getGold());
        StatLogger.logEvent("1", StatLogger.EVENT_BOX, "", "0");
        break;
      case 20:
        slideOffset = -400;
        // cameraDirection2 is reset only when no animation is running, so a running one keeps its
        // direction.
        if (!animating) {
          cameraDirection2 = 0;
        }
        EffectManager.getInstance().getModels()[carIndex].show();
        EffectManager.getInstance().getPlatform().setVisibility(true);
        break;
      case 21:
        {
          slideOffset = -400;
          CarClientManager.getInstance();
          if (CarClientManager.isUnlocked(4)) {
            // giftCount is refilled to 31 only when unlock 4 is set. Otherwise the previous count
            // carries over.
            giftCount = 31;
          }
          StatLogger.logEvent("1", StatLogger.EVENT_WIN, "", "0");
          blinkCount = 0;
          break;
        }
      case 22:
        StatLogger.logEvent("1", StatLogger.EVENT_GARAGE, "", "0");
        break;
      case 23:
        StatLogger.logEvent("1", StatLogger.EVENT_END, "", "0");
        break;
      case 24:
        StatLogger.logEvent("1", StatLogger.EVENT_HELP, "", "0");
        break;
      case 26:
        StatLogger.logEvent("1", StatLogger.EVENT_SHOP, "", "0");
        break;
      case 29:
        slideOffset = -400;
        break;
      case 30:
        // Clearing these restores the normal buy buttons on shop card types 3 and 4.
        firstOptionLocked = false;
        bonusTaken = false;
        break;
      case 32:
        // With the default baseOffset of 35 this gives 150, the field's initial value.
        listY3 = baseOffset + 115;
        animTimer = 0;
        break;
      case 33:
        selectCar(carIndex);
        break;
      case 34:
        refreshUnlocks();
        slideOffset = -400;
        break;
      case 35:
        slideOffset = -400;
        raceSelected = false;
        break;
      default:
        break;
    }
    RaceScreen.screenState = state;
  }

// Race screen state and helpers for diamond targets, item cards, camera movement,
// unlocks, track starts, item use, reward slots, car selection and car purchases.
    /**
     * This indexes both PayProductTables.itemCosts and PayProductTables.itemPrices, so it must be
     * valid for both arrays whenever subState 23 or the diamond prompt is drawn.
     */
    private static int diamondIndex = 0;
    private static int needDiamonds = 0;
    public static boolean vibrationOn = false;
    /**
     * Seven seasons. Only the first starts unlocked; refreshUnlocks sets later entries to true and
     * nothing here sets them back to false.
     */
	/**
	 * One flag per season, indexed by selectedSeason. Only the first season starts unlocked. The
	 * seven entries match the seven season names in drawSeasonScreen, so selectedSeason must stay
	 * in 0..6 or the lookup throws.
	 */
    public static boolean[] seasonUnlocked = {true, false, false, false, false, false, false};


    /**
     * Stays 100 until prepareDiamondExchange picks a tier. A tier or mode with no matching case keeps the
     * previous value.
     */
    /**
     * These amounts appear in the subState 15 message, and its confirm spends exchangeDiamonds for
     * exchangeGold.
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
    private static void prepareDiamondExchange(int mode, int tier) {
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
            diamondIndex = PayManager2.findItemIndex(needDiamonds);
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
    public static void startTrack(int trackId) {
        logTiming("updateTrackStart");
        // When the catalog has no track for this index, currentTrack keeps the previous track, but
        // the start below still runs with the index.
        if (TrackCatalog.getInstance().getTrack(trackId) != null) {

            currentTrack = TrackCatalog.getInstance().getTrack(trackId);
        }
        // Index 401 takes its own start path and skips both the trial and the normal start.
        if (trackId == TrackCatalog.BOUNTY_TRACK) {
            Account.getInstance();
            Account.startSpecialTrack();
        } else {
            if (RaceConfig.isTryCar) {
                logTiming("updateTrackStart+Render_Game.IsTryCar");
                // Trial starts always pass 7 together with the track index.
                Account.getInstance().startTrialTrack(7, trackId);

            } else {
                System.out.println("trackId+trackId" + trackId);
                Account.getInstance().beginTrack(trackId);
            }
        }
    }

    /**
     * Uses item {@code index}; index 4 goes to payment directly. When the tier check
     * fails, sub-state 3 is set and state 18 is entered.
     */
    private static void useItem(int index, int cost) {
        // Index 4 never reaches the tier check. It goes to payment and then still runs the common
        // update at the end.
        if (index == 4) {
            PayManager2.getInstance().pay("", 10);
        } else {
            int tier = rewardTier(cost);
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
        // The threshold is inclusive: an energy of exactly 30 opens sub-state 7.
        if (Account.getEnergy() <= 30) {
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
            for (CarInfo k : ItemManager.getInstance().getCars()) {
                System.out.println("------usercar%%%%%----" + k.toString());
            }
            System.out.println("changeUserCarId_success");
        }
    }

    /**
     * Flips the flag and stores it in the preferences.
     */
    public static void toggleVibration() {
        vibrationOn = !vibrationOn;
        // PrefsStore.enabled is kept equal to vibrationOn after every flip.
        PrefsStore.enabled = vibrationOn;
    }

    public static void release() {
    }

    /**
     * 购车
     *
     * @param carNumber
     */
    public static void buyCar(int carNumber) {
        // The payment result buys the car in MenuScreen.selectedCar.
        com.jallatro.game.MenuScreen.selectedCar = carNumber;
        StatLogger.log("2", StatLogger.BUY_CAR, "" + carNumber, "0");
        System.out.println("UpdateBuyCar+执行买车上传方法 ");
        // The catalog price is read first. For car 8 it is replaced by 3900 when the discount is
        // on, and every diamond comparison below uses the replaced value.
        int k = CarCatalog.getInstance().getCars().get(carNumber).getPrice();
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
                    int shortfall = k - GameHolder.getInstance().getUser().getDiamonds();
                    System.out.println("UpdateBuyCar+执行买车上传方法 NeedDia");
                    PayManager2.getInstance().payDifference(shortfall, PayResultHandler.getInstance(), carNumber + 3);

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
                    int shortfall = k - GameHolder.getInstance().getUser().getDiamonds();
                    System.out.println("UpdateBuyCar+执行买车上传方法 NeedDia");
                    PayManager2.getInstance().payDifference(shortfall, PayResultHandler.getInstance(), carNumber + 3);

                }
            }
        }
    }

	public int buttonHeight = 70;
	public int panelY3 = 540;
	SimpleVector cornerD = null;
	SimpleVector cornerC = null;
	SimpleVector cornerA = null;
	SimpleVector cornerB = null;
	float[] cornerPosA = new float[] { 0, 0 };// 屏幕坐标
	float[] cornerPosB = new float[] { 0, 0 };
	float[] cornerPosC = new float[] { 0, 0 };
	float[] cornerPosD = new float[] { 0, 0 };
	public int barX = 0;
	public int barY = 60;
	public int slotStartX = barX + 22;
	public int slotStartY = barY + 340;
	public int highlightSlot = -5;
	boolean glowFading = false;
	float glowAlpha = 1f;	//发光的透明度
	int badgeX = 578;		//车部分按钮X
	int giftBadgeY = 53;//车部分按钮Y
	
	
	
	public static void startGame(int carIndex) {
		logTiming("goGame");
		RaceConfig.setupRace(carIndex);
		RaceControl.switchTo(1);
		RaceConfig.raceOver = false;
	}

	/** What the PvP begin took (diamonds of the entry fee, hearts), given back if the match is left. */
	private static int matchFee = 0;
	private static int matchStamina = 0;

	/**
	 * A PvE race on the track with the car in use. The bounty track needs the day's free entry or
	 * a bounty token; without either the bounty-token dialog opens instead.
	 */
	private static void raceOnTrack(int track) {
		if (track == TrackCatalog.BOUNTY_TRACK && Account.isFreeEntryUsed() && Account.getBountyTokens() == 0) {
			subState = 13;
			setState(18);
			return;
		}
		RaceConfig.switchScreen(1);
		startTrack(track);
		startGame(carIndex);
	}

	/**
	 * Finds a rival near the player's level and opens the match panel; its countdown starts the
	 * PvP race (drawMatchPanel).
	 */
	private static void startMatch() {
		RivalInfo rival = com.jallatro.server.PvpServer.match(GameHolder.getInstance().getPlayer().getLevel());
		RaceConfig.setRival(rival);
		RaceConfig.setupRace(carIndex);
		RaceConfig.matchingActive = true;
		setState(25);
		// own car's power, the rival car's power (speed and acceleration), no finish offset
		int rivalPower = CarManager.getInstance().getCar(rival.getCarIndex()).getPower();
		startEffect(1, CarManager.getInstance().getCar(carIndex).getPower(), rivalPower, rivalPower, 0,
				rival.getCarIndex(), rival);
	}

	/**
	 * The top bar's + buttons: gold opens the gold purchase (dialog 3), diamonds the shop's
	 * diamond tab, parts the parts purchase (dialog 4). Clears the three flags.
	 */
	private void releaseTopBarAdd() {
		if (goldAddPressed) {
			subState = 3;
			setState(18);
		} else if (diamondAddPressed) {
			diamondTabSelected = true;
			confirmExchange = false;
			confirmGiftExchange = false;
			setState(1);
		} else if (pressedAdd) {
			subState = 4;
			setState(18);
		}
		goldAddPressed = false;
		diamondAddPressed = false;
		pressedAdd = false;
	}

	/**
	 * The race map's start: the main task picks its track among the seasons, the bounty asks the rank server for
	 * the gold league's page (its start races the bounty track), other modes race the track shown.
	 */
	private void startFromMap() {
		if (raceMode == 1) {
			setState(34);
		} else if (raceMode == 2) {
			RankEntry me = GameSession.getInstance().getRankInfo();
			List<RankEntry> rows = com.jallatro.server.RankServer.rankList(me.getName(), me.getScore(), carIndex);
			setRankData("" + me.getRank(), me.getScore(), com.jallatro.server.RankServer.RULES, rows, rows.size());
		} else {
			raceOnTrack(getCurrentGameState().getLevelNumber());
		}
	}

	/** Opens the item purchase dialog (2) for item kind 1-3 (x10 for diamonds) or 4-5 (x1 for gold). */
	private void openItemPurchase(int kind) {
		itemKind = kind;
		subState = 2;
		setState(18);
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
		if (GameHolder.getInstance().getPlayer().getCoins() >= 200) {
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
					 badgeX, giftBadgeY, 0,0,255,
					false, null);//按钮图标效果
			ImageDrawer.drawImage(frameBuffer, "car_zhujiemian_libao_ziti_jingying.png",
							badgeX+12, giftBadgeY+67, 0,0,255, false,
					null,glowAlpha);//按钮下面文字效果
			//能敞亮变化
			break;
		case 1:
			ImageDrawer.drawImage(frameBuffer, ""
							+ ((GameClock.frameCount / 15) % 4 + 1) + ".png",
					 badgeX, giftBadgeY, 0,0,255,
					false, null);
			ImageDrawer.drawImage(frameBuffer, "",
							badgeX+12, giftBadgeY+67, 0,0,255, false,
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


	public int playY = 55;

	/**
	 * Field initializers run in order, so this takes playY's starting value of 55.
	 */
	public int playYInitial = playY;

	public int pveBtnImgX = 530;

	public int pveBtnImgY = 62;

	public int backgroundX = 21;

	public int backgroundY = 87;

	/**
	 * These are copied once when the object is built, so moving backgroundX or backgroundY later
	 * does not move the cards. Example: 87 + 49 = 136.
	 */
	/**
	 * Item slots start 49 px below the item background. By default the first slot is at 21,136 and
	 * each following slot is 80 px lower.
	 */
	public int itemSlotColumnX = backgroundX;

	public int cardY4 = backgroundY + 49;

	/**
	 * Two cases show drawScreen2 instead of the preparation screen: mode 0 with carStage 13, and
	 * mode 1 with account flag 5 set and pveLevel 2.
	 */
	private void drawRaceReady() {
		if (GameHolder.getInstance().getConfig().getMode() == 0 && carStage == CAR_STAGE_BTM_OPEN)
			drawScreen2();
		else {
			if (GameHolder.getInstance().getConfig().getMode() == 1) {
				Account.getInstance();
				if (Account.hasFlag(5) && pveLevel == 2) {
					drawScreen2();
					return;
				}
			}
			drawTopBar();

			// 背景图片
			ImageDrawer.drawImage(frameBuffer,
					"car_zhunbei_daoju_bg.png", backgroundX, backgroundY, 0, 0, 255, false,
					null);
			// Four item slots are stacked 80 px apart, so with cardY4 at 136 they land at y 136,
			// 216, 296 and 376.
			for (int i = 0; i < 4; i++) {
				drawBoostRow(i, itemSlotColumnX, cardY4 + i * 80);
			}
			// 赛道信息
			ImageDrawer.drawImage(frameBuffer,
					"car_saidaoxinxi.png", pveBtnImgX, pveBtnImgY, 272, 512, 255, false,
					null);
			// 赛道截图
			ImageDrawer.drawImage(frameBuffer,
					"car_changjing" + (TrackCatalog.getInstance()
							.getTrack(pveLevel).getSceneIndex() + 1) + ".png",
					pveBtnImgX + 5, pveBtnImgY, 0, 0, 255, false,
					null);
			// Level 401 is drawn without a level number.
			if (pveLevel != TrackCatalog.BOUNTY_TRACK)
				ImageDrawer.drawNumber(frameBuffer, ""
						+ pveLevel, pveBtnImgX + 12, pveBtnImgY + 9, 0, 0,
						"pve_shuzi_", 9);
			// Only track modes 0 to 3 draw an icon and a label; any other mode draws neither.
			switch (TrackCatalog.getInstance()
					.getTrack(pveLevel).getMode()) {
			case 0:
				ImageDrawer.drawImage(frameBuffer,
						"car_PVE_tubiao_paiwei.png", pveBtnImgX + 125, pveBtnImgY + 91, 0,
						0, 255, false, null);
				ImageDrawer.drawImage(frameBuffer,
						"car_PVE_ziti_moshi_paiwei.png", pveBtnImgX + 182, pveBtnImgY + 100,
						0, 0, 255, false, null, 1.2f);
				break;
			case 1:
				ImageDrawer.drawImage(frameBuffer,
						"car_PVE_tubiao_jishi.png", pveBtnImgX + 125, pveBtnImgY + 91, 0,
						0, 255, false, null);
				ImageDrawer.drawImage(frameBuffer,
						"car_PVE_ziti_moshi_jishi.png", pveBtnImgX + 182, pveBtnImgY + 100,
						0, 0, 255, false, null, 1.2f);
				break;
			case 2:
				ImageDrawer.drawImage(frameBuffer,
						"car_PVE_tubiao_zuizu.png", pveBtnImgX + 125, pveBtnImgY + 91, 0,
						0, 255, false, null);
				ImageDrawer.drawImage(frameBuffer,
						"car_PVE_ziti_moshi_zuizu.png", pveBtnImgX + 182, pveBtnImgY + 100,
						0, 0, 255, false, null, 1.2f);
				break;
			case 3:
				ImageDrawer.drawImage(frameBuffer,
						"car_PVE_tubiao_pohuai.png", pveBtnImgX + 125, pveBtnImgY + 91, 0,
						0, 255, false, null);
				ImageDrawer.drawImage(frameBuffer,
						"car_PVE_ziti_moshi_pohuai.png", pveBtnImgX + 182, pveBtnImgY + 100,
						0, 0, 255, false, null, 1.2f);
				break;

			}

			drawResultPanel();

			// The pressed back button is drawn 5 px up and to the left.
			if (pvePressed) {
				ImageDrawer.drawImage(frameBuffer,
						"main_btn_pveback.png", pveButtonX - 5, pveButtonY - 5, 200, 86, 255,
						false, null);
			} else {
				ImageDrawer.drawImage(frameBuffer,
						"main_btn_pveback.png", pveButtonX, pveButtonY, 0, 0, 255, false,
						null);
			}

			ImageDrawer.drawImage(frameBuffer,
					"main_btn_pvecircle.png", pveButtonX + 70 + 10, pveButtonY + 10, 80, 74,
					255, false, null);
			drawPulseImage("main_btn_pvecircle.png");

			ImageDrawer.drawImage(frameBuffer,
					"car_kaishi.png", pveButtonX + 42, pveButtonY + 22, 0, 0, 255, false,
					null);

			// The purchase overlay is drawn last so it covers the whole 800x480 screen. Both
			// button positions are reset on every frame, and both buttons sit at y 356 (480 -
			// 124).
			if (needsPurchase) {
				arrowX = 480;
				arrowY = 480 - 124;
				btnSwitchX = 167;
				btnSwitchY = 480 - 124;
				ImageDrawer.drawImage(frameBuffer,
						"black_bg.png", 0, 0, 800, 480, 255, false, null);
				ImageDrawer.drawImage(frameBuffer,
						"moto_new_bg2.png", 83, 72, 0, 0, 255, false, null);
				// Pressed buttons are drawn at 0.9 scale.
				if (btnHit) {
					ImageDrawer.drawImage(frameBuffer,
							"moto_new_jixu.png", arrowX, arrowY, 0, 0, 255, false, null, 0.9f);
				} else {
					ImageDrawer.drawImage(frameBuffer,
							"moto_new_jixu.png", arrowX, arrowY, 0, 0, 255, false, null);
				}
				if (cancelPressed) {
					ImageDrawer.drawImage(frameBuffer,
							"moto_new_genghuan.png", btnSwitchX, btnSwitchY, 0, 0, 255, false,
							null, 0.9f);
				} else {
					ImageDrawer.drawImage(frameBuffer,
							"moto_new_genghuan.png", btnSwitchX, btnSwitchY, 0, 0, 255, false,
							null);
				}
			}
		}
	}

	/**
	 * Choices 0 to 8 each log their own event; any other value logs nothing.
	 */
	private static void reportChoice(int i) {
		switch (i) {
		case 0:
			StatLogger.logEvent("2", StatLogger.EVENT_CHOICE_0, "", "0");
			break;
		case 1:
			StatLogger.logEvent("2", StatLogger.EVENT_CHOICE_1, "", "0");
			break;
		case 2:
			StatLogger.logEvent("2", StatLogger.EVENT_CHOICE_2, "", "0");
			break;
		case 3:
			StatLogger.logEvent("2", StatLogger.EVENT_CHOICE_3, "", "0");
			break;
		case 4:
			StatLogger.logEvent("2", StatLogger.EVENT_CHOICE_4, "", "0");
			break;
		case 5:
			StatLogger.logEvent("2", StatLogger.EVENT_CHOICE_5, "", "0");
			break;
		case 6:
			StatLogger.logEvent("2", StatLogger.EVENT_CHOICE_6, "", "0");
			break;
		case 7:
			StatLogger.logEvent("2", StatLogger.EVENT_CHOICE_7, "", "0");
			break;
		case 8:
			StatLogger.logEvent("2", StatLogger.EVENT_CHOICE_8, "", "0");
			break;
		}
	}

/**
 * 赛车比赛准备界面
 */
	/**
	 * Computed once at construction from panelX2 and panelY2, so reassigning those later does not
	 * move these. With the defaults: goalX 535, titleY 117, rewardX2 545, rewardY2 302.
	 */
	public int guideTitleY = panelY2 + 55;

	/**
	 * Kept as a field, but in guide step 1 it is recomputed from the user track record before any
	 * star is drawn.
	 */
	int starCount = 0;

	/**
	 * Draws the race preparation screen back to front, so later calls paint over earlier ones. The
	 * guide overlays must stay after the normal panel and buttons.
	 */
	private void drawScreen2() {
		drawTopBar();
		// 道具背景
		ImageDrawer.drawImage(frameBuffer, "car_zhunbei_daoju_bg.png",
				backgroundX, backgroundY, 0, 0, 255, false, null);
		// 绘制道具栏
		for (int i = 0; i < 4; i++) {
			// With the default cardY4, the four slots land at y 136, 216, 296 and 376.
			drawBoostRow(i, itemSlotColumnX, cardY4 + i * 80);
		}
		// 赛道信息
		ImageDrawer.drawImage(frameBuffer, "car_saidaoxinxi.png",
				panelX2, panelY2, 272, 512, 255, false, null);
		// 加载场景图片
		ImageDrawer.drawImage(frameBuffer, "car_changjing"
				+ (TrackManager.getInstance().getTrackById(pveLevel)
						.getSceneIndex() + 1) + ".png",
				panelX2, panelY2, 0, 0, 255, false, null);

		// The track mode picks the icon and label pair. A mode outside 0..3 draws neither.
		switch (TrackManager.getInstance()
				.getTrackById(pveLevel)
				.getMode()) {
		case 0:
			ImageDrawer.drawImage(frameBuffer, "car_PVE_tubiao_paiwei.png",
					panelX2 + 125, panelY2 + 91, 0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer, "car_PVE_ziti_moshi_paiwei.png",
					panelX2 + 182, panelY2 + 100, 0, 0, 255, false, null);
			break;
		case 1:
			ImageDrawer.drawImage(frameBuffer, "car_PVE_tubiao_jishi.png",
					panelX2 + 125, panelY2 + 91, 0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer, "car_PVE_ziti_moshi_jishi.png",
					panelX2 + 182, panelY2 + 100, 0, 0, 255, false, null);
			break;
		case 2:

			ImageDrawer.drawImage(frameBuffer, "car_PVE_tubiao_zuizu.png",
					panelX2 + 125, panelY2 + 91, 0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer, "car_PVE_ziti_moshi_zuizu.png",
					panelX2 + 182, panelY2 + 100, 0, 0, 255, false, null);
			break;
		case 3:
			ImageDrawer.drawImage(frameBuffer, "car_PVE_tubiao_pohuai.png",
					panelX2 + 125, panelY2 + 91, 0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer, "car_PVE_ziti_moshi_pohuai.png",
					panelX2 + 182, panelY2 + 100, 0, 0, 255, false, null);
			break;

		}

		// 绘制过关奖励面板
		drawResultPanel();

		// 按钮控制
		if (pvePressed) {
			// When pressed, the button is shifted 5 px up and left and drawn at an explicit
			// 200x86. When not pressed, it is drawn at its own position with 0,0.
			ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png",
					pveButtonX - 5, pveButtonY - 5, 200, 86, 255, false, null);
		} else {
			ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png",
					pveButtonX, pveButtonY, 0, 0, 255, false, null);
		}
		// With the defaults, the circle lands at 692,402 and the start label at 654,414.
		ImageDrawer.drawImage(frameBuffer, "main_btn_pvecircle.png",
				pveButtonX + 70 + 10, pveButtonY + 10, 80, 74, 255, false, null);

		drawPulseImage("main_btn_pvecircle.png");

		ImageDrawer.drawImage(frameBuffer, "car_kaishi.png",
				pveButtonX + 42, pveButtonY + 22, 0, 0, 255, false, null);

		// Updated once per call. From its start value of 1 it climbs by 3 to 100, then falls to
		// 19, and after that bounces between 19 and 100. Divided by 10 this gives 1..10, which
		// moves the arrow between arrowY2-9 and arrowY2.
		if (pulseDown) {
			pulseValue -= 3;
			if (pulseValue <= 19)
				pulseDown = false;
		} else {
			pulseValue += 3;
			if (pulseValue >= 100)
				pulseDown = true;
		}

		// Called before the overlays read slideOffset, so they use this frame's value.
		controlAni();
		// Guide step 0 covers the whole 800x480 screen twice, then redraws the back and start
		// buttons on top so they stay above the cover.
		if (GameContext.getInstance().getPlayer().getGuideStep() == 0) {
			ImageDrawer.drawImage(frameBuffer, "black_bg.png",
					0, 0, 800, 480, 255, false,
					null);
			ImageDrawer.drawImage(frameBuffer, "black_bg.png",
					0, 0, 800, 480, 255, false,
					null);
			// Arrow position for this guide step. The vertical bob comes from pulseValue.
			arrowX2 = 670;
			arrowY2 = 310;
			ImageDrawer
					.drawAnimatedImage(frameBuffer,
							"newcar_jiaoxue_jiantou.png",
							arrowX2,
							arrowY2 - 10
									+ pulseValue
									/ 10,
							0,
							0,
							pulseValue / 10,
							false, null);
			ImageDrawer.drawImage(frameBuffer, "car_jiaoxue_fudongkuang.png",
					154, slideOffset + 261, 426, 92, 255, false,
					null);
			ImageDrawer.drawImage(frameBuffer, "car_jiaoxue_meinv2.png",
					390, slideOffset + 210, 0, 0, 255, false, null);
			// The hint text appears only when slideOffset is exactly 0. An offset that steps over
			// 0 without landing on it keeps the text hidden.
			if (slideOffset == 0) {
				TextDrawer.drawText(frameBuffer, "点击开始游戏即可进入赛道",
						173, 285, -1, 20.0F);
				TextDrawer.drawText(frameBuffer, "赶紧开始您的第一场比赛吧!",
						173, 310, -1, 20.0F);
			}
			// Repeats the button sequence drawn earlier, because the cover layer painted over the
			// first copy.
			if (pvePressed) {
				ImageDrawer.drawImage(frameBuffer,
						"main_btn_pveback.png", pveButtonX - 5,
						pveButtonY - 5, 200, 86, 255, false, null);
			} else {
				ImageDrawer.drawImage(frameBuffer,
						"main_btn_pveback.png", pveButtonX,
						pveButtonY, 0, 0, 255, false, null);
			}
			ImageDrawer.drawImage(frameBuffer, "main_btn_pvecircle.png",
					pveButtonX + 70 + 10, pveButtonY + 10, 80, 74, 255,
					false, null);

			drawPulseImage("main_btn_pvecircle.png");

			ImageDrawer.drawImage(frameBuffer, "car_kaishi.png",
					pveButtonX + 42, pveButtonY + 22, 0, 0,
					255, false, null);
		} else if (GameContext.getInstance().getPlayer().getGuideStep() == 1) {
			// 引导玩家查看关卡目标
			Account.getInstance();
			// Guide step 1 is drawn only for track 2 and only once task 5 is done. Otherwise
			// nothing extra is drawn this frame.
			if (Account.isTaskDone(5) && pveLevel == 2) {
				ImageDrawer.drawImage(frameBuffer,
						"black_bg.png", 0, 0, 800, 480, 255,
						false, null);
				ImageDrawer.drawImage(frameBuffer,
						"black_bg.png", 0, 0, 800, 480, 255,
						false, null);
				if (pveLevel != TrackCatalog.BOUNTY_TRACK) {
					switch (TrackManager.getInstance()
							.getTrackById(pveLevel)
							.getMode()) {
					case 0:
						// 获取当前赛道信息
						if (UserTrackManager.getInstance().getUserTrackById(
								pveLevel) != null) {
							System.out
									.println("UserTrackManager.getInstance().getUserTrackById(SelectedTrackId).getMaxStar():"
											+ UserTrackManager.getInstance()
													.getUserTrackById(pveLevel)
													.getMaxStar());
							System.out
									.println("UserTrackManager.getInstance().getUserTrackById(SelectedTrackId).isFirstReward():"
											+ UserTrackManager.getInstance()
													.getUserTrackById(pveLevel)
													.isFirstReward());
							// getUserTrackById is called again after the null check, relying on it
							// still returning a non-null record. With the first reward flagged,
							// starCount is maxStar minus 2 (maxStar 5 gives 3). A maxStar below 2
							// then yields a negative count.
							if (UserTrackManager.getInstance()
									.getUserTrackById(pveLevel)
									.isFirstReward()) {
								starCount = UserTrackManager.getInstance()
										.getUserTrackById(pveLevel)
										.getMaxStar() - 2;
							} else {
								starCount = UserTrackManager.getInstance()
										.getUserTrackById(pveLevel)
										.getMaxStar();
							}
						} else {
							starCount = 0;
						}
						// 绘制第一名星
						if (starCount == 3) {
							// Star rows fill bottom-up: 3 lights all three rows, 2 the lower two,
							// and 1 only the bottom row. Zero, negative values and anything above
							// 3 light none.
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star.png",
											panelX2 + 18,
											panelY2 + 132,
											0, 0, 255, false,
											null);
						} else {
							ImageDrawer.drawImage(
									frameBuffer,
									"car_PVE_star2.png",
									panelX2 + 18,
									panelY2 + 132, 0,
									0, 255, false, null);
						}
						TextDrawer.drawText(frameBuffer,
								"获得比赛冠军", panelX2 + 53,
								panelY2 + 135, -1, 20.0F);

						// 绘制第二名些星星
						if (starCount == 3 || starCount == 2) {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star.png",
											panelX2 + 18,
											panelY2 + 132 + 30,
											0, 0, 255, false,
											null);
						} else {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star2.png",
											panelX2 + 18,
											panelY2 + 132 + 30,
											0, 0, 255, false,
											null);
						}
						TextDrawer.drawText(frameBuffer,
								"获得比赛亚军", panelX2 + 53,
								panelY2 + 135 + 30, -1,
								20.0F);

						// 绘制第三名些星星
						if (starCount == 3 || starCount == 2
								|| starCount == 1) {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star.png",
											panelX2 + 18,
											panelY2 + 132 + 60,
											0, 0, 255, false,
											null);
						} else {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star2.png",
											panelX2 + 18,
											panelY2 + 132 + 60,
											0, 0, 255, false,
											null);
						}
						TextDrawer.drawText(frameBuffer,
								"获得比赛季军", panelX2 + 53,
								panelY2 + 135 + 60, -1,
								20.0F);

						// 绘制过关奖励面板
						// 过关奖励框
						ImageDrawer
								.drawImage(frameBuffer,
										"car_zhunbei_jiangli_kuang.png",
										panelX2 + 167,
										panelY2 + 134, 0,
										0, 255, false, null);
						TextDrawer.drawText(frameBuffer,
								"过关奖励", panelX2 + 180,
								panelY2 + 134 + 5,
								Color.rgb(216, 124, 15),
								18.0F);
						// 奖励道具
						ImageDrawer.drawImage(frameBuffer,
								"car_qiandao_lingjian.png",
								panelX2 + 175,
								panelY2 + 158, 0, 0,
								255, false, null);
						// Any non-zero starCount draws the check mark over the reward, including a
						// negative one.
						if (starCount != 0) {
							// 如果已完成绘制已领取
							ImageDrawer
									.drawImage(frameBuffer,
											"car_xinnian_denglujiangli_tubiao_duigou.png",
											panelX2 + 180,
											panelY2 + 163,
											0, 0, 255, false,
											null);
						}
						// Tracks with id 3 or lower show a reward count of 5; all others show 2.
						if (pveLevel <= 3) {
							TextDrawer
									.drawText(frameBuffer,
											"X 5",
											panelX2 + 225,
											panelY2
													+ 197,
											Color.rgb(
													216,
													124,
													15),
											15.0F);
						} else {
							TextDrawer
									.drawText(frameBuffer,
											"X 2",
											panelX2 + 225,
											panelY2
													+ 197,
											Color.rgb(
													216,
													124,
													15),
											15.0F);
						}
						break;
					case 1:
						int rankTime = 0;
						int time = TrackManager.getInstance()
								.getTrackById(pveLevel)
								.getTimeLimit();
						// 获取当前赛道信息
						if (UserTrackManager.getInstance().getUserTrackById(
								pveLevel) != null) {
							System.out
									.println("UserTrackManager.getInstance().getUserTrackById(SelectedTrackId).getMaxStar():"
											+ UserTrackManager.getInstance()
													.getUserTrackById(pveLevel)
													.getMaxStar());
							System.out
									.println("UserTrackManager.getInstance().getUserTrackById(SelectedTrackId).isFirstReward():"
											+ UserTrackManager.getInstance()
													.getUserTrackById(pveLevel)
													.isFirstReward());
							if (UserTrackManager.getInstance()
									.getUserTrackById(pveLevel)
									.isFirstReward()) {
								starCount = UserTrackManager.getInstance()
										.getUserTrackById(pveLevel)
										.getMaxStar() - 2;
							} else {
								starCount = UserTrackManager.getInstance()
										.getUserTrackById(pveLevel)
										.getMaxStar();
							}
						} else {
							starCount = 0;
						}
						// 绘制第一名星
						if (starCount == 3) {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star.png",
											panelX2 + 18,
											panelY2 + 132,
											0, 0, 255, false,
											null);
						} else {
							ImageDrawer.drawImage(
									frameBuffer,
									"car_PVE_star2.png",
									panelX2 + 18,
									panelY2 + 132, 0,
									0, 255, false, null);
						}
						// Time-trial thresholds are 70%, 85% and 100% of the track time limit,
						// truncated by integer division. A limit of 60 gives 42, 51 and 60.
						rankTime = (time * 7) / 10;
						TextDrawer.drawText(frameBuffer,
								rankTime + "秒完成比赛",
								panelX2 + 53,
								panelY2 + 135, -1, 20.0F);

						// 绘制第二名些星星
						if (starCount == 3 || starCount == 2) {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star.png",
											panelX2 + 18,
											panelY2 + 132 + 30,
											0, 0, 255, false,
											null);
						} else {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star2.png",
											panelX2 + 18,
											panelY2 + 132 + 30,
											0, 0, 255, false,
											null);
						}
						rankTime = (time * 85) / 100;
						TextDrawer.drawText(frameBuffer,
								rankTime + "秒完成比赛",
								panelX2 + 53,
								panelY2 + 135 + 30,
								-1, 20.0F);

						// 绘制第三名些星星
						if (starCount == 3 || starCount == 2
								|| starCount == 1) {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star.png",
											panelX2 + 18,
											panelY2 + 132 + 60,
											0, 0, 255, false,
											null);
						} else {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star2.png",
											panelX2 + 18,
											panelY2 + 132 + 60,
											0, 0, 255, false,
											null);
						}

						TextDrawer.drawText(frameBuffer,
								time
										+ "秒完成比赛",
								panelX2 + 53,
								panelY2 + 135 + 60,
								-1, 20.0F);

						// 绘制过关奖励面板
						// 过关奖励框
						ImageDrawer
								.drawImage(frameBuffer,
										"car_zhunbei_jiangli_kuang.png",
										panelX2 + 167,
										panelY2 + 134, 0,
										0, 255, false, null);
						TextDrawer.drawText(frameBuffer,
								"过关奖励", panelX2 + 180,
								panelY2 + 134 + 5,
								Color.rgb(216, 124, 15),
								18.0F);

						// 奖励道具
						ImageDrawer.drawImage(frameBuffer,
								"car_qiandao_lingjian.png",
								panelX2 + 175,
								panelY2 + 158, 0, 0,
								255, false, null);
						if (starCount != 0) {
							// 如果已完成绘制已领取
							ImageDrawer
									.drawImage(frameBuffer,
											"car_xinnian_denglujiangli_tubiao_duigou.png",
											panelX2 + 180,
											panelY2 + 163,
											0, 0, 255, false,
											null);
						}
						if (pveLevel <= 3) {
							TextDrawer
									.drawText(frameBuffer,
											"X 5",
											panelX2 + 225,
											panelY2
													+ 197,
											Color.rgb(
													216,
													124,
													15),
											15.0F);
						} else {
							TextDrawer
									.drawText(frameBuffer,
											"X 2",
											panelX2 + 225,
											panelY2
													+ 197,
											Color.rgb(
													216,
													124,
													15),
											15.0F);
						}
						break;
					case 2:
						// 获取当前赛道信息
						if (UserTrackManager.getInstance().getUserTrackById(
								pveLevel) != null) {
							if (UserTrackManager.getInstance()
									.getUserTrackById(pveLevel)
									.isFirstReward()) {
								starCount = UserTrackManager.getInstance()
										.getUserTrackById(pveLevel)
										.getMaxStar() - 2;
							} else {
								starCount = UserTrackManager.getInstance()
										.getUserTrackById(pveLevel)
										.getMaxStar();
							}
						} else {
							starCount = 0;
						}
						// 绘制第一名星
						if (starCount == 3) {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star.png",
											panelX2 + 18,
											panelY2 + 132,
											0, 0, 255, false,
											null);
						} else {
							ImageDrawer.drawImage(
									frameBuffer,
									"car_PVE_star2.png",
									panelX2 + 18,
									panelY2 + 132, 0,
									0, 255, false, null);
						}
						// This mode uses fixed texts, drawn at size 16 instead of 20 and 3 px
						// further left than in the other modes.
						TextDrawer.drawText(frameBuffer,
								"提前20秒完成比赛",
								panelX2 + 50,
								panelY2 + 135, -1, 16.0F);

						// 绘制第二名些星星
						if (starCount == 3 || starCount == 2) {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star.png",
											panelX2 + 18,
											panelY2 + 132 + 30,
											0, 0, 255, false,
											null);
						} else {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star2.png",
											panelX2 + 18,
											panelY2 + 132 + 30,
											0, 0, 255, false,
											null);
						}
						TextDrawer.drawText(frameBuffer,
								"提前10秒完成比赛",
								panelX2 + 50,
								panelY2 + 135 + 30,
								-1, 16.0F);
						// 绘制第三名些星星
						if (starCount == 3 || starCount == 2
								|| starCount == 1) {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star.png",
											panelX2 + 18,
											panelY2 + 132 + 60,
											0, 0, 255, false,
											null);
						} else {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star2.png",
											panelX2 + 18,
											panelY2 + 132 + 60,
											0, 0, 255, false,
											null);
						}

						TextDrawer.drawText(frameBuffer,
								"击败赛道首领",
								panelX2 + 50,
								panelY2 + 135 + 60,
								-1, 16.0F);

						// 绘制过关奖励面板
						// 过关奖励框
						ImageDrawer
								.drawImage(frameBuffer,
										"car_zhunbei_jiangli_kuang.png",
										panelX2 + 167,
										panelY2 + 134, 0,
										0, 255, false, null);
						TextDrawer.drawText(frameBuffer,
								"过关奖励", panelX2 + 180,
								panelY2 + 134 + 5,
								Color.rgb(216, 124, 15),
								18.0F);
						// 奖励道具
						ImageDrawer.drawImage(frameBuffer,
								"car_qiandao_lingjian.png",
								panelX2 + 175,
								panelY2 + 158, 0, 0,
								255, false, null);
						if (starCount != 0) {
							// 如果已完成绘制已领取
							ImageDrawer
									.drawImage(frameBuffer,
											"car_xinnian_denglujiangli_tubiao_duigou.png",
											panelX2 + 180,
											panelY2 + 163,
											0, 0, 255, false,
											null);
						}
						if (pveLevel <= 3) {
							TextDrawer
									.drawText(frameBuffer,
											"X 5",
											panelX2 + 225,
											panelY2
													+ 197,
											Color.rgb(
													216,
													124,
													15),
											15.0F);
						} else {
							TextDrawer
									.drawText(frameBuffer,
											"X 2",
											panelX2 + 225,
											panelY2
													+ 197,
											Color.rgb(
													216,
													124,
													15),
											15.0F);
						}
						break;
					case 3:

						// opponentCount is the track's opponent count. The three
						// thresholds are 130%, 115% and 100% of it, truncated. 10 opponents give
						// 13, 11 and 10.
						int opponentCount = TrackManager.getInstance()
								.getTrackById(pveLevel)
								.getOpponentCount();
						// 获取当前赛道信息
						if (UserTrackManager.getInstance().getUserTrackById(
								pveLevel) != null) {
							System.out
									.println("UserTrackManager.getInstance().getUserTrackById(SelectedTrackId).getMaxStar():"
											+ UserTrackManager.getInstance()
													.getUserTrackById(pveLevel)
													.getMaxStar());
							System.out
									.println("UserTrackManager.getInstance().getUserTrackById(SelectedTrackId).isFirstReward():"
											+ UserTrackManager.getInstance()
													.getUserTrackById(pveLevel)
													.isFirstReward());
							if (UserTrackManager.getInstance()
									.getUserTrackById(pveLevel)
									.isFirstReward()) {
								starCount = UserTrackManager.getInstance()
										.getUserTrackById(pveLevel)
										.getMaxStar() - 2;
							} else {
								starCount = UserTrackManager.getInstance()
										.getUserTrackById(pveLevel)
										.getMaxStar();
							}
						} else {
							starCount = 0;
						}
						// 绘制第一名
						if (starCount == 3) {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star.png",
											panelX2 + 18,
											panelY2 + 132,
											0, 0, 255, false,
											null);
						} else {
							ImageDrawer.drawImage(
									frameBuffer,
									"car_PVE_star2.png",
									panelX2 + 18,
									panelY2 + 132, 0,
									0, 255, false, null);
						}

						TextDrawer.drawText(frameBuffer,
								"击败" + (opponentCount * 13)
										/ 10 + "名对手",
								panelX2 + 53,
								panelY2 + 135, -1, 20.0F);

						// 绘制第二名
						if (starCount == 3 || starCount == 2) {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star.png",
											panelX2 + 18,
											panelY2 + 132 + 30,
											0, 0, 255, false,
											null);
						} else {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star2.png",
											panelX2 + 18,
											panelY2 + 132 + 30,
											0, 0, 255, false,
											null);
						}
						TextDrawer.drawText(
								frameBuffer,
								"击败"
										+ (opponentCount * 115) / 100
										+ "名对手", panelX2 + 53,
								panelY2 + 135 + 30, -1,
								20.0F);

						// 绘制第三名
						if (starCount == 3 || starCount == 2
								|| starCount == 1) {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star.png",
											panelX2 + 18,
											panelY2 + 132 + 60,
											0, 0, 255, false,
											null);
						} else {
							ImageDrawer
									.drawImage(frameBuffer,
											"car_PVE_star2.png",
											panelX2 + 18,
											panelY2 + 132 + 60,
											0, 0, 255, false,
											null);
						}
						TextDrawer.drawText(frameBuffer,
								"击败" + opponentCount + "名对手",
								panelX2 + 53,
								panelY2 + 135 + 60, -1,
								20.0F);

						// 绘制过关奖励框
						ImageDrawer
								.drawImage(frameBuffer,
										"car_zhunbei_jiangli_kuang.png",
										panelX2 + 167,
										panelY2 + 134, 0,
										0, 255, false, null);
						TextDrawer.drawText(frameBuffer,
								"过关奖励", panelX2 + 180,
								panelY2 + 134 + 5,
								Color.rgb(216, 124, 15),
								18.0F);

						// 绘制奖励图标
						ImageDrawer.drawImage(frameBuffer,
								"car_qiandao_lingjian.png",
								panelX2 + 175,
								panelY2 + 158, 0, 0,
								255, false, null);
						if (starCount != 0) {
							// 如果已完成绘制已领取
							ImageDrawer
									.drawImage(frameBuffer,
											"car_xinnian_denglujiangli_tubiao_duigou.png",
											panelX2 + 180,
											panelY2 + 163,
											0, 0, 255, false,
											null);
						}
						if (pveLevel <= 3) {
							TextDrawer
									.drawText(frameBuffer,
											"X 5",
											panelX2 + 225,
											panelY2
													+ 197,
											Color.rgb(
													216,
													124,
													15),
											15.0F);
						} else {
							TextDrawer
									.drawText(frameBuffer,
											"X 2",
											panelX2 + 225,
											panelY2
													+ 197,
											Color.rgb(
													216,
													124,
													15),
											15.0F);
						}
						break;
					}
				} else {
					// 绘制过关奖励框
					ImageDrawer.drawImage(frameBuffer,
							"car_jianglikuang.png",
							rewardX2, rewardY2, 0, 0, 255,
							false, null);
					// 文字目标
					ImageDrawer.drawImage(frameBuffer,
							"car_ziti_mubiao.png",
							goalX + 10,
							guideTitleY + 135, 0, 0, 255,
							false, null);
					ImageDrawer.drawImage(frameBuffer,
							"car_ziti_mubiao_6.png",
							goalX + 85,
							guideTitleY + 138, 0, 0, 255,
							false, null);
				}

				// For this step the arrow moves up near the track panel.
				arrowX2 = 620;
				arrowY2 = 120;
				ImageDrawer
						.drawAnimatedImage(frameBuffer,
								"newcar_jiaoxue_jiantou.png",
								arrowX2,
								arrowY2 - 10
										+ pulseValue
										/ 10,
								0,
								0,
								pulseValue / 10,
								false, null);
				// In this step the hint frame and figure sit 50 px and 10 px further left than in
				// step 0.
				ImageDrawer.drawImage(frameBuffer, "car_jiaoxue_fudongkuang.png",
						104, slideOffset + 261, 426, 92, 255, false,
						null);
				ImageDrawer.drawImage(frameBuffer, "car_jiaoxue_meinv2.png",
						380, slideOffset + 210, 0, 0, 255, false,
						null);
				// The text follows the same exact-zero rule as in step 0.
				if (slideOffset == 0) {
					TextDrawer.drawText(frameBuffer,
							"您可以在比赛开始前确认关卡目标", 123, 285, -1,
							20.0F);
					TextDrawer.drawText(frameBuffer,
							"完成任意目标就能解锁下一赛道！", 123, 310, -1,
							20.0F);
				}
				// The buttons are redrawn above the cover layer again, as in step 0.
				if (pvePressed) {
					ImageDrawer.drawImage(frameBuffer,
							"main_btn_pveback.png", pveButtonX - 5,
							pveButtonY - 5, 200, 86, 255, false, null);
				} else {
					ImageDrawer
							.drawImage(frameBuffer, "main_btn_pveback.png",
									pveButtonX, pveButtonY, 0, 0,
									255, false, null);
				}
				ImageDrawer.drawImage(frameBuffer, "main_btn_pvecircle.png",
						pveButtonX + 70 + 10, pveButtonY + 10, 80, 74,
						255, false, null);

				drawPulseImage("main_btn_pvecircle.png");

				ImageDrawer.drawImage(frameBuffer, "car_kaishi.png",
						pveButtonX + 42, pveButtonY + 22, 0, 0, 255,
						false, null);

			}
		}
	}

/**
 * Track-selection and result screen for the season (PVE) mode. Draws through the shared static
 * frameBuffer. Most state is static, so it is shared by every instance.
 */
	public static boolean firstOptionChosen;
	public int pveFullBtnX = 612;
	public int pveFullBtnY = 392;

	/**
	 * Maps a star value 0..7 to its own stat event. Any other value logs nothing.
	 */
	private static void reportEvent(int raceStar) {
		switch (raceStar) {
		case 0:
			StatLogger.logEvent("2", StatLogger.indexEvent0, "", "0");
			break;
		case 1:
			StatLogger.logEvent("2", StatLogger.indexEvent1, "", "0");
			break;
		case 2:
			StatLogger.logEvent("2", StatLogger.indexEvent2, "", "0");
			break;
		case 3:
			StatLogger.logEvent("2", StatLogger.indexEvent3, "", "0");
			break;
		case 4:
			StatLogger.logEvent("2", StatLogger.indexEvent4, "", "0");
			break;
		case 5:
			StatLogger.logEvent("2", StatLogger.indexEvent5, "", "0");
			break;
		case 6:
			StatLogger.logEvent("2", StatLogger.indexEvent6, "", "0");
			break;
		case 7:
			StatLogger.logEvent("2", StatLogger.indexEvent7, "", "0");
			break;
		default:
			break;

		}
	}

	/**
	 * Draws the star-goal rows, the clear-reward box and the challenge box for the track in
	 * pveLevel. Which goal texts appear depends on the track's template.
	 */
	private void drawResultPanel() {
		// Track 401 gets only the reward frame and a fixed goal image, with no star rows. It
		// returns before the template lookup.
		if (pveLevel == TrackCatalog.BOUNTY_TRACK) {
			// 没有星星
			ImageDrawer.drawImage(frameBuffer, "car_jianglikuang.png", this.rewardX2, this.rewardY2, 0,
					0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao.png", this.goalX + 10,
					this.goalY + 135, 0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer, "car_ziti_mubiao_6.png",
					this.goalX + 85, this.goalY + 138, 0, 0, 255, false, null);
			return;
		}
		// A template outside 0..3 skips the star rows. It still falls through to the challenge box
		// and description below.
		switch (TrackCatalog.getInstance().getTrack(pveLevel).getTemplate()) {
		case 0: // 模板0

			if (UserTrackManager.getInstance().getUserTrackById(pveLevel) != null) {
				System.out.println("UserTrackManager.getInstance().getUserTrackById(SelectedTrackId).getMaxStar():" +UserTrackManager.getInstance().getUserTrackById(pveLevel).getMaxStar());
				System.out.println("UserTrackManager.getInstance().getUserTrackById(SelectedTrackId).isFirstReward():" +UserTrackManager.getInstance().getUserTrackById(pveLevel).isFirstReward());
				// A track whose first reward is taken stores two extra stars. These are removed so
				// the rows show at most the three race stars, e.g. maxStar 5 becomes 3. With no
				// user track, all rows stay unlit.
				if (UserTrackManager.getInstance().getUserTrackById(pveLevel).isFirstReward() == true) {
					this.starCount = UserTrackManager.getInstance().getUserTrackById(pveLevel).getMaxStar() - 2;
				} else {
					this.starCount = UserTrackManager.getInstance().getUserTrackById(pveLevel)
							.getMaxStar();
				}
			} else {
				this.starCount = 0;
			}

			// The rows light cumulatively: the top row needs 3 stars, the second needs 2 or more,
			// the third needs 1 or more.
			if (this.starCount == 3) {

				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
						this.panelX2 + 18, this.panelY2 + 132, 0, 0, 255, false,
						null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png",
						this.panelX2 + 18, this.panelY2 + 132, 0, 0, 255,
						false, null);
			}

			TextDrawer.drawText(frameBuffer, "获得比赛冠军", this.panelX2 + 53,
					this.panelY2 + 135, Color.WHITE, 20.0f);
			if (this.starCount == 3 || this.starCount == 2) {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
						this.panelX2 + 18, this.panelY2 + 132 + 30, 0, 0, 255,
						false, null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png",
						this.panelX2 + 18, this.panelY2 + 132 + 30, 0, 0, 255,
						false, null);
			}

			TextDrawer.drawText(frameBuffer, "获得比赛亚军", this.panelX2 + 53,
					this.panelY2 + 135 + 30, Color.WHITE, 20.0f);
			if (this.starCount == 3 || this.starCount == 2 || this.starCount == 1) {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
						this.panelX2 + 18, this.panelY2 + 132 + 60, 0, 0, 255,
						false, null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png",
						this.panelX2 + 18, this.panelY2 + 132 + 60, 0, 0, 255,
						false, null);
			}
			TextDrawer.drawText(frameBuffer, "获得比赛季军", this.panelX2 + 53,
					this.panelY2 + 135 + 60, Color.WHITE, 20.0f);
			ImageDrawer.drawImage(frameBuffer, "car_zhunbei_jiangli_kuang.png",
					this.panelX2 + 167, this.panelY2 + 134, 0, 0, 255, false,
					null);
			TextDrawer.drawText(frameBuffer, "过关奖励", this.panelX2 + 180,
					this.panelY2 + 134 + 5, Color.rgb(216, 124, 15), 18.0f);
			ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingjian.png",
					this.panelX2 + 175, this.panelY2 + 158, 0, 0, 255, false,
					null);
			// The check mark on the clear reward shows once any star was earned.
			if (this.starCount != 0) {
				ImageDrawer
						.drawImage(frameBuffer,
								"car_xinnian_denglujiangli_tubiao_duigou.png",
								this.panelX2 + 180, this.panelY2 + 163, 0, 0,
								255, false, null);
			}

			// Tracks 3 and below show a x5 reward count; later tracks show x2.
			if (pveLevel <= 3) {
				TextDrawer.drawText(frameBuffer, "X 5", this.panelX2 + 225,
						this.panelY2 + 197, Color.rgb(216, 124, 15), 15.0f);
			} else {
				TextDrawer.drawText(frameBuffer, "X 2", this.panelX2 + 225,
						this.panelY2 + 197, Color.rgb(216, 124, 15), 15.0f);
			}
			break;

		case 1: // 模板1
			// The time goals scale from the track limit with integer division. For a limit of 100
			// they read 70, 85 and 100 seconds. For 45 they read 31, 38 and 45, because the
			// fractions are truncated.
			int timeLimit = TrackCatalog.getInstance().getTrack(pveLevel).getTimeLimit();
			if (UserTrackManager.getInstance().getUserTrackById(pveLevel) != null) {
				System.out.println("UserTrackManager.getInstance().getUserTrackById(SelectedTrackId).getMaxStar():" +UserTrackManager.getInstance().getUserTrackById(pveLevel).getMaxStar());
				System.out.println("UserTrackManager.getInstance().getUserTrackById(SelectedTrackId).isFirstReward():" +UserTrackManager.getInstance().getUserTrackById(pveLevel).isFirstReward());
				if (UserTrackManager.getInstance().getUserTrackById(pveLevel).isFirstReward() == true) {
					this.starCount = UserTrackManager.getInstance().getUserTrackById(pveLevel).getMaxStar() - 2;
				} else {
					this.starCount = UserTrackManager.getInstance().getUserTrackById(pveLevel)
							.getMaxStar();
				}
			} else {
				this.starCount = 0;
			}

			if (this.starCount == 3) {

				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
						this.panelX2 + 18, this.panelY2 + 132, 0, 0, 255, false,
						null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png",
						this.panelX2 + 18, this.panelY2 + 132, 0, 0, 255,
						false, null);
			}

			TextDrawer
					.drawText(frameBuffer, timeLimit * 7 / 10 + "秒完成比赛",
							this.panelX2 + 53, this.panelY2 + 135, Color.WHITE,
							20.0f);
			if (this.starCount == 3 || this.starCount == 2) {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
						this.panelX2 + 18, this.panelY2 + 132 + 30, 0, 0, 255,
						false, null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png",
						this.panelX2 + 18, this.panelY2 + 132 + 30, 0, 0, 255,
						false, null);
			}

			TextDrawer.drawText(frameBuffer, timeLimit * 85 / 100 + "秒完成比赛",
					this.panelX2 + 53, this.panelY2 + 135 + 30, Color.WHITE,
					20.0f);
			if (this.starCount == 3 || this.starCount == 2 || this.starCount == 1) {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
						this.panelX2 + 18, this.panelY2 + 132 + 60, 0, 0, 255,
						false, null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png",
						this.panelX2 + 18, this.panelY2 + 132 + 60, 0, 0, 255,
						false, null);
			}
			TextDrawer.drawText(frameBuffer, timeLimit + "秒完成比赛",
					this.panelX2 + 53, this.panelY2 + 135 + 60, Color.WHITE,
					20.0f);
			ImageDrawer.drawImage(frameBuffer, "car_zhunbei_jiangli_kuang.png",
					this.panelX2 + 167, this.panelY2 + 134, 0, 0, 255, false,
					null);
			TextDrawer.drawText(frameBuffer, "过关奖励", this.panelX2 + 180,
					this.panelY2 + 134 + 5, Color.rgb(216, 124, 15), 18.0f);
			ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingjian.png",
					this.panelX2 + 175, this.panelY2 + 158, 0, 0, 255, false,
					null);
			if (this.starCount != 0) {
				ImageDrawer
						.drawImage(frameBuffer,
								"car_xinnian_denglujiangli_tubiao_duigou.png",
								this.panelX2 + 180, this.panelY2 + 163, 0, 0,
								255, false, null);
			}

			if (pveLevel <= 3) {
				TextDrawer.drawText(frameBuffer, "X 5", this.panelX2 + 225,
						this.panelY2 + 197, Color.rgb(216, 124, 15), 15.0f);
			} else {
				TextDrawer.drawText(frameBuffer, "X 2", this.panelX2 + 225,
						this.panelY2 + 197, Color.rgb(216, 124, 15), 15.0f);
			}
			break;

		case 2: // 模板2
			if (UserTrackManager.getInstance().getUserTrackById(pveLevel) != null) {
				if (UserTrackManager.getInstance().getUserTrackById(pveLevel).isFirstReward() == true) {
					this.starCount = UserTrackManager.getInstance().getUserTrackById(pveLevel).getMaxStar() - 2;
				} else {
					this.starCount = UserTrackManager.getInstance().getUserTrackById(pveLevel)
							.getMaxStar();
				}
			} else {
				this.starCount = 0;
			}

			if (this.starCount == 3) {

				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
						this.panelX2 + 18, this.panelY2 + 132, 0, 0, 255, false,
						null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png",
						this.panelX2 + 18, this.panelY2 + 132, 0, 0, 255,
						false, null);
			}

			TextDrawer.drawText(frameBuffer, "提前20秒完成比赛", this.panelX2 + 50,
					this.panelY2 + 135, Color.WHITE, 16.0f);
			if (this.starCount == 3 || this.starCount == 2) {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
						this.panelX2 + 18, this.panelY2 + 132 + 30, 0, 0, 255,
						false, null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png",
						this.panelX2 + 18, this.panelY2 + 132 + 30, 0, 0, 255,
						false, null);
			}

			TextDrawer.drawText(frameBuffer, "提前10秒完成比赛", this.panelX2 + 50,
					this.panelY2 + 135 + 30, Color.WHITE, 16.0f);
			if (this.starCount == 3 || this.starCount == 2 || this.starCount == 1) {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
						this.panelX2 + 18, this.panelY2 + 132 + 60, 0, 0, 255,
						false, null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png",
						this.panelX2 + 18, this.panelY2 + 132 + 60, 0, 0, 255,
						false, null);
			}
			TextDrawer.drawText(frameBuffer, "击败赛道首领", this.panelX2 + 50,
					this.panelY2 + 135 + 60, Color.WHITE, 16.0f);
			ImageDrawer.drawImage(frameBuffer, "car_zhunbei_jiangli_kuang.png",
					this.panelX2 + 167, this.panelY2 + 134, 0, 0, 255, false,
					null);
			TextDrawer.drawText(frameBuffer, "过关奖励", this.panelX2 + 180,
					this.panelY2 + 134 + 5, Color.rgb(216, 124, 15), 18.0f);
			ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingjian.png",
					this.panelX2 + 175, this.panelY2 + 158, 0, 0, 255, false,
					null);
			if (this.starCount != 0) {
				ImageDrawer
						.drawImage(frameBuffer,
								"car_xinnian_denglujiangli_tubiao_duigou.png",
								this.panelX2 + 180, this.panelY2 + 163, 0, 0,
								255, false, null);
			}

			if (pveLevel <= 3) {
				TextDrawer.drawText(frameBuffer, "X 5", this.panelX2 + 225,
						this.panelY2 + 197, Color.rgb(216, 124, 15), 15.0f);
			} else {
				TextDrawer.drawText(frameBuffer, "X 2", this.panelX2 + 225,
						this.panelY2 + 197, Color.rgb(216, 124, 15), 15.0f);
			}
			break;
		case 3: // 模板3
			// The opponent goals scale up from the base count with integer division. For 10 they
			// read 13, 11 and 10. For 7 they read 9, 8 and 7.
			int opponentCount = TrackCatalog.getInstance().getTrack(pveLevel).getOpponentCount();
			if (UserTrackManager.getInstance().getUserTrackById(pveLevel) != null) {
				System.out.println("UserTrackManager.getInstance().getUserTrackById(SelectedTrackId).getMaxStar():" +UserTrackManager.getInstance().getUserTrackById(pveLevel).getMaxStar());
				System.out.println("UserTrackManager.getInstance().getUserTrackById(SelectedTrackId).isFirstReward():" +UserTrackManager.getInstance().getUserTrackById(pveLevel).isFirstReward());
				if (UserTrackManager.getInstance().getUserTrackById(pveLevel).isFirstReward() == true) {
					this.starCount = UserTrackManager.getInstance().getUserTrackById(pveLevel).getMaxStar() - 2;
				} else {
					this.starCount = UserTrackManager.getInstance().getUserTrackById(pveLevel)
							.getMaxStar();
				}
			} else {
				this.starCount = 0;
			}

			if (this.starCount == 3) {

				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
						this.panelX2 + 18, this.panelY2 + 132, 0, 0, 255, false,
						null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png",
						this.panelX2 + 18, this.panelY2 + 132, 0, 0, 255,
						false, null);
			}

			TextDrawer.drawText(frameBuffer, "击败" + opponentCount * 13 / 10 + "名对手",
					this.panelX2 + 53, this.panelY2 + 135, Color.WHITE, 20.0f);
			if (this.starCount == 3 || this.starCount == 2) {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
						this.panelX2 + 18, this.panelY2 + 132 + 30, 0, 0, 255,
						false, null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png",
						this.panelX2 + 18, this.panelY2 + 132 + 30, 0, 0, 255,
						false, null);
			}

			TextDrawer.drawText(frameBuffer, "击败" + opponentCount * 115 / 100 + "名对手",
					this.panelX2 + 53, this.panelY2 + 135 + 30, Color.WHITE,
					20.0f);
			if (this.starCount == 3 || this.starCount == 2 || this.starCount == 1) {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png",
						this.panelX2 + 18, this.panelY2 + 132 + 60, 0, 0, 255,
						false, null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png",
						this.panelX2 + 18, this.panelY2 + 132 + 60, 0, 0, 255,
						false, null);
			}
			TextDrawer.drawText(frameBuffer, "击败" + opponentCount + "名对手",
					this.panelX2 + 53, this.panelY2 + 135 + 60, Color.WHITE,
					20.0f);
			ImageDrawer.drawImage(frameBuffer, "car_zhunbei_jiangli_kuang.png",
					this.panelX2 + 167, this.panelY2 + 134, 0, 0, 255, false,
					null);
			TextDrawer.drawText(frameBuffer, "过关奖励", this.panelX2 + 180,
					this.panelY2 + 134 + 5, Color.rgb(216, 124, 15), 18.0f);
			ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingjian.png",
					this.panelX2 + 175, this.panelY2 + 158, 0, 0, 255, false,
					null);
			if (this.starCount != 0) {
				ImageDrawer
						.drawImage(frameBuffer,
								"car_xinnian_denglujiangli_tubiao_duigou.png",
								this.panelX2 + 180, this.panelY2 + 163, 0, 0,
								255, false, null);
			}

			if (pveLevel <= 3) {
				TextDrawer.drawText(frameBuffer, "X 5", this.panelX2 + 225,
						this.panelY2 + 197, Color.rgb(216, 124, 15), 15.0f);
			} else {
				TextDrawer.drawText(frameBuffer, "X 2", this.panelX2 + 225,
						this.panelY2 + 197, Color.rgb(216, 124, 15), 15.0f);
			}
			break;
		default:
			break;
		}
		ImageDrawer.drawImage(frameBuffer, "car_jianglikuang.png", this.rewardX2, this.rewardY2, 0, 0,
				255, false, null);
		ImageDrawer.drawImage(frameBuffer, "car_zhunbei_tubiao_tiaozhan.png",
				this.rewardX2 + 3, this.rewardY2 + 3, 0, 0, 255, false, null);
		// The two challenge stars light only when the track's first reward is marked as taken.
		// This matches the two stars removed from starCount above.
		if (UserTrackManager.getInstance().getUserTrackById(pveLevel) != null) {
			if (UserTrackManager.getInstance().getUserTrackById(pveLevel).isFirstReward() == true) {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png", this.rewardX2 + 8,
						this.rewardY2 + 51, 0, 0, 255, false, null);
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png", this.rewardX2 + 8 + 25,
						this.rewardY2 + 51, 0, 0, 255, false, null);
			} else {
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png", this.rewardX2 + 8,
						this.rewardY2 + 51, 0, 0, 255, false, null);
				ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png", this.rewardX2 + 8 + 25,
						this.rewardY2 + 51, 0, 0, 255, false, null);
			}
		} else {
			ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png", this.rewardX2 + 8,
					this.rewardY2 + 51, 0, 0, 255, false, null);
			ImageDrawer.drawImage(frameBuffer, "car_PVE_star2.png", this.rewardX2 + 8 + 25,
					this.rewardY2 + 51, 0, 0, 255, false, null);
		}

		// The description is drawn for every template, including unknown ones.
		TextDrawer.drawText(frameBuffer, TrackCatalog.getInstance().getTrack(pveLevel).getDescription(), this.rewardX2 + 66, this.rewardY2 + 55, Color.WHITE,
				17.0f);
	}

	/**
	 * Groups 2 and 3 start a payment with tags 15 and 17. Groups 4 and 5 request the same exchange
	 * of 100. Other groups do nothing.
	 */
	private static void claimPurchaseReward(int groupIndex) {
		switch (groupIndex) {
		case 2:
			StatLogger.logEvent("2", StatLogger.clickItemTwoEvent, "", "0");
			PayManager2.getInstance().payDifference(2, PayResultHandler.getInstance(), 15);
			break;
		case 3:
			PayManager2.getInstance().payDifference(2, PayResultHandler.getInstance(), 17);
			break;
		case 4:
			PayManager2.getInstance().requestExchange(100);
			break;
		case 5:
			PayManager2.getInstance().requestExchange(100);
			break;
		default:
			break;
		}

	}

	/**
	 * The special main view replaces the season screen in two cases: mode 0 when carStage is 13,
	 * and mode 1 once account unlock 4 is set.
	 */
	private void drawSeasonScreen() {
		if (GameHolder.getInstance().getPlayer().getGameMode() == 0 && carStage == CAR_STAGE_BTM_OPEN) {
			this.drawMain();
		} else if (GameHolder.getInstance().getPlayer().getGameMode() == 1
				&& Account.getInstance().isUnlocked(4)) {
			this.drawMain();
		} else {

			// Later draws cover earlier ones, so the cards go first and the strips and bars are
			// laid over them.
			this.drawCards();
			ImageDrawer.drawImage(frameBuffer, "car_PVE_bg_tiao_up.png", 0, 0, 0, 0,
					255, false, null);
			this.drawTopBar();
			// The unlock prompt is drawn only for a locked season. The start button below is drawn
			// only for an unlocked one.
			if (!seasonUnlocked[selectedSeason]) {
				this.drawUnlockPrompt();
			}
			ImageDrawer.drawImage(frameBuffer, "car_PVE_bg_tiao.png", this.barX,
					this.barY, 0, 0, 255, false, null);

			String sEn = "";

			switch (selectedSeason) {
			case 0:
				sEn = "一：预热";
				break;
			case 1:
				sEn = "二：对抗";
				break;
			case 2:
				sEn = "三：扩散";
				break;
			case 3:
				sEn = "四：暴怒";
				break;
			case 4:
				sEn = "五：临界";
				break;
			case 5:
				sEn = "六：极限";
				break;
			case 6:
				sEn = "七：过载";
				break;
			default:
				break;
			}
			TextDrawer.drawText(frameBuffer, "赛季" + sEn, this.barX + 339,
					this.barY + 5, Color.WHITE, 20.0f);
			ImageDrawer.drawImage(frameBuffer, "car_PVE_star.png", this.barX + 703,
					this.barY + 5, 0, 0, 255, false, null);
			// The season star total is shown against a fixed maximum of 70.
			TextDrawer.drawText(frameBuffer, UserTrackManager.getInstance()
					.getSeasonStars(selectedSeason)
					+ "/70", this.barX + 703 + 50, this.barY + 10, Color.WHITE,
					20.0f);
			this.drawCarSlots(selectedSeason);

			if (seasonUnlocked[selectedSeason]) {
				// The pressed state draws a different region of the same image, shifted 5 pixels
				// up and left.
				if (this.pvePressed) {
					ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png",
							this.pveFullBtnX - 5, this.pveFullBtnY - 5, 200, 86,
							255, false, null);
				} else {
					ImageDrawer.drawImage(frameBuffer, "main_btn_pveback.png",
							this.pveFullBtnX, this.pveFullBtnY, 0, 0, 255,
							false, null);
				}
				ImageDrawer.drawImage(frameBuffer, "main_btn_pvecircle.png",
						this.pveFullBtnX + 80, this.pveFullBtnY + 10, 80, 74,
						255, false, null);
				this.drawPulseImage("main_btn_pvecircle.png");
				ImageDrawer.drawImage(frameBuffer, "car_PVE_ziti_bisai.png",
						this.pveFullBtnX + 42, this.pveFullBtnY + 22, 0, 0,
						255, false, null);
			}
		}

	}

	public static int selectedSeason = 0;

	/**
	 * Handles a purchase-panel button.
	 */
	private void handleButton(int purchaseGroup) {
		switch (purchaseGroup) {
		// Groups 1 to 3 cost 200 gems each and grant 10 of their item. Below 200 gems, a payment
		// is requested with tags 0, 15 and 17 instead, and nothing is granted here.
		case 1:
			if (GameHolder.getInstance().getPlayer().getGems() >= 200) {
				Account.getInstance().addOptionOneItems(10);
				Account.getInstance().addGems(-200);
				StatLogger.logEvent("2", StatLogger.buyItemOneEvent,
						RaceConfig.reportTag + "",
						"0");
			} else {
				PayManager2.getInstance().payDifference(200,
						PayResultHandler.getInstance(), 0);
			}
			break;
		case 2:
			StatLogger.logEvent("2", StatLogger.clickItemTwoEvent, "", "0");
			if (GameHolder.getInstance().getPlayer().getGems() >= 200) {
				Account.getInstance().addGems(-200);
				Account.getInstance().addOptionTwoItems(10);
				StatLogger.logEvent("2",
						StatLogger.buyEvent, RaceConfig.reportTag + "",
						"0");
			} else {

				PayManager2.getInstance().payDifference(200,
						PayResultHandler.getInstance(), 15);
			}
			break;
		case 3:
			StatLogger.logEvent("2", StatLogger.clickItemThreeEvent, "", "0");
			if (GameHolder.getInstance().getPlayer().getGems() >= 200) {
				// In this group the stat is logged before the gems are taken.
				StatLogger.logEvent("2",
						StatLogger.buyItemThreeEvent, RaceConfig.reportTag + "",
						"0");
				Account.getInstance().addGems(-200);
				Account.getInstance().addOptionThreeItems(10);
			} else {

				PayManager2.getInstance().payDifference(200,
						PayResultHandler.getInstance(), 17);
			}
			break;
		// Groups 4 and 5 act on rewardTier(10000), which may be called twice. On 0, 10000 coins
		// are taken and the option is granted. On 1, payStatus becomes 1. Any other result sets
		// payStatus 2 when payment is disabled, and otherwise requests the exchange.
		case 4:
			// 兑换道具
			if (rewardTier(10000) == 0) {
				Account.getInstance().addCoins(-10000);
				firstOptionChosen = true;
				firstOptionLocked = true;

				StatLogger.logEvent("2",
						StatLogger.buyEvent, RaceConfig.reportTag + "",
						"0");
			} else if (rewardTier(10000) == 1) {
				payStatus = 1;
			} else {
				if (MainActivity.payDisabled) {
					payStatus = 2;
				} else {
					PayManager2.getInstance().requestExchange(100);// 兑换道具
				}
			}

			break;
		case 5:
			if (rewardTier(10000) == 0) {

				// At level 35 the purchase grants the champion flag and marks car button 3. At any
				// other level it grants the bonus instead.
				if (currentLevel == 35) {
					championGranted = true;
					carButtonPressed[3] = true;
				} else {
					bonusGranted = true;
					bonusTaken = true;
				}
				Account.getInstance().addCoins(-10000);

				StatLogger.logEvent("2",
						StatLogger.buyEvent, RaceConfig.reportTag + "",
						"0");
			} else if (rewardTier(10000) == 1) {
				payStatus = 1;
			} else {
				if (MainActivity.payDisabled) {
					payStatus = 2;
				} else {
					PayManager2.getInstance().requestExchange(100);// 兑换道具
				}
			}
			break;
		default:
			break;
		}
		// This is also reached on paths that only requested a payment. A 1 or 2 left in payStatus
		// from an earlier call keeps the flag unset until payStatus is cleared elsewhere.
		if (payStatus == 0) {
			this.hasPrizeClaimed = true;
		}
	}

// The season screen: the main panel, the unlock prompt, the card grid, the login reward panel
// and the pay event reporting.
	// true once today's login reward has been claimed
	public static boolean rewardClaimed = true;
	public int savedBaseY = baseY2;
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
		if(pvePressed) {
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
		drawPulseImage("main_btn_pvecircle.png");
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
		controlAni(); 
		
		//************新手教学1-1************
		if(GameHolder.getInstance().getProfile().getTutorialStep()==0 && carStage==13){
			//遮住Top
			ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
			// The black layer covers the top bar and grid. The first-column card is then drawn
			// again on top, so it alone stands out.
			ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
			//card_1-1
            drawTile(cardX5, cardY5, 0, 0, 1);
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
                drawTile(cardX5+254,cardY5, 1, 0, 2);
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
						drawTile(cardX5+j*254, cardY5+i*136,0, selectedSeason, 1);	
					}					
					else if(j==1)
					{
						drawTile(cardX5+j*254, cardY5+i*136,1, selectedSeason, 0);
					} 					
					else if(j==2)
					{
						drawTile(cardX5+j*254, cardY5+i*136,0, selectedSeason, 2);
					}
				}
				else
				{
					// Later rows number their cards row*3+column, so row 1 gives 3, 4, 5 and row 4
					// gives 12, 13, 14.
					drawTile(cardX5+j*254, cardY5+i*136,0, selectedSeason, i*3+j);			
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
		if(!compactLayout){				
			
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

    public static boolean diamondTabSelected = true;
    /**
     * Only subState 15 reads these two flags, and confirmExchange wins when both are true. When
     * neither is true, only the frame and buttons are drawn.
     */
    public static boolean confirmExchange = false;
    public static boolean confirmGiftExchange = false;
    public boolean[] goldItemSelected;
    public boolean[] diamondItemSelected;
    public boolean[] partsItemSelected;
    /**
     * These are worked out once from originX and originY: 112, 160, 163 and 305. The top row slots
     * are 105 apart at x 112, 217, 322 and 427, and the bottom row at 163, 268 and 373.
     */
    public int column1X = originX + 22;
    public int dayRowY = originY + 136;
    public int cardX = originX + 73;
    public int cardY = originY + 281;
    public int bannerX2 = 0;
    public int bannerY2 = 123;
    public int diamondIconX = 23;
    public int diamondIconY = 82;
    public int goldIconX2 = 208;
    public int goldIconY2 = 82;
    public int partsIconX = 393;
    public int partsIconY = 82;
    public int tipX = 192;
    public int tipY = 380;
    public int monthCardX = 572;
    public int cardY3 = 99;
    /**
     * Worked out once at construction: 572 + 62 = 634 and 99 + 274 = 373. Changing cardX3 or
     * cardY3 later does not move the button.
     */
    public int exitBtnX2 = monthCardX + 62;
    public int exitBtnY2 = cardY3 + 274;
    public int itemStartX = 6;
    public int itemY = 158;
    public boolean rechargePressed = false;
    /**
     * drawShop keeps this between 1.0 and about 9.8, so the banner image number stays in 1–9.
     */
    float bannerFrame = 1.0F;

    // Draws the check-in reward grid; while a reward is being claimed its popup slides in by slideOffset.
    private void drawCheckinDay() {
        // Only the popup's y values add slideOffset; its x values stay fixed. At the initial -400,
        // glowY = 24 + 143 - 400 = -233, which is above the screen top. At 0 the popup sits at its
        // layout position.
        int glowY = originY + 143 + slideOffset;
        int iconX = originX + 481;
        int iconY = originY + 201 + slideOffset;
        int titleX = originX + 503;
        int titleY = originY + 312 + slideOffset;
        int numberX = originX + 516;
        int numberY = originY + 309 + slideOffset;
        // Slot i always pairs with rewardAmounts[i] and its own type. Slots before checkinDay use
        // state 2, the current slot uses state 1 with its day label, and later slots use 0. With
        // dayLimitReached the current slot drops to state 0, and the popup shows that day's amount
        // instead.
        switch (checkinDay) {
            // dayLimitReached is not checked here, so the first day never gets a popup.
            case 0:
                drawCheckinReward(0, column1X, dayRowY, 1, rewardAmounts[0], "第一天");
                drawCheckinReward(1, column1X + 105, dayRowY, 0, rewardAmounts[1], "");
                drawCheckinReward(0, column1X + 210, dayRowY, 0, rewardAmounts[2], "");
                drawCheckinReward(2, column1X + 315, dayRowY, 0, rewardAmounts[3], "");
                drawCheckinReward(3, cardX, cardY, 0, rewardAmounts[4], "");
                drawCheckinReward(0, cardX + 105, cardY, 0, rewardAmounts[5], "");
                drawCheckinReward(4, cardX + 210, cardY, 0, rewardAmounts[6], "");
                return;
            case 1:
                if (dayLimitReached) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, glowY, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_zuanshi.png", iconX, iconY, 85, 75, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_chenghao.png", titleX, titleY, 0, 0, 255, false, null);
                    ImageDrawer.drawNumber(frameBuffer, rewardAmounts[1], numberX, numberY, 0, 0, "car_shengli_shuzi_", 15);
                    drawCheckinReward(0, column1X, dayRowY, 2, rewardAmounts[0], "");
                    drawCheckinReward(1, column1X + 105, dayRowY, 0, rewardAmounts[1], "");
                    drawCheckinReward(0, column1X + 210, dayRowY, 0, rewardAmounts[2], "");
                    drawCheckinReward(2, column1X + 315, dayRowY, 0, rewardAmounts[3], "");
                    drawCheckinReward(3, cardX, cardY, 0, rewardAmounts[4], "");
                    drawCheckinReward(0, cardX + 105, cardY, 0, rewardAmounts[5], "");
                    drawCheckinReward(4, cardX + 210, cardY, 0, rewardAmounts[6], "");
                    return;
                }
                drawCheckinReward(0, column1X, dayRowY, 2, rewardAmounts[0], "");
                drawCheckinReward(1, column1X + 105, dayRowY, 1, rewardAmounts[1], "第二天");
                drawCheckinReward(0, column1X + 210, dayRowY, 0, rewardAmounts[2], "");
                drawCheckinReward(2, column1X + 315, dayRowY, 0, rewardAmounts[3], "");
                drawCheckinReward(3, cardX, cardY, 0, rewardAmounts[4], "");
                drawCheckinReward(0, cardX + 105, cardY, 0, rewardAmounts[5], "");
                drawCheckinReward(4, cardX + 210, cardY, 0, rewardAmounts[6], "");
                return;
            case 2:
                if (dayLimitReached) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, glowY, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_jinbi3.png", iconX, iconY, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_chenghao.png", titleX, titleY, 0, 0, 255, false, null);
                    ImageDrawer.drawNumber(frameBuffer, rewardAmounts[2], numberX, numberY, 0, 0, "car_shengli_shuzi_", 15);
                    drawCheckinReward(0, column1X, dayRowY, 2, rewardAmounts[0], "");
                    drawCheckinReward(1, column1X + 105, dayRowY, 2, rewardAmounts[1], "");
                    drawCheckinReward(0, column1X + 210, dayRowY, 0, rewardAmounts[2], "");
                    drawCheckinReward(2, column1X + 315, dayRowY, 0, rewardAmounts[3], "");
                    drawCheckinReward(3, cardX, cardY, 0, rewardAmounts[4], "");
                    drawCheckinReward(0, cardX + 105, cardY, 0, rewardAmounts[5], "");
                    drawCheckinReward(4, cardX + 210, cardY, 0, rewardAmounts[6], "");
                    return;
                }
                drawCheckinReward(0, column1X, dayRowY, 2, rewardAmounts[0], "");
                drawCheckinReward(1, column1X + 105, dayRowY, 2, rewardAmounts[1], "");
                drawCheckinReward(0, column1X + 210, dayRowY, 1, rewardAmounts[2], "第三天");
                drawCheckinReward(2, column1X + 315, dayRowY, 0, rewardAmounts[3], "");
                drawCheckinReward(3, cardX, cardY, 0, rewardAmounts[4], "");
                drawCheckinReward(0, cardX + 105, cardY, 0, rewardAmounts[5], "");
                drawCheckinReward(4, cardX + 210, cardY, 0, rewardAmounts[6], "");
                return;
            case 3:
                drawCheckinReward(0, column1X, dayRowY, 2, rewardAmounts[0], "");
                drawCheckinReward(1, column1X + 105, dayRowY, 2, rewardAmounts[1], "");
                drawCheckinReward(0, column1X + 210, dayRowY, 2, rewardAmounts[2], "");
                if (dayLimitReached) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, glowY, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingjian.png", iconX, iconY, 85, 75, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_chenghao.png", titleX, titleY, 0, 0, 255, false, null);
                    ImageDrawer.drawNumber(frameBuffer, rewardAmounts[3], numberX, numberY, 0, 0, "car_shengli_shuzi_", 15);
                    drawCheckinReward(2, column1X + 315, dayRowY, 0, rewardAmounts[3], "");
                } else {
                    drawCheckinReward(2, column1X + 315, dayRowY, 1, rewardAmounts[3], "第四天");
                }
                drawCheckinReward(3, cardX, cardY, 0, rewardAmounts[4], "");
                drawCheckinReward(0, cardX + 105, cardY, 0, rewardAmounts[5], "");
                drawCheckinReward(4, cardX + 210, cardY, 0, rewardAmounts[6], "");
                return;
            case 4:
                drawCheckinReward(0, column1X, dayRowY, 2, rewardAmounts[0], "");
                drawCheckinReward(1, column1X + 105, dayRowY, 2, rewardAmounts[1], "");
                drawCheckinReward(0, column1X + 210, dayRowY, 2, rewardAmounts[2], "");
                drawCheckinReward(2, column1X + 315, dayRowY, 2, rewardAmounts[3], "");
                if (dayLimitReached) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, glowY, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_chongci.png", iconX, iconY, 85, 75, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_chenghao.png", titleX, titleY, 0, 0, 255, false, null);
                    ImageDrawer.drawNumber(frameBuffer, rewardAmounts[4], numberX, numberY, 0, 0, "car_shengli_shuzi_", 15);
                    drawCheckinReward(3, cardX, cardY, 0, rewardAmounts[4], "");
                } else {
                    drawCheckinReward(3, cardX, cardY, 1, rewardAmounts[4], "第五天");
                }
                drawCheckinReward(0, cardX + 105, cardY, 0, rewardAmounts[5], "");
                drawCheckinReward(4, cardX + 210, cardY, 0, rewardAmounts[6], "");
                return;
            case 5:
                drawCheckinReward(0, column1X, dayRowY, 2, rewardAmounts[0], "");
                drawCheckinReward(1, column1X + 105, dayRowY, 2, rewardAmounts[1], "");
                drawCheckinReward(0, column1X + 210, dayRowY, 2, rewardAmounts[2], "");
                drawCheckinReward(2, column1X + 315, dayRowY, 2, rewardAmounts[3], "");
                drawCheckinReward(3, cardX, cardY, 2, rewardAmounts[4], "");
                if (dayLimitReached) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, glowY, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_jinbi3.png", iconX, iconY, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_chenghao.png", titleX, titleY, 0, 0, 255, false, null);
                    ImageDrawer.drawNumber(frameBuffer, rewardAmounts[5], numberX, numberY, 0, 0, "car_shengli_shuzi_", 15);
                    drawCheckinReward(0, cardX + 105, cardY, 0, rewardAmounts[5], "");
                } else {
                    drawCheckinReward(0, cardX + 105, cardY, 1, rewardAmounts[5], "第六天");
                }
                drawCheckinReward(4, cardX + 210, cardY, 0, rewardAmounts[6], "");
                return;
            case 6:
                drawCheckinReward(0, column1X, dayRowY, 2, rewardAmounts[0], "");
                drawCheckinReward(1, column1X + 105, dayRowY, 2, rewardAmounts[1], "");
                drawCheckinReward(0, column1X + 210, dayRowY, 2, rewardAmounts[2], "");
                drawCheckinReward(2, column1X + 315, dayRowY, 2, rewardAmounts[3], "");
                drawCheckinReward(3, cardX, cardY, 2, rewardAmounts[4], "");
                drawCheckinReward(0, cardX + 105, cardY, 2, rewardAmounts[5], "");
                // This popup has only the glow and the icon, with no title or amount, unlike the
                // other days.
                if (dayLimitReached) {
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, glowY, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingmoche.png", iconX, iconY, 85, 75, 255, false, null);
                    drawCheckinReward(4, cardX + 210, cardY, 0, rewardAmounts[6], "");
                    return;
                }
                drawCheckinReward(4, cardX + 210, cardY, 1, rewardAmounts[6], "第七天");
                return;
            // Any checkinDay above 6 lands here, and so does the initial -1. The first six slots
            // are then always drawn in state 2.
            default:
                drawCheckinReward(0, column1X, dayRowY, 2, rewardAmounts[0], "");
                drawCheckinReward(1, column1X + 105, dayRowY, 2, rewardAmounts[1], "");
                drawCheckinReward(0, column1X + 210, dayRowY, 2, rewardAmounts[2], "");
                drawCheckinReward(2, column1X + 315, dayRowY, 2, rewardAmounts[3], "");
                drawCheckinReward(3, cardX, cardY, 2, rewardAmounts[4], "");
                drawCheckinReward(0, cardX + 105, cardY, 2, rewardAmounts[5], "");
                if (dayLimitReached) {
                    // Only from day 8 does the last slot turn into the repeating rewardAmounts[7]
                    // slot. At exactly 7, and at -1, the popup shows rewardAmounts[7] but the slot
                    // keeps its seventh-day type and rewardAmounts[6].
                    if (checkinDay > 7) {
                        ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, glowY, 0, 0, 255, false, null);
                        ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingjian.png", iconX, iconY, 85, 75, 255, false, null);
                        ImageDrawer.drawImage(frameBuffer, "checkin_chenghao.png", titleX, titleY, 0, 0, 255, false, null);
                        ImageDrawer.drawNumber(frameBuffer, rewardAmounts[7], numberX, numberY, 0, 0, "car_shengli_shuzi_", 15);
                        drawCheckinReward(2, cardX + 210, cardY, 2, rewardAmounts[7], new StringBuilder().append("第").append(checkinDay).append("天").toString());
                        return;
                    }
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_guang.png", originX + 440, glowY, 0, 0, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "car_qiandao_lingjian.png", iconX, iconY, 85, 75, 255, false, null);
                    ImageDrawer.drawImage(frameBuffer, "checkin_chenghao.png", titleX, titleY, 0, 0, 255, false, null);
                    ImageDrawer.drawNumber(frameBuffer, rewardAmounts[7], numberX, numberY, 0, 0, "car_shengli_shuzi_", 15);
                    drawCheckinReward(4, cardX + 210, cardY, 2, rewardAmounts[6], "");
                    return;
                }
                // The label counts on with checkinDay + 1, so checkinDay 9 shows "第10天" here. The
                // popup branch above uses checkinDay itself and labels the same day "第9天".
                drawCheckinReward(2, cardX + 210, cardY, 1, rewardAmounts[7], new StringBuilder().append("第").append(checkinDay + 1).append("天").toString());
                return;
        }
    }

    // Draws the shop: diamond, gold and parts tabs, the month card panel and the buttons.
    private void drawShop() {
        drawTopBar();
        // The panel frame is drawn first so the title and tabs land on top of it.
        ImageDrawer.drawImage(frameBuffer, "car_xinnian_tongyongtanchuang_kuang3.jpg", bannerX2, bannerY2, 800, 289, 255, false, null);
        ImageDrawer.drawImage(frameBuffer, "car_xinnian_shangcheng_biaoti.png", bannerX2, bannerY2, 0, 0, 255, false, null);
        // The three tab flags are each tested on their own. This method does not keep them
        // exclusive, so every flag that is set draws its card row.
        if (diamondTabSelected) {
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_ziti_zuanshi_press.png", diamondIconX, diamondIconY, 0, 0, 255, false, null);
            Account.getInstance();
            // Logged in but offline draws nothing in the tip area. Logged out and offline draws
            // the static tip.
            if (Account.isLoggedIn() || ConnectionState.getInstance().isConnected()) {
                if (ConnectionState.getInstance().isConnected()) {
                    // bannerFrame grows by 0.2 per draw and wraps once past 9.7. The int cast
                    // therefore picks tishi1 to tishi9, each for about five draws, so the speed
                    // follows the frame rate.
                    bannerFrame += 0.2f;
                    if (bannerFrame > 9.7f) {
                        bannerFrame = 1.0f;
                    }
                    ImageDrawer.drawImage(frameBuffer, "car_shangcheng_ziti_tishi" + ((int) this.bannerFrame) + ".png", 142, 127, 0, 0, 255, false, null);
                }
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_shangcheng_ziti_tishi.png", 212, 127, 0, 0, 255, false, null);
            }
            // Channel type 3 with altDiamondLayout drops the 3900 pack. Every remaining pack moves
            // one slot left and reads a selection index one lower. diamondItemSelected needs 9
            // entries in the normal layout with extra items, and 8 in this one.
            if (AppInfo.getChannelType(MainActivity.instance) != 3 || !MainActivity.altDiamondLayout) {
                drawShopCard(1, this.itemStartX, this.itemY, "3900", "29", "30%", this.diamondItemSelected[0]);
                ImageDrawer.drawImage(frameBuffer, "car_shangcheng_biaoqian_rexiao.png", this.itemStartX + 7, this.itemY + 37, 0, 0, 255, false, null);
                drawShopCard(1, this.itemStartX + 158, this.itemY, "1150", "10", "15%", this.diamondItemSelected[1]);
                drawShopCard(1, this.itemStartX + 316, this.itemY, "2500", "19", "25%", this.diamondItemSelected[2]);
                drawShopCard(1, this.itemStartX + 474, this.itemY, "660", "6", "10%", this.diamondItemSelected[3]);
                drawShopCard(1, this.itemStartX + 632, this.itemY, "1800", "15", "20%", this.diamondItemSelected[4]);
                drawShopCard(1, this.itemStartX + 790, this.itemY, "200", "2", "", this.diamondItemSelected[5]);
                if (MainActivity.showExtraItems) {
                    drawShopCard(1, this.itemStartX + 948, this.itemY, "7500", "50", "50%", this.diamondItemSelected[6]);
                    drawShopCard(1, this.itemStartX + 1106, this.itemY, "18000", "100", "80%", this.diamondItemSelected[7]);
                    // Slot x values run up to 6 + 1264 = 1270, past the 800-wide panel. These
                    // cards only come into view once itemStartX is moved left.
                    drawShopCard(1, this.itemStartX + 1264, this.itemY, "40000", "200", "100%", this.diamondItemSelected[8]);
                    ImageDrawer.drawImage(frameBuffer, "car_shangcheng_biaoqian_chaozhi.png", this.itemStartX + 1264 + 7, this.itemY + 37, 0, 0, 255, false, null);
                }
            } else {
                drawShopCard(1, this.itemStartX, this.itemY, "1150", "10", "15%", this.diamondItemSelected[0]);
                drawShopCard(1, this.itemStartX + 158, this.itemY, "2500", "19", "25%", this.diamondItemSelected[1]);
                drawShopCard(1, this.itemStartX + 316, this.itemY, "660", "6", "10%", this.diamondItemSelected[2]);
                drawShopCard(1, this.itemStartX + 474, this.itemY, "1800", "15", "20%", this.diamondItemSelected[3]);
                drawShopCard(1, this.itemStartX + 632, this.itemY, "200", "2", "", this.diamondItemSelected[4]);
                if (MainActivity.showExtraItems) {
                    drawShopCard(1, this.itemStartX + 790, this.itemY, "7500", "50", "50%", this.diamondItemSelected[5]);
                    drawShopCard(1, this.itemStartX + 948, this.itemY, "18000", "100", "80%", this.diamondItemSelected[6]);
                    drawShopCard(1, this.itemStartX + 1106, this.itemY, "40000", "200", "100%", this.diamondItemSelected[7]);
                    ImageDrawer.drawImage(frameBuffer, "car_shangcheng_biaoqian_chaozhi.png", this.itemStartX + 1106 + 7, this.itemY + 37, 0, 0, 255, false, null);
                }
            }
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_ziti_zuanshi_normal.png", this.diamondIconX, this.diamondIconY, 0, 0, 255, false, null);
        }
        if (confirmExchange) {
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_ziti_jinbi_press.png", goldIconX2, goldIconY2, 0, 0, 255, false, null);
            // With the extra items shown, the smaller gold packs move further right
            int offset100 = (MainActivity.showExtraItems ? 7 : 4) * 158;
            // Without extra items these land at slots 3, 2 and 1. Each step is 158 wide, so the
            // 200 pack sits at x = 6 + 474 = 480.
            int offset200 = (MainActivity.showExtraItems ? 6 : 3) * 158;
            int offset1000 = (MainActivity.showExtraItems ? 5 : 2) * 158;
            int offset2000 = (MainActivity.showExtraItems ? 4 : 1) * 158;
            drawShopCard(0, this.itemStartX, this.itemY, "390000", "3600", "8%", this.goldItemSelected[0]);
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_biaoqian_rexiao.png", this.itemStartX + 7, this.itemY + 37, 0, 0, 255, false, null);
            // The selection index is the slot position, since offset / 158 turns the x offset back
            // into a slot. With extra items the 100 pack sits at slot 7 (x = 6 + 1106 = 1112) and
            // reads goldItemSelected[7], so the array needs 8 entries; without them it uses slots
            // 0–4 and needs 5.
            drawShopCard(0, this.itemStartX + offset2000, this.itemY, "210000", "2000", "5%", this.goldItemSelected[(offset2000 / 158)]);
            drawShopCard(0, this.itemStartX + offset1000, this.itemY, "105000", "1000", "5%", this.goldItemSelected[(offset1000 / 158)]);
            drawShopCard(0, this.itemStartX + offset200, this.itemY, "21000", "200", "5%", this.goldItemSelected[(offset200 / 158)]);
            drawShopCard(0, this.itemStartX + offset100, this.itemY, "10000", "100", "", this.goldItemSelected[(offset100 / 158)]);
            if (MainActivity.showExtraItems) {
                drawShopCard(0, this.itemStartX + 158, this.itemY, "550000", "5000", "10%", this.goldItemSelected[1]);
                drawShopCard(0, this.itemStartX + 316, this.itemY, "1150000", "10000", "15%", this.goldItemSelected[2]);
                drawShopCard(0, this.itemStartX + 474, this.itemY, "2350000", "20000", "18%", this.goldItemSelected[3]);
                ImageDrawer.drawImage(frameBuffer, "car_shangcheng_biaoqian_chaozhi.png", this.itemStartX + 474 + 7, this.itemY + 37, 0, 0, 255, false, null);
            }
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_ziti_jinbi_normal.png", goldIconX2, goldIconY2, 0, 0, 255, false, null);
        }
        if (confirmGiftExchange) {
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_ziti_lingjian_press.png", partsIconX, partsIconY, 0, 0, 255, false, null);
            // The 2000 card is fixed at slot 1. With extra items the 5000 and 10000 cards take
            // slots 2 and 3, and the other three shift to slots 4–6, so partsItemSelected needs 7
            // entries, or 5 without extra items.
            int offset200 = (MainActivity.showExtraItems ? 6 : 4) * 158;
            int offset500 = (MainActivity.showExtraItems ? 5 : 3) * 158;
            int offset1000 = (MainActivity.showExtraItems ? 4 : 2) * 158;
            // Slot 0 always holds the 390 card with the hot tag over it, whether or not extra
            // items are shown.
            drawShopCard(2, this.itemStartX, this.itemY, "390", "3600", "8%", this.partsItemSelected[0]);
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_biaoqian_rexiao.png", this.itemStartX + 7, this.itemY + 37, 0, 0, 255, false, null);
            drawShopCard(2, this.itemStartX + 158, this.itemY, "1", "2000", "", this.partsItemSelected[1]);
            drawShopCard(2, this.itemStartX + offset1000, this.itemY, "105", "1000", "5%", this.partsItemSelected[(offset1000 / 158)]);
            drawShopCard(2, this.itemStartX + offset500, this.itemY, "2", "500", "", this.partsItemSelected[(offset500 / 158)]);
            drawShopCard(2, this.itemStartX + offset200, this.itemY, "3", "200", "", this.partsItemSelected[(offset200 / 158)]);
            if (MainActivity.showExtraItems) {
                drawShopCard(2, this.itemStartX + 316, this.itemY, "560", "5000", "12%", this.partsItemSelected[2]);
                drawShopCard(2, this.itemStartX + 474, this.itemY, "4", "10000", "60%", this.partsItemSelected[3]);
                ImageDrawer.drawImage(frameBuffer, "car_shangcheng_biaoqian_chaozhi.png", this.itemStartX + 474 + 7, this.itemY + 37, 0, 0, 255, false, null);
            }
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_ziti_lingjian_normal.png", partsIconX, partsIconY, 0, 0, 255, false, null);
        }
        ImageDrawer.drawImage(frameBuffer, "car_shangcheng_yueka_kuang.png", monthCardX, cardY3, 0, 0, 255, false, null);
        Account.getInstance();
        // The month card days are drawn as text, not with the digit images used for amounts.
        TextDrawer.drawText(frameBuffer, Integer.toString(Account.getMonthCardDays()), monthCardX + 161, cardY3 + 249, Color.rgb(41, 235, 255), 20.0f);
        if (rechargePressed) {
            // The pressed state draws the same image with an extra 0.9f argument; the normal state
            // leaves it out.
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_button_chongzhi.png", exitBtnX2, exitBtnY2, 0, 0, 255, false, null, 0.9f);
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_button_chongzhi.png", exitBtnX2, exitBtnY2, 0, 0, 255, false, null);
        }
        ImageDrawer.drawImage(frameBuffer, "car_shangcheng_tishi.png", tipX, tipY, 0, 0, 255, false, null);
        if (this.serviceButtonPressed) {
            // Same pressed treatment as the recharge button: same image, extra 0.9f argument.
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_button_kefu_nomal.png", serviceButtonX, serviceButtonY, 0, 0, 255, false, null, 0.9f);
        } else {
            ImageDrawer.drawImage(frameBuffer, "car_shangcheng_button_kefu_nomal.png", serviceButtonX, serviceButtonY, 0, 0, 255, false, null);
        }
    }

/**
 * RaceScreen draws the modal dialogs over the game screens. Every dialog flag and layout value is
 * static, so all instances share one dialog state. A value written while one dialog draws is still
 * in place when the next dialog draws.
 */
    /**
     * When this is true and MainActivity.payPromptEnabled is also true, the diamond purchase
     * prompt replaces subStates 4 to 32 for that frame. subStates 0 to 3 are still drawn first,
     * and the prompt lies over them.
     */
    private static boolean showDiamondPrompt = false;
    /**
     * This is the buy button of subStates 20 and 21, recomputed each frame. It sits at x 290, on
     * the top edge of the bottom strip: panelY4 + dialogInnerHeight + 51, which is 171 with the
     * defaults.
     */
    public static int giftButtonX = 0;
    public static int giftButtonY = 0;
    /**
     * These are the factors for the four star images of subStates 20 and 21. pulseColors runs
     * before the stars are drawn in those states.
     */
    static float pulseA = 0.6F;
    static float pulseB = 0.5F;
    static float pulseC = 0.4F;
    static float pulseD = 0.7F;
    public static int exchangeGold = 10000;
    /**
     * These instance fields copy the static panel position once, when the object is built: 150 +
     * 160 = 310 and 60 + 120 = 180. Later writes to panelX3 or panelY4, including those made by
     * subState 22, do not move the record list.
     */
    public int carLabelX2 = panelX3 + 160;
    public int carLabelY = panelY4 + 120;
    /**
     * This is the line pitch of the record list. Row i is drawn at carLabelY + 20 * i, so ten rows
     * span 200 px.
     */
    public int carSpacing = 20;
    /**
     * These place the subState 22 buttons at x = 114 + 200 * i, so 114, 314 and 514. All three sit
     * at y 370 plus the slide.
     */
    public int itemStartX2 = 114;
    public int itemY3 = 370;
    public int itemSpacing = 200;
    // 判断三个物体是否被点击，给予特效
    public boolean[] itemSelected = new boolean[]{false, false, false};
    /**
     * This is the top-left corner of the subState 19 box. Its confirm button sits 149 px right of
     * and 159 px below this point, at 337, 325.
     */
    int duobaoX = 188;
    int duobaoY = 166;
    int duobaoSlot = 0;

    // 根据 subState 绘制当前弹窗
    private void drawDialog() {

        // Each state paints in the same order: the screen behind, then black_bg over the full 800
        // x 480 area to dim it, then the panel, text and buttons. If a background call is moved
        // after black_bg, it gets no dimming and covers the dialog. States 0 to 3 form one
        // if-chain. The diamond prompt starts a second chain that holds states 4 to 32, so those
        // states are skipped on any frame where the prompt shows.
        if (subState == 0) {
            // The exit confirmation draws over the menu screen.
            drawMenu();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            // advanceSlide runs before the panel is placed, so the frame and buttons use this
            // frame's offset.
            controlAni();

            // The frame is built from three stacked pieces: a 51 px top strip, a body of
            // dialogInnerHeight and a 51 px bottom strip. Each piece adds slideOffset to its y, so
            // the whole panel moves as one.
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);

            // The title image x is the panel centre minus 50, which is 150 + 480 / 2 - 50 = 340
            // with the defaults.
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_ziti_tuichu.png", panelX3 + dialogWidth / 2
                            - 50, panelY4 + 10 + slideOffset, 0, 0, 255, false,
                    null);
            // In this state the text appears once slideOffset reaches 0 or more. The other states
            // test for exactly 0.
            if (slideOffset >= 0) {
                TextDrawer.drawText(frameBuffer, "真的想要退出吗？", panelX3 + 50 + 90, panelY4 + 52
                                + 30, Color.rgb(157, 10, 2),
                        30.0f);
            }

            // 同意按钮
            if (btnHit) {
                // This dialog puts its two buttons side by side, confirm 115 px left of arrowX and
                // cancel 115 px right of it. The other states draw confirm at arrowX itself. When
                // btnHit is true the image gets the extra 0.9 factor as its pressed look.
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX - 115,
                        arrowY + slideOffset, 0, 0, 255, false, null,
                        0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX - 115,
                        arrowY + slideOffset, 0, 0, 255, false, null);
            }

            // 取消按钮
            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_quxiao.png", arrowX + 115,
                        arrowY + slideOffset, 0, 0, 255, false, null,
                        0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_quxiao.png", arrowX + 115,
                        arrowY + slideOffset, 0, 0, 255, false, null);
            }
        } // 用于确定退出
        else if (subState == 1) {
            // The notice about a car the player does not own draws over the main screen.
            drawMainScreen();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            controlAni();

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_ziti_tishi.png", panelX3 + dialogWidth / 2
                            - 50, panelY4 + 10 + slideOffset, 0, 0, 255, false,
                    null);
            // The text is drawn only at rest, when slideOffset is exactly 0, so it never moves
            // with the sliding frame.
            if (slideOffset == 0) {
                TextDrawer.drawText(frameBuffer, "您还未拥有该赛车哦！", panelX3 + 130,
                        panelY4 + 51 + 26, Color.rgb(157, 10, 2), 25.0f);
                TextDrawer.drawText(frameBuffer, "现在就去驾驶它驰骋赛场吧！", panelX3 + 110,
                        panelY4 + 51 + 61, Color.rgb(157, 10, 2), 25.0f);
            }

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX,
                        arrowY + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX,
                        arrowY + slideOffset, 0, 0, 255, false, null);
            }
            // cancelPressed swaps the close button between its press and normal images instead of
            // scaling it.
            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }
        } // 用于拥有提示代码
        else if (subState == 2) {

            // Only these four screens can sit behind the item dialog. Any other currentLevel draws
            // nothing under the dim layer.
            switch (currentLevel) {
                case 21:
                    drawCarMap();
                    break;
                case 23:
                    drawChallengePanel();
                    break;
                case 24:
                    drawChallengeList();
                    break;
                case 35:
                    drawRaceReady();
                    break;
                default:
                    break;
            }

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            controlAni();

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_ziti_daoju.png", panelX3 + dialogWidth / 2
                            - 50, panelY4 + 10 + slideOffset, 0, 0, 255, false,
                    null);

            if (slideOffset == 0) {
                // Three different messages share this panel. The item icons appear only in the
                // last one, when payStatus is neither 1 nor 2.
                if (payStatus == 1) {

                    TextDrawer.drawText(frameBuffer, "您当前金币不足", panelX3 + 115 + 50, panelY4 + 51
                            + 31, Color.rgb(157, 10, 2), 25.0f);
                    // Kinds 4 and 5 ask for 100 diamonds. Every other kind asks for 200.
                    if (itemKind == 4 || itemKind == 5) {
                        TextDrawer.drawText(frameBuffer, "是否花费100钻石进行兑换？", panelX3 + 50
                                + 65, panelY4 + 51 + 30 + 41, Color.rgb(157, 10, 2),
                                25.0f);
                    } else {
                        TextDrawer.drawText(frameBuffer, "是否花费200钻石进行兑换？", panelX3 + 50
                                + 65, panelY4 + 51 + 30 + 41, Color.rgb(157, 10, 2),
                                25.0f);
                    }
                } else if (payStatus == 2) {

                    TextDrawer.drawText(frameBuffer, "您当前金币和钻石不足", panelX3 + 115
                            + 15, panelY4 + 51 + 25, Color.rgb(157, 10, 2), 25.0f);
                    // The price and the diamond amount both come from PayProductTables at the
                    // index PayManager2.findItemIndex(200) returns. itemPrices is shown after
                    // dividing by 100 and before "元". Integer division drops the remainder, so
                    // both 600 and 650 show as 6.
                    TextDrawer.drawText(frameBuffer, "是否花费"
                                    + (PayProductTables.itemPrices[PayManager2.findItemIndex(200)] / 100)
                                    + "元购买"
                                    + PayProductTables.itemCosts[PayManager2.findItemIndex(200)]
                                    + "钻石然后兑换为金币？", panelX3 + 20,
                            panelY4 + 51 + 25 + 40, Color.rgb(157, 10, 2), 25.0f);

                } else {
                    // The purchase line has a shared layout: "购买" at panelX3 + 100, then the item
                    // icon, the count text at panelX3 + 180, the currency icon and the cost. Each
                    // kind has its own x nudge for its icon.
                    TextDrawer.drawText(frameBuffer, "购买", panelX3 + 50 + 50, panelY4 + 51 + 31,
                            Color.rgb(157, 10, 2), 25.0f);
                    if (itemKind == 1) {
                        ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv1.png",
                                panelX3 + 50 + 50 + 20, panelY4 + 51, 0, 0, 255,
                                false, null, 0.4f);
                        TextDrawer.drawText(frameBuffer,
                                "X 10, 需要", panelX3 + 50 + 100 + 30, panelY4 + 51
                                        + 31, Color.rgb(157, 10, 2), 25.0f);
                        // The currency icon sits at panelX3 + 275 and the cost text at panelX3 +
                        // 310 for every kind (50+100+50+50+25 and 50+100+50+30+50+30). Only the
                        // icon and the amounts change between kinds.
                        ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", panelX3+50+100+50+50+25, panelY4+51+25, 0, 0, 255, false, null);
                        TextDrawer.drawText(frameBuffer,
                                " X 200",
                                panelX3+50+100+50+30+50+30, panelY4+51+31, Color.rgb(157, 10, 2),25.0f);
                    } else if (itemKind == 2) {
                        ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv2.png",
                                panelX3 + 50 + 50 + 25, panelY4 + 51, 0, 0, 255,
                                false, null, 0.4f);
                        TextDrawer.drawText(frameBuffer,
                                "X 10, 需要", panelX3 + 50 + 100 + 30, panelY4 + 51
                                        + 31, Color.rgb(157, 10, 2), 25.0f);
                        ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", panelX3+50+100+50+50+25, panelY4+51+25, 0, 0, 255, false, null);
                        TextDrawer.drawText(frameBuffer,
                                " X 200",
                                panelX3+50+100+50+30+50+30, panelY4+51+31, Color.rgb(157, 10, 2),25.0f);
                    } else if (itemKind == 3) {
                        ImageDrawer.drawImage(frameBuffer, "car_goumai_daojv3.png",
                                panelX3 + 50 + 50 + 10, panelY4 + 51, 0, 0, 255,
                                false, null, 0.4f);
                        TextDrawer.drawText(frameBuffer,
                                "X 10, 需要", panelX3 + 50 + 100 + 30, panelY4 + 51
                                        + 31, Color.rgb(157, 10, 2), 25.0f);
                        ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", panelX3+50+100+50+50+25, panelY4+51+25, 0, 0, 255, false, null);
                        TextDrawer.drawText(frameBuffer,
                                " X 200",
                                panelX3+50+100+50+30+50+30, panelY4+51+31, Color.rgb(157, 10, 2),25.0f);
                    } else if (itemKind == 4) {
                        // Kinds 4 and 5 draw their icon 10 px lower, at panelY4 + 61, with factor
                        // 0.8 instead of 0.4. Their currency is gold instead of diamonds.
                        ImageDrawer.drawImage(frameBuffer,
                                "car_goumaidaoju_tubiao_chaojiqidong.png", panelX3 + 50 + 50 + 30,
                                panelY4 + 61, 0, 0, 255, false, null, 0.8f);
                        TextDrawer.drawText(frameBuffer,
                                "X 1, 需要", panelX3 + 50 + 100 + 30, panelY4 + 51
                                        + 31, Color.rgb(157, 10, 2), 25.0f);
                        ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png",
                                panelX3 + 50 + 100 + 50 + 50 + 25,
                                panelY4 + 51 + 25, 0, 0, 255, false, null);
                        TextDrawer.drawText(frameBuffer,
                                " X 10000",
                                panelX3 + 50 + 100 + 50 + 30 + 50 + 30,
                                panelY4 + 51 + 31, Color.rgb(157, 10, 2), 25.0f);
                    } else if (itemKind == 5){
                        ImageDrawer.drawImage(frameBuffer,
                                "car_goumaidaoju_tubiao_yinqing.png", panelX3 + 50 + 50 + 40,
                                panelY4 + 61, 0, 0, 255, false, null, 0.8f);
                        TextDrawer.drawText(frameBuffer,
                                "X 1, 需要", panelX3 + 50 + 100 + 30, panelY4 + 51
                                        + 31, Color.rgb(157, 10, 2), 25.0f);
                        ImageDrawer.drawImage(frameBuffer, "main_icon_gold.png",
                                panelX3 + 50 + 100 + 50 + 50 + 25,
                                panelY4 + 51 + 25, 0, 0, 255, false, null);
                        TextDrawer.drawText(frameBuffer,
                                " X 10000",
                                panelX3 + 50 + 100 + 50 + 30 + 50 + 30,
                                panelY4 + 51 + 31, Color.rgb(157, 10, 2), 25.0f);
                    }
                    // The question is drawn for any payStatus other than 1 and 2, even when
                    // itemKind matches none of the branches above.
                    TextDrawer.drawText(frameBuffer, "是否购买？", panelX3 + 50 + 140,
                            panelY4 + 51 + 30 + 41, Color.rgb(157, 10, 2), 25.0f);
                }
            }

            // When payEnabled is true the button uses the buy image; otherwise it uses the plain
            // confirm image. The pressed factor 0.9 applies in both cases.
            if (btnHit) {
                if (MainActivity.payEnabled) {
                    ImageDrawer.drawImage(frameBuffer,
                            "car_goumaitili_button_goumai.png", arrowX, arrowY
                                    + slideOffset, 0, 0, 255, false, null, 0.9f);
                } else {
                    ImageDrawer.drawImage(frameBuffer,
                            "car_tongyongtanchuang_button_queding.png", arrowX,
                            arrowY + slideOffset, 0, 0,
                            255, false, null, 0.9f);
                }
            } else {
                if (MainActivity.payEnabled) {
                    ImageDrawer.drawImage(frameBuffer,
                            "car_goumaitili_button_goumai.png", arrowX, arrowY
                                    + slideOffset, 0, 0, 255, false, null);
                } else {
                    ImageDrawer.drawImage(frameBuffer,
                            "car_tongyongtanchuang_button_queding.png", arrowX,
                            arrowY + slideOffset, 0, 0,
                            255, false, null);
                }
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png",
                        btnSwitchX, btnSwitchY + slideOffset, 0,
                        0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png",
                        btnSwitchX, btnSwitchY + slideOffset, 0,
                        0, 255, false, null);
            }
        } // 用于道具商城品种提示
        else if (subState == 3) {
            // The gold purchase dialog can sit over more screens than the others. For 6 and 20,
            // drawCarLights runs before its screen; keep that pairing and order when adding cases.
            switch (currentLevel) {
                case 1:
                    drawShop();
                    break;
                case 6:
                    drawCarLights();
                    drawMainScreen();
                    break;
                case 16:
                    drawInfoPanel();
                    break;
                case 19:
                    drawScreen();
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
                case 26:
                    drawRewards();
                    break;
                case 27:
                    drawPending();
                    break;
                case 28:
                    drawAssembly();
                    break;
                default:
                    break;
            }

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            controlAni();

            // The gold panel is one background image drawn with size 0, 0, unlike the stretched
            // frame pieces. dialogWidth and dialogInnerHeight do not affect this layout; only
            // panelX3, panelY4 and the offset do.
            ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_bg.png", panelX3, panelY4 + slideOffset,
                    0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_ziti4.png", panelX3 + 40, panelY4 + 9
                    + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_jinbi.png", panelX3 + 35, panelY4 + 118
                    + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_ziti3.png", panelX3 + 222, panelY4 + 93
                    + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_tubiao.png", panelX3 + 8, panelY4 + 55
                    + slideOffset, 0, 0, 255, false, null);

            // payEnabled chooses between the buy image and the obtain image. The pressed factor is
            // the same either way.
            if (MainActivity.payEnabled) {
                if (btnHit) {
                    ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                            arrowY + slideOffset, 0, 0, 255, false, null, 0.9f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                            arrowY + slideOffset, 0, 0, 255, false, null);
                }
            } else {
                if (btnHit) {
                    ImageDrawer.drawImage(frameBuffer, "car_libao_button_huoqu.png", arrowX,
                            arrowY + slideOffset, 0, 0, 255, false, null, 0.9f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_libao_button_huoqu.png", arrowX,
                            arrowY + slideOffset, 0, 0, 255, false, null);
                }
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_biaoti_close.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_biaoti_close.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }

        } // 金币购买

        // 钻石不足时的购买提示，显示时不再绘制下面的弹窗
        if (showDiamondPrompt && MainActivity.payPromptEnabled) {
            // These writes are static and stay after the prompt closes. With the default layout,
            // arrowY = 60 + 60 + 51 + 5 = 176 and btnSwitchX = 600. The two buttons are drawn
            // without slideOffset, while the frame pieces add it.
            arrowX = 342;
            arrowY = panelY4 + dialogInnerHeight + 51 + 5;
            btnSwitchX = panelX3 + dialogWidth - 30;
            btnSwitchY = panelY4 + 5;
            // This branch does not call advanceSlide. The offset moves only if one of states 0 to
            // 3 called it earlier in the same frame.
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_ziti_tishi.png", panelX3 + dialogWidth / 2
                            - 50, panelY4 + 10 + slideOffset, 0, 0, 255, false,
                    null);
            // The amount and the price are read at diamondIndex. The price is divided by 100 with
            // the remainder dropped, as in the other price texts.
            TextDrawer.drawText(frameBuffer, "您的钻石不够了，购买"
                            + PayProductTables.itemCosts[diamondIndex] + "钻石，需要"
                            + (PayProductTables.itemPrices[diamondIndex] / 100) + "元",
                    panelX3 + 30, panelY4 + 70, Color.rgb(157, 10, 2), 25.0f);
            TextDrawer.drawText(frameBuffer, "是否购买？", panelX3 + 50 + 140,
                    panelY4 + 40 + 28 + 50, Color.rgb(157, 10, 2), 25.0f);
            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer, "car_goumaitili_button_goumai.png", arrowX, arrowY,
                        0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_goumaitili_button_goumai.png", arrowX, arrowY,
                        0, 0, 255, false, null);
            }
            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY, 0, 0, 255, false, null);
            }
        } else if (subState == 4) {
            // The part purchase dialog supports the same background screens as the gold dialog,
            // except 19.
            switch (currentLevel) {
                case 1:
                    drawShop();
                    break;
                case 6:
                    drawCarLights();
                    drawMainScreen();
                    break;
                case 16:
                    drawInfoPanel();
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
                case 26:
                    drawRewards();
                    break;
                case 27:
                    drawPending();
                    break;
                case 28:
                    drawAssembly();
                    break;
                default:
                    break;
            }

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            controlAni();

            ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_bg.png", panelX3, panelY4
                            + slideOffset, 0, 0, 255, false,
                    null);
            ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_ziti2.png", panelX3 + 40,
                    panelY4 + 9 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_lingjian.png", panelX3 + 45,
                    panelY4 + 98 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_ziti1.png", panelX3 + 222,
                    panelY4 + 93 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_tubiao.png", panelX3 + 8, panelY4
                    + 55 + slideOffset, 0, 0, 255, false, null);

            if (MainActivity.payEnabled) {
                if (btnHit) {
                    ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                            arrowY + slideOffset, 0, 0, 255, false, null, 0.9f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                            arrowY + slideOffset, 0, 0, 255, false, null);
                }
            } else {
                if (btnHit) {
                    ImageDrawer.drawImage(frameBuffer, "car_libao_button_huoqu.png", arrowX,
                            arrowY + slideOffset, 0, 0, 255, false, null, 0.9f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_libao_button_huoqu.png", arrowX,
                            arrowY + slideOffset, 0, 0, 255, false, null);
                }
            }

            // This position is recomputed from arrowX and arrowY on every frame: 215 px to the
            // right and 5 px lower.
            extraX = arrowX + 215;
            extraY = arrowY + 5;

            // This button uses factor 0.7 when pressed and 0.8 otherwise, instead of the
            // 0.9-or-nothing pattern used by the other buttons.
            if (extraHit) {
                ImageDrawer.drawImage(frameBuffer, "car_qianghualibiao_button_tehui.png", extraX,
                        extraY + slideOffset, 0, 0, 255, false, null, 0.7f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_qianghualibiao_button_tehui.png", extraX,
                        extraY + slideOffset, 0, 0, 255, false, null, 0.8f);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_biaoti_close.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_jinbiduihuan_biaoti_close.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }
        } // 零件购买
        else if (subState == 5) {
            // The early evolution prompt has only screens 6 and 28 behind it.
            switch (currentLevel) {
                case 6:
                    drawCarLights();
                    drawMainScreen();
                    break;
                case 28:
                    drawAssembly();
                    break;
                default:
                    break;
            }

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            controlAni();

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_jinhua_ziti_jiasuzhuangpei.png", panelX3 + dialogWidth
                            / 2 - 50, panelY4 + 10 + slideOffset, 0, 0, 255, false,
                    null);

            if (slideOffset == 0) {
                // Each label is drawn twice: a light copy one pixel lower, then a dark copy on
                // top, which gives the text a shadow. Drawing them in the other order would hide
                // the dark text under the light one.
                TextDrawer
                        .drawText(frameBuffer, "是否开启提前进化？", panelX3 + 50, panelY4 + 51
                                        + 31, Color.rgb(230, 230, 230),
                                25.0f);
                TextDrawer.drawText(frameBuffer, "是否开启提前进化？", panelX3 + 50, panelY4 + 51
                                + 30, Color.rgb(50, 50, 50),
                        25.0f);
            }

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY
                                + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY
                                + slideOffset, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }
        } // 提前进化
        else if (subState == 6) {
            drawMainScreen();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            controlAni();

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_genghuantouxiang_ziti_touxiang.png", panelX3
                            + dialogWidth / 2 - 50, panelY4 + 10 + slideOffset, 0,
                    0, 255, false, null);

            // The four avatars sit at x = panelX3 + 33 + 110 * i, which is 183, 293, 403 and 513
            // with the defaults. Their file names are numbered 1 to 4, hence i + 1.
            for (int i = 0; i < 4; i++) {
                if (i == selectedAvatar) {
                    ImageDrawer.drawImage(frameBuffer, "car_genghuantouxiang_touxiang" + (i + 1)
                            + "_press.png", panelX3 + 33 + i * 110, panelY4 + 75
                            + slideOffset, 0, 0, 255, false, null);

                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_genghuantouxiang_touxiang" + (i + 1)
                            + "_normal.png", panelX3 + 33 + i * 110, panelY4 + 75
                            + slideOffset, 0, 0, 255, false, null);

                }

            }

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY
                                + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY
                                + slideOffset, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }
        } // 更换头像
        else if (subState == 7) {
            switch (currentLevel) {
                case 1:
                    drawShop();
                    break;
                case 6:
                    drawMainScreen();
                    break;
                default:
                    break;
            }

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            controlAni();

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_ziti_tishi.png", panelX3 + dialogWidth / 2
                            - 50, panelY4 + 10 + slideOffset, 0, 0, 255, false,
                    null);
            // The gift amount in this text is a fixed literal. It is not read from any counter.
            if (slideOffset == 0) {
                TextDrawer.drawText(frameBuffer, "今日月卡已赠送", panelX3 + 150, panelY4 + 51
                        + 31, Color.rgb(230, 230, 230), 25.0f);
                TextDrawer.drawText(frameBuffer, "今日月卡已赠送", panelX3 + 150, panelY4 + 51
                        + 30, Color.rgb(50, 50, 50), 25.0f);

                ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", panelX3 + 151 + 30,
                        panelY4 + 88 + 25, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "X200！", panelX3 + 210, panelY4 + 88 + 31,
                        Color.rgb(230, 230, 230), 25.0f);
                TextDrawer.drawText(frameBuffer, "X200！", panelX3 + 210, panelY4 + 88 + 30,
                        Color.rgb(50, 50, 50), 25.0f);
            }

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY
                                + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY
                                + slideOffset, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }
        } // 领月卡
        else if (subState == 8) {
            // The about dialog calls advanceSlide nowhere and never adds slideOffset, so it
            // appears at its final place at once. Its frame uses a fixed width of 624 and a body
            // height of 322 instead of dialogWidth.
            drawMenu();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3,
                    panelY4, 624, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3,
                    panelY4 + 51, 624, 322, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight, 624, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_guanyu_ziti_1.png", panelX3
                            + dialogWidth / 2 - 50, panelY4 + 10, 0, 0,
                    255, false,
                    null);

            TextDrawer.drawText(frameBuffer, "发 行 商  ：示例发行工作室", panelX3 + 50,
                    panelY4 + 70, Color.rgb(100, 24, 0), 20);
            TextDrawer.drawText(frameBuffer, "游戏名称：3D摩托飞车2", panelX3 + 50, panelY4 + 70
                    + 30, Color.rgb(100, 24, 0), 20);
            TextDrawer.drawText(frameBuffer, "游戏类型：体育竞速类", panelX3 + 50, panelY4 + 70
                    + 60, Color.rgb(100, 24, 0), 20);
            // Channel "7870" gets two rows, while every other channel gets four. The version row
            // therefore moves from panelY4 + 190 to panelY4 + 250. Rows are 30 px apart, starting
            // at panelY4 + 70.
            if (MainActivity.channel.equals("7870")) {
                TextDrawer.drawText(frameBuffer, "客服电话：4001234567", panelX3 + 50, panelY4 + 70
                        + 90, Color.rgb(100, 24, 0), 20);
                // The version is looked up on every frame the dialog shows, through appContext and
                // MainActivity.getInstance(). Both must be available while this dialog is open.
                TextDrawer.drawText(frameBuffer, "版 本 号  ：v "
                        + AppInfo.getVersionName(appContext,
                        MainActivity.getInstance().getPackageName()), panelX3 + 50, panelY4
                        + 70 + 120, Color.rgb(100, 24, 0), 20);
            } else {
                TextDrawer.drawText(frameBuffer, "客服 QQ ：800000001", panelX3 + 50, panelY4 + 70
                        + 90, Color.rgb(100, 24, 0), 20);
                TextDrawer.drawText(frameBuffer, "客服电话：4001234567", panelX3 + 50, panelY4 + 70
                        + 120, Color.rgb(100, 24, 0), 20);
                TextDrawer.drawText(frameBuffer, "客服邮箱：service@support.example", panelX3 + 50,
                        panelY4 + 70 + 150, Color.rgb(100, 24, 0), 20);
                TextDrawer.drawText(frameBuffer, "版 本 号  ：v "
                        + AppInfo.getVersionName(appContext,
                        MainActivity.getInstance().getPackageName()), panelX3 + 50, panelY4
                        + 70 + 180, Color.rgb(100, 24, 0), 20);
            }

            // The image is drawn at factor 0.6, and its caption is 40 px lower at panelY4 + 310,
            // below the last contact row.
            ImageDrawer.drawImage(frameBuffer, "wenhuabeian.png", panelX3 + 30, panelY4 + 270,
                    0, 0, 255, false, null, 0.6f);
            TextDrawer.drawText(frameBuffer, "文网游备字〔2015〕Ｍ-CSG 1219 号", panelX3 + 100,
                    panelY4 + 270 + 40, Color.rgb(100, 24, 0), 20);

            // The about dialog has only a confirm button and no close button.
            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY, 0, 0, 255, false, null,
                        0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY, 0, 0, 255, false, null);
            }
        } // 关于
        else if (subState == 9) {
            // The help dialog uses the same fixed, non-sliding layout as the about dialog but
            // takes dialogWidth for its width. Its ten text rows are 30 px apart, from panelY4 +
            // 70 to panelY4 + 340.
            drawMenu();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3,
                    panelY4, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3,
                    panelY4 + 51, dialogWidth, 322, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_bangzhu_ziti_1.png", panelX3
                            + dialogWidth / 2 - 50, panelY4 + 10, 0, 0,
                    255, false,
                    null);

            TextDrawer.drawText(frameBuffer, "操控指引:", panelX3 + 50, panelY4 + 70, Color
                    .rgb(100, 24, 0), 20);
            TextDrawer.drawText(frameBuffer, "您可以使用重力或按键两种方式对赛车进行操作.", panelX3 + 50,
                    panelY4 + 70 + 30, Color.rgb(100, 24, 0), 20);
            TextDrawer.drawText(frameBuffer, "在屏幕上方能够切换操作方式.", panelX3 + 50, panelY4 + 70
                    + 60, Color.rgb(100, 24, 0), 20);
            TextDrawer.drawText(frameBuffer, "点击屏幕两侧的图标能够使用相应的道具.", panelX3 + 50,
                    panelY4 + 70 + 90, Color.rgb(100, 24, 0), 20);
            TextDrawer.drawText(frameBuffer, "游戏玩法:\t", panelX3 + 50, panelY4 + 70 + 120,
                    Color.rgb(100, 24, 0), 20);
            TextDrawer.drawText(frameBuffer, "在【职业生涯】中推进主线剧情,还可以在其他比赛中积累资金", panelX3 + 50,
                    panelY4 + 70 + 150, Color.rgb(100, 24, 0), 20);
            TextDrawer.drawText(frameBuffer, "想要获得丰厚奖励？去【竞技场】中碰碰运气吧！", panelX3 + 50,
                    panelY4 + 70 + 180, Color.rgb(100, 24, 0), 20);
            TextDrawer.drawText(frameBuffer, "增强实力:", panelX3 + 50, panelY4 + 70 + 210, Color
                    .rgb(100, 24, 0), 20);
            TextDrawer.drawText(frameBuffer, "购买赛车能显著增强您的实力.在比赛中别忘了使用道具！", panelX3 + 50,
                    panelY4 + 70 + 240, Color.rgb(100, 24, 0), 20);
            TextDrawer.drawText(frameBuffer, "用金币可强化赛车.完全强化后,可使用零件将其进化为下一阶赛车！", panelX3
                    + 50, panelY4 + 70 + 270, Color.rgb(100, 24, 0), 20);

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY, 0, 0, 255, false, null,
                        0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY, 0, 0, 255, false, null);
            }
        } // 帮助
        else if (subState == 10) {
            // The record dialog does not slide. Its panel and buttons are drawn at their final
            // place.
            drawScreen();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3,
                    panelY4, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3,
                    panelY4 + 51, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_ziti_choujiangjilu.png", panelX3
                            + dialogWidth / 2 - 50, panelY4 + 10, 0, 0, 255, false,
                    null);

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY, 0, 0, 255, false, null,
                        0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY, 0, 0, 255, false, null);
            }
            // Account.refresh runs before every read of getRewardNames, so each row reads the list
            // as it stands right after a refresh.
            Account.refresh();
            if (Account.getRewardNames().size() < 10) {
                swipedUp = false;
                swipedDown = false;
                // This shows up to ten names, starting at hoverIndex. Row i is drawn at carLabelY
                // + 20 * i, as a light copy one pixel lower with a dark copy on top.
                for (int i = 0; i < 10; i++) {

                    Account.refresh();
                    // The method returns as soon as the list runs out, so on a short list nothing
                    // after the loop is drawn for that frame. With 4 names and hoverIndex 0, rows
                    // 0 to 3 are drawn and the method returns at i = 4. A hoverIndex at or past
                    // the end returns at i = 0.
                    if (Account.getRewardNames().size() <= hoverIndex + i) {
                        return;
                    }

                    Account.refresh();
                    TextDrawer.drawText(frameBuffer,
                            "恭喜获得：" + Account.getRewardNames().get(hoverIndex + i),
                            carLabelX2, carLabelY + carSpacing * i + 1, Color.rgb(230, 230, 230),
                            20.0f);

                    Account.refresh();
                    TextDrawer.drawText(frameBuffer,
                            "恭喜获得：" + Account.getRewardNames().get(hoverIndex + i),
                            carLabelX2, carLabelY + carSpacing * i, Color.rgb(50, 50, 50),
                            20.0f);

                }
            } else {
                Account.refresh();
                if (Account.getRewardNames().size() >= 10) {
                    // A swipe down (swipedDown) shows the earlier records, a swipe up the later.
                    if (swipedDown && hoverIndex > 0) {
                        hoverIndex--;
                    }
                    if (swipedUp && hoverIndex + 10 < Account.getRewardNames().size()) {
                        hoverIndex++;
                    }
                    swipedUp = false;
                    swipedDown = false;
                    for (int i = 0; i < 10; i++) {

                        Account.refresh();
                        if (Account.getRewardNames().size() <= hoverIndex + i) {
                            return;
                        }

                        Account.refresh();
                        TextDrawer.drawText(frameBuffer,
                                "恭喜获得：" + Account.getRewardNames().get(hoverIndex + i),
                                carLabelX2, carLabelY + carSpacing * i + 1, Color.rgb(230, 230, 230),
                                20.0f);

                        Account.refresh();
                        TextDrawer.drawText(frameBuffer,
                                "恭喜获得：" + Account.getRewardNames().get(hoverIndex + i),
                                carLabelX2, carLabelY + carSpacing * i, Color.rgb(50, 50, 50),
                                20.0f);

                    }
                }
            }

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY, 0, 0, 255, false, null,
                        0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY, 0, 0, 255, false, null);
            }
        } // 抽奖记录
        else if (subState == 11) {
            drawMainScreen();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3,
                    panelY4, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3,
                    panelY4 + 51, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_ziti_tishi.png", panelX3 + dialogWidth / 2
                            - 50, panelY4 + 10, 0, 0, 255, false,
                    null);
            TextDrawer.drawText(frameBuffer, "是否现在去设置网络？", panelX3 + 50, panelY4 + 51
                    + 31, Color.rgb(230, 230, 230), 30.0f);
            TextDrawer.drawText(frameBuffer, "是否现在去设置网络？", panelX3 + 50, panelY4 + 51
                    + 30, Color.rgb(50, 50, 50), 30.0f);

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY, 0, 0, 255, false, null,
                        0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY, 0, 0, 255, false, null);
            }
        } // 是否现在去设置网络
        else if (subState == 12) {

            switch (currentLevel) {
                case 22:
                    drawDuelPanel();
                    break;
                case 23:
                    drawChallengePanel();
                    break;
                case 24:
                    drawChallengeList();
                    break;
                default:
                    break;
            }

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            controlAni();

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);

            ImageDrawer
                    .drawImage(frameBuffer, "car_goumaitili_ziti_1.png", panelX3 + dialogWidth / 2
                            - 50, panelY4 + 10 + slideOffset, 0, 0, 255, false, null);

            // All text and icons are drawn only at rest, at the same shared offsets the item
            // dialog uses, plus a few pixels.
            if (slideOffset == 0) {
                TextDrawer.drawText(frameBuffer, "购买", panelX3 + 50 + 50, panelY4 + 51 + 31,
                        Color.rgb(157, 10, 2), 25.0f);

                ImageDrawer.drawImage(frameBuffer, "car_jingdian_xin1.png", panelX3 + 50 + 50 + 50,
                        panelY4 + 78, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "X 5, 需要", panelX3 + 50 + 100 + 35,
                        panelY4 + 51 + 31, Color.rgb(157, 10, 2), 25.0f);

                ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png",
                        panelX3 + 50 + 100 + 50 + 50 + 30, panelY4 + 51 + 26, 0, 0, 255,
                        false, null);
                TextDrawer.drawText(frameBuffer, "  X 200", panelX3 + 50 + 100 + 50 + 30
                        + 50 + 32, panelY4 + 51 + 31, Color.rgb(157, 10, 2), 25.0f);

                TextDrawer.drawText(frameBuffer, "是否购买？", panelX3 + 50 + 140,
                        panelY4 + 51 + 30 + 51, Color.rgb(157, 10, 2), 25.0f);
                // This extra line appears only when payEnabled is true and getSpaceTier(20000)
                // returns 2. It describes the diamond pack at PayManager2.findItemIndex(200).
                if (MainActivity.payEnabled && rewardTier(20000) == 2) {
                    TextDrawer.drawText(frameBuffer, "您的钻石不足，购买"
                                    + PayProductTables.itemCosts[PayManager2.findItemIndex(200)] + "钻石，需要"
                                    + (PayProductTables.itemPrices[PayManager2.findItemIndex(200)] / 100) + "元",
                            panelX3 + 50, panelY4 + 51 + 30 + 51 + 40, Color.rgb(157, 10, 2),
                            25.0f);
                }
            }

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer, "car_goumaitili_button_goumai.png",
                        arrowX, arrowY + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_goumaitili_button_goumai.png",
                        arrowX, arrowY + slideOffset, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }
        } // 购买体力提示
        else if (subState == 13) {

            // The bounty purchase dialog draws over drawTopBar alone, with no full screen behind
            // it.
            drawTopBar();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            controlAni();

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_shangjinling_ziti_1.png", panelX3
                            + dialogWidth / 2 - 50, panelY4 + 10 + slideOffset, 0, 0, 255,
                    false, null);

            if (slideOffset == 0) {
                TextDrawer.drawText(frameBuffer, "购买", panelX3 + 50 + 50, panelY4 + 51 + 31,
                        Color.rgb(157, 10, 2), 25.0f);

                ImageDrawer.drawImage(frameBuffer, "car_PVE_shangjinling_tubiao.png", panelX3+50+50
                        +43, panelY4+70, 0, 0, 255, false, null, 0.8f);
                TextDrawer.drawText(frameBuffer, "X 3, 需要", panelX3+50+100+30,
                        panelY4+51+31, Color.rgb(157, 10, 2), 25.0f);
                ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", panelX3+50+100+50+50+25, panelY4+51+25, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer,
                        " X 200", panelX3+50+100+50+30+50+30, panelY4+51+31, Color.rgb(157, 10, 2), 25.0f);
                TextDrawer.drawText(frameBuffer, "是否购买？", panelX3 + 50 + 140,
                        panelY4 + 51 + 30 + 41, Color.rgb(157, 10, 2), 25.0f);
                // This uses the same condition and diamond pack line as the purchase dialog of
                // subState 12.
                if (MainActivity.payEnabled && rewardTier(20000) == 2) {
                    TextDrawer.drawText(frameBuffer, "您的钻石不足，购买"
                                    + PayProductTables.itemCosts[PayManager2.findItemIndex(200)] + "钻石，需要"
                                    + (PayProductTables.itemPrices[PayManager2.findItemIndex(200)] / 100) + "元",
                            panelX3 + 50, panelY4 + 51 + 30 + 51 + 40, Color.rgb(157, 10, 2),
                            25.0f);
                }

            }

            if (btnHit) {
                if (MainActivity.payEnabled) {
                    ImageDrawer.drawImage(frameBuffer, "car_goumaitili_button_goumai.png",
                            arrowX, arrowY + slideOffset, 0, 0, 255, false, null, 0.9f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_goumaitili_button_goumai.png",
                            arrowX, arrowY + slideOffset, 0, 0, 255, false, null, 0.9f);
                }
            } else {
                if (MainActivity.payEnabled) {
                    ImageDrawer.drawImage(frameBuffer, "car_goumaitili_button_goumai.png",
                            arrowX, arrowY + slideOffset, 0, 0, 255, false, null);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_goumaitili_button_goumai.png",
                            arrowX, arrowY + slideOffset, 0, 0, 255, false, null);
                }
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }

        } // 购买赏金令提示
        else if (subState == 14) {
            // drawPvpScreen and advanceSlide run before the results are read, and the dim layer is
            // drawn after. Every piece below uses absolute coordinates plus slideOffset instead of
            // the panel fields.
            drawChallengeList();
            controlAni();

            // All these reads go through getResults().get(rankIndex), once per field and once per
            // frame.
            int myScore = PvpManager.getInstance().getResults().get(rankIndex).getMyScore();
            int addScore = PvpManager.getInstance().getResults().get(rankIndex).getOpponentScore();
            int avator = PvpManager.getInstance().getResults().get(rankIndex).getAvatarIndex();
            String name = PvpManager.getInstance().getResults().get(rankIndex).getPlayerName();

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_PVP_qi_left.png", 239, slideOffset+138, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_PVP_qi_right.png", 440, slideOffset+138, 0, 0, 255, false, null);

            // An outcome of 1 draws the first set of images and a 300 reward. Any other outcome
            // draws the second set and a 3000 reward.
            if (PvpManager.getInstance().getResults().get(rankIndex).getOutcome() == 1) {
                // myScore is cast to float before dividing, so 105 / 100 gives 1.05 instead of 1.
                // An exact 10 percent lead passes: 110 / 100 gives 1.1f, which is slightly above
                // the double 1.1. If addScore is 0, a positive score gives Infinity and takes the
                // first image, while 0 / 0 gives NaN and takes the second.
                if ((float) myScore / addScore >= 1.1) {
                    ImageDrawer.drawImage(frameBuffer, "car_PVP_jiesuan_ziti_wansheng.png", 480,
                            slideOffset+70, 0, 0, 255, false, null);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_PVP_jiesuan_ziti_xiansheng.png", 480,
                            slideOffset+70, 0, 0, 255, false, null);
                }
                ImageDrawer.drawImage(frameBuffer, "car_PVP_jiesuan_ziti_shibai.png", 620,
                        slideOffset+156, 0, 0, 255, false, null);

                ImageDrawer.drawImage(frameBuffer, "carr_PVP_jiesuan_shengli_yuan.png", 310,
                        slideOffset+70, 0, 0, 255, false, null);

                ImageDrawer.drawImage(frameBuffer,
                        "car_PVP_jiesuan_wansheng_jiangbei.png", 330,
                        slideOffset+79, 0, 0, 255, false, null);

                ImageDrawer.drawImage(frameBuffer,
                        "carr_PVP_jiesuan_shengli_texiao_star_left.png", 285, slideOffset+175, 0,
                        0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer,
                        "carr_PVP_jiesuan_shengli_texiao_star_front.png", 330, slideOffset+138, 0,
                        0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer,
                        "carr_PVP_jiesuan_shengli_texiao_star_front.png", 435, slideOffset+184, 0,
                        0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer,
                        "carr_PVP_jiesuan_shengli_texiao_star_right.png", 495, slideOffset+172, 0,
                        0, 255, false, null);

                ImageDrawer.drawImage(frameBuffer, "car_PVP_jiesuan_shengli_piaodai.png", 208,
                        slideOffset+205, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_PVP_jiesuan_score_kuang_shengli.png", 275,
                        slideOffset+194, 0, 0, 255, false, null);

                // The score digits come from drawNumbers with an image prefix. The other outcome
                // branch passes a different prefix.
                ImageDrawer.drawNumbers(frameBuffer, myScore + "", 345, slideOffset+220, 0,
                        0, "car_PVP_score_shengli_", 25);

                ImageDrawer.drawImage(frameBuffer,
                        "car_PVP_jiesuan_touxiangkuang_shibai.png", 620, slideOffset+205, 0, 0, 255,
                        false, null);
                // avator is zero-based, but the file names start at 1, so index 0 loads touxiang1.
                ImageDrawer.drawImage(frameBuffer, "car_xinxi_touxiang" + (avator + 1) + ".png",
                        628, slideOffset+212, 0, 0, 255, false, null);

                // The name, score and reward use coordinates without slideOffset, so they are
                // drawn only at rest, when the panel is in place.
                if (slideOffset == 0) {
                    TextDrawer.drawText(frameBuffer, name, 625, 285, Color.WHITE, 20);
                    TextDrawer.drawText(frameBuffer, addScore + "", 625, 310, Color.BLUE, 20);

                    ImageDrawer.drawImage(frameBuffer, "car_jingdian_zuanshi.png", 338, 314, 0, 0, 255,
                            false, null);
                    TextDrawer.drawText(frameBuffer, "x300", 398, 323, Color.WHITE, 30);
                }

            } else {
                ImageDrawer.drawImage(frameBuffer, "car_PVP_jiesuan_ziti_xibai.png", 480, slideOffset+70, 0, 0, 255, false, null);
                ImageDrawer
                        .drawImage(frameBuffer, "car_PVP_jiesuan_ziti_shengli.png", 630, slideOffset+156, 0, 0, 255, false, null);

                ImageDrawer.drawImage(frameBuffer, "carr_PVP_jiesuan_shibai_yuan.png", 310, slideOffset+70, 0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "carr_PVP_jiesuan_shibai_chahao.png", 355, slideOffset+100, 0, 0, 255, false, null);

                ImageDrawer.drawImage(frameBuffer, "car_PVP_jiesuan_shibai_piaodai.png", 208, slideOffset+205, 0, 0, 255, false, null);
                ImageDrawer
                        .drawImage(frameBuffer, "car_PVP_jiesuan_score_kuang_shibai.png", 275, slideOffset+194, 0, 0, 255, false, null);

                ImageDrawer.drawNumbers(frameBuffer, myScore + "", 345, slideOffset+220, 0, 0, "car_PVP_score_shibai_", 25);

                ImageDrawer.drawImage(frameBuffer, "car_PVP_jiesuan_touxiangkuang_shengli.png", 630, slideOffset+210, 0, 0, 255, false, null);

                ImageDrawer.drawImage(frameBuffer,
                        "car_xinxi_touxiang" + (avator + 1) + ".png", 638,
                        slideOffset+218, 0, 0, 255, false, null);

                if (slideOffset == 0) {
                    TextDrawer.drawText(frameBuffer, name, 625, 285, Color.WHITE, 20);
                    TextDrawer.drawText(frameBuffer, addScore + "", 625, 310, Color.BLUE, 20);

                    ImageDrawer.drawImage(frameBuffer, "car_jingdian_jinbi.png", 338, 314, 0, 0, 255, false, null);
                    TextDrawer.drawText(frameBuffer, "x3000", 398, 323, Color.WHITE, 30);
                }
            }

            // This confirm button is fixed at x 340 and y 395 plus the offset. It does not use
            // arrowX or arrowY.
            if (bonusHit) {
                ImageDrawer.drawImage(frameBuffer, "car_button_queding.png", 340, slideOffset+395, 0, 0,
                        255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_button_queding.png", 340, slideOffset+395, 0, 0,
                        255, false, null);
            }

        } else if (subState == 15) {
            drawShop();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            controlAni();

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_ziti_tishi.png", panelX3 + dialogWidth
                            / 2 - 50, panelY4 + 10 + slideOffset, 0, 0, 255, false,
                    null);

            // The message is drawn only at rest. confirmExchange is checked before
            // confirmGiftExchange.
            if (slideOffset == 0) {
                if (confirmExchange) {
                    TextDrawer.drawText(frameBuffer, "使用" + exchangeDiamonds + "钻石兑换"
                            + exchangeGold + "金币", panelX3 + 100, panelY4 + 50
                            + 31, Color.rgb(157, 10, 2), 25.0f);
                    TextDrawer.drawText(frameBuffer, "您确定吗？", panelX3 + 190, panelY4 + 90
                            + 31, Color.rgb(157, 10, 2), 25.0f);
                } else if (confirmGiftExchange) {
                    TextDrawer.drawText(frameBuffer, "使用" + exchangeDiamonds + "钻石兑换该零件礼包",
                            panelX3 + 100, panelY4 + 50 + 31, Color.rgb(157, 10, 2), 25.0f);
                    TextDrawer.drawText(frameBuffer, "您确定吗？", panelX3 + 190, panelY4 + 90
                            + 31, Color.rgb(157, 10, 2), 25.0f);
                }
            }

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY
                                + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY
                                + slideOffset, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }
        } // 兑换提示
        else if (subState == 16) {
        }
        else if (subState == 17) {

            switch (currentLevel) {
                case 1:
                    drawShop();
                    break;
                case 6:
                    drawMainScreen();
                    break;
                default:
                    break;
            }

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            controlAni();

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_ziti_tishi.png", panelX3 + dialogWidth / 2
                            - 50, panelY4 + 10 + slideOffset, 0, 0, 255, false,
                    null);

            if (slideOffset == 0) {
                TextDrawer.drawText(frameBuffer, "您获得了月卡返现和今日奖励 ", panelX3 + 110,
                        panelY4 + 51 + 31, Color.rgb(230, 230, 230), 25.0f);
                TextDrawer.drawText(frameBuffer, "您获得了月卡返现和今日奖励 ", panelX3 + 110,
                        panelY4 + 51 + 30, Color.rgb(50, 50, 50), 25.0f);

                ImageDrawer.drawImage(frameBuffer, "main_icon_dia.png", panelX3 + 151 + 30,
                        panelY4 + 88 + 25, 0, 0, 255, false, null);
                TextDrawer.drawText(frameBuffer, "X2200！", panelX3 + 210, panelY4 + 88 + 31,
                        Color.rgb(230, 230, 230), 25.0f);
                TextDrawer.drawText(frameBuffer, "X2200！", panelX3 + 210, panelY4 + 88 + 30,
                        Color.rgb(50, 50, 50), 25.0f);
            }

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY
                                + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY
                                + slideOffset, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }
        } // 月卡获得奖励弹窗
        else if (subState == 18) {

            drawChallengePanel();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            controlAni();

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_ziti_tishi.png", panelX3 + dialogWidth / 2
                            - 50, panelY4 + 10 + slideOffset, 0, 0, 255, false,
                    null);

            if (slideOffset == 0) {
                TextDrawer.drawText(frameBuffer, "领取奖励并退出本次连胜", panelX3 + 50 + 65,
                        panelY4 + 51 + 31, Color.rgb(230, 230, 230), 25.0f);
                TextDrawer.drawText(frameBuffer, "领取奖励并退出本次连胜", panelX3 + 50 + 65,
                        panelY4 + 51 + 30, Color.rgb(50, 50, 50), 25.0f);
                TextDrawer.drawText(frameBuffer, "您确定吗？", panelX3 + 50 + 140,
                        panelY4 + 51 + 30 + 41, Color.rgb(230, 230, 230), 25.0f);
                TextDrawer.drawText(frameBuffer, "您确定吗？", panelX3 + 50 + 140,
                        panelY4 + 51 + 30 + 40, Color.rgb(50, 50, 50), 25.0f);
            }

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY
                                + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", arrowX, arrowY
                                + slideOffset, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }
        } // 退出连胜
        else if (subState == 19) {

            drawScreen();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            controlAni();

            // The box frame slides, but drawItemBox is called only at rest with the unshifted
            // duobaoX and duobaoY.
            ImageDrawer.drawImage(frameBuffer, "car_duobao_daoju_kuang.png", duobaoX, duobaoY
                    + slideOffset, 0, 0, 255, false, null);
            if (slideOffset == 0) {
                drawItemGrid(boxSlot, duobaoSlot, duobaoX, duobaoY);
            }

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", duobaoX + 149, duobaoY + 159
                                + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_queding.png", duobaoX + 149, duobaoY + 159
                                + slideOffset, 0, 0, 255, false, null);
            }
        } // 抢夺弹窗
        else if (subState == 20) {

            drawMainScreen();

            // pulseColors updates pulseA to pulseD before the four star images read them.
            initColor();

            // No advanceSlide runs before the panel here. It runs once at the end of the state, so
            // this frame uses the offset left by the previous frame.
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "jiesuan_shengli_texiao_star1.png", 324,
                    panelY4 - 69 + slideOffset, 0, 0, 255, false, null, pulseA);
            ImageDrawer.drawImage(frameBuffer, "jiesuan_shengli_texiao_star3.png", 444,
                    panelY4 - 72 + slideOffset, 0, 0, 255, false, null, pulseB);
            ImageDrawer.drawImage(frameBuffer, "car_jiesuan_beijing_guangquan.png", panelX3 + 118,
                    panelY4 - 90 + slideOffset, 0, 0, 255, false, null);
            // The aperture frame is drawn at 244 x 244, with the same top-left corner as the halo
            // image under it.
            ImageDrawer.drawImage(frameBuffer, "game_finish_aperture_" + (int) (apertureFrame + 1f) + ".png",
                    panelX3 + 118, panelY4 - 90 + slideOffset, 244, 244, 255, false, null);


            ImageDrawer.drawImage(frameBuffer, "libao_kuang_4.jpg", panelX3, panelY4 + 51
                    + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "libao_toubu.png", panelX3 + 104,
                    panelY4 - 80 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_libao_biaoti2.png", panelX3 + 201,
                    panelY4 - 4 + slideOffset, 0, 0, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "jiesuan_shengli_texiao_star3.png", 304,
                    panelY4 - 42 + slideOffset, 0, 0, 255, false, null, pulseC);
            ImageDrawer.drawImage(frameBuffer, "jiesuan_shengli_texiao_star2.png", 470,
                    panelY4 - 43 + slideOffset, 0, 0, 255, false, null, pulseD);

            ImageDrawer.drawImage(frameBuffer, "libao_ziti_daoqi.png", panelX3 + 204,
                    panelY4 + 65 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "libao_29A_che.png", panelX3 + 263,
                    panelY4 + 55 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "libao_tubiao_zeng.png", panelX3 + 77,
                    panelY4 + 57 + slideOffset, 0, 0, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "libao_daoju.png", panelX3 + 18,
                    panelY4 + 190 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "libao_jinbi.png", panelX3 + 228,
                    panelY4 + 198 + slideOffset, 0, 0, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_libao_jiage_29.png", panelX3 + 503,
                    panelY4 + 51 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "libao_wenzi_1.png", panelX3 + 177,
                    panelY4 + 238 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);

            // These positions are recomputed on every frame and stay in the static fields
            // afterwards. giftButtonY is the top of the bottom strip, 171 with the defaults. The
            // close button sits 15 px below the panel top, not the 5 px the diamond prompt uses.
            giftButtonX = 290;
            giftButtonY = panelY4 + dialogInnerHeight + 51;
            btnSwitchX = panelX3 + dialogWidth - 30;
            btnSwitchY = panelY4 + 15;

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", giftButtonX, giftButtonY
                        + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", giftButtonX, giftButtonY
                        + slideOffset, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png", btnSwitchX, btnSwitchY
                        + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png", btnSwitchX, btnSwitchY
                        + slideOffset, 0, 0, 255, false, null);
            }

            // This bottom button uses bottomX and bottomY2, which are set outside this method.
            if (bottomHit) {
                ImageDrawer.drawImage(frameBuffer, "car_zhujiemian_button_kefu_nomal.png", bottomX,
                        bottomY2 + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_zhujiemian_button_kefu_nomal.png", bottomX,
                        bottomY2 + slideOffset, 0, 0, 255, false, null);
            }
            controlAni();

        } else if (subState == 21) {

            drawMainScreen();

            initColor();

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "jiesuan_shengli_texiao_star1.png", 324,
                    panelY4 - 69 + slideOffset, 0, 0, 255, false, null, pulseA);
            ImageDrawer.drawImage(frameBuffer, "jiesuan_shengli_texiao_star3.png", 444,
                    panelY4 - 72 + slideOffset, 0, 0, 255, false, null, pulseB);
            ImageDrawer.drawImage(frameBuffer, "car_jiesuan_beijing_guangquan.png", panelX3 + 118,
                    panelY4 - 90 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "game_finish_aperture_" + (int) (apertureFrame + 1f) + ".png",
                    panelX3 + 118, panelY4 - 90 + slideOffset, 244, 244, 255, false, null);


            ImageDrawer.drawImage(frameBuffer, "libao_kuang_4.jpg", panelX3, panelY4 + 51
                    + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "libao_toubu.png", panelX3 + 104,
                    panelY4 - 80 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_libao_biaoti2.png", panelX3 + 201,
                    panelY4 - 4 + slideOffset, 0, 0, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "jiesuan_shengli_texiao_star3.png", 304,
                    panelY4 - 42 + slideOffset, 0, 0, 255, false, null, pulseC);
            ImageDrawer.drawImage(frameBuffer, "jiesuan_shengli_texiao_star2.png", 470,
                    panelY4 - 43 + slideOffset, 0, 0, 255, false, null, pulseD);

            ImageDrawer.drawImage(frameBuffer, "libao_ziti_dukadi.png", panelX3 + 204,
                    panelY4 + 65 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "libao_29B_che.png", panelX3 + 265,
                    panelY4 + 65 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "libao_tubiao_zeng.png", panelX3 + 77,
                    panelY4 + 57 + slideOffset, 0, 0, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "libao_daoju.png", panelX3 + 18,
                    panelY4 + 190 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "libao_jinbi.png", panelX3 + 228,
                    panelY4 + 198 + slideOffset, 0, 0, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_libao_jiage_29.png", panelX3 + 503,
                    panelY4 + 51 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "libao_wenzi_6.png", panelX3 + 177,
                    panelY4 + 238 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "libao_wenzi_5.png", panelX3 + 395,
                    panelY4 + 168 + slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);

            // The positions are the same as in subState 20, recomputed every frame.
            giftButtonX = 290;
            giftButtonY = panelY4 + dialogInnerHeight + 51;
            btnSwitchX = panelX3 + dialogWidth - 30;
            btnSwitchY = panelY4 + 15;

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", giftButtonX, giftButtonY
                        + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", giftButtonX, giftButtonY
                        + slideOffset, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png", btnSwitchX, btnSwitchY
                        + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png", btnSwitchX, btnSwitchY
                        + slideOffset, 0, 0, 255, false, null);
            }

            if (bottomHit) {
                ImageDrawer.drawImage(frameBuffer, "car_zhujiemian_button_kefu_nomal.png", bottomX,
                        bottomY2 + slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_zhujiemian_button_kefu_nomal.png", bottomX,
                        bottomY2 + slideOffset, 0, 0, 255, false, null);
            }
            controlAni();

        }
        else if (subState == 22) {

            drawMainScreen();

            // These static writes happen on every frame of this state. Any later dialog that lays
            // out from panelX3, panelY4, dialogWidth and dialogInnerHeight uses 105, 80, 600 and
            // 310 until something resets them. With these values, the frame image spans 600 x 361
            // (310 + 51).
            panelX3 = 105;
            panelY4 = 80;
            dialogWidth = 600;
            dialogInnerHeight = 310;

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            controlAni();

            ImageDrawer.drawImage(frameBuffer, "car_jingdian_kuang.png", panelX3, panelY4 + slideOffset,
                    dialogWidth, dialogInnerHeight + 51, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_xinnian_huodong_bg.png", panelX3, panelY4-5
                    + slideOffset, 600, 344, 255, false, null);

            // This draws one button per entry of itemSelected, and a selected entry gets the
            // pressed factor.
            for (int i = 0; i < itemSelected.length; i++) {
                if (itemSelected[i]) {
                    ImageDrawer.drawImage(frameBuffer, itemImage, itemStartX2 + itemSpacing * i,
                            itemY3 + slideOffset, 0, 0, 255, false, null, 0.9f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, itemImage, itemStartX2 + itemSpacing * i,
                            itemY3 + slideOffset, 0, 0, 255, false, null);
                }
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }

            // These decorations appear only when MainActivity.giftEnabled is true. They add
            // slideOffset like the rest of the panel.
            if (MainActivity.giftEnabled) {
                ImageDrawer.drawImage(frameBuffer, "car_xuanche_zhuangshi3.png", 635, 387+slideOffset,
                        0, 0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "car_xuanche_zhuangshi4.png", 72, 397+slideOffset, 0,
                        0, 255, false, null);
            }

        }
        else if (subState == 23) {

            switch (currentLevel) {
                case 1:
                    drawShop();
                    break;
                case 24:
                    drawChallengeList();
                    break;
                default:
                    break;
            }

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            controlAni();

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_ziti_tishi.png", panelX3 + dialogWidth / 2
                            - 50, panelY4 + 10 + slideOffset, 0, 0, 255, false,
                    null);

            // This uses the same diamondIndex text as the diamond prompt, positioned for this
            // panel and drawn only at rest.
            if (slideOffset == 0) {
                TextDrawer.drawText(frameBuffer, "您的钻石不够了，购买"
                                + PayProductTables.itemCosts[diamondIndex] + "钻石，需要"
                                + (PayProductTables.itemPrices[diamondIndex] / 100) + "元",
                        panelX3 + 35, panelY4 + 80 + 31, Color.rgb(157, 10, 2), 25.0f);
                TextDrawer.drawText(frameBuffer, "是否购买？", panelX3 + 50 + 140,
                        panelY4 + 80 + 18 + 51, Color.rgb(157, 10, 2), 25.0f);
            }

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_goumaitili_button_goumai.png", arrowX, arrowY + slideOffset,
                        0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_goumaitili_button_goumai.png", arrowX, arrowY + slideOffset,
                        0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_press.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_tongyongtanchuang_button_cha_normal.png", btnSwitchX,
                        btnSwitchY + slideOffset, 0, 0, 255, false, null);
            }
        } // 购买钻石提示框
        else if (subState == 24) {

            drawMainScreen();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "Bomb_box_bg.png", 96, 47+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "Bomb_box_biaoti.png", 243, 55+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "Bomb_box_beijing2.png", 235, 103+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "Bomb_box_zi1.png", 251, 123+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "Bomb_box_zi2.png", 237, 150+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "Bomb_box_lanbojini.png", 103, 169+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "Bomb_box_dukadi.png", 248, 200+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "Bomb_box_halei.png", 512, 169+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "Bomb_box_zi3.png", 249, 392+slideOffset, 0, 0,
                    255, false, null);

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                        arrowY+slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                        arrowY+slideOffset, 0, 0, 255, false, null);
            }
            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png", btnSwitchX, btnSwitchY+slideOffset, 0, 0,
                        255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png", btnSwitchX, btnSwitchY+slideOffset, 0, 0,
                        255, false, null);
            }
            controlAni();
        } else if (subState == 25) {

            drawMainScreen();

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box1_bj.png", 199, 106+slideOffset, 0, 0, 255,
                    false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box1_biaotizi.png", 412, 124+slideOffset, 0, 0,
                    255, false, null);

            // The values 9 and 10 each draw a title and a picture. Any other boxType leaves the
            // box without them.
            if (boxType == 9) {
                ImageDrawer.drawImage(frameBuffer, "bomb_box1_haleizi.png", 234, 149+slideOffset, 0, 0,
                        255, false, null);
                ImageDrawer.drawImage(frameBuffer, "Bomb_box_halei.png", 318, 203+slideOffset, 0, 0,
                        255, false, null);
            } else if (boxType == 10) {
                ImageDrawer.drawImage(frameBuffer, "libao_ziti_dukadi.png", 234, 149+slideOffset, 0, 0,
                        255, false, null);
                ImageDrawer.drawImage(frameBuffer, "Bomb_box_dukadi.png", 288, 187+slideOffset, 0, 0,
                        255, false, null);
            }

            // This button uses factor 0.8 when pressed and 0.9 otherwise, so it is drawn scaled
            // even at rest.
            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer, "car_goumaitili_button_goumai.png", arrowX,
                        arrowY+slideOffset, 0, 0, 255, false, null, 0.8f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_goumaitili_button_goumai.png", arrowX,
                        arrowY+slideOffset, 0, 0, 255, false, null, 0.9f);
            }
            controlAni();

        }
        else if (subState == 26) {

            drawMainScreen();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "Bomb_box_bg.png", 96, 47+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "biaotizi.png", 190, 55+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "zi1.png", 246, 115+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "Bomb_box_beijing2.png", 125, 162+slideOffset, 561, 146,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "zi.png", 200, 173+slideOffset, 0, 0,
                    255, false, null);

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                        arrowY+slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                        arrowY+slideOffset, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png", btnSwitchX, btnSwitchY+slideOffset, 0, 0,
                        255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png", btnSwitchX, btnSwitchY+slideOffset, 0, 0,
                        255, false, null);
            }
            controlAni();
        } else if (subState == 27) {

            switch (currentLevel) {
                case 6:
                    drawMainScreen();
                    break;
                case 20:
                    drawUpgradeScreen();
                    break;
                default:
                    break;
            }

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            controlAni();
            ImageDrawer.drawImage(frameBuffer, "car_kaiju_daoju_bg.png", 107, 81+slideOffset, 0, 0, 255, false,
                    null);

            ImageDrawer.drawImage(frameBuffer, "car_kaiju_saiche_tubiao.png", 129, 151+slideOffset, 0, 0,255, false, null);

            ImageDrawer.drawImage(frameBuffer, "car_kaiju_saiche_ziti2.png", 146,
                    90+slideOffset, 0, 0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_kaiju_saiche_ziti.png", 365, 180+slideOffset, 0, 0,255, false, null);

             // payEnabled chooses between the buy image and the obtain image. The pressed factor
             // is the same either way.
             if (MainActivity.payEnabled) {
            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                                arrowY +slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                                arrowY +slideOffset, 0, 0, 255, false, null);
            }
            } else {
            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_huoqu.png", arrowX,
                                arrowY +slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_huoqu.png",
                                arrowX, arrowY +slideOffset, 0, 0, 255, false, null);
            }
            }

            // This position is recomputed from arrowX and arrowY on every frame: 225 px to the
            // right and 5 px lower.
            extraX = arrowX + 225;
            extraY = arrowY + 5;

            if (extraHit) {
                ImageDrawer.drawImage(frameBuffer, "car_qianghualibiao_button_tehui.png",
                        extraX, extraY +slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_qianghualibiao_button_tehui.png",
                        extraX, extraY +slideOffset, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png",
                        btnSwitchX, btnSwitchY +slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png", btnSwitchX,
                        btnSwitchY +slideOffset, 0, 0, 255, false, null);
            }
        }
        else if (subState == 28) {

            drawMainScreen();

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box3_jiemian.png", 258, 52+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box3_biaotizi.png", 220, 55+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box3_jiemianguang.png", 265, 95+slideOffset, 0,
                    0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box3_baoxiang.png", 290, 94+slideOffset, 0,
                    0, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box3_jinxu.png", 260, 92+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box3_jiemianzi1.png", 313, 213+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box3_jiemianzi2.png", 310, 310+slideOffset, 0, 0,
                    255, false, null);

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                        arrowY+slideOffset, 0, 0, 255, false, null, 0.8f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                        arrowY+slideOffset, 0, 0, 255, false, null, 0.9f);
            }
            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png",
                        btnSwitchX, btnSwitchY+slideOffset, 0, 0, 255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png",
                        btnSwitchX, btnSwitchY+slideOffset, 0, 0, 255, false, null);
            }
            controlAni();
        } else if (subState == 29) {
            drawMainScreen();

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box2_beijing.png", 95, 48+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box2_biaoti.png", 95, 55+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box2_tejia.png", 153, 105+slideOffset, 0, 0,
                    255, false, null);

            ImageDrawer.drawImage(frameBuffer, "bomb_box2_jinbi.png", 120, 128+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box2_zuanshi.png", 213, 128+slideOffset, 0, 0,
                    255, false, null);

            ImageDrawer.drawImage(frameBuffer, "bomb_box2_huojian.png", 120, 228+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box2_chongci.png", 213, 228+slideOffset, 0, 0,
                    255, false, null);

            ImageDrawer.drawImage(frameBuffer, "bomb_box2_tebie.png", 95, 324+slideOffset, 0, 0,
                    255, false, null);
            ImageDrawer.drawImage(frameBuffer, "bomb_box2_lingjian.png", 227, 350+slideOffset, 0, 0,
                    255, false, null);

            // The picture comes from the first id from 2 to 5 for which getItem returns null. If
            // all four return an item, the last pair is drawn.
            if (ItemManager.getInstance().getItem(2) == null) {
                ImageDrawer.drawImage(frameBuffer, "bomb_box2_beinalizi.png", 331, 141+slideOffset, 0,
                        0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "bomb_box2_beinali.png", 413, 177+slideOffset, 0, 0,
                        255, false, null);
            } else if (ItemManager.getInstance().getItem(3) == null) {
                ImageDrawer.drawImage(frameBuffer, "bomb_box2_lingmuzi.png", 331, 141+slideOffset, 0,
                        0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "bomb_box2_lingmu.png", 413, 177+slideOffset, 0, 0,
                        255, false, null);
            } else if (ItemManager.getInstance().getItem(4) == null) {
                ImageDrawer.drawImage(frameBuffer, "bomb_box2_yamahazi.png", 331, 141+slideOffset, 0,
                        0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "bomb_box2_yamaha.png", 413, 177+slideOffset, 0, 0,
                        255, false, null);
            } else if (ItemManager.getInstance().getItem(5) == null) {
                ImageDrawer.drawImage(frameBuffer, "bomb_box2_falalizi.png", 331, 141+slideOffset, 0,
                        0, 255, false, null);
                ImageDrawer.drawImage(frameBuffer, "bomb_box2_falali.png", 413, 177+slideOffset, 0, 0,
                        255, false, null);
            } else {
                ImageDrawer.drawImage(frameBuffer, "bomb_box2_jingxi.png", 331, 141+slideOffset, 0, 0,
                        255, false, null);
                ImageDrawer.drawImage(frameBuffer, "bomb_box2_dalibao.png", 413, 177+slideOffset, 0, 0,
                        255, false, null);
            }
            if (MainActivity.payEnabled) {
                if (btnHit) {
                    ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai1.png",
                            arrowX, arrowY+slideOffset, 0, 0, 255, false, null, 0.9f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai1.png",
                            arrowX, arrowY+slideOffset, 0, 0, 255, false, null);
                }
                // The price text is drawn only at rest, so its slideOffset term is always 0 here.
                if (slideOffset == 0) {
                    TextDrawer.drawText(frameBuffer, 19 + "元", arrowX + 50, arrowY + 13+slideOffset,
                            Color.rgb(97, 6, 12), 30.0f);
                }
            } else {
                if (btnHit) {
                    ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                            arrowY+slideOffset, 0, 0, 255, false, null, 0.9f);
                } else {
                    ImageDrawer.drawImage(frameBuffer, "car_libao_button_goumai.png", arrowX,
                            arrowY+slideOffset, 0, 0, 255, false, null);
                }
            }
            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png",
                        btnSwitchX, btnSwitchY+slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "libao_button_cha.png",
                        btnSwitchX, btnSwitchY+slideOffset, 0, 0, 255, false, null);
            }
            controlAni();

        }
        else if (subState == 30) {

            drawMainScreen();
            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            controlAni();
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_up.png", panelX3, panelY4
                    + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang1.jpg", panelX3, panelY4
                    + 51 + slideOffset, dialogWidth, dialogInnerHeight, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_kuang_down.png", panelX3,
                    panelY4 + 51 + dialogInnerHeight + slideOffset, dialogWidth, 51, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_tongyongtanchuang_ziti_tishi.png", panelX3 + dialogWidth / 2
                            - 50, panelY4 + 10 + slideOffset, 0, 0, 255, false,
                    null);

            // An empty dialogText leaves the body blank, but the buy button is still drawn.
            if (slideOffset == 0) {
                TextDrawer.drawText(frameBuffer, dialogText, panelX3 + 110,
                        panelY4 + 51 + 61, Color.BLUE, 25.0f);
            }

            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer,
                        "car_goumaitili_button_goumai.png", arrowX, arrowY + slideOffset,
                        0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "car_goumaitili_button_goumai.png", arrowX, arrowY + slideOffset,
                        0, 0, 255, false, null);
            }
            controlAni();

        }
        else if (subState == 31) {

            switch (currentLevel) {
                case 1:
                    drawShop();
                    break;
                case 2:
                    drawMenu();
                    break;
                case 6:
                    drawMainScreen();
                    break;
                default:
                    break;
            }

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "car_kefu_bg.png", panelX3, panelY4+slideOffset, 0,
                    0, 255, false, null);

            // 客服的字体
            if (slideOffset == 0) {
                // The QQ lines appear only for channels other than "7870", and only at rest.
                if (!(MainActivity.channel.equals("7870"))) {
                    TextDrawer.drawText(frameBuffer, "客服QQ：800000001", 308, 358, Color.YELLOW, 18f);
                    TextDrawer.drawText(frameBuffer, "玩家交流QQ群：100000002", 308, 380,
                            Color.YELLOW, 18f);
                }
            }

            ImageDrawer.drawImage(frameBuffer, "car_kefu_ziti1.png", panelX3 + 170, panelY4 + 218+slideOffset+10,
                    0, 0, 255, false, null);

            // The close button is pinned to 643, 100 on every frame, and that position stays for
            // later dialogs.
            btnSwitchX = 643;
            btnSwitchY = 100;
            
            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer,
                        "libao_button_cha.png", btnSwitchX, btnSwitchY+slideOffset,
                        0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer,
                        "libao_button_cha.png", btnSwitchX, btnSwitchY+slideOffset,
                        0, 0, 255, false, null);
            }
            controlAni();
        } // 客服提示
        else if (subState == 32) {

            // This dialog places its buttons from bottomX, bottomY2, arrowX, arrowY, btnSwitchX
            // and btnSwitchY, which are set outside this method.
            drawMainScreen();

            ImageDrawer.drawImage(frameBuffer, "black_bg.png", 0, 0, 800, 480, 255, false, null);
            ImageDrawer.drawImage(frameBuffer, "moto_new_bg1.png", 104, 60+slideOffset, 0, 0, 255,
                    false, null);

            if (bottomHit) {
                ImageDrawer.drawImage(frameBuffer, "moto_new_kefu.png", bottomX, bottomY2+slideOffset, 0, 0,
                        255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "moto_new_kefu.png", bottomX, bottomY2+slideOffset, 0, 0,
                        255, false, null);
            }
            if (btnHit) {
                ImageDrawer.drawImage(frameBuffer, "moto_new_goumai.png", arrowX,
                        arrowY+slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "moto_new_goumai.png", arrowX,
                        arrowY+slideOffset, 0, 0, 255, false, null);
            }

            if (cancelPressed) {
                ImageDrawer.drawImage(frameBuffer, "moto_new_cha.png", btnSwitchX,
                        btnSwitchY+slideOffset, 0, 0, 255, false, null, 0.9f);
            } else {
                ImageDrawer.drawImage(frameBuffer, "moto_new_cha.png", btnSwitchX,
                        btnSwitchY+slideOffset, 0, 0, 255, false, null);
            }
            controlAni();

        }
    }

/**
 * Race screen that turns drag gestures into model rotation, camera moves, car switching and list
 * scrolling, chosen by screenState. Most state is static, so every instance shares it.
 */
    // JPCT 相机
    public static int showState = 10;
    private int scrollListX = listBaseX + 6;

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
        else if (carStage != CAR_STAGE_WELCOME && carStage != CAR_STAGE_TOP_OPEN && carStage != 12) {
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
                    // A downward swipe sets swipedDown, and an upward one sets swipedUp.
                    // Neither flag is cleared here.
                    if (speedy > 1) {
                        
                        swipedDown = true;
                    }
                    else if (speedy < -1) {
                        swipedUp = true;
                    }
                }
            }
        }
        else if (screenState == 32) {

            if (moveX > scrollListX
                    && moveY > 150
                    && moveX < scrollListX + 264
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
    }
     

            
     }

// Draws the 3D garage scene and the 2D overlay of the current screen state every frame.
	public static boolean cameraAnimating=false;

	public static boolean hasPanel=false;
	public int titleY=55;
	public int frameBackButtonX=frameX+784-70;
	public int leftColumnX=frameX+65;
	public int frameFreeButtonX=frameX+77;
	public int backButtonX2=originX+11+620-72;
	public int backButtonY=originY+6;
	public int claimButtonX=originX+446;
	public int claimButtonY=originY+350;
	public int calendarX=originX+11;
	public int calendarY=originY+50;
	public int calendarFrameX=originX+11;
	public int weekRowY=originY+122;
	public boolean[] buttonPressed=new boolean[9];
	public int frameCount=0;
	public SimpleVector cameraPosition=new SimpleVector(0,-10,30);
	public SimpleVector cameraPosition2=new SimpleVector();
	public SimpleVector cameraDirection=new SimpleVector();
	public float cameraDistance=0;
	float popupScale=0;
	float popupFrame=0;

	
	/**
	 * Runs once per GL frame. A loading frame only loads the scene and draws nothing. Any other
	 * frame renders the 3D world, then the 2D overlay for screenState, then shows the buffer.
	 */
	@Override
	public final void onDrawFrame(GL10 gl) {
		GameClock.advance();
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
					drawShop();
					break;
				case 2:
					drawMenu();break;
				case 3:
					drawMenu();
					ImageDrawer.draw(frameBuffer, "black_bg.png",0,0,800,480,255,false,null);
					ImageDrawer.draw(frameBuffer, "black_bg.png",0,0,800,480,255,false,null);
					// advanceSlide moves slideOffset; every panel element adds slideOffset to its
					// y, so the panel slides in.
					controlAni();
					ImageDrawer.draw(frameBuffer,"car_shezhi_ziti1.png", 316,slideOffset+117,0,0,255,false,null);
					ImageDrawer.draw(frameBuffer,"car_zanting_kuang.png",0,slideOffset+162,0,0,255,false,null);
					if(GameConfig.musicOn)ImageDrawer.draw(frameBuffer,"car_button_ON.png",musicButtonX,musicButtonY+slideOffset,0,0,255,false,null);
					else ImageDrawer.draw(frameBuffer,"car_button_OFF.png",musicButtonX,musicButtonY+slideOffset,0,0,255,false,null);
					if(GameConfig.soundOn)ImageDrawer.draw(frameBuffer,"car_button_ON.png",soundButtonX,soundButtonY+slideOffset,0,0,255,false,null);
					else ImageDrawer.draw(frameBuffer,"car_button_OFF.png",soundButtonX,soundButtonY+slideOffset,0,0,255,false,null);
					if(vibrationOn)ImageDrawer.draw(frameBuffer,"car_button_ON.png",vibrateButtonX,vibrateButtonY+slideOffset,0,0,255,false,null);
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
					drawDialog();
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
						controlAni();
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
					drawRaceReady();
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

/**
 * Most state is static, so it is shared by every RaceScreen instance and outlives any one of them.
 * The instance layout fields below are computed once, from the base-class origins, when the object
 * is built; changing those origins later does not move these buttons.
 */
	public static int optionListX = -317;
	public static int bottomBtnX = 112;
	public static int bottomBtnY = 382;
	public static String eventButtonImage = "car_xinnian_huodong_button_goumai.png";
	public static int overlayBuyButtonY = 314;
	static boolean firstOfferShown = false;
	static boolean secondOfferShown = false;
	/**
	 * new Handler() with no looper argument binds to the looper of the thread that runs this
	 * static initializer. That thread must have a looper, or the class fails to load.
	 */
	public static Handler menuMessageHandler = new MenuHandler();
	/**
	 * The close button sits 70 px left of the 784 px panel's right edge; titleY 55 puts it at y 55
	 * to 100.
	 */
	public int closeBtnX = originX2 + 784 - 70;
	public int closeBtnY = titleY;
	public int middleButtonX = originX2 + 323;
	public int middleButtonY = titleY + 308;
	public int loginConfirmX = originX2 + 323;
	public int loginConfirmY = titleY + 308;
	/**
	 * 11 + 620 - 72 places the back button 559 px right of dailyPanelX, so its 50 px width ends 9
	 * px short of the panel's 620 px span.
	 */
	public int dailyBackX = dailyPanelX + 11 + 620 - 72;
	public int dailyBackY = dailyPanelY + 6;
	public int dailyClaimButtonX = dailyPanelX + 446;
	public int dailyClaimButtonY = dailyPanelY + 350;
	public int addButtonX = 346;
	public int menuButtonY = 13;
	public boolean pressedAdd = false;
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
	public boolean option1Pressed = false;
	public boolean option2Pressed = false;
	public boolean option3Pressed = false;
	public boolean option4Pressed = false;
	public int teamDesignButtonY = teamPanelY + 324;
	public int teamButtonX = teamPanelX + 304;
	public int teamButtonY = teamPanelY + 324;
	public int buyBtnX = teamButtonX;
	public int buyBtnY = teamButtonY;
	public int matchDuelButtonX = matchPanelX + 48;
	public int matchDuelButtonY = matchPanelY + 317;
	public int matchChallengeButtonX = matchPanelX + 272;
	public int matchChallengeButtonY = matchPanelY + 317;
	public int friendBeginButtonX = friendPanelX + 520;
	public int friendBeginButtonY = friendPanelY + 310;
	public int friendClaimButtonX = friendPanelX + 342;
	public int friendClaimButtonY = friendPanelY + 310;
	public int couponButtonX = couponPanelX + 267;
	public int couponButtonY = couponPanelY + 253;
	private boolean firstOfferPressed = false;
	private boolean secondOfferPressed = false;
	public int itemSlotY = itemSlotBaseY + 9;
	private boolean pvePressed = false;
	private boolean menuButtonPressed = false;
	public boolean[] homeButtonPressed = new boolean[7];
	public boolean topRightPressed = false;
	public boolean extraMenuPressed = false;
	public int topRightX = 705;
	public int topRightY = 13;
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
	public int detailExitButtonX = detailPanelX + 62;
	public int detailExitButtonY = detailPanelY + 274;
	public int selectedSlotX = 0;

	/** Where the last touch fell on the garage's drag area, on a locked car, and on the rank list. */
	int dragX = 0;
	int carTouchX = 0;
	int scrollY = 0;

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
			if (x > buyButtonX2 && y > overlayBuyButtonY && x < buyButtonX2 + 190 && y < overlayBuyButtonY + 60) {
				buyButtonHover = true;
			} else {
				buyButtonHover = false;
			}
		} else if (!inputBlocked) {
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
						tasksPressed = true;
					} else {
						tasksPressed = false;
					}
					// offerPressed is updated only while the event is active, the shown car is not
					// index 8 and car 8 is locked. In every other case it keeps its last value.
					if (MainActivity.eventActive && carIndex != 8
							&& !com.jallatro.storage.SaveManager.getInstance().getUnlockedCars()[8]) {
						if (x > ruleX && y > ruleY && x < ruleX + 158 && y < ruleY + 57) {
							offerPressed = true;
						} else {
							offerPressed = false;
						}
					}
					if (x > mailX && y > mailY && x < mailX + 116 && y < mailY + 56) {
						servicePressed = true;
					} else {
						servicePressed = false;
					}
					// carTouchX is written only for a locked car touched inside its 105 px square.
					// It is never cleared here.
					if (!com.jallatro.storage.SaveManager.getInstance().getUnlockedCars()[carIndex] && x > carX && y > carY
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
				} else if (carStage == CAR_STAGE_WELCOME) {
					if (x >= arrowX && x <= arrowX + 116 && y >= arrowY && y <= arrowY + 43) {
						btnHit = true;
					} else {
						btnHit = false;
					}
				} else if (carStage == CAR_STAGE_TOP_OPEN) {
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
				} else if (carStage != CAR_STAGE_WELCOME && carStage != CAR_STAGE_TOP_OPEN && carStage != 12) {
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
				if (x > startButtonX && y > startButtonY && x < startButtonX + 212 && y < startButtonY + 48) {
					startButtonPressed = true;
				} else {
					startButtonPressed = false;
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
				for (; slot < TrackCatalog.SEASONS; slot++) {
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
							// exactly its length. That index is skipped and the loop goes on, so the exit
							// and service checks below still run for this touch.
							if (i == goldItemSelected.length) {
								continue;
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
								continue;
							}
							partsItemSelected[i] = true;
							selectedSlotX = itemStartX + i * 158;
						}
					} else if (confirmExchange) {
						if (i == goldItemSelected.length) {
							continue;
						}
						goldItemSelected[i] = false;
					} else if (diamondTabSelected) {
						diamondItemSelected[i] = false;
					} else if (confirmGiftExchange) {
						if (i >= partsItemSelected.length) {
							continue;
						}
						partsItemSelected[i] = false;
					}
				}
				if (x > detailExitButtonX && y > detailExitButtonY && x < detailExitButtonX + 124 && y < detailExitButtonY + 49) {
					rechargePressed = true;
				} else {
					rechargePressed = false;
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
				if (com.game.manager.TaskManager.getInstance().getTasks().size() != 0) {
					for (int i = 0; i < com.game.manager.TaskManager.getInstance().getTasks().size(); i++) {
						// only finished tasks have a clickable claim button
						if (com.game.manager.TaskManager.getInstance().getTasks().get(i).getProgress()
								>= com.game.manager.TaskManager.getInstance().getTasks().get(i).getDefinition().getGoal()) {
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
				if (x > matchDuelButtonX && y > matchDuelButtonY && x < matchDuelButtonX + 123 && y < matchDuelButtonY + 45) {
					duelBtnPressed = true;
				} else {
					duelBtnPressed = false;
				}
				if (x > matchChallengeButtonX && y > matchChallengeButtonY && x < matchChallengeButtonX + 123 && y < matchChallengeButtonY + 45) {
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
				if (x > friendClaimButtonX && y > friendClaimButtonY && x < friendClaimButtonX + 126 && y < friendClaimButtonY + 49) {
					claimBtnPressed = true;
				} else {
					claimBtnPressed = false;
				}
				if (x > friendBeginButtonX && y > friendBeginButtonY && x < friendBeginButtonX + 126 && y < friendBeginButtonY + 49) {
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
						// the mode buttons: the box of the frame drawModeButton draws at x + 30, y + 47
						int[][] modeButtons = { { practiceX, practiceY }, { mainTaskX, mainTaskY }, { rewardTaskX, rewardTaskY } };
						modePressed = -1;
						for (int mode = 0; mode < modeButtons.length; mode++) {
							if (x > modeButtons[mode][0] + 30 && y > modeButtons[mode][1] + 47 && x < modeButtons[mode][0] + 140
									&& y < modeButtons[mode][1] + 79) {
								modePressed = mode;
							}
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
				if (x > friendBeginButtonX && y > friendBeginButtonY && x < friendBeginButtonX + 126 && y < friendBeginButtonY + 49) {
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
						&& matchTimedOut) {
					firstOfferPressed = true;
				} else {
					firstOfferPressed = false;
				}
				if (x > couponButtonX && y > couponButtonY && x < couponButtonX + 123 && y < couponButtonY + 46
						&& matchSearching) {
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
						if (x > dailyClaimButtonX && y > dailyClaimButtonY && x < dailyClaimButtonX + 124 && y < dailyClaimButtonY + 47) {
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
							if (x >= duobaoX + 149 && x <= duobaoX + 149 + 116 && y >= duobaoY + 159
									&& y <= duobaoY + 159 + 43) {
								btnHit = true;
							} else {
								btnHit = false;
							}
						} else if (subState == 20) {
							if (x >= giftButtonX && x <= giftButtonX + 260 && y >= giftButtonY && y <= giftButtonY + 48) {
								btnHit = true;
							} else {
								btnHit = false;
							}
							if (x >= btnSwitchX && x <= btnSwitchX + 30 && y >= btnSwitchY && y <= btnSwitchY + 30) {
								cancelPressed = true;
							} else {
								cancelPressed = false;
							}
							if (x >= bottomX && x <= bottomX + 116 && y >= bottomY2 && y <= bottomY2 + 56) {
								bottomHit = true;
							} else {
								bottomHit = false;
							}
						} else if (subState == 21) {
							if (x >= giftButtonX && x <= giftButtonX + 260 && y >= giftButtonY && y <= giftButtonY + 48) {
								btnHit = true;
							} else {
								btnHit = false;
							}
							if (x >= btnSwitchX && x <= btnSwitchX + 30 && y >= btnSwitchY && y <= btnSwitchY + 30) {
								cancelPressed = true;
							} else {
								cancelPressed = false;
							}
							if (x >= bottomX && x <= bottomX + 116 && y >= bottomY2 && y <= bottomY2 + 56) {
								bottomHit = true;
							} else {
								bottomHit = false;
							}
						} else if (subState == 22) {
							// Each list entry is 180 x 40 and spaced itemSpacing apart. If entries
							// overlap, more than one flag can be set by the same touch.
							for (int i = 0; i < itemSelected.length; i++) {
								if (x >= itemStartX2 + itemSpacing * i && x <= itemStartX2 + itemSpacing * i + 180
										&& y >= itemY3 && y <= itemY3 + 40) {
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
							if (x >= bottomX && x <= bottomX + 100 && y >= bottomY2 && y <= bottomY2 + 42) {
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
					if (x > cameraOffset + 233 && y > optionListY + 44 && x < cameraOffset + 233 + 70
							&& y < optionListY + 44 + 50) {
						option1Pressed = true;
					} else {
						option1Pressed = false;
					}
					if (x > cameraOffset + 233 && y > optionListY + 44 + 67 && x < cameraOffset + 233 + 70
							&& y < optionListY + 44 + 67 + 50) {
						option2Pressed = true;
					} else {
						option2Pressed = false;
					}
					if (x > cameraOffset + 233 && y > optionListY + 44 + 134 && x < cameraOffset + 233 + 70
							&& y < optionListY + 44 + 134 + 50) {
						option3Pressed = true;
					} else {
						option3Pressed = false;
					}
					if (x > cameraOffset + 233 && y > optionListY + 44 + 201 && x < cameraOffset + 233 + 70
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
					if (com.core.data.CarManager.getInstance().getCar(carIndex).isAvailable() && carIndex < 10) {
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
					if (blueprintOwned) {
						if (x > buyButtonX && y > buyButtonY2 && x < buyButtonX + 105 && y < buyButtonY2 + 37) {
							buyPressed = true;
						} else {
							buyPressed = false;
						}
						if (x > teamButtonX && y > teamButtonY && x < teamButtonX + 105 && y < teamButtonY + 37) {
							startPressed = true;
						} else {
							startPressed = false;
						}
					} else if (x > teamButtonX && y > teamDesignButtonY && x < teamButtonX + 105 && y < teamDesignButtonY + 37) {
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
					if (x > teamButtonX && y > teamButtonY && x < teamButtonX + 105 && y < teamButtonY + 37) {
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

	/**
	 * Called when the finger lifts: the button that handleTouch pressed on the current screen (in
	 * dialog 18, of the current subState) does its action, then the screen's pressed flags are
	 * cleared.
	 */
	public final void handleRelease(float x, float y) {
		if (busy) {
			// purchase popup (busy overlay)
			// close; or buy the page's product: the SDK is asked to pay, and only its paid answer grants it
			if (backHit) {
				busy = false;
			} else if (buyButtonHover) {
				PayManager2.getInstance().pay("", pageType);
				busy = false;
			}
			backHit = false;
			buyButtonHover = false;
		} else if (inputBlocked) {
			// touches are ignored
		} else if (getScreenId() == 2) {
			// main menu
			// event: the New Year login reward
			if (menuButtonPressed) {
				setState(31);
			}
			// check-in
			if (topRightPressed) {
				setState(29);
			}
			// exchange: the shop's gold exchange tab
			if (exchangeBtnPressed) {
				confirmExchange = true;
				diamondTabSelected = false;
				confirmGiftExchange = false;
				setState(1);
			}
			// More games and community lead out of the game (extraMenuPressed); nothing in the game opens.
			// exit asks first (dialog 0)
			if (homeButtonPressed[0]) {
				subState = 0;
				setState(18);
			}
			// settings
			if (homeButtonPressed[1]) {
				setState(3);
			}
			// help
			if (homeButtonPressed[2]) {
				subState = 9;
				setState(18);
			}
			// about
			if (homeButtonPressed[3]) {
				subState = 8;
				setState(18);
			}
			// start: the garage. The first time, the next frame loads the scene and models and then
			// enters state 6 itself.
			if (homeButtonPressed[4]) {
				if (!hasPanel) {
					pendingInit = true;
				} else {
					setState(6);
				}
			}
			// customer service
			if (homeButtonPressed[6]) {
				subState = 31;
				setState(18);
			}
			menuButtonPressed = false;
			topRightPressed = false;
			exchangeBtnPressed = false;
			extraMenuPressed = false;
			for (int i = 0; i < homeButtonPressed.length; i++) {
				homeButtonPressed[i] = false;
			}
		} else if (getScreenId() == 3) {
			// settings
			// OK: the panel slides out, and controlAni then returns to the main menu
			if (okPressed) {
				changeTurnName = true;
			}
			// The toggles are not hit-tested on touch; the lift is tested here, once the panel is at
			// rest. Each toggle is 120 x 46.
			if (slideOffset == 0) {
				if (x > musicButtonX && y > musicButtonY && x < musicButtonX + 120 && y < musicButtonY + 46) {
					toggleMusic();
				}
				if (x > soundButtonX && y > soundButtonY && x < soundButtonX + 120 && y < soundButtonY + 46) {
					toggleSound();
				}
				if (x > vibrateButtonX && y > vibrateButtonY && x < vibrateButtonX + 120 && y < vibrateButtonY + 46) {
					toggleVibration();
				}
				// control: tilt or touch
				if (x > controlButtonX && y > controlButtonY && x < controlButtonX + 120 && y < controlButtonY + 46) {
					gravityControl = !gravityControl;
				}
			}
			okPressed = false;
		} else if (getScreenId() == 29) {
			// check-in
			if (dayBonus == 0) {
				// back: the calendar slides out, and controlAni then returns to the main menu
				if (buttonPressed[0]) {
					changeTurnName = true;
				}
				// claim today's card (the button shows only while today's claim is open). Before any day
				// is known (-1) the first card is today's. The seventh card's car is given by the server;
				// no car is named for it here.
				if (buttonPressed[8] && !dayLimitReached) {
					int day = checkinDay < 0 ? 0 : checkinDay;
					if (day == 0 || day == 2 || day == 5) {
						Account.addGold(Integer.parseInt(rewardAmounts[day]));
					} else if (day == 1) {
						Account.addDiamonds(Integer.parseInt(rewardAmounts[1]));
					} else if (day == 3) {
						Account.addParts(Integer.parseInt(rewardAmounts[3]));
					} else if (day == 4) {
						Account.addItems(Account.SPRINT, Integer.parseInt(rewardAmounts[4]));
					} else if (day > 6) {
						Account.addParts(Integer.parseInt(rewardAmounts[7]));
					}
					// the claimed day as the server answers it: the reward popup (dayBonus 1) shows
					setDayState(day + 1, true, 1);
				}
				buttonPressed[0] = false;
				buttonPressed[8] = false;
			} else if (dayBonus == 1) {
				// OK on the reward popup: back to the calendar, the popup grows again next time
				if (btnHit) {
					dayBonus = 0;
					popupScale = 0;
					popupFrame = 0;
				}
				btnHit = false;
			}
		} else if (getScreenId() == 6) {
			// garage
			// tutorial welcome: OK takes the 300 diamonds shown (a player who owns a car already had
			// them) and points at the buy button
			if (btnHit && carStage == CAR_STAGE_WELCOME && GameHolder.getInstance().getPlayer().getMode() == 0) {
				if (!Account.hasGarage()) {
					Account.addDiamonds(300);
					carStage = 11;
				} else {
					carStage = 12;
				}
			}
			releaseTopBarAdd();
			// back to the main menu
			if (backPressed) {
				setState(2);
			}
			// lottery (treasure draw)
			if (lottoPressed) {
				setState(19);
			}
			// tasks
			if (tasksPressed) {
				setState(26);
			}
			// special offer (car 8)
			if (offerPressed) {
				subState = 32;
				setState(18);
			}
			// customer service
			if (servicePressed) {
				subState = 31;
				setState(18);
			}
			// the lock of a locked car: the "not owned yet" notice
			if (carTouchX != 0 && x > carX && y > carY && x < carX + 105 && y < carY + 105) {
				subState = 1;
				setState(18);
			}
			// the car (the drag area), owned and lifted without a swipe (no car switch under way): the showcase
			if (dragX != 0 && !lottoPressed && !servicePressed && !offerPressed && x > 85.0F && y > 90.0F && x < 695.0F
					&& y < 386.0F && !cameraBack && !cameraForward && SaveManager.getInstance().getUnlocks()[carIndex]) {
				setState(33);
			}
			// PvP: the duel panel, with the data the panel already holds
			if (pvpPressed) {
				if (uiPanel == null) {
					uiPanel = new UiDialog();
				}
				enterPvpBattle(DuelManager.getInstance().getDuelPlayerCount(), DuelManager.getInstance().getArenaPlayerCount(),
						circuit, DuelManager.getInstance().getRewardList());
			}
			// PvE: the race map (in the tutorial, its guided step)
			if (pvePressed) {
				setState(21);
				if (carStage == 12) {
					carStage = 13;
				}
			}
			// action button: on a locked car speed up the assembly of the car before it (dialog 5), the
			// car 8 offer, or buy it; on an owned car upgrade it
			if (actionButtonPressed) {
				if (!SaveManager.getInstance().getUnlocks()[carIndex]) {
					if (carIndex != 0 && SaveManager.getInstance().getUnlocks()[carIndex - 1]
							&& ItemManager.getInstance().getCar(carIndex - 1).getUpgradeState() == CarInfo.ASSEMBLING) {
						subState = 5;
						setState(18);
					} else if (carIndex == 8 && MainActivity.showGiftBox) {
						subState = 32;
						setState(18);
					} else {
						buyCar(carIndex);
						// tutorial: once bought, point at PvE
						if (carStage == CAR_STAGE_TOP_OPEN && SaveManager.getInstance().getUnlocks()[carIndex]) {
							carStage = 12;
						}
					}
				} else {
					setState(20);
				}
			}
			// switch car: the arrows at the edges (not hit-tested on touch) work as a swipe does; the
			// tutorial's first steps keep the car
			if (screenState == 6 && !cameraBack && !cameraForward
					&& (GameHolder.getInstance().getPlayer().getMode() != 0 || carStage > 12)) {
				if (carIndex < 10 && x > changeLeftX && y > changeLeftY && x < changeLeftX + 44 && y < changeLeftY + 44) {
					cameraForward = true;
					selectCar(++carIndex);
					changeUserCar(carIndex);
				} else if (carIndex > 0 && x > changeRightX && y > changeRightY && x < changeRightX + 44
						&& y < changeRightY + 44) {
					cameraBack = true;
					selectCar(--carIndex);
					changeUserCar(carIndex);
				}
			}
			btnHit = false;
			backPressed = false;
			lottoPressed = false;
			tasksPressed = false;
			offerPressed = false;
			servicePressed = false;
			carTouchX = 0;
			dragX = 0;
			pvpPressed = false;
			pvePressed = false;
			actionButtonPressed = false;
		} else if (getScreenId() == 33) {
			// car showcase
			// back: the camera returns (captured on the first frame), then state 6
			if (backPressed) {
				frameCount = 0;
				cameraAnimating = true;
			}
			backPressed = false;
		} else if (getScreenId() == 20) {
			// upgrade
			releaseTopBarAdd();
			// back: the panel slides right, and moveCameraSide then enters state 6
			if (backPressed) {
				cameraDirection2 = 2;
			}
			// the four rows' buy buttons (shown while the part is not full) use the upgrade items;
			// effectSlot is the row the flash plays on
			if (option1Pressed && ItemManager.getInstance().getCar(carIndex).getFirstCost() != 0) {
				effectSlot = 0;
				useItem(0, ItemManager.getInstance().getCar(carIndex).getFirstCost());
			}
			if (option2Pressed && ItemManager.getInstance().getCar(carIndex).getSecondCost() != 0) {
				effectSlot = 1;
				useItem(1, ItemManager.getInstance().getCar(carIndex).getSecondCost());
			}
			if (option3Pressed && ItemManager.getInstance().getCar(carIndex).getThirdCost() != 0) {
				effectSlot = 2;
				useItem(2, ItemManager.getInstance().getCar(carIndex).getThirdCost());
			}
			if (option4Pressed && ItemManager.getInstance().getCar(carIndex).getFourthCost() != 0) {
				effectSlot = 3;
				useItem(3, ItemManager.getInstance().getCar(carIndex).getFourthCost());
			}
			// upgrade pack icon: its purchase popup
			if (garageHit && canOpenSubPanel) {
				pageType = 19;
				showTitle = true;
				busy = true;
			}
			// the button at infoX: evolve on a full car (while the next car is not owned), else
			// one-click max, a paid item (its purchase popup)
			if (infoHit || infoHitAlt) {
				if (ItemManager.getInstance().getCar(carIndex).isFullyUpgraded()) {
					if (carIndex < 10 && ItemManager.getInstance().getCar(carIndex + 1) == null) {
						setState(27);
					}
				} else {
					pageType = 10;
					showTitle = true;
					busy = true;
				}
			}
			if (pvpPressed) {
				if (uiPanel == null) {
					uiPanel = new UiDialog();
				}
				enterPvpBattle(DuelManager.getInstance().getDuelPlayerCount(), DuelManager.getInstance().getArenaPlayerCount(),
						circuit, DuelManager.getInstance().getRewardList());
			}
			if (pvePressed) {
				setState(21);
			}
			backPressed = false;
			option1Pressed = false;
			option2Pressed = false;
			option3Pressed = false;
			option4Pressed = false;
			garageHit = false;
			infoHit = false;
			infoHitAlt = false;
			pvpPressed = false;
			pvePressed = false;
		} else if (getScreenId() == 27) {
			// evolve (pending build)
			releaseTopBarAdd();
			// back to the upgrade screen
			if (backPressed) {
				setState(20);
			}
			// buy parts and start share one place: parts short shows buy parts (dialog 4); enough shows
			// start, which spends the parts and assembles the next car (state 28). The car in hand stays
			// assembling until the end time.
			if ((buyPressed || startPressed) && blueprintOwned) {
				int required = CarCatalog.getInstance().getCars().get(carIndex + 1).getRequiredParts();
				if (GameHolder.getInstance().getPlayer().getPartCount() < required) {
					subState = 4;
					setState(18);
				} else {
					Account.addParts(-required);
					PrefsStore.putString("car" + carIndex + "_end", "" + (System.currentTimeMillis() + ASSEMBLY_MILLIS));
					PrefsStore.putInt("car" + carIndex + "_state", CarInfo.ASSEMBLING);
					setState(28);
				}
			}
			// the blueprint is won on the race map
			if (designPressed) {
				setState(21);
			}
			backPressed = false;
			buyPressed = false;
			startPressed = false;
			designPressed = false;
		} else if (getScreenId() == 28) {
			// assembly
			releaseTopBarAdd();
			// back to the garage
			if (backPressed) {
				setState(6);
			}
			// speed up while assembling: the early evolution dialog (5)
			if (confirmHit && ItemManager.getInstance().getItem(carIndex) != null
					&& ItemManager.getInstance().getItem(carIndex).getStatus() == CarInfo.ASSEMBLING) {
				subState = 5;
				setState(18);
			}
			backPressed = false;
			confirmHit = false;
		} else if (getScreenId() == 26) {
			// tasks
			releaseTopBarAdd();
			// back to the garage
			if (backPressed) {
				setState(6);
			}
			// claim: a finished task's reward (claim refuses an unfinished or claimed one)
			for (int i = 0; i < rewardPressedFlags.length; i++) {
				if (rewardPressedFlags[i] && i < TaskManager.getInstance().getTasks().size()) {
					TaskManager.getInstance().getTasks().get(i).claim();
				}
				rewardPressedFlags[i] = false;
			}
			backPressed = false;
		} else if (getScreenId() == 19) {
			// lottery (treasure draw)
			// close: back to the garage
			if (buttonHits[0]) {
				setState(6);
			}
			// the right panel button: the draw records (dialog 10)
			if (buttonHits[1]) {
				subState = 10;
				setState(18);
			}
			// page arrows; savedRank keeps the page while a dialog is open over the screen
			if (buttonHits[6] && boxSlot > 0) {
				boxSlot--;
				savedRank = boxSlot;
			}
			if (buttonHits[7] && boxSlot < 3) {
				boxSlot++;
				savedRank = boxSlot;
			}
			// free draw, once a day; the records then show the prize
			if (buttonHits[2] && Account.getInstance().hasFreeDraw()) {
				Account.getInstance().startDraw(Account.FREE_DRAW);
				subState = 10;
				setState(18);
			}
			// ticket draw for 2000 gold; gold short opens the gold purchase dialog
			if (buttonHits[3]) {
				if (rewardTier(2000) == 0) {
					Account.addCoins(-2000);
					Account.getInstance().startDraw(Account.TICKET_DRAW);
					subState = 10;
				} else {
					subState = 3;
				}
				setState(18);
			}
			// big draw for 10000 gold (spendGoldForDraw opens the gold purchase dialog when short)
			if (buttonHits[4]) {
				spendGoldForDraw();
				if (screenState == 19) {
					subState = 10;
					setState(18);
				}
			}
			// login confirm of the result phase
			if (buttonHits[5]) {
				phase = 0;
			}
			for (int i = 0; i < buttonHits.length; i++) {
				buttonHits[i] = false;
			}

		} else if (getScreenId() == 21) {
			// race map
			if (needsPurchase) {
				// The car is short of the track's power: go on with it, or change it in the garage.
				if (btnHit) {
					needsPurchase = false;
					startFromMap();
				} else if (cancelPressed) {
					needsPurchase = false;
					setState(6);
				}
				btnHit = false;
				cancelPressed = false;
			} else {
				releaseTopBarAdd();
				if (backPressed) {
					setState(6);
				}
				// item bar: sprint, rocket, weapon (item kinds 1, 2, 3)
				if (item1Ready) {
					openItemPurchase(1);
				} else if (item2Ready) {
					openItemPurchase(2);
				} else if (item3Ready) {
					openItemPurchase(3);
				}
				// a mode button selects its mode
				if (modePressed >= 0) {
					raceMode = modePressed;
				}
				modePressed = -1;
				// start: a car short of the track's power asks first (not in the guide, mode 0)
				if (pvePressed) {
					if (GameHolder.getInstance().getPlayer().getMode() != 0
							&& getCurrentGameState().getRequiredPower() - CarManager.getInstance().getCar(carIndex).getPower() > 0) {
						needsPurchase = true;
					} else {
						startFromMap();
					}
				}
				backPressed = false;
				item1Ready = false;
				item2Ready = false;
				item3Ready = false;
				pvePressed = false;
			}
		} else if (getScreenId() == 35) {
			// race ready
			if (needsPurchase) {
				// The car is short of the track's power: race with it, or change it in the garage.
				if (btnHit) {
					needsPurchase = false;
					raceOnTrack(pveLevel);
				} else if (cancelPressed) {
					needsPurchase = false;
					setState(6);
				}
				btnHit = false;
				cancelPressed = false;
			} else {
				releaseTopBarAdd();
				// back to the season's tracks
				if (backPressed) {
					setState(34);
				}
				// boost rows: sprint, rocket, weapon (item kinds 1, 2, 3)
				for (int i = 0; i < 3; i++) {
					if (carButtonPressed[i]) {
						openItemPurchase(i + 1);
					}
					carButtonPressed[i] = false;
				}
				// start the race on the chosen track; a car short of its power asks first
				if (pvePressed) {
					if (TrackManager.getInstance().getTrackById(pveLevel).getRequiredPower()
							- CarManager.getInstance().getCar(carIndex).getPower() > 0) {
						needsPurchase = true;
					} else {
						raceOnTrack(pveLevel);
					}
				}
				backPressed = false;
				pvePressed = false;
			}
		} else if (getScreenId() == 34) {
			// season tracks
			releaseTopBarAdd();
			// season bar: the touched slot becomes the season shown
			if (highlightSlot >= 0 && highlightSlot < TrackCatalog.SEASONS) {
				selectedSeason = highlightSlot;
			}
			highlightSlot = -5;
			if (backPressed) {
				setState(21);
			}
			// race (shown for an open season): the next main-line stage if it lies in this
			// season, else the season's first track, on the race-ready screen
			if (pvePressed && seasonUnlocked[selectedSeason]) {
				int stage = nextStageIndex();
				if ((stage - 1) / TrackCatalog.TRACKS_PER_SEASON != selectedSeason) {
					stage = selectedSeason * TrackCatalog.TRACKS_PER_SEASON + 1;
				}
				pveLevel = stage;
				setState(35);
			}
			backPressed = false;
			pvePressed = false;
		} else if (getScreenId() == 32) {
			// gold-league rank
			// start: the league's race, on the bounty track
			if (startButtonPressed) {
				raceOnTrack(TrackCatalog.BOUNTY_TRACK);
			}
			startButtonPressed = false;
		} else if (getScreenId() == 31) {
			// login reward
			// claim: today's (pageIndex) reward, as the popup lists it
			if (claimPressed && !compactLayout) {
				if (pageIndex >= 4 && pageIndex <= 6) {
					Account.addDiamonds(100);
				} else if (pageIndex >= 7 && pageIndex <= 9) {
					Account.addGold(5000);
					Account.addParts(20);
					Account.addItems(Account.SPRINT, 1);
				} else {
					// rocket on even days, weapon on odd days, and a sprint
					Account.addGold(5000);
					Account.addItems(pageIndex % 2 == 0 ? Account.ROCKET : Account.WEAPON, 1);
					Account.addItems(Account.SPRINT, 1);
				}
				Account.claimLoginReward();
				compactLayout = true;
			}
			// leave, back to the garage
			if (closePressed) {
				setState(6);
			}
			claimPressed = false;
			closePressed = false;
		} else if (getScreenId() == 22) {
			// duel panel
			releaseTopBarAdd();
			if (backPressed) {
				setState(6);
			}
			// duel: the PvP record list; challenge: the win-streak ladder
			if (duelBtnPressed) {
				setState(24);
			} else if (challengeBtnPressed) {
				setState(23);
			}
			backPressed = false;
			duelBtnPressed = false;
			challengeBtnPressed = false;
		} else if (getScreenId() == 23) {
			// win-streak challenge
			releaseTopBarAdd();
			if (backPressed) {
				setState(22);
			}
			// claim (shown with a streak): at the top of the ladder the rewards are given,
			// otherwise the quit-streak dialog asks first
			if (claimBtnPressed && circuit != 0 && !buyingItem) {
				if (circuit == 6) {
					for (Object r : DuelManager.getInstance().getEarnedRewards()) {
						Account.grant((Reward) r);
					}
					circuit = 0;
					DuelManager.getInstance().setStreak(0);
				} else {
					subState = 18;
					setState(18);
				}
			}
			// begin (below the top of the ladder): one heart per race, else the buy-hearts dialog
			if (beginBtnPressed && circuit != 6) {
				if (GameHolder.getInstance().getPlayer().getStamina() >= 1) {
					Account.addStamina(-1);
					matchFee = 0;
					matchStamina = 1;
					startMatch();
				} else {
					subState = 12;
					setState(18);
				}
			}
			backPressed = false;
			claimBtnPressed = false;
			beginBtnPressed = false;
		} else if (getScreenId() == 24) {
			// PvP record list
			releaseTopBarAdd();
			if (backPressed) {
				setState(22);
			}
			// begin: the entry fee (170 diamonds for VIP, else 188), else the buy-diamonds dialog
			if (beginBtnPressed) {
				int fee = Account.getInstance().isVip() ? 170 : 188;
				if (GameHolder.getInstance().getPlayer().getDiamonds() >= fee) {
					Account.addDiamonds(-fee);
					matchFee = fee;
					matchStamina = 0;
					startMatch();
				} else {
					diamondIndex = PayManager2.findItemIndex(fee - GameHolder.getInstance().getPlayer().getDiamonds());
					subState = 23;
					setState(18);
				}
			}
			backPressed = false;
			beginBtnPressed = false;
		} else if (getScreenId() == 25) {
			// matchmaking
			releaseTopBarAdd();
			// OK after a time-out, cancel while matching, or back: the match is left, and what
			// begin took is given back unless the race has started
			if (firstOfferPressed || secondOfferPressed || backPressed) {
				if (battleStarting || matchSearching || matchTimedOut) {
					Account.addDiamonds(matchFee);
					Account.addStamina(matchStamina);
				}
				int from = matchStamina > 0 ? 23 : 24;
				matchFee = 0;
				matchStamina = 0;
				battleStarting = false;
				matchSearching = false;
				matchTimedOut = false;
				RaceConfig.matchingActive = false;
				setState(from);
			}
			firstOfferPressed = false;
			secondOfferPressed = false;
			backPressed = false;
		} else if (getScreenId() == 1) {
			// shop
			// the top bar's + buttons pick the tab: gold exchange, diamond packs, parts exchange
			if (goldAddPressed || diamondAddPressed || pressedAdd) {
				confirmExchange = goldAddPressed;
				diamondTabSelected = diamondAddPressed;
				confirmGiftExchange = pressedAdd;
			}
			// a card: a diamond pack is paid through the SDK; a gold or parts exchange spends
			// diamonds (dialog 15 confirms) or asks for the diamonds short
			for (int i = 0; i < diamondItemSelected.length; i++) {
				if (confirmExchange) {
					if (i < goldItemSelected.length && goldItemSelected[i]) {
						mConfirmed = true;
						mGiftConfirmed = false;
						prepareDiamondExchange(0, i);
					}
				} else if (diamondTabSelected) {
					if (diamondItemSelected[i]) {
						reportPayEvent(i);
					}
				} else if (confirmGiftExchange) {
					if (i < partsItemSelected.length && partsItemSelected[i]) {
						mConfirmed = false;
						mGiftConfirmed = true;
						prepareDiamondExchange(1, i);
					}
				}
			}
			// recharge: the month card
			if (rechargePressed) {
				openRecharge();
			}
			// customer service
			if (serviceButtonPressed) {
				subState = 31;
				setState(18);
			}
			// back to the screen the shop was opened from
			if (backPressed) {
				setState(shopOpenedFrom == 0 ? 6 : shopOpenedFrom);
			}
			java.util.Arrays.fill(diamondItemSelected, false);
			java.util.Arrays.fill(goldItemSelected, false);
			java.util.Arrays.fill(partsItemSelected, false);
			goldAddPressed = false;
			diamondAddPressed = false;
			pressedAdd = false;
			rechargePressed = false;
			serviceButtonPressed = false;
			backPressed = false;
		} else if (getScreenId() == 30) {
			// rank pages
			// confirm: race on the chosen track
			if (shopButtonPressed[0]) {
				raceOnTrack(pveLevel);
			}
			// rows: super start and engine tuning (item kinds 4, 5, for gold)
			if (shopButtonPressed[1]) {
				openItemPurchase(4);
			} else if (shopButtonPressed[2]) {
				openItemPurchase(5);
			}
			// items: sprint, rocket, weapon (item kinds 1, 2, 3)
			if (item1Ready) {
				openItemPurchase(1);
			} else if (item2Ready) {
				openItemPurchase(2);
			} else if (item3Ready) {
				openItemPurchase(3);
			}
			java.util.Arrays.fill(shopButtonPressed, false);
			item1Ready = false;
			item2Ready = false;
			item3Ready = false;

		} else if (getScreenId() == 18) {
			// dialogs, by subState
			int diamonds = GameHolder.getInstance().getUser().getDiamonds();
			if (showDiamondPrompt && MainActivity.payPromptEnabled) {
				// The diamond prompt lies over the dialog: buy asks for the pack at diamondIndex;
				// both buttons put the dialog behind back in place (the prompt moved its buttons).
				if (btnHit) {
					PayManager2.getInstance().pay("", diamondIndex);
				}
				if (btnHit || cancelPressed) {
					showDiamondPrompt = false;
					initSubState();
				}
			} else if (subState == 0) {
				// exit: the SDK's exit, as the back key gives it; cancel slides the dialog out
				if (btnHit && !MainActivity.exitBlocked) {
					DKPlatform.getInstance().bdgameExit(MainActivity.getInstance(), PayManager.exitCallback);
				}
				if (cancelPressed) {
					changeTurnName = true;
				}
			} else if (subState == 1) {
				// a car not owned yet: confirm buys it
				if (btnHit) {
					buyCar(carIndex);
					changeTurnName = true;
				}
				if (cancelPressed) {
					changeTurnName = true;
				}
			} else if (subState == 2) {
				// item purchase: payStatus 1 exchanges 100 diamonds for the 10000 gold the item
				// costs (rewardTier's rate) and buys it; payStatus 2 asks for the diamond pack;
				// otherwise the item is bought, and a shortfall leaves the dialog open with the
				// payStatus question handleButton set
				if (btnHit) {
					if (payStatus == 1) {
						payStatus = 0;
						Account.addDiamonds(-100);
						Account.addGold(10000);
						handleButton(itemKind);
					} else if (payStatus == 2) {
						payStatus = 0;
						claimPurchaseReward(itemKind);
					} else {
						handleButton(itemKind);
					}
					if (payStatus == 0) {
						changeTurnName = true;
					}
				}
				if (cancelPressed) {
					payStatus = 0;
					changeTurnName = true;
				}
			} else if (subState == 3) {
				// gold short: carLevel diamonds buy gold at rewardTier's rate of 100 gold a
				// diamond; short of diamonds, the diamond prompt offers the pack that covers them
				if (btnHit) {
					if (diamonds >= carLevel) {
						Account.addDiamonds(-carLevel);
						Account.addGold(carLevel * 100);
						changeTurnName = true;
					} else {
						diamondIndex = PayManager2.findItemIndex(carLevel - diamonds);
						if (MainActivity.payPromptEnabled) {
							showDiamondPrompt = true;
						} else {
							PayManager2.getInstance().pay("", diamondIndex);
						}
					}
				}
				if (cancelPressed) {
					changeTurnName = true;
				}
			} else if (subState == 4 || subState == 27) {
				// parts purchase: the shop's parts tab; start items: the item pack (2 yuan,
				// granted by PayResultHandler 22); the special-offer button opens the special
				// bundle (sub 29)
				if (btnHit && subState == 4) {
					diamondTabSelected = false;
					confirmExchange = false;
					confirmGiftExchange = true;
					setState(1);
				}
				if (btnHit && subState == 27) {
					PayManager2.getInstance().payProduct(13, PayResultHandler.getInstance(), 22);
				}
				if (extraHit) {
					subState = 29;
					setState(18);
				}
				if (cancelPressed) {
					changeTurnName = true;
				}
			} else if (subState == 5) {
				// early evolution: the quick-build payment
				if (btnHit) {
					PayManager2.getInstance().pay("", 19);
					changeTurnName = true;
				}
				if (cancelPressed) {
					changeTurnName = true;
				}
			} else if (subState == 6) {
				// change avatar: a tap on one of the four avatars picks it, confirm stores it (the
				// wait dialog confirmAvatar shows closes at once, as nothing is awaited)
				for (int i = 0; i < 4; i++) {
					if (x >= panelX3 + 33 + i * 110 && x <= panelX3 + 33 + i * 110 + 100 && y >= panelY4 + 75
							&& y <= panelY4 + 165) {
						selectedAvatar = i;
					}
				}
				if (btnHit) {
					confirmAvatar();
					messageHandler.sendEmptyMessage(3);
					changeTurnName = true;
				}
				if (cancelPressed) {
					changeTurnName = true;
				}
			} else if (subState == 8 || subState == 9 || subState == 10 || subState == 16) {
				// about, help, draw records: these do not slide, so they close at once
				if (btnHit || cancelPressed) {
					setState(currentLevel);
				}
			} else if (subState == 11) {
				// network: confirm opens the system's network settings; both close the dialog
				if (btnHit) {
					launchIntent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
					launchPending = true;
					MainActivity.instance.runOnUiThread(delayedRunnable);
				}
				if (btnHit || cancelPressed) {
					setState(currentLevel);
				}
			} else if (subState == 12 || subState == 13) {
				// 5 hearts / 3 bounty tokens for 200 diamonds; short of them, the pack the dialog
				// names (PayManager2.findItemIndex(200)) is asked for
				if (btnHit) {
					if (diamonds >= 200) {
						Account.addDiamonds(-200);
						if (subState == 12) {
							Account.addStamina(5);
						} else {
							Account.addBountyTokens(3);
						}
						changeTurnName = true;
					} else {
						PayManager2.getInstance().buyDiamonds(200);
					}
				}
				if (cancelPressed) {
					changeTurnName = true;
				}
			} else if (subState == 14) {
				// PvP result: PvpManager gave the reward; confirm slides out to the record list
				if (bonusHit) {
					changeTurnName = true;
				}
			} else if (subState == 15) {
				// exchange: exchangeDiamonds diamonds for exchangeGold gold (gold tab) or parts
				// (parts tab; below 10 it is an upgrade pack's number, which nothing grants)
				if (btnHit && diamonds >= exchangeDiamonds) {
					if (confirmExchange) {
						Account.addDiamonds(-exchangeDiamonds);
						Account.addGold(exchangeGold);
					} else if (confirmGiftExchange && exchangeGold >= 10) {
						Account.addDiamonds(-exchangeDiamonds);
						Account.addParts(exchangeGold);
					}
				}
				if (btnHit || cancelPressed) {
					changeTurnName = true;
				}
			} else if (subState == 18) {
				// quit the streak: its rewards are claimed and the streak ends
				if (btnHit) {
					for (Object reward : DuelManager.getInstance().getEarnedRewards()) {
						Account.grant((Reward) reward);
					}
					circuit = 0;
					DuelManager.getInstance().setStreak(0);
				}
				if (btnHit || cancelPressed) {
					changeTurnName = true;
				}
			} else if (subState == 20 || subState == 21 || subState == 32) {
				// gift packs: car 7 (sub 20) or the Ducati, car 10 (sub 21), with the bundle, 29
				// yuan; the new moto offer: car 5, 15 yuan; the service button opens sub 31
				if (btnHit && subState == 20) {
					PayManager2.getInstance().payProduct(9, PayResultHandler.getInstance(), 20);
				}
				if (btnHit && subState == 21) {
					PayManager2.getInstance().payProduct(9, PayResultHandler.getInstance(), 21);
				}
				if (btnHit && subState == 32) {
					PayManager2.getInstance().payProduct(7, PayResultHandler.getInstance(), 37);
				}
				if (bottomHit) {
					subState = 31;
					setState(18);
				}
				if (cancelPressed) {
					changeTurnName = true;
				}
			} else if (subState == 22) {
				// New Year event: the three buttons ask for the 15, 19 and 29 yuan gift packs
				for (int i = 0; i < itemSelected.length; i++) {
					if (itemSelected[i]) {
						PayManager2.getInstance().pay("", 7 + i);
					}
					itemSelected[i] = false;
				}
				if (cancelPressed) {
					changeTurnName = true;
				}
			} else if (subState == 23 || subState == 24 || subState == 26 || subState == 28 || subState == 29) {
				// offers: 23 the diamond pack at diamondIndex; 24 car 9 or 10 (29 yuan); 26 car 6
				// with the bundle; 28 the gold gift; 29 the special bundle (19 yuan each)
				if (btnHit && subState == 23) {
					PayManager2.getInstance().pay("", diamondIndex);
				}
				if (btnHit && subState == 24) {
					PayManager2.getInstance().payProduct(9, PayResultHandler.getInstance(), 32);
				}
				if (btnHit && subState == 26) {
					PayManager2.getInstance().payProduct(8, PayResultHandler.getInstance(), 19);
				}
				if (btnHit && subState == 28) {
					PayManager2.getInstance().payProduct(8, PayResultHandler.getInstance(), 31);
				}
				if (btnHit && subState == 29) {
					PayManager2.getInstance().payProduct(8, PayResultHandler.getInstance(), 34);
				}
				if (cancelPressed) {
					changeTurnName = true;
				}
			} else {
				// notices (7, 17, 19, 25, 30) and customer service (31): their buttons close them
				if (btnHit || cancelPressed) {
					changeTurnName = true;
				}
			}
			btnHit = false;
			cancelPressed = false;
			extraHit = false;
			bottomHit = false;
			bonusHit = false;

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
			if (com.jallatro.app.AppInfo.getChannel(MainActivity.instance) == 3 && MainActivity.channelLimited) {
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
			menuMessageHandler.sendEmptyMessage(16);
		}
	}


	/** Shows the 3D model of carIndex when the garage has switched to another car. */
	private void updateCarView() {
		if (ModelManager.getInstance().getCar() != EffectManager.getInstance().getCars()[carIndex])
			selectCar(carIndex);
	}

	/** The stat blocks of the car being upgraded, behind the upgrade rows. */
	private void drawPanelBackground() {
		drawCarStats();
	}

	/**
	 * The menu's messages: 3 the first garage frame is up (the wait dialog closes), 4 the lottery
	 * popup (treasure draw), 11 the race on the map in pendingScene, 15 the party gift popup, 16
	 * createMenu has finished (its scene now exists, so it does not run again).
	 */
	static final class MenuHandler extends Handler {
		MenuHandler() {
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 3:
				UiDialog.closeAll();
				break;
			case 4:
				setState(19);
				break;
			case 11:
				RaceControl.switchTo(1);
				break;
			case 15:
				GameConfig.partyGiftShown = true;
				subState = 29;
				setState(18);
				break;
			case 16:
				MainActivity.gameScene = world;
				break;
			}
		}
	}

	/** Handler for the Android dialogs' messages; they send none. */
	static final class UiHandler extends Handler {
		UiHandler() {
			super(Looper.getMainLooper());
		}
	}

	/** Starts the activity in launchIntent once it is pending. */
	static final class DelayedTask implements Runnable {
		public void run() {
			if (launchPending && launchIntent != null) {
				launchPending = false;
				MainActivity.instance.startActivity(launchIntent);
			}
		}
	}

	/** One step of the drag panel's fling: slides by the velocity, slows it, and runs again until it stops. */
	static final class SlideAction implements Runnable {
		private final RaceScreen screen;

		SlideAction(RaceScreen screen) {
			this.screen = screen;
		}

		public void run() {
			screen.panelSlideOffset += screen.flingDirection * screen.flingVelocity;
			screen.flingVelocity *= screen.friction;
			if (screen.flingVelocity >= 1F)
				screen.slideHandler.postDelayed(this, 16L);
		}
	}

	/** Closes the Android dialog it belongs to (also for share, log-in and buy, which no service answers here). */
	static class CloseClickListener implements View.OnClickListener {
		public void onClick(View view) {
			UiDialog.closeAll();
		}
	}

	static final class ConfirmClickListener extends CloseClickListener {
	}

	static final class CancelClickListener extends CloseClickListener {
	}

	static final class BuyClickListener extends CloseClickListener {
	}

	static final class ShareClickListener extends CloseClickListener {
	}

	static final class LoginClickListener extends CloseClickListener {
	}

	/** Ends the game. */
	static final class ExitClickListener implements View.OnClickListener {
		public void onClick(View view) {
			MainActivity.exit_All();
		}
	}
}
