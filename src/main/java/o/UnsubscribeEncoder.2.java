/*
 * Encodes an MQTT 3 UNSUBSCRIBE packet: fixed header, 2-byte packet id, then each topic filter in
 * list order. The first valueOf override computes the length and the second writes the packet.
 */
package o;

import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;

@NestedScrollView$SavedState
public class UnsubscribeEncoder extends toLocationRequest<createDefaultExecutor> {

    // 0x02 sets the reserved flag bits MQTT 3 requires for UNSUBSCRIBE, below the type code in the
    // upper four bits.
    private static final int HEADER = Mqtt3MessageType.UNSUBSCRIBE.getCode() << 4 | 0x02;

    @NestedScrollView$AccessibilityDelegate
    UnsubscribeEncoder() {}

    @Override
    int valueOf(final createDefaultExecutor unsubscribe) {

        final shouldKeepOnScreen<setOption> topicFilters = ((RequestExecutor$DefaultThreadFactory) unsubscribe.values()).InstrumentAction();
        // Starts at 2 for the packet id and adds each filter's length with no QoS byte, so filters
        // of 5 and 8 give 15.
        int encodedLength = 2;
        for (int i = 0; i < topicFilters.size(); i++) {
            encodedLength += topicFilters.get(i).$values();
        }
        return encodedLength;
    }

    @Override
    void valueOf(final createDefaultExecutor unsubscribe, final setNextClusterForwardId out, final int remainingLength) {

        // The header, packet id and filters must be written in this order.
        writeHeader(out, remainingLength);
        writePacketId(unsubscribe, out);
        writeTopicFilters(unsubscribe, out);
    }

    private static void writeHeader(final setNextClusterForwardId out, final int remainingLength) {

        out.writeByte(HEADER);
        getThreadStatsTag.InstrumentAction(remainingLength, out);
    }

    private static void writePacketId(final createDefaultExecutor unsubscribe, final setNextClusterForwardId out) {

        out.writeShort(unsubscribe.InstrumentAction());
    }

    private static void writeTopicFilters(final createDefaultExecutor unsubscribe, final setNextClusterForwardId out) {

        final shouldKeepOnScreen<setOption> topicFilters = ((RequestExecutor$DefaultThreadFactory) unsubscribe.values()).InstrumentAction();
        for (int i = 0; i < topicFilters.size(); i++) {
            topicFilters.get(i).values(out);
        }
    }
}
