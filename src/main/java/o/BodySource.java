/*
 * Abstract supplier of a response body stream, which ResponseBodyReader opens on demand.
 */
package o;

import java.io.IOException;
import java.io.InputStream;

public abstract class BodySource {

  public abstract InputStream openStream() throws IOException;
}
