package common;

/**
 * Empty base named by common/ReflectionReadyLocked; the first commit does not hold it and no member of it is used.
 */
public interface BaseContract {
}
