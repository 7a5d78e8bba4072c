/*
 * Closes the settings screen's ad dialog, then hands an intent for the main launcher activity to
 * New_iLauncher_App.startWithAdCheck; NEW_TASK with CLEAR_TASK wipes the existing task so that
 * activity starts as its new root.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;
import com.melbetor.style.launcher.iphonelauncher.SettingActivity;

public class DismissAndOpenMainClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public DismissAndOpenMainClickListener(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.adDialog.dismiss();
        Intent newIntent = new Intent(activity, New_iLauncher_MainActivity.class);
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        New_iLauncher_App.startWithAdCheck(newIntent, activity);
    }
}
