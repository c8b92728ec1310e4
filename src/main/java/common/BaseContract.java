package common;

/**
 * Empty base named by common/ReflectionReadyLocked; no member of it is used.
 */
public interface BaseContract {
}
