/*
 * Checks the wallpaper picker: a pager of five image pages, the set button that stores the chosen
 * page's index in the wallpaper preferences, and the house-ad dialog that comes first when ads are
 * known. SplashHomeActivity.adModels is a static list that lives as long as the test JVM, so it is
 * cleared before and after each test. In the second test, ads reach that list through the settings
 * screen, which reads them from the file that firebase.data names.
 */
package com.melbetor.style.launcher.iphonelauncher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noHouseAds() {
        SplashHomeActivity.adModels.clear();
    }

    @After
    public void clearData() {
        System.clearProperty("firebase.data");
        SplashHomeActivity.adModels.clear();
    }

    SetWallpepar_Activity open(Intent intent) {
        return Robolectric.buildActivity(SetWallpepar_Activity.class, intent).setup().get();
    }

    SharedPreferences stored() {
        // Mode 0 is Context.MODE_PRIVATE.
        return app.getSharedPreferences("wallpaper", 0);
    }

    // The drawable of the one page on show.
    static int shownImage(SetWallpepar_Activity a) {
        // Pages that are not shown are expected to be hidden. Exactly one child must be VISIBLE,
        // and the method returns the resource behind its ImageView's drawable.
        int shown = 0, image = 0;
        for (int i = 0; i < a.viewPager.getChildCount(); i++) {
            View page = a.viewPager.getChildAt(i);
            if (page.getVisibility() == View.VISIBLE) {
                shown++;
                image = shadowOf(((ImageView) page.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId();
            }
        }
        assertEquals(1, shown);
        return image;
    }

    static void swipe(View v, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = 100;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // A down, two moves and an up spread over 150 ms make a drag the pager can measure. Going
        // from 300 to 20 moves leftwards, towards the next page.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, toX, y, 0));
    }

    // Job 9: five pages that a swipe or the pager changes; "set" stores the shown page's index,
    // toasts and leaves.
    @Test
    public void swipeAndSet() {
        SetWallpepar_Activity a = open(new Intent(app, SetWallpepar_Activity.class));
        assertEquals(5, a.viewPager.getChildCount());
        assertEquals(R.drawable.b1, shownImage(a));
        // A right-to-left swipe goes forward, from b1 to b2, and the reverse swipe comes back.
        swipe(a.viewPager, 300, 20);
        assertEquals(R.drawable.b2, shownImage(a));
        swipe(a.viewPager, 20, 300);
        assertEquals(R.drawable.b1, shownImage(a));
        // setCurrentItem changes the page without touch; index 4 is the fifth page, b5.
        a.viewPager.setCurrentItem(4);
        assertEquals(R.drawable.b5, shownImage(a));
        a.btnSet.performClick();
        // What is stored is the page index 4, not the drawable; the default of -1 tells a missing
        // key apart.
        assertEquals(4, stored().getInt("wallpaper", -1));
        assertEquals("Set Wallpaper Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    // Job 9: with house ads (read by the settings screen, which opens this one) the dialog comes
    // first and stores nothing; its cancel stores the shown page's index and leaves.
    @Test
    public void houseAdDialogFirst() throws Exception {
        File data = File.createTempFile("firebase", ".json");
        data.deleteOnExit();
        // One ad is written under database/data_mbcp, which is what makes the settings screen have
        // house ads.
        Files.write(data.toPath(), ("{\"database\": {\"data_mbcp\": [{\"name\": \"Other Game\", \"imgurl\": "
                + "\"file:///nonexistent/other.png\", \"playurl\": \"https://play.google.com/store/apps/details?id=com.example.other\"}]}}").getBytes());
        System.setProperty("firebase.data", data.getPath());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
        // Lets the settings screen finish loading its ads on the main looper before the wallpaper
        // row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        settings.wallpaperLayout.performClick();
        // The picker is built from the exact intent the settings screen started.
        SetWallpepar_Activity a = open(shadowOf(settings).getNextStartedActivity());

        a.viewPager.setCurrentItem(2);
        a.btnSet.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog comes before anything is stored: there is no key yet, and the screen stays
        // open.
        assertFalse(stored().contains("wallpaper"));
        assertFalse(a.isFinishing());
        // Cancel stores index 2, toasts and finishes, just as a plain set does.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, stored().getInt("wallpaper", -1));
        assertEquals("Set Wallpaper Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
