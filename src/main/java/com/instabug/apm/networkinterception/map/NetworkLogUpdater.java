/*
 * Writes a snapshot back into a network log, mutating it in place. Only the URL is copied, and the
 * log is flagged modified even when the URL did not change.
 */
package com.instabug.apm.networkinterception.map;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;

import kotlin.jvm.internal.Intrinsics;

public abstract class NetworkLogUpdater {

    public static final APMNetworkLog applySnapshot(APMNetworkLog log, NetworkLogSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(log, "<this>");
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        log.setUrl(snapshot.getUrl());
        log.setModified(true);
        return log;
    }
}
