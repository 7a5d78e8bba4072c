package app.launcher.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;
import com.melbetor.style.launcher.iphonelauncher.R;

/**
 * Everything happens only when the task succeeded; otherwise the saved ad flag is left unchanged.
 */
public class RemoteConfigFetchListener implements com.google.android.gms.tasks.OnCompleteListener<Void> {
    public final AppConfigFetchRunnable owner;

    public RemoteConfigFetchListener(AppConfigFetchRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task<Void> task) {
        if (task.isSuccessful()) {
            // Activate the fetched config
            New_iLauncher_App.remoteConfig.activateFetched();
            Log.e("abc", FirebaseInstanceId.getInstance().getId() + "");
            New_iLauncher_App app = owner.app;
            String key = app.getString(R.string.iphone_ad_status);
            // Boolean lookup: a value that is missing or not a Boolean gives false
            boolean adStatus = New_iLauncher_App.remoteConfig.getBoolean(key);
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
