package o;

/**
 * Empty base named by o/CircularInterpolate; no member of it is used.
 */
public interface BaseInterpolate {
}
