/*
 * Input contract for media parsers, built on DataReader. It exposes both a read position and a
 * separate peek position, with matching read, peek and skip operations for each.
 */
package common;

import java.io.IOException;

public interface ParserInput extends androidx.media3.common.DataReader {
   @Override
   int read(byte[] buffer, int offset, int length) throws IOException;

   long getPosition();

   void skipFully(int length) throws IOException;

   /**
    * The overloads that take allowEnd return a boolean, while the void overloads of readFully and
    * peekFully take no such flag.
    */
   boolean readFully(byte[] buffer, int offset, int length, boolean allowEnd) throws IOException;

   int peek(byte[] buffer, int offset, int length) throws IOException;

   void advancePeekPosition(int length) throws IOException;

   boolean peekFully(byte[] buffer, int offset, int length, boolean allowEnd) throws IOException;

   void resetPeekPosition();

   void readFully(byte[] buffer, int offset, int length) throws IOException;

   int skip(int length) throws IOException;

   long getPeekPosition();

   void peekFully(byte[] buffer, int offset, int length) throws IOException;

   long getLength();

   boolean skipFully(int length, boolean allowEnd) throws IOException;
}
