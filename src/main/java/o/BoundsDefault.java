package o;

/**
 * Empty base named by o/FontFromBuffer, o/Marker; the first commit does not hold it and no member of it is used.
 */
public interface BoundsDefault {
}
