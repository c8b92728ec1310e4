package o;

/**
 * Empty base named by o/ExtendedDelegate; no member of it is used.
 */
public interface BaseDelegate {
}
