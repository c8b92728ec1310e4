package o;

/**
 * Empty base named by o/AbstractTypeHolder; no member of it is used.
 */
abstract class BaseTypeHolder<E> {
}
