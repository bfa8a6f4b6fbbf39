/*
 * Stand-in for the SDK's volley image loader: holds its queue and cache; nothing is fetched.
 */
package com.brarofen.ads.sdk.volley.toolbox;

import com.brarofen.ads.sdk.volley.RequestQueue;

public class ImageLoader {

	public interface ImageCache {
	}

	private final RequestQueue requestQueue;

	private final ImageCache imageCache;

	public ImageLoader(RequestQueue requestQueue, ImageCache imageCache) {
		this.requestQueue = requestQueue;
		this.imageCache = imageCache;
	}
}
