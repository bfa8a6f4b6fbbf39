package com.brarofen.ads.sdk;

import com.brarofen.ads.sdk.loader.AppInfo;
import com.brarofen.ads.sdk.loader.DownloadManager.DownloadListener;

/**
 * Shows the state of the ad's download on the interstitial's install button.
 */
final class InterstitialDownloadListener implements DownloadListener {

	private final InterstitialAdActivity activity;

	InterstitialDownloadListener(InterstitialAdActivity activity) {
		this.activity = activity;
	}

	/**
	 * Writes the state string straight onto the button, so each new state replaces the previous
	 * label.
	 */
	@Override
	public void onStateChanged(AppInfo appInfo, String state) {
		activity.installButton.setText(state);
	}
}
