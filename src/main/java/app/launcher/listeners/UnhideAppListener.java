/*
 * Unhides one app when its row's eye icon is tapped. It swaps the icon, reloads the stored JSON
 * list through Gson, drops the row's package, writes the list back and removes the row from the
 * adapter. The row is read from the adapter's packageList at a position fixed when the listener
 * was made.
 */
package app.launcher.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.R;

import java.util.ArrayList;

public class UnhideAppListener implements View.OnClickListener {
    public final HiddenAppAdapter hiddenAppAdapter;
    public final HiddenAppAdapter.HiddenAppViewHolder viewHolder;
    public final int position;

    public UnhideAppListener(HiddenAppAdapter hiddenAppAdapter,
                             HiddenAppAdapter.HiddenAppViewHolder viewHolder,
                             int position) {
        this.hiddenAppAdapter = hiddenAppAdapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.viewHolder.eyeIcon.setImageDrawable(this.hiddenAppAdapter.context.getResources().getDrawable(R.drawable.img_close_eye));
        // Starts from the list stored at this moment (none stored: an empty one), which the other
        // tab may have changed since the pager was built.
        String json = PreferenceManager.getDefaultSharedPreferences(this.hiddenAppAdapter.context).getString("app_hide", null);
        ArrayList<String> stored = new com.google.gson.Gson().fromJson(json, new HiddenAppListTypeToken(this.hiddenAppAdapter).getType());
        this.hiddenAppAdapter.storedPackageList = stored == null ? new ArrayList<String>() : stored;
        // remove(Object) drops only the first equal entry; a package missing from the stored list
        // leaves the list unchanged.
        this.hiddenAppAdapter.storedPackageList.remove(this.hiddenAppAdapter.packageList.get(this.position));
        Log.e("uuuuuuuu", "store_packageList : " + this.hiddenAppAdapter.storedPackageList);
        // Persist the remaining hidden packages as JSON
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.hiddenAppAdapter.context).edit();
        editor.putString("app_hide", new com.google.gson.Gson().toJson(this.hiddenAppAdapter.storedPackageList));
        // apply writes to disk in the background and returns at once.
        editor.apply();
        // This must run after the package was read by the same index; doing it first would unhide
        // the following row's package instead.
        this.hiddenAppAdapter.packageList.remove(this.position);
        hiddenAppAdapter.notifyDataSetChanged();
    }
}
