/*
 * Immutable analytics event carrying one log record: a description, log type and tag that are
 * always present, plus nine optional details. toProperties turns it into a flat map under the
 * fixed event name PluggerLogs and leaves out every optional key whose field is null, so consumers
 * see absent keys rather than null values. Equality, hashing and toString cover all twelve fields.
 * Two nulls count as equal and a null hashes as zero, so two events built from equal arguments
 * compare and hash alike.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class LogEvent implements AnalyticsEvent {
    private final LogDescription description;
    private final ExceptionClassString exceptionClass;
    private final LogType logType;
    private final RequestTimeStamp requestTimeStamp;
    private final RequestedKey requestedKey;
    private final RequestedSource requestedSource;
    private final RequestedValue requestedValue;
    private final ResponseTimeStamp responseTimeStamp;
    private final StackTrace stackTrace;
    private final StatusCode statusCode;
    private final TagName tag;
    private final TraceId traceId;

    /**
     * The three required fields are dereferenced without null checks in toProperties and hashCode, so a
     * null there fails later rather than here.
     */
    public LogEvent(LogDescription _description, ExceptionClassString exceptionClass, LogType _logType, RequestTimeStamp requestTimeStamp, RequestedKey requestedKey, RequestedSource requestedSource, RequestedValue requestedValue, ResponseTimeStamp responseTimeStamp, StackTrace stackTrace, StatusCode statusCode, TagName _tag, TraceId traceId) {
        // Only these three parameters are checked; the other nine may be null and are handled by
        // the null guards in toProperties, equals and hashCode.
        Intrinsics.checkNotNullParameter(_description, "_description");
        Intrinsics.checkNotNullParameter(_logType, "_logType");
        Intrinsics.checkNotNullParameter(_tag, "_tag");
        this.description = _description;
        this.exceptionClass = exceptionClass;
        this.logType = _logType;
        this.requestTimeStamp = requestTimeStamp;
        this.requestedKey = requestedKey;
        this.requestedSource = requestedSource;
        this.requestedValue = requestedValue;
        this.responseTimeStamp = responseTimeStamp;
        this.stackTrace = stackTrace;
        this.statusCode = statusCode;
        this.tag = _tag;
        this.traceId = traceId;
    }

    @Override
    public Map<String, Object> toProperties() {
        // A new HashMap is built on each call, so callers may change the result without affecting
        // the event or later calls; key order is not defined.
        Map<String, Object> map = new HashMap<>();
        // The event name is a constant entry in every map and does not depend on any field.
        map.put("eventName", "PluggerLogs");
        map.put("description", description.getValue());
        // Every optional field follows this pattern: the key is added only when the field is set,
        // so a null exceptionClass produces no exceptionClass entry at all.
        if (exceptionClass != null) {
            map.put("exceptionClass", exceptionClass.getValue());
        }
        map.put("logType", logType.getValue());
        if (requestTimeStamp != null) {
            map.put("requestTimeStamp", requestTimeStamp.getValue());
        }
        if (requestedKey != null) {
            map.put("requestedKey", requestedKey.getValue());
        }
        if (requestedSource != null) {
            map.put("requestedSource", requestedSource.getValue());
        }
        if (requestedValue != null) {
            map.put("requestedValue", requestedValue.getValue());
        }
        if (responseTimeStamp != null) {
            map.put("responseTimeStamp", responseTimeStamp.getValue());
        }
        if (stackTrace != null) {
            map.put("stackTrace", stackTrace.getValue());
        }
        if (statusCode != null) {
            map.put("statusCode", statusCode.getValue());
        }
        map.put("tag", tag.getValue());
        if (traceId != null) {
            // traceId is read through key() rather than getValue(), unlike every other field.
            map.put("traceId", traceId.key());
        }
        return map;
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false;
     * Intrinsics.areEqual treats two nulls as equal and a null against a non-null as unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogEvent)) {
            return false;
        }
        LogEvent logEvent = (LogEvent) obj;
        if (!Intrinsics.areEqual(description, logEvent.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(exceptionClass, logEvent.exceptionClass)) {
            return false;
        }
        if (!Intrinsics.areEqual(logType, logEvent.logType)) {
            return false;
        }
        if (!Intrinsics.areEqual(requestTimeStamp, logEvent.requestTimeStamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(requestedKey, logEvent.requestedKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(requestedSource, logEvent.requestedSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(requestedValue, logEvent.requestedValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(responseTimeStamp, logEvent.responseTimeStamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(stackTrace, logEvent.stackTrace)) {
            return false;
        }
        if (!Intrinsics.areEqual(statusCode, logEvent.statusCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(tag, logEvent.tag)) {
            return false;
        }
        if (Intrinsics.areEqual(traceId, logEvent.traceId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the twelve field hashes in declaration order as h = h * 31 + fieldHash, starting
        // from the description hash, with 0 for each null optional field. The alternating prefix
        // and result locals only hold intermediate products.
        int fieldHash = description.hashCode();
        ExceptionClassString exceptionClassName = exceptionClass;
        int traceIdHash = 0;
        int prefix = fieldHash * 31;
        fieldHash = exceptionClassName == null ? 0 : exceptionClassName.hashCode();
        // For example, a description hash of 1 and a null exceptionClass give 1 * 31 + 0 = 31, and
        // a logType hash of 2 then makes 31 * 31 + 2 = 963.
        int result = (logType.hashCode() + ((prefix + fieldHash) * 31)) * 31;
        RequestTimeStamp requestTime = requestTimeStamp;
        fieldHash = requestTime == null ? 0 : requestTime.hashCode();
        prefix = (result + fieldHash) * 31;
        RequestedKey key = requestedKey;
        fieldHash = key == null ? 0 : key.hashCode();
        result = (prefix + fieldHash) * 31;
        RequestedSource source = requestedSource;
        fieldHash = source == null ? 0 : source.hashCode();
        prefix = (result + fieldHash) * 31;
        RequestedValue value = requestedValue;
        fieldHash = value == null ? 0 : value.hashCode();
        result = (prefix + fieldHash) * 31;
        ResponseTimeStamp responseTime = responseTimeStamp;
        fieldHash = responseTime == null ? 0 : responseTime.hashCode();
        prefix = (result + fieldHash) * 31;
        StackTrace trace = stackTrace;
        fieldHash = trace == null ? 0 : trace.hashCode();
        result = (prefix + fieldHash) * 31;
        StatusCode status = statusCode;
        fieldHash = status == null ? 0 : status.hashCode();
        // The status and tag steps are folded in one expression, and the multiply by 31 that
        // follows leaves room for the traceId hash added last.
        result = ((result + fieldHash) * 31) + tag.hashCode();
        fieldHash = 31 * result;
        TraceId id = traceId;
        if (id != null) {
            traceIdHash = id.hashCode();
        }
        return fieldHash + traceIdHash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Labels use the underscored constructor parameter names, and null optional fields print
        // as null rather than being skipped as in toProperties.
        stringBuilder.append("PluggerLogs(_description=");
        stringBuilder.append(description);
        stringBuilder.append(", _exceptionClass=");
        stringBuilder.append(exceptionClass);
        stringBuilder.append(", _logType=");
        stringBuilder.append(logType);
        stringBuilder.append(", _requestTimeStamp=");
        stringBuilder.append(requestTimeStamp);
        stringBuilder.append(", _requestedKey=");
        stringBuilder.append(requestedKey);
        stringBuilder.append(", _requestedSource=");
        stringBuilder.append(requestedSource);
        stringBuilder.append(", _requestedValue=");
        stringBuilder.append(requestedValue);
        stringBuilder.append(", _responseTimeStamp=");
        stringBuilder.append(responseTimeStamp);
        stringBuilder.append(", _stackTrace=");
        stringBuilder.append(stackTrace);
        stringBuilder.append(", _statusCode=");
        stringBuilder.append(statusCode);
        stringBuilder.append(", _tag=");
        stringBuilder.append(tag);
        stringBuilder.append(", _traceId=");
        stringBuilder.append(traceId);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
