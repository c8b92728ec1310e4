/*
 * Collects MQTT 5 connect settings through fluent setters that each return self(), and build
 * passes the stored fields into a new MqttConnect. Subclasses supply self() so that chained calls
 * keep the concrete builder type. Mapped returns itself from self() and, in create, runs the built
 * MqttConnect through a caller-supplied function to produce its result. The nested auth builder
 * hands its result back through auth.
 */
package core;

import app.FluentBuilder;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.message.auth.MqttSimpleAuth;
import com.hivemq.client.internal.mqtt.message.auth.MqttSimpleAuthBuilder;
import com.hivemq.client.internal.mqtt.message.connect.MqttConnect;
import com.hivemq.client.internal.mqtt.message.connect.MqttConnectRestrictions;
import com.hivemq.client.internal.mqtt.message.publish.MqttWillPublish;
import com.hivemq.client.internal.util.Checks;
import com.hivemq.client.mqtt.mqtt5.auth.Mqtt5EnhancedAuthMechanism;
import com.hivemq.client.mqtt.mqtt5.message.auth.Mqtt5SimpleAuth;
import com.hivemq.client.mqtt.mqtt5.message.auth.Mqtt5SimpleAuthBuilder;

import java.util.function.Function;

public abstract class ClientSettingsBuilder<B extends ClientSettingsBuilder<B>> {
    private MqttSimpleAuth auth;
    private MqttWillPublish cache;
    private Mqtt5EnhancedAuthMechanism client;
    private boolean enabled = true;
    private int keepAlive = 60;
    private long timeout = 0;
    private MqttConnectRestrictions certificates = MqttConnectRestrictions.DEFAULT;
    private MqttUserPropertiesImpl strategy = MqttUserPropertiesImpl.NO_USER_PROPERTIES;

    ClientSettingsBuilder() {
    }

    abstract B self();

    public B keepAlive(int i) {
        // Checks.unsignedShort validates the value against the unsigned 16-bit range; if keepAlive
        // is never called, the default of 60 is used.
        this.keepAlive = Checks.unsignedShort(i, "Keep alive");
        return self();
    }

    public B enabled(boolean z) {
        this.enabled = z;
        return self();
    }

    public B auth(Mqtt5SimpleAuth credentials) {
        // Checks.notImplemented requires the argument to be the library's MqttSimpleAuth
        // implementation, the type in which it is stored.
        this.auth = Checks.notImplemented(credentials, MqttSimpleAuth.class, "Simple auth");
        return self();
    }

    public MqttSimpleAuthBuilder.Nested<B> callback() {
        // The nested builder is given this::auth, so the simple auth it builds is stored through
        // the same validated setter as a direct auth call.
        return new MqttSimpleAuthBuilder.Nested<>(this::auth);
    }

    public static class Mapped<P> extends ClientSettingsBuilder implements ClientConfig.Builder {
        private final Function<? super MqttConnect, P> function;

        public Mapped(Function<? super MqttConnect, P> function2) {
            this.function = function2;
        }

        @Override
        public P create() {
            // Builds the connect message from the inherited fields and then maps it, so the
            // function decides the returned type P.
            return this.function.apply(super.build());
        }

        Mapped<P> asMapped() {
            return this;
        }

        @Override
        ClientSettingsBuilder self() {
            return asMapped();
        }

        @Override
        public Mqtt5SimpleAuthBuilder.Nested withAuth() {
            return super.callback();
        }

        @Override
        public FluentBuilder withKeepAlive(int i) {
            return (FluentBuilder) super.keepAlive(i);
        }

        @Override
        public FluentBuilder withEnabled(boolean z) {
            return (FluentBuilder) super.enabled(z);
        }
    }

    public MqttConnect build() {
        return new MqttConnect(this.keepAlive, this.enabled, this.timeout, this.certificates, this.auth, this.client, this.cache, this.strategy);
    }
}
