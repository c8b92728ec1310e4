/*
 * Creates named loggers by wrapping log4j's Logger in Netty's Log4JLogger adapter; INSTANCE is a
 * shared factory.
 */
package o;

import io.netty.util.internal.logging.Log4JLogger;

import org.apache.log4j.Logger;

public class Log4JLoggerFactory extends toPlatformType {
  public static final toPlatformType INSTANCE =
      new Log4JLoggerFactory();

  @Deprecated
  public Log4JLoggerFactory() {}

  @Override
  public WindowInsetsCompat$TypeImpl30 newInstance(String name) {
    return new Log4JLogger(Logger.getLogger(name));
  }
}
