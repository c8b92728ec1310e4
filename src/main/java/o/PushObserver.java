/*
 * Defines the checks an HTTP/2 connection can run on pushed streams: request headers, response
 * headers, incoming data and error codes. INSTANCE is a default implementation that accepts
 * everything.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Header;
import okio.BufferedSource;

public interface PushObserver {
    public static final PushObserver INSTANCE = new Holder.Impl();

    public static final class Holder {

        static final class Impl implements PushObserver {
            public Impl() {
            }

            @Override
            public boolean readData(BufferedSource source, int byteCount) throws IOException {
                Intrinsics.checkNotNullParameter(source, "source");
                // Skips exactly byteCount bytes so later reads from the source start after this
                // data, then reports that the data was handled.
                source.skip(byteCount);
                return true;
            }

            @Override
            public boolean validateResponseHeaders(List<Header> responseHeaders) {
                Intrinsics.checkNotNullParameter(responseHeaders, "responseHeaders");
                return true;
            }

            @Override
            public void validateErrorCode(ErrorCode errorCode) {
                // Does nothing beyond the null check, so error codes are ignored.
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
            }

            @Override
            public boolean validateRequestHeaders(List<Header> requestHeaders) {
                Intrinsics.checkNotNullParameter(requestHeaders, "requestHeaders");
                return true;
            }
        }
    }

    boolean readData(BufferedSource source, int byteCount) throws IOException;

    boolean validateRequestHeaders(List<Header> requestHeaders);

    boolean validateResponseHeaders(List<Header> responseHeaders);

    void validateErrorCode(ErrorCode errorCode);
}
