/*
 * Lets a user-supplied listener rewrite or drop a captured network log. The log is mapped to a
 * snapshot and handed to the listener, and its returned snapshot's URL is written back into the
 * original log. A null snapshot, or a rewritten log whose URL is null, produces null instead of a
 * log; the latter case also logs an error.
 */
package com.instabug.apm.networkinterception.sanitization;

import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.APMNetworkLog;
import com.instabug.apm.networkinterception.map.NetworkLogUpdater;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;
import com.instabug.library.map.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkLogSanitizer implements Sanitizer {

    private final NetworkLogListener networkLogListener;

    private final Mapper mapper;

    private final InternalLogger logger;

    public NetworkLogSanitizer(NetworkLogListener networkLogListener, Mapper mapper, InternalLogger logger) {
        Intrinsics.checkNotNullParameter(networkLogListener, "networkLogListener");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.networkLogListener = networkLogListener;
        this.mapper = mapper;
        this.logger = logger;
    }

    public APMNetworkLog sanitizeItem(APMNetworkLog item) {
        Intrinsics.checkNotNullParameter(item, "item");
        NetworkLogSnapshot capturedSnapshot = (NetworkLogSnapshot) this.mapper.map(item);
        // The listener sees only what the mapper puts into the snapshot; with
        // NetworkLogSnapshotMapper that is the URL and response code.
        NetworkLogSnapshot modifiedSnapshot = this.networkLogListener.onNetworkLogCaptured(capturedSnapshot);
        APMNetworkLog result;
        if (modifiedSnapshot != null) {
            // The item is mutated before the URL check, so a rejected log still ends up with a
            // null URL and the modified flag set.
            APMNetworkLog updatedLog = NetworkLogUpdater.applySnapshot(item, modifiedSnapshot);
            String url = updatedLog.getUrl();
            APMNetworkLog logWithUrl;
            // This is the only field validated after the listener runs; a null URL is treated as a
            // forbidden removal.
            if (url != null) {
                logWithUrl = updatedLog;
            } else {
                logWithUrl = null;
            }

            if (logWithUrl != null) {
                result = logWithUrl;
            } else {
                this.logger.e("Removing URL property from the network request is not allowed. Please contact support for more information.");
                result = null;
            }
        } else {
            // A null snapshot from the listener drops the log without logging anything.
            result = null;
        }

        return result;
    }

    @Override
    public Object sanitize(Object item) {
        return sanitizeItem((APMNetworkLog) item);
    }
}
