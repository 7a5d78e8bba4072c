/*
 * A shortcut button in a NotificationAdapter app row that opens the Google Play website through
 * the adapter's context; any exception from the start is printed and dropped.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class PlayStoreClickListener implements View.OnClickListener {
    public final NotificationAdapter.NotificationViewHolder holder;

    public PlayStoreClickListener(NotificationAdapter.NotificationViewHolder holder, NotificationAdapter notificationAdapter) {
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        try {
            holder.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/")));
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }
}
