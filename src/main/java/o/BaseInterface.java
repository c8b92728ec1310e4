package o;

/**
 * Empty base named by o/MediaDescription; no member of it is used.
 */
public interface BaseInterface {
}
