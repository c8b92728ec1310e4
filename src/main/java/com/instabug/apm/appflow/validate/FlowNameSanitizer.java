/*
 * Normalises a flow name by trimming surrounding whitespace and cutting it to 150 characters,
 * logging when a cut happens; null stays null.
 */
package com.instabug.apm.appflow.validate;

import com.instabug.apm.appflow.log.FlowLogMessages;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.sanitization.Sanitizer;

import kotlin.text.StringsKt;

public final class FlowNameSanitizer implements Sanitizer {
    private final InternalLogger logger;

    public FlowNameSanitizer(InternalLogger logger) {
        this.logger = logger;
    }

    /**
     * Only reached when the length exceeds 150, so the substring bounds are valid; the log
     * receives the full, uncut name.
     */
    private String truncateAndLog(String flowName) {
        String substring = flowName.substring(0, 150);
        FlowLogMessages.logFlowNameTruncated(logger, flowName);
        return substring;
    }

    /**
     * Trimming happens first, so whitespace around a name does not count toward the limit.
     * Example: a 160-character trimmed name returns its first 150 characters.
     */
    public String sanitize(String item) {
        String trimmed = item == null ? null : StringsKt.trim((CharSequence) item).toString();
        if (trimmed == null) {
            return null;
        }
        String flowName = trimmed;
        return flowName.length() <= 150 ? flowName : truncateAndLog(flowName);
    }

    @Override
    public Object sanitize(Object item) {
        return sanitize((String) item);
    }
}
