/*
 * Stand-in for the ad SDK's listener of an ad's life.
 */
package com.brarofen.ads.sdk;

public interface AdListener {

	void onAdReady();

	void onLoadFailure();

	void onAdPresent();

	void onAdDismiss();
}
