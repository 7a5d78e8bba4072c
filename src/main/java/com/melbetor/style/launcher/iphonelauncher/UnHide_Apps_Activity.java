/*
 * Shows app entries in a vertical list: onCreateView inflates the layout, then onViewCreated takes
 * a fresh list from New_iLauncher_MainActivity.installedApps() and binds it to a HideAppAdapter on
 * the recy_applist RecyclerView.
 */
package com.melbetor.style.launcher.iphonelauncher;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.launcher.listeners.HideAppAdapter;
import app.launcher.listeners.AppInfo;

import java.util.List;

/**
 * Lists the installed apps of New_iLauncher_MainActivity.appItems in a vertical RecyclerView
 * through HideAppAdapter.
 */
public class UnHide_Apps_Activity extends Fragment {
    public RecyclerView recyclerView;
    public Context context;
    public HideAppAdapter adapter;
    public List<AppInfo> appInfos;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this one
     * must stay.
     */
    public UnHide_Apps_Activity() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.activity_hide_apps, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle saveInstanceState) {

        // onViewCreated runs while the fragment is attached, so getActivity() gives the context
        // the adapter and layout manager use.
        context = getActivity();
        recyclerView = (RecyclerView) view.findViewById(R.id.recy_applist);

        // A new list of appItems' installed apps: the home grid drops a hidden app when it shows
        // again.
        appInfos=  New_iLauncher_MainActivity.installedApps();
        adapter = new HideAppAdapter(appInfos, context);

        // LinearLayoutManager defaults to vertical orientation; the layout manager is set before
        // the adapter.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

    }
}
