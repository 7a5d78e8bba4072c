/*
 * A dialog button that asks for the camera permission with request code 200, which reaches the
 * activity's permission-result callback; the pressed button is not checked, so any button wired to
 * it asks.
 */
package app.launcher.listeners;

import android.Manifest;
import android.content.DialogInterface;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_First_Activity;

public class CameraPermissionListener implements DialogInterface.OnClickListener {
    public final New_iLauncher_First_Activity activity;
    public CameraPermissionListener(New_iLauncher_First_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 200);
    }
}
