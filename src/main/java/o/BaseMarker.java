package o;

/**
 * Empty base named by o/RoleMarker, o/RoundMarker, o/TypeMarker; no member of it is used.
 */
public interface BaseMarker {
}
