package app;

/**
 * Empty base named by app/ExtendedContract; no member of it is used.
 */
public interface BaseContract {
}
