/*
 * Opens the url of the notification item at a fixed adapter position in whatever app handles
 * ACTION_VIEW for it.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class OpenItemUrlListener implements View.OnClickListener {
    public final NotificationAdapter adapter;
    public final int position;
    
    public OpenItemUrlListener(NotificationAdapter adapter, int position) {
        this.adapter = adapter;
        // The position is captured when the listener is built, so a click reads adapter.items at
        // that index even if the list has changed since.
        this.position = position;
    }
    
    @Override
    public void onClick(View view) {
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.items.get(position).url)));
    }
}
