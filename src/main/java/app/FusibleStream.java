/*
 * A Flow that can be fused with a coroutine context, a buffer capacity and an overflow policy into
 * a new Flow. The nested Defaults helper fills in any omitted arguments and then calls fuse.
 */
package app;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public abstract interface FusibleStream<T> extends Flow<T> {
  public abstract Flow<T> fuse(CoroutineContext context, int capacity, BufferOverflow overflow);

  static final class Defaults {
    // Each set bit of mask replaces the matching argument with its default.
    public static Flow fuseWithDefaults(FusibleStream stream, CoroutineContext context, int capacity, BufferOverflow overflow, int mask, Object obj) {
      if (obj != null) {
        // A non-null trailing argument marks a super call, which this helper rejects before it
        // looks at any other argument.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
      }

        CoroutineContext coroutineContext = (mask & 1) != 0 ? (CoroutineContext) EmptyCoroutineContext.INSTANCE : context;
      // For example, mask 5 has bits 1 and 4 set, so the context becomes EmptyCoroutineContext,
      // overflow becomes SUSPEND and the given capacity is kept; with bit 2 set, capacity is -3.
      int resolvedCapacity = (mask & 2) != 0 ? -3 : capacity;
      BufferOverflow bufferOverflow = (mask & 4) != 0 ? BufferOverflow.SUSPEND : overflow;
      return stream.fuse(coroutineContext, resolvedCapacity, bufferOverflow);
    }
  }
}
