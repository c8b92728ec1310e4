/*
 * Marks sessions as ready once their app flows are available. processReadiness asks the handler,
 * on the executor, which of the map's session ids have flows, then calls notifyReady on the
 * matching ReadinessItem for each id returned. The caller blocks until that task finishes, and
 * isReady becomes true after the first non-empty answer.
 */
package com.instabug.apm.appflow;

import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.apm.common.concurrent.ExecutionFailureHandler;
import com.instabug.apm.v3_session_data_readiness.ReadinessItem;
import com.instabug.apm.v3_session_data_readiness.ReadinessListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class FlowReadinessHandler implements ReadinessListener {
    private boolean isReady;
    private final ExecutorService executor;
    private final AppFlowHandler handler;

    public FlowReadinessHandler(ExecutorService executor, AppFlowHandler handler) {
        this.executor = executor;
        this.handler = handler;
    }

    @Override
    public void processReadiness(Map readiness) {
        // get() makes the call synchronous; any failure from the handler, the task or the wait
        // goes to ExecutionFailureHandler instead of being thrown.
        try {
            executor.submit(new Callable<Object>() {
                @Override
                public Object call() {
                    List list = handler.getFlowsForSessions(CollectionsKt.toList(readiness.keySet()));
                    if (list == null) {
                        return null;
                    }
                    if (!list.isEmpty()) {
                        // Nothing in this class sets it back to false.
                        isReady = true;
                    }
                    for (String sessionId : (List<String>) list) {
                        ReadinessItem item = (ReadinessItem) readiness.get(sessionId);
                        if (item != null) {
                            item.notifyReady();
                        }
                    }
                    return Unit.INSTANCE;
                }
            }).get();
        } catch (Throwable e) {
            ExecutionFailureHandler.handle(e);
        }
    }

    @Override
    public boolean isReady() {
        return isReady;
    }
}
