/*
 * Walks an unsigned int progression from first toward last by step, returning each value raw from
 * nextValue or passed through UnsignedInt.box from next. The constructor decides whether the range
 * is empty, and nextValue moves forward until it returns finalElement.
 */
package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Read-only iterator over an unsigned int progression.
 */
final class IntRangeIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
   private final int finalElement;
   private boolean hasNext;
   private final int step;
   private int next;

   private IntRangeIterator(int first, int last, int step) {
      this.finalElement = last;
      boolean downToLast = true;
      boolean upToLast = true;
      boolean hasElements;
      // A positive step needs first <= last in unsigned order, and a non-positive step needs first
      // >= last. Otherwise the range is empty. Example: first 5, last 2, step 1 compares 5 > 2, so
      // hasNext is false.
      if (step > 0) {
         if (Integer.compareUnsigned(first, last) > 0) {
            upToLast = false;
         }

         hasElements = upToLast;
      } else {
         if (Integer.compareUnsigned(first, last) < 0) {
            downToLast = false;
         }

         hasElements = downToLast;
      }

      this.hasNext = hasElements;
      this.step = UnsignedInt.of(step);
      // An empty range starts next at finalElement, so the first nextValue call sees the end with
      // hasNext false and throws.
      if (!this.hasNext) {
         first = this.finalElement;
      }

      this.next = first;
   }

   public Object next() {
      return UnsignedInt.box(this.nextValue());
   }

   public boolean hasNext() {
      return this.hasNext;
   }

   public int nextValue() {
      int value = this.next;
      // The first time finalElement is reached, it is returned and hasNext is cleared; any later
      // call throws NoSuchElementException. Example: 1..3 with step 1 yields 1, 2, 3 and then
      // throws.
      if (value == this.finalElement) {
         if (!this.hasNext) {
            throw new NoSuchElementException();
         }

         this.hasNext = false;
      } else {
         this.next = UnsignedInt.of(this.step + value);
      }

      return value;
   }

   public IntRangeIterator(int first, int last, int step, byte marker) {
      this(first, last, step);
   }

   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
