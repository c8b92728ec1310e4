/*
 * Wraps another DataSource and counts the bytes its reads return, while keeping the URI and
 * response headers seen at the last open. Every DataSource call is delegated to upstream. The
 * count is only reset by resetBytesRead.
 */
package o;
import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class BytesCountingDataSource implements DataSource {
    /**
     * Keeps growing across several open and close cycles until resetBytesRead sets it back to
     * zero.
     */
    private long bytesRead;
    private final DataSource upstream;
    private Uri uri;
    private Map<String, List<String>> responseHeaders;

    public BytesCountingDataSource(DataSource upstream) {
        this.upstream = Assertions.checkNotNull(upstream);

        this.uri = Uri.EMPTY;
        this.responseHeaders = Collections.emptyMap();
    }

    public void resetBytesRead() {
        this.bytesRead = 0;
    }

    public long getBytesRead() {
        return this.bytesRead;
    }

    public Uri getLastOpenedUri() {
        return this.uri;
    }

    public Map<String, List<String>> getLastResponseHeaders() {
        return this.responseHeaders;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Both fields are set before upstream.open, so if that call throws, the getters report the
        // requested URI and empty headers rather than values left from an earlier open.
        this.uri = dataSpec.uri;
        this.responseHeaders = Collections.emptyMap();

        long bytesRemaining = this.upstream.open(dataSpec);

        // After a successful open, the fields are replaced with what upstream reports. The URI
        // must then be non-null or checkNotNull throws.
        this.uri = Assertions.checkNotNull(getUri());
        this.responseHeaders = getResponseHeaders();

        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int readOffset, int readLength) throws IOException {
        int bytesRead = this.upstream.read(buffer, readOffset, readLength);

        // -1 means end of input and is not added. For example, reads returning 100, 50 and then -1
        // leave a count of 150.
        if (bytesRead != -1) {
            this.bytesRead = this.bytesRead + bytesRead;
        }

        return bytesRead;
    }

    @Override
    public Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        // The recorded URI, headers and byte count stay as they were after close.
        this.upstream.close();
    }
}
