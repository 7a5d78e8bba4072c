/*
 * Runnable that shows a Unity ad over the main activity for the application's placement id, but
 * only when the SDK reports that placement ready. Otherwise it does nothing and does not request a
 * load itself.
 */
package app.launcher.listeners;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;
import com.unity3d.services.ads.UnityAdsImplementation;

public class MainUnityShowRunnable implements Runnable {
    public final New_iLauncher_MainActivity activity;

    public MainUnityShowRunnable(New_iLauncher_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (UnityAdsImplementation.isReady(New_iLauncher_App.unityPlacementId)) {
            UnityAdsImplementation.show(activity, New_iLauncher_App.unityPlacementId);
        }
    }
}
