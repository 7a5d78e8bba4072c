/*
 * Unity Ads listener for the splash screen with every callback empty, so ready, start, finish and
 * error events are all ignored. The screen passed in is not kept.
 */
package app.launcher.listeners;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_Splash_Screen;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class SplashUnityAdsListener implements IUnityAdsListener {
    public SplashUnityAdsListener(New_iLauncher_Splash_Screen splashScreen) {
    }
    
    @Override
    public void onUnityAdsReady(String placementId) {
    }
    
    @Override
    public void onUnityAdsStart(String placementId) {
    }
    
    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
    }
    
    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
    }
}
