/*
 * Shows the placement's ad over the stored main activity when run, but only if Unity Ads reports
 * it ready. Otherwise run returns without showing or loading anything.
 */
package app.lockscreen.listeners;

import com.melbetor.style.launcher.iphonelauncher.LockScreen.ScreenLock_MainActivity;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;
import com.unity3d.services.ads.UnityAdsImplementation;

public class LockScreenMainShowAdRunnable implements Runnable {
    public final ScreenLock_MainActivity ctx;

    public LockScreenMainShowAdRunnable(ScreenLock_MainActivity ctx) {
        this.ctx = ctx;
    }

    @Override
    public void run() {
        if (UnityAdsImplementation.isReady(New_iLauncher_App.unityPlacementId)) {
            UnityAdsImplementation.show(ctx, New_iLauncher_App.unityPlacementId);
        }
    }
}
