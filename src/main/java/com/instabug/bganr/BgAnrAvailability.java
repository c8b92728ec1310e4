package com.instabug.bganr;

import kotlin.Pair;

import kotlin.TuplesKt;

/**
 * Key and default value of the BG ANR availability setting.
 */
public abstract class BgAnrAvailability {

    /**
     * Built once, so every call returns this same Pair, whose default is Boolean.TRUE.
     */
    private static final Pair availability = TuplesKt.to(
            "bg_anr_availability",
            Boolean.TRUE
    );

    public static final Pair getAvailability() {
        return availability;
    }
}
