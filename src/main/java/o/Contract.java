package o;

/**
 * Empty base named by o/Bindable; no member of it is used.
 */
public interface Contract<T> {
}
