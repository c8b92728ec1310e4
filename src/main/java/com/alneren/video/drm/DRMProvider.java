package com.alneren.video.drm;

import java.util.Locale;

/** Who issues a stream's DRM licence; the RN source map names it by value ("intertrust", "widevine"). */
public enum DRMProvider {
    INTERTRUST("intertrust"),
    WIDEVINE("widevine");

    private final String value;

    DRMProvider(String value) {
        this.value = value;
    }

    public static DRMProvider fromValue(String value) {
        String key = value == null ? "" : value.trim().toLowerCase(Locale.ROOT);
        for (DRMProvider provider : values()) {
            if (provider.value.equals(key)) {
                return provider;
            }
        }
        throw new IllegalArgumentException("Unknown DRM provider: " + value);
    }
}
