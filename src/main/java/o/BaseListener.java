package o;

/**
 * Empty base named by o/ListeningView; the first commit does not hold it and no member of it is used.
 */
public interface BaseListener {
}
