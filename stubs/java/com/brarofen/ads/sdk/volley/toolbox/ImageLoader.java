/*
 * Stand-in for the SDK's volley image loader: nothing is fetched, so it keeps nothing.
 */
package com.brarofen.ads.sdk.volley.toolbox;

import com.brarofen.ads.sdk.volley.RequestQueue;

public class ImageLoader {

	public interface ImageCache {
	}

	/**
	 * Both arguments are ignored, unlike Volley, which uses them to fetch and cache images.
	 */
	public ImageLoader(RequestQueue requestQueue, ImageCache imageCache) {
	}
}
