/*
 * Holds a listener configuration and a set of events, and its constructor registers a modeToMode
 * listener, built with this instance, for measurement events; getConfig lets package code read the
 * private configuration.
 */
package o;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;
import java.util.Set;

public final class parsePathStrategy {
    private final copyOf.Listener config;
    final Set events;

    public parsePathStrategy(AppMeasurementSdk appMeasurementSdk, copyOf.Listener configuration) {
        config = configuration;
        appMeasurementSdk.registerOnMeasurementEventListener(new modeToMode(this));
        events = new HashSet();
    }

    static copyOf.Listener getConfig(parsePathStrategy analyticsConnector) {
        return analyticsConnector.config;
    }
}
