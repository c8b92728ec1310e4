package o;

/**
 * Empty base named by o/KeyedGenericBase; no member of it is used.
 */
public abstract class GenericBase<T> {
}
