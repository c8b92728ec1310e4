package o;

/**
 * Written for o/ScriptPagesHandler (the tree's copy of HiveMQ's
 * MqttSubscribedPublishFlows), whose addLikelyScript takes it: the incoming publish together with
 * the flows it matches (HiveMQ's MqttStatefulPublishWithFlows, which is package-private in the
 * served hivemq-mqtt-client and so cannot be named from here). No member of it is used.
 */
public interface LikelyScriptEntry {
}
