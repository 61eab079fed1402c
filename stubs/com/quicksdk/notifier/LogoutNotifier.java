package com.quicksdk.notifier;

/** Stand-in for the host game framework: hears the outcome of logout. */
public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
