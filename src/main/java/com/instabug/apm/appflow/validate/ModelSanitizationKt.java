/*
 * Returns a new EventModel holding the sanitizer's output and the input's time capture; it never
 * returns null, though the new data may be null.
 */
package com.instabug.apm.appflow.validate;

import com.instabug.apm.model.EventModel;
import com.instabug.apm.sanitization.Sanitizer;

public abstract class ModelSanitizationKt {
    public static final EventModel sanitizeModel(Sanitizer sanitizer, EventModel model) {
        EventModel eventModel = new EventModel(sanitizer.sanitize(model.getData()), model.getTimeCapture());
        return eventModel;
    }
}
