package com.alneren.video.models;

import java.util.Locale;

/** Delivery format of a stream. */
public enum VideoType {
    HLS, DASH, MP4, UNKNOWN;

    /** The given delivery type wins; an unknown one is read from the URL's extension. */
    public static VideoType getVideoType(String deliveryType, String url) {
        if (deliveryType != null) {
            for (VideoType type : values()) {
                if (type != UNKNOWN && type.name().equalsIgnoreCase(deliveryType)) {
                    return type;
                }
            }
        }
        String path = url == null ? "" : url.toLowerCase(Locale.ROOT);
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        if (path.endsWith(".m3u8")) {
            return HLS;
        }
        if (path.endsWith(".mpd")) {
            return DASH;
        }
        if (path.endsWith(".mp4")) {
            return MP4;
        }
        return UNKNOWN;
    }
}
