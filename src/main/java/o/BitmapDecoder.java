/*
 * Adapts the platform ImageDecoder to Glide's ResourceDecoder contract. handles accepts every
 * source. decode casts the source to ImageDecoder.Source and decodes it with a header listener
 * that applies the requested width, height and options. The bitmap is then wrapped in a
 * BitmapResource tied to this decoder's pool.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import java.io.IOException;

public final class BitmapDecoder implements ResourceDecoder {
    /**
     * Glide's adapter pool, which keeps no bitmaps for reuse; every BitmapResource returned by
     * decodeBitmap shares this one instance.
     */
    private final BitmapPool bitmapRecycler = new BitmapPoolAdapter();

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        return alwaysSupported();
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        // Any source that is not an ImageDecoder.Source throws ClassCastException here, because
        // handles never rejects a source.
        return decodeBitmap((ImageDecoder.Source) source, width, height, options);
    }

    public final Resource<Bitmap> decodeBitmap(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        // The listener receives the image header before pixels are decoded, so the requested
        // width, height and options can shape the decode.
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, new DefaultOnHeaderDecodedListener(width, height, options));
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            bitmap.getWidth();
            bitmap.getHeight();
        }
        return new BitmapResource(bitmap, this.bitmapRecycler);
    }

    public static boolean alwaysSupported() throws IOException {
        return true;
    }
}
