/*
 * Carries the inputs of one request: context, init data, an int value, endpoint, requestType and
 * an optional RequestTask; the shorter constructor passes a null task. In this class getHeaders
 * and getParams throw, while getTask and getBody return null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.fentavio.storyly.data.managers.processing.f;

import java.util.Map;

public class StorylyRequest {
    public final Context context;
    public final String endpoint;
    public final f requestType;
    public final StorylyInitData storylyInit;
    public final RequestTask task;
    public final int value;

    public StorylyRequest(Context context, StorylyInitData storylyInit, int value, String endpoint, f requestType) {
        this(context, storylyInit, value, endpoint, requestType, null);
    }

    public StorylyRequest(Context context, StorylyInitData storylyInit, int value, String endpoint, f requestType, RequestTask task) {
        // Every reference argument is null-checked except task, which may be null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(storylyInit, "storylyInit");
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        Intrinsics.checkNotNullParameter(requestType, "requestType");
        this.context = context;
        this.storylyInit = storylyInit;
        this.value = value;
        this.endpoint = endpoint;
        this.requestType = requestType;
        this.task = task;
    }

    public Map<String, String> getHeaders() {
        // throw null raises a NullPointerException.
        throw null;
    }

    public Map<String, Object> getParams() {
        throw null;
    }

    public RequestTask getTask() {
        return null;
    }

    public String getBody() {
        return null;
    }
}
