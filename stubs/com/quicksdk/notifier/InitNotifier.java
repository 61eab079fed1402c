package com.quicksdk.notifier;

/** Stand-in for the host game framework: hears the outcome of init. */
public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
