/*
 * Settings-screen click handler that opens SetWallpepar_Activity, launching it with an explicit
 * Intent from the SettingActivity passed to the constructor.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.SetWallpepar_Activity;
import com.melbetor.style.launcher.iphonelauncher.SettingActivity;

public class SetWallpaperClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SetWallpaperClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SetWallpepar_Activity.class));
    }
}
