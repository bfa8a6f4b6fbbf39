/*
 * Stand-in for the ad SDK's entry point (no ad service is reached): keeps the context and shows a
 * plain banner view in the given container.
 */
package com.brarofen.ads.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarofen.ads.sdk.utils.ResourceUtils;
import com.brarofen.ads.sdk.widget.AdBanner;

public final class Ads {

	private static Context context;

	public static void init(Context context, String key, String secret) {
		Ads.context = context.getApplicationContext();
		ResourceUtils.init(Ads.context);
	}

	public static AdBanner showBannerAd(Activity activity, FrameLayout container, String tag) {
		TextView banner = new TextView(activity);
		banner.setText("Ad");
		banner.setTextColor(Color.WHITE);
		banner.setBackgroundColor(Color.DKGRAY);
		banner.setGravity(Gravity.CENTER);
		container.addView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				(int) (50 * activity.getResources().getDisplayMetrics().density)));
		return new AdBanner(banner);
	}
}
