package app;

/**
 * Empty base named by app/ProgressIndicator; no member of it is used.
 */
public interface Indicator {
}
