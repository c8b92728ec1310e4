/*
 * An output stream wrapper that counts the bytes written through it for a Graph request batch.
 * Each write goes to the wrapped stream first. advance then adds the count to the current
 * request's progress tracker, which setCurrentRequest looks up in progressMap, and to a running
 * total. Once the total has grown by at least the SDK's threshold since the last notice, or has
 * reached stepSize, a task is posted to the batch's handler for each progress callback. close
 * reports every tracker's progress and then tries a final notice.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.RequestOutputStream;
import com.facebook.RequestProgress;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public final class ProgressOutputStream extends FilterOutputStream implements RequestOutputStream {
    /**
     * A running total across all requests in the batch, while lastNotified keeps its value at the
     * last notice.
     */
    private long bytesWritten;
    private RequestProgress currentListener;
    private long lastNotified;
    /**
     * Read once at construction, so later threshold changes in the SDK do not affect this stream.
     */
    private final long notifyStep;
    private final Map<GraphRequest, RequestProgress> progressMap;
    private final GraphRequestBatch requestSource;
    /**
     * Once the total reaches this value, every further write triggers a notice attempt regardless
     * of notifyStep.
     */
    private final long stepSize;

    public ProgressOutputStream(OutputStream out, GraphRequestBatch requests, Map<GraphRequest, RequestProgress> progressMap, long stepSize) {
        super(out);
        Intrinsics.checkNotNullParameter(out, "out");
        Intrinsics.checkNotNullParameter(requests, "requests");
        Intrinsics.checkNotNullParameter(progressMap, "progressMap");
        this.requestSource = requests;
        this.progressMap = progressMap;
        this.stepSize = stepSize;
        FacebookSdk facebookSdk = FacebookSdk.INSTANCE;
        this.notifyStep = FacebookSdk.getOnProgressThreshold();
    }

    public final long getStepSize() {
        return this.stepSize;
    }

    public final long getBytesWritten() {
        return this.bytesWritten;
    }

    /**
     * For example, with notifyStep 100, stepSize 1000 and lastNotified 0, writes of 60 and then 50
     * give totals of 60, with no notice, and 110, which triggers a notice and sets lastNotified to
     * 110.
     */
    private final void advance(long count) {
        RequestProgress listener = this.currentListener;
        if (listener != null) {
            listener.addProgress(count);
        }
        long written = this.bytesWritten + count;
        this.bytesWritten = written;
        if (written >= this.lastNotified + this.notifyStep || written >= this.stepSize) {
            notifyListeners();
        }
    }

    private final void notifyListeners() {
        // Does nothing when no bytes have arrived since the last notice, for example on a close
        // right after one.
        if (this.bytesWritten > this.lastNotified) {
            for (GraphRequestBatch.Callback instrument : this.requestSource.getCallbacks()) {
                if (instrument instanceof GraphRequestBatch.OnProgressCallback) {
                    Handler handler = this.requestSource.getCallbackHandler();
                    // Without a handler this callback gets no notice, yet lastNotified still
                    // advances afterwards.
                    if (handler == null) {
                        continue;
                    } else {
                        Boolean.valueOf(handler.post(() -> notifyOne(instrument, this)));
                    }
                }
            }
            this.lastNotified = this.bytesWritten;
        }
    }

    private static final void notifyOne(GraphRequestBatch.Callback callback, ProgressOutputStream stream) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(stream, "this$0");
        stream.getBytesWritten();
        stream.getStepSize();
    }

    @Override // o.MotionController$1
    public void setCurrentRequest(GraphRequest graphRequest) {
        // A null or unmapped request clears the tracker, so later bytes count only toward the
        // total.
        this.currentListener = graphRequest != null ? this.progressMap.get(graphRequest) : null;
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public void write(byte[] buffer) throws IOException {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // Bytes are counted only after the underlying write returns, so a throwing write adds
        // nothing.
        this.out.write(buffer);
        advance(buffer.length);
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public void write(byte[] buffer, int offset, int length) throws IOException {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        this.out.write(buffer, offset, length);
        advance(length);
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public void write(int i) throws IOException {
        this.out.write(i);
        advance(1L);
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        // The wrapped stream closes first, and if that throws, no progress is reported.
        super.close();
        for (RequestProgress listener : this.progressMap.values()) {
            listener.reportProgress();
        }
        notifyListeners();
    }
}
