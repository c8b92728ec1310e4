/*
 * Presents a BufferedReader as a Kotlin Sequence of lines that are read lazily, one readLine per
 * element. Each iterator call returns a new LineIterator, but all of them share the one reader, so
 * lines taken by one iterator are gone for the others. hasNext reads ahead and buffers a single
 * line, and next hands that line over and clears the buffer.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

final class LineReaderIterable implements kotlin.sequences.Sequence<String> {
   private final BufferedReader reader;

   public LineReaderIterable(BufferedReader reader) {
      Intrinsics.checkNotNullParameter(reader, "reader");
      this.reader = reader;
   }

   public static final BufferedReader getReader(LineReaderIterable iterable) {
      return iterable.reader;
   }

   public Iterator<String> iterator() {
      final class LineIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
         /**
          * A line read by hasNext but not yet returned; null means nothing is buffered.
          */
         private String bufferedLine;
         private boolean endOfStream;

         @Override
         public Object next() {
            return this.nextLine();
         }

         @Override
         public boolean hasNext() {
            if (bufferedLine != null) {
               return true;
            }

            // After readLine has returned null once, the reader is not asked again.
            if (endOfStream) {
               return false;
            }

            String nextUnreadLine;
            try {
               nextUnreadLine = getReader(LineReaderIterable.this).readLine();
            } catch (IOException e) {
               // The IOException is rethrown unchanged but undeclared, since Iterator.hasNext
               // cannot declare checked exceptions.
               throw rethrowUnchecked(e);
            }

            if (nextUnreadLine == null) {
               endOfStream = true;
               return false;
            }

            bufferedLine = nextUnreadLine;

            return true;
         }

         public String nextLine() {
            if (!this.hasNext()) {
               throw new NoSuchElementException();
            }

            String result = bufferedLine;
            // Clearing the buffer makes the next hasNext read a new line, while repeated hasNext
            // calls without next read nothing extra.
            bufferedLine = null;
            Intrinsics.checkNotNull((Object) result);
            return result;
         }

         @Override
         public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         }

         // Rethrows a checked exception without declaring it.
         @SuppressWarnings("unchecked")
         private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
         }
      }

      return new LineIterator();
   }
}
