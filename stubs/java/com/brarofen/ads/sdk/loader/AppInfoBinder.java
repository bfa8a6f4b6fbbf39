/*
 * Stand-in for the ad SDK's view binder of an ad record.
 */
package com.brarofen.ads.sdk.loader;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

public final class AppInfoBinder {

	public static void bindSubTitle(TextView view, AppInfo appInfo) {
		view.setText(appInfo.packageName);
	}

	/**
	 * Opens the advertised app when it is installed here.
	 */
	public static boolean openIfInstalled(Context context, AppInfo appInfo) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(appInfo.packageName);
		if (intent == null) {
			return false;
		}
		context.startActivity(intent);
		return true;
	}
}
