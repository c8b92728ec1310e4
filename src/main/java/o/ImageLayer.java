/*
 * A Lottie layer that draws one bitmap. The bitmap comes from a registered IMAGE callback if that
 * yields one, else from the drawable's lookup for the layer, else from the image asset found at
 * construction. drawLayer scales the destination by ScaleUtils.dpScale() and, when the drawable's
 * ag$a() is true, sizes it from the asset rather than from the bitmap. getBounds reports the asset
 * size mapped through boundsMatrix. addValueCallback installs or clears the color filter and
 * bitmap overrides that drawing reads.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

public class ImageLayer extends LayerBase {
    private final Paint paint;
    private final Rect srcRect;
    private final Rect dstRect;
    private final ImageAsset imageAsset;
    private AnimatedValue<ColorFilter, ColorFilter> colorFilterOverride;
    private AnimatedValue<Bitmap, Bitmap> bitmapOverride;

    ImageLayer(LottieDrawable drawable, Layer layer) {
        super(drawable, layer);
        this.paint = new LayerPaint(3);
        this.srcRect = new Rect();
        this.dstRect = new Rect();
        // This may be null. drawLayer then draws nothing, and getBounds keeps the bounds that the
        // superclass computed.
        this.imageAsset = drawable.$values(layer.HaptikSDK$b());
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix matrix, int alpha) {
        Bitmap bitmap = this.getBitmap();
        // A null or recycled bitmap is skipped, and the layer draws nothing this frame.
        if(bitmap != null && !bitmap.isRecycled()) {
            if(this.imageAsset == null) {
                return;
            }

            float scale = ScaleUtils.dpScale();
            this.paint.setAlpha(alpha);
            if(this.colorFilterOverride != null) {
                this.paint.setColorFilter(this.colorFilterOverride.getValue());
            }

            // Saving and restoring the canvas keeps the concatenated matrix from affecting later
            // drawing.
            canvas.save();
            canvas.concat(matrix);
            this.srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // The source is always the whole bitmap, and the destination size is a dimension times
            // scale, truncated to int. For example, with scale 2 and a 50x40 bitmap, the bitmap
            // branch gives a 100x80 destination.
            if(this.lottieDrawable.ag$a()) {
                this.dstRect.set(0, 0, ((int)(this.imageAsset.getWidth() * scale)), ((int)(this.imageAsset.getHeight() * scale)));
            }
            else {
                this.dstRect.set(0, 0, ((int)(bitmap.getWidth() * scale)), ((int)(bitmap.getHeight() * scale)));
            }

            canvas.drawBitmap(bitmap, this.srcRect, this.dstRect, this.paint);
            canvas.restore();
        }
    }

    @Override
    public void getBounds(RectF bounds, Matrix matrix, boolean applyParents) {
        // The superclass result is replaced whole when an asset exists; only then is the rectangle
        // mapped through boundsMatrix.
        super.getBounds(bounds, matrix, applyParents);
        if(this.imageAsset != null) {
            float scale = ScaleUtils.dpScale();
            bounds.set(0f, 0f, this.imageAsset.getWidth() * scale, this.imageAsset.getHeight() * scale);
            this.boundsMatrix.mapRect(bounds);
        }
    }

    private Bitmap getBitmap() {
        // A callback that returns null falls through to the drawable and asset sources.
        if(this.bitmapOverride != null) {
            Bitmap callbackBitmap = this.bitmapOverride.getValue();
            if(callbackBitmap != null) {
                return callbackBitmap;
            }
        }

        // The lookup uses the same accessor that the constructor used to find imageAsset.
        Bitmap drawableBitmap = this.lottieDrawable.values(this.layerModel.HaptikSDK$b());
        if(drawableBitmap != null) {
            return drawableBitmap;
        }

        if(this.imageAsset != null) {
            return this.imageAsset.getBitmap();
        }

        return null;
    }

    @Override
    public <T> void addValueCallback(T property, LayerValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // Properties are matched by identity, and a null callback clears the matching override.
        if(property == LayerProperty.COLOR_FILTER) {
            if(callback == null) {
                this.colorFilterOverride = null;
            }
            else {
                this.colorFilterOverride = new CallbackAnimatedValue<>(callback);
            }

            // A COLOR_FILTER property never also sets the bitmap override.
            return;
        }

        if(property == LayerProperty.IMAGE) {
            if(callback == null) {
                this.bitmapOverride = null;
            }
            else {
                this.bitmapOverride = new CallbackAnimatedValue<>(callback);
            }
        }
    }
}
