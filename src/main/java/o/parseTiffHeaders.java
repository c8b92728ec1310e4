package o;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;

public interface parseTiffHeaders {
    /**
     * Shared default that accepts everything.
     */
    public static final parseTiffHeaders INSTANCE = new Holder.Impl();

    public static final class Holder {

        static final class Impl implements parseTiffHeaders {
            public Impl() {
            }

            @Override
            public boolean readData(position source, int byteCount) throws IOException {
                Intrinsics.checkNotNullParameter(source, "source");
                source.skip(byteCount);
                return true;
            }

            @Override
            public boolean validateResponseHeaders(List<isThumbnail> responseHeaders) {
                Intrinsics.checkNotNullParameter(responseHeaders, "responseHeaders");
                return true;
            }

            @Override
            public void validateErrorCode(ErrorCode errorCode) {
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
            }

            @Override
            public boolean validateRequestHeaders(List<isThumbnail> requestHeaders) {
                Intrinsics.checkNotNullParameter(requestHeaders, "requestHeaders");
                return true;
            }
        }
    }

    boolean readData(position source, int byteCount) throws IOException;

    boolean validateRequestHeaders(List<isThumbnail> requestHeaders);

    boolean validateResponseHeaders(List<isThumbnail> responseHeaders);

    void validateErrorCode(ErrorCode errorCode);
}
