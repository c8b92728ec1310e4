/*
 * Encodes an MQTT 3 SUBSCRIBE packet: fixed header, 2-byte packet id, then each subscription's
 * topic filter followed by one QoS byte. Both valueOf overrides cast to
 * FontsContractCompat$Columns and delegate to encodedLength or encode. encode writes the header,
 * packet id and filters in that order.
 */
package o;

import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;

@NestedScrollView$SavedState
public class SubscribeEncoder extends toLocationRequest {

    // 0x02 sets the reserved flag bits that MQTT 3 requires in a SUBSCRIBE fixed header, below the
    // type code in the upper four bits.
    private static final int SUBSCRIBE_HEADER = Mqtt3MessageType.SUBSCRIBE.getCode() << 4 | 0x02;

    @NestedScrollView$AccessibilityDelegate
    SubscribeEncoder() {}

    @Override
    int valueOf(final getDocumentId subscribe) {

        return encodedLength((FontsContractCompat$Columns) subscribe);
    }

    @Override
    void valueOf(final getDocumentId subscribe, final setNextClusterForwardId out, final int remainingLength) {

        encode((FontsContractCompat$Columns) subscribe, out, remainingLength);
    }

    int encodedLength(final FontsContractCompat$Columns subscribe) {

        final shouldKeepOnScreen<FontsContractCompat$FontRequestCallback$FontRequestFailReason> subscriptions =
                ((FontsContractCompat$FontFamilyResult) subscribe.values()).InstrumentAction();
        // Starts at 2 for the packet id. Each subscription adds its topic filter length plus 1 for
        // its QoS byte, so filters of 5 and 8 give 2 + 6 + 9 = 17.
        int encodedLength = 2;
        for (int i = 0; i < subscriptions.size(); i++) {
            encodedLength += subscriptions.get(i).$values().$values() + 1;
        }
        return encodedLength;
    }

    void encode(final FontsContractCompat$Columns subscribe, final setNextClusterForwardId out, final int remainingLength) {

        writeHeader(out, remainingLength);
        writePacketId(subscribe, out);
        writeTopicFilters(subscribe, out);
    }

    private static void writeHeader(final setNextClusterForwardId out, final int remainingLength) {

        out.writeByte(SUBSCRIBE_HEADER);
        getThreadStatsTag.InstrumentAction(remainingLength, out);
    }

    private static void writePacketId(final FontsContractCompat$Columns subscribe, final setNextClusterForwardId out) {

        out.writeShort(subscribe.InstrumentAction());
    }

    private static void writeTopicFilters(final FontsContractCompat$Columns subscribe, final setNextClusterForwardId out) {

        final shouldKeepOnScreen<FontsContractCompat$FontRequestCallback$FontRequestFailReason> subscriptions =
                ((FontsContractCompat$FontFamilyResult) subscribe.values()).InstrumentAction();
        for (int i = 0; i < subscriptions.size(); i++) {
            final FontsContractCompat$FontRequestCallback$FontRequestFailReason subscription = subscriptions.get(i);
            subscription.$values().values(out);
            // This QoS byte is the +1 counted per subscription in encodedLength.
            out.writeByte(subscription.valueOf().getCode());
        }
    }
}
