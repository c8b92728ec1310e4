package o;

/**
 * Written for o/MqttIncomingPublishFlow (a copy of HiveMQ's incoming-publish flow):
 * the incoming publish service the flow's QoS handler ({@link MqttIncomingQosHandler}) holds. {@link #drain()}
 * hands queued incoming publishes on to their flows (HiveMQ's package-private
 * MqttIncomingPublishService.drain).
 */
public interface MqttIncomingPublishService {
    void drain();
}
