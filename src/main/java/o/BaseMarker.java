package o;

/**
 * Empty base named by o/RoleMarker, o/RoundMarker, o/TypeMarker; the first commit does not hold it and no member of it is used.
 */
public interface BaseMarker {
}
