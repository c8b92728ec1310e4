package o;


import java.util.Locale;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * Helpers for timing, string checks and regular expression compilation.
 */
public final class Platform {
  /**
   * Chosen once during class initialization; createProvider always returns the java.util.regex
   * provider.
   */
  private static final PatternCompiler provider;

  static {
    Logger.getLogger(Platform.class.getName());
    provider = createProvider();
  }

  /**
   * No instances; this class only holds static helpers.
   */
  private Platform() {}

  /**
   * Returns the current value of the most precise available system timer, in nanoseconds.
   *
   * <p>This method can only be used to measure elapsed time and is unrelated to any other notion of
   * system or wall-clock time. The value returned represents nanoseconds since some fixed but
   * arbitrary <i>origin</i> time (perhaps in the future, so values may be negative). The same origin
   * is used by all invocations of this method in an instance of a Java virtual machine; other
   * virtual machine instances are likely to use a different origin.
   *
   * <p>This method provides nanosecond precision, but not necessarily nanosecond resolution (that
   * is, how frequently the value changes) - no guarantees are made except that the resolution is at
   * least as good as that of {@link System#currentTimeMillis()}.
   *
   * <p>Note: Use of <i>nanoTime</i> is recommended over {@link System#currentTimeMillis} only in
   * the case that increased precision is useful for the application in question, i.e. when the
   * time measured is not part of a larger computation involving other units or when small time
   * differences are common and rounding to zero would render the data useless. The additional
   * precision does not completely address all problems with clocks; some applications may also
   * require measures of quality, such as stability. There are also performance issues; {@code
   * nanoTime} may have higher overhead. In any case, use of this method does not eliminate the need
   * to understand the Javadoc for {@link System#nanoTime()}!
   *
   */
  public static long nanoTime() {
    return System.nanoTime();
  }

  /**
   * Four significant digits, with ROOT locale so the decimal separator is always '.'. For example,
   * 3.14159 gives "3.142" and 123456.0 gives "1.235e+05".
   */
  static String formatDouble(double value) {
    return String.format(Locale.ROOT, "%.4g", value);
  }

  /** Returns {@code true} if arg is {@code null} or empty string */
  static boolean isNullOrEmpty(String string) {
    return string == null || string.isEmpty();
  }

  /** Returns {@code arg} if it is non-empty, {@code null} otherwise */
  static String emptyToNull(String string) {
    return isNullOrEmpty(string) ? null : string;
  }

  public static CommonPattern compile(String regex) {
    return provider.compile(regex);
  }

  /**
   * Always true with the JDK provider.
   */
  static boolean isAvailable() {
    return provider.isAvailable();
  }

  private static PatternCompiler createProvider() {
    return new JdkProvider();
  }

  static final class JdkProvider implements PatternCompiler {
    private JdkProvider() {}

    @Override
    public CommonPattern compile(String pattern) {
      // Invalid syntax throws PatternSyntaxException from Pattern.compile, and nothing here
      // catches it.
      return new JdkPattern(Pattern.compile(pattern));
    }

    @Override
    public boolean isAvailable() {
      return true;
    }
  }

  /** Returns {@code arg} if it is non-null, empty string otherwise */
  static String nullToEmpty(String string) {
    return (string == null) ? "" : string;
  }
}
