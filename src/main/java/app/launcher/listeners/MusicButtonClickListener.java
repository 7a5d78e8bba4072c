/*
 * Starts a music app from a notification row's button, using the row adapter's context.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.view.View;

public class MusicButtonClickListener implements View.OnClickListener {
    public final NotificationAdapter.NotificationViewHolder holder;

    public MusicButtonClickListener(NotificationAdapter.NotificationViewHolder holder, NotificationAdapter notificationAdapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            // Any app in the music category may handle the launch, as the launcher's Music icon.
            Intent mediaIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC);
            // Lets the start work from a context that need not be an Activity.
            mediaIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            holder.adapter.context.startActivity(mediaIntent);
        } catch (Exception e) {
            // With no music app installed, the failure is only logged.
            e.printStackTrace();
        }
    }
}
