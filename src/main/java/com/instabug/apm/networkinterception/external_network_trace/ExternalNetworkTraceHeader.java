package com.instabug.apm.networkinterception.external_network_trace;

import kotlin.jvm.internal.Intrinsics;

/**
 * @param traceId         Logically represents the network request, For simplicity it is a random number.
 * @param timestampMillis Logically represents the point of time of the request, in milliseconds.
 * @param headerKey       Logically contains the key for the trace header.
 * @param headerValue     Logically contains the value of the trace id,
 *                        which contains the hashed app token, the timestamp and the random trace id.
 */
public final class ExternalNetworkTraceHeader {

    private final long traceId;

    private final long timestampMillis;

    private final String headerKey;

    private final String headerValue;

    /**
     * When built by ExternalNetworkTraceFactory, traceId is also the last dash-separated part of
     * headerValue.
     */
    public ExternalNetworkTraceHeader(long traceId, long timestampMillis, String headerKey, String headerValue) {
        Intrinsics.checkNotNullParameter(headerKey, "headerKey");
        Intrinsics.checkNotNullParameter(headerValue, "headerValue");
        this.traceId = traceId;
        this.timestampMillis = timestampMillis;
        this.headerKey = headerKey;
        this.headerValue = headerValue;
    }

    public final String getHeaderKey() {
        return this.headerKey;
    }

    public final String getHeaderValue() {
        return this.headerValue;
    }

    public final long getTimestampMillis() {
        return this.timestampMillis;
    }

    public final long getTraceId() {
        return this.traceId;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ExternalNetworkTraceHeader)) {
            return false;
        } else {
            ExternalNetworkTraceHeader otherHeader = (ExternalNetworkTraceHeader) other;
            if (this.traceId != otherHeader.traceId) {
                return false;
            } else if (this.timestampMillis != otherHeader.timestampMillis) {
                return false;
            } else if (!Intrinsics.areEqual((Object) this.headerKey, (Object) otherHeader.headerKey)) {
                return false;
            } else {
                return Intrinsics.areEqual((Object) this.headerValue, (Object) otherHeader.headerValue);
            }
        }
    }

    @Override
    public int hashCode() {
        // This combines all four fields that equals compares, with 31 as the multiplier. For
        // example, traceId 5 and timestampMillis 1000 give 5*31+1000 = 1155 before the key and
        // value hashes are folded in.
        int result = Long.hashCode(this.traceId);
        result = result * 31 + Long.hashCode(this.timestampMillis);
        // headerKey and headerValue are dereferenced here, so both must be non-null.
        result = result * 31 + this.headerKey.hashCode();
        result = result * 31 + this.headerValue.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ExternalNetworkTraceHeader(traceId=" + this.traceId + ", timestampMillis=" + this.timestampMillis + ", headerKey=" + this.headerKey + ", headerValue=" + this.headerValue + ')';
    }
}
