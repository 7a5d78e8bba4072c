/*
 * Receives the result of a Picasso image load on the splash screen. On success it reveals the
 * content layout and the text and hides the progress bar.
 */
package app.launcher.listeners;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melbetor.style.launcher.iphonelauncher.SplashHomeActivity;

public class SplashReadyCallback implements com.squareup.picasso.Callback {
    public final RelativeLayout relativeLayout;
    public final ProgressBar progressBar;
    public final TextView textView;

    public SplashReadyCallback(SplashHomeActivity splashHomeActivity,
                               RelativeLayout relativeLayout,
                               ProgressBar progressBar,
                               TextView textView) {
        this.relativeLayout = relativeLayout;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    /**
     * A failed load changes nothing, so the progress bar stays shown.
     */
    @Override
    public void onError() {
    }

    @Override
    public void onSuccess() {
        System.gc();
        relativeLayout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the bar's space, so the surrounding layout does not
        // shift.
        progressBar.setVisibility(View.INVISIBLE);
        textView.setVisibility(View.VISIBLE);
    }


}
