/*
 * Unity Ads listener whose callbacks all have empty bodies, so readiness, start, finish and error
 * events reach it and are dropped. The activity passed to the constructor is not kept.
 */
package app.launcher.listeners;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class MainUnityAdsListener implements IUnityAdsListener {

    public MainUnityAdsListener(New_iLauncher_MainActivity activity) {
    }

    @Override
    public void onUnityAdsReady(String zoneId) {

    }

    @Override
    public void onUnityAdsStart(String zoneId) {

    }

    @Override
    public void onUnityAdsFinish(String zoneId, UnityAds.FinishState finishState) {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }
}
