package o;

/**
 * Empty base named by o/AbstractLightNavigationBars; the first commit does not hold it and no member of it is used.
 */
abstract class QueueBase<E> {
}
