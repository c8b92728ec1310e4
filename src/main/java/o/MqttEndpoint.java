/*
 * Value object holding a host, path, scheme and port. Equality compares all four fields, and the
 * hash is built from the same fields, so equal endpoints hash alike.
 */
package o;

public class MqttEndpoint {
    private final String host;
    private final String path;
    private final int port;
    private final String scheme;

    static {
        new MqttEndpoint("", "", "mqtt", 10000);
    }

    /**
     * The arguments come in the order host, path, scheme, port. None is null-checked, but equals
     * and hashCode call methods on the strings and would throw on a null.
     */
    MqttEndpoint(String str, String str2, String str3, int i) {
        this.host = str;
        this.path = str2;
        this.scheme = str3;
        this.port = i;
    }

    public String getHost() {
        return this.host;
    }

    public String getPath() {
        return this.path;
    }

    public String getScheme() {
        return this.scheme;
    }

    public int getPort() {
        return this.port;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MqttEndpoint)) {
            return false;
        }
        MqttEndpoint mqttEndpoint = (MqttEndpoint) obj;
        if (this.host.equals(mqttEndpoint.host) && this.path.equals(mqttEndpoint.path) && this.scheme.equals(mqttEndpoint.scheme) && this.port == mqttEndpoint.port) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the order equals compares them; the port is added
        // last without multiplying.
        return (((((this.host.hashCode() * 31) + this.path.hashCode()) * 31) + this.scheme.hashCode()) * 31) + this.port;
    }
}
