/*
 * Opens the system share chooser with a plain-text message inviting others to download the
 * launcher, using the app name as the subject.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_First_Activity;
import com.melbetor.style.launcher.iphonelauncher.R;

public class ShareClickListener implements View.OnClickListener {
    public final New_iLauncher_First_Activity activity;
    
    public ShareClickListener(New_iLauncher_First_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        // Any exception while building or starting the chooser is swallowed, so a failed share
        // leaves no log and no message.
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareSub = activity.getString(R.string.app_name);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            // The body is the app name inside a fixed sentence, followed by a store link whose
            // package id is written out rather than taken from getPackageName().
            String shareBody = "Download this amazing " + activity.getString(R.string.app_name) + " from Playstore, Please search in playstore or click below to download.\n\n";
            shareBody = shareBody + "https://play.google.com/store/apps/details?id=com.melbetor.style.launcher.iphonelauncher" + "\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            activity.startActivity(Intent.createChooser(shareIntent, "choose one"));
        }
        catch (Exception ex) {
        }
    }
}
