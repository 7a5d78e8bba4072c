/*
 * Asks Unity Ads to load the placement whose id is held in New_iLauncher_App.unityPlacementId. The
 * splash screen passed in is not stored.
 */
package app.launcher.listeners;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_Splash_Screen;
import com.unity3d.ads.UnityAds;

public class LoadSplashAdRunnable implements Runnable {
    public LoadSplashAdRunnable(New_iLauncher_Splash_Screen splashScreen) {
    }
    
    @Override
    public void run() {
        UnityAds.load(New_iLauncher_App.unityPlacementId);
    }
}
