/*
 * A Picasso completion callback that shows the loaded image's layout and caption and hides the
 * progress spinner once loading succeeds.
 */
package app.launcher.listeners;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melbetor.style.launcher.iphonelauncher.SettingActivity;

public class LoadingStateCallback implements com.squareup.picasso.Callback {
    public final RelativeLayout layout;
    public final ProgressBar progressBar;
    public final TextView textView;

    public LoadingStateCallback(SettingActivity activity, RelativeLayout layout, ProgressBar progressBar, TextView textView) {
        this.layout = layout;
        this.progressBar = progressBar;
        this.textView = textView;
    }
    @Override
    public void onSuccess() {
        System.gc();
        layout.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the spinner's space in the layout; onError changes nothing, so after a
        // failed load the spinner stays and the layout keeps its earlier visibility.
        progressBar.setVisibility(View.INVISIBLE);
        textView.setVisibility(View.VISIBLE);
    }
    @Override
    public void onError() {}
}
