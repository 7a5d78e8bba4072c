/*
 * Lists hidden apps in a fragment. It reads a JSON list of package names saved under "app_hide" in
 * the default shared preferences, parses it with Gson and shows it in a RecyclerView through
 * HiddenAppAdapter. Pull-to-refresh is handed to RefreshListener, which receives this fragment and
 * its public fields.
 */
package com.melbetor.style.launcher.iphonelauncher;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.listeners.HiddenAppAdapter;
import app.launcher.listeners.RefreshListener;
import app.launcher.listeners.TypeTokenProvider;

import android.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.gson.Gson;

import com.baoyz.widget.PullRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class HideList extends Fragment {

    public PullRefreshLayout refreshLayout;
    public RecyclerView appRecyclerView;
    public HiddenAppAdapter hideListAdapter;
    public Context context;
    /**
     * Starts empty but is replaced in onViewCreated by the parsed list. That list is null when
     * nothing is saved under the key.
     */
    public ArrayList<String> hiddenPackages = new ArrayList<String>();

    // Lifecycle callback; only calls through to the base class.
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.activity_hide_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        appRecyclerView = (RecyclerView) view.findViewById(R.id.recy_applist);
        context = getActivity();
        // context must be assigned first, because it is the value passed to loadHiddenApps.
        hiddenPackages = loadHiddenApps("app_hide", context);
        refreshLayout = (PullRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));


        // With no saved list, the adapter and layout manager are never set, so the list stays
        // blank.
        if (hiddenPackages != null) {
            hideListAdapter = new HiddenAppAdapter(hiddenPackages, context);
            appRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            appRecyclerView.setItemAnimator(new DefaultItemAnimator());
            appRecyclerView.setAdapter(hideListAdapter);


        }


    }


    /**
     * Returns null when the key is absent, since Gson parses a null string to null. The element
     * type for parsing comes from TypeTokenProvider.
     */
    public ArrayList<String> loadHiddenApps(String key, Context context) {


        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String json = sharedPrefs.getString(key, null);
        Type type = new TypeTokenProvider(this).type;
        return gson.fromJson(json, type);

    }


}
