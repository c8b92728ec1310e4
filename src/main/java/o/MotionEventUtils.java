/*
 * Stateless helpers for gesture code that reduce a multi-touch MotionEvent to one X or Y
 * coordinate. Both methods treat the pointer being lifted in an ACTION_POINTER_UP event as already
 * gone, so a gesture focus does not jump toward a finger that is leaving.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.view.MotionEvent;

public final class MotionEventUtils {
    public static final MotionEventUtils INSTANCE = new MotionEventUtils();

    private MotionEventUtils() {
    }

    // Pointer being lifted (ACTION_POINTER_UP) is left out. With excludeReleasedPointer the X values of the
    // remaining pointers are averaged, otherwise the X of the last remaining pointer is returned.
    public static final float getAverageX(MotionEvent event, boolean excludeReleasedPointer) {
        float x;
        Intrinsics.checkNotNullParameter(event, "event");
        int releasedPointerIndex = -1;
        // Action value 6 is MotionEvent.ACTION_POINTER_UP; for any other action the index stays
        // -1, which matches no pointer, so every pointer is counted.
        if (event.getActionMasked() == 6) {
            releasedPointerIndex = event.getActionIndex();
        }
        if (excludeReleasedPointer) {
            float sum = 0.0f;
            int count = 0;
            int pointerCount = event.getPointerCount();
            int i = 0;
            while (i < pointerCount) {
                if (i != releasedPointerIndex) {
                    sum += event.getX(i);
                    count++;
                }
                i++;
            }
            // Example: pointers at x = 10, 20 and 60 with pointer 2 lifting gives (10 + 20) / 2 =
            // 15. A pointer-up event has at least two pointers, so count is at least 1 here.
            x = sum / ((float) count);
        } else {
            int index = event.getPointerCount() - 1;
            // If the lifting pointer is the last one, this steps back one index. Example: with 3
            // pointers and index 2 lifting, getX(1) is read.
            x = event.getX(index == releasedPointerIndex ? index - 1 : index);
            return x;
        }
        return x;
    }

    // Same as getAverageX, for the Y axis.
    public static final float getAverageY(MotionEvent event, boolean excludeReleasedPointer) {
        float y;
        Intrinsics.checkNotNullParameter(event, "event");
        int releasedPointerIndex = -1;
        // Same released-pointer check as in getAverageX, using the action index of the lifting
        // pointer.
        if (event.getActionMasked() == 6) {
            releasedPointerIndex = event.getActionIndex();
        }
        if (excludeReleasedPointer) {
            float sum = 0.0f;
            int count = 0;
            int pointerCount = event.getPointerCount();
            int i = 0;
            while (i < pointerCount) {
                if (i != releasedPointerIndex) {
                    sum += event.getY(i);
                    count++;
                }
                i++;
            }
            y = sum / ((float) count);
        } else {
            int index = event.getPointerCount() - 1;
            // Example: with 2 pointers and index 1 lifting, getY(0) is read.
            y = event.getY(index == releasedPointerIndex ? index - 1 : index);
            return y;
        }
        return y;
    }
}
