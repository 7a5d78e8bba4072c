/*
 * Opens the app or action behind a tapped launcher shortcut once an interstitial ad closes or
 * fails to load or show. Both onInterstitialDismissed and onError first reread the locked-package
 * list. If the tapped item's package is in that list, they hand the package to
 * CheckAppLock_Activity instead of launching it. Otherwise each one switches on host.dockAppsName:
 * known dock labels map to fixed system or app intents, and any other label launches the item at
 * host.position, or SettingActivity when that item is this launcher itself. The remaining
 * callbacks only log.
 */
package app.launcher.listeners;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.melbetor.style.launcher.iphonelauncher.CheckAppLock_Activity;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_FloatingWidgetService;
import com.melbetor.style.launcher.iphonelauncher.SettingActivity;

/**
 * Runs the tapped shortcut once the interstitial ends, whether it was dismissed or failed to load
 * or show. Both paths read the same host state: launcher, position and dockAppsName.
 */
public class AdLaunchListener implements InterstitialAdListener {
    /**
     * The listener keeps no copies: launcher, position and dockAppsName are read from host when
     * the callback fires, so a host changed after the ad was requested launches the newer item.
     */
    public final AppShortcutListener host;

    public AdLaunchListener(AppShortcutListener host) {
        this.host = host;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Only the dismissed path reloads the ad; onError goes straight to the lock check.
        host.launcher.reloadAd();
        // The lock list is reread from "app_locked" on every callback and written back onto the
        // launcher, so locks set since the last tap take effect here and the launcher sees the
        // same list.
        host.launcher.lockedPackages = host.launcher.loadList("app_locked", host.launcher.context);
        // A null list means no package is locked. host.position must index host.launcher.items; an
        // out-of-range value throws here, outside any try block.
        if (host.launcher.lockedPackages != null && host.launcher.lockedPackages.contains(host.launcher.items.get(host.position).packageName)) {


            String packageName = host.launcher.items.get(host.position).packageName;
            // The lock screen gets only the package name under "intent_packagename"; this branch
            // starts nothing else, so the tapped app itself is not launched here.
            Intent intent = new Intent(host.launcher.context, CheckAppLock_Activity.class);
            intent.putExtra("intent_packagename", packageName);
            host.launcher.context.startActivity(intent);


        } else {
            // dockAppsName must not be null, because a switch on a null String throws
            // NullPointerException. Labels must match exactly, case included; anything else falls
            // to default.
            switch (host.dockAppsName) {
                case "Photos":
                    try {
                        // NEW_TASK lets the start succeed when context is not an Activity; with no
                        // image viewer the failure is only logged.
                        host.launcher.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("content://media/external/images/media")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "Camera":
                    try {
                        // resolveActivity picks the default handler for image capture; with no
                        // handler it returns null, the field access below throws, and the catch
                        // only prints it.
                        ResolveInfo ri = host.launcher.context.getPackageManager().resolveActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0);
                        Intent launchable = new Intent();
                        // The resolved activity is started by explicit component as a
                        // MAIN/LAUNCHER start, so the camera opens like a home-screen launch
                        // rather than as a capture request.
                        launchable.setComponent(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name));
                        launchable.setAction(Intent.ACTION_MAIN);
                        launchable.addCategory(Intent.CATEGORY_LAUNCHER);
                        // This start sets no NEW_TASK flag, unlike Photos and Music.
                        host.launcher.context.startActivity(launchable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "Music":
                    try {
                        // makeMainSelectorActivity wraps a MAIN intent with a selector for
                        // CATEGORY_APP_MUSIC, so whichever music app matches that category is
                        // opened.
                        Intent i = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN,
                                Intent.CATEGORY_APP_MUSIC);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        host.launcher.context.startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "Maps":
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // An explicit class targets the Maps activity; if it is missing the start
                        // throws, and the catch opens the web map instead.
                        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        host.launcher.context.startActivity(intent);
                    } catch (Exception e) {
                        // This fallback start is not wrapped, so if nothing handles the URL the
                        // exception leaves the callback.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        host.launcher.context.startActivity(intent);
                    }
                    break;
                case "Clock":
                    try {
                        // No hour, minute or message extras are set, so the alarm handler opens
                        // with nothing preset.
                        Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        host.launcher.context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "YouTube":
                    try {
                        // Only the scheme is given, so any app registered for vnd.youtube handles
                        // it; with none, the failure is printed and nothing opens.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://"));
                        host.launcher.context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "Mail":
                    try {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_APP_EMAIL);
                        // setPackage limits the match to that one mail package; there is no
                        // fallback to another mail app.
                        intent.setPackage("com.google.android.gm");
                        host.launcher.context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "New_iLauncher_App Store":
                    try {
                        // Opens the Play Store home page through whatever handles the https URL.
                        host.launcher.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "Safari":
                    // This label is served by Chrome: a data-less VIEW intent pinned to its
                    // package. Only ActivityNotFoundException is caught; the fallback opens a
                    // search page in any browser and is itself unguarded.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage("com.android.chrome");
                    try {
                        host.launcher.context.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        Intent nonChromeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"));
                        nonChromeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        nonChromeIntent.setPackage(null);
                        host.launcher.context.startActivity(nonChromeIntent);

                    }
                    break;
                case "Facebook":
                    try {
                        Intent facebookIntent = new Intent(Intent.ACTION_MAIN);
                        facebookIntent.addCategory(Intent.CATEGORY_LAUNCHER);

                        // LoginActivity is named explicitly; a missing app or class makes the
                        // start throw, which is printed with no fallback.
                        facebookIntent.setClassName("com.facebook.katana", "com.facebook.katana.LoginActivity");
                        host.launcher.context.startActivity(facebookIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "Messenger":
                    try {

                        // getLaunchIntentForPackage returns null when the package is not
                        // installed; the whole start sits in the try, so any exception from that
                        // case is only printed.
                        host.launcher.context.startActivity(host.launcher.context.getPackageManager().getLaunchIntentForPackage("com.facebook.orca"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "Instagram":
                    // The VIEW intent is first pinned to the Instagram package; if that app is
                    // absent the same URL is reopened unpinned, and that second start is not
                    // guarded.
                    Intent instagramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/"));
                    instagramIntent.setPackage("com.instagram.android");
                    try {
                        host.launcher.context.startActivity(instagramIntent);
                    } catch (ActivityNotFoundException e) {
                        host.launcher.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/")));

                    }
                    break;
                case "Assistive":
                    // A null static view starts the floating-widget service; otherwise each tap
                    // toggles the view between VISIBLE and GONE, and INVISIBLE also becomes
                    // VISIBLE. No try block covers this case.
                    if (New_iLauncher_FloatingWidgetService.assistiveTouch == null)
                        host.launcher.context.startService(new Intent(host.launcher.context, New_iLauncher_FloatingWidgetService.class));
                    else if (New_iLauncher_FloatingWidgetService.assistiveTouch.getVisibility() == View.VISIBLE)
                        New_iLauncher_FloatingWidgetService.assistiveTouch.setVisibility(View.GONE);
                    else New_iLauncher_FloatingWidgetService.assistiveTouch.setVisibility(View.VISIBLE);
                    break;
                // Any label without its own case launches the item at host.position.
                default:
                    try {
                        // When the tapped item is this launcher's own package, its settings screen
                        // opens instead of its launch intent; for example, tapping the launcher's
                        // own icon shows SettingActivity.
                        if (host.launcher.context.getPackageName().equals(host.launcher.items.get(host.position).packageName)) {
                            host.launcher.context.startActivity(new Intent(host.launcher.context, SettingActivity.class));

                        } else {
                            host.launcher.context.startActivity(host.launcher.context.getPackageManager().getLaunchIntentForPackage(host.launcher.items.get(host.position).packageName));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }

    }

    /**
     * Repeats onInterstitialDismissed except for the ad reload, so a shortcut still opens when the
     * ad cannot load or show; a change to either switch needs the same change in the other.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        host.launcher.lockedPackages = host.launcher.loadList("app_locked", host.launcher.context);
        // Same lock check as the dismissed path; a null list again means nothing is locked, and an
        // out-of-range position throws.
        if (host.launcher.lockedPackages != null && host.launcher.lockedPackages.contains(host.launcher.items.get(host.position).packageName)) {


            String packageName = host.launcher.items.get(host.position).packageName;
            Intent intent = new Intent(host.launcher.context, CheckAppLock_Activity.class);
            intent.putExtra("intent_packagename", packageName);
            host.launcher.context.startActivity(intent);


        } else {
            // Same dispatch as in onInterstitialDismissed, case for case, with the same non-null
            // requirement on dockAppsName.
            switch (host.dockAppsName) {
                case "Photos":
                    try {
                        // NEW_TASK lets the start succeed when context is not an Activity; with no
                        // image viewer the failure is only logged.
                        host.launcher.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("content://media/external/images/media")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "Camera":
                    try {
                        // As above, a missing capture handler leaves ri null and the catch prints
                        // the resulting failure.
                        ResolveInfo ri = host.launcher.context.getPackageManager().resolveActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0);
                        Intent launchable = new Intent();
                        launchable.setComponent(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name));
                        launchable.setAction(Intent.ACTION_MAIN);
                        launchable.addCategory(Intent.CATEGORY_LAUNCHER);
                        host.launcher.context.startActivity(launchable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "Music":
                    try {
                        Intent i = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN,
                                Intent.CATEGORY_APP_MUSIC);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        host.launcher.context.startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "Maps":
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        host.launcher.context.startActivity(intent);
                    } catch (Exception e) {
                        // This fallback is unguarded, so a device with no handler for the web URL
                        // lets the exception escape.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        host.launcher.context.startActivity(intent);
                    }
                    break;
                case "Clock":
                    try {
                        Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        host.launcher.context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "YouTube":
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://"));
                        host.launcher.context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "Mail":
                    try {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_APP_EMAIL);
                        intent.setPackage("com.google.android.gm");
                        host.launcher.context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "New_iLauncher_App Store":
                    try {
                        host.launcher.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "Safari":
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage("com.android.chrome");
                    try {
                        host.launcher.context.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        Intent nonChromeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"));
                        nonChromeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        nonChromeIntent.setPackage(null);
                        host.launcher.context.startActivity(nonChromeIntent);

                    }
                    break;
                case "Facebook":
                    try {
                        Intent facebookIntent = new Intent(Intent.ACTION_MAIN);
                        facebookIntent.addCategory(Intent.CATEGORY_LAUNCHER);

                        facebookIntent.setClassName("com.facebook.katana", "com.facebook.katana.LoginActivity");
                        host.launcher.context.startActivity(facebookIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "Messenger":
                    try {

                        host.launcher.context.startActivity(host.launcher.context.getPackageManager().getLaunchIntentForPackage("com.facebook.orca"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "Instagram":
                    Intent instagramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/"));
                    instagramIntent.setPackage("com.instagram.android");
                    try {
                        host.launcher.context.startActivity(instagramIntent);
                    } catch (ActivityNotFoundException e) {
                        host.launcher.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/")));

                    }
                    break;
                case "Assistive":
                    // Starts the widget service when no view exists yet, otherwise toggles between
                    // VISIBLE and GONE.
                    if (New_iLauncher_FloatingWidgetService.assistiveTouch == null)
                        host.launcher.context.startService(new Intent(host.launcher.context, New_iLauncher_FloatingWidgetService.class));
                    else if (New_iLauncher_FloatingWidgetService.assistiveTouch.getVisibility() == View.VISIBLE)
                        New_iLauncher_FloatingWidgetService.assistiveTouch.setVisibility(View.GONE);
                    else New_iLauncher_FloatingWidgetService.assistiveTouch.setVisibility(View.VISIBLE);
                    break;
                default:
                    try {
                        // The launcher's own package opens SettingActivity rather than its launch
                        // intent.
                        if (host.launcher.context.getPackageName().equals(host.launcher.items.get(host.position).packageName)) {
                            host.launcher.context.startActivity(new Intent(host.launcher.context, SettingActivity.class));

                        } else {
                            host.launcher.context.startActivity(host.launcher.context.getPackageManager().getLaunchIntentForPackage(host.launcher.items.get(host.position).packageName));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }

    }

    /**
     * Logged only; the launch waits for dismissal or an error.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
    }

    /**
     * Clicks change nothing here; the shortcut still opens only after dismissal.
     */
    @Override
    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Impression logging has no effect on the shortcut flow.
        Log.e("TAG", "--> onLoggingImpression");
    }

}
