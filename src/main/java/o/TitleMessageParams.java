package o;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class TitleMessageParams extends PushTemplateParams {

    @Override
    public List<ParamValue<? extends Object>> getParamValues() {
        // The order is fixed: title first, then message. Both PT_TITLE and PT_MSG must be present.
        ParamValue[] params = new ParamValue[2];
        Object value = getKeys().get("PT_TITLE");
        Intrinsics.checkNotNull(value);
        params[0] = (ParamValue) value;
        value = getKeys().get("PT_MSG");
        Intrinsics.checkNotNull(value);
        params[1] = (ParamValue) value;
        return (List) CollectionsKt.listOf(params);
    }

    public TitleMessageParams(Map<String, ? extends ParamValue<? extends Object>> keys) {
        super(keys);
        Intrinsics.checkNotNullParameter(keys, "keys");
    }
}
