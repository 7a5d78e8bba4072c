/*
 * Forwards a tap to SetWallpepar_Activity.showAdThenSet with the activity it was built for; the
 * clicked view is not used.
 */
package app.launcher.listeners;

import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.SetWallpepar_Activity;

/**
 * Click handler that passes each tap to the activity's static showAdThenSet step.
 */
public class WallpaperSetClickListener implements View.OnClickListener {
    /**
     * This is the one activity every tap acts on, fixed when the listener is built.
     */
    public final SetWallpepar_Activity activity;
    
    public WallpaperSetClickListener(SetWallpepar_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        SetWallpepar_Activity.showAdThenSet(this.activity);
    }
}
