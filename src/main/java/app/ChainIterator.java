/*
 * Iterates a chain in which each element is computed from the one before it, and a null from
 * computeNext ends the iteration.
 */
package app;

import java.util.NoSuchElementException;

public abstract class ChainIterator<T> extends BaseIterator<T> {
   private T current;

   public ChainIterator(T first) {
      this.current = first;
   }

   @Override
   public final boolean hasNext() {
      return this.current != null;
   }

   @Override
   public final T next() {
      T value = this.current;
      if (value != null) {
         // The successor is computed eagerly here, so hasNext needs no lookahead and computeNext
         // never receives null.
         this.current = this.computeNext(value);
         return value;
      } else {
         throw new NoSuchElementException();
      }
   }

   protected abstract T computeNext(T previous);
}
