package o;

/**
 * The device-orientation tracker whose listener {@link DragRotationController} is (the spherical video
 * view's orientation listener: media3's own is package-private, so it cannot be named from here). Only the
 * listener its one caller implements is written.
 */
public final class OrientationTracker {

    private OrientationTracker() {
    }

    /** Told the device's rotation matrix and its roll, in radians, on each orientation change. */
    public interface AngleListener {
        void onAngleChanged(float[] matrix, float angleRadians);
    }
}
