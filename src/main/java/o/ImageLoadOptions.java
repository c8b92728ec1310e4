package o;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Request options whose setters return this type, so calls can be chained.
 */
public final class ImageLoadOptions extends ImageRequestOptions implements Cloneable {
    /**
     * Each wrapper casts the superclass result back to this type. The cast succeeds only while
     * that result's runtime class is ImageLoadOptions; otherwise the call throws
     * ClassCastException.
     */
    public ImageLoadOptions withSizeMultiplier(float multiplier) {
        return (ImageLoadOptions) super.sizeMultiplier(multiplier);
    }

    public ImageLoadOptions withSkipMemoryCache(boolean skip) {
        return (ImageLoadOptions) super.skipMemoryCache(skip);
    }

    public ImageLoadOptions withOnlyRetrieveFromCache(boolean onlyFromCache) {
        return (ImageLoadOptions) super.onlyRetrieveFromCache(onlyFromCache);
    }

    public ImageLoadOptions withCacheStrategy(CacheStrategy strategy) {
        return (ImageLoadOptions) super.cacheStrategy(strategy);
    }

    public ImageLoadOptions withPriority(Priority priority) {
        return (ImageLoadOptions) super.priority(priority);
    }

    public ImageLoadOptions withPlaceholderDrawable(Drawable drawable) {
        return (ImageLoadOptions) super.placeholderDrawable(drawable);
    }

    public ImageLoadOptions withErrorResource(int resourceId) {
        return (ImageLoadOptions) super.errorResource(resourceId);
    }

    public ImageLoadOptions withErrorDrawable(Drawable drawable) {
        return (ImageLoadOptions) super.errorDrawable(drawable);
    }

    public ImageLoadOptions withSquareSize(int size) {
        return (ImageLoadOptions) super.squareSize(size);
    }

    public ImageLoadOptions withAnimationPool(boolean useAnimationPool) {
        return (ImageLoadOptions) super.useAnimationPool(useAnimationPool);
    }

    public ImageLoadOptions withOverrideSize(int width, int height) {
        return (ImageLoadOptions) super.overrideSize(width, height);
    }

    public ImageLoadOptions withPlaceholderResource(int resourceId) {
        return (ImageLoadOptions) super.placeholderResource(resourceId);
    }

    public ImageLoadOptions withSignature(SignatureKey signature) {
        return (ImageLoadOptions) super.signature(signature);
    }

    /**
     * The same cast rule applies to the copy, so a copy of another class fails here rather than
     * later in the chain.
     */
    public ImageLoadOptions copyOptions() {
        return (ImageLoadOptions) super.copy();
    }

    public <Y> ImageLoadOptions withOption(OptionKey<Y> key, Y value) {
        return (ImageLoadOptions) super.setOption(key, value);
    }

    public ImageLoadOptions withResourceClass(Class<?> resourceClass) {
        return (ImageLoadOptions) super.resourceClass(resourceClass);
    }

    public ImageLoadOptions withFormat(DecodeFormat decodeFormat) {
        return (ImageLoadOptions) super.format(decodeFormat);
    }

    public ImageLoadOptions withDownsample(DownsampleStrategy downsampleStrategy) {
        return (ImageLoadOptions) super.downsample(downsampleStrategy);
    }

    public ImageLoadOptions withCenterCrop() {
        return (ImageLoadOptions) super.centerCrop();
    }

    public ImageLoadOptions withFitCenter() {
        return (ImageLoadOptions) super.fitCenter();
    }

    public ImageLoadOptions withCenterInside() {
        return (ImageLoadOptions) super.centerInside();
    }

    public ImageLoadOptions withCircleCrop() {
        return (ImageLoadOptions) super.circleCrop();
    }

    public ImageLoadOptions withoutTransform() {
        return (ImageLoadOptions) super.dontTransform();
    }

    public ImageLoadOptions withoutAnimation() {
        return (ImageLoadOptions) super.dontAnimate();
    }

    public ImageLoadOptions withTransform(ResourceTransformation<Bitmap> resourceTransformation) {
        return (ImageLoadOptions) super.transform(resourceTransformation);
    }

    @SafeVarargs
    public final ImageLoadOptions withTransforms(ResourceTransformation<Bitmap>... resourceTransformationArr) {
        return (ImageLoadOptions) super.transforms(resourceTransformationArr);
    }

    @Deprecated
    @SafeVarargs
    public final ImageLoadOptions withLegacyTransforms(ResourceTransformation<Bitmap>... resourceTransformationArr) {
        return (ImageLoadOptions) super.legacyTransforms(resourceTransformationArr);
    }

    /**
     * Accepts options of any BaseImageOptions subtype, but the result is still cast to this type.
     */
    public ImageLoadOptions withOptions(BaseImageOptions<?> otherOptions) {
        return (ImageLoadOptions) super.apply(otherOptions);
    }

    public ImageLoadOptions withLock() {
        return (ImageLoadOptions) super.lock();
    }

    public ImageLoadOptions withAutoClone() {
        return (ImageLoadOptions) super.autoClone();
    }
}
