/*
 * Picasso load callback: once an image loads, it reveals the layout and the label and hides the
 * progress bar. A failed load changes nothing, so the progress bar stays visible.
 */
package app.launcher.listeners;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melbetor.style.launcher.iphonelauncher.SetWallpepar_Activity;

public class WallpaperVisibilityCallback implements com.squareup.picasso.Callback {
    public final RelativeLayout layout;
    public final ProgressBar progressBar;
    public final TextView label;
    
    public WallpaperVisibilityCallback(SetWallpepar_Activity activity, RelativeLayout layout, ProgressBar progressBar, TextView label) {
        this.layout = layout;
        this.progressBar = progressBar;
        this.label = label;
    }
    
    @Override
    public void onSuccess() {
        // System.gc() only requests a collection, and the VM may ignore it.
        System.gc();
        layout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        label.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void onError() {
    }
}
