/*
 * Draws a dimmed overlay across the whole view with a transparent cut-out around a target
 * rectangle, so that one element is spotlighted. drawBitmap renders the overlay once into a cached
 * bitmap, and dispatchDraw copies that bitmap to the canvas. onLayout sets needsRedraw so that the
 * next draw rebuilds the bitmap at the new size. The target rectangle is given in screen
 * coordinates and is converted to this view's local space on every rebuild.
 */
package so.plotline.insights.FlowViews.TooltipViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import common.ViewUtils;

public class SpotlightView extends View {
    /**
     * Screen-space bounds of the element to reveal. drawBitmap reads a copy of it, so after
     * changing it set needsRedraw, or the cached bitmap keeps the old hole.
     */
    public RectF targetRect;
    public final int overlayColor;
    /**
     * Selects the cut-out: 1 is a rectangle, 2 is a rounded rectangle, and any other value is an
     * oval.
     */
    public final int shape;
    public final float padding;
    public final float cornerRadius;
    public Bitmap bitmap;
    public boolean needsRedraw = true;

    public SpotlightView(Context context, RectF targetRect, int shape, float padding, int overlayColor, float cornerRadius) {
        super(context);
        this.targetRect = targetRect;
        this.padding = padding;
        this.shape = shape;
        this.overlayColor = overlayColor;
        this.cornerRadius = cornerRadius;
    }

    public final void drawBitmap() {
        // Getting the width and height of this view
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        // A view that has not been measured returns here with needsRedraw still true, so the next
        // dispatchDraw tries again.
        if (width <= 0 || height <= 0) return;

        // Recycle the previous bitmap
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        // Creating a new bitmap with the same dimensions as this view
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(bitmap);

        // Drawing the overlay
        RectF overlayRect = new RectF(0, 0, width, height);
        Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        overlayPaint.setColor(overlayColor);
        overlayPaint.setAntiAlias(true);
        // Ensure the alpha channel is set correctly
        overlayPaint.setAlpha(Color.alpha(overlayColor));
        tempCanvas.drawRect(overlayRect, overlayPaint);

        // Punching a hole in the overlay at the position of the target view
        overlayPaint.setColor(Color.TRANSPARENT);
        // With a transparent source, SRC_OUT leaves zero alpha wherever the shape is drawn. This
        // clears the overlay pixels instead of painting over them.
        overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        RectF targetRect = new RectF(this.targetRect);
        RectF parentCoords = ViewUtils.getScreenRect(this);
        // Subtracting this view's screen origin turns screen coordinates into local ones, and
        // padding widens each side. For a target at (100,300) sized 200x50, a view origin of
        // (0,80) and padding 8, the hole spans (92,212) to (308,278).
        float xOffset = targetRect.left - parentCoords.left, yOffset = targetRect.top - parentCoords.top;
        targetRect = new RectF(
                xOffset-padding,
                yOffset-padding,
                xOffset+targetRect.right-targetRect.left+padding,
                yOffset+targetRect.bottom-targetRect.top+padding
        );

        if (shape == 1) { // rect
            tempCanvas.drawRect(targetRect, overlayPaint);
        } else if (shape == 2) { // rounded rect
            tempCanvas.drawRoundRect(targetRect, this.cornerRadius, this.cornerRadius, overlayPaint);
        } else { // default to oval
            tempCanvas.drawOval(targetRect, overlayPaint);
        }

        needsRedraw = false;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Only redraw the bitmap if needed
        if (needsRedraw || bitmap == null || bitmap.isRecycled()) {
            drawBitmap();
        }

        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        needsRedraw = true;
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }
}
