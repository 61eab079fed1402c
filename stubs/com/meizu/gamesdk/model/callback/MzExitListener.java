package com.meizu.gamesdk.model.callback;

/** Stand-in for the channel game SDK: hears the answer to exitSDK. */
public interface MzExitListener {
    void callback(int code, String msg);
}
