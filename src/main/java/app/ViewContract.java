package app;

/**
 * Empty base named by app/PlatformView; no member of it is used.
 */
public interface ViewContract {
}
