/*
 * Shows the exit screen with a pulsing heart animation. 1500 ms later it runs
 * ExitActivityFinishRunnable, built with this activity, on a handler made on the main thread.
 */
package com.melbetor.style.launcher.iphonelauncher;

import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.launcher.listeners.ExitActivityFinishRunnable;

import android.app.Activity;

public class ExitActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        ImageView iv_Heart = (ImageView) findViewById(R.id.iv_Heart);
        Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pulse);
        iv_Heart.startAnimation(myAnim);
        new Handler().postDelayed(new ExitActivityFinishRunnable(this), 1500);
    }

}
