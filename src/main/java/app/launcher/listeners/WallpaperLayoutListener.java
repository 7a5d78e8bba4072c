/*
 * One-shot global-layout listener for the wallpaper screen's layout: it removes itself on the
 * first layout pass and does nothing more. The activity argument is not kept.
 */
package app.launcher.listeners;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.melbetor.style.launcher.iphonelauncher.SetWallpepar_Activity;

public class WallpaperLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RelativeLayout layout;
    
    public WallpaperLayoutListener(SetWallpepar_Activity activity, RelativeLayout layout) {
        this.layout = layout;
    }
    
    @Override
    public void onGlobalLayout() {
        // Unregistering here keeps this listener from running on each later layout pass.
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
