package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PtBigImageSource extends TemplateValidator {
    private ContentValidator validator;

    public PtBigImageSource(ContentValidator validator) {
        super(validator.getKeys());
        this.validator = validator;
    }

    @Override
    public boolean validate() {
        // Short-circuits: the key check runs only if the delegate validator passes.
        return this.validator.validate() && super.validateKeys();
    }

    @Override
    public List<Checker<?>> loadCheckers() {
        // The PT_BIG_IMG entry must be present, and is passed to ListCasts.asList as the checker
        // list.
        Object obj = getKeys().get("PT_BIG_IMG");
        Intrinsics.checkNotNull(obj);
        return ListCasts.asList(obj);
    }
}
