/*
 * Assembles a CompositeSanitizer for a given flag. The user-defined sanitizer is always added, and
 * the SDK-request sanitizer is added first when the flag is 2. Both child factories may return
 * null, and that result is passed to addSanitizer unchanged.
 */
package com.instabug.apm.networkinterception.sanitization;

import com.instabug.apm.sanitization.CompositeSanitizer;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.factory.ParameterizedFactory;

import kotlin.jvm.internal.Intrinsics;

public final class SanitizerFactory implements ParameterizedFactory {

    private final InstabugRequestSanitizerFactory instabugRequestSanitizerFactory;

    private final UserDefinedSanitizerFactory userDefinedSanitizerFactory;

    public SanitizerFactory(InstabugRequestSanitizerFactory instabugRequestSanitizerFactory, UserDefinedSanitizerFactory userDefinedSanitizerFactory) {
        Intrinsics.checkNotNullParameter(instabugRequestSanitizerFactory, "instabugRequestSanitizerFactory");
        Intrinsics.checkNotNullParameter(userDefinedSanitizerFactory, "userDefinedSanitizerFactory");
        this.instabugRequestSanitizerFactory = instabugRequestSanitizerFactory;
        this.userDefinedSanitizerFactory = userDefinedSanitizerFactory;
    }

    public Sanitizer createSanitizer(int flag) {
        CompositeSanitizer sanitizers = new CompositeSanitizer();
        // Only flag 2 also gets the sanitizer for Instabug's own requests.
        if (flag == 2) {
            // Added before the user-defined sanitizer, so it holds the earlier position in the
            // composite.
            sanitizers.addSanitizer(this.instabugRequestSanitizerFactory.createSanitizer());
        }

        // A new composite is built on every call, so listener or configuration changes show up on
        // the next call.
        sanitizers.addSanitizer(this.userDefinedSanitizerFactory.createSanitizer());
        return sanitizers;
    }

    @Override
    public Object create(Object flag) {
        // The flag arrives as a boxed Number; a null or non-Number argument throws.
        return createSanitizer(((Number) flag).intValue());
    }
}
