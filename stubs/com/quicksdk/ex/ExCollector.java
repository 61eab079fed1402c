package com.quicksdk.ex;

import android.util.Log;

/** Stand-in for the host game framework: its error report, here only logged. */
public class ExCollector {
    public static void reportError(Throwable e, ExNode node) {
        Log.e("ExCollector", node + ": " + e);
    }
}
