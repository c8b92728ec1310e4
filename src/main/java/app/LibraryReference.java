package app;

/**
 * Empty base named by app/MqttQosReference; no member of it is used.
 */
public interface LibraryReference {
}
