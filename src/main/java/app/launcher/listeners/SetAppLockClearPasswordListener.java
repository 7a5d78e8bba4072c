/*
 * Erases the stored app-lock PIN and returns the setup screen to an empty entry.
 */
package app.launcher.listeners;

import android.preference.PreferenceManager;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.SetAppLock_Activity;

public class SetAppLockClearPasswordListener implements View.OnClickListener {

    public final SetAppLock_Activity activity;

    public SetAppLockClearPasswordListener(SetAppLock_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stores an empty string rather than removing the key. apply() writes in the background.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("app_lock_password", "").apply();
        activity.resetPin();
    }
}
