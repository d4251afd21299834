/*
 * Reads build values from the package's own manifest meta-data through PackageManager. Every
 * lookup gives 0 when the package is not found, the meta-data bundle is missing or the key is
 * absent. The three channel getters all read the single "channel_type" value. getPayType forms its
 * key from the channel id and reads through MainActivity's static context, so that context must be
 * set first.
 */
package com.jallatro.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.jallatro.moto3d2.baidu.MainActivity;

/**
 * What the installed package says about its build: the version name, and the channel type,
 * pay type and status a channel build puts in its manifest meta-data. A plain release has no
 * such meta-data, so they are 0.
 */
public final class AppInfo {
	private static int meta(Context context, String key) {
		try {
			Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			return data == null ? 0 : data.getInt(key, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static int getChannel(Context context) {
		return meta(context, "channel_type");
	}

	public static int getChannelType(Context context) {
		return getChannel(context);
	}

	public static int getType(Context context) {
		return getChannel(context);
	}

	/** The pay type the package gives the channel with this id. */
	public static int getPayType(String channelId) {
		return meta(MainActivity.context, "pay_type_" + channelId);
	}

	public static int getStatus(Context context) {
		return meta(context, "status");
	}

	public static String getVersionName(Context context, String packageName) {
		try {
			return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An unknown package name gives an empty string, not null.
			return "";
		}
	}
}
