/*
 * OkHttp interceptor that adds an auth header to each request and handles auth failures. Each
 * response is checked for a 401 status or a provider-defined auth error. On failure, a
 * synchronized block decides whether to resend with the current header or return the response
 * recoded as 403. lastRefreshTime and lastFailedToken are shared across calls and are changed only
 * inside that block, which enforces a cooldown and stops repeated attempts with a token that has
 * already failed.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import kotlin.Pair;
import kotlin.text.StringsKt;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class TokenInterceptor implements Interceptor {

    /**
     * Volatile because isCooldownElapsed reads it, though all writes happen while holding the
     * lock.
     */
    private volatile long lastRefreshTime;

    private String lastFailedToken;

    private final TokenProvider tokenProvider;

    public TokenInterceptor(TokenProvider callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.tokenProvider = callback;

        this.lastFailedToken = "";
        // Starts 9999 ms in the past, so the first cooldown check passes whenever getMinInterval
        // is below that.
        this.lastRefreshTime = System.currentTimeMillis() - 9999L;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request;
        Response response;
        MediaType mediaType;
        ResponseBody responseBody;
        String bodyString;

        Intrinsics.checkNotNullParameter(chain, "chain");
        // The token is captured before the request is sent, so the lock below can tell whether
        // another thread replaced it meanwhile.
        String originalToken = tokenProvider.getCurrentToken();
        if (originalToken == null) {
            originalToken = "";
        }

        request = withAuthHeader(chain.request());
        response = chain.proceed(request);
        responseBody = response.body();

        // string() consumes the body, so every return path below builds a fresh body from
        // bodyString and mediaType.
        bodyString = responseBody != null ? responseBody.string() : null;
        mediaType = responseBody != null ? responseBody.contentType() : null;

        if (response.code() != 401 && !tokenProvider.isAuthError(response.code(), bodyString, request.url().toString())) {
            return response.newBuilder()
                    .body(bodyString != null ? ResponseBody.Companion.create(bodyString, mediaType) : null)
                    .build();
        }


        // Serializes failure handling so only one thread at a time can update lastRefreshTime and
        // lastFailedToken.
        synchronized (this) {
            String retryCode;
            String latestToken = tokenProvider.getCurrentToken();
            if (latestToken == null) {
                latestToken = "";
            }

            // The token changed while this request was in flight; retry with the current one.
            if (!Intrinsics.areEqual(originalToken, latestToken)) {
                return chain.proceed(withAuthHeader(request));
            } else if (Intrinsics.areEqual(lastFailedToken, latestToken)) {
                // This token has already been marked as failed, so the response goes back as 403
                // without asking the provider again.
                return response.newBuilder()
                        .code(403)
                        .body(bodyString != null ? ResponseBody.Companion.create(bodyString, mediaType) : null)
                        .build();
            } else {
                boolean shouldRetry = tokenProvider.shouldRetry(response.code(), bodyString, request.url().toString());
                // Example: with a min interval of 5000 ms and a last refresh 2000 ms ago, 2000 >
                // 5000 is false, so retryCode becomes "500" and the failure branch runs.
                if (isCooldownElapsed()) {
                    retryCode = tokenProvider.getRetryCode();
                } else {
                    retryCode = "500";
                }

                // A non-blank code other than "500" counts as a successful refresh, and the
                // request is resent once with a fresh header.
                if (!Intrinsics.areEqual(retryCode, "500") && retryCode != null && !StringsKt.isBlank(retryCode)) {
                    return chain.proceed(withAuthHeader(request));
                } else {
                    // The cooldown restarts on both failure outcomes.
                    lastRefreshTime = System.currentTimeMillis();
                    if (Intrinsics.areEqual(retryCode, "500")) {
                        tokenProvider.onRefreshFailed();
                    } else {
                        // A null or blank code marks this token so later failures with it go
                        // straight to 403.
                        lastFailedToken = latestToken;
                        tokenProvider.setRetryAllowed(shouldRetry);
                    }
                }

                return response.newBuilder()
                        .code(403)
                        .body(bodyString != null ? ResponseBody.Companion.create(bodyString, mediaType) : null)
                        .build();
            }
        }
    }

    private boolean isCooldownElapsed() {
        // The comparison is strict, so exactly getMinInterval milliseconds since the last refresh
        // is still inside the cooldown.
        return System.currentTimeMillis() - lastRefreshTime > tokenProvider.getMinInterval();
    }

    // Ensures token is attached before any request
    private Request withAuthHeader(Request request) {
        // The header name and value are read from the provider on each call, so a resent request
        // carries the latest token.
        Pair<String, String> authHeader = tokenProvider.getAuthHeader();
        return request.newBuilder()
                .header(authHeader.getFirst(), authHeader.getSecond())
                .build();
    }

    /**
     * Callback the interceptor uses to read the token and header and to decide about errors and
     * retries. Every method here except getAuthHeader and getCurrentToken is called only after an
     * auth failure.
     */
    public interface TokenProvider {

        boolean isAuthError(int responseCode, String responseBody, String url);

        boolean shouldRetry(int responseCode, String responseBody, String retryUrl);

        String getRetryCode();

        void setRetryAllowed(boolean retryAllowed);

        long getMinInterval();

        String getCurrentToken();

        Pair<String, String> getAuthHeader();

        void onRefreshFailed();

    }
}
