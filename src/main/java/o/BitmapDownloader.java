package o;
import com.clevertap.android.sdk.bitmap.BitmapDownloadRequest;

import com.clevertap.android.sdk.network.DownloadedBitmap;

/**
 * Used for downloading a bitmap.
 */
public interface BitmapDownloader {
    /**
     * Downloads a bitmap for the given request.
     *
     * @param request The bitmap request details.
     * @return The resulting {@link DownloadedBitmap}.
     */
    DownloadedBitmap download(BitmapDownloadRequest request);
}
