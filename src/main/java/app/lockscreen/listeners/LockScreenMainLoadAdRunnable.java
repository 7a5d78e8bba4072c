/*
 * Asks Unity Ads to load the placement id held in the app's static field each time it runs. The
 * activity argument is not stored.
 */
package app.lockscreen.listeners;

import com.melbetor.style.launcher.iphonelauncher.LockScreen.ScreenLock_MainActivity;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;
import com.unity3d.ads.UnityAds;

public class LockScreenMainLoadAdRunnable implements Runnable {
    public LockScreenMainLoadAdRunnable(ScreenLock_MainActivity ctx) {
    }

    @Override
    public void run() {
        UnityAds.load(New_iLauncher_App.unityPlacementId);
    }
}
