package o;

/**
 * Empty base named by o/KeyValueStore; the first commit does not hold it and no member of it is used.
 */
public interface BaseStore {
}
