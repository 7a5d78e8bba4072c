/*
 * Shows the placement's ad over the stored lock-screen activity when run, but only if Unity Ads
 * reports it ready. Otherwise run returns without showing or loading anything.
 */
package app.lockscreen.listeners;

import com.melbetor.style.launcher.iphonelauncher.LockScreen.ScreenLock_LockScreenActivity;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;
import com.unity3d.services.ads.UnityAdsImplementation;

public class LockScreenShowAdRunnable implements Runnable {
    public final ScreenLock_LockScreenActivity ctx;

    public LockScreenShowAdRunnable(ScreenLock_LockScreenActivity ctx) {
        this.ctx = ctx;
    }

    @Override
    public void run() {
        if (UnityAdsImplementation.isReady(New_iLauncher_App.unityPlacementId)) {
            UnityAdsImplementation.show(ctx, New_iLauncher_App.unityPlacementId);
        }
    }
}
