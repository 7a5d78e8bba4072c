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
        boolean updated = ((c.f.d.q.a.r) New_iLauncher_App.remoteConfig.h.b()).a.a;
        c.f.d.q.a.m_2 fetchHandler = New_iLauncher_App.remoteConfig.f;
        fetchHandler.j.c_4.getBoolean("is_developer_mode_enabled", false);
        // Fetch with a zero cache expiration, then notify the listener
        fetchHandler.h.b().b(fetchHandler.e, task -> c.f.d.q.a.m_2.a(fetchHandler, 0L, task))
                .a(c.f.d.q.b_2.a).a(new RemoteConfigFetchListener(this));
    }
}
