package o;

/**
 * Empty base named by o/VerticalViewPosition; the first commit does not hold it and no member of it is used.
 */
public interface ViewPositionBase {
}
