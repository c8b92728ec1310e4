/*
 * Wraps another PushTemplateParams, sharing its key map, and narrows the parameter values to the
 * PT_BIG_IMG entry. Validation passes only when the wrapped object's check and the inherited key
 * check both succeed; the wrapped check runs first and short-circuits.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;

public final class PtBigImageSource extends PushTemplateParams {
    private PushTemplateParams validator;

    public PtBigImageSource(PushTemplateParams validator) {
        super(validator.getKeys());
        this.validator = validator;
    }

    @Override
    public boolean validate() {
        return this.validator.validate() && super.validateKeys();
    }

    @Override
    public List<updateBounds<? extends Object>> getParamValues() {
        // The PT_BIG_IMG entry must be present, and is the one checker in the list.
        Object obj = getKeys().get("PT_BIG_IMG");
        // A missing entry throws here instead of yielding an empty list; the cast below is
        // unchecked.
        Intrinsics.checkNotNull(obj);
        return Collections.singletonList((updateBounds<? extends Object>) obj);
    }
}
