/*
 * Walks the user through the permissions the launcher needs, one per click, before opening the
 * main screen. On Android 6.0 and later, each click checks write-settings access, then overlay
 * permission, then camera permission. It sends the user to the first one missing. Only when all
 * three are held does it start New_iLauncher_MainActivity through the app's ad check. Below
 * Android 6.0 these runtime grants do not exist, so the main screen opens at once.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_First_Activity;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;

public class PermissionClickListener implements View.OnClickListener {
    public final New_iLauncher_First_Activity activity;
    
    public PermissionClickListener(New_iLauncher_First_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(activity.getApplicationContext())) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                // No result is awaited from this settings screen, so the user must tap again after
                // granting; the next click then moves on to the overlay check.
                activity.startActivity(intent);
            }
            else if (!Settings.canDrawOverlays(activity)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
                // Started for a result, so the outcome reaches the activity's onActivityResult
                // with overlayRequestCode.
                activity.startActivityForResult(intent, New_iLauncher_First_Activity.overlayRequestCode);
            }
            else if (!New_iLauncher_First_Activity.hasCameraPermission(activity)) {
                New_iLauncher_First_Activity.requestPermissionFromActivity(activity);
            }
            else {
                Intent intent = new Intent(activity, New_iLauncher_MainActivity.class);
                New_iLauncher_App.startWithAdCheck(intent, activity);
            }
        }
        else {
            Intent intent = new Intent(activity, New_iLauncher_MainActivity.class);
            New_iLauncher_App.startWithAdCheck(intent, activity);
        }
    }
}
