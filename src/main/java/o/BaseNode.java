package o;

/**
 * Empty base named by o/ContextNode; no member of it is used.
 */
public abstract class BaseNode {
}
