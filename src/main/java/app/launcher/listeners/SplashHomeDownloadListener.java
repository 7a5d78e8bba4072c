/*
 * Click handler for the splash screen's ad entries that opens the store URL of the entry at a
 * fixed index in SplashHomeActivity's static ad list.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.SplashHomeActivity;

public class SplashHomeDownloadListener implements View.OnClickListener {
    public final SplashHomeActivity activity;
    /**
     * This is fixed when the listener is built; the list entry itself is looked up only at click
     * time.
     */
    public final int index;

    public SplashHomeDownloadListener(SplashHomeActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // index must be a valid position in adModels when clicked, or get throws; the URL opens
        // in a new task.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashHomeActivity.adModels.get(index).playurl)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
