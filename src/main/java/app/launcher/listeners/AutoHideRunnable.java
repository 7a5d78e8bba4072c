package app.launcher.listeners;

import android.util.Log;

/**
 * Fades the floating widget to half opacity after 4 seconds without a touch.
 */
public class AutoHideRunnable implements Runnable {
    public final FloatingWidgetTouchListener touchListener;

    public AutoHideRunnable(FloatingWidgetTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void run() {
        // A touch resets idleTicks to 0, so the next run raises it to 1 and fades the widget.
        if (touchListener.service.hideTimerPending) {
            touchListener.service.idleTicks++;
            touchListener.hideHandler.postDelayed(touchListener.hideRunnable, 4000);
        }
        if (touchListener.service.idleTicks == 1) {
            touchListener.service.assistiveRoot.setAlpha(0.5f);
            touchListener.service.hideTimerPending = false;
        }
        Log.d("count", "" + touchListener.service.idleTicks);
    }
}
