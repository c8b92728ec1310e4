/*
 * Immutable value holding a name, a key and a value for a flow attribute, with value equality over
 * all three fields. Any field may be null: equals uses null-aware comparison and hashCode counts a
 * null field as 0.
 */
package com.instabug.apm.appflow.model;

import kotlin.jvm.internal.Intrinsics;

public final class AppFlowAttribute {
    private final String key;
    private final String name;
    private final String value;

    /**
     * The parameter order is name, key, value, which differs from the field declaration order, so
     * positional callers must follow this signature.
     */
    public AppFlowAttribute(String name, String key, String value) {
        this.name = name;
        this.key = key;
        this.value = value;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    @Override

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppFlowAttribute)) {
            return false;
        }
        AppFlowAttribute appFlowAttribute = (AppFlowAttribute) other;
        return Intrinsics.areEqual((Object) name, (Object) appFlowAttribute.name) && Intrinsics.areEqual((Object) key, (Object) appFlowAttribute.key) && Intrinsics.areEqual((Object) value, (Object) appFlowAttribute.value);
    }

    @Override
    public int hashCode() {
        String nameValue = name;
        int nameHash = nameValue == null ? 0 : nameValue.hashCode();
        String keyValue = key;
        int keyHash = keyValue == null ? 0 : keyValue.hashCode();
        String valueString = value;
        int valueHash = valueString == null ? 0 : valueString.hashCode();
        // Combines the three hashes with multiplier 31. For example, all-null fields give 0, and
        // name "a" (hash 97) with null key and value gives 97*31*31 = 93217.
        return (((nameHash * 31) + keyHash) * 31) + valueHash;
    }

    @Override
    public String toString() {
        return "AppFlowAttribute(name=" + name + ", key=" + key + ", value=" + value + ')';
    }
}
