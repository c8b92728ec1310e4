package o;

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
                isEdgeTouched.checkNotNullParameter(source, "source");
                source.skip(byteCount);
                return true;
            }

            @Override
            public boolean validateResponseHeaders(List<isThumbnail> responseHeaders) {
                isEdgeTouched.checkNotNullParameter(responseHeaders, "responseHeaders");
                return true;
            }

            @Override
            public void validateErrorCode(ErrorCode errorCode) {
                isEdgeTouched.checkNotNullParameter(errorCode, "errorCode");
            }

            @Override
            public boolean validateRequestHeaders(List<isThumbnail> requestHeaders) {
                isEdgeTouched.checkNotNullParameter(requestHeaders, "requestHeaders");
                return true;
            }
        }
    }

    boolean readData(position source, int byteCount) throws IOException;

    boolean validateRequestHeaders(List<isThumbnail> requestHeaders);

    boolean validateResponseHeaders(List<isThumbnail> responseHeaders);

    void validateErrorCode(ErrorCode errorCode);
}
