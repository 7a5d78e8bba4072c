/*
 * Shows the splash layout, starts the Unity Ads SDK and tries to show a placement, then starts a
 * delay thread that is given this activity and a SplashHandler. openHomeAndFinish hides the
 * progress bar, starts SplashHomeActivity and finishes the splash. It is static and takes the
 * activity as a parameter, so it can be called with the activity from the helper classes it is
 * handed to.
 */
package com.melbetor.style.launcher.iphonelauncher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import android.app.Activity;

import app.launcher.listeners.LoadSplashAdRunnable;
import app.launcher.listeners.ShowSplashAdRunnable;
import app.launcher.listeners.SplashDelayThread;
import app.launcher.listeners.SplashHandler;
import app.launcher.listeners.SplashUnityAdsListener;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.core.properties.SdkProperties;

public class New_iLauncher_Splash_Screen extends Activity {
    public ProgressBar progressBar;

    public static void openHomeAndFinish(New_iLauncher_Splash_Screen activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.startActivity(new Intent(activity, SplashHomeActivity.class));
        activity.finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_ilauncher_splash_screen);
        progressBar = findViewById(R.id.progress);

        UnityAds.initialize(this, New_iLauncher_App.unityGameId, New_iLauncher_App.unityTestMode);
        // The listener is registered right after initialize, so ad callbacks go to
        // SplashUnityAdsListener with this activity.
        UnityAdsImplementation.setListener(new SplashUnityAdsListener(this));

        // If the SDK already reports itself initialized, the placement loads now and a show is
        // tried 100 ms later. Otherwise LoadSplashAdRunnable runs after 100 ms instead.
        if (SdkProperties._initialized) {
            UnityAds.load(New_iLauncher_App.unityPlacementId);
            new Handler().postDelayed(new ShowSplashAdRunnable(this), 100);
        } else {
            new Handler().postDelayed(new LoadSplashAdRunnable(this), 100);
        }


        // Regardless of the branch above, the placement is loaded again and shown at once if it is
        // already ready.
        UnityAds.load(New_iLauncher_App.unityPlacementId);
        if (UnityAdsImplementation.isReady(New_iLauncher_App.unityPlacementId)) {
            UnityAdsImplementation.show(this, New_iLauncher_App.unityPlacementId);
        }

        SplashHandler splashHandler = new SplashHandler(this);
        SplashDelayThread splashDelay = new SplashDelayThread(this, splashHandler);
        splashDelay.start();
    }
}
