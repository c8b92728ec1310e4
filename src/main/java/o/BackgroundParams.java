/*
 * Push-template parameter set whose only value is the PT_BG entry of the inherited keys map.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class BackgroundParams extends PushTemplateParams {

    @Override
    public List<updateBounds<? extends Object>> getParamValues() {
        // A missing or null PT_BG entry makes the check below throw instead of returning an empty
        // list.
        Object value = getKeys().get("PT_BG");
        Intrinsics.checkNotNull(value);
        return java.util.Collections.singletonList((updateBounds<? extends Object>) value);
    }

    public BackgroundParams(Map<String, ? extends updateBounds<? extends Object>> keys) {
        super(keys);
        Intrinsics.checkNotNullParameter(keys, "keys");
    }
}
