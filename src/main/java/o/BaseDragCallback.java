package o;

/**
 * Empty base named by o/DragCallbacks; no member of it is used.
 */
public interface BaseDragCallback {
}
