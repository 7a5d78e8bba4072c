/*
 * Opens the external images collection from a notification row's button, using the row adapter's
 * context.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

public class PhotosButtonClickListener implements View.OnClickListener {
    public final NotificationAdapter.NotificationViewHolder holder;

    public PhotosButtonClickListener(NotificationAdapter.NotificationViewHolder holder, NotificationAdapter notificationAdapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            // Opens the device's pictures in whatever views them, as the launcher's Photos icon.
            holder.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        } catch (Exception e) {
            // With no image viewer, the failure is only logged.
            e.printStackTrace();
        }
    }
}
