package app;

import com.hivemq.client.mqtt.datatypes.MqttQos;

public interface MqttQosReference extends LibraryReference {
    /**
     * Evaluated once, when this interface is first initialized.
     */
    boolean LOADED = load();

    // Reads MqttQos.AT_MOST_ONCE when this interface is initialized.
    static boolean load() {
        MqttQos qos = MqttQos.AT_MOST_ONCE;
        return true;
    }
}
