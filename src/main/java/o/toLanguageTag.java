package o;

/**
 * Written for the first commit's o/computeFirstMatchIndex (a copy of HiveMQ's incoming-publish flow):
 * the incoming publish service the flow's QoS handler ({@link matchScore}) holds. {@link #drain()}
 * hands queued incoming publishes on to their flows (HiveMQ's package-private
 * MqttIncomingPublishService.drain).
 */
public interface toLanguageTag {
    void drain();
}
