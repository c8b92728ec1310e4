package o;

/**
 * Empty base named by o/ExtendedHierarchyListener; no member of it is used.
 */
public interface HierarchyListenerBase {
}
