package core;

import com.hivemq.client.mqtt.mqtt5.message.auth.Mqtt5SimpleAuthBuilder;

/**
 * Written for the first commit's core/ClientSettingsBuilder (its Mapped builder, the only
 * implementer): the chaining setters of a connect builder, each returning the builder itself,
 * and the nested simple-auth builder.
 */
public interface ConfigBuilder {
    Mqtt5SimpleAuthBuilder.Nested withAuth();

    ConfigBuilder withKeepAlive(int keepAlive);

    ConfigBuilder withEnabled(boolean enabled);
}
