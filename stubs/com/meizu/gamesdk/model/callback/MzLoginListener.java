package com.meizu.gamesdk.model.callback;

import com.meizu.gamesdk.model.model.MzAccountInfo;

/** Stand-in for the channel game SDK: hears the answer to login and logout. */
public interface MzLoginListener {
    void onLoginResult(int code, MzAccountInfo accountInfo, String message);
}
