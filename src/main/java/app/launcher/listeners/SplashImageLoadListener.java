/*
 * Picasso callback for the splash screen image. On success it requests garbage collection, shows
 * the given layout and label, and hides the progress bar. On error the three views keep whatever
 * visibility they had.
 */
package app.launcher.listeners;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melbetor.style.launcher.iphonelauncher.SplashHomeActivity;

public class SplashImageLoadListener implements com.squareup.picasso.Callback {
    public final ProgressBar progressBar;
    public final RelativeLayout layout;
    public final TextView label;

    public SplashImageLoadListener(SplashHomeActivity activity,
                                   RelativeLayout layout,
                                   ProgressBar progressBar,
                                   TextView label) {
        this.layout = layout;
        this.progressBar = progressBar;
        this.label = label;
    }

    @Override
    public void onSuccess() {
        // System.gc only requests a collection; the visibility changes below run regardless of
        // whether one happens.
        System.gc();
        this.layout.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.INVISIBLE);
        this.label.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
    }
}
