package o;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

/**
 * Decodes an ImageDecoder.Source into a Bitmap. handles() accepts every source and options value.
 */
public final class BitmapDecoder implements SourceDecoder {
    private final BitmapRecycler bitmapRecycler = new DefaultBitmapRecycler();

    @Override
    public final boolean handles(Object source, DecodeOptions options) throws IOException {
        return alwaysSupported();
    }

    @Override
    public final DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        // Since handles() accepts everything, a source of another type fails here with a
        // ClassCastException.
        return decodeBitmap((ImageDecoder.Source) source, width, height, options);
    }

    public final DecodedResource<Bitmap> decodeBitmap(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
        // The target width, height and options go to the header listener before pixels are
        // decoded.
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, new HeaderListener(width, height, options));
        // The value 2 is Log.VERBOSE.
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            bitmap.getWidth();
            bitmap.getHeight();
        }
        // Every holder shares this decoder's single recycler instance.
        return new BitmapHolder(bitmap, this.bitmapRecycler);
    }

    public static boolean alwaysSupported() throws IOException {
        return true;
    }
}
