package com.alneren.video.drm;

/** A DRM system's security level as MediaDrm's "securityLevel" property names it (L1, L2, L3). */
public enum DRMSecurityLevel {
    LEVEL_1("L1"),
    LEVEL_2("L2"),
    LEVEL_3("L3");

    private final String value;

    DRMSecurityLevel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** An unknown value counts as the lowest level, L3 (software-only decryption). */
    public static DRMSecurityLevel fromValue(String value) {
        for (DRMSecurityLevel level : values()) {
            if (level.value.equalsIgnoreCase(value)) {
                return level;
            }
        }
        return LEVEL_3;
    }
}
