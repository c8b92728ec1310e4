/*
 * Accepts a flow name only when it has a non-whitespace character, and logs the empty-flow-name
 * message otherwise.
 */
package com.instabug.apm.appflow.validate;

import com.instabug.apm.appflow.log.FlowLogMessages;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.sanitization.FlowValidator;

import kotlin.text.StringsKt;

public final class NonEmptyStringValidator implements FlowValidator {
    private final InternalLogger logger;

    public NonEmptyStringValidator(InternalLogger logger) {
        this.logger = logger;
    }

    private void logIfInvalid(boolean notEmpty) {
        if (!notEmpty) {
            FlowLogMessages.logEmptyFlowName(logger);
        }
    }

    /**
     * Casts to String, so a non-String argument fails with ClassCastException before any check.
     */
    @Override
    public boolean isValid(Object item) {
        return isNotBlank((String) item);
    }

    /**
     * Null and whitespace-only strings both yield false and log. Example: "  " trims to an empty
     * string and fails, while " a " passes.
     */
    public boolean isNotBlank(String item) {
        String trimmed = item == null ? null : StringsKt.trim((CharSequence) item).toString();
        boolean notEmpty = trimmed != null ? trimmed.length() > 0 : false;
        logIfInvalid(notEmpty);
        return notEmpty;
    }
}
