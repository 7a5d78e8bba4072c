/*
 * Fills one page grid with app icons and labels from a list of AppInfo, giving each icon a
 * long-click listener and a shortcut click listener built with its position. Each item's view type
 * equals its position, so RecyclerView only reuses a holder for the same position. The icon tag
 * serves as a bind-once flag: it starts as "0" and is replaced by the label on the first bind.
 * loadList reads a JSON string list from the default shared preferences with Gson, and reloadAd
 * replaces the application's interstitial when the current one has not loaded.
 */
package app.launcher.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;
import com.melbetor.style.launcher.iphonelauncher.R;

import java.util.ArrayList;

public class AppGridAdapter extends RecyclerView.Adapter {
    public ArrayList<AppInfo> items;
    public Context context;
    public ArrayList<String> lockedPackages = new ArrayList<>();
    public int selectedIndex = 0;
    // Click counter shared by all icons of this grid; every seventh click tries the interstitial.
    public int clickCount = 0;
    // The "app_locked" package list, reloaded on every icon click.
    public ArrayList<String> lockNamesList;

    public AppGridAdapter(Context context, ArrayList<AppInfo> dataItem) {
        this.context = context;
        this.items = dataItem;

    }

    /**
     * Static accessors that reach the adapter's item list and context from outside the adapter.
     */
    public static ArrayList<AppInfo> getItems(AppGridAdapter adapter) {
        return adapter.items;
    }

    public static Context getContext(AppGridAdapter adapter) {
        return adapter.context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View action = LayoutInflater.from(context).inflate(
            R.layout.new_ilauncher_apps_cell, parent, false);
        return new AppCellHolder(action);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AppCellHolder cellHolder = (AppCellHolder) holder;
        Log.d("items adapter", "" + items.get(position).packageName);
        // Binding runs only while the tag is still "0". After that, the holder keeps its first
        // label, icon and listeners, which stays correct because view type equals position. A
        // label of exactly "0" would leave the flag unchanged and allow a rebind.
        if (cellHolder.icon.getTag().toString().equals("0")) {
            AppInfo item = items.get(position);
            String label = item.label;
            Drawable icon = item.icon;
            cellHolder.icon.setTag(label);
            cellHolder.name.setText(label);
            cellHolder.icon.setImageDrawable(icon);
            cellHolder.icon.setOnLongClickListener(new AppInfoLongClickListener(this, position));
            cellHolder.icon.setOnClickListener(new AppShortcutListener(this, position, label));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns null when the key is absent, because Gson parses a null string to null. Otherwise it
     * returns the JSON array decoded to a list of strings, using the type supplied by
     * AppLockListToken.
     */
    public ArrayList<String> loadList(String key, Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return new com.google.gson.Gson().fromJson(prefs.getString(key, null),
            new AppLockListToken(this).getType());
    }

    /**
     * Making every position its own view type means holders are created per position and are never
     * rebound with another item.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class AppCellHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public AppCellHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.appIcon);
            name = itemView.findViewById(R.id.appName);
            // Marks the holder as not yet bound; onBindViewHolder tests for this value.
            icon.setTag("0");


        }
    }

    /**
     * Acts only when the current interstitial has not loaded. It detaches the old listener, drops
     * the reference, asks the application to load a new one and attaches a fresh AppAdListener.
     * The final setAdListener runs on whatever loadInterstitial leaves in interstitialAd, so that
     * call must assign the field first.
     */
    public final void reloadAd() {
        if (!New_iLauncher_App.instance.interstitialAd.isAdLoaded()) {
            New_iLauncher_App.instance.interstitialAd.setAdListener(null);
            New_iLauncher_App.instance.interstitialAd = null;
            New_iLauncher_App.instance.loadInterstitial();
            New_iLauncher_App.instance.interstitialAd.setAdListener(new AppAdListener(New_iLauncher_App.instance));

        }

    }
}
