package app;

/**
 * Empty base named by app/MarkerExtension, app/SecondaryMarkerExtension; the first commit does not hold it and no member of it is used.
 */
public interface BaseMarker {
}
