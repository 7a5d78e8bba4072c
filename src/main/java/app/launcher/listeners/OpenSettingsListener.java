/*
 * Opens the system Settings screen when the bound view is clicked, launching it through the stored
 * launcher activity.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;

public class OpenSettingsListener implements View.OnClickListener {

    public final New_iLauncher_MainActivity ctx;

    public OpenSettingsListener(New_iLauncher_MainActivity ctx) {
        this.ctx = ctx;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        ctx.startActivity(intent);
    }
}
