/*
 * Requests a Unity Ads load for the shared placement id in New_iLauncher_App.unityPlacementId. The
 * first activity passed in is not stored.
 */
package app.launcher.listeners;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_First_Activity;
import com.unity3d.ads.UnityAds;

public class LoadUnityAdRunnable implements Runnable {
    public LoadUnityAdRunnable(New_iLauncher_First_Activity firstActivity) {
    }
    
    @Override
    public void run() {
        UnityAds.load(New_iLauncher_App.unityPlacementId);
    }
}
