package o;

import java.util.regex.Pattern;

/**
 * Written for o/Platform (a copy of Guava's
 * Platform), whose JdkProvider wraps a java.util.regex.Pattern in Guava's package-private
 * JdkPattern. Keeps the pattern and prints as it.
 */
final class JdkPattern implements CommonPattern {
  private final Pattern pattern;

  JdkPattern(Pattern pattern) {
    this.pattern = pattern;
  }

  @Override
  public String toString() {
    return pattern.toString();
  }
}
