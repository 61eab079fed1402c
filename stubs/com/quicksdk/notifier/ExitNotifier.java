package com.quicksdk.notifier;

/** Stand-in for the host game framework: hears the outcome of exit. */
public interface ExitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
