/*
 * Reads a gzip-encoded HTTP response body fully into memory and decodes it into a bitmap paired
 * with the time elapsed since the caller's start timestamp. download checks the connection's
 * content encoding, inflates the stream in 16 KB chunks into a byte buffer, and passes that buffer
 * to decodeBitmap, which decodes it with BitmapFactory and builds the result through
 * BitmapResult.create. Responses whose encoding does not match gzip produce null.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.clevertap.android.sdk.network.DownloadedBitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

public final class BitmapDownloader implements ConnectionDownloader {

    @Override
    public DownloadedBitmap download(InputStream inputStream,
                                     HttpURLConnection connection, long startNanos
    ) throws IOException {
        Checks.checkNotNullParameter(inputStream, "inputStream");
        Checks.checkNotNullParameter(connection, "connection");
        RecordDispatcher.dispatchRecord();
        String contentEncoding = connection.getContentEncoding();
        // When getContentEncoding returns null the header check is skipped, so a response with no
        // encoding header falls through to the null return.
        if (contentEncoding != null ? Strings.contains((CharSequence) contentEncoding,
                (CharSequence) "gzip", false, 2)
                : false) {
            InputStream gzipInputStream = new GZIPInputStream(inputStream);
            byte[] buffer = new byte[16384];
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Loops until read reports end of stream with -1; each pass appends only the count
            // just read, because the tail of the buffer may still hold bytes from an earlier
            // chunk.
            while (true) {
                int read = gzipInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.size();
            RecordDispatcher.dispatchRecord();
            return decodeBitmap(byteArrayOutputStream, startNanos);
        }
        return null;
    }

    private static DownloadedBitmap decodeBitmap(ByteArrayOutputStream byteArrayOutputStream, long startNanos) {
        byte[] bytes = byteArrayOutputStream.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        BitmapResult bitmapResult = BitmapResult.INSTANCE;
        Checks.checkNotNullExpressionValue(bitmap, "bitmap");
        // Duration is Clock.nanoTime() minus startNanos, e.g. a start of 2,000,000 and a clock
        // value of 9,000,000 give 7,000,000.
        return BitmapResult.create(bitmap, Clock.nanoTime() - startNanos);
    }
}
