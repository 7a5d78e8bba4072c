/*
 * Runnable that asks Unity Ads to load the placement whose id the application holds in
 * unityPlacementId, so that a later show can find it ready.
 */
package app.launcher.listeners;

import com.melbetor.style.launcher.iphonelauncher.CheckAppLock_Activity;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;
import com.unity3d.ads.UnityAds;

public class LoadUnityAdsTask implements Runnable {
    public LoadUnityAdsTask(CheckAppLock_Activity activity) {
    }

    @Override
    public void run() {
        UnityAds.load(New_iLauncher_App.unityPlacementId);
    }
}
