package o;

/**
 * Empty base named by o/KeyedGenericBase; the first commit does not hold it and no member of it is used.
 */
public abstract class GenericBase<T> {
}
