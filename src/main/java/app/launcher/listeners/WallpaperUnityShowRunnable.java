/*
 * Runnable that shows a Unity ad over the wallpaper activity for the application's placement id,
 * but only when the SDK reports that placement ready. Otherwise it does nothing and requests no
 * load.
 */
package app.launcher.listeners;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;
import com.melbetor.style.launcher.iphonelauncher.SetWallpepar_Activity;
import com.unity3d.services.ads.UnityAdsImplementation;

public class WallpaperUnityShowRunnable implements Runnable {
    public final SetWallpepar_Activity activity;

    public WallpaperUnityShowRunnable(SetWallpepar_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (UnityAdsImplementation.isReady(New_iLauncher_App.unityPlacementId)) {
            UnityAdsImplementation.show(activity, New_iLauncher_App.unityPlacementId);
        }
    }
}
