/*
 * Opens the Play Store link of the ad at a given position from the wallpaper screen, launching it
 * in a new task.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.SetWallpepar_Activity;
import com.melbetor.style.launcher.iphonelauncher.SplashHomeActivity;

public class OpenPlayUrlListener implements View.OnClickListener {
    public final SetWallpepar_Activity activity;
    public final int position;
    
    public OpenPlayUrlListener(SetWallpepar_Activity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
    
    @Override
    public void onClick(View view) {
        // The index is into SplashHomeActivity.adModels, the list AdsLoadListener fills with this
        // app's own listing removed, so position must refer to that filtered list.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SplashHomeActivity.adModels.get(position).playurl));
        this.activity.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
