/*
 * Receives Facebook Audience Network native-ad callbacks for New_iLauncher_First_Activity and acts
 * only on a successful load. Media download, error, click and impression events are ignored.
 */
package app.launcher.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_First_Activity;

public class FirstNativeAdListener implements NativeAdListener {
    public final New_iLauncher_First_Activity activity;
    
    public FirstNativeAdListener(New_iLauncher_First_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAdLoaded(Ad ad) {
        // The loaded ad is shown only if it is the same instance the activity currently holds, so
        // a callback for an earlier or replaced ad is dropped.
        if (New_iLauncher_First_Activity.getNativeAd(activity) != null && New_iLauncher_First_Activity.getNativeAd(activity) == ad) {
            New_iLauncher_First_Activity.showNativeAd(activity, New_iLauncher_First_Activity.getNativeAd(activity));
        }
    }
    
    @Override
    public void onMediaDownloaded(Ad ad) {
    }
    
    @Override
    public void onError(Ad ad, AdError adError) {
    }
    
    @Override
    public void onAdClicked(Ad ad) {
    }
    
    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
