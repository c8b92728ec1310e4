/*
 * Listens to measurement SDK events and, when the event name is in the owning filter's name set,
 * sends a bundle with the mapped name under "events" to the filter's listener as message code 2.
 */
package o;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

final class AnalyticsEventListener implements AppMeasurementSdk.OnEventListener {

    final AnalyticsEventFilter owner;

    public AnalyticsEventListener(AnalyticsEventFilter owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestampMillis) {

        if (owner.eventNames.contains(name)) {

            Bundle bundle1 = new Bundle();
            bundle1.putString("events", EventNameMapper.map(name));


            AnalyticsEventFilter.getListener(owner).onMessage(2, bundle1);
        }
    }
}
