/*
 * Holds a fixed, read-only set of two key names, application_token and uuid, built once and shared
 * through a static getter.
 */
package com.instabug.apm.networkinterception.configuration;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class RestrictedKeys {

    private static final Set<String> restrictedKeys = SetsKt.setOf(new String[]{"application_token", "uuid"});

    public static final Set<String> getRestrictedKeys() {
        return restrictedKeys;
    }
}
