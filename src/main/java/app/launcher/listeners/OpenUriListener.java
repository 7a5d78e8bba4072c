/*
 * Opens the privacy policy page, whose address comes from PrivacyPolicy.privacyPolicyUrl, in a
 * browser or any other ACTION_VIEW handler.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_First_Activity;

public class OpenUriListener implements View.OnClickListener {
    public final New_iLauncher_First_Activity activity;
    
    public OpenUriListener(New_iLauncher_First_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        Uri webpage = Uri.parse(PrivacyPolicy.privacyPolicyUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        activity.startActivity(intent);
    }
}
