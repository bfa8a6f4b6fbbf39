/*
 * Stand-in for the ad SDK's event log (no log server is reached): writes each event to the
 * device log.
 */
package com.brarofen.ads.sdk.log;

import android.content.Context;
import android.util.Log;

import com.brarofen.ads.sdk.loader.AppInfo;

public final class LogHelper {

	private static final String TAG = "AdsLog";

	public enum AdType {
		interstitial_fullscreen
	}

	public enum AdAction {
		download, close
	}

	public enum RequestStatus {
		succeedInShow
	}

	private static String packageName;

	public static void init(Context context) {
		packageName = context.getPackageName();
	}

	public static void log(Context context, AppInfo appInfo, AdType type, RequestStatus status, AdAction action, String extra) {
		Log.i(TAG, packageName + " " + type + " " + (status != null ? status : action) + " " + appInfo.title);
	}
}
