/*
 * Builds log messages about app flows and their attributes and hands each one to an ApmLogger. All
 * messages are logged at error level except two: the dropped-count message at debug and the
 * name-truncation message at warning. Every method fills a fixed template by replacing placeholder
 * tokens with StringsKt.replace using case-sensitive matching, so the template text must keep
 * those tokens exactly. The methods share no state and can be called in any order.
 */
package com.instabug.apm.appflow.log;

import com.instabug.apm.logger.internal.ApmLogger;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static methods. Being abstract keeps it from being instantiated directly.
 */
public abstract class FlowLogMessages {
    public static final void logEmptyFlowName(ApmLogger logger) {
        // Fails fast when the logger is null, before any message text is built. The check reports
        // the parameter under the label "<this>".
        Intrinsics.checkNotNullParameter(logger, "<this>");
        logger.logError("flow wasn't created. flow name can't be empty or null.");
    }

    public static final void logDroppedFlowsCount(ApmLogger logger, int droppedCount) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        // The count is turned into decimal text before substitution, so a count of 3 logs "Flows
        // dropped count: 3".
        logger.logDebug(StringsKt.replace("Flows dropped count: %R", "%R", String.valueOf(droppedCount), false));
    }

    public static final void logApiNotEnabled(ApmLogger logger, String apiName) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        // Unlike the flow-name and key arguments elsewhere, apiName gets no empty-string fallback:
        // a null value throws here before anything is logged.
        Intrinsics.checkNotNullParameter(apiName, "apiName");
        logger.logError(StringsKt.replace("%R wasn't called. Please make sure to enable APM first by following the instructions at this link: https://docs.instabug.com/reference#enable-or-disable-apm", "%R", apiName, false));
    }

    public static final void logAttributeKeyTooLong(ApmLogger logger, String flowName, String attributeKey) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        // A null flow name or key is replaced with an empty string because the replace call needs
        // non-null text. The message is still logged, with empty quotes where the missing value
        // would be.
        if (flowName == null) {
            flowName = "";
        }
        String safeFlowName = flowName;
        if (attributeKey == null) {
            attributeKey = "";
        }
        // The key is substituted first, then the flow name, so key "color" and flow "checkout"
        // produce: Flow attribute "color" wasn't added to "checkout" as it was too long.
        logger.logError(StringsKt.replace(StringsKt.replace("Flow attribute \"%R1\" wasn't added to \"%R2\" as it was too long. Please limit attribute key names to 30 characters.", "%R1", attributeKey, false), "%R2", safeFlowName, false));
    }

    public static final void logMaxAttributesReached(ApmLogger logger, String flowName, String attributeKey, int maxAttributes) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        if (flowName == null) {
            flowName = "";
        }
        String safeFlowName = flowName;
        if (attributeKey == null) {
            attributeKey = "";
        }
        // Three replace passes fill in the key, the flow name and the limit, in that order. With
        // maxAttributes 5, the message ends "up to 5 attributes to the same flow".
        logger.logError(StringsKt.replace(StringsKt.replace(StringsKt.replace("Flow attribute \"%R1\" wasn't added to \"%R2\". Max allowed trace attributes reached. Please note that you can add up to %R3 attributes to the same flow", "%R1", attributeKey, false), "%R2", safeFlowName, false), "%R3", String.valueOf(maxAttributes), false));
    }

    public static final void logAttributeKeyEmpty(ApmLogger logger, String flowName) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        if (flowName == null) {
            flowName = "";
        }
        // Only the flow name is substituted, because the key itself is the missing value being
        // reported.
        logger.logError(StringsKt.replace("Flow attribute wasn't added to \"%R\". Flow attribute key can't be null or empty string.", "%R", flowName, false));
    }

    public static final void logAttributeValueTooLong(ApmLogger logger, String flowName, String attributeKey) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        if (flowName == null) {
            flowName = "";
        }
        String safeFlowName = flowName;
        if (attributeKey == null) {
            attributeKey = "";
        }
        logger.logError(StringsKt.replace(StringsKt.replace("Flow attribute \"%R1\" wasn't added to \"%R2\" as it was too long. Please limit attribute value names to 60 characters.", "%R1", attributeKey, false), "%R2", safeFlowName, false));
    }

    public static final void logAttributeFlowNotFound(ApmLogger logger, String name) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        // Here the name must be non-null: passing null throws rather than logging an empty name.
        Intrinsics.checkNotNullParameter(name, "name");
        logger.logError(StringsKt.replace("Can’t set flow attribute, No flow existing with name %R, please start the flow by calling startFlow first.", "%R", name, false));
    }

    public static final void logAttributeValueEmpty(ApmLogger logger, String flowName, String attributeKey) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        if (flowName == null) {
            flowName = "";
        }
        String safeFlowName = flowName;
        if (attributeKey == null) {
            attributeKey = "";
        }
        logger.logError(StringsKt.replace(StringsKt.replace("Flow attribute \"%R1\" wasn't added to \"%R2\". Flow attribute value can't be empty string.", "%R1", attributeKey, false), "%R2", safeFlowName, false));
    }

    public static final void logFeatureDisabled(ApmLogger logger, String apiName) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        Intrinsics.checkNotNullParameter(apiName, "apiName");
        logger.logError(StringsKt.replace("%R wasn't called as the feature seems to be disabled for your Instabug company account. Please contact support for more information.", "%R", apiName, false));
    }

    public static final void logFlowNameTruncated(ApmLogger logger, String name) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        // This is the only warning-level message. The placeholder receives whatever name the
        // caller passes, and this code does not shorten it.
        logger.logWarning(StringsKt.replace("Flow %R was truncated as it was too long. Please limit trace names to 150 characters. please refer to the docs (https://docs.instabug.com/docs/android-app-flows)", "%R", name, false));
    }

    public static final void logEndFlowNotFound(ApmLogger logger, String name) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        logger.logError(StringsKt.replace("Can’t end flow, No flow existing with name %R, please start the flow by calling startFlow first.", "%R", name, false));
    }

    public static final void logFlowAlreadyStarted(ApmLogger logger, String name) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        logger.logError(StringsKt.replace("A flow with name %R already started, It will be abandoned and a new flow with the same name will be started.", "%R", name, false));
    }
}
