package o;

import kotlin.jvm.internal.Intrinsics;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports a shake when the measured acceleration exceeds 2.3 g.
 */
public final class ShakeDetector implements SensorEventListener {

    private OnShakeListener listener;

    /**
     * Shake listener interface, the receiver of alerts from ShakeDetector
     */
    public interface OnShakeListener {

        /**
         * Called when phone is shaken
         */
        void onShake();
    }

    /**
     * Set the listener that will receive onShake() alerts
     * @param listener OnShakeListener
     */
    public final void setListener(final OnShakeListener listener) {
        // Every entry point returns early once CrashGuard has disabled this instance. Any
        // throwable goes to CrashGuard instead of escaping the callback.
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            this.listener = listener;
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, this);
        }
    }

    /**
     * Listen for sensor manager events
     * @param event SensorEvent
     */
    @Override
    public void onSensorChanged(final SensorEvent event) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(event, "event");

            // Read once so the null check and the call use the same listener even if setListener
            // runs meanwhile.
            OnShakeListener listener = this.listener;
            if (listener != null) {
                // Expects at least three values, as an accelerometer reports. A shorter array
                // throws and is handed to CrashGuard.
                float x = event.values[0];
                float y =  event.values[1];
                float z =  event.values[2];

                // Gforce will be relatively close to 1 g. Therefore, gForce will approximately be 1
                // when there is no movement.
                double gX = x / SensorManager.GRAVITY_EARTH;
                double gY = y / SensorManager.GRAVITY_EARTH;
                double gZ = z / SensorManager.GRAVITY_EARTH;

                // This is the magnitude in g; a device at rest reading (0, 0, 9.81) gives 1.0.
                // Every event above 2.3 calls onShake again, since there is no debounce.
                double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
                if (gForce > 2.3) {
                    listener.onShake();
                }

            }
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, this);
        }
    }

    /**
     * Unused, but required to implement interfaces
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            // Accuracy changes are ignored; only the argument is checked.
            Intrinsics.checkNotNullParameter(sensor, "sensor");
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, this);
        }
    }
}
