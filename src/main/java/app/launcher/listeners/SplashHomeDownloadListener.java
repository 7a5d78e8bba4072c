package app.launcher.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.SplashHomeActivity;

public class SplashHomeDownloadListener implements View.OnClickListener {
    public final SplashHomeActivity activity;
    public final int index2;

    public SplashHomeDownloadListener(SplashHomeActivity activity, int index2) {
        this.activity = activity;
        this.index2 = index2;
    }

    @Override
    public void onClick(View view) {
        // index2 must be a valid position in adModels when clicked, or get throws; the URL opens
        // in a new task.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashHomeActivity.adModels.get(index2).playurl)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
