package o;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Joins values into text with a fixed separator. Instances never change; useForNull returns a new
 * joiner instead.
 */
public class Joiner {
  /** Returns a joiner which automatically places {@code separator} between consecutive elements. */
  public static Joiner of(String separator) {
    return new Joiner(separator);
  }

  /** Returns a joiner which automatically places {@code separator} between consecutive elements. */
  public static Joiner of(char separator) {
    return new Joiner(String.valueOf(separator));
  }

  private final String separator;

  private Joiner(String separator) {
    this.separator = com.google.common.base.Preconditions.checkNotNull(separator);
  }

  private Joiner(Joiner prototype) {
    this.separator = prototype.separator;
  }

  // Appendable versions of the below methods

  /**
   * Appends the string representation of each of {@code parts}, using the previously configured
   * separator between each, to {@code appendable}.
   */
  public <A extends Appendable> A appendTo(A appendable, Iterator<?> parts) throws IOException {
    // The separator goes only between elements: "a","b","c" with ", " gives "a, b, c". One element
    // gives no separator, and no elements append nothing.
    if (parts.hasNext()) {
      appendable.append(toCharSequence(parts.next()));
      while (parts.hasNext()) {
        appendable.append(separator);
        appendable.append(toCharSequence(parts.next()));
      }
    }
    return appendable;
  }

  /**
   * Appends to {@code builder} the string representation of each of {@code parts}.
   *
   */
  public final StringBuilder appendTo(StringBuilder builder, Iterable<? extends Object> parts
      ) {
    return appendTo(builder, parts.iterator());
  }

  /**
   * Appends the string representation of each of {@code parts}, using the previously configured
   * separator between each, to {@code builder}.
   *
   */
  public final StringBuilder appendTo(StringBuilder builder, Iterator<? extends Object> parts) {
    try {
      appendTo((Appendable) builder, parts);
    } catch (IOException impossible) {
      // StringBuilder's append never throws IOException, so this can only signal a broken
      // invariant.
      throw new AssertionError(impossible);
    }
    return builder;
  }

  /**
   * Returns a string containing the string representation of each of {@code parts}, using the
   * previously configured separator between each.
   *
   */
  public final String join(Iterable<? extends Object> parts) {
    return join(parts.iterator());
  }

  /**
   * Returns a string containing the string representation of each of {@code parts}, using the
   * previously configured separator between each.
   *
   */
  public final String join(Iterator<? extends Object> parts) {
    return appendTo(new StringBuilder(), parts).toString();
  }

  /**
   * Returns a string containing the string representation of each argument, using the previously
   * configured separator between each.
   *
   */
  public final String join(Object[] parts) {
    return join(Arrays.asList(parts));
  }

  /**
   * Returns a joiner with the same behavior as this one, except automatically substituting {@code
   * nullText} for any provided null elements.
   */
  public Joiner useForNull(final String nullText) {
    return new Joiner(this) {
      @Override
      CharSequence toCharSequence(Object part) {
        // Non-null parts still go through the outer joiner's conversion.
        return part == null ? nullText : Joiner.this.toCharSequence(part);
      }

      @Override
      public Joiner useForNull(String nullText) {
        // A second useForNull is refused, so the null text is never replaced or stacked.
        throw new UnsupportedOperationException("already specified useForNull");
      }
    };
  }

  /**
   * CharSequences are appended as they are. Without useForNull, a null part throws
   * NullPointerException here.
   */
  CharSequence toCharSequence(Object part) {
    return (part instanceof CharSequence) ? (CharSequence) part : part.toString();
  }
}
