/*
 * Stand-in for the ad SDK's image cache factory: one in-memory cache for all images.
 */
package com.brarofen.ads.sdk.utils;

import com.brarofen.ads.sdk.volley.toolbox.ImageLoader;

public final class ImageCacheFactory {

	private static final ImageLoader.ImageCache imageCache = new MemoryImageCache();

	public static ImageLoader.ImageCache getImageCache() {
		return imageCache;
	}

	static final class MemoryImageCache implements ImageLoader.ImageCache {
	}
}
