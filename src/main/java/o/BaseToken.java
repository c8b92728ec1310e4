package o;

/**
 * Empty base named by o/SessionToken; no member of it is used.
 */
public interface BaseToken {
}
