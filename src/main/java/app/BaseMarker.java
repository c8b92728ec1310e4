package app;

/**
 * Empty base named by app/MarkerExtension, app/SecondaryMarkerExtension; no member of it is used.
 */
public interface BaseMarker {
}
