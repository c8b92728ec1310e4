/*
 * Wraps another drawable and scales it into its bounds using a Fresco ScaleType and an optional
 * focus point. updateMatrix either gives the child the full bounds and drops the matrix, or lays
 * the child out at its intrinsic size and builds a transform from the scale type. draw clips to
 * the bounds and applies that matrix. refreshState runs before drawing and before reporting the
 * transform, recomputing the matrix when the child's intrinsic size or a stateful scale type's
 * state has changed. Setters recompute and invalidate only when the new value differs.
 */
package app;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.facebook.common.internal.Objects;
import com.facebook.common.internal.Preconditions;
import com.facebook.drawee.drawable.ForwardingDrawable;
import com.facebook.drawee.drawable.ScalingUtils;

public class ScalingDrawable extends ForwardingDrawable {
    /**
     * Intrinsic size seen at the last updateMatrix; refreshState compares it with the child's
     * current size to spot a resized child.
     */
    int intrinsicHeight = 0;
    int intrinsicWidth = 0;
    /**
     * State of a StatefulScaleType at the last refresh; setScaleType clears it so the next refresh
     * counts a change.
     */
    Object lastState;
    /**
     * Null means the child is drawn in the bounds without a transform; otherwise it points at
     * tempMatrix.
     */
    Matrix drawMatrix;
    PointF focusPoint = null;
    ScalingUtils.ScaleType scaleType;
    /**
     * Reused for every update so no matrix is allocated per recompute.
     */
    private Matrix tempMatrix = new Matrix();

    public ScalingDrawable(Drawable drawable, ScalingUtils.ScaleType scaleType) {
        super(Preconditions.checkNotNull(drawable));
        this.scaleType = scaleType;
    }

    @Override
    public Drawable setCurrent(Drawable drawable) {
        // A new child may have a different intrinsic size, so the matrix is rebuilt.
        Drawable previous = super.setCurrent(drawable);
        updateMatrix();
        return previous;
    }

    public ScalingUtils.ScaleType getScaleType() {
        return this.scaleType;
    }

    public void setScaleType(ScalingUtils.ScaleType scaleType) {
        if (!Objects.equal(this.scaleType, scaleType)) {
            this.scaleType = scaleType;
            this.lastState = null;
            updateMatrix();
            invalidateSelf();
        }
    }

    public PointF getFocusPoint() {
        return this.focusPoint;
    }

    public void setFocusPoint(PointF pointF) {
        if (!Objects.equal(this.focusPoint, pointF)) {
            if (pointF == null) {
                this.focusPoint = null;
            } else {
                if (this.focusPoint == null) {
                    // Copies into a PointF owned by this drawable, so later changes to the
                    // caller's point have no effect here.
                    this.focusPoint = new PointF();
                }
                this.focusPoint.set(pointF);
            }
            updateMatrix();
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        refreshState();
        if (this.drawMatrix != null) {
            int save = canvas.save();
            // Clipping before concat keeps scaled content that overflows, such as a center crop,
            // inside the bounds.
            canvas.clipRect(getBounds());
            canvas.concat(this.drawMatrix);
            super.draw(canvas);
            canvas.restoreToCount(save);
            return;
        }
        super.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect rect) {
        updateMatrix();
    }

    // Recomputes the matrix when the drawable's size or the scale type's state has changed.
    private void refreshState() {
        boolean stateChanged = false;
        if (this.scaleType instanceof ScalingUtils.StatefulScaleType) {
            Object state = ((ScalingUtils.StatefulScaleType) this.scaleType).getState();
            // A null state always counts as changed, so a stateful type returning null recomputes
            // the matrix on every refresh.
            stateChanged = !(state != null && state.equals(this.lastState));
            this.lastState = state;
        }
        if (!(this.intrinsicWidth == getCurrent().getIntrinsicWidth() && this.intrinsicHeight == getCurrent().getIntrinsicHeight()) || stateChanged) {
            updateMatrix();
        }
    }

    void updateMatrix() {
        float focusX;
        Drawable current = getCurrent();
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        this.intrinsicWidth = current.getIntrinsicWidth();
        this.intrinsicHeight = current.getIntrinsicHeight();
        // A child reporting a non-positive intrinsic size has no natural size to scale, so it
        // simply fills the bounds.
        if (this.intrinsicWidth > 0 && this.intrinsicHeight > 0) {
            // An exact size match needs no transform.
            if (this.intrinsicWidth == width && this.intrinsicHeight == height) {
                current.setBounds(bounds);
                this.drawMatrix = null;
            } else if (this.scaleType == ScalingUtils.ScaleType.FIT_XY) {
                current.setBounds(bounds);
                this.drawMatrix = null;
            } else {
                // The child is laid out at its own size and the matrix maps that rectangle into
                // the bounds.
                current.setBounds(0, 0, this.intrinsicWidth, this.intrinsicHeight);
                ScalingUtils.ScaleType currentScaleType = this.scaleType;
                Matrix matrix = this.tempMatrix;
                int drawableWidth = this.intrinsicWidth;
                int drawableHeight = this.intrinsicHeight;
                // Without a focus point the focus defaults to the center, (0.5, 0.5).
                if (this.focusPoint != null) {
                    focusX = this.focusPoint.x;
                } else {
                    focusX = 0.5f;
                }
                currentScaleType.getTransform(matrix, bounds, drawableWidth, drawableHeight, focusX, this.focusPoint != null ? this.focusPoint.y : 0.5f);
                this.drawMatrix = this.tempMatrix;
            }
        } else {
            current.setBounds(bounds);
            this.drawMatrix = null;
        }
    }

    @Override
    public void getTransform(Matrix matrix) {
        // preConcat applies this drawable's scaling to child coordinates before the parent
        // transform.
        getParentTransform(matrix);
        refreshState();
        if (this.drawMatrix != null) {
            matrix.preConcat(this.drawMatrix);
        }
    }
}
