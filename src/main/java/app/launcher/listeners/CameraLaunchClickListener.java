/*
 * Closes the floating widget's popup, then starts the activity that the system resolves for the
 * image-capture action, as a main entry in a new task.
 */
package app.launcher.listeners;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_FloatingWidgetService;

public class CameraLaunchClickListener implements View.OnClickListener {
    public final New_iLauncher_FloatingWidgetService service;

    public CameraLaunchClickListener(New_iLauncher_FloatingWidgetService service) {
        this.service = service;
    }

    // Finds the app that handles image capture and opens its main activity.
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            service.hidePopup();
            // resolveActivity gives null when nothing handles the capture action; the dereference
            // below then throws, the catch prints it, and the click does nothing more.
            ResolveInfo resolveInfo = service.getPackageManager().resolveActivity(intent, 0);
            Intent launchIntent = new Intent();
            launchIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            // The component is the resolved capture activity itself, started with MAIN rather than
            // the capture action, so no photo result comes back.
            launchIntent.setAction(Intent.ACTION_MAIN);
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(launchIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
