/*
 * Holds the shared logger that ResponseBodyReader checks before wrapping a body stream for
 * logging.
 */
package o;

import java.util.Arrays;
import java.util.logging.Logger;

public abstract class HttpMethods {

  /** Logger. */
  static final Logger logger = Logger.getLogger(HttpMethods.class.getName());

  static {
    String[] methods = {"DELETE", "GET", "POST", "PUT"};
    Arrays.sort(methods);
  }
}
