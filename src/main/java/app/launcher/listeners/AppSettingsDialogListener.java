package app.launcher.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_First_Activity;

public class AppSettingsDialogListener implements DialogInterface.OnClickListener {
    public final New_iLauncher_First_Activity activity;

    public AppSettingsDialogListener(New_iLauncher_First_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Opens this app's own details page in system settings; "package:" plus the package name
        // selects it.
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())
        );
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // No NEW_TASK: with it the system answers a request for a result at once with a cancel.
        // Request code 200 identifies the return from settings in onActivityResult.
        activity.startActivityForResult(intent, 200);
    }
}
