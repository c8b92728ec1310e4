package internal;

/**
 * Empty base named by internal/ExtendedMarker; no member of it is used.
 */
public interface BaseMarker {
}
