package com.alneren.video.base;

/** Which SDK inserts server-side (DAI) ads into a stream. */
public enum DAISDKType {
    NO_SDK, IMA_DAI_EXTENSION;

    /** The RN source map names the SDK by constant name, in any case; unknown names mean no SDK. */
    public static DAISDKType fromValue(String value) {
        for (DAISDKType type : values()) {
            if (type.name().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return NO_SDK;
    }
}
