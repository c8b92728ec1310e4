/*
 * Copies an APMNetworkLog into a NetworkLogSnapshot that carries only the log's URL and response
 * code; the other four constructor arguments are null.
 */
package com.instabug.apm.networkinterception.map;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;
import com.instabug.library.map.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkLogSnapshotMapper implements Mapper {

    public NetworkLogSnapshot toSnapshot(APMNetworkLog from) {
        Intrinsics.checkNotNullParameter(from, "from");
        return new NetworkLogSnapshot(from.getUrl(), null, null, null, null, from.getResponseCode());
    }

    @Override
    public Object map(Object from) {
        // A null input fails the not-null check in toSnapshot, and any other type fails the cast.
        return toSnapshot((APMNetworkLog) from);
    }
}
