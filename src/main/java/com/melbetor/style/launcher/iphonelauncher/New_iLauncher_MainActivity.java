/*
 * Sets up the launcher's home screen and keeps its app list and control toggles in step with the
 * system. onCreate starts Unity Ads, prepares the torch for the API level, finds the views, fills
 * the widgets page, registers the battery receiver, attaches a listener to every control icon, and
 * offers to become the default home app. Each onResume rebuilds appItems through loadAppItems,
 * builds one page list per PAGE_SIZE apps plus one more, reapplies the stored wallpaper and
 * redraws the toggle states. The listeners reach back through this activity's public fields and
 * methods, and through the static accessors, to switch settings and the torch.
 */
package com.melbetor.style.launcher.iphonelauncher;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.launcher.listeners.AppInfo;
import app.launcher.listeners.AppItem;
import app.launcher.listeners.AppTypeList;
import app.launcher.listeners.AutoRotateTouchListener;
import app.launcher.listeners.BatteryLevelReceiver;
import app.launcher.listeners.DialClickListener;
import app.launcher.listeners.HideSlideDownListener;
import app.launcher.listeners.HomeSettingsClickListener;
import app.launcher.listeners.HomeTouchListener;
import app.launcher.listeners.LauncherMainTouchConsumer;
import app.launcher.listeners.BrightnessTouchListener;
import app.launcher.listeners.AirplaneTouchListener;
import app.launcher.listeners.LocationTouchListener;
import app.launcher.listeners.WifiTouchListener;
import app.launcher.listeners.BluetoothTouchListener;
import app.launcher.listeners.MainCancelListener;
import app.launcher.listeners.MainPanelListener;
import app.launcher.listeners.MainUnityAdsListener;
import app.launcher.listeners.MainUnityLoadRunnable;
import app.launcher.listeners.MainUnityShowRunnable;
import app.launcher.listeners.NativeAdWrapperAdapter;
import app.launcher.listeners.NotificationAdapter;
import app.launcher.listeners.OpenSettingsListener;
import app.launcher.listeners.PageAdapter;
import app.launcher.listeners.SearchActionListener;
import app.launcher.listeners.SecuritySettingsListener;
import app.launcher.listeners.ShowControlsPanelListener;
import app.launcher.listeners.SilentModeTouchListener;
import app.launcher.listeners.SlideDownTouchListener;
import app.launcher.listeners.StringListTypeToken;
import app.launcher.listeners.TetheringTouchListener;
import app.launcher.listeners.TorchClickListener;
import app.launcher.listeners.WidgetPagerAdapter;

import com.google.gson.Gson;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.core.properties.SdkProperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The home screen (the HOME app): a pager of two pages, the widgets page (search field and the
 * shortcut row) and the home page (status row with the battery, the app pages side by side, the
 * dock's phone button), under a control centre that slides up over them.
 */
public class New_iLauncher_MainActivity extends Activity {
    /**
     * The built-in shortcuts that AppShortcutListener switches on by label.
     */
    public static final String[] SHORTCUTS = {"Photos", "Camera", "Music", "Maps", "Clock", "YouTube", "Mail", "New_iLauncher_App Store", "Safari", "Facebook", "Messenger", "Instagram", "Assistive"};
    /**
     * Apps on one page of the 4-column grid: 5 rows of 4.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Every app of the home pages, built-ins first; sortOrder is the page it is on. The hide and
     * lock screens list its installed apps (installedApps). Never null.
     */
    public static ArrayList<AppInfo> appItems = new ArrayList<>();
    /**
     * These fields are static and reassigned in every onCreate, so they hold the views of the most
     * recently created screen and can be reached without an instance.
     */
    public static ProgressBar progressBar;
    public static ImageView chargeStatusIcon;
    /**
     * True while this screen is resumed; the assistive popup's home button opens it only when
     * false.
     */
    public static boolean activityVisible = false;

    /**
     * Set only from API 23. It stays null below that level, where camera is used instead.
     */
    public CameraManager cameraManager;
    /**
     * The legacy camera and its parameters, opened only below API 23 to switch the torch.
     */
    public Camera camera;
    /**
     * Null from API 23, and also whenever opening or reading the legacy camera failed.
     */
    public Camera.Parameters cameraParameters;
    /**
     * TorchClickListener keeps the torch state here: true while the torch is lit.
     */
    public boolean torchOn = false;

    public ViewPager viewPager;
    public RecyclerView pageRecycler;
    public RecyclerView widgetRecycler;
    public EditText searchField;
    public TextView batteryText;
    public SlidingUpPanelLayout slidingPanel;
    public LinearLayout controlsLayout;
    public LinearLayout homeLayout;
    public ImageView brightnessIcon;
    public ImageView airplaneIcon;
    public ImageView locationIcon;
    public ImageView wifiIcon;
    public ImageView bluetoothIcon;
    public ImageView rotationIcon;
    public ImageView muteIcon;
    public ImageView tetheringIcon;
    public ImageView cameraIcon;
    public ImageView flashlightIcon;
    /**
     * Created only when the HOME intent resolves to another package; otherwise it stays null.
     */
    public Dialog defaultLauncherDialog;
    /**
     * Registered in onCreate and unregistered in onDestroy. The two calls must stay paired, as
     * unregistering a receiver that is not registered throws.
     */
    public BatteryLevelReceiver batteryReceiver;

    /**
     * These static accessors expose the torch state and the legacy camera. getCamera and
     * getCameraParameters return null from API 23 or after a failed open.
     */
    public static Camera getCamera(New_iLauncher_MainActivity activity) {
        return activity.camera;
    }

    public static Camera.Parameters getCameraParameters(New_iLauncher_MainActivity activity) {
        return activity.cameraParameters;
    }

    public static boolean isTorchOn(New_iLauncher_MainActivity activity) {
        return activity.torchOn;
    }

    public static void setTorchOn(New_iLauncher_MainActivity activity, boolean on) {
        activity.torchOn = on;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_main);

        // Same Unity Ads start-up as the settings screen: load and show after 100 ms if
        // initialized, otherwise load later; then a load now, shown at once only if ready.
        UnityAds.initialize(this, New_iLauncher_App.unityGameId, New_iLauncher_App.unityTestMode);
        UnityAdsImplementation.setListener(new MainUnityAdsListener(this));
        if (SdkProperties.isInitialized()) {
            UnityAds.load(New_iLauncher_App.unityPlacementId);
            // The Handler is created on the main thread, so whichever runnable is posted runs
            // there 100 ms later.
            new Handler().postDelayed(new MainUnityShowRunnable(this), 100);
        } else {
            new Handler().postDelayed(new MainUnityLoadRunnable(this), 100);
        }
        UnityAds.load(New_iLauncher_App.unityPlacementId);
        if (UnityAds.isReady(New_iLauncher_App.unityPlacementId)) {
            UnityAds.show(this, New_iLauncher_App.unityPlacementId);
        }

        // The torch goes through CameraManager from API 23; below it through the legacy camera,
        // which fails to open without the camera permission (the torch then does nothing).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the torch needs no open camera, so nothing is held here that must be
            // released later.
            cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        } else {
            try {
                camera = Camera.open();
                // If getParameters throws, camera stays open (it is released in onDestroy) while
                // cameraParameters stays null.
                cameraParameters = camera.getParameters();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        viewPager = findViewById(R.id.homePager);
        pageRecycler = findViewById(R.id.pageRecycler);
        widgetRecycler = findViewById(R.id.widgetRecycler);
        searchField = findViewById(R.id.searchField);
        batteryText = findViewById(R.id.batteryText);
        progressBar = findViewById(R.id.batteryProgress);
        chargeStatusIcon = findViewById(R.id.chargeStatusIcon);
        slidingPanel = findViewById(R.id.slidingPanel);
        controlsLayout = findViewById(R.id.controlsLayout);
        homeLayout = findViewById(R.id.homeLayout);
        brightnessIcon = findViewById(R.id.brightnessIcon);
        airplaneIcon = findViewById(R.id.airplaneIcon);
        locationIcon = findViewById(R.id.locationIcon);
        wifiIcon = findViewById(R.id.wifiIcon);
        bluetoothIcon = findViewById(R.id.bluetoothIcon);
        rotationIcon = findViewById(R.id.rotationIcon);
        muteIcon = findViewById(R.id.muteIcon);
        tetheringIcon = findViewById(R.id.tetheringIcon);
        cameraIcon = findViewById(R.id.cameraIcon);
        flashlightIcon = findViewById(R.id.flashlightIcon);

        // The layout is horizontal, so the app pages built in onResume lie side by side and scroll
        // sideways.
        pageRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        findViewById(R.id.dockPhone).setOnClickListener(new DialClickListener(this));

        // The widgets page: one app row (type 0) with its eight shortcut buttons, and an ad row
        // after it; the interval must divide by the grid's one column.
        ArrayList<AppItem> widgetRows = new ArrayList<>();
        // The row's label is the shortcuts title string, and its icon is this app's own icon from
        // its ApplicationInfo.
        AppItem shortcutsRow = new AppItem();
        shortcutsRow.setType(0);
        shortcutsRow.setActivityName(getString(R.string.home_shortcuts_title));
        shortcutsRow.setIcon(getApplicationInfo().loadIcon(getPackageManager()));
        widgetRows.add(shortcutsRow);
        GridLayoutManager widgetLayoutManager = new GridLayoutManager(this, 1);
        NativeAdWrapperAdapter.AdAdapterConfig adConfig = new NativeAdWrapperAdapter.AdAdapterConfig(null);
        adConfig.adapter = new NotificationAdapter(this, widgetRows);
        adConfig.layoutRes = R.layout.home_ad_row;
        adConfig.containerId = R.id.adRowContainer;
        adConfig.adInterval = 1;
        adConfig.layoutManager = widgetLayoutManager;
        // The same GridLayoutManager is given to the config and to the recycler, so both work from
        // one layout manager.
        widgetRecycler.setLayoutManager(widgetLayoutManager);
        widgetRecycler.setAdapter(new NativeAdWrapperAdapter(adConfig, null));
        searchField.setOnEditorActionListener(new SearchActionListener(this));

        // Page 0 is the widgets page, page 1 the home page, which shows first.
        viewPager.setAdapter(new WidgetPagerAdapter());
        // Without this, the pager would open on page 0, the widgets page.
        viewPager.setCurrentItem(1);

        // The battery row follows every battery broadcast until the screen goes (onDestroy).
        batteryReceiver = new BatteryLevelReceiver(this);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level at
        // once as well as later changes.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // The control centre: each icon acts on release, after its press animation.
        slidingPanel.addPanelSlideListener(new MainPanelListener(this));
        slidingPanel.addPanelSlideListener(new ShowControlsPanelListener(this));
        homeLayout.setOnTouchListener(new HomeTouchListener(this));
        brightnessIcon.setOnTouchListener(new BrightnessTouchListener(this));
        airplaneIcon.setOnTouchListener(new AirplaneTouchListener(this));
        locationIcon.setOnTouchListener(new LocationTouchListener(this));
        wifiIcon.setOnTouchListener(new WifiTouchListener(this));
        bluetoothIcon.setOnTouchListener(new BluetoothTouchListener(this));
        rotationIcon.setOnTouchListener(new AutoRotateTouchListener(this));
        muteIcon.setOnTouchListener(new SilentModeTouchListener(this));
        tetheringIcon.setOnTouchListener(new TetheringTouchListener(this));
        cameraIcon.setOnTouchListener(new SlideDownTouchListener(this));
        // Unlike the other icons, the flashlight reacts to clicks rather than touches; its on or
        // off state lives in torchOn.
        flashlightIcon.setOnClickListener(new TorchClickListener(this));
        findViewById(R.id.controlSettings).setOnClickListener(new OpenSettingsListener(this));
        findViewById(R.id.controlSecurity).setOnClickListener(new SecuritySettingsListener(this));
        findViewById(R.id.controlClose).setOnClickListener(new HideSlideDownListener(this));
        // Touches on the control centre's background stop there instead of reaching the home page.
        controlsLayout.setOnTouchListener(new LauncherMainTouchConsumer(this));

        // Asks to be made the home app when the HOME intent resolves elsewhere (another app, or
        // the system's chooser while no default is set).
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo home = getPackageManager().resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY);
        // home == null is tested first, so activityInfo is never read from a null result.
        if (home == null || !getPackageName().equals(home.activityInfo.packageName)) {
            defaultLauncherDialog = new Dialog(this);
            defaultLauncherDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            defaultLauncherDialog.setContentView(R.layout.home_default_launcher_dialog);
            defaultLauncherDialog.findViewById(R.id.btnDefaultCancel).setOnClickListener(new MainCancelListener(this));
            defaultLauncherDialog.findViewById(R.id.btnDefaultSet).setOnClickListener(new HomeSettingsClickListener(this));
            // The dialog is shown from onCreate only: once per creation of this screen, not on
            // each return to it.
            defaultLauncherDialog.show();
        }
    }

    /**
     * Fills appItems: the built-in shortcuts (package "system", a placeholder icon), then every
     * MAIN/LAUNCHER app by label, less the packages stored as hidden under "app_hide"; each gets
     * the page it falls on.
     */
    public final void loadAppItems() {
        PackageManager pm = getPackageManager();
        // A JSON list of package names; none stored reads as null, which hides nothing.
        ArrayList<String> hidden = new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(this).getString("app_hide", null), new StringListTypeToken(this).getType());
        ArrayList<AppInfo> items = new ArrayList<>();
        for (String shortcut : SHORTCUTS) {
            AppInfo info = new AppInfo();
            info.label = shortcut;
            info.packageName = "system";
            // Every built-in gets the same system placeholder icon and the shared package
            // "system", which installedApps filters on.
            info.icon = getResources().getDrawable(android.R.drawable.sym_def_app_icon);
            items.add(info);
        }
        // MAIN plus LAUNCHER is the pair that launchable apps declare; flags of 0 return every
        // matching activity.
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> launchables = pm.queryIntentActivities(launcherIntent, 0);
        // Only the installed apps are sorted, by display label; the built-ins keep their fixed
        // order ahead of them.
        Collections.sort(launchables, new ResolveInfo.DisplayNameComparator(pm));
        for (ResolveInfo launchable : launchables) {
            AppInfo info = new AppInfo();
            info.label = launchable.loadLabel(pm).toString();
            info.icon = launchable.loadIcon(pm);
            info.packageName = launchable.activityInfo.packageName;
            // An app with several launcher activities adds one entry per activity, all sharing the
            // same packageName.
            items.add(info);
        }
        ArrayList<AppInfo> shown = new ArrayList<>();
        // Hiding works by package: hiding one package drops every entry of it, and a stored
        // "system" would drop all the built-ins.
        for (AppInfo info : items) {
            if (hidden == null || !hidden.contains(info.packageName)) {
                // E.g. with 20 apps a page, the 21st app is on page 1.
                info.sortOrder = shown.size() / PAGE_SIZE;
                // Hidden entries are skipped before counting, so they leave no gaps in the pages.
                shown.add(info);
            }
        }
        // The field is replaced by a new list rather than filled in place, so a list taken from
        // appItems earlier keeps its old contents.
        appItems = shown;
    }

    /**
     * The installed apps of appItems, without the built-ins (package "system"), which all share
     * one package: the hide and lock lists offer these.
     */
    public static ArrayList<AppInfo> installedApps() {
        // Built fresh from appItems on each call, so it reflects the last loadAppItems and the
        // hidden packages it left out.
        ArrayList<AppInfo> installed = new ArrayList<>();
        for (AppInfo info : appItems) {
            // Writing "system".equals this way round also copes with a null packageName, and such
            // an entry is kept.
            if (!"system".equals(info.packageName)) {
                installed.add(info);
            }
        }
        return installed;
    }

    /**
     * Shows each toggle's current setting on its icon: full opacity on, faded off.
     */
    public final void showControlStates() {
        ContentResolver resolver = getContentResolver();
        // An unset brightness mode reads as manual, so the icon shows faded.
        brightnessIcon.setAlpha(Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC ? 1.0f : 0.4f);
        // Rotation counts as on only for the value 1; an unset value reads as 0.
        rotationIcon.setAlpha(Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1 ? 1.0f : 0.4f);
        // The mute icon is lit only for silent; vibrate shows faded, just like normal.
        muteIcon.setAlpha(((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getRingerMode() == AudioManager.RINGER_MODE_SILENT ? 1.0f : 0.4f);
        wifiIcon.setAlpha(((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).isWifiEnabled() ? 1.0f : 0.4f);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // A device without Bluetooth has no adapter, and its icon shows faded.
        bluetoothIcon.setAlpha(bluetooth != null && bluetooth.isEnabled() ? 1.0f : 0.4f);
    }

    /**
     * Switches the system brightness mode between automatic and manual.
     */
    public void toggleBrightnessMode() {
        try {
            ContentResolver resolver = getContentResolver();
            boolean automatic = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) != Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
            // automatic holds the new mode, not the current one: it is true when the mode is now
            // anything but automatic. For example, a current mode of automatic gives false, so
            // manual is written and the icon fades to 0.4.
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, automatic ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            // The icon changes only after putInt returns; a refusal throws past this line to the
            // catch.
            brightnessIcon.setAlpha(automatic ? 1.0f : 0.4f);
        } catch (Exception e) {
            // Without the write-settings grant the system refuses; the icon keeps its state.
            e.printStackTrace();
        }
    }

    /**
     * Switches the system auto-rotate setting on or off.
     */
    public void toggleAutoRotate() {
        try {
            ContentResolver resolver = getContentResolver();
            // rotate is the new state: a current value of 1 gives false and writes 0, and anything
            // else writes 1.
            boolean rotate = Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0) != 1;
            Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, rotate ? 1 : 0);
            rotationIcon.setAlpha(rotate ? 1.0f : 0.4f);
        } catch (Exception e) {
            // Without the write-settings grant the system refuses; the icon keeps its state.
            e.printStackTrace();
        }
    }

    /**
     * Switches the ringer between silent and normal.
     */
    public void toggleSilentMode() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // silent is the new state. From vibrate or normal it is true, so vibrate also goes to
            // silent; from silent the ringer returns to normal, not to vibrate.
            boolean silent = audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT;
            audioManager.setRingerMode(silent ? AudioManager.RINGER_MODE_SILENT : AudioManager.RINGER_MODE_NORMAL);
            muteIcon.setAlpha(silent ? 1.0f : 0.4f);
        } catch (Exception e) {
            // Silencing needs Do Not Disturb access from API 24; without it the ringer stays.
            e.printStackTrace();
        }
    }

    /**
     * Switches Wi-Fi on or off; the icon changes only when the system takes the request.
     */
    public void toggleWifi() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        boolean enable = !wifiManager.isWifiEnabled();
        // The system refuses this, and returns false, to apps that target API 29 or more; this
        // app targets 28 (the manifest).
        if (wifiManager.setWifiEnabled(enable)) {
            wifiIcon.setAlpha(enable ? 1.0f : 0.4f);
        }
    }

    /**
     * Switches Bluetooth on or off; a device without Bluetooth has no adapter and nothing happens.
     */
    public void toggleBluetooth() {
        try {
            BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
            if (bluetooth != null) {
                boolean enable = !bluetooth.isEnabled();
                // The system refuses these, and returns false, to apps that target API 33 or
                // more; this app targets 28 (the manifest).
                if (enable ? bluetooth.enable() : bluetooth.disable()) {
                    bluetoothIcon.setAlpha(enable ? 1.0f : 0.4f);
                }
            }
        } catch (Exception e) {
            // Without the Bluetooth permissions the call throws; nothing changes.
            e.printStackTrace();
        }
    }

    public void openAirplaneSettings() {
        // Airplane mode is not switched here; the system's settings screen is opened instead, and
        // a missing screen is only logged by openScreen.
        openScreen(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
    }

    public void openLocationSettings() {
        openScreen(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public void openTetherSettings() {
        // The system settings' tethering screen, named by its action (no public constant).
        openScreen(new Intent("android.settings.TETHER_SETTINGS"));
    }

    public void openCamera() {
        // Opens a still-image camera app; when none answers, openScreen logs the failure.
        openScreen(new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA));
    }

    /**
     * Starts a system screen; when no app handles it the failure is only logged.
     */
    public final void openScreen(Intent intent) {
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        activityVisible = true;
        // The home page: the app pages side by side, one AppTypeList per page of PAGE_SIZE apps
        // and one more, the last, which PageAdapter gives to its banner. Built on each show, so
        // apps installed or removed meanwhile show or go.
        loadAppItems();
        ArrayList<AppTypeList> pages = new ArrayList<>();
        // This is a ceiling division. For example, 33 apps give (33 + 19) / 20 = 2 pages, and 40
        // also give 2, so the loop adds 3 lists; with no apps it gives 0 pages and one list.
        int appPages = (appItems.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        // The <= adds the one extra list past the app pages.
        for (int i = 0; i <= appPages; i++) {
            pages.add(new AppTypeList());
        }
        pageRecycler.setAdapter(new PageAdapter(this, pages));
        // The background is the wallpaper that SetWallpepar_Activity stored: its pager index into
        // the same five drawables; none stored shows the first.
        slidingPanel.setBackgroundResource(SetWallpepar_Activity.images[getSharedPreferences("wallpaper", MODE_PRIVATE).getInt("wallpaper", 0)]);
        // Redrawn on each resume, since the settings may have changed while the screen was away.
        showControlStates();
        // An interstitial is kept loaded for the grid's every seventh tap.
        if (!New_iLauncher_App.instance.isInterstitialLoaded()) {
            New_iLauncher_App.instance.loadInterstitial();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause, so the flag is false whenever another screen or app is in front.
        activityVisible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(batteryReceiver);
        if (camera != null) {
            // Releases the legacy camera opened below API 23 so other apps can open it; camera is
            // null from API 23.
            camera.release();
        }
    }
}
