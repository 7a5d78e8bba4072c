/*
 * Asks the Unity Ads SDK to load the app's shared placement when run. It uses only static values
 * from New_iLauncher_App, so the activity passed in plays no part.
 */
package app.launcher.listeners;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;
import com.melbetor.style.launcher.iphonelauncher.SettingActivity;
import com.unity3d.ads.UnityAds;

public class SettingUnityLoadRunnable implements Runnable {
    public SettingUnityLoadRunnable(SettingActivity activity) {

    }

    @Override
    public void run() {
        // Loads the placement so that a later readiness check can pass. The
        // constructor keeps nothing.
        UnityAds.load(New_iLauncher_App.unityPlacementId);
    }
}
