package com.brarofen.ads.sdk;

/**
 * The loader's listener for one InterstitialAd: passes ready and failure on to the listener that
 * the ad's user registered.
 */
final class InterstitialLoadListener implements AdListener {

	private final InterstitialAd ad;

	InterstitialLoadListener(InterstitialAd ad) {
		this.ad = ad;
	}

	@Override
	public void onAdReady() {
		// The user's listener is read at each callback, so one set after load() but before the
		// result still receives it.
		if (ad.adListener != null) {
			ad.adListener.onAdReady();
		}
	}

	@Override
	public void onLoadFailure() {
		if (ad.adListener != null) {
			ad.adListener.onLoadFailure();
		}
	}

	/**
	 * Present and dismiss are not forwarded from here; this listener only relays load outcomes.
	 */
	@Override
	public void onAdPresent() {
	}

	@Override
	public void onAdDismiss() {
	}
}
