package o;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;

/**
 * Written for o/Packet (a copy of Firebase transport-runtime's ClientMetrics:
 * time window, log-source metrics, global metrics, app namespace), whose toBytes() is
 * PacketSerializer.serialize(this). The served ClientMetrics is built from the packet's four
 * parts and written by the library's own proto encoder.
 */
final class PacketSerializer {
    private PacketSerializer() {
    }

    static byte[] serialize(Packet packet) {
        return ClientMetrics.newBuilder()
                .setWindow(packet.getHeader())
                .setLogSourceMetricsList(packet.getEntries())
                .setGlobalMetrics(packet.getFooter())
                .setAppNamespace(packet.getSiteId())
                .build()
                .toByteArray();
    }
}
