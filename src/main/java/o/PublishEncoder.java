/*
 * Encodes an MQTT 3 PUBLISH packet into a setNextClusterForwardId buffer. The packet is written as
 * a fixed header, then a variable header holding the topic and, when QoS is not AT_MOST_ONCE, a
 * 2-byte packet id, then the payload. The three valueOf overrides cast the general message to
 * getFontSync and route to encodedLength, encode and writeTo. encodedLength counts the same parts
 * the write steps emit. A direct payload ByteBuffer is attached after the header buffer rather
 * than written into it.
 */
package o;

import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;

import java.nio.ByteBuffer;

@NestedScrollView$SavedState
public class PublishEncoder extends toLocationRequest {

    // Puts the PUBLISH type code in the upper four bits of the first byte; writeHeader fills the
    // lower four flag bits.
    private static final int PUBLISH_HEADER = Mqtt3MessageType.PUBLISH.getCode() << 4;

    @NestedScrollView$AccessibilityDelegate
    PublishEncoder() {
    }

    @Override
    int valueOf(getDocumentId publish) {

        return encodedLength((getFontSync) publish);
    }

    @Override
    setNextClusterForwardId valueOf(getDocumentId publish, lambda$onFirstFix$2$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport allocator, int checkedMaximumPacketSize, int maximumPartSize) {

        return encode((getFontSync) publish, allocator, checkedMaximumPacketSize, maximumPartSize);
    }

    @Override
    void valueOf(getDocumentId publish, setNextClusterForwardId out, int remainingLength) {

        writeTo((getFontSync) publish, out, remainingLength);
    }

    int encodedLength(final getFontSync publish) {

        final getProviderPackage publishData = publish.values();
        int encodedLength = 0;
        encodedLength += publishData.invoke().$values();
        if (publishData.HaptikSDK$a() != MqttQos.AT_MOST_ONCE) {
            // These 2 bytes are the packet id that writeVariableHeader writes. Example: a topic
            // counted as 7 with QoS 1 and 10 payload bytes remaining gives 7 + 2 + 10 = 19.
            encodedLength += 2;
        }
        final ByteBuffer payload = publishData.HaptikSDK$b();
        if (payload != null) {
            encodedLength += payload.remaining();
        }
        return encodedLength;
    }

    setNextClusterForwardId encode(
            final getFontSync publish, final lambda$onFirstFix$2$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport allocator, final int checkedMaximumPacketSize, final int maximumPartSize) {

        final ByteBuffer directBuffer = publish.values().HaptikSDK$b();
        if (directBuffer != null && directBuffer.isDirect()) {
            // Only the header part goes into the allocated buffer. Example:
            // checkedMaximumPacketSize 120 with 100 direct payload bytes allocates 20, and
            // writePayload then skips the direct payload.
            final int headerSize = checkedMaximumPacketSize - directBuffer.remaining();
            final setNextClusterForwardId out = allocator.valueOf().ioBuffer(headerSize, headerSize);
            writeTo(publish, out, maximumPartSize);
            // The direct payload is wrapped and joined after out via
            // ViewCompat$AccessibilityViewProperty instead of being written into it.
            return ViewCompat$AccessibilityViewProperty.wrappedUnmodifiableBuffer(out, ViewCompat$AccessibilityViewProperty.wrappedBuffer(directBuffer));
        }
        final setNextClusterForwardId out = allocator.valueOf().ioBuffer(checkedMaximumPacketSize, checkedMaximumPacketSize);
        writeTo(publish, out, maximumPartSize);
        return out;
    }

    void writeTo(final getFontSync publish, final setNextClusterForwardId out, final int remainingLength) {

        writeHeader(publish, out, remainingLength);
        writeVariableHeader(publish, out);
        writePayload(publish, out);
    }

    private static void writeHeader(final getFontSync publish, final setNextClusterForwardId out, final int remainingLength) {

        final getProviderPackage publishData = publish.values();
        // The QoS code goes into bits 1 and 2. 0x08 is the MQTT DUP bit, set from publish.ah$a(),
        // and 0x01 is the retain bit, set from publishData.onXdkEvent().
        int header = publishData.HaptikSDK$a().getCode() << 1;
        if (publish.ah$a()) {
            header |= 0x08;
        }
        if (publishData.onXdkEvent()) {
            header |= 0x01;
        }
        out.writeByte(header | PUBLISH_HEADER);
        getThreadStatsTag.InstrumentAction(remainingLength, out);
    }

    private static void writeVariableHeader(final getFontSync publish, final setNextClusterForwardId out) {

        final getProviderPackage publishData = publish.values();
        publishData.invoke().values(out);
        if (publishData.HaptikSDK$a() != MqttQos.AT_MOST_ONCE) {
            out.writeShort(publish.InstrumentAction());
        }
    }

    private static void writePayload(final getFontSync publish, final setNextClusterForwardId out) {

        final ByteBuffer payload = publish.values().HaptikSDK$b();
        if (payload != null && !payload.isDirect()) {
            // duplicate() has its own position, so writing does not consume the caller's payload
            // buffer. encodedLength also measures that buffer with remaining().
            out.writeBytes(payload.duplicate());
        }
    }
}
