/*
 * A countdown that moves the floating assistive view along the right side of the screen on each
 * tick, then sets it flush against the right edge when the run ends, all through the shared window
 * manager.
 */
package app.launcher.listeners;

import android.os.CountDownTimer;
import android.view.WindowManager;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_FloatingWidgetService;

public class SlideInTimer extends CountDownTimer {
    public WindowManager.LayoutParams layoutParams;
    public final New_iLauncher_FloatingWidgetService service;
    public final int step;

    public SlideInTimer(New_iLauncher_FloatingWidgetService service, long millisInFuture, long countDownInterval, int step) {
        super(millisInFuture, countDownInterval);
        // Keeps the view's own layout params and changes that object on each tick; the view must
        // already be attached with WindowManager params, or this cast fails.
        this.layoutParams = (WindowManager.LayoutParams) New_iLauncher_FloatingWidgetService.assistiveView.getLayoutParams();
        this.service = service;
        this.step = step;
    }

    @Override
    public void onFinish() {
        this.layoutParams.x = service.screenSize.x - New_iLauncher_FloatingWidgetService.assistiveView.getWidth();
        New_iLauncher_FloatingWidgetService.windowManager.updateViewLayout(New_iLauncher_FloatingWidgetService.assistiveView, this.layoutParams);
    }

    // Offsets the view from the right edge as time elapses.
    @Override
    public void onTick(long millisUntilFinished) {
        // Same 5 ms units as SlideOutTimer, e.g. millisUntilFinished = 300 gives 40.
        long elapsed = (500L - millisUntilFinished) / 5L;
        // Example: step 3, screen width 1080, view width 120 and 300 ms left give 9 * 40 + 960 =
        // 1320.
        this.layoutParams.x = (int) (step * step * elapsed + service.screenSize.x - New_iLauncher_FloatingWidgetService.assistiveView.getWidth());
        New_iLauncher_FloatingWidgetService.windowManager.updateViewLayout(New_iLauncher_FloatingWidgetService.assistiveView, this.layoutParams);
    }
}
