/*
 * A shortcut button in a NotificationAdapter app row that opens the Instagram site in the
 * Instagram app, or retries with any handler of the link when that package cannot take it.
 */
package app.launcher.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class OpenInstagramAdapterClickListener implements View.OnClickListener {
    public final NotificationAdapter.NotificationViewHolder holder;

    public OpenInstagramAdapterClickListener(NotificationAdapter.NotificationViewHolder holder, NotificationAdapter notificationAdapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/"));
        intent.setPackage("com.instagram.android");
        try {
            holder.adapter.context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // The retry sets no package, so a browser can take it; a failure here is not caught.
            holder.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/")));
        }
    }
}
