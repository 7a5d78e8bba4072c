/*
 * Opens this app's page through a market: URI, so the user can rate it in a store app.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_First_Activity;

public class RateAppListener implements View.OnClickListener {
    public final New_iLauncher_First_Activity activity;
    
    public RateAppListener(New_iLauncher_First_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
        // resolveActivity returns null when no installed app handles market: URIs; the click then
        // does nothing instead of throwing.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
