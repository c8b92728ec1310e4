/*
 * Paints a horizontal progress bar inside its bounds: a full-width rounded track in
 * backgroundPaint with a rounded fill on top, covering the progress fraction of the width in
 * progressPaint. The fill's gradient shader is rebuilt from startColor and endColor whenever the
 * bounds or either color changes. Because the gradient spans the whole bounds width, a partial
 * fill shows only the start of the color range.
 */
package app;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/** Draws a rounded bar whose filled part is painted with a horizontal gradient. */
public final class GradientProgressDrawable extends Drawable implements Drawable.Callback {
    public final Paint backgroundPaint = new Paint(1);
    public final Paint progressPaint = new Paint(1);
    public final RectF rect = new RectF();
    public float barHeight;
    public float cornerRadius;
    public int endColor;
    public float height;
    /**
     * Fraction of the bounds width that is filled. At the default 0.9, a 200 px wide bar gets a
     * 180 px fill.
     */
    public float progress = 0.9f;
    public int startColor;

    public final Paint getBackgroundPaint() {
        return this.backgroundPaint;
    }

    public final void setStartColor(int color) {
        // Skipping unchanged colors avoids rebuilding the shader and requesting a redraw for
        // nothing.
        if (this.startColor != color) {
            this.startColor = color;
            Rect bounds = this.getBounds();
            this.updateShader(bounds);
            this.invalidateSelf();
        }

    }

    public final void setEndColor(int color) {
        if (this.endColor != color) {
            this.endColor = color;
            Rect bounds = this.getBounds();
            this.updateShader(bounds);
            this.invalidateSelf();
        }

    }

    public final void setBarHeight(float barHeight) {
        // Half the bar height as the radius gives fully rounded ends: a bar height of 8 gives a
        // radius of 4.
        this.cornerRadius = barHeight / 2f;
        this.barHeight = barHeight;
        this.invalidateSelf();
    }

    public final void setHeight(float height) {
        // Only getIntrinsicHeight reads this, and draw works from the bounds, so no redraw is
        // requested.
        this.height = height;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // Shifting the origin to the bounds' corner lets the rectangles start at x=0, which
        // matches the shader's start at x=0.
        canvas.translate(this.getBounds().left, this.getBounds().top);
        // The bar is centered vertically. With a bounds height of 40 and a bar height of 8, it
        // runs from y=16 to y=24.
        this.rect.set(0f, this.getBounds().height() / 2f - this.barHeight / ((float) 2), this.getBounds().width(), this.getBounds().height() / 2f + this.barHeight / ((float) 2));
        canvas.drawRoundRect(this.rect, this.cornerRadius, this.cornerRadius, this.backgroundPaint);
        this.rect.set(0f, this.getBounds().height() / 2f - this.barHeight / ((float) 2), this.getBounds().width() * this.progress, this.getBounds().height() / 2f + this.barHeight / ((float) 2));
        canvas.drawRoundRect(this.rect, this.cornerRadius, this.cornerRadius, this.progressPaint);
        canvas.restore();
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since the rounded corners leave some pixels transparent.
        return -3;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) this.height;
    }

    @Override
    public void setAlpha(int alpha) {
        this.progressPaint.setAlpha(alpha);
        this.backgroundPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.progressPaint.setColorFilter(colorFilter);
        this.backgroundPaint.setColorFilter(colorFilter);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // Invalidation from a drawable that has this one as its callback is passed on as a redraw
        // of this drawable.
        this.invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        // Nothing to schedule; this drawable is not animated.
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        // Nothing to unschedule; this drawable is not animated.
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // The shader's end point and center line come from the bounds, so it must follow every
        // bounds change.
        this.updateShader(bounds);
    }

    public final void updateShader(Rect bounds) {
        Paint paint = this.progressPaint;
        // The start and end y are equal, so colors vary only along x. CLAMP keeps the end colors
        // beyond the gradient line.
        float startY = bounds.exactCenterY();
        float endX = (float) bounds.width();
        float endY = bounds.exactCenterY();
        int fromColor = this.startColor;
        int toColor = this.endColor;
        LinearGradient gradient = new LinearGradient(0f, startY, endX, endY, fromColor, toColor, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
    }
}
