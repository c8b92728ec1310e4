package com.instabug.apm.cache.model;

/** How many execution traces and app flows a cached APM session had, and how many were dropped. */
public class FlowCounterModel {
    private int tracesTotalCount;
    private int tracesDroppedCount;
    private int flowsTotalCount;
    private int flowsDroppedCount;

    public int getTracesTotalCount() {
        return tracesTotalCount;
    }

    public void setTracesTotalCount(int tracesTotalCount) {
        this.tracesTotalCount = tracesTotalCount;
    }

    public int getTracesDroppedCount() {
        return tracesDroppedCount;
    }

    public void setTracesDroppedCount(int tracesDroppedCount) {
        this.tracesDroppedCount = tracesDroppedCount;
    }

    public int getFlowsTotalCount() {
        return flowsTotalCount;
    }

    public void setFlowsTotalCount(int flowsTotalCount) {
        this.flowsTotalCount = flowsTotalCount;
    }

    public int getFlowsDroppedCount() {
        return flowsDroppedCount;
    }

    public void setFlowsDroppedCount(int flowsDroppedCount) {
        this.flowsDroppedCount = flowsDroppedCount;
    }
}
