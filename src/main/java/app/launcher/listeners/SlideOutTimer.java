/*
 * A countdown that pushes the floating assistive view left past the screen edge, further on each
 * tick, then puts it back at x = 0 when the run ends, through the shared window manager.
 */
package app.launcher.listeners;

import android.os.CountDownTimer;
import android.view.WindowManager;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_FloatingWidgetService;

public class SlideOutTimer extends CountDownTimer {
    public final int step;
    public WindowManager.LayoutParams layoutParams;

    public SlideOutTimer(New_iLauncher_FloatingWidgetService service, long millisInFuture, long countDownInterval, int step) {
        super(millisInFuture, countDownInterval);
        // Takes the view's layout params once; each tick changes that object and passes it back
        // through updateViewLayout.
        this.layoutParams = (WindowManager.LayoutParams) New_iLauncher_FloatingWidgetService.assistiveView.getLayoutParams();
        this.step = step;

    }
    @Override
    public void onFinish() {
        this.layoutParams.x = 0;
        New_iLauncher_FloatingWidgetService.windowManager.updateViewLayout(New_iLauncher_FloatingWidgetService.assistiveView, this.layoutParams);
    }

    // Pushes the view further past the left edge as time elapses.
    @Override
    public void onTick(long millisUntilFinished) {
        // Counts 5 ms units since the start of a 500 ms run, e.g. millisUntilFinished = 400 gives 20.
        long elapsed = (500L - millisUntilFinished) / 5L;
        // Example: step 2 with 400 ms left gives elapsed 20 and x = -(4 * 20) = -80.
        this.layoutParams.x = -(int) (step * step * elapsed);
        New_iLauncher_FloatingWidgetService.windowManager.updateViewLayout(New_iLauncher_FloatingWidgetService.assistiveView, this.layoutParams);
    }
}
