package app.launcher.listeners;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;

/**
 * Starts a remote config fetch for the app; RemoteConfigFetchListener gets this runnable to reach
 * the app once the fetch ends.
 */
public class AppConfigFetchRunnable implements Runnable {
    public final New_iLauncher_App app;

    public AppConfigFetchRunnable(New_iLauncher_App app) {
        this.app = app;
    }

    @Override
    public void run() {
        // Fetch with a zero cache expiration, then notify the listener
        New_iLauncher_App.remoteConfig.fetch(0).addOnCompleteListener(new RemoteConfigFetchListener(this));
    }
}
