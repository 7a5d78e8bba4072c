/*
 * Settings-screen click handler that opens Hide_Unhide_Activity with an explicit Intent built
 * from, and started by, the SettingActivity passed to its constructor.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.Hide_Unhide_Activity;
import com.melbetor.style.launcher.iphonelauncher.SettingActivity;

public class HideAppsClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public HideAppsClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Hide_Unhide_Activity.class));
    }
}
