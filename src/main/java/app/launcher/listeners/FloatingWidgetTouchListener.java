/*
 * Handles touches on the floating assistive button: dragging moves its window, a release clamps
 * its y to the screen and passes the release x to the service's snapToEdge, and a hold of 600 ms
 * before release stops the service. Each handled touch restores full opacity and arms the 4-second
 * AutoHideRunnable fade timer. Touch and window origins live on the service, so DOWN must come
 * before MOVE and UP.
 */
package app.launcher.listeners;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_FloatingWidgetService;

public class FloatingWidgetTouchListener implements View.OnTouchListener {
    public Handler hideHandler, longPressHandler;
    /**
     * Set by LongPressRunnable when 600 ms pass after DOWN without the callback being removed; UP
     * reads it and clears it.
     */
    public boolean longPressFired;
    public Runnable hideRunnable, longPressRunnable;
    public final New_iLauncher_FloatingWidgetService service;

    public FloatingWidgetTouchListener(New_iLauncher_FloatingWidgetService service) {
        this.service = service;
        hideHandler = new Handler();
        longPressHandler = new Handler();
        longPressFired = false;
        hideRunnable = new AutoHideRunnable(this);
        longPressRunnable = new LongPressRunnable(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) New_iLauncher_FloatingWidgetService.assistiveView.getLayoutParams();
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        // Let the gesture detector handle the event first
        boolean isDoubleTap = service.gestureDetector.onTouchEvent(event);
        // When the detector reports true, the button is swapped for the popup and none of the drag
        // or timer-reset logic below runs for this event.
        if (isDoubleTap)
        {
            New_iLauncher_FloatingWidgetService.assistiveTouch.setVisibility(View.GONE);
            if (New_iLauncher_FloatingWidgetService.assistiveTouch.getVisibility() == View.GONE) {
                service.popupRoot.setVisibility(View.VISIBLE);
            }
            if (service.assistiveRoot.getAlpha() != 1.0f) {
                service.assistiveRoot.setAlpha(1.0f);
                service.idleTicks = 0;
                service.hideTimerPending = true;
                hideHandler.postDelayed(hideRunnable, 4000);
            }
            return true;
        }

        // Start the fade timer on touch if not already running
        if (!service.hideTimerPending) {
            // Guarded by hideTimerPending, so a new timer is posted only when none is marked as pending.
            hideHandler.postDelayed(hideRunnable, 4000);
            service.hideTimerPending = true;
        }

        service.idleTicks = 0;
        service.assistiveRoot.setAlpha(1.0f);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:


                // MOVE does not remove this callback, so a drag held longer than 600 ms also
                // counts as a long press on release.
                longPressHandler.postDelayed(longPressRunnable, 600);

                service.downRawX = x;
                service.downRawY = y;
                service.initialX = params.x;
                service.initialY = params.y;

                return true;

            case MotionEvent.ACTION_MOVE:
                // The new position is the window origin at DOWN plus the finger's travel: with
                // initialX 100, downRawX 300 and raw x 350, params.x becomes 150.
                params.x = service.initialX + (x - service.downRawX);
                params.y = service.initialY + (y - service.downRawY);
                New_iLauncher_FloatingWidgetService.windowManager.updateViewLayout(New_iLauncher_FloatingWidgetService.assistiveView, params);
                return true;

            case MotionEvent.ACTION_UP:
                longPressHandler.removeCallbacks(longPressRunnable);
                if (!longPressFired) {
                    int displacementX = x - service.downRawX;
                    int displacementY = y - service.downRawY;


                    // Keep the widget vertically inside the screen
                    int newY = service.initialY + displacementY;
                    int statusBarHeight = service.getEdgeOffset();
                    if (newY < 0) {
                        newY = 0;
                    } else if (newY + New_iLauncher_FloatingWidgetService.assistiveView.getHeight() + statusBarHeight > service.screenSize.y) {
                        newY = service.screenSize.y - (New_iLauncher_FloatingWidgetService.assistiveView.getHeight() + statusBarHeight);
                    }

                    params.y = newY;

                    longPressFired = false;
                    service.snapToEdge( x);
                    return true;
                }else {
                    // A long press ends the service instead of placing the button, and the event
                    // is reported as not handled.
                    service.stopSelf();
                    longPressFired = false;
                }
                return false;
        }
        return false;
    }
}
