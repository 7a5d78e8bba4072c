/*
 * Opens the playurl of one entry in the static SplashHomeActivity.adModels list in a new task. The
 * position is fixed when the listener is made, so it must still index that list at click time, and
 * errors are not caught.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.SettingActivity;
import com.melbetor.style.launcher.iphonelauncher.SplashHomeActivity;

public class OpenPlayUrlClickListener implements View.OnClickListener {
    public final int position;
    public final SettingActivity activity;

    public OpenPlayUrlClickListener(SettingActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashHomeActivity.adModels.get(position).playurl)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
