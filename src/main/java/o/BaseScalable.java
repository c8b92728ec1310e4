package o;

/**
 * Empty base named by o/ScalableBitmap; no member of it is used.
 */
public interface BaseScalable {
}
