/*
 * A four-digit PIN entry screen for the app lock. The ten digit keys, backspace, done, reset and
 * forget each get a listener holding this activity. updateDots redraws the four dots from
 * pinLength. Within this class only resetPin writes enteredPin and pinLength. resetPin and
 * onCreate read the stored password from app_lock_password in the default shared preferences, and
 * whether one exists decides if the forget label shows. A Facebook banner fills a placeholder and
 * is destroyed in onDestroy.
 */
package com.melbetor.style.launcher.iphonelauncher;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.app.Activity;

import app.launcher.listeners.SetAppLockDigit5Listener;
import app.launcher.listeners.SetAppLockDigit6Listener;
import app.launcher.listeners.SetAppLockDigit7Listener;
import app.launcher.listeners.SetAppLockDigit8Listener;
import app.launcher.listeners.SetAppLockDigit9Listener;
import app.launcher.listeners.SetAppLockBackspaceListener;
import app.launcher.listeners.SetAppLockClearPasswordListener;
import app.launcher.listeners.SetAppLockConfirmListener;
import app.launcher.listeners.SetAppLockDigit0Listener;
import app.launcher.listeners.SetAppLockDigit1Listener;
import app.launcher.listeners.SetAppLockDigit2Listener;
import app.launcher.listeners.SetAppLockDigit3Listener;
import app.launcher.listeners.SetAppLockDigit4Listener;
import app.launcher.listeners.SetAppLockRetryListener;
import app.launcher.util.StringBuilderUtil;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class SetAppLock_Activity extends Activity {
    /**
     * Starts empty and is set back to "" by resetPin. updateDots reads it only when pinLength is
     * outside 1 to 4.
     */
    public String enteredPin = "";
    public RelativeLayout btnErase;
    public TextView resetText;
    public TextView doneText;
    public TextView forgetText;
    public TextView titleText;
    /**
     * An empty string means no password is stored; it is also the default when the preference key
     * is missing.
     */
    public String savedPassword = "";
    public RelativeLayout btn1;
    public RelativeLayout btn2;
    public RelativeLayout btn3;
    public RelativeLayout btn4;
    public RelativeLayout btn5;
    public RelativeLayout btn6;
    public RelativeLayout btn7;
    public RelativeLayout btn8;
    public RelativeLayout btn9;
    public RelativeLayout btn0;
    public LinearLayout dotsLayout;
    public View dot1;
    public View dot2;
    public View dot3;
    public View dot4;
    /**
     * Drives updateDots: a value from 1 to 4 fills that many dots from the left. Any other value,
     * including 0, goes to the default branch.
     */
    public int pinLength = 0;
    public AdView adView;

    public void updateDots() {
        switch (this.pinLength) {
            // For 1 to 4 the erase key is shown, the first pinLength dots get pin_bg_fill and the
            // rest get pin_bg. For example, 2 fills dot1 and dot2 and leaves dot3 and dot4 hollow.
            case 1:
                btnErase.setVisibility(View.VISIBLE);
                StringBuilderUtil.setBackground(SetAppLock_Activity.this, R.drawable.pin_bg_fill, dot1);
                StringBuilderUtil.setBackground(SetAppLock_Activity.this, R.drawable.pin_bg, dot2);
                StringBuilderUtil.setBackground(SetAppLock_Activity.this, R.drawable.pin_bg, dot3);
                StringBuilderUtil.setBackground(SetAppLock_Activity.this, R.drawable.pin_bg, dot4);
                break;

            case 2:
                btnErase.setVisibility(View.VISIBLE);
                StringBuilderUtil.setBackground(SetAppLock_Activity.this, R.drawable.pin_bg_fill, dot1);
                StringBuilderUtil.setBackground(SetAppLock_Activity.this, R.drawable.pin_bg_fill, dot2);
                StringBuilderUtil.setBackground(SetAppLock_Activity.this, R.drawable.pin_bg, dot3);
                StringBuilderUtil.setBackground(SetAppLock_Activity.this, R.drawable.pin_bg, dot4);
                break;

            case 3:
                btnErase.setVisibility(View.VISIBLE);
                StringBuilderUtil.setBackground(SetAppLock_Activity.this, R.drawable.pin_bg_fill, dot1);
                StringBuilderUtil.setBackground(SetAppLock_Activity.this, R.drawable.pin_bg_fill, dot2);
                StringBuilderUtil.setBackground(SetAppLock_Activity.this, R.drawable.pin_bg_fill, dot3);
                StringBuilderUtil.setBackground(SetAppLock_Activity.this, R.drawable.pin_bg, dot4);
                break;

            case 4:
                btnErase.setVisibility(View.VISIBLE);
                StringBuilderUtil.setBackground(SetAppLock_Activity.this, R.drawable.pin_bg_fill, dot1);
                StringBuilderUtil.setBackground(SetAppLock_Activity.this, R.drawable.pin_bg_fill, dot2);
                StringBuilderUtil.setBackground(SetAppLock_Activity.this, R.drawable.pin_bg_fill, dot3);
                StringBuilderUtil.setBackground(SetAppLock_Activity.this, R.drawable.pin_bg_fill, dot4);
                break;
            // For 0 or any value outside 1 to 4, the dots and erase key are reset only if
            // enteredPin is empty. Otherwise nothing changes: a pinLength of 5 with a non-empty
            // PIN leaves all four dots filled.
            default:
                if (enteredPin.equals("")) {
                    btnErase.setVisibility(View.INVISIBLE);
                    StringBuilderUtil.setBackground(SetAppLock_Activity.this, R.drawable.pin_bg, dot1);
                    StringBuilderUtil.setBackground(SetAppLock_Activity.this, R.drawable.pin_bg, dot2);
                    StringBuilderUtil.setBackground(SetAppLock_Activity.this, R.drawable.pin_bg, dot3);
                    StringBuilderUtil.setBackground(SetAppLock_Activity.this, R.drawable.pin_bg, dot4);
                }
        }
    }

    public void resetPin() {
        // Both fields are cleared before updateDots runs, so its default branch finds an empty PIN
        // and empties the dots.
        this.pinLength = 0;
        this.enteredPin = "";
        // Reading again here picks up any password saved since onCreate.
        this.savedPassword = PreferenceManager.getDefaultSharedPreferences(this).getString("app_lock_password", "");
        updateDots();
        this.titleText.setText("Type your PIN");
        // With no stored password, the forget label is removed from the layout (GONE), as in
        // onCreate.
        if (this.savedPassword.equals("")) {
            this.forgetText.setVisibility(View.GONE);
        } else {
            this.forgetText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity directly; it hands this activity to
        // New_iLauncher_App.finishAfterAd.
        New_iLauncher_App.finishAfterAd(SetAppLock_Activity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_app_lock);

        // The banner uses the unit id from R.string.facebook_banner_ad_unit_id at 50 dp height and
        // is added to the placeholder before it loads.
        adView = new AdView(this, this.getResources().getString(R.string.facebook_banner_ad_unit_id), AdSize.BANNER_HEIGHT_50);
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        adContainer.addView(adView);
        adView.loadAd();

        titleText = findViewById(R.id.txt_text_lbl);
        dotsLayout = findViewById(R.id.lay_dotes);
        dot1 = findViewById(R.id.view_dote1);
        dot2 = findViewById(R.id.view_dote2);
        dot3 = findViewById(R.id.view_dote3);
        dot4 = findViewById(R.id.view_dote4);
        btn1 = findViewById(R.id.btn_1);
        btn2 = findViewById(R.id.btn_2);
        btn3 = findViewById(R.id.btn_3);
        btn4 = findViewById(R.id.btn_4);
        btn5 = findViewById(R.id.btn_5);
        btn6 = findViewById(R.id.btn_6);
        btn7 = findViewById(R.id.btn_7);
        btn8 = findViewById(R.id.btn_8);
        btn9 = findViewById(R.id.btn_9);
        btn0 = findViewById(R.id.btn_0);
        btnErase = findViewById(R.id.btn_erase);
        resetText = findViewById(R.id.txt_reset);
        doneText = findViewById(R.id.txt_done);
        forgetText = findViewById(R.id.txt_forget);
        // Runs before any listener is set, with pinLength 0 and enteredPin empty, so the screen
        // starts with hollow dots and a hidden erase key.
        updateDots();
        // Repeats resetPin's password read and forget-label check, but leaves the title as the
        // layout set it.
        this.savedPassword = PreferenceManager.getDefaultSharedPreferences(this).getString("app_lock_password", "");
        if (this.savedPassword.equals("")) {
            this.forgetText.setVisibility(View.GONE);
        } else {
            this.forgetText.setVisibility(View.VISIBLE);
        }
        // Every listener receives this activity as its only constructor argument.
        btn1.setOnClickListener(new SetAppLockDigit1Listener(this));
        btn2.setOnClickListener(new SetAppLockDigit2Listener(this));
        btn3.setOnClickListener(new SetAppLockDigit3Listener(this));
        btn4.setOnClickListener(new SetAppLockDigit4Listener(this));
        btn5.setOnClickListener(new SetAppLockDigit5Listener(this));
        btn6.setOnClickListener(new SetAppLockDigit6Listener(this));
        btn7.setOnClickListener(new SetAppLockDigit7Listener(this));
        btn8.setOnClickListener(new SetAppLockDigit8Listener(this));
        btn9.setOnClickListener(new SetAppLockDigit9Listener(this));
        btn0.setOnClickListener(new SetAppLockDigit0Listener(this));
        btnErase.setOnClickListener(new SetAppLockBackspaceListener(this));
        doneText.setOnClickListener(new SetAppLockConfirmListener(this));
        resetText.setOnClickListener(new SetAppLockRetryListener(this));
        forgetText.setOnClickListener(new SetAppLockClearPasswordListener(this));
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is assigned in onCreate, so the null check covers a destroy that follows a
        // failure before that point.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // New_iLauncher_App.instance is used without a null check, so it must be set before this
        // screen resumes.
        if (!New_iLauncher_App.instance.isInterstitialLoaded()) {
            New_iLauncher_App.instance.loadInterstitial();
        }
    }
}
