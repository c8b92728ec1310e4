package internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.clevertap.android.sdk.Utils;

/**
 * Written for its callers internal/TimerContentView and
 * internal/AutoCarouselContentView (copies of CleverTap push templates' content views; the library
 * is not served): loads an image URL into an image view of a notification's RemoteViews, through the
 * served CleverTap core's bitmap download, and tells whether that load failed. The callers check
 * lastLoadFailed() right after loadInto() on the same thread, so the result is kept per thread.
 */
public final class TemplateImages {
    private static final ThreadLocal<Boolean> LAST_LOAD_FAILED = new ThreadLocal<>();

    private TemplateImages() {
    }

    public static void loadInto(int imageViewId, String url, RemoteViews remoteViews, Context context) {
        Bitmap bitmap = null;
        if (url != null) {
            bitmap = Utils.getBitmapFromURL(url);
        }
        if (bitmap != null) {
            remoteViews.setImageViewBitmap(imageViewId, bitmap);
        }
        LAST_LOAD_FAILED.set(bitmap == null);
    }

    public static boolean lastLoadFailed() {
        return Boolean.TRUE.equals(LAST_LOAD_FAILED.get());
    }
}
