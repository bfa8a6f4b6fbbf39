/*
 * Stand-in for the ad SDK's loader (no ad server is reached): serves one plain ad for its id,
 * ready on the main thread after loading; an empty id has no ad and fails.
 */
package com.brarofen.ads.sdk.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brarofen.ads.sdk.AdListener;

public final class AdLoader {

	final String id;

	AppInfo appInfo;

	public AdLoader(Context context, String id) {
		this.id = id;
	}

	public void startLoading(AdListener listener) {
		new Handler(Looper.getMainLooper()).post(new LoadTask(this, listener));
	}

	public AppInfo requestAppInfo(AdListener listener) {
		return appInfo;
	}

	public AppInfo getAppInfo() {
		return appInfo;
	}
}
