/*
 * Self-typed builder: setters return B for chaining, and withAuth opens a nested MQTT 5
 * simple-auth builder.
 */
package app;

import com.hivemq.client.mqtt.mqtt5.message.auth.Mqtt5SimpleAuthBuilder;

public interface FluentBuilder<B extends FluentBuilder<B>> {
    B withKeepAlive(int value);

    B withEnabled(boolean enabled);

    Mqtt5SimpleAuthBuilder.Nested<? extends B> withAuth();
}
