/*
 * Immutable row for one attribute of a stored flow, linking a key/value pair to its flow id;
 * FlowAttributeMapper turns it into ContentValues. Key and value are checked non-null at
 * construction, while flowId is a plain long.
 */
package com.instabug.apm.appflow.model;

import kotlin.jvm.internal.Intrinsics;

public final class FlowAttributeRecord {
    private final long flowId;
    private final String key;
    private final String value;

    public FlowAttributeRecord(long flowId, String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.flowId = flowId;
        this.key = key;
        this.value = value;
    }

    public final long getFlowId() {
        return this.flowId;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }
}
