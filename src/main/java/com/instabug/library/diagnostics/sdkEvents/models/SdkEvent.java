/*
 * Immutable value holding one SDK event key and its count; two events are equal only when both
 * fields match.
 */
package com.instabug.library.diagnostics.sdkEvents.models;

import java.util.Objects;

public final class SdkEvent {

    private final String key;
    private final int count;

    public SdkEvent(String key, int count) {
        this.key = key;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getKey() {
        return this.key;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SdkEvent)) {
            return false;
        }
        SdkEvent sdkEvent = (SdkEvent)other;
        if (!Objects.equals(this.key, sdkEvent.key)) {
            return false;
        }
        return this.count == sdkEvent.count;
    }

    @Override
    public int hashCode() {
        // Combines the key hash and the count with multiplier 31; for example, a key hash of 10
        // and a count of 2 give 312.
        return this.key.hashCode() * 31 + this.count;
    }

    @Override
    public String toString() {
        return "SDKEvent(key=" + this.key + ", count=" + this.count + ')';
    }
}
