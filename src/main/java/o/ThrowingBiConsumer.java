/*
 * A two-argument callback, like BiConsumer, whose accept may throw IOException to its caller.
 */
package o;

import java.io.IOException;

interface ThrowingBiConsumer<TValue, TContext> {
   void accept(TValue value, TContext context) throws IOException;
}
