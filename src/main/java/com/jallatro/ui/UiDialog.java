/*
 * Sends all dialog work to the main looper through one Handler. show builds a ProgressDialog
 * there, shows it and records it; closeAll later dismisses every recorded dialog and empties the
 * list. prepare must run before either, because both post through the handler it creates.
 */
package com.jallatro.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The wait dialog shown while the game waits for an answer (exit, return to the menu, rank and
 * check-in data): a spinner with a text, shown and closed on the UI thread.
 */
public class UiDialog {
	private static Handler uiThread;
	/**
	 * Read and written only inside the posted runnables, which run one after another on the main
	 * looper.
	 */
	private static final List<Dialog> open = new ArrayList<Dialog>();

	/** Readies the UI thread's handler; called once while the menu is made. */
	public static void prepare() {
		uiThread = new Handler(Looper.getMainLooper());
	}

	/** context must be an Activity for Android to show the dialog. */
	public static void show(final Context context, final String text) {
		uiThread.post(new Runnable() {
			public void run() {
				ProgressDialog dialog = new ProgressDialog(context);
				dialog.setMessage(text);
				dialog.show();
				open.add(dialog);
			}
		});
	}

	public static void closeAll() {
		uiThread.post(new Runnable() {
			public void run() {
				for (Dialog dialog : open)
					dialog.dismiss();
				open.clear();
			}
		});
	}

	public void hide() {
		// Both instance methods go to the static closeAll, so either one closes every dialog
		// opened through show, not just one.
		closeAll();
	}

	public void reset() {
		closeAll();
	}
}
