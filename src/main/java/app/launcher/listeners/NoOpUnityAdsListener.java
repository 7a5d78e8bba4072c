/*
 * Unity Ads listener whose ready, start, finish and error callbacks all do nothing, so registering
 * it lets ads run without the activity reacting to any of these events.
 */
package app.launcher.listeners;

import com.melbetor.style.launcher.iphonelauncher.CheckAppLock_Activity;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class NoOpUnityAdsListener implements IUnityAdsListener {
    public NoOpUnityAdsListener(CheckAppLock_Activity activity) {
    }

    @Override
    public void onUnityAdsReady(String s) {

    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

    }
}
