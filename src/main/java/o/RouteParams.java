package o;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import java.io.Serializable;
import java.util.Map;

public final class RouteParams {
    private final Bundle params;
    private final String route;

    public RouteParams(String route, Bundle params) {
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(params, "params");
        this.route = route;
        this.params = params;
    }

    public final Bundle getParams() {
        return this.params;
    }

    public final String getRoute() {
        return this.route;
    }

    /**
     * The map is converted before the null checks run, because this(...) must come first; a null
     * map reaches MapsKt.toList, which throws NullPointerException.
     */
    public RouteParams(String route, Map<String, ? extends Serializable> params) {
        this(route, androidx.core.os.BundleKt.bundleOf(kotlin.collections.MapsKt.toList(params).toArray(new kotlin.Pair[0])));
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(params, "params");
    }
}
