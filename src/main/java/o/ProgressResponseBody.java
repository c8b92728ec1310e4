/*
 * Wraps an OkHttp response body so that reading it reports progress. Type and length come straight
 * from the wrapped body. source() wraps the delegate's source once, and after every read the
 * wrapper adds the bytes read to a running total and tells the ProgressListener.
 */
package o;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import com.facebook.react.modules.network.ProgressListener;

public class ProgressResponseBody extends ResponseBody {
    /**
     * Created on the first call to source() and reused afterwards, so every reader shares one
     * wrapper and one byte counter.
     */
    private BufferedSource bufferedSource;
    private long totalBytesRead;
    private final ResponseBody delegate;
    private final ProgressListener listener;

    public ProgressResponseBody(ResponseBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
        totalBytesRead = 0;
    }

    @Override
    public MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public long contentLength() {
        return this.delegate.contentLength();
    }

    public long getTotalBytesRead() {
        return this.totalBytesRead;
    }

    @Override
    public BufferedSource source() {
        if (this.bufferedSource == null) {
            this.bufferedSource = Okio.buffer(wrapSource(this.delegate.source()));
        }
        return this.bufferedSource;
    }

    // Counts the bytes read and reports progress to the listener after every read.
    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            @Override
            public long read(Buffer mark, long byteCount) throws IOException {
                long read = super.read(mark, byteCount);
                ProgressResponseBody body = ProgressResponseBody.this;
                // At end of stream read returns -1, which adds nothing. For example, a 1000-byte
                // body read as 512 bytes, then 488 bytes, then end of stream reports (512, 1000,
                // false), then (1000, 1000, false), then (1000, 1000, true).
                body.totalBytesRead = body.getTotalBytesRead() + (read != -1 ? read : 0);
                // The total passed here comes from the delegate's contentLength. In OkHttp that
                // value is -1 when the length is unknown.
                ProgressResponseBody.this.listener.onProgress(ProgressResponseBody.this.getTotalBytesRead(), ProgressResponseBody.this.delegate.contentLength(), read == -1);
                return read;
            }
        };
    }
}
