package com.jallatro.scene;

/** The moments of the menu that SceneManager is told about. */
public enum SceneId {
	/** The menu moved to another screen. */
	STATE_CHANGE,
	/** An upgrade item was used on the current car. */
	ITEM_USED,
	/** A car was bought. */
	CAR_BOUGHT
}
