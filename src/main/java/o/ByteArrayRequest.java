package o;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Volley supports String and Json Requests.
 * This class can be used for any responses that are byte arrays.
 */
public final class ByteArrayRequest extends Request<byte[]> {

  /** Callback interface for delivering parsed responses. */
  public final Response.Listener<byte[]> listener;

  public ByteArrayRequest(int method, String url, Response.Listener<byte[]> listener,
                          Response.ErrorListener errorListener) {
    super(method, url, errorListener);
    this.listener = listener;
  }

  @Override
  public void deliverResponse(byte[] response) {
    // With no listener, the parsed bytes are dropped silently. Errors still go to the error
    // listener passed to the superclass.
    Response.Listener<byte[]> listener = this.listener;
    if (listener != null) {
      listener.onResponse(response);
    }
  }

  @Override
  public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
    Intrinsics.checkNotNullParameter(response, "response");
    // The body is returned exactly as received, with no decoding. Cache headers are still parsed
    // so Volley's cache rules apply.
    return Response.success(
            response.data,
            HttpHeaderParser.parseCacheHeaders(response)
    );
  }

  @Override
  public String getBodyContentType() {
    // This is the content type of the request body sent by this request. It does not describe the
    // response.
    return "application/octet-stream";
  }

}
