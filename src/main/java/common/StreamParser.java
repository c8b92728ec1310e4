package common;

import java.io.IOException;

public interface StreamParser {
   boolean tryRead(ParserInput input) throws IOException;

   int parseFrom(ParserInput input, SeekPosition position) throws IOException;

   void setLimits(long start, long end);

   void reset();

   void setListener(ParseListener listener);
}
