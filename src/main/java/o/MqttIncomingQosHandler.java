package o;

/**
 * Written for o/MqttIncomingPublishFlow (a copy of HiveMQ's incoming-publish flow,
 * MqttIncomingPublishFlow): the incoming QoS handler as that flow reads it, holding the incoming
 * publish service ({@link #valueOf}) the flow asks to drain. HiveMQ's own MqttIncomingQosHandler
 * keeps that field package-private, so the copy cannot read it there.
 */
public class MqttIncomingQosHandler {
    public final MqttIncomingPublishService valueOf;

    public MqttIncomingQosHandler(MqttIncomingPublishService valueOf) {
        this.valueOf = valueOf;
    }
}
