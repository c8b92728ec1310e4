package o;

/**
 * Empty base named by o/ListeningView; no member of it is used.
 */
public interface BaseListener {
}
