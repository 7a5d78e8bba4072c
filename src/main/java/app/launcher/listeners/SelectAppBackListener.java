/*
 * Wires a back button on the app-selection screen to the activity's own back handling.
 */
package app.launcher.listeners;

import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.SelectApp_For_AppLock;

public class SelectAppBackListener implements View.OnClickListener {

    public final SelectApp_For_AppLock activity;

    public SelectAppBackListener(SelectApp_For_AppLock activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same path as the hardware back key.
        activity.onBackPressed();
    }
}
