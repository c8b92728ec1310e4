package com.alneren.video.drm;

/** The DRM system a device offers (o.DrmInfoResolver): Widevine, PlayReady or none. */
public enum DRMType {
    NONE,
    WIDEVINE,
    PLAYREADY
}
