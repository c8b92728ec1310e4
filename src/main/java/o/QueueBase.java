package o;

/**
 * Empty base named by o/AbstractLightNavigationBars; no member of it is used.
 */
abstract class QueueBase<E> {
}
