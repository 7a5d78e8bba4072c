/*
 * Native ad callback for the splash activity's dialog. When the ad finishes loading, it fills the
 * dialog with that ad. Media download, error, click and impression events are ignored.
 */
package app.launcher.listeners;

import android.app.Dialog;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.melbetor.style.launcher.iphonelauncher.SplashHomeActivity;

public class SplashNativeAdListener implements NativeAdListener {
    public final SplashHomeActivity activity;
    public final Dialog dialog;

    public SplashNativeAdListener(SplashHomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only show the ad this listener was registered for
        if (SplashHomeActivity.getNativeAd(activity) != null && SplashHomeActivity.getNativeAd(activity) == ad) {
            // The ad passed on is read again from the activity rather than taken from the callback
            // argument. Once the identity check passes, the two are the same object.
            SplashHomeActivity.invokePopulateNativeAd(activity, dialog, SplashHomeActivity.getNativeAd(activity));
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
