package com.instabug.commons.preferences;

/** A preferences key with the default value read when nothing is stored. */
public final class PreferenceEntry {
    private final String key;
    private final Object defaultValue;

    public PreferenceEntry(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String getKey() {
        return key;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }
}
