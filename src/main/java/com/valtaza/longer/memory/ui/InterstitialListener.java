/*
 * Ad callback for SuccessActivity that shows the interstitial as soon as it has loaded; dismissal,
 * presentation and load failure are ignored.
 */
package com.valtaza.longer.memory.ui;

import com.brarofen.ads.sdk.AdListener;
import com.brarofen.ads.sdk.InterstitialAd;

//插屏广告的监听器，广告加载完成后展示
final class InterstitialListener implements AdListener {
    private final InterstitialAd ad;

    InterstitialListener(SuccessActivity activity, InterstitialAd ad) {
        this.ad = ad;
    }

    public final void onAdDismiss() {
    }

    public final void onAdPresent() {
    }

    public final void onAdReady() {
        this.ad.show();
    }

    public final void onLoadFailure() {
    }
}
