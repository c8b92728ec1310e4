package o;

/**
 * Written for o/CredentialsBuilder (a copy of HiveMQ's MqttSimpleAuthBuilder),
 * its only user: the builder its nested FunctionBuilder implements. create() ends the builder and
 * hands the built credentials on (HiveMQ's Nested.Complete.applySimpleAuth).
 */
public interface AuthSettings {
    interface Credentials {
        interface Builder<P> {
            P create();
        }
    }
}
