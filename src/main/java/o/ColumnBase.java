package o;

/**
 * Empty base named by o/Column; no member of it is used.
 */
public interface ColumnBase<T> {
}
