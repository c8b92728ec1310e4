/*
 * Runs a validator on an EventModel's data alone, ignoring its time capture, and returns the
 * validator's answer.
 */
package com.instabug.apm.appflow.validate;

import com.instabug.apm.model.EventModel;
import com.instabug.apm.sanitization.FlowValidator;

public abstract class ModelValidationKt {
    public static final boolean isModelValid(FlowValidator validator, EventModel model) {
        return validator.isValid(model.getData());
    }
}
