package com.meizu.gamesdk.online.core;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the channel game SDK: its floating game bar, not drawn here; each call is logged. */
public class MzGameBarPlatform {
    private static final String TAG = "MzGameBarPlatform";

    public MzGameBarPlatform(Activity activity, int position) {
        Log.d(TAG, "new at position " + position + " for " + activity.getClass().getName());
    }

    public void onActivityCreate() {
        Log.d(TAG, "onActivityCreate");
    }

    public void onActivityDestroy() {
        Log.d(TAG, "onActivityDestroy");
    }

    public void onActivityPause() {
        Log.d(TAG, "onActivityPause");
    }

    public void onActivityResume() {
        Log.d(TAG, "onActivityResume");
    }

    public void showGameBar() {
        Log.d(TAG, "showGameBar");
    }

    public void hideGameBar() {
        Log.d(TAG, "hideGameBar");
    }
}
