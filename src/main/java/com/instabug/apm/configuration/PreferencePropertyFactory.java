package com.instabug.apm.configuration;

import android.content.SharedPreferences;

import com.instabug.library.internal.sharedpreferences.PreferencesProperty;

/** Makes preference-backed properties (key and default) over the APM preferences file. */
public class PreferencePropertyFactory {
    private final SharedPreferences preferences;

    public PreferencePropertyFactory(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public <T> PreferencesProperty<T> create(String key, T defaultValue) {
        return new PreferencesProperty<T>(key, defaultValue) {
            @Override
            public SharedPreferences getPref() {
                return preferences;
            }
        };
    }
}
