package com.quicksdk.apiadapter;

import android.app.Activity;

/** Stand-in for the host game framework: a channel SDK's init, exit and facts. */
public interface ISdkAdapter {
    void checkUpdate(Activity activity);

    void exit(Activity activity);

    String getChannelSdkVersion();

    String getSdkSubVersion();

    void init(Activity activity);

    boolean isShowExitDialog();
}
