package o;

/**
 * Empty base named by o/PlaybackStateListener; no member of it is used.
 */
public interface isThumbUp {
}
