/*
 * Opens, in a view intent, the play URL of the ad model at a fixed index when its splash item is
 * clicked.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.SplashHomeActivity;

public class SplashItemClickListener implements View.OnClickListener {
    public final SplashHomeActivity activity;
    public final int index;

    public SplashItemClickListener(SplashHomeActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The index is fixed at construction and must still fall inside the static adModels list
        // at click time.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(SplashHomeActivity.adModels.get(this.index).playurl)).setFlags
                (Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
