/*
 * Draws the wrapped drawable unscaled at its own intrinsic size, placed at the top-left corner of
 * this drawable's bounds and clipped to them. updateBounds sets the delegate's bounds to its
 * intrinsic size and stores a translation matrix that draw and getTransform apply. It runs when
 * the delegate is swapped, when the bounds change, and from draw when the delegate's intrinsic
 * size differs from the cached one. A delegate without a positive intrinsic width and height fills
 * the bounds instead.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.ForwardingDrawable;

/**
 * A wrapper Drawable that uses its wrapped Drawable's intrinsic size as bounds.
 */
public class IntrinsicBoundsDrawable extends ForwardingDrawable {

    // Cache intrinsic width and height so we can detect changes and recompute the draw matrix.
    private Matrix drawMatrix;
    private int intrinsicWidth;
    private int intrinsicHeight;
    /**
     * Reused by every update so no matrix is allocated each time; drawMatrix either points at it
     * or is null.
     */
    private Matrix tmpMatrix;

    protected IntrinsicBoundsDrawable() {
        super(null);
    }

    @Override
    public Drawable setCurrent(Drawable newDelegate) {
        Drawable previousDelegate = super.setCurrent(newDelegate);
        updateBounds();
        return previousDelegate;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds();
    }

    @Override
    public void draw(Canvas canvas) {
        updateIfSizeChanged();
        if (drawMatrix != null) {
            int saveCount = canvas.save();
            // The clip cuts off any part of a delegate larger than these bounds; restoreToCount
            // below undoes both the clip and the translation.
            canvas.clipRect(getBounds());
            canvas.concat(drawMatrix);
            super.draw(canvas);
            canvas.restoreToCount(saveCount);
        } else {
            super.draw(canvas);
        }
    }

    private void updateIfSizeChanged() {
        if (intrinsicWidth != getCurrent().getIntrinsicWidth()
                || intrinsicHeight != getCurrent().getIntrinsicHeight()) {
            updateBounds();
        }
    }

    private void updateBounds() {
        final Drawable current = getCurrent();
        final Rect bounds = getBounds();

        intrinsicWidth = current.getIntrinsicWidth();
        intrinsicHeight = current.getIntrinsicHeight();

        // Example: bounds (10,20)-(110,220) and an intrinsic size of 50x40 give delegate bounds
        // (0,0,50,40) and a translate of (10,20), so it draws at (10,20)-(60,60).
        if (intrinsicWidth > 0 && intrinsicHeight > 0) {
            current.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            if (tmpMatrix == null) {
                tmpMatrix = new Matrix();
            }
            tmpMatrix.setTranslate(bounds.left, bounds.top);
            drawMatrix = tmpMatrix;
        } else {
            // If our intrinsic size was invalid use our own bounds.
            current.setBounds(bounds);
            drawMatrix = null;
        }
    }

    @Override
    public void getTransform(Matrix outMatrix) {
        super.getTransform(outMatrix);
        if (drawMatrix != null) {
            // preConcat applies the translation before the inherited transform, the same order
            // draw uses with canvas.concat.
            outMatrix.preConcat(drawMatrix);
        }
    }
}
