/*
 * Stand-in for the ad SDK's download manager: nothing is downloaded from anywhere; it records the
 * downloads asked for and tells a registered listener their state.
 */
package com.brarofen.ads.sdk.loader;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class DownloadManager {

	public interface DownloadListener {

		void onStateChanged(AppInfo appInfo, String state);
	}

	private static DownloadManager instance;

	private final Map<String, String> states = new HashMap<String, String>();

	public static DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	/**
	 * Nothing to set up: no download is made.
	 */
	public static void init(Context context) {
	}

	public static boolean isDownloadable(TextView button, AppInfo appInfo) {
		return !TextUtils.isEmpty(appInfo.url);
	}

	public void registerListener(AppInfo appInfo, DownloadListener listener) {
		String state = states.get(appInfo.url);
		if (state != null) {
			listener.onStateChanged(appInfo, state);
		}
	}

	public void startDownload(AppInfo appInfo, DownloadListener listener) {
		states.put(appInfo.url, "下载中");
	}
}
