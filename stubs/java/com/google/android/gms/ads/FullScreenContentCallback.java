/*
 * Stand-in for Google Mobile Ads, which is not served here and is not rebuilt: what an
 * interstitial tells as it is shown and closed.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
