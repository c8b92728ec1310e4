package com.alneren.video.base;

/** Which SDK inserts server-side (DAI) ads into a stream. */
public enum DAISDKType {
    NO_SDK, IMA_DAI_EXTENSION
}
