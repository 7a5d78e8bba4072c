/*
 * On click of a notification row's button, tries to open one browser package with a bare
 * ACTION_VIEW intent. If that package is missing, it falls back to a URL that any web handler may
 * open. The context comes from the holder's adapter.
 */
package app.launcher.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class BrowserButtonClickListener implements View.OnClickListener {
    public final NotificationAdapter.NotificationViewHolder holder;

    public BrowserButtonClickListener(NotificationAdapter.NotificationViewHolder holder, NotificationAdapter notificationAdapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Allows the start from a context that need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Prefers one browser package, as the launcher's Safari icon does.
        intent.setPackage("com.android.chrome");
        try {
            // ActivityNotFoundException from this call is what selects the fallback below.
            holder.adapter.context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // Without that browser, any handler of the web page opens it.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            holder.adapter.context.startActivity(intent);
        }
    }
}
