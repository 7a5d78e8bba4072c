// Stand-in for Facebook Audience Network's InterstitialAd: never loads (see UnfilledAd), so it
// is never shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends UnfilledAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        listener = adListener;
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
