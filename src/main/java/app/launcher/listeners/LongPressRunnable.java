package app.launcher.listeners;

/**
 * Posted 600 ms after touch-down by FloatingWidgetTouchListener.
 */
public class LongPressRunnable implements Runnable {
    public final FloatingWidgetTouchListener touchListener;

    public LongPressRunnable(FloatingWidgetTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void run() {
        // Marks the press as long, so the release that follows stops the service.
        touchListener.longPressFired = true;
    }
}
