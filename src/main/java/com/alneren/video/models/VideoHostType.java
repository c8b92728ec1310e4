package com.alneren.video.models;

/** Where a session's video is shown: on this device or on a cast receiver. */
public enum VideoHostType {
    MOBILE, CAST
}
