/*
 * Serves the floating widget's popup button: a click closes the popup through the service, then
 * tries to open a fixed app's login screen.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_FloatingWidgetService;

public class FacebookClickListener implements View.OnClickListener {
    /**
     * The owning service, used both to hide the popup and as the context that starts the activity.
     */
    public final New_iLauncher_FloatingWidgetService service;

    public FacebookClickListener(New_iLauncher_FloatingWidgetService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        // The popup is hidden before the launch is attempted.
        service.hidePopup();
        try {
            // The same explicit class as the grid's "Facebook" shortcut. A service has no task of
            // its own, so the activity starts in a new one.
            Intent fbIntent = new Intent(Intent.ACTION_MAIN);
            fbIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            fbIntent.setClassName("com.facebook.katana", "com.facebook.katana.LoginActivity");
            fbIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Any failure here comes after the popup is already hidden, so the popup stays closed
            // even when no app opens.
            service.startActivity(fbIntent);
        } catch (Exception e) {
            // Without the app the failure is only logged.
            e.printStackTrace();
        }
    }
}
