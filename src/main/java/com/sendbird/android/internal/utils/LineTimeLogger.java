/*
 * Records, for each key, the wall-clock millisecond of its latest add. All access to the shared
 * map goes through the singleton's monitor. toList returns a snapshot of the entries as key–time
 * pairs in first-insertion order, and clear empties it.
 */
package com.sendbird.android.internal.utils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class LineTimeLogger {
    public static final LineTimeLogger INSTANCE = new LineTimeLogger();
    private static final Map<String, Long> times = new LinkedHashMap();

    private LineTimeLogger() {
    }

    public final List toList$sendbird_release() {
        List list;
        synchronized (this) {
            list = MapsKt.toList(times);
        }
        return list;
    }

    public final void add$sendbird_release(String key) {
        synchronized (this) {
            // Adding an existing key again overwrites its time but keeps its original position,
            // because LinkedHashMap keeps insertion order on reinsertion.
            times.put(key, Long.valueOf(System.currentTimeMillis()));
        }
    }

    public final void clear$sendbird_release() {
        synchronized (this) {
            times.clear();
        }
    }
}
