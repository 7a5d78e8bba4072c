/*
 * Slide listener for a sliding-up panel. It logs the slide offset on each movement and ignores
 * state changes. It keeps no reference to the activity passed to its constructor.
 */
package app.launcher.listeners;

import android.util.Log;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class MainPanelListener implements SlidingUpPanelLayout.PanelSlideListener {

    public MainPanelListener(New_iLauncher_MainActivity activity) {
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        Log.e("---vvh---", "onPanelSlide slideOffset : " + slideOffset);
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
    }
}
