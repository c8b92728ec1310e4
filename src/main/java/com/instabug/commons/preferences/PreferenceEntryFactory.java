package com.instabug.commons.preferences;

import kotlin.Pair;

import o.isEdgeTouched;

public abstract class PreferenceEntryFactory {
    public static final PreferenceEntry fromPair(Pair keyValue) {
        isEdgeTouched.$values(keyValue, "keyValue");
        // The pair's first element must be a String; it becomes the entry key.
        return new PreferenceEntry((String)keyValue.getFirst(), keyValue.getSecond());
    }
}
