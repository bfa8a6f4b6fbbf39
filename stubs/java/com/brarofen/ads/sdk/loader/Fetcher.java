/*
 * Stand-in for the ad SDK's fetcher: only the URL comparison that the interstitial uses.
 */
package com.brarofen.ads.sdk.loader;

public final class Fetcher {

	public static final class AdFormat {

		/**
		 * Compares two ad URLs with their adFormat query parameter left out.
		 */
		public static boolean compareUrlIgnoreAdFormat(String first, String second) {
			return second != null && strip(first).equals(strip(second));
		}

		private static String strip(String url) {
			return url.replaceAll("([?&])adFormat=[^&]*&?", "$1").replaceAll("[?&]$", "");
		}
	}
}
