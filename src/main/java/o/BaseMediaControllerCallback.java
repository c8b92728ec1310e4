package o;

/**
 * Empty base named by o/MediaControllerCallback; no member of it is used.
 */
public interface BaseMediaControllerCallback {
}
