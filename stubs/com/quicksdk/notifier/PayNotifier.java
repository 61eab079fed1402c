package com.quicksdk.notifier;

/** Stand-in for the host game framework: hears the outcome of pay. */
public interface PayNotifier {
    void onSuccess(String orderID, String cpOrderID, String extrasParams);

    void onCancel(String cpOrderID);

    void onFailed(String cpOrderID, String message, String trace);
}
