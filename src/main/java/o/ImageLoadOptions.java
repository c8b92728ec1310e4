/*
 * Wraps Glide's RequestOptions so every setter returns ImageLoadOptions instead of the base type,
 * which keeps a chain of calls typed as this class. Each method forwards straight to the matching
 * parent method and casts the result back. All option state lives in the parent. Calls mutate
 * these options in place unless auto-clone is on, in which case they work on a copy. The lock and
 * auto-clone methods therefore change how every later call behaves, so call them last.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Request options whose setters return this type, so calls can be chained.
 */
public final class ImageLoadOptions extends RequestOptions implements Cloneable {
    public ImageLoadOptions withSizeMultiplier(float multiplier) {
        // The cast only works while the parent returns this object or a clone of it, because a
        // clone keeps the runtime class ImageLoadOptions.
        return (ImageLoadOptions) super.sizeMultiplier(multiplier);
    }

    public ImageLoadOptions withSkipMemoryCache(boolean skip) {
        return (ImageLoadOptions) super.skipMemoryCache(skip);
    }

    public ImageLoadOptions withOnlyRetrieveFromCache(boolean onlyFromCache) {
        return (ImageLoadOptions) super.onlyRetrieveFromCache(onlyFromCache);
    }

    public ImageLoadOptions withCacheStrategy(DiskCacheStrategy strategy) {
        return (ImageLoadOptions) super.diskCacheStrategy(strategy);
    }

    public ImageLoadOptions withPriority(Priority priority) {
        return (ImageLoadOptions) super.priority(priority);
    }

    public ImageLoadOptions withPlaceholderDrawable(Drawable drawable) {
        return (ImageLoadOptions) super.placeholder(drawable);
    }

    public ImageLoadOptions withErrorResource(int resourceId) {
        return (ImageLoadOptions) super.error(resourceId);
    }

    public ImageLoadOptions withErrorDrawable(Drawable drawable) {
        return (ImageLoadOptions) super.error(drawable);
    }

    public ImageLoadOptions withSquareSize(int size) {
        // The single size is used for both width and height, so 100 requests a 100x100 target.
        return (ImageLoadOptions) super.override(size);
    }

    public ImageLoadOptions withAnimationPool(boolean useAnimationPool) {
        return (ImageLoadOptions) super.useAnimationPool(useAnimationPool);
    }

    public ImageLoadOptions withOverrideSize(int width, int height) {
        return (ImageLoadOptions) super.override(width, height);
    }

    public ImageLoadOptions withPlaceholderResource(int resourceId) {
        return (ImageLoadOptions) super.placeholder(resourceId);
    }

    public ImageLoadOptions withSignature(Key signature) {
        return (ImageLoadOptions) super.signature(signature);
    }

    public ImageLoadOptions copyOptions() {
        // Returns an independent copy, which can still be changed after this instance is locked or
        // shared.
        return (ImageLoadOptions) super.clone();
    }

    public <Y> ImageLoadOptions withOption(Option<Y> key, Y value) {
        return (ImageLoadOptions) super.set(key, value);
    }

    public ImageLoadOptions withResourceClass(Class<?> resourceClass) {
        return (ImageLoadOptions) super.decode(resourceClass);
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
        // Clears any transformations set earlier in the chain, so call it before adding new
        // transforms, not after.
        return (ImageLoadOptions) super.dontTransform();
    }

    public ImageLoadOptions withoutAnimation() {
        return (ImageLoadOptions) super.dontAnimate();
    }

    public ImageLoadOptions withTransform(Transformation<Bitmap> resourceTransformation) {
        return (ImageLoadOptions) super.transform(resourceTransformation);
    }

    @SafeVarargs
    public final ImageLoadOptions withTransforms(Transformation<Bitmap>... resourceTransformationArr) {
        return (ImageLoadOptions) super.transform(resourceTransformationArr);
    }

    @Deprecated
    @SafeVarargs
    public final ImageLoadOptions withLegacyTransforms(Transformation<Bitmap>... resourceTransformationArr) {
        return (ImageLoadOptions) super.transforms(resourceTransformationArr);
    }

    public ImageLoadOptions withOptions(BaseRequestOptions<?> otherOptions) {
        // Copies the options that were set on otherOptions onto this instance, overriding values
        // it already had.
        return (ImageLoadOptions) super.apply(otherOptions);
    }

    public ImageLoadOptions withLock() {
        // After locking, a further change fails unless auto-clone is enabled, in which case it is
        // made on a copy.
        return (ImageLoadOptions) super.lock();
    }

    public ImageLoadOptions withAutoClone() {
        // Locks these options and makes later setters return modified clones, so a shared default
        // is never changed.
        return (ImageLoadOptions) super.autoClone();
    }
}
