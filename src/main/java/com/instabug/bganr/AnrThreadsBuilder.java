/*
 * Builds a thread report as JSON. The first main thread seen becomes the crash thread, and its
 * error JSON replaces crashInfo. Callers pass every thread to addThread and then call buildReport,
 * which adds the dropped and terminated counts to crashInfo and pairs it with the threads array.
 */
package com.instabug.bganr;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AnrThreadsBuilder {

    public AnrThreadsBuilder(int maxThreads, int maxDepth, String message, String exception) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.maxThreads = maxThreads;
        this.stackDepth = maxDepth;
        this.message = message;
        this.exception = exception;
        this.threads = new JSONArray();
        this.crashInfo = new JSONObject();
    }

    public final void addThread(ThreadInfo threadObject) throws JSONException {
        Intrinsics.checkNotNullParameter(threadObject, "threadObject");
        totalThreads = totalThreads + 1;
        // isMain holds only for a main thread that arrives before any crash thread is set, so a
        // later main thread is treated like any other thread.
        boolean isMain = threadObject.isMainThread() && !this.hasCrashThread;
        if (threadObject.isTerminated() && !isMain) {
            terminatedThreads = terminatedThreads + 1;
            return;
        }
        // The crash-thread candidate skips this check, so it is added even when the other slots
        // are full.
        if (!isMain && this.isThreadLimitReached()) {
            return;
        }
        JSONObject threadJson = threadObject.toThreadJson(!hasCrashThread, this.stackDepth);
        this.threads.put(threadJson);
        if (!isMain) {
            return;
        }
        crashInfo = threadObject.toErrorJson(message, exception);
        hasCrashThread = true;
    }

    public final Pair buildReport() throws JSONException {
        // Dropped counts threads that were neither terminated nor kept. For example, with
        // maxThreads 3, the sequence A, B, a terminated T, C, then main gives total 5, terminated
        // 1 and kept 3 (C hits the limit of 2), so dropped is 1.
        crashInfo.put("droppedThreads", totalThreads - terminatedThreads - this.threads.length());
        crashInfo.put("terminatedThreads", terminatedThreads);
        return TuplesKt.to(crashInfo, threads);
    }

    private final int maxThreads;
    private final int stackDepth;
    private final String message;
    private final String exception;
    private final JSONArray threads;
    private JSONObject crashInfo;

    private int totalThreads;
    private int terminatedThreads;
    private boolean hasCrashThread;

    // One slot stays reserved for the main thread until it has been added
    private boolean isThreadLimitReached() {
        int limit = hasCrashThread ? maxThreads : maxThreads - 1;
        return threads.length() >= limit;
    }
}
