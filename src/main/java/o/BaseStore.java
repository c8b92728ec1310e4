package o;

/**
 * Empty base named by o/KeyValueStore; no member of it is used.
 */
public interface BaseStore {
}
