/*
 * Fills the settings screen's ad grid from a Firebase Realtime Database snapshot. Each child is
 * read as an AdsModel into SplashHomeActivity.secondaryAdModels, then every entry except this
 * app's own Play listing is copied to adModels, which backs a three-column RecyclerView. Both
 * lists are static and shared with SplashHomeActivity, so every call rebuilds them from scratch.
 */
package app.launcher.listeners;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.melbetor.style.launcher.iphonelauncher.AdsModel;
import com.melbetor.style.launcher.iphonelauncher.R;
import com.melbetor.style.launcher.iphonelauncher.SettingActivity;
import com.melbetor.style.launcher.iphonelauncher.SplashHomeActivity;

public class AdsDataListener implements ValueEventListener {
    public final SettingActivity settingActivity;

    public AdsDataListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Both lists are cleared first so a repeated snapshot replaces rather than appends.
        SplashHomeActivity.secondaryAdModels.clear();
        SplashHomeActivity.adModels.clear();
        for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
            AdsModel value = dataSnapshot.getValue(AdsModel.class);
            SplashHomeActivity.secondaryAdModels.add(value);
        }
        for (int i = 0; i < SplashHomeActivity.secondaryAdModels.size(); i++) {
            // An entry is dropped when its playurl equals this app's Play Store details URL
            // exactly; a null playurl throws here.
            if (!SplashHomeActivity.secondaryAdModels.get(i).playurl.equals("https://play.google.com/store/apps/details?id=" + settingActivity.getPackageName())) {
                SplashHomeActivity.adModels.add(SplashHomeActivity.secondaryAdModels.get(i));
            }
        }
        LinearLayout adsLayout = settingActivity.findViewById(R.id.loutads);
        RecyclerView adsList = settingActivity.findViewById(R.id.liast_ads);
        // With entries, a new grid adapter is attached and the ad section shown; this method never
        // hides the section.
        if (SplashHomeActivity.adModels.size() > 0) {
            adsList.setLayoutManager(new GridLayoutManager(settingActivity, 3));
            adsList.setAdapter(new AdsAdapter(settingActivity.getApplicationContext(), SplashHomeActivity.adModels));
            adsLayout.setVisibility(View.VISIBLE);
        } else if (adsList.getAdapter() != null) {
            // An adapter already shown reads the same list, so it is told that the list is empty.
            adsList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // Read failures are only logged; the lists keep their earlier contents.
        Log.e("MMM", "Failed to read value.", error.toException());
    }
}
