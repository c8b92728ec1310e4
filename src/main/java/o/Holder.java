package o;

/**
 * Empty base named by o/ValueHolder; no member of it is used.
 */
public interface Holder {
}
