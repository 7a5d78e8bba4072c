// Stand-in internals (not an Audience Network class) shared by InterstitialAd and NativeAd: no ad
// server is reachable here, so a load never fills. It answers onError one second later on the
// main looper, never from inside loadAd, since a listener may load again on every error.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class UnfilledAd implements Ad {
    AdListener listener;

    public void loadAd() {
        new Handler(Looper.getMainLooper()).postDelayed(new NoFill(this), 1000);
    }

    /** Releases the ad: its listener hears nothing more, a pending no-fill included. */
    public void destroy() {
        listener = null;
    }

    /** Tells the listener the ad holds when it runs (none: nobody) that the load did not fill. */
    private static final class NoFill implements Runnable {
        private final UnfilledAd ad;

        NoFill(UnfilledAd ad) {
            this.ad = ad;
        }

        @Override
        public void run() {
            if (ad.listener != null) {
                ad.listener.onError(ad, new AdError("No fill"));
            }
        }
    }
}
