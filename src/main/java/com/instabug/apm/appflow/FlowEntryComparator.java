package com.instabug.apm.appflow;

import com.instabug.apm.appflow.model.AppFlowSpan;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator for sorting AppFlowSpan objects by their start time in descending order.
 */
public final class FlowEntryComparator implements Comparator<AppFlowSpan> {
    @Override
    public final int compare(AppFlowSpan daoFlowEntry, AppFlowSpan flowSpan) {
        // The arguments are swapped to get descending order, so the latest start time sorts first.
        return ComparisonsKt.compareValues(flowSpan.getStartTimeStampMu(), daoFlowEntry.getStartTimeStampMu());
    }
}
