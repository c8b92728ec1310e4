package app;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects lines in the order they arrive; the code argument is ignored.
 */
public final class LineCollector implements LineSink {
   private final List<Object> lines = (List)(new ArrayList());

   @Override
   public void onLine(int code, String line) {
      this.lines.add(line);
   }

   // Returns a copy of the collected lines and clears the buffer.
   public final List<Object> drainLines() {
      // The copy is taken before clearing, so the returned list keeps its entries.
      List snapshot = CollectionsKt.toList((Iterable)this.lines);
      this.lines.clear();
      return snapshot;
   }
}
