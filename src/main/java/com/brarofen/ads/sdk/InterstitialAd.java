package com.brarofen.ads.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brarofen.ads.sdk.loader.AdLoader;
import com.brarofen.ads.sdk.loader.AppInfo;

/**
 * Full-screen interstitial ad. Call load() first, then show().
 */
public class InterstitialAd {

	private static final String TAG = InterstitialAd.class.getSimpleName();

	private Context context;

	AdListener adListener;

	AppInfo appInfo;

	private String id;

	AdLoader loader;

	/**
	 * Creates a instance of InterstitialAd which will be used to load ad items and handle ad interactions.
	 * 
	 * @param context
	 *            the context used to load and show the ad.
	 * @param id
	 *            the ad unit id.
	 */
	public InterstitialAd(Context context, String id) {
		this(context, null, null, id);
	}

	/**
	 * Creates a instance of InterstitialAd which will be used to load ad items and handle ad interactions.
	 * 
	 * @param context
	 *            the context used to load and show the ad.
	 * @param key
	 *            the developer key passed to Ads.init.
	 * @param secret
	 *            the developer secret passed to Ads.init.
	 * @param id
	 *            the ad unit id.
	 */
	public InterstitialAd(Context context, String key, String secret, String id) {
		// Init runs only when both key and secret are non-empty; a failure is printed, not thrown,
		// so the instance is still created.
		if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(secret)) {
			try {
				Ads.init(context, key, secret);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		this.context = context;
		this.id = id;
	}

	/**
	 * Returns whether an ad has been successfully loaded and is ready for display.
	 * 
	 * @return true if an ad has been successfully loaded.
	 */
	public boolean isLoaded() {
		return appInfo != null && appInfo.isValid();
	}

	/**
	 * Starts loading on the first call; later calls take the loaded ad from the loader.
	 */
	public void load() {
		// The first call only starts loading and leaves appInfo unset; a later call pulls whatever
		// the loader holds.
		if (loader == null) {
			loader = new AdLoader(context, id);
			loader.startLoading(new InterstitialLoadListener(this));
		} else {
			appInfo = loader.requestAppInfo(adListener);
		}
	}

	/**
	 * Registers a listener for lifecycle events.
	 */
	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Displays an ad if one has been loaded.
	 */
	public void show() {
		// Without a loader there is nothing to show, so show() before load() only logs.
		if (loader == null) {
			Log.e(TAG, "Ad won't show before loading. You should call load first.");
			return;
		}
		// The ad is taken from the loader again here, so show() can succeed even when load() was
		// called only once.
		appInfo = loader.getAppInfo();
		if (isLoaded())
			InterstitialAdActivity.start(context, appInfo, adListener);
	}

}
