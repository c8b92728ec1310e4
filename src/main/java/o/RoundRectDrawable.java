/*
 * Draws a rounded-rectangle outline with a vertical gradient stroke, shaped by a Material
 * ShapeAppearanceModel. The colors and tint feed the gradient, which draw rebuilds lazily whenever
 * shaderDirty has been set by a radius, tint, bounds or state change. The same model drives draw,
 * getOutline and getPadding, and each applies its round-rect logic only when the model reports a
 * round rect for the current bounds. Scratch Rect, RectF and Path objects are reused across calls,
 * so any of them handed out is overwritten by the next call.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.ColorUtils;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;

class RoundRectDrawable extends Drawable {

    private final ShapeAppearancePathProvider shadowHelper;

    private ColorStateList tintList;

    private int edgeColor;

    private int currentColor;

    // Primary shape & color variables
    private final Paint paint;
    /**
     * Package-visible; writing it directly skips the stroke width update and the shader rebuild
     * that setCornerRadius performs.
     */
    float cornerRadius;

    private int startColor;
    private int endColor;

    private final Path path = new Path();

    private final Rect boundsRect = new Rect();

    private ShapeAppearanceModel behavior;

    // To be used with drawRoundRect that requires a RectF
    private final RectF boundsF = new RectF();

    private final RectF currentBounds = new RectF();

    private final RoundRectConstantState constantState;

    /**
     * Set whenever an input of createGradient changes; draw rebuilds the shader and then clears
     * it.
     */
    private boolean shaderDirty;

    private int innerEdgeColor;

    RoundRectDrawable(ShapeAppearanceModel behavior) {
        this.shadowHelper = ShapeAppearancePathProvider.getInstance();
        this.constantState = new RoundRectConstantState();
        this.shaderDirty = true;
        this.behavior = behavior;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setCornerRadius(float radius) {
        if (cornerRadius != radius) {
            cornerRadius = radius;
            // Stroke width follows the radius: a radius of 6 gives a stroke of about 8.
            paint.setStrokeWidth(radius * 1.3333f);
            this.shaderDirty = true;
            invalidateSelf();
        }
    }

    void setBorderTint(ColorStateList tintList) {
        if (tintList != null) {
            // Looks up the color for the current state, with the old color as the fallback; a null
            // list leaves currentColor unchanged.
            this.currentColor = tintList.getColorForState(getState(), this.currentColor);
        }
        this.tintList = tintList;
        this.shaderDirty = true;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    /**
     * Only stores the colors; they take effect when the shader is next rebuilt.
     */
    void setColors(int startColor, int borderColor, int endColor, int backgroundColor) {
        this.startColor = startColor;
        this.edgeColor = borderColor;
        this.endColor = endColor;
        this.innerEdgeColor = backgroundColor;
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.shaderDirty) {
            this.paint.setShader(createGradient());
            this.shaderDirty = false;
        }

        // Strokes are centred on the path, so insetting by half the stroke width keeps the whole
        // stroke inside the bounds.
        float f = paint.getStrokeWidth() / 2.0f;

        copyBounds(boundsRect);
        this.boundsF.set(this.boundsRect);
        float maxRadius = behavior.getTopLeftCornerSize().getCornerSize(getCurrentBounds());

        // Clamps the radius to half the width: with a width of 100 and a corner size of 80, the
        // radius is 50.
        float min = Math.min(maxRadius, this.boundsF.width() / 2.0f);

        if (behavior.isRoundRect(getCurrentBounds())) {
            boundsF.inset(f, f);
            canvas.drawRoundRect(boundsF, min, min, paint);
        }
    }

    @Override
    public void getOutline(Outline outline) {
        if (behavior.isRoundRect(getCurrentBounds())) {
            // A round rect uses the top-left corner size as the outline radius, without any stroke
            // inset.
            float radius = behavior.getTopLeftCornerSize().getCornerSize(getCurrentBounds());
            outline.setRoundRect(getBounds(), radius);
            return;
        }
        copyBounds(this.boundsRect);
        this.boundsF.set(this.boundsRect);
        this.shadowHelper.calculatePath(behavior, 1.0f, this.boundsF, this.path);

        // Non-convex paths are skipped, leaving the outline as the caller passed it.
        if (this.path.isConvex()) {
            outline.setConvexPath(this.path);
        }
    }

    @Override
    public boolean getPadding(Rect padding) {
        if (behavior.isRoundRect(getCurrentBounds())) {
            // Pads every side by the rounded corner radius, but only for a round rect; the method
            // returns true either way.
            int v = Math.round(this.cornerRadius);
            padding.set(v, v, v, v);
        }
        return true;
    }

    /**
     * Returns one shared RectF, so callers must not keep it across calls.
     */
    protected RectF getCurrentBounds() {
        currentBounds.set(getBounds());
        return currentBounds;
    }

    public void setBehavior(ShapeAppearanceModel behavior) {
        this.behavior = behavior;
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // -3 and -2 are PixelFormat.TRANSLUCENT and PixelFormat.TRANSPARENT.
        return this.cornerRadius > 0 ? -3 : -2;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        this.shaderDirty = true;
    }

    @Override
    public boolean isStateful() {
        return (this.tintList != null && this.tintList.isStateful()) || super.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        if (this.tintList != null) {
            int newColor = this.tintList.getColorForState(state, this.currentColor);
            if (newColor != this.currentColor) {
                this.shaderDirty = true;
                this.currentColor = newColor;
            }
        }
        if (this.shaderDirty) {
            invalidateSelf();
        }
        // May return true even when the color is unchanged, if an earlier change already marked
        // the shader dirty.
        return this.shaderDirty;
    }

    private Shader createGradient() {
        Rect bounds = this.boundsRect;
        copyBounds(bounds);
        // Fraction of the height taken by each end band: a radius of 12 on a height of 48 gives
        // stops at 0, 0.25, 0.5, 0.5, 0.75 and 1.
        float pct = this.cornerRadius / bounds.height();

        // Each color is composited over the current tint color; the doubled 0.5 stop makes a hard
        // switch at mid-height between two fully transparent colors.
        return new LinearGradient(
                0, bounds.top,
                0, bounds.bottom,
                new int[]{
                        ColorUtils.compositeColors(this.startColor, this.currentColor),
                        ColorUtils.compositeColors(this.edgeColor, this.currentColor),
                        ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.edgeColor, 0), this.currentColor),
                        ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.innerEdgeColor, 0), this.currentColor),
                        ColorUtils.compositeColors(this.innerEdgeColor, this.currentColor),
                        ColorUtils.compositeColors(this.endColor, this.currentColor)
                },
                new float[]{0f, pct, 0.5f, 0.5f, 1f - pct, 1f},
                Shader.TileMode.CLAMP);
    }

    @Override
    public ConstantState getConstantState() {
        return this.constantState;
    }

    class RoundRectConstantState extends ConstantState {

        @Override
        public Drawable newDrawable() {
            // Returns this same instance, so every drawable obtained through the constant state
            // shares its state.
            return RoundRectDrawable.this;
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }

}
