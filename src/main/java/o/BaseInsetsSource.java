package o;

/**
 * Empty base named by o/InsetsSource; no member of it is used.
 */
public interface BaseInsetsSource {
}
