package com.instabug.apm.cache.model;

import java.util.List;

/** A cached APM session as it is turned into the sessions request: its counters, traces and app flows. */
public class SessionCacheModel {
    private FlowCounterModel flowCounter;
    private List traces;
    private List flows;
    private List uiTraces;
    private int webViewTracesCount;

    public FlowCounterModel getFlowCounter() {
        return flowCounter;
    }

    public void setFlowCounter(FlowCounterModel flowCounter) {
        this.flowCounter = flowCounter;
    }

    public List getTraces() {
        return traces;
    }

    public void setTraces(List traces) {
        this.traces = traces;
    }

    public List getFlows() {
        return flows;
    }

    public void setFlows(List flows) {
        this.flows = flows;
    }

    public List getUiTraces() {
        return uiTraces;
    }

    public void setUiTraces(List uiTraces) {
        this.uiTraces = uiTraces;
    }

    public int getWebViewTracesCount() {
        return webViewTracesCount;
    }

    public void setWebViewTracesCount(int webViewTracesCount) {
        this.webViewTracesCount = webViewTracesCount;
    }
}
