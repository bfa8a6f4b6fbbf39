/*
 * Stand-in for the ad SDK's binder of an ad to the view that shows it: marks the view with its ad
 * type.
 */
package com.brarofen.ads.sdk.widget;

import android.view.View;

import com.brarofen.ads.sdk.AdListener;
import com.brarofen.ads.sdk.loader.AppInfo;
import com.brarofen.ads.sdk.log.LogHelper.AdType;

public final class AdViewBinder {

	public static void bind(View view, AppInfo appInfo, AdType type, String tag, AdListener listener) {
		view.setTag(type);
	}
}
