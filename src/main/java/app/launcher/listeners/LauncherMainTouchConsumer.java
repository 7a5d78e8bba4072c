/*
 * Swallows every touch on the view it is attached to.
 */
package app.launcher.listeners;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;

public class LauncherMainTouchConsumer implements View.OnTouchListener {
    /**
     * The activity argument is not kept.
     */
    public LauncherMainTouchConsumer(New_iLauncher_MainActivity activity) {
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks each event as handled, so it goes no further.
        return true;
    }
}
