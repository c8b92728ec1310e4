/*
 * Builds a fresh AppFlowAttribute from the one passed in. The name goes through the injected name
 * sanitizer, and the key and value are trimmed of surrounding whitespace; a null key or value
 * stays null.
 */
package com.instabug.apm.appflow.validate;

import com.instabug.apm.appflow.model.AppFlowAttribute;
import com.instabug.apm.sanitization.Sanitizer;

import kotlin.text.StringsKt;

public final class AppFlowModelSanitizer implements Sanitizer {
    private final Sanitizer nameSanitizer;

    public AppFlowModelSanitizer(Sanitizer appFlowNameSanitizer) {
        this.nameSanitizer = appFlowNameSanitizer;
    }

    /**
     * Example: key "  color " becomes "color"; the passed attribute itself is not changed.
     */
    public AppFlowAttribute sanitizeAttribute(AppFlowAttribute attribute) {
        return new AppFlowAttribute((String) nameSanitizer.sanitize(attribute.getName()), attribute.getKey() != null ? StringsKt.trim((CharSequence) attribute.getKey()).toString() : null, attribute.getValue() != null ? StringsKt.trim((CharSequence) attribute.getValue()).toString() : null);
    }

    @Override
    public Object sanitize(Object item) {
        return sanitizeAttribute((AppFlowAttribute) item);
    }
}
