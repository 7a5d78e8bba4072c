/*
 * Click handler that opens the play link of the ad model at a fixed index in the splash activity's
 * static list. It uses a view intent in a new task. The index must lie within that list's bounds.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.SetWallpepar_Activity;
import com.melbetor.style.launcher.iphonelauncher.SplashHomeActivity;

public class WallpaperLinkListener implements View.OnClickListener {

    public final SetWallpepar_Activity activity;
    public final int index;

    public WallpaperLinkListener(SetWallpepar_Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse(SplashHomeActivity.adModels.get(index).playurl);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
