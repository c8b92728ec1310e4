package o;

/**
 * Empty base named by o/ExtendedContract; no member of it is used.
 */
public interface BaseContract {
}
