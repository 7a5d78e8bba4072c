/*
 * Runnable that sets the service's static assistiveTouch view back to VISIBLE; the service passed
 * to the constructor is not kept.
 */
package app.launcher.listeners;

import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_FloatingWidgetService;

public class ShowWidgetRunnable implements Runnable {
    public ShowWidgetRunnable(New_iLauncher_FloatingWidgetService newILauncherFloatingWidgetService) {
    }

    @Override
    public void run() {
        New_iLauncher_FloatingWidgetService.assistiveTouch.setVisibility(View.VISIBLE);
    }
}
