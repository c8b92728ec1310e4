package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

/**
 * Exposes only the PT_BG value, which must be present in keys.
 */
public final class BackgroundParams extends PushTemplateParams {

    @Override
    public List<ParamValue<? extends Object>> getParamValues() {
        Object value = getKeys().get("PT_BG");
        Intrinsics.checkNotNull(value);
        return ParamLists.listOf(value);
    }

    public BackgroundParams(Map<String, ? extends ParamValue<? extends Object>> keys) {
        super(keys);
        Intrinsics.checkNotNullParameter(keys, "keys");
    }
}
