/*
 * Backs the list of hidden apps. Rows come from packageList, and each one is resolved through
 * PackageManager for its label and icon. The saved "app_hide" list is also parsed once, at
 * construction, into storedPackageList. UnhideAppListener gets the adapter together with the row's
 * holder and position, so it can reach both lists and act on that row.
 */
package app.launcher.listeners;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melbetor.style.launcher.iphonelauncher.R;

import java.util.ArrayList;

/**
 * Lists the hidden packages, one row each with the app's name and icon and an eye button that
 * unhides it through UnhideAppListener.
 */
public class HiddenAppAdapter extends RecyclerView.Adapter<HiddenAppAdapter.HiddenAppViewHolder> {
    /**
     * One package name per row; its order sets the positions handed to UnhideAppListener.
     */
    public ArrayList<String> packageList;
    /**
     * The list stored under "app_hide", read again on each unhide, which removes the package here
     * and saves the rest.
     */
    public ArrayList<String> storedPackageList;
    public Context context;

    public HiddenAppAdapter(ArrayList<String> packageList, Context context) {
        this.packageList = packageList;
        this.context = context;
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString("app_hide", null);
        // Null when "app_hide" was never written, since Gson returns null for a null string.
        storedPackageList = new Gson().fromJson(json, new HiddenAppListTypeToken(this).getType());
    }

    /**
     * Looks up the row views once per inflated row; eyeIcon is the same img_lock view that the
     * app-lock list uses for its lock icon.
     */
    public class HiddenAppViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;
        public ImageView eyeIcon;

        public HiddenAppViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_appname);
            iconView = itemView.findViewById(R.id.icn_apps);
            eyeIcon = itemView.findViewById(R.id.img_lock);
        }
    }

    @Override
    public HiddenAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same row as the app lists of the other tab and of the app lock.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_lock_app_list_adapter, parent, false);
        return new HiddenAppViewHolder(v);
    }

    @Override
    public void onBindViewHolder(HiddenAppViewHolder holder, int position) {
        String packageName = packageList.get(position);
        PackageManager pm = context.getPackageManager();
        try {
            // Flag 0 asks only for the basic application info that the label and icon need.
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            holder.nameView.setText(pm.getApplicationLabel(info));
            holder.iconView.setImageDrawable(pm.getApplicationIcon(info));
        } catch (PackageManager.NameNotFoundException e) {
            // An app removed since it was hidden is shown by its package name.
            holder.nameView.setText(packageName);
            // Clearing the icon also removes an earlier app's icon from a reused row.
            holder.iconView.setImageDrawable(null);
        }
        // Set on every bind, because rows are reused between positions.
        holder.eyeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.img_open_eye));
        // A new listener on each bind captures this row's current holder and position.
        holder.eyeIcon.setOnClickListener(new UnhideAppListener(this, holder, position));
    }

    @Override
    public int getItemCount() {
        return packageList.size();
    }
}
