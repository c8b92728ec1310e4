/*
 * Declares the operations an HTTP stream codec offers for one exchange on a RealConnection,
 * covering request headers and body, flushing, response headers, body, length and trailers, and
 * cancellation.
 */
package app;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;
import okio.Sink;
import okio.Source;

public interface HttpStreamCodec {

  /**
   * Set while the interface initializes, which forces Holder's class and its INSTANCE to be
   * created too.
   */
  static final boolean INITIALIZED = initialize();

  // Reads Holder.INSTANCE so that Holder is loaded together with this interface.
  static boolean initialize() {
    Holder holder = HttpStreamCodec.Holder.INSTANCE;

    return true;
  }

  Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

  Sink createRequestBody(Request request, long contentLength) throws IOException;

  void writeRequestHeaders(Request request) throws IOException;

  void flushRequest() throws IOException;

  void finishRequest() throws IOException;

  long contentLength(Response response) throws IOException;

  Source openResponseBody(Response response) throws IOException;

  Headers trailers() throws IOException;

  void cancel();

  RealConnection connection();

  public final class Holder {

    /**
     * The sole instance, since the constructor is private.
     */
    static final Holder INSTANCE = new Holder();

    private Holder() {
    }
  }
}
