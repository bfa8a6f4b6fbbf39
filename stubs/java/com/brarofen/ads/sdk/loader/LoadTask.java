/*
 * Part of the ad loader stand-in: makes the plain ad of the loader's id and reports it.
 */
package com.brarofen.ads.sdk.loader;

import android.text.TextUtils;

import com.brarofen.ads.sdk.AdListener;

final class LoadTask implements Runnable {

	private final AdLoader loader;

	private final AdListener listener;

	LoadTask(AdLoader loader, AdListener listener) {
		this.loader = loader;
		this.listener = listener;
	}

	@Override
	public void run() {
		if (TextUtils.isEmpty(loader.id)) {
			listener.onLoadFailure();
			return;
		}
		AppInfo appInfo = new AppInfo();
		appInfo.title = "Sample app";
		appInfo.description = "A plain ad served for " + loader.id;
		appInfo.packageName = "com.brarofen.ads.sample";
		appInfo.url = "http://localhost/ads/" + loader.id;
		loader.appInfo = appInfo;
		listener.onAdReady();
	}
}
