package o;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class EventMessageDecoder extends BaseMetadataDecoder {

  @Override
  protected Metadata decode(MetadataBuffer inputBuffer, ByteBuffer buffer) {
    // The reader is bounded by limit(), not capacity, so stale bytes past the payload are never
    // parsed.
    ByteReader emsgData = new ByteReader(buffer.array(), buffer.limit());
    return new Metadata(parseEventMessage(emsgData));
  }

  public static EventMessage parseEventMessage(ByteReader emsgData) {
    // Field order is fixed: two strings, then two longs, then the message body.
    String schemeIdUri = Checks.checkNotNull(emsgData.readString());
    String value = Checks.checkNotNull(emsgData.readString());
    long durationMs = emsgData.readLong();
    long id = emsgData.readLong();
    // The body is everything left after the header fields. It is copied out so the event does not
    // share the decoder's buffer.
    byte[] messageData =
        Arrays.copyOfRange(
            emsgData.getData(), emsgData.getPosition(), emsgData.limit());
    return new EventMessage(schemeIdUri, value, durationMs, id, messageData);
  }
}
