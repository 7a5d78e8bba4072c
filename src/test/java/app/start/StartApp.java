/*
 * start drives the loop over screens and holds the intent of the next one. printScreen and
 * printViews turn each window, and the latest showing dialog, into lines by walking the view tree
 * depth first.
 */
package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

/**
 * The start: runs the app the way Android does, under Robolectric, its host here. It takes the
 * manifest's MAIN/LAUNCHER activity, lets the application and that activity be created, runs the
 * main looper while time passes, follows each activity that a screen starts (a few hops) and
 * prints each screen: its activity class and the texts and buttons on it.
 * Run it with the README's start command (it is not part of the test run).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Caps the chain at four screens, so two screens that start each other cannot loop forever.
     */
    static final int HOPS = 4;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Null when the package has no launcher activity; the loop then never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("== application " + app.getClass().getName() + " created");
        for (int hop = 0; hop < HOPS && intent != null; hop++) {
            // asSubclass fails with a ClassCastException if the named class is not an Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume, and makes it visible.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            Intent next = null;
            // Lets time pass (real time too: the splash waits on its own thread) until the screen
            // starts another one, or a few seconds have gone.
            for (int step = 0; step < 15 && next == null; step++) {
                // At most 15 rounds of 100 ms of real sleep plus 200 ms of looper time: 1.5 s and
                // 3 s in all.
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
                // Returns the next intent this activity started, or null while there is none.
                next = shadowOf(activity).getNextStartedActivity();
            }
            printScreen(activity);
            // An intent without a component, or no intent at all, ends the chain.
            intent = next != null && next.getComponent() != null ? next : null;
        }
    }

    static void printScreen(Activity activity) {
        System.out.println("== screen " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        printViews(activity.getWindow().getDecorView(), "   ");
        // This is the latest dialog of the whole run, so one left over from an earlier screen
        // prints only if it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog:");
            printViews(dialog.getWindow().getDecorView(), "     ");
        }
    }

    static void printViews(View view, String indent) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Buttons and clickable text print in brackets even when empty; other text prints only
            // when not empty.
            if (view instanceof Button || view.isClickable()) {
                System.out.println(indent + "[" + text + "] (" + view.getClass().getSimpleName() + ")");
            } else if (text.length() > 0) {
                System.out.println(indent + text);
            }
        } else if (view.isClickable() && !(view instanceof ViewGroup)) {
            // Clickable non-text views print by class name. A clickable ViewGroup is not printed
            // itself; only its children are, through the walk below.
            System.out.println(indent + "[" + view.getClass().getSimpleName() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children keep the same indent, so the listing is flat rather than nested.
                printViews(group.getChildAt(i), indent);
            }
        }
    }
}
