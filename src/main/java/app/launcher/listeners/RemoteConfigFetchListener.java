package app.launcher.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;
import com.melbetor.style.launcher.iphonelauncher.R;

/**
 * Everything happens only when task.d() is true; otherwise the saved ad flag is left unchanged.
 */
public class RemoteConfigFetchListener implements c.f.b.b.k.c_2<Void> {
    public final AppConfigFetchRunnable owner;

    public RemoteConfigFetchListener(AppConfigFetchRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.f.b.b.k.h_2<Void> task) {
        if (task.d()) {
            // Activate the fetched config when it differs from the active one
            c.f.d.q.c_2 remoteConfig = New_iLauncher_App.remoteConfig;
            c.f.d.q.a.h_2 fetched = remoteConfig.c_4.c();
            if (fetched != null) {
                c.f.d.q.a.h_2 active = remoteConfig.d.c();
                // A missing active config counts as different, so the first fetched config always
                // takes this path.
                if (active == null || !fetched.d.equals(active.d)) {
                    c.f.d.q.a.f_2 activatedCache = remoteConfig.d;
                    activatedCache.b(fetched);
                    activatedCache.a(fetched, false).a(remoteConfig.b,
                            (c.f.b.b.k.e_2<c.f.d.q.a.h_2>) container -> c.f.d.q.c_2.a(remoteConfig, container));
                }
            }
            Log.e("abc", FirebaseInstanceId.f().i() + "");
            New_iLauncher_App app = owner.app;
            String key = app.getString(R.string.iphone_ad_status);
            // Boolean lookup: active value first, then the default value
            c.f.d.q.a.n getHandler = New_iLauncher_App.remoteConfig.g;
            boolean adStatus;
            String activeValue = c.f.d.q.a.n.a(getHandler.c, key);
            if (activeValue != null && c.f.d.q.a.n.a.matcher(activeValue).matches()) {
                adStatus = true;
            } else if (activeValue != null && c.f.d.q.a.n.b.matcher(activeValue).matches()) {
                adStatus = false;
            } else {
                // The default value is consulted only when the active value is missing or matches
                // neither pattern.
                String defaultValue = c.f.d.q.a.n.a(getHandler.d, key);
                if (defaultValue != null && c.f.d.q.a.n.a.matcher(defaultValue).matches()) {
                    adStatus = true;
                } else {
                    // With no usable value in either source the flag stays false and a warning is
                    // logged; a default matching the second pattern gives false silently.
                    if (defaultValue == null || !c.f.d.q.a.n.b.matcher(defaultValue).matches()) {
                        Log.w("FirebaseRemoteConfig",
                                String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", key));
                    }
                    adStatus = false;
                }
            }
            // The flag is set on the app first and then read back through getAdFlag, so the stored
            // preference matches what the app holds.
            New_iLauncher_App.setAdFlag(app, Boolean.valueOf(adStatus));
            SharedPreferences.Editor prefsEditor = New_iLauncher_App.sharedPrefs.edit();
            prefsEditor.putBoolean("iphone_ad_status", New_iLauncher_App.getAdFlag(owner.app));
            // apply() writes to disk asynchronously; later reads see the new value in memory at
            // once.
            prefsEditor.apply();
        }
    }
}
