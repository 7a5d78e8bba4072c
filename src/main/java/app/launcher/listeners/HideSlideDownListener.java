/*
 * Collapses the main screen's controls panel when it is tapped while showing, and plays the
 * slide-down animation as it hides.
 */
package app.launcher.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;
import com.melbetor.style.launcher.iphonelauncher.R;

public class HideSlideDownListener implements View.OnClickListener {

    public final New_iLauncher_MainActivity activity;

    public HideSlideDownListener(New_iLauncher_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A tap while the panel is already hidden does nothing, so the animation cannot replay.
        if (activity.controlsLayout.getVisibility() == View.VISIBLE) {
            Animation anim = AnimationUtils.loadAnimation(activity, R.anim.slide_down);
            // Visibility switches to GONE first and the animation is started after.
            activity.controlsLayout.setVisibility(View.GONE);
            activity.controlsLayout.startAnimation(anim);
        }
    }
}
