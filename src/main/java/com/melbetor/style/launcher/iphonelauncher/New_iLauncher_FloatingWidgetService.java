/*
 * Runs two overlay windows from a Service: a small draggable button window and a full-screen popup
 * window. Both are added to the window manager in onCreate and removed in onDestroy. The popup's
 * buttons, the popup root and the button's root each get a listener built with this service, so
 * those listeners can reach the public fields here: layout params, screen size and the gesture
 * detector. snapToEdge picks a slide timer by which half of the screen x lies in, and
 * onConfigurationChanged re-measures the screen to keep the button inside it after rotation. The
 * windows and views are held in static fields, and onDestroy sets assistiveTouch to null.
 */
package com.melbetor.style.launcher.iphonelauncher;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.launcher.listeners.CameraLaunchClickListener;
import app.launcher.listeners.FacebookClickListener;
import app.launcher.listeners.FloatingWidgetClickListener;
import app.launcher.listeners.FloatingWidgetTouchListener;
import app.launcher.listeners.OpenInstagramClickListener;
import app.launcher.listeners.OpenMessengerClickListener;
import app.launcher.listeners.SecuritySettingsClickListener;
import app.launcher.listeners.ShowMainActivityClickListener;
import app.launcher.listeners.ShowWidgetRunnable;
import app.launcher.listeners.SlideInTimer;
import app.launcher.listeners.SlideOutTimer;

public class New_iLauncher_FloatingWidgetService extends Service implements View.OnClickListener {

    /**
     * Both managers come from the same WINDOW_SERVICE lookup in onCreate. They differ only in
     * which view each adds and removes: this one the button, popupWindowManager the popup.
     */
    public static WindowManager windowManager;
    public static ImageView assistiveTouch;
    public static View assistiveView;
    public static WindowManager popupWindowManager;
    public static View popupView;
    public WindowManager.LayoutParams assistiveParams;
    public WindowManager.LayoutParams popupParams;
    public int initialX;
    public int initialY;
    public int downRawX;
    public int downRawY;
    /**
     * Filled by getSize in onCreate and again on every configuration change. snapToEdge and
     * onConfigurationChanged compare window x and y, in pixels, against it.
     */
    public Point screenSize = new Point();
    public RelativeLayout assistiveRoot;
    public RelativeLayout popupRoot;
    public int assistiveType;
    public int popupType;
    public GestureDetector gestureDetector;
    public LinearLayout btnHome;
    public LinearLayout btnInstagram;
    public LinearLayout btnFacebook;
    public LinearLayout btnCamera;
    public LinearLayout btnSetting;
    public LinearLayout btnMessenger;
    public int idleTicks = 0;
    public boolean hideTimerPending = false;

    /**
     * On a 1080 px wide screen, x 540 starts SlideOutTimer and 541 starts SlideInTimer.
     */
    public void snapToEdge(int x) {
        // screenSize.x / 2 is integer division, so on an odd width of 1081 the midpoint is 540 and
        // x 541 already goes to SlideInTimer.
        if (x <= this.screenSize.x / 2) {
            new SlideOutTimer(this, 500L, 5L, x).start();
        } else {
            new SlideInTimer(this, 500L, 5L, x).start();
        }
    }

    /**
     * Hides only the popup's content layout; the popup window stays attached. 100 ms later, on the
     * calling thread's looper, ShowWidgetRunnable runs with this service.
     */
    public void hidePopup() {
        popupRoot.setVisibility(View.GONE);
        new Handler().postDelayed(new ShowWidgetRunnable(this), 100);
    }

    @Override
    public void onClick(View view) {
        Log.d("hey", "ddddddddd");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-read the size first, because after a rotation width and height swap and every check
        // below uses the new values.
        windowManager.getDefaultDisplay().getSize(screenSize);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) assistiveView.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // If the button's bottom edge plus the 25dp offset falls below the new height, it is
            // pulled up to sit exactly that offset above the bottom. With height 1080, view height
            // 150 and offset 75, a y of 1000 gives 1225, which is over 1080, so y becomes 1080 -
            // 225 = 855.
            if (params.y + assistiveView.getHeight() + getEdgeOffset() > screenSize.y) {
                params.y = screenSize.y - (assistiveView.getHeight() + getEdgeOffset());
                windowManager.updateViewLayout(assistiveView, params);
            }
            // A button that is not at x 0 and is still within the width goes to snapToEdge with
            // the full width. The full width is past the midpoint, so SlideInTimer starts.
            if (params.x != 0 && params.x < screenSize.x) {
                snapToEdge(screenSize.x);
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && params.x > screenSize.x) {
            snapToEdge(screenSize.x);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        popupWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(screenSize);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);


        popupView = layoutInflater.inflate(R.layout.new_ilauncher_assistive_popup, null);

        // Before Android O the popup uses TYPE_SYSTEM_ERROR. From O on it uses
        // TYPE_APPLICATION_OVERLAY, the overlay type those versions accept from apps.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            popupType = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        } else {
            popupType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        // The popup is full-screen and not focusable, so key input keeps going to the app
        // underneath. PixelFormat.TRANSLUCENT lets the transparent parts of its layout show
        // through.
        popupParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, popupType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);


        // Top-left gravity makes x and y absolute offsets from the screen's top-left corner.
        popupParams.gravity = Gravity.TOP | Gravity.LEFT;
        popupParams.x = 0;
        popupParams.y = 0;

        popupRoot = popupView.findViewById(R.id.popup);
        btnHome = popupView.findViewById(R.id.btnHome);
        btnInstagram = popupView.findViewById(R.id.instagram);
        btnFacebook = popupView.findViewById(R.id.facebook);
        btnMessenger = popupView.findViewById(R.id.messenger);
        btnCamera = popupView.findViewById(R.id.camera);
        btnSetting = popupView.findViewById(R.id.setting);

        try {
            popupWindowManager.addView(popupView, popupParams);
        } catch (Exception e) {
            // Fall back to the older phone window type when the overlay type is rejected
            popupType = WindowManager.LayoutParams.TYPE_PHONE;
            popupParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, popupType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            // If this second add also fails, the exception leaves onCreate and the button window
            // is never created.
            popupWindowManager.addView(popupView, popupParams);
        }

        assistiveView = layoutInflater.inflate(R.layout.new_ilauncher_assistive_layout, null);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            assistiveType = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        } else {
            assistiveType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        // WRAP_CONTENT keeps the window the size of the button, so touches outside it reach
        // whatever lies beneath.
        assistiveParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, assistiveType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);


        assistiveParams.gravity = Gravity.TOP | Gravity.LEFT;
        assistiveParams.x = 0;
        // The button starts at the left edge, 500 px from the top.
        assistiveParams.y = 500;

        assistiveRoot = assistiveView.findViewById(R.id.root_container);
        assistiveTouch = assistiveView.findViewById(R.id.assistive_touch);

        windowManager.addView(assistiveView, assistiveParams);
        gestureDetector = new GestureDetector(this, new DoubleTapListener(null));
        this.assistiveRoot.setVisibility(View.VISIBLE);
        // Listeners are attached only after both windows are added, and each receives this service
        // as its only argument.
        btnHome.setOnClickListener(new ShowMainActivityClickListener(this));
        btnSetting.setOnClickListener(new SecuritySettingsClickListener(this));
        btnCamera.setOnClickListener(new CameraLaunchClickListener(this));
        btnInstagram.setOnClickListener(new OpenInstagramClickListener(this));
        btnFacebook.setOnClickListener(new FacebookClickListener(this));
        btnMessenger.setOnClickListener(new OpenMessengerClickListener(this));
        // Clicks on the popup's root layout, as opposed to one of its buttons, go to
        // FloatingWidgetClickListener.
        this.popupRoot.setOnClickListener(new FloatingWidgetClickListener(this));
        // Touches on the button window's root go to FloatingWidgetTouchListener. It is given this
        // service and so has access to the params, screen size and gesture detector fields.
        this.assistiveRoot.setOnTouchListener(new FloatingWidgetTouchListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both overlay windows go with the service; the cleared button tells the "Assistive"
        // entry to start the service again.
        windowManager.removeView(assistiveView);
        popupWindowManager.removeView(popupView);
        assistiveTouch = null;
    }


    // 25dp converted to pixels, rounded up
    public int getEdgeOffset() {
        // At a density of 2.625, 25 × 2.625 = 65.625, which rounds up to 66 px.
        return (int) Math.ceil(25 * getApplicationContext().getResources().getDisplayMetrics().density);
    }

    /**
     * The constructor argument is ignored. Returning true from onDoubleTap marks a double tap as
     * handled, which FloatingWidgetTouchListener takes as the signal to show the popup.
     */
    private class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        public DoubleTapListener(ShowMainActivityClickListener showMainActivityListener) {
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // SimpleOnGestureListener returns false for every other gesture, so only double taps
            // report as consumed.
            return true;
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

}
