/*
 * Holds one value that may be null; isEmpty reports whether it is null, and get returns it or
 * throws NoSuchElementException when it is.
 */
package common;

import java.util.NoSuchElementException;

public class Optional<M> {

  private final M value;

  public Optional(M value) {
    this.value = value;
  }

  public boolean isEmpty() {
    return value == null;
  }

  public M get() {
    if (value != null) {
      return value;
    } else {
      throw new NoSuchElementException("No value present");
    }
  }
}
