/*
 * Extends Iterator with a peek method that also returns an element of type E.
 */
package o;

import java.util.Iterator;

public interface PeekingIterator<E> extends Iterator<E> {
  E peek();

  @Override
  E next();
}
