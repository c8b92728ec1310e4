/*
 * Turns a Kotlin pair into an instance of a, casting the pair's first element to String and
 * passing the second through unchanged.
 */
package com.instabug.commons.preferences;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public abstract class PreferenceEntryFactory {
    public static final com.instabug.commons.preferences.a fromPair(Pair keyValue) {
        Intrinsics.checkNotNullParameter(keyValue, "keyValue");
        return new com.instabug.commons.preferences.a((String)keyValue.getFirst(), keyValue.getSecond());
    }
}
