package o;

/**
 * Empty base named by o/ParseDefaults; no member of it is used.
 */
public interface BaseDefaults {
}
