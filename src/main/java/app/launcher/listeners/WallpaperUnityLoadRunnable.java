/*
 * Runnable that requests a Unity ad for the application's static placement id. The wallpaper
 * activity argument is ignored.
 */
package app.launcher.listeners;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;
import com.melbetor.style.launcher.iphonelauncher.SetWallpepar_Activity;
import com.unity3d.ads.UnityAds;

public class WallpaperUnityLoadRunnable implements Runnable {

    public WallpaperUnityLoadRunnable(SetWallpepar_Activity activity) {
    }

    @Override
    public void run() {
        UnityAds.load(New_iLauncher_App.unityPlacementId);
    }
}
