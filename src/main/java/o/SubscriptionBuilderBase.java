/*
 * Fluent builder for MQTT 5 subscriptions. Setters store validated values and return self(), so
 * chained calls keep the concrete builder type. build() then checks the collected state before
 * creating a Subscription. Builder closes the self-type and serves SubscribeStep by casting itself
 * to SubscribeMessage.Complete.
 */
package o;

import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.Mqtt5RetainHandling;

public abstract class SubscriptionBuilderBase<B extends SubscriptionBuilderBase<B>> {
    private TopicFilter topicFilter;
    /**
     * qos and retainHandling start at the Subscription defaults, and noLocal and retainAsPublished
     * at false. Only topicFilter has no default, and build() requires it.
     */
    private MqttQos qos = Subscription.DEFAULT_QOS;
    private boolean noLocal = false;
    private Mqtt5RetainHandling retainHandling = Subscription.DEFAULT_RETAIN_HANDLING;
    private boolean retainAsPublished = false;

    SubscriptionBuilderBase() {
    }

    public static class Builder extends SubscriptionBuilderBase<Builder> implements SubscribeStep {

        @Override
        Builder self() {
            return this;
        }

        @Override
        public SubscribeMessage.Complete withTopicFilter(String topicFilter) {
            return (SubscribeMessage.Complete)super.topicFilter(topicFilter);
        }

        @Override
        public SubscribeMessage.Complete withQos(MqttQos qos) {
            return (SubscribeMessage.Complete)super.qos(qos);
        }
    }

    public B topicFilter(String topicFilter) {
        this.topicFilter = TopicFilter.of(topicFilter);
        return self();
    }

    public B qos(MqttQos qos) {
        this.qos = Validator.checkNotNull(qos, "QoS");
        return self();
    }

    public Subscription build() {
        Validator.checkNotNull(topicFilter, "Topic filter");
        // A shared filter may not use no local, while a non-shared filter passes whatever noLocal
        // holds.
        Validator.checkArgument(!topicFilter.isShared() || !noLocal, "It is a Protocol Error to set no local to true on a Shared Subscription.");

        return new Subscription(topicFilter, qos, noLocal, retainHandling, retainAsPublished);
    }

    abstract B self();
}
