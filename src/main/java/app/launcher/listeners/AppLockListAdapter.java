/*
 * Drives the app-lock list: each row shows an app's icon and label plus a lock or unlock icon, and
 * tapping that icon hands the row to AppLockToggleListener. Lock state sits in two stores.
 * Per-package booleans in the private "preferencename" file pick the icon. A Gson-encoded package
 * list under "app_locked" in the default preferences seeds selectedPackages. The toggle listener
 * receives the adapter itself, so it reaches these public fields and the row holder directly.
 */
package app.launcher.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melbetor.style.launcher.iphonelauncher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists apps with a lock or unlock icon per row. Lock state is reread from shared preferences on
 * every bind.
 */
public class AppLockListAdapter extends RecyclerView.Adapter<AppLockListAdapter.AppViewHolder> {

    /**
     * Row order: a position indexes both this list and lockFlags.
     */
    public List<AppInfo> apps;
    public Context context;
    /**
     * Per-row lock flags, indexed the same way as apps (stored under each app's package).
     */
    public boolean lockFlags[];
    /**
     * Reparsed from "app_locked" on each bind; null when that key was never written.
     */
    public ArrayList<String> appLockedPackage = new ArrayList<>();
    /**
     * Starts empty and is replaced only when a stored list exists.
     */
    public ArrayList<String> selectedPackages = new ArrayList<>();

    public AppLockListAdapter(List<AppInfo> apps, Context context) {
        this.apps = apps;
        this.context = context;
        // The locks start from the stored "app_locked" list, so locks of an earlier visit stay.
        ArrayList<String> stored = new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(context).getString("app_locked", null), new AppLockedListTypeToken(this).getType());
        // A missing key makes fromJson return null, and this check keeps the empty list instead of
        // storing null.
        if (stored != null) {
            selectedPackages = stored;
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_lock_app_list_adapter, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, final int position) {
        AppInfo app = apps.get(position);

        holder.iconView.setImageDrawable(app.icon);
        holder.labelView.setText(app.label);

        // A private preferences file, separate from the default preferences read below for
        // "app_locked".
        SharedPreferences sp = context.getSharedPreferences("preferencename", Context.MODE_PRIVATE);
        // Rebuilt on each bind so its length matches the current apps size. Flags are keyed by
        // package, so a row that moves after an install or removal keeps its app's flag.
        lockFlags = new boolean[apps.size()];
        for (int i = 0; i < apps.size(); i++) {
            // For package x the key is "check_app_lock_or_unlock_x"; an absent key reads false, so
            // the app shows as unlocked.
            lockFlags[i] = sp.getBoolean("check_app_lock_or_unlock_" + apps.get(i).packageName, false);
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String jsonText = prefs.getString("app_locked", null);
        // Gson returns null when the key is missing, so this list can be null. Here it is only
        // logged.
        appLockedPackage = gson.fromJson(jsonText, new AppLockedListTypeToken(this).getType());
        Log.e("uuuuuuuu", "app_locked package : " + appLockedPackage);

        // The position is in range because lockFlags was just sized to apps.size().
        if (lockFlags[position]) {
            holder.lockIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.img_lock));
        } else {
            holder.lockIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.img_unlock));
        }

        // The toggle gets this adapter, the row position and the holder so it can redraw the row.
        holder.lockIcon.setOnClickListener(new AppLockToggleListener(this, position, holder));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Finds the row's label, icon and lock views once, when the row is inflated, so later binds
     * reuse them.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder{
        public TextView labelView;
        public ImageView iconView;
        public ImageView lockIcon;

        public AppViewHolder(View root) {
            super(root);
            labelView = (TextView) root.findViewById(R.id.txt_appname);
            iconView = (ImageView) root.findViewById(R.id.icn_apps);
            // This view is the tappable lock icon that gets the toggle listener on every bind.
            lockIcon  = (ImageView) root.findViewById(R.id.img_lock);
        }
    }
}
