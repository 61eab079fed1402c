package com.meizu.gamesdk.model.callback;

import android.os.Bundle;

/** Stand-in for the channel game SDK: hears the answer to payOnline. */
public interface MzPayListener {
    void onPayResult(int code, Bundle bundle, String msg);
}
