/*
 * Lists apps for the app lock feature. onCreate takes the list from
 * New_iLauncher_MainActivity.installedApps() and hands it, with this activity, to
 * AppLockListAdapter in a RecyclerView. The back button's listener also gets this activity.
 */
package com.melbetor.style.launcher.iphonelauncher;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.launcher.listeners.AppInfo;
import app.launcher.listeners.AppLockListAdapter;
import app.launcher.listeners.SelectAppBackListener;

import java.util.List;

public class SelectApp_For_AppLock extends Activity {

    public ImageView backButton;
    public AppLockListAdapter appAdapter;
    public RecyclerView appRecycler;
    public List<AppInfo> appList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_app_for_app_lock);
        appRecycler = findViewById(R.id.recy_applist);
        backButton = findViewById(R.id.btn_back);
        // The installed apps of New_iLauncher_MainActivity.appItems, without the built-ins.
        appList = New_iLauncher_MainActivity.installedApps();
        appAdapter = new AppLockListAdapter(appList, this);
        // LinearLayoutManager with no orientation argument lays the rows out vertically, top to
        // bottom.
        appRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        appRecycler.setItemAnimator(new DefaultItemAnimator());
        appRecycler.setAdapter(appAdapter);
        backButton.setOnClickListener(new SelectAppBackListener(this));
    }
}
