/*
 * Validates an AppFlowAttribute in a fixed order: the flow name through the injected validator,
 * then the key, then the value, stopping at the first failure. Each failing key or value check
 * logs one message naming the flow and, where known, the key. Key and value are trimmed before
 * their checks, so surrounding whitespace neither fills an empty field nor counts toward a length
 * limit.
 */
package com.instabug.apm.appflow.validate;

import com.instabug.apm.appflow.log.FlowLogMessages;
import com.instabug.apm.appflow.model.AppFlowAttribute;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.sanitization.FlowValidator;

import kotlin.text.StringsKt;

public final class AppFlowModelValidator implements FlowValidator {
    private final FlowValidator nameValidator;
    private final InternalLogger logger;

    public AppFlowModelValidator(FlowValidator appFLowNameValidator, InternalLogger logger) {
        this.nameValidator = appFLowNameValidator;
        this.logger = logger;
    }

    /**
     * The limit is 30 characters. It is measured on the trimmed key, without surrounding
     * whitespace.
     */
    private boolean isNameLengthValid(String flowName, String key) {
        int i;
        i = 30;
        boolean nameLengthLimit = key.length() <= i;
        if (!nameLengthLimit) {
            FlowLogMessages.logAttributeKeyTooLong(logger, flowName, key);
        }
        return nameLengthLimit;
    }

    /**
     * Receives an already-trimmed value, so a whitespace-only value is reported as empty.
     */
    private boolean isNotEmpty(String flowName, String key, String value) {
        boolean notEmpty = value.length() > 0;
        if (!notEmpty) {
            FlowLogMessages.logAttributeValueEmpty(logger, flowName, key);
        }
        return notEmpty;
    }

    /**
     * A null key and a key that trims to nothing both log the key-empty message and fail. Example:
     * "  size  " is trimmed to "size" and then measured against the 30-character limit.
     */
    private boolean isKeyValid(AppFlowAttribute attribute) {
        String key = attribute.getKey();
        if (key != null) {
            String trimmedKey = StringsKt.trim((CharSequence) key).toString();
            if (trimmedKey.length() > 0) {
                return isNameLengthValid(attribute.getName(), trimmedKey);
            }
        }
        FlowLogMessages.logAttributeKeyEmpty(logger, attribute.getName());
        return false;
    }

    /**
     * Measured on the trimmed value. Example: 61 non-space characters fail and log the too-long
     * message, while 60 pass.
     */
    private boolean isLengthValid(String flowName, String key, String value) {
        int i;
        i = 60;
        boolean lengthValid = value.length() <= i;
        if (!lengthValid) {
            FlowLogMessages.logAttributeValueTooLong(logger, flowName, key);
        }
        return lengthValid;
    }

    /**
     * A null value is accepted, and the attribute passes without any value checks. A non-null
     * value is trimmed, then checked for emptiness before length, so an empty value logs only the
     * empty message.
     */
    private boolean isValueValid(AppFlowAttribute attribute) {
        String value;
        boolean notEmpty;
        boolean lengthValid;
        value = attribute.getValue();
        if (value != null) {
            value = StringsKt.trim((CharSequence) value).toString();
            if (value != null) {
                notEmpty = isNotEmpty(attribute.getName(), attribute.getKey(), value);
                if (!notEmpty) {
                    return false;
                }
                lengthValid = isLengthValid(attribute.getName(), attribute.getKey(), value);
                if (!lengthValid) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The && chain short-circuits, so checks after the first failing one do not run.
     */
    public boolean isValid(AppFlowAttribute item) {
        return nameValidator.isValid(item.getName()) && isKeyValid(item) && isValueValid(item);
    }

    @Override
    public boolean isValid(Object item) {
        return isValid((AppFlowAttribute) item);
    }
}
