/*
 * Stand-in for the ad SDK's banner: holds the view that shows it.
 */
package com.brarofen.ads.sdk.widget;

import android.view.View;

public final class AdBanner {

	private final View view;

	public AdBanner(View view) {
		this.view = view;
	}

	public View getView() {
		return view;
	}
}
