/*
 * Opens the camera app from a notification row's button. The image-capture resolver only picks
 * which app to use. The app then starts with a plain launch, so the user gets its main screen and
 * no picture comes back.
 */
package app.launcher.listeners;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.View;

public class CameraButtonClickListener implements View.OnClickListener {
    public final NotificationAdapter.NotificationViewHolder holder;

    public CameraButtonClickListener(NotificationAdapter.NotificationViewHolder holder, NotificationAdapter notificationAdapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            // The image capture handler only names the camera app, which is then started as
            // MAIN/LAUNCHER, as the launcher's Camera icon does. With no camera app, info is null
            // and the failure is caught.
            ResolveInfo info = holder.adapter.context.getPackageManager()
                    .resolveActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0);
            Intent launchIntent = new Intent(Intent.ACTION_MAIN);
            // Builds an explicit component from the resolved activity's package and class names.
            launchIntent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            holder.adapter.context.startActivity(launchIntent);
        } catch (Exception e) {
            // Any failure, including no match from the resolver, is only printed, and the click
            // then does nothing visible.
            e.printStackTrace();
        }
    }
}
