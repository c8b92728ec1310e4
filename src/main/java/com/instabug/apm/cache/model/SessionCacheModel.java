package com.instabug.apm.cache.model;

import java.util.List;

/** A cached APM session as it is turned into the sessions request: its counters, traces and app flows. */
public class SessionCacheModel {
    private FlowCounterModel flowCounter;
    private List traces;
    private List flows;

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
}
