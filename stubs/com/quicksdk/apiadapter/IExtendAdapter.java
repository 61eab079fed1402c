package com.quicksdk.apiadapter;

import android.app.Activity;

/** Stand-in for the host game framework: a channel's extra functions. */
public interface IExtendAdapter {
    String callFunction(Activity activity, int function);

    boolean isFunctionSupported(int function);
}
