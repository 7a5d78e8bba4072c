/*
 * Shows the shared Unity placement over New_iLauncher_First_Activity when it is ready. If it is
 * not ready, this run is skipped and nothing here schedules another attempt.
 */
package app.launcher.listeners;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_First_Activity;
import com.unity3d.services.ads.UnityAdsImplementation;

public class ShowUnityAdRunnable implements Runnable {
    public final New_iLauncher_First_Activity activity;
    
    public ShowUnityAdRunnable(New_iLauncher_First_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        if (UnityAdsImplementation.isReady(New_iLauncher_App.unityPlacementId)) {
            UnityAdsImplementation.show(activity, New_iLauncher_App.unityPlacementId);
        }
    }
}
