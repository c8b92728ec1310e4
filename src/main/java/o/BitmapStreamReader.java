package o;

import com.clevertap.android.sdk.network.DownloadedBitmap;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Turns an HTTP response body into a DownloadedBitmap; reading may fail with IOException.
 */
public interface BitmapStreamReader {
    /**
     * Reads a bitmap from the given response stream.
     *
     * @param blobStream Input stream of the HTTP response.
     * @param connection Reference to the connection object used to download the bitmap.
     * @param length Input stream's length.
     * @return The resulting {@link DownloadedBitmap}.
     */
    DownloadedBitmap readBitmap(InputStream blobStream, HttpURLConnection connection, long length)
            throws IOException;
}
