package com.quicksdk.utility;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** Stand-in for the host game framework: the game's config, read from quicksdk_config.properties on the class path. */
public class AppConfig {
    private static AppConfig instance;
    private final Properties values = new Properties();

    private AppConfig() {
        try (InputStream in = AppConfig.class.getResourceAsStream("/quicksdk_config.properties")) {
            values.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("quicksdk_config.properties cannot be read", e);
        }
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public String getConfigValue(String key) {
        return values.getProperty(key);
    }

    public String getChannelType() {
        return getConfigValue("channel_type");
    }

    public String getProductCode() {
        return getConfigValue("product_code");
    }
}
