package com.melbetor.style.launcher.iphonelauncher;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.l.a.h_2;
import b.s.a.k_2;

import app.launcher.listeners.AppLockAdapter;
import app.launcher.listeners.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the apps in New_iLauncher_MainActivity.appItems in a vertical RecyclerView through
 * AppLockAdapter.
 */
public class UnHide_Apps_Activity extends h_2 {
    public RecyclerView recyclerView;
    public Context context;
    public AppLockAdapter adapter;
    public List<AppInfo> appInfos;

    public UnHide_Apps_Activity() {
        new ArrayList<>();
    }


    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // attachToRoot is false, so the returned view is not yet added to container.
        return inflater.inflate(R.layout.activity_hide_apps, container, false);
    }

    @Override
    public void a(View view, Bundle saveInstanceState) {

        context = e();
        recyclerView = (RecyclerView) view.findViewById(R.id.recy_applist);

        // This is the same list object as appItems, not a copy. Changes through either reference
        // show in both.
        appInfos=  New_iLauncher_MainActivity.appItems;
        adapter = new AppLockAdapter(appInfos, context);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new k_2());
        recyclerView.setAdapter(adapter);

    }
}
