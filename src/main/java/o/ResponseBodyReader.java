/*
 * Turns a response body into a readable stream and text. getDecodedStream opens the BodySource,
 * unwraps gzip unless the transport already does so, and may wrap the stream for logging through
 * the shared HttpMethods logger. readBody drains that same stream and decodes it with the media
 * type's charset, falling back to ISO-8859-1. The stream is built lazily and cached behind the
 * initialized flag, so both methods share one stream.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.GZIPInputStream;

import com.google.api.client.http.HttpMediaType;
import com.google.api.client.util.Charsets;
import com.google.api.client.util.IOUtils;
import com.google.api.client.util.LoggingInputStream;

import okio.BufferedSource;

public final class ResponseBodyReader {
  private HttpMediaType mediaCharset;
  BodySource source;
  private String contentEncoding;
  private String contentType;
  private ResponseSource responseSource;
  private int logLimit;
  private InputStream decodedStream;
  private boolean transparentGzip;
  private int statusCode;
  /**
   * Set once the stream has been built, or once an empty gzip body has been found, so the source
   * is not opened again.
   */
  private boolean initialized;
  private boolean debugLogging;

  public BufferedSource getBufferedSource() {
    return responseSource.getBodySource();
  }

  public int getStatusCode() {
    return statusCode;
  }

  public String getContentType() {
    return contentType;
  }

  public InputStream getDecodedStream() throws IOException {
    if (!initialized) {
      InputStream opened = source.openStream();
      if (opened != null) {
        try {
          if (!transparentGzip) {
            String encoding = contentEncoding;
            if (encoding != null) {
              // Trimming and lower-casing with a fixed locale lets " GZIP " match no matter what
              // the default locale is.
              encoding = encoding.trim().toLowerCase(Locale.ENGLISH);
              if ("gzip".equals(encoding) || "x-gzip".equals(encoding)) {
                opened = new DecompressingStream(new GZIPInputStream(opened));
              }
            }
          }
          Logger logger = HttpMethods.logger;
          if (debugLogging && logger.isLoggable(Level.CONFIG)) {
            opened = new LoggingInputStream(opened, logger, Level.CONFIG, logLimit);
          }
          decodedStream = opened;
        } catch (EOFException ignored) {
          opened.close();
        } catch (Throwable th) {
          opened.close();
          throw th;
        }
      }
      initialized = true;
    }
    return this.decodedStream;
  }

  public String readBody() throws IOException {
    InputStream stream = getDecodedStream();
    // A null stream covers a source that returned null and an empty gzip body.
    if (stream == null) return "";
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    IOUtils.copy(stream, buffer);
    return buffer.toString(getCharset().name());
  }

  public Charset getCharset() {
    if (mediaCharset != null
            && mediaCharset.getCharsetParameter() != null) {
      return mediaCharset.getCharsetParameter();
    }
    // This is the fallback when there is no media type or it has no charset parameter.
    return Charsets.ISO_8859_1;
  }
}
