// Stand-in for the Ixtelin SDK's context evaluator (vendor SDK, not served): counts how often each
// survey was shown.
package com.ixtelin.androidsdk.core.ce;

import java.util.HashMap;
import java.util.Map;

public final class ContextEvaluator {
    private static final ContextEvaluator INSTANCE = new ContextEvaluator();
    private final Map<String, Integer> showCounts = new HashMap<>();

    public static ContextEvaluator getInstance() {
        return INSTANCE;
    }

    public synchronized void updateShowCount(String surveyId) {
        Integer n = showCounts.get(surveyId);
        showCounts.put(surveyId, n == null ? 1 : n + 1);
    }
}
