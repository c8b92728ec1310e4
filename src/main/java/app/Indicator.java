package app;

/**
 * Empty base named by app/ProgressIndicator; the first commit does not hold it and no member of it is used.
 */
public interface Indicator {
}
