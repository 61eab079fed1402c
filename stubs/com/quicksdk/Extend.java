package com.quicksdk;

import com.quicksdk.utility.AppConfig;

/** Stand-in for the host game framework: the game's extras config, read from the same file as AppConfig. */
public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public String getExtrasConfig(String key) {
        return AppConfig.getInstance().getConfigValue(key);
    }
}
