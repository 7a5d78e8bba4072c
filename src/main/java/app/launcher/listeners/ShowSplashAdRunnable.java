/*
 * Shows the Unity ad for the shared placement over the splash screen, but only if
 * UnityAdsImplementation reports it ready. Otherwise the run does nothing and this code does not
 * retry.
 */
package app.launcher.listeners;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_Splash_Screen;
import com.unity3d.services.ads.UnityAdsImplementation;

public class ShowSplashAdRunnable implements Runnable {
    public final New_iLauncher_Splash_Screen screen;
    
    public ShowSplashAdRunnable(New_iLauncher_Splash_Screen screen) {
        this.screen = screen;
    }
    
    @Override
    public void run() {
        if (UnityAdsImplementation.isReady(New_iLauncher_App.unityPlacementId)) {
            UnityAdsImplementation.show(screen, New_iLauncher_App.unityPlacementId);
        }
    }
}
