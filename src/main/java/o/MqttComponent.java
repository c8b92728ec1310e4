package o;

/**
 * Empty base named by o/MqttPublishHelper$default; no member of it is used.
 */
public interface MqttComponent {
}
