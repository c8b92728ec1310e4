/*
 * Contract for a channel that reports whether it is open or empty, closes, flushes (returning a
 * channel), reads into a ByteSink and writes from an okio Buffer.
 */
package o;

import okio.Buffer;

import java.io.IOException;

public interface Channel {
   void close();

   boolean isEmpty();

   boolean isOpen();

   Channel flush();

   boolean read(ByteSink sink) throws IOException;

   void write(Buffer buffer);
}
