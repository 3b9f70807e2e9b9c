package org.valrivik.platform.android.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * App-wide settings, read from pc_android_config.properties. A system property of the same name
 * takes precedence, which is how a run points the app at another server.
 */
public class PCAndroidConfig {

    public static final PCAndroidConfig PC_ANDR_CFG = new PCAndroidConfig();

    private final Properties properties = new Properties();

    private PCAndroidConfig() {
        try (InputStream in = PCAndroidConfig.class.getResourceAsStream("/pc_android_config.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String getString(String key) {
        return System.getProperty(key, properties.getProperty(key));
    }
}
