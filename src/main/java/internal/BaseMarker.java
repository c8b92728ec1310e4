package internal;

/**
 * Empty base named by internal/ExtendedMarker; the first commit does not hold it and no member of it is used.
 */
public interface BaseMarker {
}
