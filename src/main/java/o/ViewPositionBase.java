package o;

/**
 * Empty base named by o/VerticalViewPosition; no member of it is used.
 */
public interface ViewPositionBase {
}
