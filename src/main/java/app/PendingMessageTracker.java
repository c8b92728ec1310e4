/*
 * Counts incoming messages that need acknowledgement as they pass on to the parent processor, and
 * lets a caller release them one at a time. hasNoPending reports when that count is back to zero.
 */
package app;

import com.hivemq.client.mqtt.datatypes.MqttQos;

class PendingMessageTracker extends MessageProcessor {
    // Number of messages still waiting to be released.
    private int depth;
    final SubscriptionSource provider;
    boolean ready;
    long timestamp;

    PendingMessageTracker(SubscriptionSource provider) {
        super();
        this.provider = provider;
    }

    public MessageProcessor.Result<IncomingMessage> processMessage(IncomingMessage message) {
        // Only acknowledgeable messages under a QoS above AT_MOST_ONCE are counted and marked;
        // every other message passes through uncounted.
        if(this.provider.options().qos() != MqttQos.AT_MOST_ONCE && message.acknowledgeable) {
            ++this.depth;
            message.markPending();
        }

        // Calls super.process rather than this.process, because the override below would send the
        // message straight back here.
        return super.process(message);
    }

    boolean hasNoPending() {
        return this.depth == 0;
    }

    void release(IncomingMessage message) {
        --this.depth;
        // Tells the message whether its release brought the count back to zero.
        message.onReleased(this.depth == 0);
    }

    @Override
    public MessageProcessor.Result process(Object object) {
        return this.processMessage(((IncomingMessage)object));
    }
}
