package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

/** Stand-in for the host game framework: hears the outcome of login. */
public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String message, String trace);
}
