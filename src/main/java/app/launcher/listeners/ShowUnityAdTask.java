/*
 * Runnable that shows the Unity ad for the application's placement in the given activity, but only
 * when Unity Ads reports that placement ready; otherwise it does nothing and does not retry.
 */
package app.launcher.listeners;

import com.melbetor.style.launcher.iphonelauncher.CheckAppLock_Activity;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;
import com.unity3d.services.ads.UnityAdsImplementation;

public class ShowUnityAdTask implements Runnable {
    public final CheckAppLock_Activity activity;

    public ShowUnityAdTask(CheckAppLock_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (UnityAdsImplementation.isReady(New_iLauncher_App.unityPlacementId)) { //unity ad
            UnityAdsImplementation.show(activity, New_iLauncher_App.unityPlacementId);
        }
    }
}
