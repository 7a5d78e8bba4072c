/*
 * Backs the list of apps that can be hidden. Each row shows an installed app's icon and label from
 * appList, plus an eye button. Every bind reloads the saved "app_hide" list from the default
 * preferences into storedHiddenApps. It then hands the adapter, holder and position to
 * HideAppClickListener, which works through the adapter's public fields.
 */
package app.launcher.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melbetor.style.launcher.iphonelauncher.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over installed apps. Each row's eye button hides that app and removes the row from
 * appList.
 */
public class HideAppAdapter extends RecyclerView.Adapter<HideAppAdapter.HideAppViewHolder> {
    /**
     * Rows in display order; the position captured by each click listener indexes this list.
     */
    public List<AppInfo> appList;
    /**
     * storedHiddenApps is reloaded from "app_hide" on every bind. hiddenApps is the stored list that
     * the last click read, added to and saved.
     */
    public ArrayList<String> storedHiddenApps = new ArrayList<>();
    public ArrayList<String> hiddenApps = new ArrayList<>();
    public Context context;
    
    private AppInfoList ai_list = new AppInfoList();
    private ArrayList<String> stored_locks = new ArrayList<>();
    
    
    public HideAppAdapter(List<AppInfo> appList, Context context) {
        this.appList = appList;
        this.context = context;
    }
    
    /**
     * Holds the row's label, icon and eye views, found once when the row is inflated.
     */
    public class HideAppViewHolder extends RecyclerView.ViewHolder {
        public TextView appNameView;
        public ImageView iconView, eyeView;
        
        public HideAppViewHolder(View itemView) {
            super(itemView);
            appNameView = itemView.findViewById(R.id.txt_appname);
            iconView = itemView.findViewById(R.id.icn_apps);
            eyeView = itemView.findViewById(R.id.img_lock);
        }
    }
    
    @NonNull
    @Override
    public HideAppAdapter.HideAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_lock_app_list_adapter, parent, false);
        return new HideAppViewHolder(v);
    }
    
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull final HideAppViewHolder holder, final int position) {
        
        // Icon and label come from the AppInfo already in memory, not from PackageManager.
        holder.iconView.setImageDrawable(appList.get(position).icon);
        holder.appNameView.setText(appList.get(position).label);
        Log.e("EEEEEEE", "App Name : " + appList.get(position).label);
        // The default preferences, the same store from which HiddenAppAdapter reads "app_hide".
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The saved hidden list is read and parsed again on every bind, not cached.
        String json = sharedPreferences.getString("app_hide", null);
        Type type = new AppHideListTypeToken(HideAppAdapter.this).getType();
        // fromJson gives null when "app_hide" is unset, so storedHiddenApps can be null after a
        // bind even though it starts as an empty list.
        storedHiddenApps = new com.google.gson.Gson().fromJson(json, type);
        Log.e("uuuuuuuu", "app_locked package : "+ storedHiddenApps);
        PackageManager pm = context.getPackageManager();
        String appName;
        try {
            // Looks up a fixed package's label only to log it. If that package is absent, the
            // exception is printed and binding continues.
            ApplicationInfo ai = pm.getApplicationInfo("com.android.chrome", PackageManager.GET_META_DATA);
            appName = (String) pm.getApplicationLabel(ai);
            Log.e("ffffffff", "onBindViewHolder appName : " + appName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Every row starts with the open-eye icon, whatever storedHiddenApps holds.
        holder.eyeView.setImageDrawable(context.getResources().getDrawable(R.drawable.img_open_eye));
        // The listener captures the position from this bind.
        holder.eyeView.setOnClickListener(new HideAppClickListener(this, holder, position));
    }
    
    @Override
    public int getItemCount() {
        return appList.size();
    }
}
