/*
 * Decodes an event-message metadata sample into a Metadata holding one EventMessage. decode wraps
 * the buffer's backing array up to its limit. parseEventMessage then reads two null-terminated
 * strings and two longs, and keeps every remaining byte as the payload.
 */
package o;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class EventMessageDecoder extends SimpleMetadataDecoder {

  @Override
  protected Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
    ParsableByteArray emsgData = new ParsableByteArray(buffer.array(), buffer.limit());
    return new Metadata(parseEventMessage(emsgData));
  }

  public static EventMessage parseEventMessage(ParsableByteArray emsgData) {
    // If either string read yields null, checkNotNull throws rather than building an event with a
    // missing field.
    String schemeIdUri = Assertions.checkNotNull(emsgData.readNullTerminatedString());
    String value = Assertions.checkNotNull(emsgData.readNullTerminatedString());
    long durationMs = emsgData.readLong();
    long id = emsgData.readLong();
    // Copies from the current position to the limit, so an event with nothing after the id gets an
    // empty payload.
    byte[] messageData =
        Arrays.copyOfRange(
            emsgData.getData(), emsgData.getPosition(), emsgData.limit());
    return new EventMessage(schemeIdUri, value, durationMs, id, messageData);
  }
}
