/*
 * Decodes android.resource URIs into bitmaps. The drawable decoder loads the drawable at the
 * requested size, and DrawableBitmaps converts it using the bitmap pool.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;

import java.io.IOException;

public class ResourceUriDecoder implements ResourceDecoder {
    private final ResourceDrawableDecoder drawableLoader;
    private final BitmapPool bitmapPool;

    /**
     * The Object-typed entry points cast to Uri, so any other input throws ClassCastException.
     */
    @Override // o.DataDecoder
    public Resource decode(Object obj, int width, int height, Options options) throws IOException {
        return decode((Uri) obj, width, height, options);
    }

    @Override // o.DataDecoder
    public boolean handles(Object obj, Options options) throws IOException {
        return isAndroidResource((Uri) obj);
    }

    public ResourceUriDecoder(ResourceDrawableDecoder drawableDecoder, BitmapPool bitmapPool) {
        this.drawableLoader = drawableDecoder;
        this.bitmapPool = bitmapPool;
    }

    public boolean isAndroidResource(Uri uri) {
        return "android.resource".equals(uri.getScheme());
    }

    public Resource<Bitmap> decode(Uri uri, int width, int height, Options options) {
        Resource<Drawable> drawableResource = this.drawableLoader.decode(uri, width, height, options);
        // A null drawable result is passed on as null, with no bitmap conversion.
        if (drawableResource == null) {
            return null;
        }
        return DrawableBitmaps.toBitmap(this.bitmapPool, drawableResource.get(), width, height);
    }
}
