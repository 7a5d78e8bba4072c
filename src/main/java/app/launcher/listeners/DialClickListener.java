/*
 * Opens the system dialer with an empty ACTION_DIAL intent when the view is clicked.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;

public class DialClickListener implements View.OnClickListener {
    public final New_iLauncher_MainActivity activity;
    
    public DialClickListener(New_iLauncher_MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        // Any exception from startActivity is caught and printed, so the click cannot crash the
        // activity.
        try {
            activity.startActivity(new Intent(Intent.ACTION_DIAL));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
