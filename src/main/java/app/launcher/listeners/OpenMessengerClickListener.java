/*
 * Closes the floating widget's popup and starts the launch intent of the Messenger package; any
 * exception from the lookup or the start is printed and dropped.
 */
package app.launcher.listeners;

import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_FloatingWidgetService;

public class OpenMessengerClickListener implements View.OnClickListener {
    public final New_iLauncher_FloatingWidgetService service;

    public OpenMessengerClickListener(New_iLauncher_FloatingWidgetService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.hidePopup();
        try {
            service.startActivity(service.getPackageManager().getLaunchIntentForPackage("com.facebook.orca"));
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }
}
