package com.solvito.android.festivals.api.configurator;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The app's settings, read from the configuration.properties file shipped with it.
 */
public final class Configurator {
    private static Configurator instance;

    private final Properties settings = new Properties();

    private Configurator() {
        try {
            InputStream in = Configurator.class.getResourceAsStream("/configuration.properties");
            try {
                settings.load(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read configuration.properties", e);
        }
    }

    public static synchronized Configurator getInstance() {
        if (instance == null) {
            instance = new Configurator();
        }
        return instance;
    }

    /**
     * @return the setting, or null if there is none
     */
    public String getString(String key) {
        return settings.getProperty(key);
    }

    /**
     * @return whether the setting is "true"
     */
    public boolean isEnabled(String key) {
        return Boolean.parseBoolean(getString(key));
    }
}
