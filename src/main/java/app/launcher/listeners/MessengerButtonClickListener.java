/*
 * Opens a fixed messaging package's default launch activity from a notification row's button,
 * using the row adapter's context.
 */
package app.launcher.listeners;

import android.view.View;

public class MessengerButtonClickListener implements View.OnClickListener {
    public final NotificationAdapter.NotificationViewHolder holder;

    public MessengerButtonClickListener(NotificationAdapter.NotificationViewHolder holder, NotificationAdapter notificationAdapter) {
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        try {
            // getLaunchIntentForPackage returns null when the package is not installed; the
            // resulting failure is caught and logged.
            holder.adapter.context.startActivity(holder.adapter.context.getPackageManager().getLaunchIntentForPackage("com.facebook.orca"));
        } catch (Exception e) {
            // Catching Exception covers both a null launch intent and a failed start.
            e.printStackTrace();
        }
    }
}
