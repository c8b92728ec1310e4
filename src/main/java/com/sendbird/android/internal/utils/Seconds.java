/*
 * Wraps a long count of seconds as a Time whose unit is always TimeUnit.SECONDS. Like
 * Milliseconds, the static impl methods act on the bare long and box_impl creates an instance that
 * delegates back to them. plus adds two raw values, and getInMillis converts to a Milliseconds raw
 * value, so callers can keep doing arithmetic without boxing.
 */
package com.sendbird.android.internal.utils;

import java.util.concurrent.TimeUnit;

public final class Seconds implements Time {
    private final long value;

    public static final int compareTo_dZ_etpc(long j, long j2) {
        return Long.compare(j, j2);
    }

    public static final long plus_d_ewbFk(long $this, long other) {
        // Plain long addition with no overflow check: Long.MAX_VALUE plus 1 wraps to
        // Long.MIN_VALUE.
        return constructor_impl($this + other);
    }

    public TimeUnit getTimeUnit() {
        return getTimeUnit_impl(this.value);
    }

    public long getValue() {
        return this.value;
    }

    public static final Seconds box_impl(long v) {
        return new Seconds(v);
    }

    public static long constructor_impl(long value) {
        return value;
    }

    public boolean equals(Object obj) {
        return equals_impl(this.value, obj);
    }

    public static boolean equals_impl(long j, Object obj) {
        // A Milliseconds instance is never equal, even with the same number, because only Seconds
        // passes the instanceof test.
        return (obj instanceof Seconds) && j == ((Seconds) obj).unbox_impl();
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
        return "Seconds(value=" + j + ')';
    }

    public static final long getInMillis_MoL0HGc(long $this) {
        // Multiplies by 1000, so 5 seconds becomes 5000 milliseconds. Inputs above Long.MAX_VALUE
        // / 1000 overflow and wrap with no error.
        return Milliseconds.constructor_impl($this * 1000L);
    }

    private Seconds(long value) {
        this.value = value;
    }

    public final long unbox_impl() {
        return this.value;
    }

    public static TimeUnit getTimeUnit_impl(long j) {
        return TimeUnit.SECONDS;
    }
}
