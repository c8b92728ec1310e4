/*
 * Wraps Glide to put remote, resource and local images into ImageViews, to prefetch them, to fetch
 * them as a Drawable or Bitmap for a callback, and to clear its caches. Nearly every loader first
 * calls canLoadImages. That call measures the free heap, and when 5% or less remains it trims
 * Glide's memory and makes the caller request an empty string instead of the url. The display
 * methods pick a loader by the url's form and by which placeholder and fallback drawables are
 * present. The tracked variants attach RequestListeners that report a successful load to
 * ComponentLoadTracker, named by the view's content description. Most loaders catch exceptions and
 * pass them to CrashLogger rather than throwing.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.app.dream11.dream11.DreamApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;

import android.text.TextUtils;

import common.AppLog;
import common.ComponentLoadTracker;
import common.CrashLogger;
import common.UriUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ImageLoadingUtils {
    private static TaggedLogger log;

    /**
     * Glide is given the view's own context, so the request follows that context's lifecycle. A
     * null imageView throws inside the try and is only logged.
     */
    public static void loadImage(final String url, final ImageView imageView) {
        try {
            // When memory is low, an empty string is requested in place of url. The other loaders
            // repeat this substitution.
            final String requestUrl = canLoadImages(imageView.getContext()) ? url : "";
            Glide.with(imageView.getContext()).load(requestUrl).into(imageView);
        }
        catch (Exception ex) {
            CrashLogger.logException(ex);
        }
    }

    /**
     * Shows a user's official tick (the small badge next to a verified name) from url, as
     * loadImage does.
     */
    public static void loadTickInto(final String url, final ImageView imageView) {
        loadImage(url, imageView);
    }

    public static void loadImageTracked(final String url, final ImageView imageView, final Boolean shouldTrack, final String trackingParam, final String trackingValue) {
        try {
            final String requestUrl = canLoadImages(imageView.getContext()) ? url : "";
            // Both callbacks return false, so Glide still puts the image or error result into the
            // view itself; the listener only adds tracking.
            Glide.with(imageView.getContext()).load(requestUrl).listener(new RequestListener() {
                @Override
                public boolean onResourceReady(final Object resource, final Object model, final Target target, final DataSource dataSource, final boolean firstResource) {
                    return this.trackLoad();
                }

                public boolean trackLoad() {
                    // A load is tracked only when shouldTrack is true and the view has a non-empty
                    // content description, which becomes the tracked component name. A failed load
                    // is never tracked.
                    if (imageView.getContentDescription() != null && !imageView.getContentDescription().toString().isEmpty() && shouldTrack) {
                        new ComponentLoadTracker().track(String.valueOf(imageView.getContentDescription()), trackingParam, trackingValue);
                    }
                    return false;
                }

                @Override
                public boolean onLoadFailed(final GlideException ex, final Object model, final Target target, final boolean firstResource) {
                    return false;
                }
            }).into(imageView);
        }
        catch (Exception ex) {
            CrashLogger.logException(ex);
        }
    }

    public static void loadImageTrackedWithExtra(final String url, final ImageView imageView, final Boolean shouldTrack, final String trackingParam, final String trackingValue, final String trackingExtra) {
        try {
            final String requestUrl = canLoadImages(imageView.getContext()) ? url : "";
            // This is the same as loadImageTracked except that trackingExtra is passed through
            // trackWithEvent.
            Glide.with(imageView.getContext()).load(requestUrl).listener(new RequestListener() {
                @Override
                public boolean onResourceReady(final Object resource, final Object model, final Target target, final DataSource dataSource, final boolean firstResource) {
                    return this.trackLoadWithExtra();
                }

                public boolean trackLoadWithExtra() {
                    if (imageView.getContentDescription() != null && !imageView.getContentDescription().toString().isEmpty() && shouldTrack) {
                        new ComponentLoadTracker().trackWithEvent(String.valueOf(imageView.getContentDescription()), trackingParam, trackingValue, trackingExtra);
                    }
                    return false;
                }

                @Override
                public boolean onLoadFailed(final GlideException ex, final Object model, final Target target, final boolean firstResource) {
                    return false;
                }
            }).into(imageView);
        }
        catch (Exception ex) {
            CrashLogger.logException(ex);
        }
    }

    public static void setDrawableResource(final Context context, final int resId, final ImageView imageView) {
        try {
            // Under low memory the resource is not set and the view keeps its current image. A
            // null context does nothing.
            if (context != null && canLoadImages(context)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, resId));
            }
        }
        catch (Exception ex) {
            CrashLogger.logException(ex);
        }
    }

    public static void loadImageWithPlaceholderRes(final Context context, final String url, final ImageView imageView, final int placeholderRes) {
        if (context != null) {
            try {
                final String requestUrl = canLoadImages(context) ? url : "";
                // The placeholder shows while loading. No error drawable is set, so a failure is
                // left to Glide's default handling.
                Glide.with(context).load(requestUrl).apply(new RequestOptions().placeholder(placeholderRes)).into(imageView);
            }
            catch (Exception ex) {
                CrashLogger.logException(ex);
            }
        }
    }

    public static void loadImageWithPlaceholder(final Context context, final String url, final ImageView imageView, final Drawable placeholder) {
        if (context != null) {
            try {
                final String requestUrl = canLoadImages(context) ? url : "";
                Glide.with(context).load(requestUrl).apply(new RequestOptions().placeholder(placeholder)).into(imageView);
            }
            catch (Exception ex) {
                CrashLogger.logException(ex);
            }
        }
    }

    public static void preloadImage(final Context context, final String url) {
        if (context != null) {
            try {
                final String requestUrl = canLoadImages(context) ? url : "";
                // downloadOnly with DiskCacheStrategy.ALL fetches the data into the disk cache
                // without a target. The future from submit is dropped, so the caller gets neither
                // the result nor an error.
                Glide.with(context).downloadOnly().load(requestUrl)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).submit();
            }
            catch (Exception ex) {
                CrashLogger.logException(ex);
            }
        }
    }

    public static void loadImageWithFallbackTracked(final Context context, final String url, final ImageView imageView, final Drawable fallback, final Boolean shouldTrack, final String trackingParam, final String trackingValue) {
        if (context != null) {
            try {
                final String requestUrl = canLoadImages(context) ? url : "";
                // The fallback is shown if the load fails, and skipMemoryCache(true) makes this
                // request bypass Glide's memory cache.
                Glide.with(context).load(requestUrl)
                        .apply(((RequestOptions) new RequestOptions().error(fallback)).skipMemoryCache(true))
                        .addListener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(final Object resource, final Object model, final Target target, final DataSource dataSource, final boolean firstResource) {
                        return this.trackFallbackLoad();
                    }

                    public boolean trackFallbackLoad() {
                        // Unlike loadImageTracked, this also requires a non-null trackingParam.
                        // displayImage passes null with shouldTrack false, so its loads are never
                        // tracked.
                        if (shouldTrack && imageView.getContentDescription() != null && !imageView.getContentDescription().toString().isEmpty() && trackingParam != null) {
                            new ComponentLoadTracker().track(String.valueOf(imageView.getContentDescription()), trackingParam, trackingValue);
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(final GlideException ex, final Object model, final Target target, final boolean firstResource) {
                        return false;
                    }
                }).into(imageView);
            }
            catch (Exception ex) {
                CrashLogger.logException(ex);
            }
        }
    }

    public static void loadImageWithFallbackTrackedWithExtra(final Context context, final String url, final ImageView imageView, final Drawable fallback, final Boolean shouldTrack, final String trackingParam, final String trackingValue, final String trackingExtra) {
        if (context != null) {
            try {
                final String requestUrl = canLoadImages(context) ? url : "";
                Glide.with(context).load(requestUrl)
                        .apply(((RequestOptions) new RequestOptions().error(fallback)).skipMemoryCache(true))
                        .addListener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(final Object resource, final Object model, final Target target, final DataSource dataSource, final boolean firstResource) {
                        return this.trackFallbackLoadWithExtra();
                    }

                    public boolean trackFallbackLoadWithExtra() {
                        if (shouldTrack && imageView.getContentDescription() != null && !imageView.getContentDescription().toString().isEmpty() && trackingParam != null) {
                            new ComponentLoadTracker().trackWithEvent(String.valueOf(imageView.getContentDescription()), trackingParam, trackingValue, trackingExtra);
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(final GlideException ex, final Object model, final Target target, final boolean firstResource) {
                        return false;
                    }
                }).into(imageView);
            }
            catch (Exception ex) {
                CrashLogger.logException(ex);
            }
        }
    }

    public static void loadImageWithPlaceholderAndErrorRes(final Context context, final String url, final ImageView imageView, final int placeholderRes, final int errorRes) {
        if (context != null) {
            try {
                final String requestUrl = canLoadImages(context) ? url : "";
                // The placeholder shows while loading and errorRes replaces it if the load fails.
                Glide.with(context).load(requestUrl)
                        .apply(((RequestOptions) new RequestOptions().placeholder(placeholderRes)).error(errorRes)).into(imageView);
            }
            catch (Exception ex) {
                CrashLogger.logException(ex);
            }
        }
    }

    /**
     * listener may be null. It hears only about success; a failure just shows the fallback.
     */
    public static void loadImageWithListener(final Context context, final String url, final ImageView imageView, final Drawable placeholder, final Drawable fallback, final ImageLoadListener listener) {
        if (context != null) {
            try {
                final String requestUrl = canLoadImages(context) ? url : "";
                Glide.with(context).load(requestUrl)
                        .apply(((RequestOptions) new RequestOptions().placeholder(placeholder)).error(fallback))
                        .listener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(final Object resource, final Object model, final Target target, final DataSource dataSource, final boolean firstResource) {
                        return this.notifyListener();
                    }

                    public boolean notifyListener() {
                        if (listener != null) {
                            listener.onImageLoaded();
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(final GlideException ex, final Object model, final Target target, final boolean firstResource) {
                        return false;
                    }
                }).into(imageView);
            }
            catch (Exception ex) {
                CrashLogger.logException(ex);
            }
        }
    }

    @Deprecated
    public static boolean canLoadImages(final Context context) {
        // Only delegates, but every call can trim Glide's memory and force a GC as a side effect
        // of hasEnoughMemory.
        return hasEnoughMemory(context);
    }

    public static boolean hasEnoughMemory(final Context context) {
        boolean enough = true;
        final long maxMemory = Runtime.getRuntime().maxMemory();
        final long totalMemory = Runtime.getRuntime().totalMemory();
        final long freeMemory = Runtime.getRuntime().freeMemory();
        // share of the maximum heap that is still available, in percent
        final int availablePercent = (int)((maxMemory - (totalMemory - freeMemory)) * 100.0 / maxMemory + 0.5);
        // At 5% or less, for example max 100 MB with 96 MB used giving 4%, memory is trimmed and
        // an error is logged. Every image request that checks memory is then treated as low on
        // memory.
        if (availablePercent <= 5.0f) {
            trimMemory(context);
            final StringBuilder sb = new StringBuilder("LOW MEMORY, ONLY ");
            sb.append(availablePercent);
            sb.append("% AVAILABLE!");
            AppLog.logError(new Throwable(sb.toString()));
            enough = false;
        }
        return enough;
    }

    private static void trimMemory(final Context context) {
        TaggedLogger.debug("HANDLING LOW MEMORY");
        // Frees Glide's memory caches first, then asks the runtime to collect garbage.
        Glide.get(context).onLowMemory();
        System.gc();
    }

    public static Observable<Boolean> clearImageCache() {
        final Context context = DreamApplication.getAppContext();
        // Both clears are zipped into one emission, so a subscriber learns when both callables
        // have run.
        return Observable.zip(Observable.fromCallable(() -> {
            // Disk clearing runs on a new thread because Glide requires it off the main thread.
            // The callable returns true at once, without waiting for the disk to be cleared.
            new Thread(() -> Glide.get(context).clearDiskCache()).start();
            return true;
        }).subscribeOn(AndroidSchedulers.mainThread()), Observable.fromCallable(() -> {
            // Memory clearing runs on the main thread, as Glide requires. observeOn then moves the
            // emission to the io scheduler.
            Glide.get(context).clearMemory();
            return true;
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io()), (first, second) -> first && second);
    }

    public static void displayImageTracked(final ImageView imageView, final String url, final Drawable placeholder, final Drawable fallback, final boolean shouldTrack, final String trackingParam, final String trackingValue) {
        if (imageView.getContext() != null && url != null && !url.isEmpty()) {
            // Clearing first cancels any earlier request on this view, so a late result cannot
            // overwrite what is set below.
            Glide.with(imageView.getContext()).clear(imageView);
            if (!url.contains("http") && !url.startsWith("android.resource://")) {
                if (imageView.getContext() != null && fallback != null) {
                    imageView.setImageDrawable(fallback);
                }
                else {
                    imageView.setImageResource(com.app.dream11Pro.R.drawable.transparent);
                }
            }
            else if (placeholder != null && fallback != null) {
                loadImageWithListener(imageView.getContext(), url, imageView, placeholder, fallback, new ImageLoadListener() {
                    @Override
                    public void onImageLoaded() {
                        if (imageView.getContentDescription() != null && !imageView.getContentDescription().toString().isEmpty() && shouldTrack) {
                            new ComponentLoadTracker().track(String.valueOf(imageView.getContentDescription()), trackingParam, trackingValue);
                        }
                    }
                });
            }
            else if (placeholder != null) {
                loadImageWithPlaceholder(imageView.getContext(), url, imageView, placeholder);
            }
            else if (fallback != null) {
                loadImageWithFallbackTracked(imageView.getContext(), url, imageView, fallback, shouldTrack, trackingParam, trackingValue);
            }
            else {
                loadImageTracked(url, imageView, shouldTrack, trackingParam, trackingValue);
            }
        }
        else if (imageView.getContext() != null && placeholder != null) {
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageDrawable(placeholder);
        }
    }

    /**
     * This mirrors displayImageTracked branch for branch, but sends trackingExtra through
     * trackWithEvent.
     */
    public static void displayImageTrackedWithExtra(final ImageView imageView, final String url, final Drawable placeholder, final Drawable fallback, final boolean shouldTrack, final String trackingParam, final String trackingValue, final String trackingExtra) {
        if (imageView.getContext() != null && url != null && !url.isEmpty()) {
            Glide.with(imageView.getContext()).clear(imageView);
            if (!url.contains("http") && !url.startsWith("android.resource://")) {
                if (imageView.getContext() != null && fallback != null) {
                    imageView.setImageDrawable(fallback);
                }
                else {
                    imageView.setImageResource(com.app.dream11Pro.R.drawable.transparent);
                }
            }
            else if (placeholder != null && fallback != null) {
                loadImageWithListener(imageView.getContext(), url, imageView, placeholder, fallback, new ImageLoadListener() {
                    @Override
                    public void onImageLoaded() {
                        if (imageView.getContentDescription() != null && !imageView.getContentDescription().toString().isEmpty() && shouldTrack) {
                            new ComponentLoadTracker().trackWithEvent(String.valueOf(imageView.getContentDescription()), trackingParam, trackingValue, trackingExtra);
                        }
                    }
                });
            }
            else if (placeholder != null) {
                loadImageWithPlaceholder(imageView.getContext(), url, imageView, placeholder);
            }
            else if (fallback != null) {
                loadImageWithFallbackTrackedWithExtra(imageView.getContext(), url, imageView, fallback, shouldTrack, trackingParam, trackingValue, trackingExtra);
            }
            else {
                loadImageTrackedWithExtra(url, imageView, shouldTrack, trackingParam, trackingValue, trackingExtra);
            }
        }
        else if (imageView.getContext() != null && placeholder != null) {
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageDrawable(placeholder);
        }
    }

    /**
     * Unlike the tracked display methods, this does not clear the view first. Urls without "http"
     * are also loaded as local paths, not replaced by the fallback.
     */
    public static void displayImage(final ImageView imageView, final String url, final Drawable placeholder, final Drawable fallback) {
        if (imageView.getContext() != null && url != null && !url.isEmpty()) {
            if (!url.contains("http") && !url.startsWith("android.resource://")) {
                loadLocalImage(imageView.getContext(), url, imageView, placeholder, fallback);
            }
            else if (placeholder != null && fallback != null) {
                loadImageWithListener(imageView.getContext(), url, imageView, placeholder, fallback, null);
            }
            else if (placeholder != null) {
                loadImageWithPlaceholder(imageView.getContext(), url, imageView, placeholder);
            }
            else if (fallback != null) {
                // shouldTrack false and a null trackingParam mean the listener never tracks. Only
                // the fallback and the memory-cache skip take effect.
                loadImageWithFallbackTracked(imageView.getContext(), url, imageView, fallback, false, null, "");
            }
            else {
                loadImage(url, imageView);
            }
        }
        else if (imageView.getContext() != null && placeholder != null) {
            imageView.setImageDrawable(placeholder);
        }
    }

    /**
     * Unlike the other loaders, this skips canLoadImages and has no try/catch, so the url is
     * always requested and exceptions propagate.
     */
    public static void displayRoundedImage(final ImageView imageView, final String url, final Drawable placeholder, final Drawable fallback, final int cornerRadius) {
        if (imageView.getContext() != null && url != null && !url.isEmpty()) {
            Glide.with(imageView.getContext()).clear(imageView);
            final BaseRequestOptions<RequestOptions> options = new RequestOptions();
            if (fallback != null) {
                options.error(fallback);
            }
            if (placeholder != null) {
                options.placeholder(placeholder);
            }
            // A radius of 0 or less applies no transform. CenterCrop comes before RoundedCorners
            // so the corners are cut from the cropped image.
            if (cornerRadius > 0) {
                options.transform(new CenterCrop(), new RoundedCorners(cornerRadius));
            }
            Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
        }
        else if (imageView.getContext() != null && placeholder != null) {
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageDrawable(placeholder);
        }
    }

    public static void loadLocalImage(final Context context, final String url, final ImageView imageView, final Drawable placeholder, final Drawable fallback) {
        if (context != null) {
            try {
                // Memory is checked here and again inside loadImageFromPath, so low memory can
                // trigger two trims.
                loadImageFromPath(imageView, canLoadImages(context) ? url : "", fallback, placeholder);
            }
            catch (Exception ex) {
                CrashLogger.logException(ex);
            }
        }
    }

    public static void loadBackground(final ImageView imageView, final String url, final Drawable placeholder, final Drawable fallback) {
        try {
            // A null url only sets the fallback as background. An empty url still goes on to a
            // request.
            if (url == null) {
                if (fallback != null) {
                    imageView.setBackground(fallback);
                }
                return;
            }
            final String requestUrl = canLoadImages(imageView.getContext()) ? url : "";
            // The bitmap goes to a CustomTarget rather than to the view, so the result becomes the
            // view's background, not its image content.
            Glide.with(imageView.getContext()).asBitmap().load(requestUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(final Bitmap resource, final Transition<? super Bitmap> transition) {
                    this.setTiledBackground(resource);
                }

                @Override
                public void onLoadFailed(final Drawable drawable) {
                    if (fallback != null) {
                        imageView.setBackground(fallback);
                    }
                }

                @Override
                public void onLoadCleared(final Drawable drawable) {
                    if (placeholder != null) {
                        imageView.setBackground(placeholder);
                    }
                }

                public void setTiledBackground(final Bitmap bitmap) {
                    final BitmapDrawable bitmapDrawable = new BitmapDrawable(imageView.getContext().getResources(), bitmap);
                    // With MIRROR on both axes, a view larger than the bitmap is filled with
                    // mirrored copies rather than stretched.
                    bitmapDrawable.setTileModeX(Shader.TileMode.MIRROR);
                    bitmapDrawable.setTileModeY(Shader.TileMode.MIRROR);
                    imageView.setBackground(bitmapDrawable);
                }
            });
        }
        catch (Exception ex) {
            CrashLogger.logException(ex);
        }
    }

    /**
     * Strings accepted by UriUtils.startsWithContentUri are parsed as uris, and anything else is
     * taken as a file path. A null imageView or low memory does nothing, and failures are dropped
     * without logging.
     */
    public static void loadImageFromPath(final ImageView imageView, final String path, final Drawable fallback, final Drawable placeholder) {
        try {
            if (imageView != null && canLoadImages(imageView.getContext())) {
                Uri uri;
                if (UriUtils.startsWithContentUri(path)) {
                    uri = Uri.parse(path);
                }
                else {
                    uri = Uri.fromFile(new File(path));
                }
                final BaseRequestOptions<RequestOptions> options = new RequestOptions();
                if (fallback != null) {
                    options.error(fallback);
                }
                if (placeholder != null) {
                    options.placeholder(placeholder);
                }
                // A signature from the current time gives each call its own cache key. A file that
                // changes under the same path is then read again rather than served from cache.
                options.signature(new ObjectKey(String.valueOf(System.currentTimeMillis())));
                Glide.with(imageView.getContext()).load(uri).apply(options).into(imageView);
            }
        }
        catch (Exception ex) {}
    }

    public static void fetchDrawable(final Context context, final String url, final int size, final DrawableLoadCallback<Drawable> callback) {
        // If the context is null, memory is low, the url is empty or callback is null, nothing is
        // requested and callback is not called.
        if (context != null && canLoadImages(context) && !TextUtils.isEmpty((CharSequence) url) && callback != null) {
            Glide.with(context).load(url).listener(new RequestListener() {
                @Override
                public boolean onResourceReady(final Object resource, final Object model, final Target target, final DataSource dataSource, final boolean firstResource) {
                    // Without an as* call, Glide decodes to a Drawable, so the cast matches the
                    // request type.
                    return this.deliverDrawable((Drawable) resource);
                }

                @Override
                public boolean onLoadFailed(final GlideException ex, final Object model, final Target target, final boolean firstResource) {
                    callback.onDrawableLoadFailed();
                    return false;
                }

                public boolean deliverDrawable(final Drawable drawable) {
                    callback.onDrawableLoadSuccess(drawable);
                    return false;
                }
            }).submit(size, size);
        }
    }

    public static void fetchBitmap(final Context context, final String url, final DrawableLoadCallback<Bitmap> callback) {
        // A null callback returns silently. Unlike fetchDrawable, every other unmet precondition
        // reports failure at once.
        if (callback == null) {
            return;
        }
        if (context != null && canLoadImages(context) && !TextUtils.isEmpty((CharSequence) url)) {
            Glide.with(context).asBitmap().load(url).listener(new RequestListener() {
                @Override
                public boolean onResourceReady(final Object resource, final Object model, final Target target, final DataSource dataSource, final boolean firstResource) {
                    return this.deliverBitmap((Bitmap) resource);
                }

                @Override
                public boolean onLoadFailed(final GlideException ex, final Object model, final Target target, final boolean firstResource) {
                    callback.onDrawableLoadFailed();
                    return false;
                }

                public boolean deliverBitmap(final Bitmap bitmap) {
                    callback.onDrawableLoadSuccess(bitmap);
                    return false;
                }
            }).submit();
        }
        else {
            callback.onDrawableLoadFailed();
        }
    }

    public static void fetchBitmapWithOptions(final Context context, final String url, final DrawableLoadCallback<Bitmap> callback) {
        if (callback == null) {
            return;
        }
        if (context != null && canLoadImages(context) && !TextUtils.isEmpty((CharSequence) url)) {
            Glide.with(context).asBitmap().load(url)
                    .override(ChainReference.dpToPx(96)).centerCrop().listener(new RequestListener() {
                @Override
                public boolean onResourceReady(final Object resource, final Object model, final Target target, final DataSource dataSource, final boolean firstResource) {
                    return this.deliverScaledBitmap((Bitmap) resource);
                }

                @Override
                public boolean onLoadFailed(final GlideException ex, final Object model, final Target target, final boolean firstResource) {
                    callback.onDrawableLoadFailed();
                    return false;
                }

                public boolean deliverScaledBitmap(final Bitmap bitmap) {
                    callback.onDrawableLoadSuccess(bitmap);
                    return false;
                }
            }).submit();
        }
        else {
            callback.onDrawableLoadFailed();
        }
    }
    
    static {
        log = new TaggedLogger(ImageLoadingUtils.class);
    }
    
    /**
     * Through one request, fetchBitmap and fetchBitmapWithOptions call one of these, and
     * fetchDrawable calls one once a request is submitted. T is Drawable or Bitmap, matching the
     * fetch method.
     */
    public interface DrawableLoadCallback<T>
    {
        void onDrawableLoadFailed();
        
        void onDrawableLoadSuccess(T result);
    }
    
    /**
     * Called by loadImageWithListener only after a successful load, never on failure.
     */
    public interface ImageLoadListener
    {
        void onImageLoaded();
    }
}
