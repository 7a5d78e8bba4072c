/*
 * Listens for battery broadcasts and updates the main launcher screen from them: the level goes
 * into the percentage text and the progress bar, and the charging status sets the bolt icon and
 * picks the bar's colour drawable. It writes straight into the activity's batteryText field and
 * its static chargeStatusIcon and progressBar, so those views must already exist when a broadcast
 * arrives.
 */
package app.launcher.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;
import com.melbetor.style.launcher.iphonelauncher.R;

public class BatteryLevelReceiver extends BroadcastReceiver {
    /**
     * Supplies batteryText; the icon and bar are reached through the activity's static fields
     * instead.
     */
    public final New_iLauncher_MainActivity activity;

    public BatteryLevelReceiver(New_iLauncher_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Defaults to 0 when the extra is absent, so the text then reads "0% ".
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            activity.batteryText.setText(level + "% ");
            // Defaults to -1 when absent, which is not the charging status, so the not-charging
            // branch runs.
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            Log.e("---vvh---", "onReceive intExtra : " + level);
            Log.e("---vvh---", "onReceive intExtra2 : " + status);
            Log.e("---vvh---", "onReceive sb : " + level + "% ");
            // While charging, the bar is always green whatever the level.
            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                New_iLauncher_MainActivity.chargeStatusIcon.setVisibility(View.VISIBLE);
                New_iLauncher_MainActivity.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.green_progress));
            } else {
                New_iLauncher_MainActivity.chargeStatusIcon.setVisibility(View.GONE);
                // The checks run in order and the last match wins. A level of 8 sets yellow, then
                // red, and ends red. A level of 15 ends yellow, and 50 ends white.
                if (level > 20) {
                    New_iLauncher_MainActivity.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.white_progress));
                }
                if (level <= 20) {
                    New_iLauncher_MainActivity.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.yellow_progress));
                }
                if (level <= 10) {
                    New_iLauncher_MainActivity.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.red_progress));
                }
            }
            // The raw level is applied to the bar after its drawable has been chosen.
            New_iLauncher_MainActivity.progressBar.setProgress(level);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
