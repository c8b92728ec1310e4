/*
 * Keeps an EventConnector listener and, on construction, registers with the AppMeasurementSdk a
 * MeasurementEventForwarder that wraps this registrar.
 */
package o;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class EventListenerRegistrar {
    private final EventConnector.Listener callback;

    public EventListenerRegistrar(AppMeasurementSdk appMeasurementSdk, EventConnector.Listener listener) {
        this.callback = listener;
        appMeasurementSdk.registerOnMeasurementEventListener(new MeasurementEventForwarder(this));
    }

    /**
     * Static package-level accessor for the private listener.
     */
    static EventConnector.Listener getCallback(EventListenerRegistrar registrar) {
        return registrar.callback;
    }
}
