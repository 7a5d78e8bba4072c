/*
 * Fills the splash-home ad grid from a Firebase Realtime Database read. Each child of the snapshot
 * becomes an AdsModel, any ad whose Play Store link points back at this app is dropped, and the
 * rest are shown in a three-column RecyclerView. The two static lists on SplashHomeActivity are
 * shared state that is rebuilt on every data change. OpenPlayUrlListener later indexes adModels by
 * position, so its order must match the adapter. Once the grid is set, the progress bar is hidden
 * and the ad layout is shown.
 */
package app.launcher.listeners;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.melbetor.style.launcher.iphonelauncher.AdsModel;
import com.melbetor.style.launcher.iphonelauncher.R;
import com.melbetor.style.launcher.iphonelauncher.SplashHomeActivity;

import java.util.Iterator;

public class AdsLoadListener implements ValueEventListener {
    public final SplashHomeActivity activity;
    
    public AdsLoadListener(SplashHomeActivity activity) {
        this.activity = activity;
    }
    
    @SuppressLint("WrongConstant")
    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // Both lists are cleared first, so a repeated onDataChange replaces the previous entries
        // instead of appending to them.
        SplashHomeActivity.secondaryAdModels.clear();
        SplashHomeActivity.adModels.clear();
        Iterator<DataSnapshot> childIterator = dataSnapshot.getChildren().iterator();
        
        while (childIterator.hasNext()) {
            DataSnapshot data = childIterator.next();
            AdsModel ads = data.getValue(AdsModel.class);
            SplashHomeActivity.secondaryAdModels.add(ads);
        }
        
        for (int i = 0; i < SplashHomeActivity.secondaryAdModels.size(); ++i) {
            // The app's own store listing is built from getPackageName() and that ad is skipped.
            // For example, with three ads where one links here, adModels ends up with two.
            if (!SplashHomeActivity.secondaryAdModels.get(i).playurl.equals("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName())) {
                SplashHomeActivity.adModels.add(SplashHomeActivity.secondaryAdModels.get(i));
            }
        }
        
        RecyclerView listAdsItem = this.activity.findViewById(R.id.list_ads_app);
        listAdsItem.setLayoutManager(new GridLayoutManager(this.activity, 3));
        AdsAdapter adsAdapter = new AdsAdapter(this.activity.getApplicationContext(), SplashHomeActivity.adModels);
        listAdsItem.setAdapter(adsAdapter);
        LinearLayout adsLayout = this.activity.findViewById(R.id.loutad);
        ProgressBar progressbar = this.activity.findViewById(R.id.progressBar);
        progressbar.setVisibility(View.GONE);
        adsLayout.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void onCancelled(DatabaseError databaseError) {
        // A cancelled read only logs the error, so the progress bar stays visible and the ad
        // layout stays hidden.
        Log.e("MMM", "Failed to read value.", databaseError.toException());
    }
}
