/*
 * MQTT 5 UNSUBSCRIBE message holding the topic filters to remove, with user properties kept by
 * MessageBase. withIndex pairs it with a packet identifier as an IndexedUnsubscribe. Equality and
 * hashing combine the base fields with the filter list.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public class Unsubscribe extends MessageBase implements UnsubscribeMessage {
    private final ReadOnlyList<TopicFilter> topicFilters;

    public Unsubscribe(ReadOnlyList<TopicFilter> topicFilters, UserProperties userProperties) {
        super(userProperties);
        this.topicFilters = topicFilters;
    }

    public ReadOnlyList<TopicFilter> getTopicFilters() {
        return this.topicFilters;
    }

    /**
     * The identifier is not stored here. Each call wraps this same message in a new
     * IndexedUnsubscribe, so one message can be given different identifiers.
     */
    public IndexedUnsubscribe withIndex(int packetIdentifier) {
        return new IndexedUnsubscribe(this, packetIdentifier);
    }


    @Override
    protected String describeFields() {
        return "topicFilters=" + this.topicFilters + StringUtil.withPrefix(", ", super.describeFields());
    }

    @Override
    public String toString() {
        return "MqttUnsubscribe{" + describeFields() + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof Unsubscribe)) {
            return false;
        }

        final Unsubscribe that = (Unsubscribe)o;
        // Both parts must match: the base fields through baseEquals and the filter lists through
        // their equals.
        return baseEquals(that) && this.topicFilters.equals(that.topicFilters);
    }

    @Override
    public int hashCode() {
        int result = baseHashCode();
        // Base hash h and list hash t combine as 31*h + t, covering the same two parts that equals
        // compares. For example, h=2 and t=5 give 67.
        result = 31 * result + this.topicFilters.hashCode();
        return result;
    }

    @Override
    public Mqtt5MessageType getPacketType() {
        return UnsubscribeType.get();
    }
}
