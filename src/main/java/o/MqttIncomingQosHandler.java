package o;

/**
 * Written for o/MqttIncomingPublishFlow (a copy of HiveMQ's incoming-publish flow,
 * MqttIncomingPublishFlow): the incoming QoS handler as that flow reads it, holding the incoming
 * publish service ({@link #incomingPublishService}) the flow asks to drain. HiveMQ's own MqttIncomingQosHandler
 * keeps that field package-private, so the copy cannot read it there.
 */
public class MqttIncomingQosHandler {
    public final MqttIncomingPublishService incomingPublishService;

    public MqttIncomingQosHandler(MqttIncomingPublishService incomingPublishService) {
        this.incomingPublishService = incomingPublishService;
    }
}
