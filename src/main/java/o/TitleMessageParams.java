/*
 * Push-template parameter set whose values are the PT_TITLE and PT_MSG entries of the inherited
 * keys map, in that order.
 */
package o;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class TitleMessageParams extends PushTemplateParams {

    @Override
    public List<updateBounds<? extends Object>> getParamValues() {
        updateBounds[] params = new updateBounds[2];
        // If either key is missing or null, its check throws, so a partial list is never returned.
        Object value = getKeys().get("PT_TITLE");
        Intrinsics.checkNotNull(value);
        params[0] = (updateBounds) value;
        value = getKeys().get("PT_MSG");
        Intrinsics.checkNotNull(value);
        params[1] = (updateBounds) value;
        return (List) CollectionsKt.listOf(params);
    }

    public TitleMessageParams(Map<String, ? extends updateBounds<? extends Object>> keys) {
        super(keys);
        Intrinsics.checkNotNullParameter(keys, "keys");
    }
}
