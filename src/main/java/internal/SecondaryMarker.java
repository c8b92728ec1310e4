package internal;

/**
 * Empty base named by internal/CompositeMarker; the first commit does not hold it and no member of it is used.
 */
public interface SecondaryMarker {
}
