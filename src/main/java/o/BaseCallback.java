package o;

/**
 * Empty base named by o/Dismissible, o/ErrorCallback; no member of it is used.
 */
public interface BaseCallback {
}
