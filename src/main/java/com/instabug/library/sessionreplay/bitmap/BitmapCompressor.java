/*
 * Compresses a bitmap into an output stream using JPEG unless another format is passed, with a
 * quality derived from configurations.l(). Every failure surfaces as the monitoring d exception: a
 * recycled bitmap, compress returning false, or anything compress throws.
 */
package com.instabug.library.sessionreplay.bitmap;

import android.graphics.Bitmap;

import java.io.OutputStream;

import com.instabug.library.sessionreplay.configurations.d;

public final class BitmapCompressor implements BitmapWriter {

    private final d configurations;
    private final Bitmap.CompressFormat format;

    public BitmapCompressor(final d configurations) {
        this(configurations, Bitmap.CompressFormat.JPEG);
    }

    public BitmapCompressor(final d configurations,
                            final Bitmap.CompressFormat format) {
        this.configurations = configurations;
        this.format = format;
    }

    @Override
    public void compress(final Bitmap bitmap, final OutputStream outStream) throws com.instabug.library.sessionreplay.monitoring.d {
        // The cast truncates rather than rounds, so an l() of 0.755 gives 75.5 and then a quality
        // of 75.
        final int quality = (int) (configurations.l() * 100);

        compressBitmap(bitmap, format, quality, outStream);
    }

    private void compressBitmap(final Bitmap bitmap,
                                final Bitmap.CompressFormat format,
                                final int quality,
                                final OutputStream outputStream) throws com.instabug.library.sessionreplay.monitoring.d {
        final boolean result;
        try {
            // The recycled check short-circuits, so compress is not called on a recycled bitmap
            // and the result is false instead.
            result = !bitmap.isRecycled() && bitmap.compress(format, quality, outputStream);
        } catch (Throwable e) {
            // Any Throwable is wrapped, Errors included, so callers only need to handle the one
            // checked type.
            throw new com.instabug.library.sessionreplay.monitoring.d(e);
        }

        if (!result) {
            // No cause is attached here because this path is reached only on a recycled bitmap or
            // a false return from compress.
            throw new com.instabug.library.sessionreplay.monitoring.d(null);
        }
    }
}
