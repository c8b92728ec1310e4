package o;

/**
 * Empty base named by o/ContextNode; the first commit does not hold it and no member of it is used.
 */
public abstract class BaseNode {
}
