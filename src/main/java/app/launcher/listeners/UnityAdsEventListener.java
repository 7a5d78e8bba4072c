/*
 * A Unity Ads listener whose four callbacks all have empty bodies, so ready, start, finish and
 * error events reach it and change nothing; the activity passed in is not kept.
 */
package app.launcher.listeners;

import com.melbetor.style.launcher.iphonelauncher.SettingActivity;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsEventListener implements IUnityAdsListener {

    public UnityAdsEventListener(SettingActivity activity) {

    }
    @Override
    public void onUnityAdsReady(String placementId) {}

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
