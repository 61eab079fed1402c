package com.quicksdk.net;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

/**
 * Stand-in for the host game framework's login check on its server, which is not rebuilt: it
 * accepts the user and hands it on to the notifier.
 */
public class Connect {
    private static final Connect instance = new Connect();

    public static Connect getInstance() {
        return instance;
    }

    public void login(Activity activity, UserInfo userInfo, LoginNotifier notifier) {
        Log.d("Connect", "login uid = " + userInfo.getUID());
        if (notifier != null) {
            notifier.onSuccess(userInfo);
        }
    }
}
