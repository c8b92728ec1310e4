package common;

import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;

import java.io.IOException;

/**
 * Contract for a stream parser. It reads from a ParserInput, receives a PositionHolder in
 * parseFrom, and sends its output to an ExtractorOutput listener.
 */
public interface StreamParser {
   boolean tryRead(ParserInput input) throws IOException;

   int parseFrom(ParserInput input, PositionHolder position) throws IOException;

   void setLimits(long start, long end);

   void reset();

   void setListener(ExtractorOutput listener);
}
