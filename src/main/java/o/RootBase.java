package o;

/**
 * Empty base named by o/RootPlaceholder; no member of it is used.
 */
public abstract class RootBase {
}
