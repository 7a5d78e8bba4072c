/*
 * Handles a tap on one launcher item or dock slot and opens what it stands for. Each tap raises
 * the adapter's shared clickCount. On a multiple of seven, when showInterstitial() reports true,
 * an AdLaunchListener wrapping this listener is set on the interstitial and nothing opens yet.
 * Otherwise the adapter's "app_locked" list is reloaded, and a locked package goes to
 * CheckAppLock_Activity instead of opening. Unlocked taps are routed by dockAppsName to a fixed
 * intent per name, or by default to the item's own package. Any exception escaping that first pass
 * is caught, and the lock check and routing run once more.
 */
package app.launcher.listeners;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.CheckAppLock_Activity;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_FloatingWidgetService;
import com.melbetor.style.launcher.iphonelauncher.SettingActivity;

import static app.launcher.listeners.AppGridAdapter.getContext;
import static app.launcher.listeners.AppGridAdapter.getItems;

/**
 * Each instance is bound to one item position and one dock name, both fixed at construction.
 */
public class AppShortcutListener implements View.OnClickListener {

    /**
     * Index into the adapter's item list. Only the lock check and the default branch read it; the
     * named dock cases open their target whatever item sits there.
     */
    public final int position;
    /**
     * Adapter whose clickCount and lockNamesList fields this listener reads and writes. Its static
     * getContext and getItems supply the context and the item list.
     */
    public final AppGridAdapter launcher;
    /**
     * Selects the switch case and must be non-null, since switching on a null String throws
     * NullPointerException. Any value that matches no case falls to the default package launch.
     */
    public final String dockAppsName;

    /**
     * Only stores the three values; nothing is resolved or validated until a click arrives.
     */
    public AppShortcutListener(AppGridAdapter launcher, int position, String dock) {
        this.launcher = launcher;
        this.position = position;
        this.dockAppsName = dock;
    }

    @Override
    public void onClick(View v) {
        // The count is raised before the modulo test, so counting starts at 1: taps 7, 14 and 21
        // reach the ad check, while taps 1 to 6 go straight on.
        launcher.clickCount++;
        try {
            // every seventh click waits for the interstitial ad instead of launching directly
            if (launcher.clickCount % 7 == 0) {
                // The tap stops here only when showInterstitial() returns true; if it returns
                // false, the seventh tap goes on to the lock check and launch like any other.
                if (New_iLauncher_App.getInstance().showInterstitial()) {
                    // This instance is handed to the new AdLaunchListener and the method returns,
                    // so this tap opens nothing itself.
                    New_iLauncher_App.getInstance().interstitialAd.setAdListener(new AdLaunchListener(this));
                    return;
                }
            }

            // The lock list is reloaded through loadList on every tap instead of reusing the
            // field, so a lock added or removed elsewhere applies to the very next tap.
            launcher.lockNamesList = launcher.loadList("app_locked", getContext(launcher));
            // A null list counts as nothing locked. The check uses the item at position even for
            // named dock cases, so a locked package there also blocks the dock action.
            if (launcher.lockNamesList != null && launcher.lockNamesList.contains(getItems(launcher).get(position).getPackageName())) {
                String pack = getItems(launcher).get(position).getPackageName();

                // The unlock screen receives the package name under "intent_packagename".
                // Returning right after means the target is never opened directly from this tap.
                Intent unlockIntent = new Intent(getContext(launcher), CheckAppLock_Activity.class);
                unlockIntent.putExtra("intent_packagename", pack);
                getContext(launcher).startActivity(unlockIntent);
                return;
            }

            // Each named case ignores the item's package and builds its own intent. Most cases
            // catch their own exceptions and only print them, so a missing app usually leads to
            // nothing visible.
            switch (dockAppsName) {

                case "Camera":
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        PackageManager manager = getContext(launcher).getPackageManager();
                        // resolveActivity returns null when no app handles image capture;
                        // info.activityInfo then throws NullPointerException, which the catch
                        // below prints.
                        ResolveInfo info = manager.resolveActivity(intent, 0);

                        // The camera app is opened at the component that handles capture, but with
                        // MAIN and LAUNCHER, so it starts as a normal launch rather than as a
                        // capture request.
                        Intent launchIntent = new Intent();
                        launchIntent.setComponent(new ComponentName(info.activityInfo.packageName,
                                info.activityInfo.name));
                        launchIntent.setAction(Intent.ACTION_MAIN);
                        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);

                        getContext(launcher).startActivity(launchIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "Photos":
                    // Photos has no local try: if no app can view the images collection, the
                    // exception reaches the outer catch, which retries inside a try.
                    getContext(launcher).startActivity(new Intent(Intent.ACTION_VIEW,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                    break;

                case "Music":

                    try {

                        Intent mediaIntent = null;
                        // makeMainSelectorActivity builds a MAIN intent whose selector picks an
                        // app in the music category, so no package has to be named.
                        mediaIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN,
                                Intent.CATEGORY_APP_MUSIC);
                        mediaIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext(launcher).startActivity(mediaIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "Maps":
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The Maps app is addressed by an explicit package and class; if it is not
                        // installed, startActivity throws and the catch opens the website instead.
                        intent.setClassName("com.google.android.apps.maps",
                                "com.google.android.maps.MapsActivity");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext(launcher).startActivity(intent);
                    } catch (Exception e) {
                        // Fall back to the maps website
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://maps.google.com"));
                        // If this web fallback also throws, the exception leaves the case and
                        // reaches the outer catch.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext(launcher).startActivity(intent);
                    }
                    break;

                case "Clock":
                    try {
                        // ACTION_SET_ALARM opens the alarm screen of whichever clock app handles
                        // it; with no handler, the failure is only printed.
                        Intent alarmIntent = new Intent(AlarmClock.ACTION_SET_ALARM);
                        alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext(launcher).startActivity(alarmIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "YouTube":

                    try {
                        // The vnd.youtube scheme needs an app that handles it; with none, the
                        // failure is only printed.
                        getContext(launcher).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://")));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "Mail":
                    try {
                        Intent emailIntent = new Intent(Intent.ACTION_MAIN);
                        emailIntent.addCategory(Intent.CATEGORY_APP_EMAIL);
                        // The intent is pinned to Gmail, so no other mail app is offered; with
                        // Gmail absent, the failure is only printed.
                        emailIntent.setPackage("com.google.android.gm");
                        getContext(launcher).startActivity(emailIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "New_iLauncher_App Store":

                    try {
                        // The store URL goes to whichever app claims it, a store app or a browser.
                        getContext(launcher).startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "Safari":
                    // The first attempt is pinned to Chrome and carries no URL.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage("com.android.chrome");
                    try {
                        getContext(launcher).startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        // Chrome browser presumably not installed so allow user to choose instead
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Clearing the package lets any browser take the fallback URL. Only
                        // ActivityNotFoundException is caught above; any other failure goes to the
                        // outer catch.
                        intent.setPackage(null);
                        getContext(launcher).startActivity(intent);
                    }

                    break;

                case "Facebook":
                    try {
                        Intent fbIntent = new Intent(Intent.ACTION_MAIN);
                        fbIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        // Facebook is started at a fixed class name; if the installed app has no
                        // such class, the failure is only printed.
                        fbIntent.setClassName("com.facebook.katana",
                                "com.facebook.katana.LoginActivity");
                        getContext(launcher).startActivity(fbIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "Messenger":
                    try {
                        // getLaunchIntentForPackage returns null when Messenger has no launch
                        // activity; the surrounding try is the only guard for that case.
                        Intent messengerIntent = getContext(launcher).getPackageManager()
                                .getLaunchIntentForPackage("com.facebook.orca");
                        getContext(launcher).startActivity(messengerIntent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "Instagram":
                    Intent instagramIntent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://instagram.com/"));
                    // The web URL is first pinned to the Instagram app.
                    instagramIntent.setPackage("com.instagram.android");
                    try {
                        getContext(launcher).startActivity(instagramIntent);
                    } catch (ActivityNotFoundException e) {
                        // Without the app, the same URL is sent unpinned, so a browser shows the
                        // site.
                        getContext(launcher).startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("https://instagram.com/")));
                    }
                    break;

                case "Assistive":
                    // While the static assistiveTouch view is null, the service is started; once
                    // the view is set, later taps toggle it instead.
                    if (New_iLauncher_FloatingWidgetService.assistiveTouch == null) {
                        Intent serviceIntent = new Intent(getContext(launcher), New_iLauncher_FloatingWidgetService
                                .class);
                        getContext(launcher).startService(serviceIntent);
                    } else {
                        // VISIBLE becomes GONE, and any other state becomes VISIBLE; for example,
                        // an INVISIBLE widget is shown on the next tap.
                        if (New_iLauncher_FloatingWidgetService.assistiveTouch.getVisibility() == View.VISIBLE) {
                            New_iLauncher_FloatingWidgetService.assistiveTouch.setVisibility(View.GONE);
                        } else {
                            New_iLauncher_FloatingWidgetService.assistiveTouch.setVisibility(View.VISIBLE);
                        }
                    }

                    break;

                default:
                    try {
                        // An item for this launcher's own package opens SettingActivity instead of
                        // the package's launch intent.
                        if (getContext(launcher).getPackageName().equals(getItems(launcher).get(position).getPackageName())) {
                            getContext(launcher).startActivity(new Intent(getContext(launcher), SettingActivity
                                    .class));
                        } else {
                            Intent launchIntent = getContext(launcher).getPackageManager()
                                    .getLaunchIntentForPackage(getItems(launcher).get(position).getPackageName());
                            getContext(launcher).startActivity(launchIntent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            // The retry repeats the lock check but not the click count or the ad check, so a tap
            // whose ad handling threw still opens its target.
            launcher.lockNamesList = launcher.loadList("app_locked", getContext(launcher));
            if (launcher.lockNamesList != null && launcher.lockNamesList.contains(getItems(launcher).get(position).getPackageName())) {
                String pack = getItems(launcher).get(position).getPackageName();

                Intent unlockIntent = new Intent(getContext(launcher), CheckAppLock_Activity.class);
                unlockIntent.putExtra("intent_packagename", pack);
                getContext(launcher).startActivity(unlockIntent);
                return;
            }

            // Second pass of the same routing. An exception thrown here outside the inner catches
            // propagates out of onClick, since no outer handler remains.
            switch (dockAppsName) {

                case "Camera":
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        PackageManager manager = getContext(launcher).getPackageManager();
                        // The camera is resolved and launched as in the first pass; a missing
                        // capture handler is printed, not rethrown.
                        ResolveInfo info = manager.resolveActivity(intent, 0);

                        Intent launchIntent = new Intent();
                        launchIntent.setComponent(new ComponentName(info.activityInfo.packageName,
                                info.activityInfo.name));
                        launchIntent.setAction(Intent.ACTION_MAIN);
                        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);

                        getContext(launcher).startActivity(launchIntent);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    break;

                case "Photos":
                    // Unlike the first pass, Photos is wrapped here, so a missing gallery app is
                    // only printed.
                    try {
                        getContext(launcher).startActivity(new Intent(Intent.ACTION_VIEW,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    break;

                case "Music":

                    try {

                        Intent mediaIntent = null;
                        mediaIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN,
                                Intent.CATEGORY_APP_MUSIC);
                        mediaIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext(launcher).startActivity(mediaIntent);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    break;

                case "Maps":
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setClassName("com.google.android.apps.maps",
                                "com.google.android.maps.MapsActivity");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext(launcher).startActivity(intent);
                    } catch (Exception e2) {
                        // Fall back to the maps website
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://maps.google.com"));
                        // A failing web fallback here propagates out of onClick.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext(launcher).startActivity(intent);
                    }
                    break;

                case "Clock":
                    try {
                        Intent alarmIntent = new Intent(AlarmClock.ACTION_SET_ALARM);
                        alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext(launcher).startActivity(alarmIntent);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    break;

                case "YouTube":
                    try {
                        getContext(launcher).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://")));

                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    break;

                case "Mail":
                    try {
                        Intent emailIntent = new Intent(Intent.ACTION_MAIN);
                        emailIntent.addCategory(Intent.CATEGORY_APP_EMAIL);
                        emailIntent.setPackage("com.google.android.gm");
                        getContext(launcher).startActivity(emailIntent);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    break;

                case "New_iLauncher_App Store":

                    try {
                        getContext(launcher).startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/")));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    break;

                case "Safari":
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage("com.android.chrome");
                    try {
                        getContext(launcher).startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        // Chrome browser presumably not installed so allow user to choose instead
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage(null);
                        // If this unpinned browser launch fails, the exception leaves onClick.
                        getContext(launcher).startActivity(intent);
                    }

                    break;

                case "Facebook":
                    try {
                        Intent fbIntent = new Intent(Intent.ACTION_MAIN);
                        fbIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        fbIntent.setClassName("com.facebook.katana",
                                "com.facebook.katana.LoginActivity");
                        getContext(launcher).startActivity(fbIntent);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    break;

                case "Messenger":
                    try {
                        Intent messengerIntent = getContext(launcher).getPackageManager()
                                .getLaunchIntentForPackage("com.facebook.orca");
                        getContext(launcher).startActivity(messengerIntent);

                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    break;

                case "Instagram":
                    Intent instagramIntent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://instagram.com/"));
                    instagramIntent.setPackage("com.instagram.android");
                    try {
                        getContext(launcher).startActivity(instagramIntent);
                    } catch (ActivityNotFoundException e2) {
                        // A failure of this unpinned fallback propagates out of onClick.
                        getContext(launcher).startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("https://instagram.com/")));
                    }
                    break;

                case "Assistive":
                    if (New_iLauncher_FloatingWidgetService.assistiveTouch == null) {
                        Intent serviceIntent = new Intent(getContext(launcher), New_iLauncher_FloatingWidgetService
                                .class);
                        getContext(launcher).startService(serviceIntent);
                    } else {
                        if (New_iLauncher_FloatingWidgetService.assistiveTouch.getVisibility() == View.VISIBLE) {
                            New_iLauncher_FloatingWidgetService.assistiveTouch.setVisibility(View.GONE);
                        } else {
                            New_iLauncher_FloatingWidgetService.assistiveTouch.setVisibility(View.VISIBLE);
                        }
                    }

                    break;

                default:
                    try {
                        if (getContext(launcher).getPackageName().equals(getItems(launcher).get(position).getPackageName())) {
                            getContext(launcher).startActivity(new Intent(getContext(launcher), SettingActivity
                                    .class));
                        } else {
                            Intent launchIntent = getContext(launcher).getPackageManager()
                                    .getLaunchIntentForPackage(getItems(launcher).get(position).getPackageName());
                            getContext(launcher).startActivity(launchIntent);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    break;
            }

        }

    }

}
