/*
 * Long-press handler for one grid cell: it reads the item at the fixed position from the adapter's
 * list and opens Android's app settings for it, returning true so the long press is consumed.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

public class AppInfoLongClickListener implements View.OnLongClickListener {
    public final AppGridAdapter adapter;
    public final int position;

    public AppInfoLongClickListener(AppGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        Log.e("---vvh---", "onLongClick : " + adapter.items.get(position).packageName);

        // The package name "system" opens the general application settings list; any other name
        // opens that package's details page through a package: URI.
        if (adapter.items.get(position).packageName.equals("system")){
            Intent i = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
            adapter.context.startActivity(i);
        }else {
            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            i.setData(Uri.parse("package:" + adapter.items.get(position).packageName));
            adapter.context.startActivity(i);
        }
        return true;
    }
}
