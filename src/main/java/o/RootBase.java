package o;

/**
 * Empty base named by o/RootPlaceholder; the first commit does not hold it and no member of it is used.
 */
public abstract class RootBase {
}
