/*
 * Handles touches on the launcher's home area. A press grows homeLayout slightly, and a release
 * shrinks it back and sends a home intent. Every event, including moves and cancels, then
 * collapses the sliding panel. Returning true keeps the gesture's later events coming to this
 * listener.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;
import com.melbetor.style.launcher.iphonelauncher.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.ui.animation.ViewScaleAnimator;

public class HomeTouchListener implements View.OnTouchListener {

    public final New_iLauncher_MainActivity ctx;

    public HomeTouchListener(New_iLauncher_MainActivity ctx) {
        this.ctx = ctx;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                ViewScaleAnimator animator = new ViewScaleAnimator(ctx.homeLayout);
                // The factor widens the layout by one margin-half: with a 20 px dimension and a
                // 1000 px width it is 20 / 1000 + 1 = 1.02.
                animator.scale(ctx.getResources().getDimension(R.dimen.control_center_margin_half) /
                        ctx.homeLayout.getWidth() + 1.0f);
                animator.setDuration(500L);
                animator.start();
                break;
            }
            case MotionEvent.ACTION_UP: {
                ViewScaleAnimator animator = new ViewScaleAnimator(ctx.homeLayout);
                animator.scale(1.0f);
                animator.setDuration(500L);
                animator.start();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
                break;
            }
        }
        ctx.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        return true;
    }
}
