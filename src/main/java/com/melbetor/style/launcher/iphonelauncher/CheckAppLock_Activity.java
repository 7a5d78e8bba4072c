/*
 * Shows a four-dot PIN pad that checks a typed code against the app lock password stored under
 * "app_lock_password" in the default shared preferences, for the package named by the
 * "intent_packagename" extra. On create it starts the Unity ad flow, looks up every view, restores
 * the target package and caches the saved password. Typed digits live in the public fields
 * enteredPin and pinLength. The digit, backspace, confirm and retry listeners reach those fields
 * through the activity reference they are given. updateDots redraws the dots from that state, and
 * resetPin clears it and rereads the password.
 */
package com.melbetor.style.launcher.iphonelauncher;

import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.launcher.listeners.CheckAppLockDigit1Listener;
import app.launcher.listeners.CheckAppLockDigit2Listener;
import app.launcher.listeners.CheckAppLockDigit3Listener;
import app.launcher.listeners.CheckAppLockDigit4Listener;
import app.launcher.listeners.CheckAppLockDigit5Listener;
import app.launcher.listeners.CheckAppLockDigit6Listener;
import app.launcher.listeners.LoadUnityAdsTask;
import app.launcher.listeners.NoOpUnityAdsListener;
import app.launcher.listeners.PasswordBackspaceListener;
import app.launcher.listeners.CheckAppLockDigit0Listener;
import app.launcher.listeners.PinConfirmClickListener;
import app.launcher.listeners.CheckAppLockDigit7Listener;
import app.launcher.listeners.CheckAppLockDigit8Listener;
import app.launcher.listeners.CheckAppLockDigit9Listener;
import app.launcher.listeners.RetryClickListener;
import app.launcher.listeners.ShowUnityAdTask;
import app.launcher.util.StringBuilderUtil;

import android.app.Activity;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.core.properties.SdkProperties;

public class CheckAppLock_Activity extends Activity {
    public TextView pinLabel;
    public LinearLayout dotsContainer;

    /**
     * The digits typed so far and their count. updateDots reads pinLength for one to four digits
     * and reads enteredPin only for the empty case, so the two must be changed together.
     */
    public String enteredPin = "";
    public int pinLength = 0;

    public View dot1;
    public View dot2;
    public View dot3;
    public View dot4;
    public RelativeLayout eraseButton;
    public RelativeLayout n0;
    public RelativeLayout n1;
    public RelativeLayout n2;
    public RelativeLayout n3;
    public RelativeLayout n4;
    public RelativeLayout n5;
    public RelativeLayout n6;
    public RelativeLayout n7;
    public RelativeLayout n8;
    public RelativeLayout n9;
    public TextView retry;
    /**
     * The stored password, or the empty string when none has been saved. It is read in onCreate
     * and again on each resetPin.
     */
    public String savedPassword = "";
    public TextView setdone;
    /**
     * The target package, taken from the launching intent or from the restored state. It is null
     * when the intent had no extras.
     */
    public String packagename;

    /**
     * Fills the first pinLength dots with pin_bg_fill and draws the rest with pin_bg. The erase
     * button is shown whenever at least one digit is typed. For example, pinLength 3 fills dot1 to
     * dot3 and leaves dot4 empty. 4 is the highest count handled, so a larger value falls through
     * and leaves the dots as they were unless enteredPin is empty.
     */
    public void updateDots() {


        if (pinLength == 1) {
            eraseButton.setVisibility(View.VISIBLE);
            StringBuilderUtil.setViewBackground(this,R.drawable.pin_bg_fill,dot1);
            StringBuilderUtil.setViewBackground(this,R.drawable.pin_bg,dot2);
            StringBuilderUtil.setViewBackground(this,R.drawable.pin_bg,dot3);
            StringBuilderUtil.setViewBackground(this,R.drawable.pin_bg,dot4);
            return;
        }
        if (pinLength == 2) {
            eraseButton.setVisibility(View.VISIBLE);
            StringBuilderUtil.setViewBackground(this,R.drawable.pin_bg_fill,dot1);
            StringBuilderUtil.setViewBackground(this,R.drawable.pin_bg_fill,dot2);
            StringBuilderUtil.setViewBackground(this,R.drawable.pin_bg,dot3);
            StringBuilderUtil.setViewBackground(this,R.drawable.pin_bg,dot4);
            return;
        }
        if (pinLength == 3) {
            eraseButton.setVisibility(View.VISIBLE);
            StringBuilderUtil.setViewBackground(this,R.drawable.pin_bg_fill,dot1);
            StringBuilderUtil.setViewBackground(this,R.drawable.pin_bg_fill,dot2);
            StringBuilderUtil.setViewBackground(this,R.drawable.pin_bg_fill,dot3);
            StringBuilderUtil.setViewBackground(this,R.drawable.pin_bg,dot4);
            return;
        }
        if (pinLength == 4) {
            eraseButton.setVisibility(View.VISIBLE);

            StringBuilderUtil.setViewBackground(this,R.drawable.pin_bg_fill,dot1);
            StringBuilderUtil.setViewBackground(this,R.drawable.pin_bg_fill,dot2);
            StringBuilderUtil.setViewBackground(this,R.drawable.pin_bg_fill,dot3);
            StringBuilderUtil.setViewBackground(this,R.drawable.pin_bg_fill,dot4);
            return;
        }
        // Reached only when pinLength is not 1 to 4. The cleared state and the hidden erase button
        // need enteredPin to be empty, so pinLength 0 with leftover digits changes nothing.
        if (enteredPin.equals("")) {
            eraseButton.setVisibility(View.INVISIBLE);
            StringBuilderUtil.setViewBackground(this,R.drawable.pin_bg,dot1);
            StringBuilderUtil.setViewBackground(this,R.drawable.pin_bg,dot2);
            StringBuilderUtil.setViewBackground(this,R.drawable.pin_bg,dot3);
            StringBuilderUtil.setViewBackground(this,R.drawable.pin_bg,dot4);
        }

    }


    /**
     * Clears the typed entry and rereads the stored password, so a password saved since onCreate
     * is used from here on. The dots then show the empty state because enteredPin is empty.
     */
    public void resetPin() {
        pinLength = 0;
        enteredPin = "";
        savedPassword = PreferenceManager.getDefaultSharedPreferences(this).getString("app_lock_password", "");
        updateDots();
        this.pinLabel.setText("Type your PIN");
    }




    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_chack_app_lock);

        // Starts the Unity ad SDK with the app-wide game id and test flag, then attaches a
        // NoOpUnityAdsListener built with this activity.
        UnityAds.initialize(this, New_iLauncher_App.unityGameId, New_iLauncher_App.unityTestMode);
        UnityAdsImplementation.setListener(new NoOpUnityAdsListener(this));

        // Both branches post a task that runs after 100 ms on a handler made on the main thread.
        // If the SDK is already initialized, the placement is loaded now and ShowUnityAdTask
        // follows; otherwise LoadUnityAdsTask runs.
        if (SdkProperties._initialized) {
            // Your code, in case the SDK has been initialized already.
            UnityAds.load(New_iLauncher_App.unityPlacementId);
            new Handler().postDelayed(new ShowUnityAdTask(this), 100);
        } else {
            // Your code, in case the SDK has _not_ been initialized yet.
            new Handler().postDelayed(new LoadUnityAdsTask(this), 100);
        }

        // The placement is loaded again whichever branch ran above. It is shown at once only if
        // the SDK already reports it ready; otherwise the delayed task handles it.
        UnityAds.load(New_iLauncher_App.unityPlacementId);

        if (UnityAdsImplementation.isReady(New_iLauncher_App.unityPlacementId)) {
            UnityAdsImplementation.show(this, New_iLauncher_App.unityPlacementId);
        }

        // Every view is looked up before updateDots and the listener wiring below, since both use
        // these fields.
        this.pinLabel = (TextView) findViewById(R.id.txt_text_lbl);
        this.dotsContainer = (LinearLayout) findViewById(R.id.lay_dotes);
        this.dot1 = findViewById(R.id.view_dote1);
        this.dot2 = findViewById(R.id.view_dote2);
        this.dot3 = findViewById(R.id.view_dote3);
        this.dot4 = findViewById(R.id.view_dote4);
        this.n1 = (RelativeLayout) findViewById(R.id.btn_1);
        this.n2 = (RelativeLayout) findViewById(R.id.btn_2);
        this.n3 = (RelativeLayout) findViewById(R.id.btn_3);
        this.n4 = (RelativeLayout) findViewById(R.id.btn_4);
        this.n5 = (RelativeLayout) findViewById(R.id.btn_5);
        this.n6 = (RelativeLayout) findViewById(R.id.btn_6);
        this.n7 = (RelativeLayout) findViewById(R.id.btn_7);
        this.n8 = (RelativeLayout) findViewById(R.id.btn_8);
        this.n9 = (RelativeLayout) findViewById(R.id.btn_9);
        this.n0 = (RelativeLayout) findViewById(R.id.btn_0);
        this.eraseButton = (RelativeLayout) findViewById(R.id.btn_erase);
        this.retry = (TextView) findViewById(R.id.txt_reset);
        this.setdone = (TextView) findViewById(R.id.txt_done);
        updateDots();
        // A null bundle means a fresh start, so the package comes from the intent extras. On
        // recreation it comes from the value onSaveInstanceState stored under the same key.
        if (bundle == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                this.packagename = null;
            } else {
                this.packagename = extras.getString("intent_packagename");
            }
        } else {
            this.packagename = (String) bundle.getSerializable("intent_packagename");
        }
        this.savedPassword = PreferenceManager.getDefaultSharedPreferences(this).getString("app_lock_password", "");
        // Each button gets its own listener object holding this activity, through which it reaches
        // the public PIN fields and methods.
        this.n1.setOnClickListener(new CheckAppLockDigit1Listener(this));

        this.n2.setOnClickListener(new CheckAppLockDigit2Listener(this));

        this.n3.setOnClickListener(new CheckAppLockDigit3Listener(this));

        this.n4.setOnClickListener(new CheckAppLockDigit4Listener(this));

        this.n5.setOnClickListener(new CheckAppLockDigit5Listener(this));

        this.n6.setOnClickListener(new CheckAppLockDigit6Listener(this));

        this.n7.setOnClickListener(new CheckAppLockDigit7Listener(this));

        this.n8.setOnClickListener(new CheckAppLockDigit8Listener(this));

        this.n9.setOnClickListener(new CheckAppLockDigit9Listener(this));

        this.n0.setOnClickListener(new CheckAppLockDigit0Listener(this));

        this.eraseButton.setOnClickListener(new PasswordBackspaceListener(this));

        this.setdone.setOnClickListener(new PinConfirmClickListener(this));

        this.retry.setOnClickListener(new RetryClickListener(this));
    }

    // Keeps the target package for a recreated screen, which onCreate reads from this bundle.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("intent_packagename", packagename);
    }


}
