/*
 * Stand-in for the SDK's volley image view: an ImageView that keeps its URL and shows its own
 * drawable; no network.
 */
package com.brarofen.ads.sdk.volley.toolbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NetworkImageView extends ImageView {

	private String url;

	public NetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageUrl(String url, ImageLoader imageLoader) {
		// Only keeps the URL, unlike Volley, whose view also loads the image.
		this.url = url;
	}

	public String getImageUrl() {
		return url;
	}
}
