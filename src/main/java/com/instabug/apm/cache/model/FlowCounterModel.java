package com.instabug.apm.cache.model;

/** How many execution traces and app flows a cached APM session had, and how many were dropped. */
public class FlowCounterModel {
    private int tracesTotalCount;
    private int tracesDroppedCount;
    private int flowsTotalCount;
    private int flowsDroppedCount;
    private int uiTracesTotalCount;
    private int uiTracesRequestLimitDroppedCount;
    private int webViewTracesTotalCount;
    private int webViewTracesRequestLimitDroppedCount;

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

    /** UI traces recorded for the session, kept and dropped. */
    public int getTotalDroppedCount() {
        return uiTracesTotalCount;
    }

    public void setUiTracesTotalCount(int uiTracesTotalCount) {
        this.uiTracesTotalCount = uiTracesTotalCount;
    }

    public int getRequestLimitDroppedCount() {
        return uiTracesRequestLimitDroppedCount;
    }

    public void setUiTracesRequestLimitDroppedCount(int count) {
        this.uiTracesRequestLimitDroppedCount = count;
    }

    /** UI traces dropped by the store limit: the recorded ones neither kept nor dropped by the request limit. */
    public int getStoreLimitDroppedCount(int keptCount) {
        return uiTracesTotalCount - keptCount - uiTracesRequestLimitDroppedCount;
    }

    public void setWebViewTracesTotalCount(int webViewTracesTotalCount) {
        this.webViewTracesTotalCount = webViewTracesTotalCount;
    }

    public int getWebViewRequestLimitDroppedCount() {
        return webViewTracesRequestLimitDroppedCount;
    }

    public void setWebViewRequestLimitDroppedCount(int count) {
        this.webViewTracesRequestLimitDroppedCount = count;
    }

    public int getWebViewStoreLimitDroppedCount(int keptCount) {
        return webViewTracesTotalCount - keptCount - webViewTracesRequestLimitDroppedCount;
    }
}
