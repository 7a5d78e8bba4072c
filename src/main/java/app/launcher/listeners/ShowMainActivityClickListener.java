/*
 * Closes the floating widget's popup, shows the assistive-touch button again, and brings the main
 * launcher activity forward unless its static activityVisible flag says it is already showing.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_FloatingWidgetService;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;

public class ShowMainActivityClickListener implements View.OnClickListener {

    public final New_iLauncher_FloatingWidgetService service;

    public ShowMainActivityClickListener(New_iLauncher_FloatingWidgetService service) {
        this.service = service;
    }
    @Override
    public void onClick(View v) {
        service.popupRoot.setVisibility(View.GONE);
        New_iLauncher_FloatingWidgetService.assistiveTouch.setVisibility(View.VISIBLE);
        if (!New_iLauncher_MainActivity.activityVisible) {
            try {
                Intent mainIntent = new Intent(service, New_iLauncher_MainActivity.class);
                // REORDER_TO_FRONT moves an existing instance to the front of its task instead of
                // making a new one; NEW_TASK is needed because a service starts it.
                mainIntent.setFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK
                );
                service.startActivity(mainIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
