package internal;

/**
 * Empty base named by internal/CompositeMarker; no member of it is used.
 */
public interface SecondaryMarker {
}
