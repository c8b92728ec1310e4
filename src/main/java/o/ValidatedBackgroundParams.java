/*
 * Wraps another parameter set, sharing its keys map, and returns the PT_BG entry as its only
 * value.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;

public final class ValidatedBackgroundParams extends PushTemplateParams {
    @Override
    public boolean validate() {
        // The non-short-circuit & runs both checks even when the delegate fails.
        return this.validator.validate() & super.validateKeys();
    }

    @Override
    public List<updateBounds<? extends Object>> getParamValues() {
        Object value = this.getKeys().get("PT_BG");
        Intrinsics.checkNotNull(value);
        return Collections.singletonList((updateBounds<? extends Object>) value);
    }

    private PushTemplateParams validator;

    public ValidatedBackgroundParams(PushTemplateParams validator) {
        // getKeys runs before the null check, so a null validator fails at that call first.
        super(validator.getKeys());
        Intrinsics.checkNotNullParameter(validator, "validator");
        this.validator = validator;
    }
}
