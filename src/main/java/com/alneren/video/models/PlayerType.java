package com.alneren.video.models;

/** Which player implementation plays a source; the RN source map names it by value. */
public enum PlayerType {
    ALNEREN("alneren");

    private final String value;

    PlayerType(String value) {
        this.value = value;
    }

    public static PlayerType fromValue(String value) {
        for (PlayerType type : values()) {
            if (type.value.equalsIgnoreCase(value) || type.name().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return ALNEREN;
    }
}
