/*
 * All player state lives in package-private static fields, and the instance only marks that a load
 * happened. Every accessor first calls init, which parses the JSON stored under one preferences
 * key whenever MainActivity.instance differs from the activity last loaded for. Every mutator
 * changes a field and then calls sync, which rewrites the whole player as one JSON string, so read
 * and write must name the same keys. Day-based features divide epoch milliseconds by DAY: the draw
 * and login reward count UTC days, while the free bounty entry stamps UTC+8 days.
 */
package com.game;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.core.data.reward.Reward;
import com.game.manager.catalog.CarCatalog;
import com.jallatro.moto3d2.baidu.MainActivity;
import com.jallatro.server.DrawServer;
import com.jallatro.storage.PrefsStore;

/**
 * The player: gold, diamonds, parts, stamina, the cars owned, the race items, guide steps, the
 * daily free draw and free bounty entry, VIP level and the tracks begun.
 *
 * This class is the one place that holds what the player owns. The other names for the player
 * (GameHolder's player/profile/user, PlayerManager, GameContext, PlayerData, PlayerGarage,
 * CarClientManager, ItemStore and ItemManager's owned cars and item counts) read and change it
 * here: a car is owned when getOwnedCars()[car] is true, an item count is getItemCount(item).
 *
 * The state is loaded from PrefsStore when a new MainActivity asks for it, and every change is
 * written back at once, so a restart of the activity finds it again. The parts call most
 * members statically and some through getInstance(); both reach the same state.
 */
public class Account {
	/** Race items, as the menu counts them (Reward.ITEM sub-kinds) plus the quick upgrade. */
	public static final int ROCKET = 0;
	/**
	 * ROCKET through HOURGLASS fill indices 0..4 of the five-slot items array, and Reward.ITEM
	 * sub-kinds use the same indices.
	 */
	public static final int WEAPON = 1;
	public static final int SPRINT = 2;
	public static final int QUICK_UPGRADE = 3;
	public static final int HOURGLASS = 4;
	/** Kinds of treasure draw: the daily free one, one for a ticket, one for 200 diamonds. */
	public static final int FREE_DRAW = 1;
	public static final int TICKET_DRAW = 2;
	public static final int DIAMOND_DRAW = 3;
	/**
	 * Sizes ownedCars, and read expects the saved cars array to have at least this many entries.
	 */
	public static final int CAR_COUNT = 11;
	/**
	 * Also the stamina a new or unreadable save starts with.
	 */
	public static final int MAX_HEARTS = 5;
	/** Track index of the bounty race, which starts through startSpecialTrack. */
	public static final int BOUNTY_TRACK = 401;

	/**
	 * The single preferences key that holds the whole player as JSON.
	 */
	private static final String KEY = "account";
	/**
	 * Milliseconds per day. Dividing epoch milliseconds by it counts whole UTC days, so 1.5 days
	 * of milliseconds gives day 1.
	 */
	private static final long DAY = 86400000L;

	/**
	 * Carries no data: init replaces it on each load, and only its non-null value and loadedFor
	 * mark that the statics are current.
	 */
	private static Account instance;
	/** The activity the state was loaded for; a new activity loads it again. */
	private static Object loadedFor;

	/**
	 * Package-private so that Player can read these fields directly, after calling init itself.
	 */
	static long gold;
	static int diamonds;
	static int parts;
	static int stamina;
	static int experience;
	static int avatarIndex;
	static String name;
	static int vipLevel;
	static int monthCardDays;
	static int guideStep;
	static int tracksBegun;
	static int trackId;
	static int giftCount;
	static int bountyTokens;
	static boolean freeEntryUsed;
	static long lastFreeDay;
	static long lastFreeDrawDay;
	static long lastLoginRewardDay;
	static int loginRewardDays;
	static int draws;
	static boolean purchased;
	static boolean newbieGiftTaken;
	static boolean allUnlocked;
	/**
	 * Replaced by a new array on every read, so a reference taken from getOwnedCars before a
	 * reload goes stale.
	 */
	static boolean[] ownedCars = new boolean[CAR_COUNT];
	static int[] items = new int[5];
	/**
	 * startDraw appends one name per draw, and the whole list is written on every sync.
	 */
	static List<String> rewardNames = new ArrayList<String>();

	public static Account getInstance() {
		init();
		return instance;
	}

	/** Loads the saved player once per activity. */
	public static void init() {
		// The reference compare reloads on the first call and whenever a new activity appears.
		// read resets every field first, so nothing from the previous load survives.
		if (instance == null || loadedFor != MainActivity.instance) {
			instance = new Account();
			loadedFor = MainActivity.instance;
			// A missing key yields null, which read turns into a fresh player.
			read(PrefsStore.getString(KEY, null));
		}
	}

	/**
	 * Like update and load, this only ensures the state is loaded; it never forces a second read
	 * within the same activity.
	 */
	public static void refresh() {
		init();
	}

	public static void update() {
		init();
	}

	public static Account load() {
		return getInstance();
	}

	/** Writes the whole player to the preferences. */
	public static void sync() {
		// init runs before write so that a first call on a new activity loads the save before
		// overwriting it, instead of storing defaults.
		init();
		PrefsStore.putString(KEY, write());
	}

	public static void syncCars() {
		sync();
	}

	static long today() {
		return System.currentTimeMillis() / DAY;
	}

	// ---- money ----

	public static void addGold(int n) {
		init();
		// n is added without any bound, so a negative n takes gold away.
		gold += n;
		sync();
	}

	public static void addCoins(int n) {
		addGold(n);
	}

	public static void addDiamonds(int n) {
		init();
		diamonds += n;
		sync();
	}

	public static void addGems(int n) {
		addDiamonds(n);
	}

	public static void addParts(int n) {
		init();
		parts += n;
		sync();
	}

	public static int getExperience() {
		init();
		return experience;
	}

	/**
	 * Returns experience, not gold.
	 */
	public static int getCash() {
		return getExperience();
	}

	public static int getEnergy() {
		init();
		return stamina;
	}

	/** Hearts: bought with the buy-stamina dialog (never more than MAX_HEARTS), taken by a PvP streak race. */
	public static void addStamina(int n) {
		init();
		// The result is capped at MAX_HEARTS, so 4 hearts plus 3 gives 5.
		stamina = Math.min(MAX_HEARTS, stamina + n);
		sync();
	}

	/** Gives a reward of a task, a duel or a draw. */
	public static void grant(Reward r) {
		// Each branch goes through an add method that loads and saves by itself. A null r throws
		// NullPointerException.
		switch (r.getType()) {
		case Reward.GOLD:
			addGold(r.getCount());
			break;
		case Reward.DIAMONDS:
			addDiamonds(r.getCount());
			break;
		case Reward.PARTS:
			addParts(r.getCount());
			break;
		case Reward.ITEM:
			addItems(r.getSubType(), r.getCount());
			break;
		}
	}

	// ---- cars ----

	public static boolean[] getOwnedCars() {
		init();
		// Returns the live array, so writes made through it reach storage only with some later
		// sync.
		return ownedCars;
	}

	/** Gives car n; answers false when it was owned already. */
	public static boolean addCar(int n) {
		init();
		// A duplicate returns false without saving. An index outside 0..CAR_COUNT-1 throws.
		if (ownedCars[n])
			return false;
		ownedCars[n] = true;
		sync();
		return true;
	}

	public static void unlockCar(int n) {
		// Drops addCar's answer, so unlocking an owned car does nothing.
		addCar(n);
	}

	/** The garage is open once the player owns a car. */
	public static boolean hasGarage() {
		init();
		// One owned car is enough to return true; a fresh save owns none, so it returns false.
		for (boolean owned : ownedCars)
			if (owned)
				return true;
		return false;
	}

	public static boolean isAdvanced() {
		return hasGarage();
	}

	// ---- race items ----

	public static int getItemCount(int item) {
		init();
		return items[item];
	}

	public static void addItems(int item, int n) {
		init();
		// No lower bound is applied, so a negative n can drive a count below zero.
		items[item] += n;
		sync();
	}

	/**
	 * Instance methods that change the shared static counts: option one is SPRINT, two is ROCKET,
	 * three is WEAPON.
	 */
	public void addOptionOneItems(int n) {
		addItems(SPRINT, n);
	}

	public void addOptionTwoItems(int n) {
		addItems(ROCKET, n);
	}

	public void addOptionThreeItems(int n) {
		addItems(WEAPON, n);
	}

	// ---- upgrading a car (the four upgrade items of the upgrade screen) ----

	public static void useFirstItem(int car) {
		// Passes upgrade index 0..3 to the car's CarInfo. Account itself saves nothing here.
		CarCatalog.getInstance().getCar(car).upgrade(0);
	}

	public static void useSecondItem(int car) {
		CarCatalog.getInstance().getCar(car).upgrade(1);
	}

	public static void useThirdItem(int car) {
		CarCatalog.getInstance().getCar(car).upgrade(2);
	}

	public static void useFourthItem(int car) {
		CarCatalog.getInstance().getCar(car).upgrade(3);
	}

	/** The car's assembly is over: CarInfo's assembly state (kept under this key) goes back to 0. */
	public static void clearCarState(int car) {
		// Writes straight to PrefsStore outside the account JSON, under a key built from the car
		// id; car 3 gives "car3_state".
		PrefsStore.putInt("car" + car + "_state", 0);
	}

	// ---- guide ----

	/** True while guide step n is the current one. */
	public static boolean hasFlag(int n) {
		init();
		// This is an equality test: with guideStep 2, hasFlag(2) is true but hasFlag(1) is false.
		// isGuideStep, isTaskDone, isUnlocked and check all share this meaning.
		return guideStep == n;
	}

	public static boolean isGuideStep(int n) {
		return hasFlag(n);
	}

	public static boolean isTaskDone(int n) {
		return hasFlag(n);
	}

	public static boolean isUnlocked(int n) {
		return hasFlag(n);
	}

	public static boolean check(int n) {
		return hasFlag(n);
	}

	/** Guide step n is done: the guide moves on to the next step. */
	public static void updateState(int n) {
		init();
		// Only the current step advances, so with guideStep 2, updateState(2) moves to 3 and a
		// second updateState(2) does nothing. Steps cannot be skipped or advanced twice.
		if (guideStep == n) {
			guideStep = n + 1;
			sync();
		}
	}

	/** 0 before the first track is begun (the new-player guide), 1 afterwards. */
	static int guideMode() {
		init();
		// Any begun track, including the bounty race, ends the new-player guide mode.
		return tracksBegun == 0 ? 0 : 1;
	}

	// ---- tracks ----

	public void beginTrack(int track) {
		init();
		trackId = track;
		// The count grows on every begin, including repeats of the same track.
		tracksBegun++;
		sync();
	}

	/** A race with a trial car: the track counts as begun. */
	public void startTrialTrack(int car, int track) {
		// The car is not used; only the track is recorded.
		beginTrack(track);
	}

	/** The bounty race: free once a day, otherwise it takes a bounty token. */
	public static void startSpecialTrack() {
		init();
		// The daily free entry is spent before any token. A token is taken only when the free
		// entry is already used.
		if (!freeEntryUsed)
			setFreeEntryUsed(true);
		else if (bountyTokens > 0)
			bountyTokens--;
		// beginTrack syncs again, so the token change is saved along with the new track.
		getInstance().beginTrack(BOUNTY_TRACK);
	}

	public static int getTrackId() {
		init();
		return trackId;
	}

	public int getTrackIndex() {
		return getTrackId();
	}

	public void exitRace() {
		sync();
	}

	public void closeMenu() {
		sync();
	}

	public static boolean isAllUnlocked() {
		init();
		return allUnlocked;
	}

	// ---- free bounty entry, once a day ----

	public static boolean isFreeEntryUsed() {
		init();
		return freeEntryUsed;
	}

	/**
	 * Using the entry stamps today, as the menu counts days: at UTC+8, where its countdown to the
	 * next free entry ends. The menu clears it once a day has passed.
	 */
	public static void setFreeEntryUsed(boolean used) {
		init();
		freeEntryUsed = used;
		// Clearing the flag leaves lastFreeDay as it was.
		if (used)
			lastFreeDay = (System.currentTimeMillis() + 8 * 3600000L) / DAY;
		sync();
	}

	public static long getLastResetDay() {
		init();
		return lastFreeDay;
	}

	public long getLastFreeDay() {
		return getLastResetDay();
	}

	public static int getBountyTokens() {
		init();
		return bountyTokens;
	}

	/** Bounty tokens bought (the bounty-token dialog). */
	public static void addBountyTokens(int n) {
		init();
		bountyTokens += n;
		sync();
	}

	public boolean hasBonus() {
		return isFreeEntryUsed();
	}

	public int getBonusCount() {
		return getBountyTokens();
	}

	public long getLastDay() {
		return getLastResetDay();
	}

	public void setBonusClaimed(boolean claimed) {
		setFreeEntryUsed(claimed);
	}

	// ---- treasure draw, free once a day ----

	public boolean hasFreeDraw() {
		init();
		// A strict compare: after a draw today the answer is false until the UTC day changes. A
		// fresh save has day 0, so it starts true.
		return lastFreeDrawDay < today();
	}

	public static boolean hasNewMessage() {
		return getInstance().hasFreeDraw();
	}

	/** Draws one prize of the given kind and gives it; the free kind only once a day. */
	public void startDraw(int kind) {
		init();
		if (kind == FREE_DRAW) {
			// A free draw that was already used today returns before drawing, counting or granting
			// anything.
			if (!hasFreeDraw())
				return;
			// Nothing is saved here; the stamp, the counter and the name are written by the sync
			// inside the add method grant calls.
			lastFreeDrawDay = today();
		}
		// The count is passed before it is incremented, so the first draw ever passes 0.
		Reward prize = DrawServer.draw(kind, draws);
		draws++;
		// The prize name is recorded before the prize is granted.
		rewardNames.add(DrawServer.nameOf(prize));
		grant(prize);
	}

	/** Names of the prizes drawn, oldest first. */
	public static List<String> getRewardNames() {
		init();
		// Returns the live list, not a copy.
		return rewardNames;
	}

	// ---- login reward, once a day ----

	/** Twelve days in all, one a day. */
	public static boolean hasLoginReward() {
		init();
		// Both conditions must hold: once per UTC day, and never again after 12 days have been
		// claimed.
		return lastLoginRewardDay < today() && loginRewardDays < 12;
	}

	/** Days claimed so far. */
	public static int getLoginRewardDays() {
		init();
		return loginRewardDays;
	}

	/** Claiming stamps today and counts the day. */
	public static void claimLoginReward() {
		init();
		// No check is made here; callers must ask hasLoginReward first.
		lastLoginRewardDay = today();
		loginRewardDays++;
		sync();
	}

	// ---- VIP, purchases and gifts ----

	public boolean isVip() {
		init();
		// Any level above 0 counts as VIP.
		return vipLevel > 0;
	}

	public static void setVipLevel(int level) {
		init();
		vipLevel = level;
		sync();
	}

	public static int getMonthCardDays() {
		init();
		return monthCardDays;
	}

	/** A payment went through; the first-purchase double no longer applies. */
	public static void setPurchased() {
		init();
		// Nothing shown here clears the flag; only a fresh or unreadable save starts it false.
		purchased = true;
		sync();
	}

	public static boolean hasPurchased() {
		init();
		return purchased;
	}

	public static boolean hasDiscount() {
		return hasPurchased();
	}

	public static boolean isPremium() {
		return hasPurchased();
	}

	public static boolean hasNewbieGift() {
		init();
		return !newbieGiftTaken;
	}

	public static int getGiftCount() {
		init();
		return giftCount;
	}

	public static int getRank() {
		return getGiftCount();
	}

	/** No sign-in service runs in this build. */
	public static boolean isLoggedIn() {
		return false;
	}

	/** The avatar picked in the change-avatar dialog (0..3). */
	public void applySelection(int avatar) {
		init();
		// The index is stored without a range check.
		avatarIndex = avatar;
		sync();
	}

	// ---- saving ----

	private static void read(String saved) {
		gold = 0;
		diamonds = 0;
		parts = 0;
		stamina = MAX_HEARTS;
		experience = 0;
		avatarIndex = 0;
		name = "";
		vipLevel = 0;
		monthCardDays = 0;
		guideStep = 0;
		tracksBegun = 0;
		trackId = 0;
		giftCount = 0;
		bountyTokens = 0;
		freeEntryUsed = false;
		lastFreeDay = 0;
		lastFreeDrawDay = 0;
		lastLoginRewardDay = 0;
		loginRewardDays = 0;
		draws = 0;
		purchased = false;
		newbieGiftTaken = false;
		allUnlocked = false;
		ownedCars = new boolean[CAR_COUNT];
		items = new int[5];
		rewardNames = new ArrayList<String>();
		// With no saved string the player keeps the defaults set above: five hearts, nothing
		// owned.
		if (saved == null)
			return;
		try {
			// Every getX throws on a missing key, which ends the parse. Fields read before that
			// key keep their saved values and later ones keep defaults; a save lacking "draws"
			// loses everything from draws onward.
			JSONObject o = new JSONObject(saved);
			gold = o.getLong("gold");
			diamonds = o.getInt("diamonds");
			parts = o.getInt("parts");
			stamina = o.getInt("stamina");
			experience = o.getInt("experience");
			avatarIndex = o.getInt("avatar");
			name = o.getString("name");
			vipLevel = o.getInt("vip");
			monthCardDays = o.getInt("monthCard");
			guideStep = o.getInt("guide");
			tracksBegun = o.getInt("tracksBegun");
			trackId = o.getInt("track");
			giftCount = o.getInt("gifts");
			bountyTokens = o.getInt("tokens");
			freeEntryUsed = o.getBoolean("freeEntryUsed");
			lastFreeDay = o.getLong("freeEntryDay");
			lastFreeDrawDay = o.getLong("freeDrawDay");
			// optLong and optInt give 0 for a missing key, so a save without the login-reward keys
			// still loads fully.
			lastLoginRewardDay = o.optLong("loginRewardDay");
			loginRewardDays = o.optInt("loginRewardDays");
			draws = o.getInt("draws");
			purchased = o.getBoolean("purchased");
			newbieGiftTaken = o.getBoolean("newbieGift");
			allUnlocked = o.getBoolean("allUnlocked");
			JSONArray a = o.getJSONArray("cars");
			// A saved cars array shorter than CAR_COUNT throws here, leaving the remaining cars
			// and all items at their defaults.
			for (int i = 0; i < CAR_COUNT; i++)
				ownedCars[i] = a.getBoolean(i);
			a = o.getJSONArray("items");
			for (int i = 0; i < items.length; i++)
				items[i] = a.getInt(i);
			a = o.getJSONArray("prizes");
			for (int i = 0; i < a.length(); i++)
				rewardNames.add(a.getString(i));
		} catch (JSONException e) {
			// The error is only printed, so the partly loaded state stays, and the next sync
			// overwrites the stored string with it.
			e.printStackTrace();
		}
	}

	private static String write() {
		try {
			JSONObject o = new JSONObject();
			// These keys must stay identical to the ones read parses, or saved values fall back to
			// defaults on the next load.
			o.put("gold", gold);
			o.put("diamonds", diamonds);
			o.put("parts", parts);
			o.put("stamina", stamina);
			o.put("experience", experience);
			o.put("avatar", avatarIndex);
			o.put("name", name);
			o.put("vip", vipLevel);
			o.put("monthCard", monthCardDays);
			o.put("guide", guideStep);
			o.put("tracksBegun", tracksBegun);
			o.put("track", trackId);
			o.put("gifts", giftCount);
			o.put("tokens", bountyTokens);
			o.put("freeEntryUsed", freeEntryUsed);
			o.put("freeEntryDay", lastFreeDay);
			o.put("freeDrawDay", lastFreeDrawDay);
			o.put("loginRewardDay", lastLoginRewardDay);
			o.put("loginRewardDays", loginRewardDays);
			o.put("draws", draws);
			o.put("purchased", purchased);
			o.put("newbieGift", newbieGiftTaken);
			o.put("allUnlocked", allUnlocked);
			JSONArray cars = new JSONArray();
			for (boolean owned : ownedCars)
				cars.put(owned);
			o.put("cars", cars);
			JSONArray counts = new JSONArray();
			for (int n : items)
				counts.put(n);
			o.put("items", counts);
			o.put("prizes", new JSONArray(rewardNames));
			return o.toString();
		} catch (JSONException e) {
			// The checked exception is wrapped in an unchecked one, so sync and its callers do not
			// have to handle it.
			throw new IllegalStateException(e);
		}
	}
}
