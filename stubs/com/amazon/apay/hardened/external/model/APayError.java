/*
 * Stand-in for the Amazon Pay hardened SDK's APayError (the SDK is not served): the error an
 * Amazon Pay screen hands back in its result intent, under the extra "apay_error" (the type's
 * name). Only what the app calls: fromIntent and the error type (field "a", as the SDK names it).
 */
package com.amazon.apay.hardened.external.model;

import android.content.Intent;

public final class APayError extends Exception {
    public static final String EXTRA = "apay_error";

    /** What failed on the Amazon Pay side. */
    public enum ErrorType {
        AUTH_ERROR,
        PAYMENT_ERROR,
        APAY_ERROR
    }

    public final ErrorType a;

    private APayError(ErrorType type) {
        super(type.name());
        this.a = type;
    }

    /** The error the result intent carries, or null when it carries none. */
    public static APayError fromIntent(Intent intent) {
        String type = intent == null ? null : intent.getStringExtra(EXTRA);
        if (type == null) {
            return null;
        }
        for (ErrorType t : ErrorType.values()) {
            if (t.name().equals(type)) {
                return new APayError(t);
            }
        }
        return new APayError(ErrorType.APAY_ERROR);
    }
}
