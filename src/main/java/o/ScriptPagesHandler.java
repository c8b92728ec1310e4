/*
 * Declares callbacks that accept entries, topic filters and subscribed publish flows, set an
 * option with an int and a flag, expose a map from integer keys to subscription lists, and receive
 * errors and per-subscription failures.
 */
package o;

import com.hivemq.client.internal.mqtt.datatypes.MqttTopicFilterImpl;
import com.hivemq.client.internal.mqtt.handler.publish.incoming.MqttSubscribedPublishFlow;
import com.hivemq.client.internal.mqtt.message.subscribe.MqttSubscription;

import java.util.List;
import java.util.Map;

public interface ScriptPagesHandler {
    void addLikelyScript(LikelyScriptEntry likelyScript);

    void addOption(MqttTopicFilterImpl option);

    void addScript(MqttSubscribedPublishFlow script);

    Map<Integer, List<MqttSubscription>> getPages();

    void reportError(Throwable th);

    void reportFailure(MqttSubscription failReason, int i, MqttSubscribedPublishFlow script);

    void setOption(MqttTopicFilterImpl option, int i, boolean z);
}
