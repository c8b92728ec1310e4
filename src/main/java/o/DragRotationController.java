/*
 * Turns drags on a view into an accumulated 2D rotation reported to a callback. onTouch feeds
 * events to a GestureDetector that calls back into this object. onDown records the touch point.
 * onScroll scales each move by 1/sensitivity, rotates it by the latest angle from onAngleChanged,
 * adds it to the rotation and clamps its y to ±45. Single taps go straight to the callback.
 */
package o;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class DragRotationController extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, OrientationTracker.AngleListener {

    private final RotationCallback callback;
    private final GestureDetector gestureDetector;
    private final float sensitivity;
    private final PointF lastTouch = new PointF();
    /**
     * Accumulated rotation; the callback receives this same instance on every scroll.
     */
    private final PointF rotation = new PointF();
    /**
     * Volatile so a write by any thread in onAngleChanged is seen by onScroll.
     */
    private volatile float angleRadians;


    public DragRotationController(Context context, RotationCallback callback, float sensitivity) {
        this.callback = callback;
        this.sensitivity = sensitivity;
        this.gestureDetector = new GestureDetector(context, this);
        // Starts at π until the first angle update arrives.
        this.angleRadians = (float) Math.PI;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        lastTouch.set(e.getX(), e.getY());
        // Returning true lets onTouch report the gesture as handled, so the scroll events that
        // follow are delivered.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Uses the stored last point instead of distanceX and distanceY. Example: sensitivity 2
        // and a 10 px move give a delta of 5.
        float deltaX = (e2.getX() - lastTouch.x) / sensitivity;
        float deltaY = (e2.getY() - lastTouch.y) / sensitivity;
        lastTouch.set(e2.getX(), e2.getY());
        // At the initial angle π, cos is -1 and sin is about 0, so x grows by deltaX and y shrinks
        // by deltaY.
        double a = angleRadians;
        float cosAngle = (float) Math.cos(a);
        float sinAngle = (float) Math.sin(a);

        // Update rotation
        rotation.x -= cosAngle * deltaX - sinAngle * deltaY;
        rotation.y += sinAngle * deltaX + cosAngle * deltaY;

        // Clamp rotation
        rotation.y = Math.max(-45.0f, Math.min(45.0f, rotation.y));

        // Report the new rotation
        callback.onRotationChanged(rotation);

        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return callback.onTapped();
    }

    @Override
    public void onAngleChanged(float[] matrix, float angleRadians) {
        // Stores the negated angle; the matrix argument is ignored.
        this.angleRadians = -angleRadians;
    }

    public interface RotationCallback {
        void onRotationChanged(PointF rotation);

        boolean onTapped();
    }
}
