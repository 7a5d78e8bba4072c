/*
 * Shows the app's Unity placement over the given SettingActivity, checking readiness at the moment
 * it runs rather than when it was built.
 */
package app.launcher.listeners;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;
import com.melbetor.style.launcher.iphonelauncher.SettingActivity;
import com.unity3d.services.ads.UnityAdsImplementation;

public class SettingUnityShowRunnable implements Runnable {
    /**
     * This is the activity the ad is shown over, held by the runnable until it runs.
     */
    public final SettingActivity activity;

    public SettingUnityShowRunnable(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Shows the ad only when the placement is ready; otherwise this run does
        // nothing and does not retry.
        if (UnityAdsImplementation.isReady(New_iLauncher_App.unityPlacementId)) {
            UnityAdsImplementation.show(activity, New_iLauncher_App.unityPlacementId);
        }
    }
}
