/*
 * Passes measurement SDK events to the owning connector's dispatcher with code 3. Each accepted
 * event becomes a bundle holding the event name, the timestamp and the original parameter bundle.
 */
package common;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

final class AppMeasurementForwarder implements AppMeasurementSdk.OnEventListener {
    final MeasurementConnector owner;

    public AppMeasurementForwarder(MeasurementConnector owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(String str, String str2, Bundle bundle, long j) {
        // An event is dropped when its first argument is null or when EventFilter rejects its
        // name.
        if (str != null && EventFilter.accepts(str2)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("name", str2);
            bundle2.putLong("timestampInMillis", j);
            bundle2.putBundle("params", bundle);
            MeasurementConnector.getDispatcher(this.owner).dispatch(3, bundle2);
        }
    }
}
