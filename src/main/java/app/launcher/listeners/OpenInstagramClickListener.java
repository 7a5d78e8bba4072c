/*
 * Closes the floating widget's popup, then opens the Instagram site in the Instagram app, or in
 * any app that views the link when that package has no matching activity.
 */
package app.launcher.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_FloatingWidgetService;

public class OpenInstagramClickListener implements View.OnClickListener {
    public final New_iLauncher_FloatingWidgetService service;

    public OpenInstagramClickListener(New_iLauncher_FloatingWidgetService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.hidePopup();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/"));
        intent.setPackage("com.instagram.android");
        // A service has no task of its own, so each launch from it needs NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            service.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // The fallback needs NEW_TASK too; it drops only the package restriction, and its own
            // failure is not caught.
            service.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
