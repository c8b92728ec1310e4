package o;

import android.os.Bundle;

import java.io.Serializable;
import java.util.Map;

public final class RouteParams {
    private final Bundle params;
    private final String route;

    public RouteParams(String route, Bundle params) {
        NullChecks.requireParameter(route, "route");
        NullChecks.requireParameter(params, "params");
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
     * map reaches BundleUtils.toBundle.
     */
    public RouteParams(String route, Map<String, ? extends Serializable> params) {
        this(route, BundleUtils.toBundle(params));
        NullChecks.requireParameter(route, "route");
        NullChecks.requireParameter(params, "params");
    }
}
