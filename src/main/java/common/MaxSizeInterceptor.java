/*
 * Plugs into an OkHttp chain as a per-request size cap. The original request keeps its Max-Size
 * header for reading, while a copy without that header goes down the chain. The response body is
 * then rewrapped around a LimitingInputStream, keeping the body's content type and declared
 * length. Without a usable header the response passes through unchanged.
 */
package common;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Okio;

import o.LimitingInputStream;

/**
 * Removes the "Max-Size" request header before sending and limits the response body
 * to the size that header gave.
 */
public final class MaxSizeInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        // The header is dropped only from the copy sent onward, so the server never sees it; the
        // untouched request is read again below.
        requestBuilder.removeHeader("Max-Size");
        Response response = chain.proceed(requestBuilder.build());
        ResponseBody body = response.body();
        // Throws when the response has no body, before the header is even checked.
        Intrinsics.checkNotNull(body);
        // Only the first Max-Size value counts. A value of "1048576" parses to 1048576L and caps
        // the body, while "abc" parses to null and the response returns as received.
        String maxSizeHeader = CollectionsKt.firstOrNull(request.headers("Max-Size"));
        if (maxSizeHeader != null) {
            Long maxSize = StringsKt.toLongOrNull(maxSizeHeader);
            if (maxSize != null) {
                long longValue = maxSize.longValue();
                Response.Builder responseBuilder = response.newBuilder();
                LimitingInputStream limitedStream = new LimitingInputStream(body.byteStream(), longValue);
                ResponseBody.Companion companion = ResponseBody.Companion;
                // The declared content length is copied from the original body, not from the
                // limit, so it can exceed what the wrapped stream yields.
                Response limitedResponse = responseBuilder.body(companion.create(Okio.buffer(Okio.source((InputStream) limitedStream)), body.contentType(), body.contentLength())).build();
                if (limitedResponse != null) {
                    response = limitedResponse;
                }
            }
        }
        return response;
    }
}
