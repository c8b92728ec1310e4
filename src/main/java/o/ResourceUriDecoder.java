package o;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;

public class ResourceUriDecoder implements DataDecoder {
    private final store drawableLoader;
    private final BitmapReusePool position;

    @Override // o.DataDecoder
    public DecodedResource decode(Object obj, int width, int height, Options options) throws IOException {
        return decode((Uri) obj, width, height, options);
    }

    @Override // o.DataDecoder
    public boolean handles(Object obj, Options options) throws IOException {
        // The cast throws ClassCastException for anything other than a Uri.
        return isAndroidResource((Uri) obj);
    }

    public ResourceUriDecoder(store store, BitmapReusePool closeButtonPosition) {
        this.drawableLoader = store;
        this.position = closeButtonPosition;
    }

    public boolean isAndroidResource(Uri uri) {
        // Exact, case-sensitive scheme match; a Uri with no scheme is not handled.
        return "android.resource".equals(uri.getScheme());
    }

    /**
     * Loads the drawable and converts it to a bitmap of the requested width and height using the
     * reuse pool.
     */
    public DecodedResource<Bitmap> decode(Uri uri, int width, int height, Options options) {
        DecodedResource<Drawable> drawableResource = this.drawableLoader.decode(uri, options);
        // No drawable means no bitmap; null is passed on to the caller.
        if (drawableResource == null) {
            return null;
        }
        return DrawableBitmaps.toBitmap(this.position, drawableResource.get(), width, height);
    }
}
