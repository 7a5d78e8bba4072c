package app.launcher.listeners;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.melbetor.style.launcher.iphonelauncher.SplashHomeActivity;

/**
 * Runs once on the first layout pass of the given layout, then unregisters itself. The activity
 * argument is not kept.
 */
public class SplashHomeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RelativeLayout layout;

    public SplashHomeLayoutListener(SplashHomeActivity activity, RelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        // Removal on first call means later layout passes never reach this listener.
        this.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
