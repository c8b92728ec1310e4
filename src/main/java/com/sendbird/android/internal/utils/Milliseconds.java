/*
 * Wraps a long count as a Time whose unit is always TimeUnit.MILLISECONDS. The static impl methods
 * work on the bare long so callers can keep the value unboxed. box_impl wraps a long in an
 * instance, and every instance method passes its stored value back to the matching static, so
 * boxed and unboxed forms compare, hash and print alike.
 */
package com.sendbird.android.internal.utils;

import java.util.concurrent.TimeUnit;

public final class Milliseconds implements Time {
    private final long value;

    public static final int compareTo_nRu0N0E(long j, long j2) {
        return Long.compare(j, j2);
    }

    public TimeUnit getTimeUnit() {
        return getTimeUnit_impl(this.value);
    }

    public long getValue() {
        return this.value;
    }

    public static final Milliseconds box_impl(long v) {
        return new Milliseconds(v);
    }

    public static long constructor_impl(long value) {
        return value;
    }

    public boolean equals(Object obj) {
        return equals_impl(this.value, obj);
    }

    public static boolean equals_impl(long j, Object obj) {
        // Requires the other object to be a Milliseconds, so a Seconds holding the same number is
        // never equal, even though both wrap a long.
        return (obj instanceof Milliseconds) && j == ((Milliseconds) obj).unbox_impl();
    }

    public static final boolean equals_impl0(long p1, long p2) {
        return p1 == p2;
    }

    public int hashCode() {
        return hashCode_impl(this.value);
    }

    public static int hashCode_impl(long j) {
        return Long.hashCode(j);
    }

    public String toString() {
        return toString_impl(this.value);
    }

    public static String toString_impl(long j) {
        // For 250 the text is "Milliseconds(value=250)".
        return "Milliseconds(value=" + j + ')';
    }

    private Milliseconds(long value) {
        this.value = value;
    }

    public final long unbox_impl() {
        return this.value;
    }

    public static TimeUnit getTimeUnit_impl(long j) {
        return TimeUnit.MILLISECONDS;
    }
}
