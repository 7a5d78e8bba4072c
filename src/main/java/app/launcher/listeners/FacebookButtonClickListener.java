/*
 * Launches a fixed app's login activity by explicit class from a notification row's button, using
 * the context of the row's adapter.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.view.View;

public class FacebookButtonClickListener implements View.OnClickListener {
    public final NotificationAdapter.NotificationViewHolder holder;

    public FacebookButtonClickListener(NotificationAdapter.NotificationViewHolder holder, NotificationAdapter notificationAdapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            // Opens the Facebook app's explicit class, as the launcher's Facebook icon; any
            // failure is only logged.
            Intent fbIntent = new Intent(Intent.ACTION_MAIN);
            fbIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // With an explicit class no other app can take the intent, so if that class is missing
            // or not exported, startActivity throws into the catch.
            fbIntent.setClassName("com.facebook.katana", "com.facebook.katana.LoginActivity");
            holder.adapter.context.startActivity(fbIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
