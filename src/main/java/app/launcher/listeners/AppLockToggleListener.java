package app.launcher.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.R;


public class AppLockToggleListener implements View.OnClickListener {

    public final AppLockListAdapter adapter;
    public final int position;
    public final AppLockListAdapter.AppViewHolder holder;

    public AppLockToggleListener(AppLockListAdapter adapter, int position, AppLockListAdapter.AppViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Toggles the lock at position; the icon, its lockFlags entry and
        // the selectedPackages entry change together.
        if (adapter.lockFlags[position]) {
            holder.lockIcon.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.img_unlock));
            adapter.lockFlags[position] = false;
            // remove drops only the first matching name; add skips a name
            // already listed.
            adapter.selectedPackages.remove(adapter.apps.get(position).packageName);
        } else {
            holder.lockIcon.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.img_lock));
            adapter.lockFlags[position] = true;
            if (!adapter.selectedPackages.contains(adapter.apps.get(position).packageName)) {
                adapter.selectedPackages.add(adapter.apps.get(position).packageName);
            }
        }
        Log.e("uuuuuuuu", "store_packageList : " + adapter.selectedPackages);
        boolean[] checkedStates = adapter.lockFlags;
        // The whole array is rewritten on every tap
        // as a "_size" key plus one key per row's package. commit writes
        // synchronously on the UI thread.
        SharedPreferences.Editor edit = adapter.context.getSharedPreferences("preferencename", Context.MODE_PRIVATE).edit();
        edit.putInt("check_app_lock_or_unlock" + "_size", checkedStates.length);
        for (int i = 0; i < checkedStates.length; i++) {
            edit.putBoolean("check_app_lock_or_unlock" + "_" + adapter.apps.get(i).packageName, checkedStates[i]);
        }
        edit.commit();

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(adapter.context).edit();
        // The list is also stored as a single string in the default
        // preferences; apply writes it asynchronously.
        editor.putString("app_locked", new com.google.gson.Gson().toJson(adapter.selectedPackages));
        editor.apply();
    }
}
