/*
 * Watches the sliding-up panel of New_iLauncher_MainActivity and reacts only to state changes, not
 * to slide progress. Each settled state makes the activity's controlsLayout visible, whatever hid
 * it.
 */
package app.launcher.listeners;

import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Brings back a control centre that its close area or camera button hid, once the panel has
 * settled open or closed, so that it shows the next time the panel opens.
 */
public class ShowControlsPanelListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final New_iLauncher_MainActivity activity;

    public ShowControlsPanelListener(New_iLauncher_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // Other states such as DRAGGING, ANCHORED or HIDDEN leave the layout as it is. Setting
        // VISIBLE on a view that is already visible changes nothing, so repeated settles have no
        // extra effect.
        if (newState == SlidingUpPanelLayout.PanelState.EXPANDED || newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            activity.controlsLayout.setVisibility(View.VISIBLE);
        }
    }
}
