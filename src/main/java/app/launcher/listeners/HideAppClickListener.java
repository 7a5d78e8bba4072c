package app.launcher.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.R;

import java.util.ArrayList;

/**
 * Hides one app: it adds the package to the list stored under "app_hide" at that moment, saves
 * the list, then drops the row.
 */
public class HideAppClickListener implements View.OnClickListener {
    public final HideAppAdapter adapter;
    public final int position;
    public final HideAppAdapter.HideAppViewHolder holder;
    
    public HideAppClickListener(HideAppAdapter adapter, HideAppAdapter.HideAppViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
    
    @Override
    public void onClick(View view) {
        holder.eyeView.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.img_open_eye));
        // Starts from the stored list (none stored: an empty one), which the other tab may have
        // changed since this screen opened.
        String json = PreferenceManager.getDefaultSharedPreferences(adapter.context).getString("app_hide", null);
        ArrayList<String> stored = new com.google.gson.Gson().fromJson(json, new AppHideListTypeToken(adapter).getType());
        adapter.hiddenApps = stored == null ? new ArrayList<String>() : stored;
        adapter.hiddenApps.add(adapter.appList.get(position).packageName);
        Log.e("uuuuuuuu", "store_packageList : " + adapter.hiddenApps);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(adapter.context).edit();
        // The whole hiddenApps list is rewritten on each click. A package added twice is stored
        // twice.
        editor.putString("app_hide", new com.google.gson.Gson().toJson(adapter.hiddenApps));
        editor.apply();
        // Removal uses the position captured at bind time, so that position must match the row's
        // current index.
        adapter.appList.remove(this.position);
        adapter.notifyDataSetChanged();
    }
}
