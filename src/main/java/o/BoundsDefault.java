package o;

/**
 * Empty base named by o/FontFromBuffer, o/Marker; no member of it is used.
 */
public interface BoundsDefault {
}
