/*
 * Builds the PIN keypad screen: it starts Unity Ads with this activity as the listener's host,
 * then wires the layout's four dots and six digit keys. The key listeners receive the activity and
 * work on its public enteredPin and pinLength fields. updateDots turns pinLength into filled and
 * empty dots. onCreate finds the views before it calls updateDots and before any key can be
 * tapped.
 */
package com.melbetor.style.launcher.iphonelauncher.LockScreen;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;

import app.launcher.util.StringBuilderUtil;
import app.lockscreen.listeners.SetPinAdsListener;
import app.lockscreen.listeners.SetPinDigit1Listener;
import app.lockscreen.listeners.SetPinDigit2Listener;
import app.lockscreen.listeners.SetPinDigit3Listener;
import app.lockscreen.listeners.SetPinDigit4Listener;
import app.lockscreen.listeners.SetPinDigit5Listener;
import app.lockscreen.listeners.SetPinDigit6Listener;
import app.lockscreen.listeners.SetPinLoadAdRunnable;
import app.lockscreen.listeners.SetPinShowAdRunnable;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;
import com.melbetor.style.launcher.iphonelauncher.R;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.core.properties.SdkProperties;

/**
 * Keypad for a lock screen PIN: keys 1 to 6 add a digit, and four dots show how many are in.
 * The PIN is not stored.
 */
public class Set_PIN_LockScreenActivity extends Activity {
    /**
     * The key listeners change enteredPin and pinLength together; updateDots reads pinLength.
     */
    public String enteredPin = "";
    /**
     * updateDots has only four dots, so any length of 4 or more shows all four filled.
     */
    public int pinLength = 0;
    public Button btn1;
    public Button btn2;
    public Button btn3;
    public Button btn4;
    public Button btn5;
    public Button btn6;
    public ImageView dot1;
    public ImageView dot2;
    public ImageView dot3;
    public ImageView dot4;

    /**
     * Fills the first pinLength dots and leaves the rest empty; e.g. a length of 2 fills dot1 and
     * dot2.
     */
    public void updateDots() {
        // Every dot is set on each call, filled or empty, so lowering pinLength and calling again
        // empties the dots past it.
        StringBuilderUtil.setBackground(this, pinLength >= 1 ? R.drawable.pin_bg_fill : R.drawable.pin_bg, dot1);
        StringBuilderUtil.setBackground(this, pinLength >= 2 ? R.drawable.pin_bg_fill : R.drawable.pin_bg, dot2);
        StringBuilderUtil.setBackground(this, pinLength >= 3 ? R.drawable.pin_bg_fill : R.drawable.pin_bg, dot3);
        StringBuilderUtil.setBackground(this, pinLength >= 4 ? R.drawable.pin_bg_fill : R.drawable.pin_bg, dot4);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screenlock_activity_set_pin);

        // Unity is initialized before the listener is set and before any load or show below.
        UnityAds.initialize(this, New_iLauncher_App.unityGameId, New_iLauncher_App.unityTestMode);
        // The listener gets this activity and is registered right after initialize, before the
        // first load below.
        UnityAdsImplementation.setListener(new SetPinAdsListener(this));

        // When the SDK is already initialized, the ad is loaded now and a show is tried after 100
        // ms. Otherwise SetPinLoadAdRunnable runs after 100 ms.
        if (SdkProperties._initialized) {
            UnityAds.load(New_iLauncher_App.unityPlacementId);
            // The Handler is made on the main thread here, so the runnable later runs on that
            // thread.
            new Handler().postDelayed(new SetPinShowAdRunnable(this), 100);
        } else {
            new Handler().postDelayed(new SetPinLoadAdRunnable(this), 100);
        }

        // This load runs on both branches, and the ad is shown immediately only if the placement
        // already reports ready.
        UnityAds.load(New_iLauncher_App.unityPlacementId);
        // isReady and show go through UnityAdsImplementation, the same class the listener was set
        // on. When the placement is not ready, nothing is shown here.
        if (UnityAdsImplementation.isReady(New_iLauncher_App.unityPlacementId)) {
            UnityAdsImplementation.show(this, New_iLauncher_App.unityPlacementId);
        }

        // These lookups need the layout set by setContentView above; before it, they would find
        // nothing.
        dot1 = findViewById(R.id.screenlock_dot1);
        dot2 = findViewById(R.id.screenlock_dot2);
        dot3 = findViewById(R.id.screenlock_dot3);
        dot4 = findViewById(R.id.screenlock_dot4);
        btn1 = findViewById(R.id.screenlock_btn_1);
        btn2 = findViewById(R.id.screenlock_btn_2);
        btn3 = findViewById(R.id.screenlock_btn_3);
        btn4 = findViewById(R.id.screenlock_btn_4);
        btn5 = findViewById(R.id.screenlock_btn_5);
        btn6 = findViewById(R.id.screenlock_btn_6);
        // pinLength is 0 here, so all four dots start empty.
        updateDots();
        // The keys get their listeners last, once the dots are found and drawn empty, so no tap
        // can arrive before the dots are in place.
        btn1.setOnClickListener(new SetPinDigit1Listener(this));
        btn2.setOnClickListener(new SetPinDigit2Listener(this));
        btn3.setOnClickListener(new SetPinDigit3Listener(this));
        btn4.setOnClickListener(new SetPinDigit4Listener(this));
        btn5.setOnClickListener(new SetPinDigit5Listener(this));
        btn6.setOnClickListener(new SetPinDigit6Listener(this));
    }
}
