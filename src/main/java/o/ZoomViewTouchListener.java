/*
 * Sends every touch event on the view it is attached to into zoomView.handleTouch, together with
 * the stored ScaleGestureDetector.
 */
package o;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.app.dream11.pdfviewer.ZoomView;

public final class ZoomViewTouchListener implements View.OnTouchListener {
    public final ScaleGestureDetector scaleDetector;
    public final ZoomView zoomView;

    public ZoomViewTouchListener(ZoomView zoomView, ScaleGestureDetector scaleGestureDetector) {
        this.zoomView = zoomView;
        this.scaleDetector = scaleGestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The value returned tells Android whether the event was consumed.
        return this.zoomView.handleTouch(this.scaleDetector, motionEvent);
    }
}
