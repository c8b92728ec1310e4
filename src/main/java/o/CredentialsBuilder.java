/*
 * Collects a username and password for MQTT simple authentication and builds an MqttSimpleAuth
 * from them. The self-typed generic lets each setter return the concrete subclass for chaining.
 * FunctionBuilder passes the built value through a caller-supplied function, so create returns
 * whatever type that function produces.
 */
package o;

import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.auth.MqttSimpleAuth;
import com.hivemq.client.internal.mqtt.util.MqttChecks;
import com.hivemq.client.internal.util.Checks;

import java.nio.ByteBuffer;
import java.util.function.Function;

public abstract class CredentialsBuilder<B extends CredentialsBuilder<B>>
{
    private ByteBuffer password;
    private MqttUtf8StringImpl username;
    
    abstract B self();
    
    public B username(final String s) {
        this.username = MqttUtf8StringImpl.of(s, "Username");
        return this.self();
    }
    
    public B password(final byte[] array) {
        this.password = MqttChecks.binaryData(array, "Password");
        return this.self();
    }
    
    public MqttSimpleAuth build() {
        // At least one credential must be set; if both are null, Checks.state fails instead of
        // building an empty auth.
        Checks.state(this.username != null || this.password != null, "Either user name or password must be given.");
        return new MqttSimpleAuth(this.username, this.password);
    }
    
    public static class FunctionBuilder<P> extends CredentialsBuilder<FunctionBuilder<P>> implements AuthSettings.Credentials.Builder
    {
        private final Function<? super MqttSimpleAuth, P> mapper;
        
        @Override
        FunctionBuilder<P> self() {
            return this;
        }
        
        public FunctionBuilder(final Function<? super MqttSimpleAuth, P> mapper) {
            this.mapper = mapper;
        }
        
        @Override
        public P create() {
            return this.mapper.apply(this.build());
        }
    }
}
