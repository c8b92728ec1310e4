package o;

/**
 * Empty base named by o/BaseAccessibilityServiceList; the first commit does not hold it and no member of it is used.
 */
abstract class AccessibilityServiceList<E> {
}
