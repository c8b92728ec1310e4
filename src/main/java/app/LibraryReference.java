package app;

/**
 * Empty base named by app/MqttQosReference; the first commit does not hold it and no member of it is used.
 */
public interface LibraryReference {
}
