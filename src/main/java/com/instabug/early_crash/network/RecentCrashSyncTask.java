/*
 * Uploads the single most recent cached early crash on a supplied executor and waits a bounded
 * time for it to finish. invoke submits the upload and blocks on the returned future for up to
 * timeoutSeconds. Failures thrown inside the upload are reported as non-fatal, while timeouts,
 * interruptions and rejected submissions are only logged.
 */
package com.instabug.early_crash.network;

import com.instabug.commons.logging.ExtensionsKt;
import com.instabug.early_crash.caching.EarlyCrashCache;
import com.instabug.early_crash.threading.EarlyCrashThreading;
import com.instabug.library.diagnostics.IBGDiagnostics;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import org.json.JSONObject;

public final class RecentCrashSyncTask implements SyncTask {
    private final EarlyCrashCache cacheHandler;
    private final EarlyCrashUploader uploader;
    private final ExecutorService executor;
    private final long timeoutSeconds;

    public RecentCrashSyncTask(EarlyCrashCache cacheHandler, EarlyCrashUploader uploader, ExecutorService executor, long timeoutSeconds) {
        this.cacheHandler = cacheHandler;
        this.uploader = uploader;
        this.executor = executor;
        this.timeoutSeconds = timeoutSeconds;
    }

    private static final void uploadMostRecent(RecentCrashSyncTask task) {
        EarlyCrashCache cacheHandler = task.cacheHandler;
        // A null pair means nothing is cached, so no upload is made; no callback is passed.
        Pair pair = EarlyCrashCache.EarlyCrashCacheDefaults.getMostRecent(cacheHandler, null, 1, null);
        if (pair != null) {
            task.uploader.upload((String) pair.getFirst(), (JSONObject) pair.getSecond(), EarlyCrashThreading.executionMode.getMode(), null);
        }
    }

    @Override
    public void invoke() {
        Throwable error = null;
        try {
            this.executor.submit(() -> {
                uploadMostRecent(this);
            }).get(this.timeoutSeconds, TimeUnit.SECONDS);
        } catch (Throwable th) {
            error = th;
        }
        if (error != null) {
            // ExecutionException wraps an exception thrown by the upload itself.
            if (error instanceof ExecutionException) {
                IBGDiagnostics.reportNonFatalAndLog(error, "Failed to sync most recent early crash", "IBG-CR");
            } else {
                ExtensionsKt.logError("Failed to sync most recent early crash", error);
            }
        }
    }
}
